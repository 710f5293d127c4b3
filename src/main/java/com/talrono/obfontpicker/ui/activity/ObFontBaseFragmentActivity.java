/*
 * Hosts one screen, picked by an integer intent extra, in a single container under a custom
 * toolbar made of a title, a back button and a tutorial-video button. onCreate reads the extra and
 * builds the matching fragment. It gives that fragment the intent's "bundle" extra as arguments
 * and commits a replace transaction, but only when the activity is not being recreated. On
 * recreation the fragment manager restores what was committed before. onSaveInstanceState writes
 * the flag that onCreate reads to tell the two cases apart, and onDestroy detaches the button
 * listeners.
 */
package com.talrono.obfontpicker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseGboardFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSamsungFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSwiftFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontTutorialVideoFragment;

import unnamed.BaseFragmentActivityClickListener;
import unnamed.ObFontConfig;
import unnamed.ObFontLog;
import unnamed.ObFontScreenEightFragment;
import unnamed.ObFontScreenFourFragment;
import unnamed.ObFontScreenThreeFragment;
import unnamed.ObFontScreenTwoFragment;
import unnamed.ObId;
import unnamed.ObLayout;
import unnamed.ObMenu;

public class ObFontBaseFragmentActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView toolbarTitleView;
    public ImageView tutorialVideoButton;
    public ImageView backButton;
    public Fragment currentFragment;
    /**
     * True only when onCreate received a bundle written by onSaveInstanceState; it stops a second
     * replace transaction from stacking on the restored fragment.
     */
    public boolean isStateSaved = false;

    // Forces initialization of the shared compat state.
    static {
        int mode = AppCompatDelegate.getDefaultNightMode();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ObFontLog.logInfo("BaseFragmentActivity", "**onActivityResult()**");
        getSupportFragmentManager();

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ObFontLog.logVerbose("BaseFragmentActivity", "onBackPressed()");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObFontLog.logInfo("BaseFragmentActivity", "onCreate");

        setContentView(ObLayout.ob_font_base_activity);

        if (savedInstanceState != null) {
            // The key is missing on a first launch, so the default false lets the initial replace
            // run.
            isStateSaved = savedInstanceState.getBoolean("isStateSaved", false);
        } else {
            ObFontLog.logInfo("BaseFragmentActivity", "** savedInstanceState is null **");
        }

        toolbarTitleView = (TextView) findViewById(ObId.toolBarTitle);
        backButton = (ImageView) findViewById(ObId.btnBack);
        int backIconResId = ObFontConfig.getInstance().backIconResId;
        // The icon id comes from shared config; any exception is printed and the button keeps
        // whatever image the layout gave it.
        try {
            backButton.setImageResource(backIconResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tutorialVideoButton = (ImageView) findViewById(ObId.btnTutorialVideo);
        toolbarTitleView.setText("");
        if (ObFontConfig.getInstance().fontPickerListener == null) {
            // finish() does not return, so the rest of onCreate still runs and the fragment may
            // still be committed before teardown.
            finish();
        }

        backButton.setOnClickListener(new BaseFragmentActivityClickListener(this, 0));

        // Only the layout's own title and buttons serve as toolbar, so any support action bar is
        // hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }

        tutorialVideoButton.setOnClickListener(new BaseFragmentActivityClickListener(this, 1));


        Fragment fragment;
        // With no extra the value is 0, which hits the default branch below, so nothing is hosted.
        int nextScreen = getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0);

        // Only screen 8 shows the tutorial-video button; every other value, including 0, hides it.
        if (nextScreen == 8) {
            tutorialVideoButton.setVisibility(View.VISIBLE);
        } else {
            tutorialVideoButton.setVisibility(View.GONE);
        }

        // Pick the screen to host from the intent extra.
        switch (nextScreen) {
            case 1:
                fragment = new ObFontTutorialVideoFragment();
                break;
            case 2:
                fragment = new ObFontScreenTwoFragment();
                break;
            case 3:
                fragment = new ObFontScreenThreeFragment();
                break;
            case 4:
                fragment = new ObFontScreenFourFragment();
                break;
            case 5:
                fragment = new ObFontHowToUseGboardFragment();
                break;
            case 6:
                fragment = new ObFontHowToUseSamsungFragment();
                break;
            case 7:
                fragment = new ObFontHowToUseSwiftFragment();
                break;
            case 8:
                fragment = new ObFontScreenEightFragment();
                break;
            default:
                fragment = null;
                break;
        }

        currentFragment = fragment;
        if (fragment != null) {
            // If the intent has no "bundle" extra this is null and the fragment gets no arguments.
            Bundle bundle = this.getIntent().getBundleExtra("bundle");
            currentFragment.setArguments(bundle);
            ObFontLog.logVerbose("BaseFragmentActivity", "current fragment: " + currentFragment.getClass().getName());

            // On recreation a new instance is still built and kept in currentFragment but never
            // attached; the fragment manager's restored copy is what shows.
            if (!isStateSaved) {
                ChangeCurrentFragment(fragment);
            }
            // Forces onPrepareOptionsMenu to run again so the two menu items stay hidden.
            invalidateOptionsMenu();
        } else {
            ObFontLog.logInfo("BaseFragmentActivity", "fragment is null");
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu_intro) {
        getMenuInflater().inflate(ObMenu.ob_font_menu_base, menu_intro);
        ObFontLog.logInfo("BaseFragmentActivity", "onCreateOptionsMenu()");
        return super.onCreateOptionsMenu(menu_intro);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ObFontLog.logVerbose("BaseFragmentActivity", "onDestroy()");

        if (toolbarTitleView != null) {
            toolbarTitleView = null;
        }
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (tutorialVideoButton != null) {
            tutorialVideoButton.setOnClickListener(null);
            tutorialVideoButton = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // This needs ob_font_menu_base to contain both ids, since findItem returns null for a
        // missing item.
        menu.findItem(ObId.menu_add_new).setVisible(false);
        menu.findItem(ObId.menu_save).setVisible(false);
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Written before super so it lands in the saved bundle; it is always true, so every
        // recreated instance skips the initial replace.
        outState.putBoolean("isStateSaved", true);
        super.onSaveInstanceState(outState);
        ObFontLog.logInfo("BaseFragmentActivity", "onSaveInstanceState");
    }

    @Override
    public void onClick(View view) {

    }

    private void ChangeCurrentFragment(Fragment fragment) {
        ObFontLog.logInfo("BaseFragmentActivity", "ChangeCurrentFragment");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Replace removes whatever is in the container, and tagging by class name lets the
        // fragment be found later with findFragmentByTag.
        transaction.replace(ObId.layoutFHostFragment, fragment, fragment.getClass().getName());
        // commit() is asynchronous, and it throws if called after state is saved; here it only
        // runs from onCreate on a fresh start.
        transaction.commit();
    }

}
