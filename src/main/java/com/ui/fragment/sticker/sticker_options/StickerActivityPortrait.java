package com.ui.fragment.sticker.sticker_options;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;

import unnamed.StickerMainFragment;

/**
 * Sticker catalogue screen opened from the editor (request 1712): it shows StickerMainFragment
 * with the caller's "bundle" extras (orientation, logo sticker type, replace mode). A chosen
 * sticker or gallery image finishes this activity with RESULT_OK ("img_path",
 * "logo_sticker_type", "is_galley_sticker_click", "orientation"). Picker results are handed on to
 * the fragment (as are the crop screen's).
 */
public class StickerActivityPortrait extends BaseFragmentActivity {
    public static final String TAG = "StickerActivityPortrait";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_portrait);
        if (savedInstanceState == null) {
            StickerMainFragment fragment = new StickerMainFragment();
            Bundle args = getIntent() != null ? getIntent().getBundleExtra("bundle") : null;
            fragment.setArguments(args != null ? args : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, fragment, StickerMainFragment.class.getName())
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(StickerMainFragment.class.getName());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
