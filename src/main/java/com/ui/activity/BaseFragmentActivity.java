package com.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;
import com.ui.fragment.link.mapLocation.MapLocationFragment;

import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BundleUtils;
import unnamed.CategoryListFragment;
import unnamed.HowToUseFragment;
import unnamed.PreTrialFragment;
import unnamed.PreTrialV1SecondFragment;
import unnamed.PurchaseFragment;
import unnamed.PurchaseUtility;
import unnamed.SearchTagFragment;
import unnamed.StickerMaskHowToUseFragment;

/**
 * Screen that hosts one fragment under a toolbar, chosen by the int extra "EXTRA_FRAGMENT_SIGNUP"
 * its caller passes; the fragment's arguments are the "bundle" extra (or, without it, the
 * intent's extras). Codes: 1 and 3 the paywall (PurchaseFragment), 4 feedback (an e-mail to
 * support), 5 about, 12 how to use (HowToUseFragment), 18 the editor's how to use
 * (StickerMaskHowToUseFragment), 13 template list/search (SearchTagFragment),
 * 22 map location for a link (result code 121222 to the caller), 24 the first pre-trial page,
 * 25 the second pre-trial page, 30 all categories. Screens that subclass it set their own
 * content and fragment.
 */
public class BaseFragmentActivity extends BaseActivity {

    public static final String EXTRA_FRAGMENT = "EXTRA_FRAGMENT_SIGNUP";

    public static final int PURCHASE_FROM_EDITOR = 1;
    public static final int PURCHASE = 3;
    public static final int FEEDBACK = 4;
    public static final int ABOUT_US = 5;
    public static final int LEARN_TOOLS = 12;
    public static final int TEMPLATE_LIST = 13;
    public static final int HOW_TO_USE = 18;
    public static final int MAP_LOCATION = 22;
    public static final int PRE_TRIAL = 24;
    public static final int PRE_TRIAL_SECOND = 25;
    public static final int ALL_CATEGORIES = 30;

    private static final String FRAGMENT_TAG = "BaseFragmentActivity.content";

    /** The code this screen was opened with (0 for subclasses and unknown codes). */
    public int screenCode;
    public ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass() != BaseFragmentActivity.class) {
            // Subclasses lay out and fill their own screen.
            return;
        }
        setContentView(R.layout.activity_base_fragment);
        backButton = findViewById(R.id.btnBack);
        if (backButton != null) {
            backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        }
        screenCode = getIntent().getIntExtra(EXTRA_FRAGMENT, 0);
        setupProIcon();

        if (screenCode == FEEDBACK) {
            sendFeedback();
            return;
        }
        if (screenCode == ABOUT_US) {
            showAbout();
            return;
        }
        if (savedInstanceState != null) {
            // The fragment manager restores the hosted fragment itself.
            return;
        }
        Fragment fragment = createFragment(screenCode);
        if (fragment == null) {
            finish();
            return;
        }
        Bundle args = getIntent().getBundleExtra("bundle");
        if (args == null) {
            args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        }
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layFHostFragment, fragment, FRAGMENT_TAG)
                .commit();
    }

    /** The fragment for a screen code, or null for an unknown code. */
    public static Fragment createFragment(int code) {
        switch (code) {
            case PURCHASE_FROM_EDITOR:
            case PURCHASE:
                return new PurchaseFragment();
            case LEARN_TOOLS:
                return new HowToUseFragment();
            case HOW_TO_USE:
                return new StickerMaskHowToUseFragment();
            case TEMPLATE_LIST:
                return new SearchTagFragment();
            case MAP_LOCATION:
                return new MapLocationFragment();
            case PRE_TRIAL:
                return new PreTrialFragment();
            case PRE_TRIAL_SECOND:
                return new PreTrialV1SecondFragment();
            case ALL_CATEGORIES:
                return new CategoryListFragment();
            default:
                return null;
        }
    }

    /** The hosted fragment, or null. */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    /** The PRO icon shows on content screens for users without the purchase and opens the paywall. */
    private void setupProIcon() {
        if (proIcon == null) {
            return;
        }
        boolean paywallScreen = screenCode == PURCHASE_FROM_EDITOR || screenCode == PURCHASE
                || screenCode == PRE_TRIAL || screenCode == PRE_TRIAL_SECOND;
        boolean show = !paywallScreen && !AppSettings.getListInstance().isPurchasedAdFree();
        proIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        if (proReplacementView != null) {
            proReplacementView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        proIcon.setOnClickListener(v -> PurchaseUtility.getInstance().openPurchaseScreen(this,
                BundleUtils.bundleOf("come_from", "toolbar"), null));
    }

    /** Opens an e-mail to support with the device details, then closes this screen. */
    private void sendFeedback() {
        AppUtils.sendEmailWithAppInfo(this, getString(R.string.feedback_subject, getString(R.string.app_name)), "");
        finish();
    }

    /** Shows the app's name and version. */
    private void showAbout() {
        if (toolbarTitle != null) {
            toolbarTitle.setText(R.string.about_us);
        }
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView text = new TextView(this);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(getString(R.string.about_us_text, getString(R.string.app_name), version));
        ((android.view.ViewGroup) findViewById(R.id.layFHostFragment)).addView(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
