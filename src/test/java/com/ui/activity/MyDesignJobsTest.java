/*
 * Drives the home screen's My designs tab under Robolectric. The first test saves a template from
 * the editor, then shares, previews, duplicates and deletes it through the row's bottom sheet,
 * checking the stored designs through ReEditCardDao after each change. The second test marks the
 * app as purchased, seeds a one-page design and runs multi-resize through CanvasAutoPostActivity
 * into the editor. Each sheet action goes through tapInSheet, which opens a row's menu and taps
 * one of its buttons. Waits use settle, which polls a condition while advancing the main looper,
 * and one ContentServer is shared by the whole class.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rollerbannermaker.R;
import com.ui.canvas_resize.activity.CanvasAutoPostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubs.ContentServer;
import unnamed.CanvasResizeSheet;
import unnamed.CardDesign;
import unnamed.ReEditCardDao;

/**
 * My designs and its multi-resize, from the home's My designs tab: a design saved in the editor is previewed,
 * duplicated and deleted from its sheet; multi-resize (Pro) makes a copy of a stored design in two
 * sizes and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDesignJobsTest {

    /**
     * Shared by every test in the class: it is set once in startServer before any test runs and
     * stopped in stopServer after all of them.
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
    public void previewDuplicateAndDeleteADesignSavedInTheEditor() throws Exception {
        // The EditorJobsTest helper returns an editor that already has a template open from the
        // home.
        EditActivity editor = EditorJobsTest.openTemplateFromHome();
        // The first back only clears the selection; the second asks to save.
        EditorJobsTest.back(editor);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the save's queued work run before a fresh home is built and reads the store.
        EditorJobsTest.idle();
        // A new home is built rather than resumed. It is switched to My designs, and the wait
        // needs more than one child because the saved design sits at position 1, the position
        // every tapInSheet call here uses.
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        home.bottomNavigationView.setSelectedItemId(R.id.home_my_design);
        RecyclerView list = home.findViewById(R.id.listAllImgByCat);
        settle(() -> list.getChildCount() > 1);
        // The stored page picture is the page as edited, drawn to a PNG in the app's folder.
        String picture = ((CardDesign) new ReEditCardDao(home).getAllMultiPageData().get(0)).getJsonListObjArrayList().get(0).getSampleImg();
        // The stored sample image is an absolute path inside the app's files directory.
        assertTrue(picture.startsWith(home.getFilesDir().getAbsolutePath()));
        // EditorJobsTest.assertImage checks the file against the first four bytes of the PNG
        // signature and against 1050 x 600.
        EditorJobsTest.assertImage(picture, new byte[]{(byte) 0x89, 'P', 'N', 'G'}, 1050, 600);

        // Share hands it to another app on the device that takes pictures.
        android.content.pm.ResolveInfo other = new android.content.pm.ResolveInfo();
        other.activityInfo = new android.content.pm.ActivityInfo();
        other.activityInfo.packageName = "org.example.gallery";
        other.activityInfo.exported = true;
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), other);
        tapInSheet(list, 1, R.id.btnShare);
        // Share wraps the send in a chooser instead of starting the receiving app directly.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());

        tapInSheet(list, 1, R.id.btnPreview);
        Intent preview = shadowOf(home).getNextStartedActivity();
        // Preview starts FullScreenActivity, which is checked by component class name only.
        assertEquals(FullScreenActivity.class.getName(), preview.getComponent().getClassName());

        tapInSheet(list, 1, R.id.btnDuplicate);
        // Duplicate writes a second design to the store straight away, while the list catches up
        // later.
        assertEquals(2, new ReEditCardDao(home).getAllMultiPageData().size());
        // The adapter holds one item more than the store, so 2 designs show as 3 items. The delete
        // below brings this to 2 items for 1 design.
        settle(() -> list.getAdapter().getItemCount() == 3);

        tapInSheet(list, 1, R.id.btnDelete);
        // android.R.id.button1 is the positive button of the confirmation dialog that delete
        // shows.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, new ReEditCardDao(home).getAllMultiPageData().size());
    }

    @Test
    public void multiResizeMakesTheCopyInTwoSizes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Pro, as a purchase would leave it (test-only code).
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("is_purchased_ad_free", true).commit();
        // The purchase flag must be committed before the home is built so the home reads it.
        NEWBusinessCardMainActivity home = myDesignsWithOneDesign();
        tapInSheet(home.findViewById(R.id.listAllImgByCat), 1, R.id.btnCanvasAutoResize);

        // Robolectric does not start activities on its own, so the resize screen is built from the
        // intent that the home recorded.
        CanvasAutoPostActivity sizes = Robolectric.buildActivity(CanvasAutoPostActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The size sheet is a fragment added under the tag "ud", and it appears only after the
        // activity has run its posted work.
        settle(() -> sizes.getSupportFragmentManager().findFragmentByTag("ud") != null);
        CanvasResizeSheet sheet = (CanvasResizeSheet) sizes.getSupportFragmentManager().findFragmentByTag("ud");
        RecyclerView ratios = firstRatioList(sheet.getView());
        // Needs at least four rows so that children 2 and 3 exist to be checked.
        settle(() -> ratios.getChildCount() > 3);
        // Row 0 is Custom (number 0), which asks for a size.
        ratios.getChildAt(2).performClick();
        ratios.getChildAt(3).performClick();
        // Apply followed by an idle lets the copy be written and the editor be started before
        // anything is read.
        sheet.getView().findViewById(R.id.btnCanvasApply).performClick();
        ShadowLooper.idleMainLooper();

        Intent edit = shadowOf(sizes).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor intent's re_edit_id extra names the new copy. The default of -1 is used if
        // the extra is missing.
        CardDesign copy = new ReEditCardDao(home).getMultiPageData(edit.getIntExtra("re_edit_id", -1));
        // The copy has one page for each checked size, so there are two pages.
        assertEquals(2, copy.getJsonListObjArrayList().size());
        // Instagram Story (1080 x 1920) and Facebook Post (1200 x 630), in the order checked.
        assertEquals(1920f, copy.getJsonListObjArrayList().get(0).getHeight(), 0f);
        assertEquals(1200f, copy.getJsonListObjArrayList().get(1).getWidth(), 0f);
        // The resize screen finishes itself after handing off to the editor.
        assertTrue(sizes.isFinishing());
    }

    /** A one-page 600 x 300 design with a sample picture in the store, and the home on My designs. */
    static NEWBusinessCardMainActivity myDesignsWithOneDesign() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 60 x 30 PNG is written so that sample_image points to a readable file.
        File sample = new File(app.getFilesDir(), "sample.png");
        try (FileOutputStream out = new FileOutputStream(sample)) {
            android.graphics.Bitmap.createBitmap(60, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Inserts one design with a single 600 x 300 page, empty text and sticker lists, and
        // export_type 1.
        new ReEditCardDao(app).insertJson("{\"json_list\":[{\"width\":600,\"height\":300,\"sample_image\":\""
                + sample.getAbsolutePath() + "\",\"text_json\":[],\"sticker_json\":[],\"image_sticker_json\":[]}],\"export_type\":1}");
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        home.bottomNavigationView.setSelectedItemId(R.id.home_my_design);
        RecyclerView list = home.findViewById(R.id.listAllImgByCat);
        // Returns only once the saved design's row exists at position 1.
        settle(() -> list.getChildCount() > 1);
        return home;
    }

    /**
     * Opens the menu of the row at position, idles so its BottomSheetDialog shows, and taps
     * actionId in it. The settle condition is never true, so every call runs all 60 rounds: 60
     * sleeps of 50 ms and 60 looper advances of 100 ms, then the final one-second idle.
     */
    static void tapInSheet(RecyclerView list, int position, int actionId) throws InterruptedException {
        list.getChildAt(position).findViewById(R.id.btnMenu).performClick();
        ShadowLooper.idleMainLooper();
        // The cast relies on the menu tap having made the bottom sheet the latest dialog.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(actionId).performClick();
        settle(() -> false);
    }

    /**
     * Searches the view tree depth-first and returns the first RecyclerView whose first child is a
     * CheckedTextView, which is how the ratio list is told apart from the sheet's other lists.
     * Returns null if no such list is found. An empty RecyclerView does not match, because
     * getChildAt(0) is null, and its own children are searched instead.
     */
    static RecyclerView firstRatioList(android.view.View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildAt(0) instanceof CheckedTextView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstRatioList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls done up to 60 times. Each round where it is still false sleeps 50 ms of real time and
     * then advances the main looper by 100 ms. In every case the method ends with a one-second
     * idle, so work posted just after the condition turned true still runs. It returns quietly if
     * done never holds, and the caller's next assertion then fails.
     */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
