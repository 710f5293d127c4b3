package com.ui.fragment.background.new_ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;

import unnamed.BackgroundFragment;

/**
 * Background screen of "create your own" and of the editor's background tool: it shows
 * BackgroundFragment (catalogue images, colour, gradient, own photo) with the extras the caller
 * put under "bundle" (sizes, orientation, create-your-own flag). The pages finish this activity
 * with RESULT_OK and the chosen background ("img_path", "bg_color", "bg_type", "orientation"), or
 * open the editor themselves for a new design. Picker and crop results are handed on to the fragment.
 */
public class BackgroundActivityPortrait extends BaseFragmentActivity {
    public static final String TAG = "BackgroundActivityPortrait";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_portrait);
        if (savedInstanceState == null) {
            BackgroundFragment fragment = new BackgroundFragment();
            Bundle args = getIntent() != null ? getIntent().getBundleExtra("bundle") : null;
            fragment.setArguments(args != null ? args : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, fragment, BackgroundFragment.class.getName())
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera and gallery pickers and the crop screen start from this activity; their
        // answers belong to the background fragment (requests of fragments reach them directly).
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
