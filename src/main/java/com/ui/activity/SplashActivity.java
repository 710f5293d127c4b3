package com.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.rollerbannermaker.R;

import unnamed.ActionRunnable;
import unnamed.BaseActivity;

/**
 * Launcher screen: shows the app's logo for a moment, then routes (ActionRunnable kind 7) to the
 * intro on the first run, or to the home screen afterwards.
 */
public class SplashActivity extends BaseActivity {

    /** How long the logo stays before routing, in milliseconds. */
    public static final long SPLASH_DELAY_MS = 1500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        route = new ActionRunnable(this, 7);
        handler.postDelayed(route, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the delay does not route.
        handler.removeCallbacks(route);
        super.onDestroy();
    }
}
