package com.ui.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubs.ContentServer;

/**
 * Job 18: a stroke over the picture erases its pixels; undo and redo move it with their count
 * badges; save hands the erased picture back as "img_path".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserActivityTest {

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
    public void aStrokeErasesUndoRedoAndSave() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        BufferedImage drawn = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = drawn.createGraphics();
        g.setColor(Color.BLUE);
        g.fillRect(0, 0, 200, 200);
        g.dispose();
        ImageIO.write(drawn, "png", picture);

        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class,
                new Intent().putExtra("img_path", picture.getAbsolutePath())).setup().visible().get();
        View canvas = eraser.eraserFragment.canvasView;
        int y = canvas.getHeight() / 2;
        stroke(canvas, canvas.getWidth() / 2 - 10, y, canvas.getWidth() / 2 + 10, y);
        assertEquals("1", eraser.undoCountText.getText().toString());

        eraser.findViewById(R.id.img_undo).performClick();
        assertEquals(View.GONE, eraser.undoCountText.getVisibility());
        assertEquals("1", eraser.redoCountText.getText().toString());
        eraser.findViewById(R.id.img_redo).performClick();
        assertEquals("1", eraser.undoCountText.getText().toString());

        eraser.findViewById(R.id.btnSave).performClick();
        for (int i = 0; i < 100 && !eraser.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        BufferedImage saved = ImageIO.read(new File(shadowOf(eraser).getResultIntent().getStringExtra("img_path")));
        assertEquals(200, saved.getWidth());
        assertEquals(0, saved.getRGB(100, 100) >>> 24);
        assertEquals(0xFF0000FF, saved.getRGB(5, 5));
    }

    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
