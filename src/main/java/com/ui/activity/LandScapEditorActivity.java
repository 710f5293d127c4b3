package com.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * The editor screen for designs wider than tall (banners), held in landscape.
 */
public class LandScapEditorActivity extends EditActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
