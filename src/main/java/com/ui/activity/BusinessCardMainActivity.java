/*
 * Shows one category's grid in a CategoryFragment and, on every create, posts a request for the
 * app's category list. The listener calls back into this screen, and updateCategories then finds
 * the grid by its class-name tag to reload it. The grid is added only on a fresh start, but the
 * request is sent again after each recreation.
 */
package com.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.rollerbannermaker.R;

import java.util.HashMap;

import unnamed.ApiEndpoints;
import unnamed.ApiRequest;
import unnamed.ApiResponse;
import unnamed.AppSettings;
import unnamed.BackgroundRequest;
import unnamed.CatalogStore;
import unnamed.CategoryFragment;
import unnamed.CategoryListListener;
import unnamed.RequestQueueManager;
import unnamed.TimestampFormatter;

/**
 * One category's templates (the catalog_id extra) under its name (catalog_name), opened from a
 * category card on the home tab or from the category list.
 */
public class BusinessCardMainActivity extends BaseFragmentActivity {

    public static final String TAG = "BusinessCardMainAct";

    /** Reads the design store for the catalog rows that exist. */
    public TimestampFormatter timestampFormatter;
    /** Where CategoryListListener keeps the featured categories. */
    public CatalogStore catalogStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base screen's onCreate returns early for subclasses, so this screen sets its own
        // layout and content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card_main);
        String name = getIntent().getStringExtra("catalog_name");
        if (name != null && toolbarTitle != null) {
            toolbarTitle.setText(name);
        }
        timestampFormatter = new TimestampFormatter(getApplicationContext());
        catalogStore = new CatalogStore(getApplicationContext());
        // After recreation the fragment manager restores the grid, and replacing it again would
        // build a second instance.
        if (savedInstanceState == null) {
            int catalogId = getIntent().getIntExtra("catalog_id", 0);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layoutFHostFragment, CategoryFragment.newInstance(catalogId, name), CategoryFragment.class.getName())
                    .commit();
        }
        View back = findViewById(R.id.btnBack);
        if (back != null) {
            // Closes the screen directly rather than going through the back dispatcher.
            back.setOnClickListener(v -> finish());
        }
        loadCategories();
    }

    /**
     * Asks the server for the app's categories (with the session token the home got);
     * CategoryListListener stores the featured ones and refreshes the grid.
     */
    public void loadCategories() {
        String token = AppSettings.getListInstance().getSessionToken();
        // Without a session token no request is sent.
        if (token == null || token.isEmpty()) {
            return;
        }
        BackgroundRequest body = new BackgroundRequest();
        // The sub-category id comes from a string resource, and a non-numeric value throws
        // NumberFormatException here.
        body.setSubCategoryId(Integer.parseInt(getString(R.string.app_sub_cat_id)));
        body.setCatalogId(0);
        body.setPage(1);
        // Requests page 1 with an item count of 20, and this method never asks for a later page.
        body.setItemCount(20);
        // The app setting is sent to the server as a cache flag of 1 or 0.
        body.setIsCacheEnable(AppSettings.getListInstance().isApiCachingEnabled() ? 1 : 0);
        String json = new Gson().toJson(body, BackgroundRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        ApiRequest request = new ApiRequest(ApiEndpoints.getTemplateWithCatalogsUrl, json, ApiResponse.class, headers,
                new CategoryListListener(this), error -> Log.e(TAG, "Category list failed: " + error));
        // Volley's response cache is off, so each call reaches the network. The retry policy
        // allows one retry with the same timeout, since the backoff multiplier is 1.0.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1.0f));
        RequestQueueManager.getInstance(this).addRequest(request);
    }

    /** The stored categories changed: the grid loads its templates again. */
    public void updateCategories() {
        androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentByTag(CategoryFragment.class.getName());
        // The isAdded check skips a fragment that is found by its tag but is not attached.
        if (fragment instanceof CategoryFragment && fragment.isAdded()) {
            ((CategoryFragment) fragment).reloadCategories();
        }
    }

    public void showSnackbar(String message) {
        View anchor = findViewById(R.id.layoutFHostFragment);
        // Nothing is shown for a null message, a missing container or a finishing screen.
        if (anchor != null && message != null && !isFinishing()) {
            Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
