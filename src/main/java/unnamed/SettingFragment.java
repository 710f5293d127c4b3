/*
 * Settings screen fragment that turns taps on its rows and switches into actions: external links,
 * sharing, rating, feedback, language choice, notification settings, editor toggles stored in
 * AppSettings, Google Drive backup linking and purchase restore. It also listens to two
 * asynchronous sources. DriveManager callbacks report sign-in, sign-out and errors, and
 * BillingManager callbacks report product and purchase queries; both become switch states,
 * snackbars and the stored ad-free flag. Billing runs as a chain: onResume starts billing and asks
 * for product details, onProductDetailsResponse asks for purchases, and the purchase list is
 * posted to the UI thread, while handleQueryPurchases is the shown routine that saves or clears
 * the stored state from such a list. The static helpers near the end take the fragment as a
 * parameter and reach its private fields, including the language-dialog views that exist only
 * after onClick has built that dialog.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.services.drive.model.File;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonSyntaxException;
import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.net.ssl.SSLException;

public class SettingFragment extends BaseFragment implements View.OnClickListener, GoogleDriveCallback, PurchaseCallback {
    /**
     * TAG is a public static, so one value is shared by every instance and by any reader of
     * SettingFragment.TAG; onDestroy and onDetach set it to null.
     */
    public static String TAG = "SettingFragment";
    /**
     * Host activity reference copied from baseActivity in onAttach and cleared in onDestroy and
     * onDetach; most handlers check it with AppUtils.isContextAlive before using it.
     */
    private Activity activity;
    private AnalyticsManager analyticsManager;
    private ReEditCardDao editDAO;
    /**
     * Alarm-permission dialog built by showAlarmPermissionDialog, kept so a second call does not
     * open another copy while this one is showing; the language dialog uses a local variable of
     * the same name instead.
     */
    private AlertDialog dialog;

    /**
     * Retired subscription product ids per period, filled from resource arrays in onCreate;
     * purchases for these ids are still honoured and measured with the same period length as the
     * current plan of that length.
     */
    private ArrayList<String> SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_INACTIVE_SIX_MONTHS_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_INACTIVE_MONTHLY_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_INACTIVE_WEEKLY_IDS_LIST = new ArrayList<>();
    /**
     * Current product ids, read from string resources in onCreate only when the context is alive;
     * until then they stay empty and match no non-empty product id.
     */
    private String ACTIVE_PURCHASE_ID_AD_FREE = "";
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private String FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";


    /**
     * Locale tags read from AppCompatDelegate each time the language dialog opens; setLanguage and
     * getLanguage let code outside the class change or read it.
     */
    private String Language = "";

    private Button btnContinue;
    private ImageView btnCancel;

    /**
     * These three groups of dialog views are assigned only when the language dialog is built in
     * onClick; resetLanguageSelection and highlightSelectedLanguage use them without null checks,
     * so they must run after that.
     */
    private LinearLayout btnEnglish, btnHindi, btnChinese, btnSpanish, btnArabic, btnPortuguese, btnJapanese, btnMalaysia, btnRussian, btnFrench, btnGerman, btnTelugu;
    private TextView txt_English, txt_hindi, txt_chinese, txt_spanish, txt_arabic, txt_portuguese, txt_japanese, txt_malaysia, txt_russian, txt_french, txt_german, txt_telugu;
    private ImageView img_english, img_hindi, img_chinese, img_spanish, img_arbic, img_portuguese, img_japanese, img_malaysia, img_russian, img_french, img_german, img_telugu;
    /**
     * Index read by highlightSelectedLanguage: 1 is Hindi through 11 Telugu, and 12 is English;
     * the initial 0 matches no case.
     */
    private int SELECT_OPT = 0;
    /**
     * Label of the current Drive step, set before Drive calls and folded into the developer and
     * exception logs sent to Crashlytics, so a log shows which path led to the callback.
     */
    private String currentGDAFunctionCall = "";
    /**
     * Value of the "come_from" argument; "new_editor" hides the language row and runs the colour
     * animation in onViewCreated.
     */
    private String IS_COME_FROM = "";
    private View viewStripLine;
    private ShapeableImageView proLabel;
    private LinearLayout relativeCloudBackup;
    private TextView txtCloudBackup;
    private SwitchCompat switchGoogleDriveCloud;
    private RelativeLayout btnPremium;
    private LinearLayout relativeEditorSnapping;
    private MaterialTextView txtSnapping;
    private SwitchCompat switchSnapping;
    private LinearLayout relativeEditorGridlines;
    private MaterialTextView txtGridlines;
    private SwitchCompat switchGridlines;
    private LinearLayout relativeHaptic;
    private MaterialTextView txtHaptic;
    private SwitchCompat switchHaptic;
    private LinearLayout relativeSafeArea;
    private MaterialTextView txtSafeArea;
    private SwitchCompat switchSafeArea;
    private ImageView imgGuideSnapping;
    private ImageView imgGuideGridLines;
    private ImageView imgGuideHaptic;
    private ImageView imgGuideSafeArea;
    private MaterialTextView txtEditorSetting;
    private LinearLayout btnAboutUs;
    private LinearLayout btnFacebook;
    private LinearLayout btnInstagram;
    private LinearLayout btnLinkIn;
    private LinearLayout btnTwitter;
    private LinearLayout btnYouTube;
    private LinearLayout btnShare;
    private LinearLayout btnRestorePurchase;
    private LinearLayout btnRateUs;
    private LinearLayout btnFeedBack;
    private LinearLayout btnMoreApp;
    private LinearLayout btnPrivacyPolicy;
    private LinearLayout btnHowToUSe;
    private SwitchCompat switchNotification;
    private LinearLayout btnLanguage;
    /**
     * Notification permission state as last read in onResume.
     */
    boolean isSwitchOpenNotification;
    /**
     * Fallback app name for billing error logs until onCreate replaces it with the app_name
     * resource.
     */
    private String appNAME = "ThumbnailMaker";
    /**
     * Restore result texts loaded in onCreate; while one is empty, showSnackbarMessage shows
     * nothing for it.
     */
    private String purchase_restore_try_again = "";
    /**
     * Set on the first onResume so billing is initialised and product details are queried once per
     * fragment instance, not on every resume.
     */
    private boolean isInitPayment = false;
    private String purchase_text_nothing_to_restore = "";
    private String purchase_text_restored_successfully = "";

    public SettingFragment() {
        // Required empty public constructor
    }

    /**
     * Screen name this fragment reports for pro-button analytics.
     */
    public String addAnalyticEventOnProButtonClick() {
        return "setting_screen";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        // Request 1102 is handed to DriveManager, which answers through the GoogleDriveCallback
        // methods below; any other result only hides the progress bar.
        if (requestCode == 1102) {
            currentGDAFunctionCall = "onActivityResult() > onActivityResult()";
            DriveManager.getInstance().onActivityResult(requestCode, resultCode, intentData);
        } else {
            hideProgressBar();
        }
    }

    /**
     * Opens BaseFragmentActivity with an "EXTRA_FRAGMENT_SIGNUP" code that picks the page: onClick
     * passes 5 for About and 4 for Feedback, and openLearnTools passes 12. It is skipped when the
     * host is gone or the fragment is detached, because Fragment.startActivity throws when the
     * fragment is not attached.
     */
    public final void openSignupScreen(int signType) {
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", signType);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is taken from baseActivity after super.onAttach, and the Drive client is
        // initialised against it here, so it exists before onCreate and onResume query the
        // signed-in account.
        activity = baseActivity;
        if (AppUtils.isContextAlive(activity) && activity != null) {
            DriveManager.getInstance().initClient(activity);
        }
    }

    @Override
    public void onBillingClientRetryFailed(String value, BillingError billingError, PurchaseSource purchaseSource) {
        // A retry failure that carries a message gets the method name appended and is reported
        // under "HOME_SCREEN"; a null or empty message is dropped.
        if (value != null && !value.isEmpty()) {
            value += "> onBillingClientRetryFailed() \n";
            AppUtils.reportBillingStatus(baseActivity, "HOME_SCREEN", value);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All click handling stops once the host activity is gone, so no case below starts screens
        // or dialogs on a dead context.
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        switch (id) {

            // Most rows log an analytics event named after the view, with the class name as
            // source, before they act; the social rows only open a link.
            case R.id.btnAboutUs:
                if (analyticsManager != null) {
                    Bundle params = new Bundle();
                    params.putString("source", SettingFragment.class.getName());
                    analyticsManager.logEvent(params, "btnAboutUs");
                }
                openSignupScreen(5);
                break;
            // Social links go through openExternalUrl, which shows a toast instead of starting an
            // activity when no exported activity handles the URL.
            case R.id.btnFB:
                String facebookLink = "https://www.facebook.com/exampleapp/";
                openExternalUrl(facebookLink);
                break;
            case R.id.btnFeedBack:
                if (analyticsManager != null) {
                    Bundle params = new Bundle();
                    params.putString("source", SettingFragment.class.getName());
                    analyticsManager.logEvent(params, "btnFeedBack");
                }
                int feedBack = 4;
                openSignupScreen(feedBack);
                break;
            case R.id.btnHowToUSe:
                if (analyticsManager != null) {
                    Bundle params = new Bundle();
                    params.putString("source", SettingFragment.class.getName());
                    analyticsManager.logEvent(params, "btnHowToUSe");
                }
                // An empty learn_tools_tag opens the learn-tools page as-is; the four info icons
                // further down pass a topic title as the tag instead.
                Bundle bundle = new Bundle();
                bundle.putString("learn_tools_tag", "");
                openLearnTools(bundle);
                break;
            case R.id.btnInsta:
                String instaLink = "https://www.instagram.com/exampleapp/";
                openExternalUrl(instaLink);
                break;

            // Builds the full-screen language picker each time it is opened. Its views are stored
            // in fields so the static language helpers can repaint them later.
            case R.id.btnLanguage:
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                final View view = inflater.inflate(R.layout.dialog_multi_language, null);

                btnCancel = view.findViewById(R.id.btnCancel);
                btnContinue = view.findViewById(R.id.btnContinue);

                btnEnglish = view.findViewById(R.id.btnenglish);
                img_english = view.findViewById(R.id.img_english);
                txt_English = view.findViewById(R.id.txt_English);

                btnHindi = view.findViewById(R.id.btnhindi);
                img_hindi = view.findViewById(R.id.img_hindi);
                txt_hindi = view.findViewById(R.id.txt_hindi);

                btnChinese = view.findViewById(R.id.btnchinese);
                img_chinese = view.findViewById(R.id.img_chinese);
                txt_chinese = view.findViewById(R.id.txt_chinese);

                btnSpanish = view.findViewById(R.id.btnSpanish);
                img_spanish = view.findViewById(R.id.img_spanish);
                txt_spanish = view.findViewById(R.id.txt_spanish);

                btnArabic = view.findViewById(R.id.btarabic);
                img_arbic = view.findViewById(R.id.img_arbic);
                txt_arabic = view.findViewById(R.id.txt_arabic);

                btnPortuguese = view.findViewById(R.id.btnportuguese);
                img_portuguese = view.findViewById(R.id.img_portuguese);
                txt_portuguese = view.findViewById(R.id.txt_portuguese);

                btnJapanese = view.findViewById(R.id.btnjapanese);
                img_japanese = view.findViewById(R.id.img_japanese);
                txt_japanese = view.findViewById(R.id.txt_japanese);

                btnMalaysia = view.findViewById(R.id.btnmalaysia);
                img_malaysia = view.findViewById(R.id.img_malaysia);
                txt_malaysia = view.findViewById(R.id.txt_malaysia);

                btnRussian = view.findViewById(R.id.btnrussian);
                img_russian = view.findViewById(R.id.img_russian);
                txt_russian = view.findViewById(R.id.txt_russian);

                btnFrench = view.findViewById(R.id.btnfrench);
                img_french = view.findViewById(R.id.img_french);
                txt_french = view.findViewById(R.id.txt_french);

                btnGerman = view.findViewById(R.id.btngerman);
                img_german = view.findViewById(R.id.img_german);
                txt_german = view.findViewById(R.id.txt_german);

                btnTelugu = view.findViewById(R.id.btntelugu);
                img_telugu = view.findViewById(R.id.img_telugu);
                txt_telugu = view.findViewById(R.id.txt_telugu);


                // The Theme_Black_NoTitleBar_Fullscreen theme, plus a minimum size equal to the
                // window's visible display frame, makes the content fill the screen; the factor 1f
                // keeps the full width and height.
                final AlertDialogBuilder alertdialog = new AlertDialogBuilder(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                Rect displayRectangle = new Rect();
                Window window = activity.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                view.setMinimumWidth((int) (displayRectangle.width() * 1f));
                view.setMinimumHeight((int) (displayRectangle.height() * 1f));
                alertdialog.setView(view);
                final AlertDialog dialog = alertdialog.create();
                dialog.show();
                // Tapping outside the picker does not dismiss it.
                dialog.setCanceledOnTouchOutside(false);

                // toLanguageTags returns a comma-separated list, so only a single bare tag matches
                // a case below. An empty list gives "", and a tag with a region such as "pt-BR" or
                // a list of several locales also falls to the default, which highlights English.
                LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
                String currentLocaleTag = appLocales.toLanguageTags();
                Language = currentLocaleTag;

                if (Language != null) {
                    switch (Language) {
                        case "ar":
                            btnArabic.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_arbic.setImageResource(R.drawable.ic_selected_language_arabic);
                            txt_arabic.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;

                        case "de":
                            btnGerman.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_german.setImageResource(R.drawable.ic_selected_language_german);
                            txt_german.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;

                        case "es":
                            btnSpanish.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_spanish.setImageResource(R.drawable.ic_selected_language_spanish);
                            txt_spanish.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;


                        case "fr":
                            btnFrench.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_french.setImageResource(R.drawable.ic_selected_language_french);
                            txt_french.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;

                        case "hi":
                            btnHindi.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_hindi.setImageResource(R.drawable.ic_selected_language_hindi);
                            txt_hindi.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;

                        case "ja":
                            btnJapanese.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_japanese.setImageResource(R.drawable.ic_selected_language_japanese);
                            txt_japanese.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;

                        case "ms":
                            btnMalaysia.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_malaysia.setImageResource(R.drawable.ic_selected_language_malaysia);
                            txt_malaysia.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;

                        case "pt":
                            btnPortuguese.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_portuguese.setImageResource(R.drawable.ic_selected_language_portuguese);
                            txt_portuguese.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;

                        case "ru":
                            btnRussian.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_russian.setImageResource(R.drawable.ic_selected_language_russian);
                            txt_russian.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;

                        case "te":
                            btnTelugu.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_telugu.setImageResource(R.drawable.ic_selected_language_telugu);
                            txt_telugu.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;

                        case "zh":
                            btnChinese.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_chinese.setImageResource(R.drawable.ic_selected_language_chinese);
                            txt_chinese.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;

                        default:
                            btnEnglish.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                            img_english.setImageResource(R.drawable.ic_selected_language_english);
                            txt_English.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                            break;
                    }
                }

                // Each row gets its own LanguageClickListener code, from 3 for Hindi through 13
                // for Telugu, with 14 for English; Cancel uses ActionClickListener code 3 and
                // Continue uses ClickDispatcher code 25 with this dialog.
                btnHindi.setOnClickListener(new LanguageClickListener(this, 3));
                btnChinese.setOnClickListener(new LanguageClickListener(this, 4));
                btnSpanish.setOnClickListener(new LanguageClickListener(this, 5));
                btnArabic.setOnClickListener(new LanguageClickListener(this, 6));
                btnPortuguese.setOnClickListener(new LanguageClickListener(this, 7));
                btnJapanese.setOnClickListener(new LanguageClickListener(this, 8));
                btnMalaysia.setOnClickListener(new LanguageClickListener(this, 9));
                btnRussian.setOnClickListener(new LanguageClickListener(this, 10));
                btnFrench.setOnClickListener(new LanguageClickListener(this, 11));
                btnGerman.setOnClickListener(new LanguageClickListener(this, 12));
                btnTelugu.setOnClickListener(new LanguageClickListener(this, 13));
                btnEnglish.setOnClickListener(new LanguageClickListener(this, 14));
                btnCancel.setOnClickListener(new ActionClickListener(dialog, 3));
                btnContinue.setOnClickListener(new ClickDispatcher(25, this, dialog));
                break;

            case R.id.btnLinkedIn:
                String linkedinLink = "https://in.linkedin.com/showcase/exampleapp";
                openExternalUrl(linkedinLink);
                break;

            // Opens the store's developer page through a market: URI. Any Throwable, for example
            // when no store app is installed, falls back to a custom tab with the store link.
            // Nothing happens when the developer id string is empty.
            case R.id.btnMoreApp:
                if (analyticsManager != null) {
                    Bundle params = new Bundle();
                    params.putString("source", SettingFragment.class.getName());
                    analyticsManager.logEvent(params, "btnMoreApp");
                }
                if (activity != null) {
                    if (isAdded()) {
                        Activity activity2 = activity;
                        String p2 = getString(R.string.OB_LAB_DEVELOPER_ID);
                        if (AppUtils.isContextAlive(activity2)) {
                            if (p2 != null && ((p2.length() > 0))) {
                                try {
                                    Uri uri = Uri.parse("market://developer?id=" + p2);
                                    Intent j = new Intent(Intent.ACTION_VIEW, uri);
                                    j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity2.startActivity(j);
                                } catch (Throwable ignore) {
                                    String p5 = activity2.getString(R.string.OB_LAB_PLAYSTORE_LINK);
                                    AppUtils.openInCustomTab(activity2, p5);
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.btnPremium:
                if (analyticsManager != null) {
                    Bundle params = new Bundle();
                    params.putString("source", SettingFragment.class.getName());
                    analyticsManager.logEvent(params, "btnPremium");
                }
                // The analytics event above is logged before this liveness check, so it is
                // recorded even when the purchase screen cannot open.
                FragmentActivity fragmentActivity = getActivity();
                if (!AppUtils.isActivityAlive(fragmentActivity) || !isAdded()) {
                    return;
                }
                AnalyticsBundleFactory.getInstance();
                // The bundle marks the purchase screen as opened from settings; this entry uses
                // MultiCallbackHandler code 17, and the cloud-backup entry uses 18.
                Bundle bundle2 = new Bundle();
                bundle2.putString("come_from", "setting");
                bundle2.putString("screen_name", "setting_screen");
                PurchaseUtility.getInstance().openPurchaseScreen(fragmentActivity, bundle2,
                        new MultiCallbackHandler(17));
                break;

            case R.id.btnPrivacyPolicy:
                if (analyticsManager != null) {
                    Bundle params = new Bundle();
                    params.putString("source", SettingFragment.class.getName());
                    analyticsManager.logEvent(params, "btnPrivacyPolicy");
                }
                // An ActivityNotFoundException from the custom-tab helper becomes a toast.
                try {
                    String URL = "https://policies.example/privacy-policy/iosprivacy-flyer/?id=example";
                    AppUtils.openInCustomTab(baseActivity, URL);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btnRateUs:
                if (analyticsManager != null) {
                    Bundle params = new Bundle();
                    params.putString("source", SettingFragment.class.getName());
                    analyticsManager.logEvent(params, "btnRateUs");
                }
                try {
                    // The builder is set field by field: store rating and in-app review on, skip
                    // button shown, analytics off, and the store link built from this package
                    // name. SettingActionListener receives the Play Store review callback.
                    RatingDialogBuilder ratingBuilder = new RatingDialogBuilder(baseActivity);
                    ratingBuilder.title = getString(com.karumi.dexter.R.string.app_name);
                    ratingBuilder.storeRatingEnabled = true;
                    ratingBuilder.dialogSkipButtonVisible = Boolean.TRUE;
                    ratingBuilder.storeRatePlayStoreButtonVisible = true;
                    ratingBuilder.inAppReviewEnabled = true;
                    ratingBuilder.analyticsEnabled = false;
                    ratingBuilder.analyticsId = "setting";
                    ratingBuilder.storeLink = "http://play.google.com/store/apps/details?id=" + baseActivity.getPackageName();
                    ratingBuilder.playStoreReviewCallback = new SettingActionListener(this);
                    RatingDialog ratingDialog = ratingBuilder.build();
                    // The dialog is shown only if the activity is still alive, but the key
                    // listener is attached either way; any Throwable from building or showing is
                    // printed and swallowed.
                    if (AppUtils.isContextAlive(baseActivity)) {
                        ratingDialog.showWithStyle(RatingStyle.BOTTOM_RATEING);
                    }
                    ratingDialog.setOnKeyListener(new RatingDialogKeyListener(ratingDialog, 2));
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
                break;

            case R.id.btnRestorePurchase:
                // Restore re-initialises billing with this fragment as listener and queries
                // purchases with the RESTORE source. RESTORE is the only source for which
                // savePurchasedState, clearPurchaseState and onQueryPurchasesFailed show a
                // snackbar.
                BillingManager.getInstance().initBilling(this, baseActivity);
                BillingManager.getInstance().queryPurchases(true, PurchaseSource.RESTORE);
                break;

            case R.id.btnShare:
                if (analyticsManager != null) {
                    Bundle params = new Bundle();
                    params.putString("source", SettingFragment.class.getName());
                    analyticsManager.logEvent(params, "btnShare");
                }
                // EXTRA_TEXT is share_email_body with the app name placed in its format slot,
                // followed by the store link for this package; the chooser lets the user pick the
                // target app.
                Activity activity5 = activity;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Application");
                String shareBody = activity5.getString(R.string.share_email_body);
                String shareAppName = activity5.getString(com.karumi.dexter.R.string.app_name);
                shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(shareBody, shareAppName)
                        + " http://play.google.com/store/apps/details?id=" + activity5.getPackageName());
                try {
                    activity5.startActivity(Intent.createChooser(shareIntent, "Share with.."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity5, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btnTwitter:
                String twitterLink = "https://twitter.com/exampleapp";
                openExternalUrl(twitterLink);
                break;
            case R.id.btnYoutube:
                String youtubeLink = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
                openExternalUrl(youtubeLink);
                break;

            case R.id.infoSnapping:
                // The four info icons open the learn-tools page with their topic title as
                // learn_tools_tag.
                Bundle bundle4 = new Bundle();
                bundle4.putString("learn_tools_tag", "How does snapping work?");
                openLearnTools(bundle4);
                break;

            case R.id.infoGridLine:
                Bundle bundle5 = new Bundle();
                bundle5.putString("learn_tools_tag", "How does gridline work?");
                openLearnTools(bundle5);
                break;

            case R.id.infoHaptic:
                Bundle bundle6 = new Bundle();
                bundle6.putString("learn_tools_tag", "How does haptic work?");
                openLearnTools(bundle6);
                break;

            case R.id.infoSafeArea:
                Bundle bundle7 = new Bundle();
                bundle7.putString("learn_tools_tag", "How does safe area work?");
                openLearnTools(bundle7);
                break;

            // Tapping the row or its label flips the switch. The checked-change listener attached
            // in onViewCreated then reacts, so the row, the label and the switch share one path.
            case R.id.laySnapping:
            case R.id.txtSnapping:
                if (switchSnapping != null) {
                    switchSnapping.setChecked(!switchSnapping.isChecked());
                }
                break;
            case R.id.layGridLine:
            case R.id.txtGridLine:
                if (switchGridlines != null) {
                    switchGridlines.setChecked(!switchGridlines.isChecked());
                }
                break;
            case R.id.layHaptic:
            case R.id.txtHaptic:
                if (switchHaptic != null) {
                    switchHaptic.setChecked(!switchHaptic.isChecked());
                }
                break;
            case R.id.laySafeArea:
            case R.id.txtSafeArea:
                if (switchSafeArea != null) {
                    switchSafeArea.setChecked(!switchSafeArea.isChecked());
                }
                break;

            // The backup row only flips the Drive switch, which is itself not clickable, so what
            // follows is left to that switch's change listener (code 1).
            case R.id.relative_cloud_backup:

                if (switchGoogleDriveCloud != null) {
                    switchGoogleDriveCloud.setChecked(!switchGoogleDriveCloud.isChecked());
                }
                break;
        }
    }

    /**
     * Resolves the VIEW intent first and starts it only when a matching activity exists and is
     * exported, since another app's non-exported activity cannot be started; otherwise the user
     * sees err_no_app_found.
     */
    public final void openExternalUrl(String targetUrl) {
        if (!AppUtils.isContextAlive(baseActivity))
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
        int flags = intent.getFlags();
        PackageManager pm = activity.getPackageManager();
        ActivityInfo info = intent.resolveActivityInfo(pm, flags);
        if (info == null || !info.exported) {
            Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        } else {
            startActivity(intent);
        }
    }

    public void onConsumeFailed(String errCode, PurchaseSource purchaseSource) {

    }

    public void onConsumeFinished(String purchaseToken, int responseCode, PurchaseSource purchaseSource) {
        // Once a consume finishes, whatever the response code, the stored purchase is cleared and
        // billing status is refreshed through clearPurchaseState.
        clearPurchaseState(purchaseSource);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment lifecycle runs onAttach before onCreate, so activity is already set when it is
        // passed to ReEditCardDao here.
        analyticsManager = AnalyticsManager.getInstance();
        editDAO = new ReEditCardDao(activity);

        // Product ids and message texts are read only while the context is alive; otherwise they
        // keep their empty defaults, and product matching in the purchase handlers finds nothing.
        final Context context = activity;
        if (AppUtils.isContextAlive(context)) {
            appNAME = context.getString(com.karumi.dexter.R.string.app_name);
            ACTIVE_PURCHASE_ID_AD_FREE = context.getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
            ACTIVE_WEEKLY_PURCHASE_ID = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
            ACTIVE_MONTHLY_PURCHASE_ID = context.getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
            ACTIVE_SIX_MONTHLY_PURCHASE_ID = context.getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
            ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = context.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
            FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = context.getString(R.string.FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
            // Each list is cleared before it is refilled, so a second onCreate does not duplicate
            // ids. Each load has its own try, so one missing or bad array leaves the others
            // loaded.
            try {
                SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST.clear();
                SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
            try {
                SUBS_INACTIVE_SIX_MONTHS_IDS_LIST.clear();
                SUBS_INACTIVE_SIX_MONTHS_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
            try {
                SUBS_INACTIVE_MONTHLY_IDS_LIST.clear();
                SUBS_INACTIVE_MONTHLY_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }

            try {
                SUBS_INACTIVE_WEEKLY_IDS_LIST.clear();
                SUBS_INACTIVE_WEEKLY_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
            purchase_text_restored_successfully = context.getString(R.string.purchase_text_restored_successfully);
            purchase_text_nothing_to_restore = context.getString(R.string.purchase_text_nothing_to_restore);
            purchase_restore_try_again = context.getString(R.string.purchase_restore_try_again);
        }
        // Registers this fragment for Drive results. onResume sets it again, so the registration
        // is restored if anything replaced it in the meantime.
        DriveManager.getInstance().callback = this;
    }

    /**
     * Looks up every view the screen uses. Listeners are attached later, in onViewCreated; a view
     * missing from the layout stays null, and the null checks there skip it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);


        btnMoreApp = rootView.findViewById(R.id.btnMoreApp);
        btnFeedBack = rootView.findViewById(R.id.btnFeedBack);
        btnRateUs = rootView.findViewById(R.id.btnRateUs);
        btnShare = rootView.findViewById(R.id.btnShare);
        btnRestorePurchase = rootView.findViewById(R.id.btnRestorePurchase);
        btnAboutUs = rootView.findViewById(R.id.btnAboutUs);
        btnPremium = rootView.findViewById(R.id.btnPremium);
        btnHowToUSe = rootView.findViewById(R.id.btnHowToUSe);
        btnPrivacyPolicy = rootView.findViewById(R.id.btnPrivacyPolicy);

        switchNotification = rootView.findViewById(R.id.switchNotification);

        btnLanguage = rootView.findViewById(R.id.btnLanguage);
        viewStripLine = rootView.findViewById(R.id.viewStripLine);
        proLabel = rootView.findViewById(R.id.proLabel);
        relativeCloudBackup = rootView.findViewById(R.id.relative_cloud_backup);
        txtCloudBackup = (TextView) rootView.findViewById(R.id.txt_cloud_backup);
        switchGoogleDriveCloud = rootView.findViewById(R.id.switchGoogleDriveCloud);
        relativeEditorSnapping = rootView.findViewById(R.id.laySnapping);
        txtSnapping = rootView.findViewById(R.id.txtSnapping);
        switchSnapping = rootView.findViewById(R.id.switchSnapping);
        relativeEditorGridlines = rootView.findViewById(R.id.layGridLine);
        txtGridlines = rootView.findViewById(R.id.txtGridLine);
        switchGridlines = rootView.findViewById(R.id.switchGridLine);
        relativeHaptic = rootView.findViewById(R.id.layHaptic);
        txtHaptic = rootView.findViewById(R.id.txtHaptic);
        switchHaptic = rootView.findViewById(R.id.switchHaptic);
        relativeSafeArea = rootView.findViewById(R.id.laySafeArea);
        txtSafeArea = rootView.findViewById(R.id.txtSafeArea);
        switchSafeArea = rootView.findViewById(R.id.switchSafeArea);
        txtEditorSetting = rootView.findViewById(R.id.txtEditorSetting);

        imgGuideSnapping = rootView.findViewById(R.id.infoSnapping);
        imgGuideGridLines = rootView.findViewById(R.id.infoGridLine);
        imgGuideHaptic = rootView.findViewById(R.id.infoHaptic);
        imgGuideSafeArea = rootView.findViewById(R.id.infoSafeArea);

        btnYouTube = rootView.findViewById(R.id.btnYoutube);
        btnLinkIn = rootView.findViewById(R.id.btnLinkedIn);
        btnTwitter = rootView.findViewById(R.id.btnTwitter);
        btnInstagram = rootView.findViewById(R.id.btnInsta);
        btnFacebook = rootView.findViewById(R.id.btnFB);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is cleared only if it still points here, so a callback set later by another
        // screen is left alone.
        if (DriveManager.getInstance().callback == this) {
            DriveManager.getInstance().callback = null;
        }

        // onDetach repeats these steps; because onDestroy runs first, onDetach finds the fields
        // already null.
        if (TAG != null) {
            TAG = null;
        }
        if (analyticsManager != null) {
            analyticsManager = null;
        }

        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches listeners and child views from the main rows and nulls the fields.
        // showSnackbarMessage checks btnRestorePurchase for null, so restore messages are skipped
        // once the view is gone.
        if (btnAboutUs != null) {
            btnAboutUs.setOnClickListener(null);
            btnAboutUs.removeAllViews();
            btnAboutUs = null;
        }
        if (btnShare != null) {
            btnShare.setOnClickListener(null);
            btnShare.removeAllViews();
            btnShare = null;
        }
        if (btnRestorePurchase != null) {
            btnRestorePurchase.setOnClickListener(null);
            btnRestorePurchase.removeAllViews();
            btnRestorePurchase = null;
        }
        if (btnRateUs != null) {
            btnRateUs.setOnClickListener(null);
            btnRateUs.removeAllViews();
            btnRateUs = null;
        }
        if (btnFeedBack != null) {
            btnFeedBack.setOnClickListener(null);
            btnFeedBack.removeAllViews();
            btnFeedBack = null;
        }
        if (btnMoreApp != null) {
            btnMoreApp.setOnClickListener(null);
            btnMoreApp.removeAllViews();
            btnMoreApp = null;
        }
        if (btnPremium != null) {
            btnPremium.setOnClickListener(null);
            btnPremium.removeAllViews();
            btnPremium = null;
        }
        if (btnPrivacyPolicy != null) {
            btnPrivacyPolicy.setOnClickListener(null);
            btnPrivacyPolicy.removeAllViews();
            btnPrivacyPolicy = null;
        }

        if (relativeCloudBackup != null) {
            relativeCloudBackup.setOnClickListener(null);
            relativeCloudBackup.removeAllViews();
            relativeCloudBackup = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (TAG != null) {
            TAG = null;
        }
        if (analyticsManager != null) {
            analyticsManager = null;
        }

        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onErrorWithException(Exception exception, CopyRequestInfo copyRequestInfo, CopyFileParams copyFileParams, String reason, boolean isFirebaseCrashlyticLog) {
        String requestQueryType = "Current query type not found!!";
        String finalDevelopmentLog = "";
        // Each Drive error hides the progress bar and unchecks the backup switch, which also fires
        // that switch's change listener. The exception type then picks the message and whether a
        // Crashlytics log is written.
        hideProgressBar();
        if (switchGoogleDriveCloud != null && switchGoogleDriveCloud.isChecked()) {
            switchGoogleDriveCloud.setChecked(false);
        }
        if (exception != null) {
            // Recoverable auth failures sign the user out through DriveManager instead of showing
            // a message.
            if (exception instanceof UserRecoverableAuthIOException || exception instanceof UserRecoverableAuthException) {
                DriveManager.getInstance().signOut(activity);
            } else if (exception instanceof ConnectException || exception instanceof SocketTimeoutException ||
                    exception instanceof SSLException || exception instanceof UnknownHostException) {
                // Network failures (connection, timeout, TLS, unknown host) only show
                // no_internet_connection and write no crash log.
                currentGDAFunctionCall = "onErrorWithException() >  ConnectException || " +
                        " SocketTimeoutException || SSLException || UnknownHostException";

                AppUtils.showSnackbar(activity, btnAboutUs,
                        getString(R.string.no_internet_connection), 0);
            } else if (exception instanceof ApiException) {
                currentGDAFunctionCall = "onErrorWithException() >  ApiException ";
                exception.printStackTrace();
                AppUtils.showSnackbar(activity, btnAboutUs, getString(R.string.err_msg_login_failed), 0);

                // The log pairs the request and file descriptions with the step label; a missing
                // request or file is replaced by fixed placeholder text, so every field of the log
                // has a value.
                String logInfo;
                if (copyRequestInfo != null) {
                    logInfo = copyRequestInfo.toString();
                } else {
                    logInfo = "Not find current process name !!";
                }
                String logFileInfo = copyFileParams != null ? copyFileParams.toString() : requestQueryType;
                finalDevelopmentLog = AppUtils.buildExceptionLog(activity, currentGDAFunctionCall,
                        logInfo, logFileInfo, reason, exception, isFirebaseCrashlyticLog);
                if (FirebaseCrashlytics.getInstance() != null) {
                    BundleUtils.logCrashlytics(finalDevelopmentLog, FirebaseCrashlytics.getInstance());
                }
            } else {
                currentGDAFunctionCall = "onErrorWithException() >  other Exception Found ";
                exception.printStackTrace();
                AppUtils.showSnackbar(activity, btnAboutUs, getString(R.string.err_gda_failed), 0);

                String logInfo;
                if (copyRequestInfo != null) {
                    logInfo = copyRequestInfo.toString();
                } else {
                    logInfo = "Not find current process name !!";
                }
                String logFileInfo = copyFileParams != null ? copyFileParams.toString() : requestQueryType;
                finalDevelopmentLog = AppUtils.buildExceptionLog(activity, currentGDAFunctionCall,
                        logInfo, logFileInfo, reason, exception, isFirebaseCrashlyticLog);
                if (FirebaseCrashlytics.getInstance() != null) {
                    BundleUtils.logCrashlytics(finalDevelopmentLog, FirebaseCrashlytics.getInstance());
                }
            }
        } else {
            // With no exception, a generic failure message is shown and the log is built with a
            // null exception.
            currentGDAFunctionCall = "onErrorWithException() >  No Exception Found ";
            AppUtils.showSnackbar(activity, btnAboutUs, getString(R.string.err_gda_failed), 0);

            String logInfo;
            if (copyRequestInfo != null) {
                logInfo = copyRequestInfo.toString();
            } else {
                logInfo = "Not find current process name !!";
            }
            String logFileInfo = copyFileParams != null ? copyFileParams.toString() : requestQueryType;
            finalDevelopmentLog = AppUtils.buildExceptionLog(activity, currentGDAFunctionCall,
                    logInfo, logFileInfo, reason, null, isFirebaseCrashlyticLog);
            if (FirebaseCrashlytics.getInstance() != null) {
                BundleUtils.logCrashlytics(finalDevelopmentLog, FirebaseCrashlytics.getInstance());
            }
        }
    }

    @Override
    public void onGDA_FileSearchResult(File file, Boolean isFileFound, CopyRequestInfo copyRequestInfo) {

    }

    public void onGDA_ResultFileStatus(Boolean aBoolean, CopyRequestInfo copyRequestInfo, DriveDataInformation driveDataInformation) {

    }

    @Override
    public void onGDA_SingleFileDeleteSuccess(Boolean aBoolean, CopyRequestInfo copyRequestInfo) {

    }

    public void onGDA_SingleFileDownloadFailed(CopyRequestInfo copyRequestInfo) {

    }

    @Override
    public void onGDA_SingleFileDownloadSuccess(String s, CopyRequestInfo copyRequestInfo) {

    }

    public void onGDA_SingleFileUpdateFailed(String s, Exception e, CopyRequestInfo copyRequestInfo) {

    }

    public void onGDA_SingleFileUpdateSuccess(File file, CopyRequestInfo copyRequestInfo) {

    }

    @Override
    public void onGDA_SingleFileUploadSuccess(File file, CopyRequestInfo copyRequestInfo) {

    }

    @Override
    public void onGoogleAuthSignIn(GoogleAccountInfo googleAccountInfo, CopyRequestInfo copyRequestInfo) {
        // On a successful Drive sign-in the switch is checked, an analytics event and a developer
        // log are sent, and a snackbar of type 1 confirms the link.
        googleAccountInfo.toString();
        hideProgressBar();
        if (switchGoogleDriveCloud != null) {
            switchGoogleDriveCloud.setChecked(true);
        }
        if (analyticsManager != null) {
            Bundle params = new Bundle();
            params.putString("source", SettingFragment.class.getName());
            analyticsManager.logEvent(params, "cloud_sync_clicked_is_on");
        }
        String log = "User GoogleSignIn from this Screen";

        String finalLog = AppUtils.buildDeveloperLog(currentGDAFunctionCall, log);
        if (FirebaseCrashlytics.getInstance() != null) {
            BundleUtils.logCrashlytics(finalLog, FirebaseCrashlytics.getInstance());
        }

        AppUtils.showSnackbar(activity, btnAboutUs,
                activity.getString(R.string.info_msg_drive_linked), 1);
    }

    @Override
    public void onGoogleServiceNotSupport(boolean isNeedToResolve) {
        // When Google Play services are unavailable, the backup switch is reset and DriveManager
        // shows its Google Play error UI against this activity.
        hideProgressBar();
        if (switchGoogleDriveCloud != null && switchGoogleDriveCloud.isChecked()) {
            switchGoogleDriveCloud.setChecked(false);
        }
        currentGDAFunctionCall = "onGoogleServiceNotSupport() > acquireGooglePlayServices()";
        DriveManager.getInstance().showGooglePlayError(activity);
    }

    @Override
    public void onGoogleSignOut(boolean isStatusRemoved) {
        // Sign-out mirrors sign-in: the switch is unchecked, "cloud_sync_clicked_is_off" is
        // logged, a developer log is written, and a type 0 snackbar reports the unlink.
        hideProgressBar();
        if (switchGoogleDriveCloud != null && switchGoogleDriveCloud.isChecked()) {
            switchGoogleDriveCloud.setChecked(false);
        }
        if (analyticsManager != null) {
            Bundle params = new Bundle();
            params.putString("source", SettingFragment.class.getName());
            analyticsManager.logEvent(params, "cloud_sync_clicked_is_off");
        }
        String log = "User GoogleSignOut from this Screen";

        String finalLog = AppUtils.buildDeveloperLog(currentGDAFunctionCall, log);
        if (FirebaseCrashlytics.getInstance() != null) {
            BundleUtils.logCrashlytics(finalLog, FirebaseCrashlytics.getInstance());
        }

        AppUtils.showSnackbar(activity, btnAboutUs,
                activity.getString(R.string.info_msg_drive_unlinked), 0);
    }

    @Override
    public void onHideProgressBar() {
    }

    public void onPriceChangeConfirmationFailed(String errorCode, PurchaseSource purchaseSource) {

    }

    public void onPriceChangeConfirmationResult(PurchaseSource purchaseSource) {

    }

    @Override
    public void onProductDetailsFailed(com.android.billingclient.api.BillingResult productQueryInfo, String value, PurchaseSource purchaseSource) {
        // Reports product-detail failures the same way as onBillingClientRetryFailed, tagged with
        // this method's name.
        if (value != null && !value.isEmpty()) {
            value += "> onProductDetailsFailed() \n";
            AppUtils.reportBillingStatus(baseActivity, "HOME_SCREEN", value);
        }
    }

    @Override
    public void onProductDetailsResponse(List<com.android.billingclient.api.ProductDetails> list, PurchaseSource purchaseSource, boolean b) {
        // Product details are one step in the billing chain: their arrival triggers the purchases
        // query with the same flag and source, and the list contents are not otherwise used here.
        int productDetailsCount = list.size();
        BillingManager.getInstance().queryPurchases(b, purchaseSource);
    }


    @Override
    public void onPurchaseFlowLaunchingFailed(String errCode, PurchaseSource purchaseSource) {

    }

    @Override
    public void onQueryPurchasesFailed(int billingResultResponseCode, String errorCode, int processFrom, PurchaseSource purchaseSource) {
        // Logs each failed purchase query to Crashlytics, then keeps, sets or clears the stored
        // ad-free state depending on the response code.
        String billingErrorMsg;
        String errorSource = "";
        String methodName = "";
        String description = "";
        // Only restores get a "try again" snackbar; AUTO_SYNC failures stay silent for the user.
        if (purchaseSource == PurchaseSource.RESTORE) {
            showSnackbarMessage(purchase_restore_try_again);
        }
        // processFrom 0 marks a connection or purchase-flow failure, and 1 a queryPurchasesAsync
        // failure; other values leave the three log fields empty.
        switch (processFrom) {
            case 0:
                errorSource = "establishConnection ";
                methodName = "onPurchasesUpdated()";
                description = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;
            case 1:
                errorSource = "queryPurchasesAsync ";
                methodName = "onQueryPurchasesResponse()";
                description = "Error occurred while QueryPurchase failed.";
                break;
            default:
                break;
        }
        billingErrorMsg = AppUtils.buildBillingErrorLog("InAppBilling", errorSource, methodName, description,
                billingResultResponseCode, appNAME, errorCode);
        if (FirebaseCrashlytics.getInstance() != null) {
            ResultHelper.logCrashlytics(billingErrorMsg, FirebaseCrashlytics.getInstance());
        }
        // ITEM_ALREADY_OWNED sets the ad-free flag and debug mode. Any other code except
        // BILLING_UNAVAILABLE leaves the stored state as it is.
        if (billingResultResponseCode != BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            if (billingResultResponseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                AppSettings.getInstance().setAdFreePurchased(true);
                AppSettings.getInstance().setDebugMode(true);
            }
        } else {
            // When billing is unavailable the store cannot be asked, so the purchase saved as JSON
            // is checked offline. If its period has run out or it cannot be read, the ad-free
            // state is cleared.
            if (AppSettings.getInstance().isPurchasedAdFree()) {
                Purchase AD_FREE_Purchase = null;
                String activeProductID = "";
                String jsonString;
                long purchaseTime = 0;
                if (AppSettings.getInstance().getPurchasedDetail() != null
                        && !AppSettings.getInstance().getPurchasedDetail().isEmpty()) {
                    boolean isActivePurchase = true;
                    try {

                        jsonString = AppSettings.getInstance().getPurchasedDetail();
                        // Malformed or unreadable JSON leaves AD_FREE_Purchase null, which later
                        // sends the check to the inactive branch.
                        AD_FREE_Purchase = GsonProvider.getGson().fromJson(jsonString, Purchase.class);
                    } catch (JsonSyntaxException jSE) {
                        jSE.printStackTrace();
                    } catch (Throwable noFounException) {
                        noFounException.printStackTrace();
                    }
                    // jsonString is reused to hold the first non-empty product id of the saved
                    // purchase.
                    jsonString = "";
                    if (AD_FREE_Purchase != null) {
                        int itemCount = ResultHelper.getProductCount(AD_FREE_Purchase);
                        if (itemCount > 0) {
                            List<String> moreItemInPackage = AD_FREE_Purchase.getProducts();
                            for (String packageWithId : moreItemInPackage) {
                                if (packageWithId != null && packageWithId.length() > 0) {
                                    jsonString = packageWithId;
                                    break;
                                }
                            }
                        }
                    }
                    if (AD_FREE_Purchase != null && AD_FREE_Purchase.getPurchaseTime() != 0) {
                        purchaseTime = AD_FREE_Purchase.getPurchaseTime();
                    }
                    // With both a product id and a purchase time, the id picks the period to
                    // check, and an id matched by no branch leaves isActivePurchase true, so the
                    // state is kept. Without either value, the purchase is treated as inactive.
                    if (!jsonString.isEmpty() && purchaseTime != 0) {
                        activeProductID = jsonString;
                        if (ACTIVE_MONTHLY_PURCHASE_ID.equals(activeProductID)) {
                            Long purchaseTimeLong = AD_FREE_Purchase.getPurchaseTime();
                            if (!isSubscriptionActive(ACTIVE_MONTHLY_PURCHASE_ID, purchaseTimeLong)) {
                                isActivePurchase = false;
                            }
                        } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(activeProductID)) {
                            Long purchaseTimeLong = AD_FREE_Purchase.getPurchaseTime();
                            if (!isSubscriptionActive(ACTIVE_SIX_MONTHLY_PURCHASE_ID, purchaseTimeLong)) {
                                isActivePurchase = false;
                            }
                        } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(activeProductID)) {
                            Long purchaseTimeLong = AD_FREE_Purchase.getPurchaseTime();
                            if (!isSubscriptionActive(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID, purchaseTimeLong)) {
                                isActivePurchase = false;
                            }
                        } else if (FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(activeProductID)) {
                            Long purchaseTimeLong = AD_FREE_Purchase.getPurchaseTime();
                            if (!isSubscriptionActive(FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID, purchaseTimeLong)) {
                                isActivePurchase = false;
                            }
                        } else if (ACTIVE_WEEKLY_PURCHASE_ID.equals(activeProductID)) {
                            Long purchaseTimeLong = AD_FREE_Purchase.getPurchaseTime();
                            if (!isSubscriptionActive(ACTIVE_WEEKLY_PURCHASE_ID, purchaseTimeLong)) {
                                isActivePurchase = false;
                            }
                        } else if (isWeeklyInactive(activeProductID)) {
                            if (!isSubscriptionActive(activeProductID, AD_FREE_Purchase.getPurchaseTime())) {
                                isActivePurchase = false;
                            }
                        } else if (isMonthlyInactive(activeProductID)) {
                            if (!isSubscriptionActive(activeProductID, AD_FREE_Purchase.getPurchaseTime())) {
                                isActivePurchase = false;
                            }
                        } else if (isSixMonthInactive(activeProductID)) {
                            if (!isSubscriptionActive(activeProductID, AD_FREE_Purchase.getPurchaseTime())) {
                                isActivePurchase = false;
                            }
                        } else if (isTwelveMonthInactive(activeProductID)) {
                            if (!isSubscriptionActive(activeProductID, AD_FREE_Purchase.getPurchaseTime())) {
                                isActivePurchase = false;
                            }
                        }
                    } else {
                        isActivePurchase = false;
                    }
                    // An expired or unreadable purchase empties the saved detail and clears both
                    // flags; for RESTORE it also shows nothing_to_restore.
                    if (!isActivePurchase) {
                        clearPurchaseState(purchaseSource);
                    }
                } else {
                    // An ad-free flag without any saved detail is cleared as well.
                    clearPurchaseState(purchaseSource);
                }
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(List<Purchase> list, final PurchaseSource purchaseSource) {
        if (!AppUtils.isContextAlive(baseActivity)) {
            return;
        }
        // Posts the list and source to the UI thread as MainThreadRunnable code 9; results that
        // arrive after the activity is gone are dropped.
        baseActivity.runOnUiThread(new MainThreadRunnable
                (this, list, purchaseSource, 9, false));
    }

    @Override
    public void onResume() {

        super.onResume();

        // First resume only: billing is started and product details are queried with the AUTO_SYNC
        // source, which begins the chain that ends in the purchase query.
        if (!isInitPayment) {
            isInitPayment = true;
            BillingManager.getInstance().initBilling(this, baseActivity);
            BillingManager.getInstance().queryProductDetails(false, PurchaseSource.AUTO_SYNC);
        }
        // The notification permission is read on each resume and saved synchronously with commit
        // under "open_notification". Its listener (code 0) was attached in onViewCreated, so
        // setting the switch below fires it when the state changes.
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            new NotificationChecker(activity);
            NotificationChecker notificationReminder = new NotificationChecker(activity);
            isSwitchOpenNotification = NotificationPermissions.areNotificationsEnabled(notificationReminder.notificationManager);
            AppSettings appSettings = AppSettings.getInstance();
            ((SharedPreferences.Editor) appSettings.editor).putBoolean("open_notification", isSwitchOpenNotification);
            ((SharedPreferences.Editor) appSettings.editor).commit();
            if (isSwitchOpenNotification) {
                switchNotification.setChecked(true);
            } else {
                switchNotification.setChecked(false);

            }
        }
        // Re-registers for Drive results in case another screen took the callback while this one
        // was paused.
        DriveManager.getInstance().callback = this;
        // The pro label hides when ad-free is purchased or FeatureFlags unlocks premium; it is
        // recomputed on each resume, so a purchase made on another screen shows on return.
        if (AppSettings.getInstance().isPurchasedAdFree() || FeatureFlags.getInstance().isPremiumUnlocked()) {
            if (proLabel != null) {
                proLabel.setVisibility(View.GONE);
            }

        } else {
            if (proLabel != null) {
                proLabel.setVisibility(View.VISIBLE);
            }
        }

        // The Drive switch follows the signed-in account. Its listener was attached in
        // onViewCreated, so a change here also reaches that listener.
        if (DriveManager.getInstance().loadLastSignedInAccount(activity)) {
            currentGDAFunctionCall = "onResume() > isSignedIn()";
            if (switchGoogleDriveCloud != null)
                switchGoogleDriveCloud.setChecked(true);
        } else {
            if (switchGoogleDriveCloud != null)
                switchGoogleDriveCloud.setChecked(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title and pro icon are set only while the fragment is attached.
        if (activity != null && isAdded()) {
            setToolbarTitle(getString(R.string.setting));
            HideProIcon();
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // getString returns null when the key is missing, which the later IS_COME_FROM check
            // allows for.
            IS_COME_FROM = bundle.getString("come_from");
        }

        // Logged on each view creation, so a view rebuilt from the back stack logs the screen open
        // again.
        AnalyticsManager.getInstance().logEvent(null, "open_setting_screen");

        if (btnPrivacyPolicy != null) {
            btnPrivacyPolicy.setOnClickListener(this);
        }
        if (btnMoreApp != null) {
            btnMoreApp.setOnClickListener(this);
        }
        if (btnFeedBack != null) {
            btnFeedBack.setOnClickListener(this);
        }
        if (btnRateUs != null) {
            btnRateUs.setOnClickListener(this);
        }

        if (btnShare != null) {
            btnShare.setOnClickListener(this);
        }

        if (btnRestorePurchase != null) btnRestorePurchase.setOnClickListener(this);

        if (btnAboutUs != null) btnAboutUs.setOnClickListener(this);

        if (btnPremium != null) btnPremium.setOnClickListener(this);

        if (btnHowToUSe != null) {
            btnHowToUSe.setOnClickListener(this);
        }
        if (btnLanguage != null) {
            btnLanguage.setOnClickListener(this);
        }

        // The notification and Drive switches are not clickable, so taps reach the notification
        // touch listener or the backup row instead of toggling them directly.
        if (switchNotification != null) {
            switchNotification.setClickable(false);
        }
        if (relativeCloudBackup != null) {
            relativeCloudBackup.setOnClickListener(this);
        }
        if (switchGoogleDriveCloud != null) {
            switchGoogleDriveCloud.setClickable(false);
        }
        if (txtCloudBackup != null) {
            txtCloudBackup.setSelected(true);
        }
        // Editor switches are loaded from preferences before their listeners are attached further
        // down, so loading does not run the handlers. Snapping, gridlines and haptic default to
        // on; safe area defaults to off.
        if (switchSnapping != null) {
            boolean isEnabled = ((SharedPreferences) AppSettings.getInstance().preferences).getBoolean("is_canvas_snapping_enable", true);
            switchSnapping.setChecked(isEnabled);
        }
        if (switchGridlines != null) {
            boolean isEnabled = ((SharedPreferences) AppSettings.getInstance().preferences).getBoolean("is_canvas_gridlines_enable", true);
            switchGridlines.setChecked(isEnabled);
        }
        if (switchHaptic != null) {
            boolean isEnabled = ((SharedPreferences) AppSettings.getInstance().preferences).getBoolean("is_haptic_enable", true);
            switchHaptic.setChecked(isEnabled);
        }
        if (switchSafeArea != null) {
            boolean isEnabled = ((SharedPreferences) AppSettings.getInstance().preferences).getBoolean("is_safe_area_enable", false);
            switchSafeArea.setChecked(isEnabled);
        }
        if (btnFacebook != null) {
            btnFacebook.setOnClickListener(this);
        }
        if (btnInstagram != null) {
            btnInstagram.setOnClickListener(this);
        }
        if (btnLinkIn != null) {
            btnLinkIn.setOnClickListener(this);
        }
        if (btnTwitter != null) {
            btnTwitter.setOnClickListener(this);
        }
        if (btnYouTube != null) {
            btnYouTube.setOnClickListener(this);
        }
        if (AppSettings.getInstance().isPurchasedAdFree() || FeatureFlags.getInstance().isPremiumUnlocked()) {
            if (proLabel != null) {
                proLabel.setVisibility(View.GONE);
            }
        } else {
            if (proLabel != null) {
                proLabel.setVisibility(View.VISIBLE);
            }
        }
        // Taps on the notification switch go to TouchListener code 8, and its checked changes go
        // to SwitchChangeListener code 0.
        switchNotification.setOnTouchListener(new TouchListener(this, 8));
        switchNotification.setOnCheckedChangeListener(new SwitchChangeListener(this, 0));

        // As with the editor switches, the Drive switch is set before its listener (code 1) is
        // attached, so this first sync does not reach that listener.
        if (DriveManager.getInstance().loadLastSignedInAccount(activity)) {
            currentGDAFunctionCall = "onViewCreated() > isSignedIn()";
            if (switchGoogleDriveCloud != null)
                switchGoogleDriveCloud.setChecked(true);
        } else {
            if (switchGoogleDriveCloud != null)
                switchGoogleDriveCloud.setChecked(false);
        }
        if (switchGoogleDriveCloud != null) {
            switchGoogleDriveCloud.setOnCheckedChangeListener(new SwitchChangeListener(this, 1));
        }
        if (relativeEditorSnapping != null) {
            relativeEditorSnapping.setOnClickListener(this);
        }
        if (relativeEditorGridlines != null) {
            relativeEditorGridlines.setOnClickListener(this);
        }
        if (relativeHaptic != null) {
            relativeHaptic.setOnClickListener(this);
        }
        if (relativeSafeArea != null) {
            relativeSafeArea.setOnClickListener(this);
        }
        if (txtSnapping != null) {
            txtSnapping.setOnClickListener(this);
        }
        if (txtGridlines != null) {
            txtGridlines.setOnClickListener(this);
        }
        if (txtHaptic != null) {
            txtHaptic.setOnClickListener(this);
        }
        if (txtSafeArea != null) {
            txtSafeArea.setOnClickListener(this);
        }

        if (imgGuideSnapping != null) {
            imgGuideSnapping.setOnClickListener(this);
        }
        if (imgGuideGridLines != null) {
            imgGuideGridLines.setOnClickListener(this);
        }
        if (imgGuideHaptic != null) {
            imgGuideHaptic.setOnClickListener(this);
        }
        if (imgGuideSafeArea != null) {
            imgGuideSafeArea.setOnClickListener(this);
        }

        // Codes 2 to 5 cover snapping, gridlines, haptic and safe area. They are attached last, so
        // the preference values loaded above stay silent.
        if (switchSnapping != null) {
            switchSnapping.setOnCheckedChangeListener(new SwitchChangeListener(this, 2));
        }
        if (switchGridlines != null) {
            switchGridlines.setOnCheckedChangeListener(new SwitchChangeListener(this, 3));
        }
        if (switchHaptic != null) {
            switchHaptic.setOnCheckedChangeListener(new SwitchChangeListener(this, 4));
        }
        if (switchSafeArea != null) {
            switchSafeArea.setOnCheckedChangeListener(new SwitchChangeListener(this, 5));
        }

        // Opened from the new editor, the screen hides the language row and its divider and runs a
        // colour animation from animation_start to white.
        if (IS_COME_FROM != null && IS_COME_FROM.length() > 0 && IS_COME_FROM.equals("new_editor")) {

            if (viewStripLine != null && btnLanguage != null) {
                viewStripLine.setVisibility(View.GONE);
                btnLanguage.setVisibility(View.GONE);
            }

            ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(),
                    getResources().getColor(R.color.animation_start),
                    getResources().getColor(R.color.white));
            // An 800 ms duration with a repeat count of 3 plays four times, about 3200 ms in all;
            // each frame goes to AnimationUpdateListener code 6.
            colorAnim.setDuration(800);
            colorAnim.addUpdateListener(new AnimationUpdateListener(this, 6));
            final int LIMITER = 3;
            colorAnim.setRepeatCount(LIMITER);
            colorAnim.start();
        } else {
            if (viewStripLine != null && btnLanguage != null) {
                viewStripLine.setVisibility(View.VISIBLE);
                btnLanguage.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void showSnackbarMessage(String errorCode) {
        // Shows a long snackbar anchored on the restore row. Nothing is shown after onDestroyView
        // has nulled that row or when the message is null or empty, and any Throwable from
        // Snackbar is printed and swallowed.
        View view = null;
        if (btnRestorePurchase != null) {
            view = btnRestorePurchase;
        }
        if (view == null) {
            return;
        }
        try {
            if (AppUtils.isContextAlive(baseActivity)) {
                if (errorCode != null && !errorCode.isEmpty()) {
                    Snackbar.make(view, errorCode, Snackbar.LENGTH_LONG).show();
                }
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    public final boolean isMonthlyInactive(String value) {
        // Linear search of the retired monthly ids; an empty list or an absent id returns false,
        // and a null value never matches because equals(null) is false.
        boolean isPurchaseInactive = false;
        if (SUBS_INACTIVE_MONTHLY_IDS_LIST != null &&
                !(SUBS_INACTIVE_MONTHLY_IDS_LIST.size() == 0)) {
            for (String inactivePurchaseID : SUBS_INACTIVE_MONTHLY_IDS_LIST) {
                if (inactivePurchaseID.equals(value)) {
                    isPurchaseInactive = true;
                    break;
                }
            }
        }
        return isPurchaseInactive;
    }

    public final boolean isSixMonthInactive(String value) {
        // Same linear search over the retired six-month ids.
        boolean isPurchaseInactive = false;
        if (SUBS_INACTIVE_SIX_MONTHS_IDS_LIST != null &&
                !(SUBS_INACTIVE_SIX_MONTHS_IDS_LIST.size() == 0)) {
            for (String inactivePurchaseID : SUBS_INACTIVE_SIX_MONTHS_IDS_LIST) {
                if (inactivePurchaseID.equals(value)) {
                    isPurchaseInactive = true;
                    break;
                }
            }
        }
        return isPurchaseInactive;
    }

    public final boolean isTwelveMonthInactive(String value) {
        // Same linear search over the retired twelve-month ids.
        boolean isPurchaseInactive = false;
        if (SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST != null &&
                !(SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST.size() == 0)) {
            for (String inactivePurchaseID : SUBS_INACTIVE_TWELVE_MONTHS_IDS_LIST) {
                if (inactivePurchaseID.equals(value)) {
                    isPurchaseInactive = true;
                    break;
                }
            }
        }
        return isPurchaseInactive;
    }

    public final boolean isWeeklyInactive(String value) {
        // Same linear search over the retired weekly ids.
        boolean isPurchaseInactive = false;
        if (SUBS_INACTIVE_WEEKLY_IDS_LIST != null &&
                !(SUBS_INACTIVE_WEEKLY_IDS_LIST.size() == 0)) {
            for (String inactivePurchaseID : SUBS_INACTIVE_WEEKLY_IDS_LIST) {
                if (inactivePurchaseID.equals(value)) {
                    isPurchaseInactive = true;
                    break;
                }
            }
        }
        return isPurchaseInactive;
    }

    // Returns true while the subscription period that started at purchaseTime has not yet elapsed.
    public final Boolean isSubscriptionActive(String activeId, Long purchaseTime) {
        // A zero purchase time or an empty id leaves nothing to measure, so the subscription
        // counts as inactive.
        if (purchaseTime == 0
                || activeId == null || activeId.equals("")) {
            return false;
        }
        Date d = new Date(purchaseTime);
        Date currentDate = new Date();
        // The calendar set to the purchase time, the calendar field, the period amount, this
        // format and the current date all go to PurchaseDateUtil.isPeriodElapsed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Current ids are tested before the retired lists, so an id found in both is measured as
        // the current plan; the twelve-month and free-trial twelve-month ids share the one-year
        // period.
        if (activeId.equals(ACTIVE_MONTHLY_PURCHASE_ID)) {
            return !PurchaseDateUtil.isPeriodElapsed(c, Calendar.MONTH, 1, sdf, currentDate);
        }
        if (activeId.equals(ACTIVE_SIX_MONTHLY_PURCHASE_ID)) {
            return !PurchaseDateUtil.isPeriodElapsed(c, Calendar.MONTH, 6, sdf, currentDate);
        }
        if (activeId.equals(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID) ||
                activeId.equals(FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID)) {
            return !PurchaseDateUtil.isPeriodElapsed(c, Calendar.YEAR, 1, sdf, currentDate);
        }
        // The current weekly plan is computed inline: adding one WEEK_OF_MONTH moves the date
        // seven days, and the plan stays active while that end is not before now. For example,
        // bought at noon on the 1st, it ends at noon on the 8th, so a check at 11:00 on the 8th
        // returns true and one at 13:00 returns false.
        if (activeId.equals(ACTIVE_WEEKLY_PURCHASE_ID)) {
            c.add(Calendar.WEEK_OF_MONTH, 1);
            return !c.getTime().before(currentDate);
        }
        if (isTwelveMonthInactive(activeId)) {
            return !PurchaseDateUtil.isPeriodElapsed(c, Calendar.YEAR, 1, sdf, currentDate);
        }
        if (isMonthlyInactive(activeId)) {
            return !PurchaseDateUtil.isPeriodElapsed(c, Calendar.MONTH, 1, sdf, currentDate);
        }
        if (isSixMonthInactive(activeId)) {
            return !PurchaseDateUtil.isPeriodElapsed(c, Calendar.MONTH, 6, sdf, currentDate);
        }
        if (isWeeklyInactive(activeId)) {
            return !PurchaseDateUtil.isPeriodElapsed(c, Calendar.WEEK_OF_MONTH, 1, sdf, currentDate);
        }
        // An id in none of the lists is treated as inactive.
        return Boolean.FALSE;
    }

    public final void savePurchasedState(Purchase purchase, PurchaseSource purchaseSource) {
        // Marks ad-free, stores the whole purchase as JSON for the offline check in
        // onQueryPurchasesFailed, and sets debug mode. The restore snackbar appears once per call,
        // so a purchase with several matching products shows it more than once.
        AppSettings.getInstance().setAdFreePurchased(true);
        String purchaseDetail = GsonProvider.getGson().toJson(purchase, Purchase.class);
        AppSettings.getInstance().setPurchasedDetail(purchaseDetail);
        AppSettings.getInstance().setDebugMode(true);

        if (purchaseSource == PurchaseSource.RESTORE) {
            showSnackbarMessage(purchase_text_restored_successfully);
        }
    }

    public final void clearPurchaseState(PurchaseSource purchaseSource) {
        // Reverse of savePurchasedState: empties the stored JSON, clears both flags and asks
        // BillingManager to refresh its status; RESTORE callers see nothing_to_restore.
        AppSettings.getInstance().setPurchasedDetail("");
        AppSettings.getInstance().setAdFreePurchased(false);
        AppSettings.getInstance().setDebugMode(false);

        if (purchaseSource == PurchaseSource.RESTORE) {
            showSnackbarMessage(purchase_text_nothing_to_restore);
        }
        BillingManager.getInstance().updatePurchaseStatus();
    }

    public final void openLearnTools(Bundle bundle) {

        // Opens the learn-tools page (code 12) in BaseFragmentActivity, with the given bundle
        // nested under the "bundle" extra.
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 12);
        startActivity(intent);
    }

    public static void setVectorForPreLollipop(TextView view, int drawableRes, Context context, int position) {
        // Sets one compound drawable on a TextView, loaded with the context's theme; positions
        // other than 1 to 4 leave the view untouched.
        if (AppUtils.isContextAlive(context) && view != null) {
            Drawable drawable = context.getResources().getDrawable(drawableRes, context.getTheme());
            // 1 = left, 2 = right, 3 = top, 4 = bottom
            if (position == 1) {
                view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else if (position == 2) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else if (position == 3) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if (position == 4) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            }
        }
    }

    public static void showAlarmPermissionDialog(SettingFragment fragment) {
        // Runs only on API 31 and later, where canScheduleExactAlarms exists. The dialog appears
        // when exact alarms are not allowed, the "is_alarm_permission_dialog_show" flag is still
        // false, and no earlier copy is showing.
        if (Build.VERSION.SDK_INT >= 31) {
            if (AppUtils.isContextAlive(fragment.baseActivity)) {
                AlarmManager alarmManager = (AlarmManager) fragment.baseActivity.getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null && !alarmManager.canScheduleExactAlarms()
                        && !((SharedPreferences) AppSettings.getInstance().preferences).getBoolean("is_alarm_permission_dialog_show", false)) {
                    Dialog currentDialog = fragment.dialog;
                    if ((currentDialog == null || !currentDialog.isShowing())
                            && AppUtils.isContextAlive(fragment.baseActivity) && fragment.isAdded()) {
                        View dialogView = LayoutInflater.from(fragment.baseActivity).inflate(R.layout.dialog_alarm_permission, null);
                        TextView txtYes = dialogView.findViewById(R.id.txtViewRE_Yes);
                        TextView txtNo = dialogView.findViewById(R.id.txtViewRE_No);
                        ImageView imgClose = dialogView.findViewById(R.id.imageViewRE_close);
                        AppCompatCheckBox checkBox = dialogView.findViewById(R.id.checkboxRE);
                        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.baseActivity,
                                android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                        builder.setView(dialogView);
                        fragment.dialog = builder.create();
                        if (fragment.dialog.getWindow() != null) {
                            // ColorDrawable(0) is fully transparent, so the inflated layout
                            // provides the visible background.
                            fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        }
                        if (fragment.dialog != null) {
                            fragment.dialog.setCanceledOnTouchOutside(false);
                        }
                        // The checkbox uses CheckBoxChangeListener code 2, and the buttons use
                        // LanguageClickListener codes 1 for No, 2 for close and 0 for Yes.
                        checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(2));
                        txtNo.setOnClickListener(new LanguageClickListener(fragment, 1));
                        imgClose.setOnClickListener(new LanguageClickListener(fragment, 2));
                        txtYes.setOnClickListener(new LanguageClickListener(fragment, 0));
                        if (fragment.dialog != null) {
                            fragment.dialog.show();
                        }
                    }
                }
            }
        }
    }

    public static void onGridlinesSwitchChanged(SettingFragment fragment) {
        // Writes the gridlines enabled and active flags from the switch. Turning gridlines off
        // also unchecks snapping, which fires snapping's change listener; snapping's off branch
        // does not touch gridlines, so the cascade stops after one step.
        SwitchCompat switchGridlines = fragment.switchGridlines;
        if (switchGridlines != null) {
            if (switchGridlines.isChecked()) {
                AppSettings.getInstance().setCanvasGridlinesEnabled(true);
                AppSettings.getInstance().setCanvasGridlinesActive(true);
            } else {
                AppSettings.getInstance().setCanvasGridlinesEnabled(false);
                AppSettings.getInstance().setCanvasGridlinesActive(false);
                // Snapping depends on gridlines, so it is turned off with them
                if (fragment.switchSnapping != null) {
                    fragment.switchSnapping.setChecked(false);
                }
            }
        }
    }

    public static void onHapticSwitchChanged(SettingFragment fragment) {
        // Stores the haptic switch state; a null switch, as before the view exists, changes
        // nothing.
        SwitchCompat switchHaptic = fragment.switchHaptic;
        if (switchHaptic != null) {
            if (switchHaptic.isChecked()) {
                AppSettings.getInstance().setHapticEnabled(true);
            } else {
                AppSettings.getInstance().setHapticEnabled(false);
            }
        }
    }

    public static void onSafeAreaSwitchChanged(SettingFragment fragment) {
        // Stores the safe-area switch state; a null switch changes nothing.
        SwitchCompat switchSafeArea = fragment.switchSafeArea;
        if (switchSafeArea != null) {
            if (switchSafeArea.isChecked()) {
                AppSettings.getInstance().setSafeAreaEnabled(true);
            } else {
                AppSettings.getInstance().setSafeAreaEnabled(false);
            }
        }
    }

    public static void onSnappingSwitchChanged(SettingFragment fragment) {
        // Turning snapping on also checks gridlines. The gridlines handler's on branch does not
        // touch snapping, so the two handlers never bounce back and forth.
        SwitchCompat switchSnapping = fragment.switchSnapping;
        if (switchSnapping != null) {
            if (switchSnapping.isChecked()) {
                AppSettings.getInstance().setCanvasSnappingEnabled(true);
                AppSettings.getInstance().setCanvasSnappingActive(true);
                // Snapping needs gridlines, so they are turned on with it
                if (fragment.switchGridlines != null) {
                    fragment.switchGridlines.setChecked(true);
                }
            } else {
                AppSettings.getInstance().setCanvasSnappingEnabled(false);
                AppSettings.getInstance().setCanvasSnappingActive(false);
            }
        }
    }

    public static void openNotificationSettings(SettingFragment fragment) {
        // The extras cover both ways Android reads the target app for APP_NOTIFICATION_SETTINGS:
        // "app_package" and "app_uid" on older releases, and android.provider.extra.APP_PACKAGE
        // from Android 8.0. The intent starts only if some activity resolves it, and any failure
        // is printed.
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", fragment.activity.getPackageName());
                intent.putExtra("app_uid", fragment.activity.getApplicationInfo().uid);
                intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.activity.getPackageName());
                if (intent.resolveActivity(fragment.activity.getPackageManager()) != null) {
                    fragment.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void openCloudBackupPurchaseScreen(SettingFragment fragment) {
        // Same purchase entry as the premium row, but tagged "cloud_backup" and given handler code
        // 18.
        AnalyticsBundleFactory.getInstance();
        FragmentActivity fragmentActivity = fragment.getActivity();
        if (AppUtils.isActivityAlive(fragmentActivity) && fragment.isAdded()) {
            Bundle bundle = BundleUtils.twoEntryBundle("come_from", "cloud_backup", "screen_name", "setting_screen");
            PurchaseUtility.getInstance().openPurchaseScreen(fragmentActivity, bundle, new MultiCallbackHandler(18));
        }
    }

    public static void highlightSelectedLanguage(SettingFragment fragment) {
        // Paints the row chosen by SELECT_OPT as selected and never clears other rows, so calling
        // it after resetLanguageSelection leaves exactly one row highlighted. It needs the dialog
        // views built in onClick.
        Activity activity = fragment.activity;
        switch (fragment.SELECT_OPT) {
            case 1:
                fragment.btnHindi.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_hindi.setImageResource(R.drawable.ic_selected_language_hindi);
                fragment.txt_hindi.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            case 2:
                fragment.btnChinese.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_chinese.setImageResource(R.drawable.ic_selected_language_chinese);
                fragment.txt_chinese.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            case 3:
                fragment.btnSpanish.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_spanish.setImageResource(R.drawable.ic_selected_language_spanish);
                fragment.txt_spanish.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            case 4:
                fragment.btnArabic.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_arbic.setImageResource(R.drawable.ic_selected_language_arabic);
                fragment.txt_arabic.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            case 5:
                fragment.btnPortuguese.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_portuguese.setImageResource(R.drawable.ic_selected_language_portuguese);
                fragment.txt_portuguese.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            case 6:
                fragment.btnJapanese.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_japanese.setImageResource(R.drawable.ic_selected_language_japanese);
                fragment.txt_japanese.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            case 7:
                fragment.btnMalaysia.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_malaysia.setImageResource(R.drawable.ic_selected_language_malaysia);
                fragment.txt_malaysia.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            case 8:
                fragment.btnRussian.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_russian.setImageResource(R.drawable.ic_selected_language_russian);
                fragment.txt_russian.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            case 9:
                fragment.btnFrench.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_french.setImageResource(R.drawable.ic_selected_language_french);
                fragment.txt_french.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            case 10:
                fragment.btnGerman.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_german.setImageResource(R.drawable.ic_selected_language_german);
                fragment.txt_german.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            case 11:
                fragment.btnTelugu.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_telugu.setImageResource(R.drawable.ic_selected_language_telugu);
                fragment.txt_telugu.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            case 12:
                fragment.btnEnglish.setBackgroundColor(ResourceUtils.getColor(activity, R.color.color_bg_language));
                fragment.img_english.setImageResource(R.drawable.ic_selected_language_english);
                fragment.txt_English.setTextColor(ResourceUtils.getColor(activity, R.color.white));
                break;
            default:
                break;
        }
    }

    public static void resetLanguageSelection(SettingFragment fragment) {
        // Returns all twelve language rows to the unselected background, icon and text colour.
        Activity activity = fragment.activity;
        fragment.btnEnglish.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_english.setImageResource(R.drawable.ic_language_english);
        fragment.txt_English.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
        fragment.btnHindi.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_hindi.setImageResource(R.drawable.ic_language_hindi);
        fragment.txt_hindi.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
        fragment.btnChinese.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_chinese.setImageResource(R.drawable.ic_language_chinese);
        fragment.txt_chinese.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
        fragment.btnSpanish.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_spanish.setImageResource(R.drawable.ic_langauage_spanish);
        fragment.txt_spanish.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
        fragment.btnArabic.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_arbic.setImageResource(R.drawable.ic_language_arabic);
        fragment.txt_arabic.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
        fragment.btnPortuguese.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_portuguese.setImageResource(R.drawable.ic_language_portuguese);
        fragment.txt_portuguese.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
        fragment.btnJapanese.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_japanese.setImageResource(R.drawable.ic_language_japanese);
        fragment.txt_japanese.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
        fragment.btnMalaysia.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_malaysia.setImageResource(R.drawable.ic_language_malaysia);
        fragment.txt_malaysia.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
        fragment.btnRussian.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_russian.setImageResource(R.drawable.ic_language_russian);
        fragment.txt_russian.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
        fragment.btnFrench.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_french.setImageResource(R.drawable.ic_language_french);
        fragment.txt_french.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
        fragment.btnGerman.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_german.setImageResource(R.drawable.ic_language_german);
        fragment.txt_german.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
        fragment.btnTelugu.setBackground(ResourceUtils.getDrawable(activity, R.drawable.app_gradient_language_selected));
        fragment.img_telugu.setImageResource(R.drawable.ic_language_telugu);
        fragment.txt_telugu.setTextColor(ResourceUtils.getColor(activity, R.color.color_text_language_bg));
    }

    public static void applyLanguage(SettingFragment fragment, String languageTag) {
        // Parses the tag string, which may hold several comma-separated tags, and applies it
        // app-wide through AppCompatDelegate; an empty string gives an empty list, which AppCompat
        // treats as following the system locales.
        LocaleListCompat locales = LocaleListCompat.forLanguageTags(languageTag);
        Objects.requireNonNull(locales);
        AppCompatDelegate.setApplicationLocales(locales);
    }

    public static void showTurnOffBackupDialog(SettingFragment fragment) {
        // Builds a confirmation dialog for turning backup off. When a signed-in account has an
        // e-mail, the message is formatted with it and a bold span is added.
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            String messagePrefix = fragment.activity.getString(R.string.turn_off_backup_msg_1);
            String messageFormat = fragment.activity.getString(R.string.turn_off_backup_msg_2);
            SpannableString message = null;
            if (DriveManager.getInstance().loadLastSignedInAccount(fragment.activity)) {
                GoogleSignInAccount account = DriveManager.getInstance().account;
                if (account != null && account.getAccount() != null) {
                    DriveManager.getInstance().updateAccountInfo(account);
                    GoogleAccountInfo accountInfo = DriveManager.getInstance().accountInfo;
                    accountInfo.toString();
                    if (accountInfo.getAccountEmail() != null && accountInfo.getAccountEmail().length() > 0) {
                        // The account e-mail is shown in bold
                        int start = messagePrefix.length() - 4;
                        int end = accountInfo.getAccountEmail().length() + start;
                        String formatted = String.format(Locale.US, messageFormat, accountInfo.getAccountEmail());
                        message = new SpannableString(formatted);
                        message.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                String title = fragment.getString(R.string.turn_off_backup_title);
                String okText = fragment.getString(R.string.turn_off_btn);
                String cancelText = fragment.getString(R.string.cancel);
                ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
                Bundle arguments = BundleUtils.singleEntryBundle("TITLE", title);
                arguments.putString("MSG", String.valueOf(message));
                arguments.putString("OK", okText);
                arguments.putString("CANCEL", cancelText);
                arguments.putString("NEUTRAL", "");
                confirmDialog.setArguments(arguments);
                // The confirm dialog reports to SettingActionListener. It is created and shown
                // directly through createDialog, with no fragment transaction, and only while the
                // host is alive.
                confirmDialog.listener = new SettingActionListener(fragment);
                if (AppUtils.isContextAlive(fragment.baseActivity) && fragment.isAdded()) {
                    Dialog shownDialog = confirmDialog.createDialog(fragment.baseActivity);
                    if (shownDialog != null) {
                        shownDialog.show();
                    }
                }
            }
        }
    }

    public static void handleQueryPurchases(SettingFragment fragment, List<Purchase> list, PurchaseSource purchaseSource) {
        // Walks the purchases until the first PURCHASED one, whose matching product ids save the
        // purchase state. A PENDING one is remembered for BillingManager. When no PURCHASED entry
        // exists, or the list is null or empty, the stored state is cleared.
        if (list != null && list.size() > 0) {
            boolean isPurchaseFound = false;
            Purchase pendingPurchase = null;
            boolean hasPendingPurchase = false;
            for (int i = 0; i < list.size(); i++) {
                Purchase purchase = list.get(i);
                if (purchase != null) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (ResultHelper.getProductCount(purchase) > 0) {
                            List<String> products = purchase.getProducts();
                            for (String productId : products) {
                                if (productId != null && !productId.isEmpty()) {
                                    // The ad-free id saves the state and moves to the next
                                    // product; subscription ids, current or retired, save it as
                                    // well, and any other id on the order is skipped.
                                    if (fragment.ACTIVE_PURCHASE_ID_AD_FREE.equals(productId)) {
                                        fragment.savePurchasedState(purchase, purchaseSource);
                                        continue;
                                    }
                                    if (fragment.ACTIVE_WEEKLY_PURCHASE_ID.equals(productId)
                                            || fragment.ACTIVE_MONTHLY_PURCHASE_ID.equals(productId)
                                            || fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(productId)
                                            || fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(productId)
                                            || fragment.FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(productId)
                                            || fragment.isWeeklyInactive(productId) || fragment.isMonthlyInactive(productId)
                                            || fragment.isSixMonthInactive(productId) || fragment.isTwelveMonthInactive(productId)) {
                                        fragment.savePurchasedState(purchase, purchaseSource);
                                    }
                                }
                            }
                        }
                        // This is set even when no product id matched, so a purchased order with
                        // unknown ids still ends the loop and keeps the stored state from being
                        // cleared.
                        isPurchaseFound = true;
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        pendingPurchase = purchase;
                        hasPendingPurchase = true;
                    }
                }
                // The loop stops at the first PURCHASED entry, so a PENDING entry after it is
                // never seen, and only the last PENDING entry before it is handed on.
                if (isPurchaseFound) {
                    break;
                }
            }
            // The status is refreshed before a pending purchase is handled and before any clear.
            BillingManager.getInstance().updatePurchaseStatus();
            if (hasPendingPurchase && pendingPurchase != null) {
                BillingManager.getInstance().handlePendingPurchase(pendingPurchase);
            }
            if (!isPurchaseFound) {
                fragment.clearPurchaseState(purchaseSource);
            }
            return;
        }
        fragment.clearPurchaseState(purchaseSource);
    }

    public static String getLanguage(SettingFragment fragment) {
        // These static accessors let code outside the class read or set private fields directly,
        // with no checks.
        return fragment.Language;
    }

    public static Activity getHostActivity(SettingFragment fragment) {
        return fragment.activity;
    }

    public static LinearLayout getBtnAboutUs(SettingFragment fragment) {
        return fragment.btnAboutUs;
    }

    public static AlertDialog getDialog(SettingFragment fragment) {
        return fragment.dialog;
    }

    public static SwitchCompat getSwitchGoogleDriveCloud(SettingFragment fragment) {
        return fragment.switchGoogleDriveCloud;
    }

    public static MaterialTextView getTxtEditorSetting(SettingFragment fragment) {
        return fragment.txtEditorSetting;
    }

    public static void setLanguage(SettingFragment fragment, String language) {
        // Only changes the stored tag; applyLanguage is what changes the app locale.
        fragment.Language = language;
    }

    public static void setSelectOpt(SettingFragment fragment, int selectOpt) {
        // The value set here is what highlightSelectedLanguage reads to choose the row.
        fragment.SELECT_OPT = selectOpt;
    }

    public static void setCurrentGDAFunctionCall(SettingFragment fragment, String currentGDAFunctionCall) {
        // Sets the step label that later Drive logs include.
        fragment.currentGDAFunctionCall = currentGDAFunctionCall;
    }

}
