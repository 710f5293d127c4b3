/*
 * Checks that the Print action in a saved design's menu hands its page image to Android's print
 * service. PrintManager is shadowed by RecordingPrintManager for the whole class. The test
 * launches past the splash and stores a design whose sample_image is a file URI to a 300 x 200
 * PNG. It then opens My designs, taps Print in row 1's sheet, and reads the job name and
 * attributes the shadow recorded. Those values live in static fields, so they hold whatever the
 * last print call set.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubs.ContentServer;
import unnamed.ReEditCardDao;

/** Printing, from the launcher: my designs, a design's menu, Print hands its page image to the print service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintDesignTest.RecordingPrintManager.class)
public class PrintDesignTest {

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
    public void printHandsTheDesignImageToThePrintService() throws Exception {
        // launch runs twice, and only the second intent builds the home.
        launch();
        Intent homeIntent = launch();
        // A saved design whose page image is a landscape picture made here.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "landscape.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // 300 x 200 is wider than it is tall, and the assertions below expect landscape media.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new ReEditCardDao(RuntimeEnvironment.getApplication())
                .insertJson("{\"json_list\":[{\"sample_image\":\"file://" + image.getAbsolutePath() + "\"}]}");
        Activity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, homeIntent).setup().get();
        home.findViewById(R.id.home_my_design).performClick();
        // Idles 5 s so the My designs list can load from the store and lay out its rows.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        RecyclerView designs = home.findViewById(R.id.listAllImgByCat);
        // Row 0 is the "create" card; row 1 the saved design.
        designs.getChildAt(1).findViewById(R.id.btnMenu).performClick();
        // Print is taken from the latest dialog, which is the row's menu sheet opened just before.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPrint).performClick();

        // The job name is the app name, " - ", and the image's file name.
        assertEquals(home.getString(R.string.app_name) + " - landscape.png", RecordingPrintManager.jobName);
        assertEquals(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE, RecordingPrintManager.attributes.getMediaSize());
        assertEquals(PrintAttributes.COLOR_MODE_COLOR, RecordingPrintManager.attributes.getColorMode());
    }

    /**
     * Advances the looper by exactly SPLASH_DELAY_MS and returns the intent the splash started, or
     * null if none was started.
     */
    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The host's print service: records the job it is handed. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static fields, so the test reads them without holding the shadow instance.
         */
        static String jobName;
        static PrintAttributes attributes;

        /**
         * Replaces PrintManager.print. It stores the job name and attributes and returns null, so
         * no print job is created and the adapter is never called.
         */
        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes printAttributes) {
            jobName = printJobName;
            attributes = printAttributes;
            return null;
        }
    }
}
