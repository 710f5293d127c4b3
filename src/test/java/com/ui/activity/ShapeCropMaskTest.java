package com.ui.activity;

import static com.ui.activity.EditorJobsTest.idle;
import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.page;
import static com.ui.activity.EditorJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.ui.view.sticker.StickerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stubs.ContentServer;
import unnamed.ColorPickerDialog;
import unnamed.MaskSticker;
import unnamed.ShapeCropFragment;
import unnamed.StickerEditorFragment;

/** Job 8's crop to shape: the cut-out picture becomes the mask of the selected image sticker. */
@RunWith(RobolectricTestRunner.class)
public class ShapeCropMaskTest {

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
    public void theCutOutPictureMasksTheSelectedImageSticker() throws Exception {
        EditActivity editor = openTemplateFromHome();
        tap(editor, R.id.btnAddImage);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        File picture = picture(editor, "photo.png", Color.BLUE);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        StickerEditorFragment page = page(editor);
        StickerView canvas = page.stickerView;
        MaskSticker image = (MaskSticker) canvas.getCurrentSticker();
        Drawable before = image.getDrawable();
        int count = canvas.stickers.size();

        ColorPickerDialog tools = (ColorPickerDialog) editor.getSupportFragmentManager().findFragmentByTag(ColorPickerDialog.class.getName());
        ShapeCropFragment crop = null;
        for (Fragment fragment : tools.pagerAdapter.fragments) {
            if (fragment instanceof ShapeCropFragment) {
                crop = (ShapeCropFragment) fragment;
            }
        }
        crop.getView().findViewById(R.id.btnLayShapeCrop).performClick();
        idle();
        Intent shapes = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ObCShapeListActivity.class.getName(), shapes.getComponent().getClassName());

        // Mode 2 (mask the current image sticker) is set by no screen in the build.
        page.stickerMode = 2;
        File cutOut = picture(editor, "crop_shape.png", Color.RED);
        shadowOf(editor).receiveResult(shapes, ObCShapeListActivity.RESULT_SHAPE_CROPPED, new Intent().putExtra("CSHAPE_PATH", cutOut.getAbsolutePath()));
        idle();

        assertEquals(count, canvas.stickers.size());
        assertSame(image, canvas.getCurrentSticker());
        assertEquals(cutOut.getAbsolutePath(), image.getMaskImage());
        assertNotNull(image.getMaskBitmap());
        assertNotSame(before, image.getDrawable());
    }

    private static File picture(Activity activity, String name, int color) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
