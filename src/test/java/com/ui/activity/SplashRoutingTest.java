/*
 * Checks where the splash routes and that the application points its endpoints at the local
 * content server started for the class. The launch helper builds the splash, advances the clock by
 * its delay and returns the class name of the activity it started.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.ui.fragment.intro.activity.IntroActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.ContentServer;
import unnamed.ApiEndpoints;

/**
 * The start, from the launcher: the first run routes to the intro, a later run to the home screen; the
 * Application points the content server's endpoints at the server that server_config names.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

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
    public void firstRunOpensTheIntroAndLaterRunsTheHome() {
        // Order matters: the first launch in a test is a first run and opens the intro, and the
        // second launch after it opens home.
        assertEquals(IntroActivity.class.getName(), launch());
        assertEquals(NEWBusinessCardMainActivity.class.getName(), launch());
    }

    @Test
    public void theApplicationPointsTheEndpointsAtTheConfiguredServer() {
        // Getting the application makes sure it is created, which sets the endpoints checked
        // below.
        RuntimeEnvironment.getApplication();
        // Each endpoint is the server's base address followed by the call's name.
        assertEquals(server.url() + "doLoginForGuest", ApiEndpoints.doLoginForGuestUrl);
        assertEquals(server.url() + "searchCardsBySubCategoryId", ApiEndpoints.searchCardsBySubCategoryIdUrl);
    }

    private static String launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
