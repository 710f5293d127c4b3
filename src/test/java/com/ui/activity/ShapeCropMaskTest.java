package com.ui.activity;

import static com.ui.activity.EditorJobsTest.holder;
import static com.ui.activity.EditorJobsTest.idle;
import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.page;
import static com.ui.activity.EditorJobsTest.settle;
import static com.ui.activity.EditorJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.view.sticker.StickerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stubs.ContentServer;
import unnamed.ColorPickerDialog;
import unnamed.MaskSticker;
import unnamed.ShapeCropFragment;

/**
 * The image tools' crop to shape: by the page's sticker mode, the cut-out picture becomes the mask of the
 * selected image sticker (mode 2) or a new image sticker (mode 1).
 */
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
    public void theCutOutMasksTheImageWhileAShapePickIsOpenElseItIsAddedAsAnImage() throws Exception {
        EditActivity editor = openTemplateFromHome();
        tap(editor, R.id.btnAddImage);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        File picture = picture(editor, "photo.png", Color.BLUE);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        StickerView canvas = page(editor).stickerView;
        int count = canvas.stickers.size();

        // The image just picked is selected (sticker mode 1): a shape picked from the content
        // server's list crops it, and the cut-out is added as a new image.
        cropToShape(editor, null);
        assertEquals(count + 1, canvas.stickers.size());
        MaskSticker image = (MaskSticker) canvas.getCurrentSticker();
        assertSame(canvas.stickers.get(count), image);
        Drawable before = image.getDrawable();

        // The Shapes button (sticker mode 2) opens the shape catalogue; the user backs out, the
        // image and its tools still open, and crops the image to a shape: the cut-out masks it.
        tap(editor, R.id.btnShapes);
        Intent catalogue = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(catalogue, Activity.RESULT_CANCELED, null);
        idle();
        File cutOut = picture(editor, "crop_shape_2.png", Color.RED);
        cropToShape(editor, cutOut);
        assertEquals(count + 1, canvas.stickers.size());
        assertSame(image, canvas.getCurrentSticker());
        assertEquals(cutOut.getAbsolutePath(), image.getMaskImage());
        assertNotNull(image.getMaskBitmap());
        assertNotSame(before, image.getDrawable());
    }

    /** Crop to shape in the image tools; the shape screen answers with the cut-out, or for null the first listed shape crops the image. */
    private static void cropToShape(EditActivity editor, File cutOut) throws Exception {
        ColorPickerDialog tools = (ColorPickerDialog) editor.getSupportFragmentManager().findFragmentByTag(ColorPickerDialog.class.getName());
        for (Fragment fragment : tools.pagerAdapter.fragments) {
            if (fragment instanceof ShapeCropFragment) {
                fragment.getView().findViewById(R.id.btnLayShapeCrop).performClick();
            }
        }
        idle();
        Intent shapes = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ObCShapeListActivity.class.getName(), shapes.getComponent().getClassName());
        Intent result = cutOut == null ? null : new Intent().putExtra("CSHAPE_PATH", cutOut.getAbsolutePath());
        if (cutOut == null) {
            ObCShapeListActivity list = Robolectric.buildActivity(ObCShapeListActivity.class, shapes).setup().get();
            settle(() -> !list.shapeList.isEmpty());
            holder(list.recyclerView, 0).itemView.performClick();
            Intent crop = shadowOf(list).getNextStartedActivityForResult().intent;
            ObCShapeMainActivity main = Robolectric.buildActivity(ObCShapeMainActivity.class, crop).setup().get();
            // No crop yet, so the shape screen asks the gallery for the picture.
            Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(editor, "crop_shape.png", Color.GREEN))));
            settle(() -> main.findViewById(R.id.progressShapeCrop).getVisibility() == View.GONE);
            main.findViewById(R.id.btnShapeDone).performClick();
            shadowOf(list).receiveResult(crop, shadowOf(main).getResultCode(), shadowOf(main).getResultIntent());
            result = shadowOf(list).getResultIntent();
            assertEquals(64, BitmapFactory.decodeFile(result.getStringExtra("CSHAPE_PATH")).getWidth());
        }
        shadowOf(editor).receiveResult(shapes, ObCShapeListActivity.RESULT_SHAPE_CROPPED, result);
        idle();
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
