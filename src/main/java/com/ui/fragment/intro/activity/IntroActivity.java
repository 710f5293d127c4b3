package com.ui.fragment.intro.activity;

import android.os.Bundle;
import android.widget.ScrollView;

import com.rollerbannermaker.R;

import com.ui.activity.BaseFragmentActivity;
import unnamed.IntroFragment;

/**
 * First-run onboarding screen: hosts the intro (user reviews, then the pre-trial pages and the
 * trial offer, then the home screen).
 */
public class IntroActivity extends BaseFragmentActivity {

    public ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        scrollView = findViewById(R.id.scrollView);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layoutFHostFragment, IntroFragment.newInstance(), IntroFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
