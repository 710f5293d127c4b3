/*
 * Shows a pre-trial screen that arms a 4000 ms main-looper callback from onViewCreated and opens
 * signup when the remotely enabled CTA card is tapped. transitionHandler holds the timer state:
 * non-null means a callback may be pending. onPause, onDestroyView, onDestroy and onDetach cancel
 * the timer, and onResume arms a fresh one only when none is pending. Opening signup starts
 * BaseFragmentActivity and finishes the host activity, but only while that activity is alive and
 * the fragment is added.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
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
import com.ui.activity.BaseFragmentActivity;

public class PreTrialFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "V10";
    private Activity baseActivity;
    private CardView cardPreTrialV1CTA;
    private ImageView imgPreFreeTrial;
    /**
     * A new Handler is created for each timer, so clearing it removes only this fragment's posts.
     */
    private Handler transitionHandler;
    private TextView txtTitle;
    private View view;

    /**
     * Static entry point that opens signup only while the stored activity is alive;
     * openSignupActivity checks this again, together with isAdded.
     */
    public static void openSignupIfAttached(PreTrialFragment fragment) {
        if (AppUtils.isContextAlive(fragment.baseActivity)) {
            fragment.openSignupActivity();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.baseActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ignores the click unless the activity is alive, the fragment is added and the clicked
        // view has the CTA card's id.
        if (AppUtils.isActivityAlive(this.baseActivity) && isAdded() && this.cardPreTrialV1CTA.getId() == view.getId()) {
            // The timer is cancelled first so the pending 4-second callback cannot also run once
            // navigation starts.
            cancelTransitionTimer();
            openSignupActivity();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnalyticsManager.getInstance().logEvent(null, "pretrial_free_screen_open");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Tablets get the _tab layout. Both layouts must contain imgPreFreeTrial, because it is
        // animated right after lookup.
        if (AppUtils.isTablet(this.baseActivity)) {
            this.view = layoutInflater.inflate(R.layout.fragment_pre_trial_v1_first_tab, viewGroup, false);
        } else {
            this.view = layoutInflater.inflate(R.layout.fragment_pre_trial_v1_first, viewGroup, false);
        }
        this.txtTitle = (TextView) this.view.findViewById(R.id.txtTitle);
        this.imgPreFreeTrial = (ImageView) this.view.findViewById(R.id.imgPreFreeTrial);
        this.cardPreTrialV1CTA = (CardView) this.view.findViewById(R.id.cardPreTrialV1CTA);
        this.imgPreFreeTrial.animate().scaleX(1.0f).scaleY(1.0f).setDuration(600).setInterpolator(new OvershootInterpolator()).start();
        return this.view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTransitionTimer();
        this.transitionHandler = null;
        this.baseActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = this.view;
        if (view != null) {
            view.setOnTouchListener(null);
            this.view = null;
        }
        View view2 = this.imgPreFreeTrial;
        if (view2 != null) {
            view2.clearAnimation();
            this.imgPreFreeTrial.setOnClickListener(null);
            this.imgPreFreeTrial = null;
        }
        View view3 = this.txtTitle;
        if (view3 != null) {
            view3.setOnClickListener(null);
            this.txtTitle = null;
        }
        cancelTransitionTimer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cancelTransitionTimer();
        this.transitionHandler = null;
        this.baseActivity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelTransitionTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();
        // Arms a timer only when none is pending. Example: onViewCreated posts one, so the first
        // onResume skips this; onPause cancels and nulls it, so the next onResume posts a fresh
        // full 4000 ms delay.
        if (this.transitionHandler == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            this.transitionHandler = handler;
            handler.postDelayed(new DelayedRunnable(this, 25), 4000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (AppUtils.isContextAlive(this.baseActivity) && this.baseActivity.getWindow() != null && this.baseActivity.getWindow().getDecorView() != null) {
                Window window = this.baseActivity.getWindow();
                View decorView = window.getDecorView();
                // WindowCompat picks the controller for the API level: the window's own insets
                // controller from API 30, the legacy one before.
                WindowInsetsControllerCompat windowInsetsControllerCompat2 = WindowCompat.getInsetsController(window, decorView);
                // Passing false asks for light bar icons on tablets; phones pass true, which asks
                // for dark icons on light bars.
                if (AppUtils.isTablet(this.baseActivity)) {
                    windowInsetsControllerCompat2.setAppearanceLightStatusBars(false);
                    windowInsetsControllerCompat2.setAppearanceLightNavigationBars(false);
                } else {
                    windowInsetsControllerCompat2.setAppearanceLightStatusBars(true);
                    windowInsetsControllerCompat2.setAppearanceLightNavigationBars(true);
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
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (view != null) {
            view.setOnTouchListener(new TouchListener(this, 6));
        }
        if (this.cardPreTrialV1CTA != null) {
            RemoteConfig config = RemoteConfigManager.getInstance().getConfig();
            // The CTA shows only when the config, its free-trial block and ctaEnabled are all
            // present and ctaEnabled equals "1" ignoring case. Null or "0" hides it with GONE (8),
            // while "1" shows it with VISIBLE (0) and makes this fragment its click listener.
            if (config == null || config.getFreeTrial() == null || config.getFreeTrial().getCtaEnabled() == null || !config.getFreeTrial().getCtaEnabled().equalsIgnoreCase("1")) {
                this.cardPreTrialV1CTA.setVisibility(8);
            } else {
                this.cardPreTrialV1CTA.setVisibility(0);
                this.cardPreTrialV1CTA.setOnClickListener(this);
            }
        }
        TextView textView = this.txtTitle;
        if (textView != null) {
            textView.setText(AppUtils.buildHighlightedText(Color.parseColor("#FFFFFF"), Color.parseColor("#FFD02E"), getString(R.string.str_pre_trial_v1_first_title), getString(R.string.str_pre_trial_v1_first_title_highlighted_word)));
        }
        // Arms the 4000 ms transition timer; the onResume that follows finds it set and posts no
        // second one.
        Handler handler = new Handler(Looper.getMainLooper());
        this.transitionHandler = handler;
        handler.postDelayed(new DelayedRunnable(this, 25), 4000);
    }

    public final void cancelTransitionTimer() {
        Handler handler = this.transitionHandler;
        if (handler != null) {
            // A null token removes every callback and message on this handler, and nulling the
            // field lets onResume arm a new timer.
            handler.removeCallbacksAndMessages(null);
            this.transitionHandler = null;
        }
    }

    public final void openSignupActivity() {
        if (AppUtils.isContextAlive(this.baseActivity) && isAdded()) {
            // Launches BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set to 25, plus extras from
            // a bundle built with come_from and intro.
            Bundle createBundle = BundleUtils.createBundle("come_from", "intro");
            Intent intent = new Intent(this.baseActivity, (Class<?>) BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 25);
            intent.putExtras(createBundle);
            startActivity(intent);
            // Finishing the host activity means going back from signup does not return to this
            // screen.
            this.baseActivity.finish();
        }
    }
}
