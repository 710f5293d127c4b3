/*
 * Shows a reminder screen with a bell that scales in, a title with one word highlighted, and a
 * call-to-action card whose visibility comes from remote config. transitionHandler is the shared
 * timer: onViewCreated posts a DeferredTask of kind 26 to run after 3000 ms. onResume posts one
 * only when no handler is present, and onPause, onClick, onDestroyView, onDetach and onDestroy
 * cancel it and clear it. Closing the screen sets RESULT_OK on the host activity and finishes it
 * without an exit animation.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.rollerbannermaker.R;

public class PreTrialV1SecondFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tag used for the log line in onStop.
     */
    public static String TAG = "W10";

    private View view;
    private TextView txtTitle;
    private ImageView imgPreFreeTrialbell;
    private CardView cardPreTrialV1CTA;
    private Handler transitionHandler;

    /**
     * Set in onAttach and cleared in onDetach and onDestroy. The closing paths check it with
     * AppUtils before they touch the activity.
     */
    private Activity baseActivity;

    /**
     * Static entry point that closes the screen only while the host activity is still alive.
     */
    public static void dismissIfAttached(PreTrialV1SecondFragment fragment) {
        if (AppUtils.isContextAlive(fragment.baseActivity)) {
            fragment.onBackPress();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.baseActivity = activity;
    }

    public void onBackPress() {
        if (AppUtils.isContextAlive(baseActivity)) {
            // The result is set before finish so the calling screen receives RESULT_OK.
            baseActivity.setResult(Activity.RESULT_OK);
            baseActivity.finish();

            // From API 34 the close transition goes through ActivityTransitionHelper. Before that,
            // overridePendingTransition(0, 0) turns off the exit animation.
            if (Build.VERSION.SDK_INT >= 34) {
                ActivityTransitionHelper.overrideCloseTransition(baseActivity);
            } else {
                baseActivity.overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isActivityAlive(baseActivity) && isAdded()) {
            if (cardPreTrialV1CTA.getId() == v.getId()) {
                // The pending timer is cancelled before closing so the deferred task cannot fire
                // again against the finishing activity.
                if (transitionHandler != null) {
                    transitionHandler.removeCallbacksAndMessages(null);
                    transitionHandler = null;
                }
                onBackPress();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the open event each time the fragment is created. A recreated fragment logs it
        // again.
        AnalyticsManager.getInstance().logEvent(null, "pretrial_reminder_screen_open");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Tablets get a separate layout. Both layouts must provide the three ids looked up below.
        if (AppUtils.isTablet(baseActivity)){
            view = inflater.inflate(R.layout.fragment_pre_trial_v1_second_tab, container, false);
        }else {
            view = inflater.inflate(R.layout.fragment_pre_trial_v1_second, container, false);
        }
        txtTitle = view.findViewById(R.id.txtTitle);
        imgPreFreeTrialbell = view.findViewById(R.id.imgPreFreeTrialbell);
        cardPreTrialV1CTA = view.findViewById(R.id.cardPreTrialV1CTA);

        // Animates the bell to scale 1 over 600 ms. The overshoot interpolator carries it briefly
        // past that size before it settles.
        imgPreFreeTrialbell.animate().scaleX(1f).scaleY(1f).setDuration(600).setInterpolator(new OvershootInterpolator()).start();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (transitionHandler != null) {
            transitionHandler.removeCallbacksAndMessages(null);
            transitionHandler = null;
        }
        transitionHandler = null;
        baseActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the listeners and drops the view references so nothing keeps the destroyed view
        // hierarchy alive.
        if (view != null) {
            view.setOnTouchListener(null);
            view.setOnClickListener(null);
        }

        if (imgPreFreeTrialbell != null) {
            imgPreFreeTrialbell.clearAnimation();
            imgPreFreeTrialbell.setOnClickListener(null);
        }
        if (txtTitle != null) {
            txtTitle.setOnClickListener(null);
        }

        view = null;
        imgPreFreeTrialbell = null;
        txtTitle = null;
        if (transitionHandler != null) {
            transitionHandler.removeCallbacksAndMessages(null);
            transitionHandler = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (transitionHandler != null) {
            transitionHandler.removeCallbacksAndMessages(null);
            transitionHandler = null;
        }
        transitionHandler = null;
        baseActivity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing cancels the timer. The next onResume starts a fresh 3000 ms delay rather than
        // resuming the old one.
        if (transitionHandler != null) {
            transitionHandler.removeCallbacksAndMessages(null);
            transitionHandler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();

        // When onResume follows onViewCreated, the handler already exists, so no second task is
        // posted. A new one is posted only after onPause has cleared it.
        if (transitionHandler == null) {
            transitionHandler = new Handler(Looper.getMainLooper());
            transitionHandler.postDelayed(new DeferredTask(this, 26), 3000); // 3000 ms delay
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any failure while styling the system bars is printed and ignored, so onStart always
        // completes.
        try {
            if (AppUtils.isContextAlive(baseActivity)) {
                Window window = baseActivity.getWindow();

                if (window != null) {
                    if (window.getDecorView() != null) {
                        View decorView = window.getDecorView();
                        // WindowCompat picks the controller for the API level: the window's own
                        // insets controller from API 30, the legacy wrapper before.
                        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);

                        // On tablets the status and navigation bar icons are light, for a dark
                        // background. On phones they are dark, for a light background.
                        if (AppUtils.isTablet(baseActivity)){
                            controller.setAppearanceLightStatusBars(false);
                            controller.setAppearanceLightNavigationBars(false);
                        }else {
                            controller.setAppearanceLightStatusBars(true);
                            controller.setAppearanceLightNavigationBars(true);
                        }

                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: ");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RemoteConfig config = RemoteConfigManager.getInstance().getConfig();

        if (view != null) {
            // The root view gets a TouchListener of kind 7.
            view.setOnTouchListener(new TouchListener(this, 7));
        }

        if (cardPreTrialV1CTA != null) {

            // The card is shown and made clickable only when showCta equals "1", ignoring case. A
            // null config, null settings, a null value or any other value hides it and attaches no
            // listener.
            if (config == null || config.getTrialSettings() == null || config.getTrialSettings().getShowCta() == null
                    || (!config.getTrialSettings().getShowCta().equalsIgnoreCase("1"))) {
                cardPreTrialV1CTA.setVisibility(View.GONE);
            } else {
                cardPreTrialV1CTA.setVisibility(View.VISIBLE);
                cardPreTrialV1CTA.setOnClickListener(this);
            }
        }

        // The Google title variant is used only when showGoogleTitle equals "1". Both variants
        // highlight the same word, in yellow on white text.
        if (config == null || config.getTrialSettings() == null || config.getTrialSettings().getShowGoogleTitle() == null
                || !config.getTrialSettings().getShowGoogleTitle().equalsIgnoreCase("1")) {
            txtTitle.setText(AppUtils.buildHighlightedText(
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#FFD02E"),
                    getString(R.string.str_pre_trial_v1_second_title),
                    getString(R.string.str_pre_trial_v1_second_title_highlighted_word)
            ));
        } else {
            txtTitle.setText(AppUtils.buildHighlightedText(
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#FFD02E"),
                    getString(R.string.str_pre_trial_v1_second_title_google),
                    getString(R.string.str_pre_trial_v1_second_title_highlighted_word)
            ));
        }

        // Start a timer to trigger callback after 3 seconds
        transitionHandler = new Handler(Looper.getMainLooper());
        // onResume runs after this and finds the handler set, so this post is the one that fires
        // on first display.
        transitionHandler.postDelayed(new DeferredTask(this, 26), 3000); // 3000 ms delay
    }
}
