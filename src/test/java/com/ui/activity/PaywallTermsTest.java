/*
 * Walks from the splash screen through the home's settings to the Go Pro paywall. It checks that
 * tapping the terms-of-use link starts a Custom Tabs VIEW intent for the terms string, with a
 * session extra and the page title shown. Nothing is started for real: each screen is built by
 * hand from the intent the previous one recorded, with the main looper idled in between.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.browser.customtabs.CustomTabsIntent;

import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.ContentServer;

/** Go Pro, from the launcher: settings, Go Pro, then the paywall's terms link opens in a custom tab. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTermsTest {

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
    public void theTermsLinkOpensInACustomTab() {
        // launch runs twice, and only the intent from the second splash builds the home.
        launch();
        Activity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, launch()).setup().get();
        home.findViewById(R.id.home_setting).performClick();
        home.findViewById(R.id.btnPremium).performClick();
        // Idles 5 s so that the Go Pro tap has started its screen before it is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The paywall is a BaseFragmentActivity built from the intent the home recorded, then
        // idled so its content loads.
        Activity paywall = Robolectric.buildActivity(BaseFragmentActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        paywall.findViewById(R.id.txtViewTermsOfUseLink).performClick();

        Intent tab = shadowOf(paywall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(paywall.getString(R.string.terms_of_use_link), tab.getDataString());
        // CustomTabsIntent always puts EXTRA_SESSION, so its presence distinguishes a custom tab
        // from a plain browser VIEW intent.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE, tab.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1));
    }

    /**
     * Builds the splash and advances the looper by exactly SPLASH_DELAY_MS so its delayed start of
     * the next screen fires. Returns the recorded intent, or null if nothing was started in that
     * time.
     */
    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }
}
