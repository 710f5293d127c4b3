package com.ui.fragment.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.SplashActivity;
import com.ui.fragment.intro.activity.IntroActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.BillingStore;
import stubs.ContentServer;
import unnamed.BillingManager;
import unnamed.PurchaseFreeTrialFragment;

/**
 * Onboarding, from the launcher with the billing stand-in as the store: a first run's Get Started shows
 * the pre-trial pages, then the trial offer with the store's prices, then home.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTrialTest {

    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start().pointApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void getStartedShowsThePreTrialPagesThenTheTrialOfferThenHome() {
        IntroActivity intro = (IntroActivity) launchWithStore();
        intro.findViewById(R.id.btnGetStart).performClick();

        ShadowActivity.IntentForResult firstPageStart = shadowOf(intro).getNextStartedActivityForResult();
        Activity firstPage = Robolectric.buildActivity(BaseFragmentActivity.class, firstPageStart.intent).setup().get();
        firstPage.findViewById(R.id.cardPreTrialV1CTA).performClick();
        Activity secondPage = Robolectric.buildActivity(BaseFragmentActivity.class, shadowOf(firstPage).getNextStartedActivity()).setup().get();
        secondPage.findViewById(R.id.cardPreTrialV1CTA).performClick();
        assertTrue(firstPage.isFinishing() && secondPage.isFinishing());
        // Back on the intro, which gets the first page's result (the host keys results by intent,
        // and both pages' intents match, so it is handed over by its request code).
        shadowOf(intro).callOnActivityResult(firstPageStart.requestCode, Activity.RESULT_CANCELED, null);

        PurchaseFreeTrialFragment offer = shownOffer(intro);
        waitFor(() -> text(offer, R.id.txtPerYearPrice).equals("then $19.99 / year"));
        assertEquals("3 days free", text(offer, R.id.txtTwelveMonthHeader));
        assertEquals("$1.99 / week", text(offer, R.id.txtWeeklyPlanPrice));
        offer.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(NEWBusinessCardMainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /** Installs the billing stand-in and launches the app; returns the activity the splash opens, once the store has answered. */
    public static Activity launchWithStore() {
        // Vsync only as the clock moves, so the paywall's endless pulse lets the looper go idle.
        ShadowChoreographer.setPaused(true);
        BillingStore.install(RuntimeEnvironment.getApplication());
        return launch();
    }

    /** Launches the app from its launcher activity; returns the activity the splash opens. */
    public static Activity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        try {
            Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            waitFor(() -> BillingManager.getInstance().isFreeTrialEnabled());
            return opened;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static PurchaseFreeTrialFragment shownOffer(androidx.fragment.app.FragmentActivity host) {
        PurchaseFreeTrialFragment[] offer = new PurchaseFreeTrialFragment[1];
        waitFor(() -> (offer[0] = (PurchaseFreeTrialFragment) host.getSupportFragmentManager()
                .findFragmentByTag(PurchaseFreeTrialFragment.class.getName())) != null && offer[0].getView() != null);
        return offer[0];
    }

    public static String text(PurchaseFreeTrialFragment sheet, int id) {
        return ((TextView) sheet.getView().findViewById(id)).getText().toString();
    }

    /** Lets the main looper run until {@code done}, as the store's answers come from its threads. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("no answer from the billing store", done.getAsBoolean());
    }
}
