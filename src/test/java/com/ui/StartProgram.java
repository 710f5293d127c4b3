package com.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubs.BgRemoverServer;
import stubs.BillingStore;
import stubs.ContentServer;

/**
 * The README's start command: launches the manifest's launcher activity under Robolectric, lets
 * the app route itself against the content server stand-in (stubs/content-server) and the billing stand-in (stubs/billing) (following each activity it starts), and prints the resumed activity and
 * the texts on its screen. Not part of the test run (surefire excludes it unless named).
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the sandbox creates the Application, which reads the server settings.
        ContentServer.start().pointApp();
        BgRemoverServer.start().pointApp();
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        BillingStore.install(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            System.out.println("No launcher activity in the manifest.");
            return;
        }
        Intent next = launch.setClassName(app, found.get(0).activityInfo.name);
        Activity resumed = null;
        for (int hops = 0; next != null && next.getComponent() != null && hops < 5; hops++) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                resumed = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(resumed).getNextStartedActivity();
            }
        }
        System.out.println("Resumed activity: " + resumed.getClass().getName());
        print(resumed.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
