/*
 * Drives the eraser end to end with native graphics. A solid blue PNG is fed to the editor's
 * add-image pick, and the eraser is built from the intent the editor then starts. A short stroke
 * is dispatched through its canvas, then undo, redo and save are clicked. The saved file is read
 * back with ImageIO, and the eraser's result is delivered to the editor, whose sticker must now
 * point at that file.
 */
package com.ui.activity;

import static com.ui.activity.EditorJobsTest.idle;
import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.page;
import static com.ui.activity.EditorJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rollerbannermaker.R;
import com.ui.eraser.EraserActivity;
import com.ui.view.sticker.StickerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import stubs.ContentServer;
import unnamed.Sticker;

/**
 * The eraser from the editor: the eraser opens on the selected picture; a stroke erases its pixels,
 * undo and redo move it with their count badges, and save hands the erased picture back to the
 * design in place of the original.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserJobTest {

    /**
     * Started once before the first test and stopped after the last, so it serves the app for
     * every test in the class.
     */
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
    public void theEraserErasesAndHandsThePictureBack() throws Exception {
        EditActivity editor = openTemplateFromHome();
        tap(editor, R.id.btnAddImage);
        // The add-image button starts an activity for result; its intent is kept so the canned
        // reply below is matched to that request.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        File picture = new File(editor.getCacheDir(), "photo.png");
        // A uniform opaque blue fill makes every untouched pixel predictable, so the corner check
        // later can expect exactly 0xFF0000FF.
        Bitmap blue = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        StickerView canvas = page(editor).stickerView;
        // Captured before the eraser runs, so the same object can later be checked for its new URL
        // and for still being on the canvas.
        Sticker image = canvas.getCurrentSticker();

        editor.findViewById(R.id.btnEraser).performClick();
        idle();
        Intent opened = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(EraserActivity.class.getName(), opened.getComponent().getClassName());
        // The eraser is built from the started intent and made visible, so its canvas is laid out
        // with a real width and height to aim at.
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class, opened).setup().visible().get();
        View drawing = eraser.eraserFragment.canvasView;
        int y = drawing.getHeight() / 2;
        // A 20-pixel stroke on the middle row, from width/2-10 to width/2+10, so the centre pixel
        // checked after saving lies under the erased path.
        stroke(drawing, drawing.getWidth() / 2 - 10, y, drawing.getWidth() / 2 + 10, y);
        // One stroke counts as one undo step. Undo hides the undo badge and shows 1 on redo, and
        // redo brings the undo count back to 1.
        assertEquals("1", eraser.undoCountText.getText().toString());
        eraser.findViewById(R.id.img_undo).performClick();
        assertEquals(View.GONE, eraser.undoCountText.getVisibility());
        assertEquals("1", eraser.redoCountText.getText().toString());
        eraser.findViewById(R.id.img_redo).performClick();
        assertEquals("1", eraser.undoCountText.getText().toString());

        eraser.findViewById(R.id.btnSave).performClick();
        // Saving finishes the activity only after posted work runs. The loop advances the looper
        // 300 ms and sleeps briefly, for up to 100 rounds, until isFinishing() holds.
        for (int i = 0; i < 100 && !eraser.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        String erased = shadowOf(eraser).getResultIntent().getStringExtra("img_path");
        java.awt.image.BufferedImage saved = ImageIO.read(new File(erased));
        // getRGB returns ARGB, and >>> 24 isolates the alpha byte. Alpha 0 means the centre pixel
        // was erased to full transparency, while the corner stays opaque blue.
        assertEquals(0, saved.getRGB(saved.getWidth() / 2, saved.getHeight() / 2) >>> 24);
        assertEquals(0xFF0000FF, saved.getRGB(5, 5));

        // The eraser's own result code and intent are delivered to the editor under the intent the
        // editor started.
        shadowOf(editor).receiveResult(opened, shadowOf(eraser).getResultCode(), shadowOf(eraser).getResultIntent());
        idle();
        assertEquals(erased, image.getUrl());
        assertTrue(canvas.stickers.contains(image));
    }

    /**
     * Sends down, one move at the midpoint, and up, 10 ms apart with a shared down time, so the
     * view sees one gesture.
     */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
