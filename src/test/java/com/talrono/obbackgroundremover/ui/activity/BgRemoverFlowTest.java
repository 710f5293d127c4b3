/*
 * Runs the background remover under Robolectric, with local content and removal servers started
 * once for the class. Both tests open it from the home screen's create tab and answer the picker
 * it starts. One test sends a drawn picture through removal, Next and the full-screen preview to
 * the share screen and checks the saved cut-out; the other cancels the picker.
 */
package com.talrono.obbackgroundremover.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rollerbannermaker.R;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.FullScreenBgRemovalActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubs.BgRemoverServer;
import stubs.ContentServer;

/**
 * The background remover from the home: create-your-own's "try now" opens the background remover, a picture
 * picked from the gallery is compressed, sent to the removal service and its cut-out shown; Next
 * and the full-screen preview hand it to the share screen. Cancelling the picker closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BgRemoverFlowTest {

    private static ContentServer contentServer;
    private static BgRemoverServer removalServer;

    @BeforeClass
    public static void startServers() throws Exception {
        // The results of pointApp are kept so that stopServers can stop both servers after the
        // last test.
        contentServer = ContentServer.start().pointApp();
        removalServer = BgRemoverServer.start().pointApp();
    }

    @AfterClass
    public static void stopServers() {
        contentServer.stop();
        removalServer.stop();
    }

    @Test
    public void aPickedPictureComesBackWithItsBackgroundRemoved() throws Exception {
        ObBgRemoverMainActivity remover = openRemoverFromHome();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        // A 120x80 white image with a red 40x40 square from (40,20) to (80,60); the asserts expect
        // the white at (2,2) to be removed and the square's centre (60,40) to be kept.
        BufferedImage drawn = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = drawn.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 80);
        g.setColor(Color.RED);
        g.fillRect(40, 20, 40, 40);
        g.dispose();
        ImageIO.write(drawn, "png", picture);

        // The remover starts its picker for result when it opens, and answering that intent with
        // the file URI acts as a gallery pick.
        Intent chooser = shadowOf(remover).getNextStartedActivityForResult().intent;
        shadowOf(remover).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The result is handled asynchronously, so Next is polled for while the main looper runs.
        waitFor(() -> remover.nextButton.getVisibility() == View.VISIBLE);

        remover.nextButton.performClick();
        Intent preview = shadowOf(remover).getNextStartedActivityForResult().intent;
        FullScreenBgRemovalActivity fullScreen = Robolectric.buildActivity(FullScreenBgRemovalActivity.class, preview).setup().get();
        fullScreen.findViewById(R.id.btnBgRemovalNext).performClick();
        // Robolectric does not route one activity's result to another, so the preview's code and
        // data are passed back by hand.
        shadowOf(remover).receiveResult(preview, shadowOf(fullScreen).getResultCode(), shadowOf(fullScreen).getResultIntent());

        Intent share = shadowOf(remover).getNextStartedActivity();
        assertEquals(BgRemoveShareImgActivity.class.getName(), share.getComponent().getClassName());
        BufferedImage cutOut = ImageIO.read(new File(share.getStringExtra("img_path")));
        assertNotNull(cutOut);
        assertEquals(120, cutOut.getWidth());
        // getRGB gives ARGB, so >>> 24 leaves the alpha, and 0 means fully transparent.
        assertEquals(0, cutOut.getRGB(2, 2) >>> 24);
        assertEquals(0xFFFF0000, cutOut.getRGB(60, 40));
        // Handing the image off to the share screen also finishes the remover.
        assertTrue(remover.isFinishing());
    }

    @Test
    public void cancellingThePickerClosesTheRemover() {
        ObBgRemoverMainActivity remover = openRemoverFromHome();
        Intent chooser = shadowOf(remover).getNextStartedActivityForResult().intent;
        shadowOf(remover).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertTrue(remover.isFinishing());
    }

    private static ObBgRemoverMainActivity openRemoverFromHome() {
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        home.bottomNavigationView.setSelectedItemId(R.id.home_create);
        // Idling the main looper lets the create tab's page attach before layTryNow is looked up.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.layTryNow).performClick();
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ObBgRemoverMainActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ObBgRemoverMainActivity.class, opened).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 checks 50 ms apart, about 10 seconds, idling the main looper between them; the
        // last assert fails if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
