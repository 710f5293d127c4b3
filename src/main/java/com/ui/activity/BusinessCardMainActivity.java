package com.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.rollerbannermaker.R;

import unnamed.CategoryFragment;

/**
 * One category's templates (the catalog_id extra) under its name (catalog_name), opened from a
 * category card on the home tab or from the category list.
 */
public class BusinessCardMainActivity extends BaseFragmentActivity {

    public static final String TAG = "BusinessCardMainAct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card_main);
        String name = getIntent().getStringExtra("catalog_name");
        if (name != null && toolbarTitle != null) {
            toolbarTitle.setText(name);
        }
        if (savedInstanceState == null) {
            int catalogId = getIntent().getIntExtra("catalog_id", 0);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layoutFHostFragment, CategoryFragment.newInstance(catalogId, name), CategoryFragment.class.getName())
                    .commit();
        }
        View back = findViewById(R.id.btnBack);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /** The stored categories changed: the grid loads its templates again. */
    public void updateCategories() {
        androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentByTag(CategoryFragment.class.getName());
        if (fragment instanceof CategoryFragment && fragment.isAdded()) {
            ((CategoryFragment) fragment).reloadCategories();
        }
    }

    public void showSnackbar(String message) {
        View anchor = findViewById(R.id.layoutFHostFragment);
        if (anchor != null && message != null && !isFinishing()) {
            Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
