/*
 * Shows the font picker's main screen: four tabs in a view pager listing downloaded, free, paid
 * and custom fonts, under a toolbar styled from the ObFontConfig singleton. On API 33 and above
 * the pager is filled at once in onCreate. On older versions onCreate instead asks for storage
 * permission through Dexter and hands this activity to the result listener, leaving the pager
 * without an adapter for now. The static notifyDownloadFragment lets other code refresh the
 * downloaded tab through the adapter's current fragment. onDestroy detaches listeners and the
 * adapter and resets the copied config fields.
 */
package com.talrono.obfontpicker.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.talrono.obfontpicker.ui.view.ObFontMyViewPager;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import unnamed.MainActivityClickListener;
import unnamed.MainTabSelectedListener;
import unnamed.ObColor;
import unnamed.ObDrawable;
import unnamed.ObFontConfig;
import unnamed.ObFontCustomFragment;
import unnamed.ObFontDownloadedFragment;
import unnamed.ObFontFreeFragment;
import unnamed.ObFontLog;
import unnamed.ObFontPagerAdapter;
import unnamed.ObFontPaidFragment;
import unnamed.ObFontUtils;
import unnamed.ObId;
import unnamed.ObLayout;
import unnamed.ObString;
import unnamed.PermissionErrorListener;
import unnamed.PermissionsListener;

public class ObFontMainActivity extends AppCompatActivity {

    /**
     * TAG is static and onDestroy sets it to null, so after any instance is destroyed every later
     * log call from this class passes a null tag.
     */
    public static String TAG = "ObFontMainActivity";
    public ObFontMyViewPager viewPager;
    public ObFontPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public TextView titleView;
    public ImageView searchButton, cancelButton;
    public ImageView tutorialVideoButton;
    public Button grantPermissionButton;
    public View permissionLayout;
    public int titleColor = 0, titleResId = 0, backIconResId = 0;
    public String primaryText = "", secondaryText = "", emptyText = "", thirdText = "";
    public int maxFontCount = 0;
    public boolean showTitle = true;
    public boolean isReady = false;

    // Forces initialization of the shared compat state.
    static {
        int mode = AppCompatDelegate.getDefaultNightMode();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ObFontLog.logVerbose(TAG, "onActivityResult: " + requestCode + " resultCode : " + resultCode);
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ObLayout.ob_font_main_activity);


        viewPager = findViewById(ObId.viewPager);
        tabLayout = findViewById(ObId.tabLayout);
        titleView = findViewById(ObId.txtAppTitle);
        tutorialVideoButton = findViewById(ObId.btnTutorialVideo);
        searchButton = findViewById(ObId.btnSearchFont);
        cancelButton = findViewById(ObId.btnCancel);
        grantPermissionButton = findViewById(ObId.btnGrantPermission);
        permissionLayout = findViewById(ObId.layPermission);


        // The resource defaults are overwritten by the config values just below, so only the
        // config values reach the views.
        titleColor = ContextCompat.getColor(this, ObColor.obfontpicker_color_toolbar_title);
        titleResId = ObString.obfontpicker_toolbar_title;
        backIconResId = ObDrawable.ob_font_ic_back_white;

        titleColor = ObFontConfig.getInstance().toolbarTitleColor;
        titleResId = ObFontConfig.getInstance().toolbarTitleResId;
        backIconResId = ObFontConfig.getInstance().backIconResId;

        primaryText = ObFontConfig.getInstance().primaryText;
        secondaryText = ObFontConfig.getInstance().secondaryText;
        // emptyText is always blank here, while the other three texts come from config.
        emptyText = "";
        thirdText = ObFontConfig.getInstance().thirdText;
        showTitle = ObFontConfig.getInstance().showTitle;
        maxFontCount = ObFontConfig.getInstance().maxFontCount;

        // The cancel icon is set first, so a bad title id, which makes getString throw, still
        // leaves the icon in place. Any throwable is printed and onCreate continues.
        try {
            cancelButton.setImageResource(backIconResId);
            titleView.setText(this.getString(titleResId));
            titleView.setTextColor(titleColor);
            titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        findViewById(android.R.id.content);

        // Tabs are linked before any adapter exists; TabLayout rebuilds its tabs from the
        // adapter's titles once setupWithViewPager's pager receives one.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new MainTabSelectedListener(this));
        // From API 33 the grant button is hidden and the four tabs are built at once. Below that,
        // the tabs depend on the permission path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (grantPermissionButton != null) {
                grantPermissionButton.setVisibility(View.GONE);
            }
            setupViewPager(viewPager);
        } else {
            requestStoragePermission();
        }


        // finish() does not return, so the click listeners below are still attached before
        // teardown.
        if (ObFontConfig.getInstance().fontPickerListener == null) {
            finish();
        }

        cancelButton.setOnClickListener(new MainActivityClickListener(this, 0));

        grantPermissionButton.setOnClickListener(new MainActivityClickListener(this, 1));

        tutorialVideoButton.setOnClickListener(new MainActivityClickListener(this, 2));

        searchButton.setOnClickListener(new MainActivityClickListener(this, 3));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ObFontLog.logVerbose(TAG, "onDestroy()");

        // Detaching the adapter first lets the pager drop its pages before the reference is
        // cleared.
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (titleView != null) {
            titleView = null;
        }
        if (grantPermissionButton != null) {
            grantPermissionButton.setOnClickListener(null);
            grantPermissionButton = null;
        }
        if (searchButton != null) {
            searchButton.setOnClickListener(null);
            searchButton = null;
        }
        if (tutorialVideoButton != null) {
            tutorialVideoButton.setOnClickListener(null);
            tutorialVideoButton = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        // Clearing listeners before removing tabs keeps the removal from firing tab-selection
        // callbacks.
        if (tabLayout != null) {
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (TAG != null) {
            TAG = null;
        }
        // These resets put the copied config values back to their zero or empty state, though the
        // guards only skip values already at that state.
        if (titleColor != 0) {
            titleColor = 0;
        }
        if (titleResId != 0) {
            titleResId = 0;
        }
        if (backIconResId != 0) {
            backIconResId = 0;
        }
        if (primaryText != null) {
            primaryText = null;
        }
        if (secondaryText != null) {
            secondaryText = null;
        }
        if (emptyText != null) {
            emptyText = null;
        }
        if (thirdText != null) {
            thirdText = null;
        }
        if (maxFontCount != 0) {
            maxFontCount = 0;
        }
        if (showTitle) {
            showTitle = false;
        }


    }


    @Override
    public final void onPause() {
        super.onPause();
        ObFontLog.logVerbose(TAG, "onPause: Call.");

    }

    @Override
    public final void onResume() {
        super.onResume();
        ObFontLog.logVerbose(TAG, "onResume: ");


    }


    /**
     * fragmentList and titleList are filled in step, so index i of each describes the same tab: 0
     * downloaded, 1 free, 2 paid, 3 custom. The adapter is attached last so all four pages exist
     * when the tabs are built.
     */
    public final void setupViewPager(ObFontMyViewPager viewPager) {
        pagerAdapter = new ObFontPagerAdapter(getSupportFragmentManager(), 1);
        ObFontDownloadedFragment downloadedFragment = new ObFontDownloadedFragment();
        String downloadTitle = getString(ObString.ob_font_download);
        ((ArrayList) pagerAdapter.fragmentList).add(downloadedFragment);
        ((ArrayList) pagerAdapter.titleList).add(downloadTitle);
        ObFontFreeFragment freeFragment = new ObFontFreeFragment();
        String freeTitle = getString(ObString.ob_font_free);
        ((ArrayList) pagerAdapter.fragmentList).add(freeFragment);
        ((ArrayList) pagerAdapter.titleList).add(freeTitle);
        ObFontPaidFragment paidFragment = new ObFontPaidFragment();
        String paidTitle = getString(ObString.ob_font_paid);
        ((ArrayList) pagerAdapter.fragmentList).add(paidFragment);
        ((ArrayList) pagerAdapter.titleList).add(paidTitle);
        ObFontCustomFragment customFragment = new ObFontCustomFragment();
        String customTitle = getString(ObString.ob_font_custom);
        ((ArrayList) pagerAdapter.fragmentList).add(customFragment);
        ((ArrayList) pagerAdapter.titleList).add(customTitle);
        viewPager.setAdapter(pagerAdapter);
    }


    public final void requestStoragePermission() {
        // When the activity state is not valid nothing is requested, and the pager keeps no
        // adapter.
        if (ObFontUtils.isActivityStateValid(this)) {
            ArrayList<String> permissionsList = new ArrayList<>();
            permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            // WRITE_EXTERNAL_STORAGE is added only below API 29; for example, API 28 asks for two
            // permissions and API 30 for one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // onSameThread makes Dexter deliver its callbacks on the calling thread, which here is
            // the main thread from onCreate.
            Dexter.withContext(this)
                    .withPermissions(permissionsList)
                    .withListener(new PermissionsListener(this, 6)).withErrorListener(new PermissionErrorListener(17))
                    .onSameThread()
                    .check();
        }
    }

    /**
     * Refreshes the list only when the adapter exists and its current fragment is the downloaded
     * tab. Otherwise, including before the pager is set up, it only logs a message.
     */
    public static void notifyDownloadFragment(ObFontMainActivity parentFragment) {
        ObFontPagerAdapter adapter = parentFragment.pagerAdapter;
        if (adapter != null) {
            Fragment current = adapter.currentFragment;
            if (current != null && current instanceof ObFontDownloadedFragment) {
                ((ObFontDownloadedFragment) current).refreshFontList();
                return;
            }
        }
        ObFontLog.logVerbose(TAG, "setCallbackToObFontDownload: Not Fount ObFontDownloaded");
    }

}
