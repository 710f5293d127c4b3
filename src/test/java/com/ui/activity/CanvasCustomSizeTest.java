/*
 * Checks the custom-size dialog in two places under Robolectric, with the ad-free flag written to
 * shared preferences first. In the editor's resize dialog, a size that matches a preset moves the
 * pager to that preset's tab and selects its row. A size with no matching preset leaves tab 0 with
 * nothing selected but keeps the typed width and height, and a too-small height keeps the dialog
 * open with an error. In the multi-resize sheet, a custom size and then a preset are typed, and
 * Apply must store a design with one page for each size. Helpers from EditorJobsTest and
 * MyDesignJobsTest open the screens and wait on them.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import stubs.ContentServer;
import unnamed.CanvasResizeDialog;
import unnamed.CanvasResizeSheet;
import unnamed.CardDesign;
import unnamed.ReEditCardDao;
import unnamed.RatioPageFragment;

/**
 * The custom-size entry of the editor's canvas resize and of the multi-resize,
 * both Pro: a typed size that a preset has moves the screen to that preset's tab and marks it; a
 * size no preset has is kept for Apply.
 */
@RunWith(RobolectricTestRunner.class)
public class CanvasCustomSizeTest {

    /**
     * A single server is shared by both tests; it is started once before them and stopped once
     * after.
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
    public void theEditorsResizeTakesATypedSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Pro, as a purchase would leave it (test-only code).
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("is_purchased_ad_free", true).commit();
        EditActivity editor = EditorJobsTest.openTemplateFromHome();
        EditorJobsTest.tap(editor, R.id.btnCanvasResize);
        // The dialog is looked up by its fragment tag "Cd"; a different fragment under that tag
        // would fail the cast.
        CanvasResizeDialog resize = (CanvasResizeDialog) editor.getSupportFragmentManager().findFragmentByTag("Cd");
        // Lets the dialog's pager build its pages before the pager is read.
        EditorJobsTest.idle();
        ViewPager pager = resize.requireView().findViewById(R.id.viewpager);

        // Business Card, 1050 x 600, is the first size of the Print tab.
        Dialog sizeDialog = customSize(resize, "1050", "600");
        assertFalse(sizeDialog.isShowing());
        // Index 1 is the Print tab, and selected position 0 is its first row, the 1050 x 600
        // preset.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, ((RatioPageFragment) resize.pagerAdapter.currentFragment).adapter.selectedPosition);

        sizeDialog = customSize(resize, "1200", "628");
        assertFalse(sizeDialog.isShowing());
        assertEquals(0, pager.getCurrentItem());
        // A selected position of -1 means no preset row is marked, while the next two checks show
        // the typed size was still kept exactly.
        assertEquals(-1, ((RatioPageFragment) resize.pagerAdapter.currentFragment).adapter.selectedPosition);
        assertEquals(1200f, resize.selectedWidth, 0f);
        assertEquals(628f, resize.selectedHeight, 0f);

        // A height of 20 must be refused: the dialog stays open and the height field carries the
        // err_enter_valid_height text.
        sizeDialog = customSize(resize, "1200", "20");
        assertTrue(sizeDialog.isShowing());
        assertEquals(app.getString(R.string.err_enter_valid_height),
                String.valueOf(((EditText) sizeDialog.findViewById(R.id.edit_text_height)).getError()));
    }

    @Test
    public void theMultiResizeTakesTypedSizes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("is_purchased_ad_free", true).commit();
        // The home is built with one stored design, which the multi-resize starts from.
        NEWBusinessCardMainActivity home = MyDesignJobsTest.myDesignsWithOneDesign();
        // The auto-resize button is tapped in the sheet of list position 1, and that starts the
        // sizes screen.
        MyDesignJobsTest.tapInSheet(home.findViewById(R.id.listAllImgByCat), 1, R.id.btnCanvasAutoResize);
        CanvasAutoPostActivity sizes = Robolectric.buildActivity(CanvasAutoPostActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The sheet is looked up under the tag "ud" once the screen has added it.
        EditorJobsTest.settle(() -> sizes.getSupportFragmentManager().findFragmentByTag("ud") != null);
        CanvasResizeSheet sheet = (CanvasResizeSheet) sizes.getSupportFragmentManager().findFragmentByTag("ud");
        RecyclerView ratios = MyDesignJobsTest.firstRatioList(sheet.getView());
        // Waits for more than three laid-out ratio rows, so that child 0, the Custom row, exists
        // to be tapped.
        EditorJobsTest.settle(() -> ratios.getChildCount() > 3);
        ViewPager pager = sheet.requireView().findViewById(R.id.viewpager);

        // No preset is 1200 x 628: it is ticked as a custom size.
        assertFalse(typeSize(ratios, "1200", "628").isShowing());
        // A custom size that no preset has leaves the pager on tab 0.
        assertEquals(0, pager.getCurrentItem());
        // Business Card, 1050 x 600, is a preset of the Print tab.
        typeSize(ratios, "1050", "600");
        assertEquals(1, pager.getCurrentItem());
        // Apply stores the sizes and starts the editor; idling the looper lets that start happen
        // before it is read.
        sheet.getView().findViewById(R.id.btnCanvasApply).performClick();
        ShadowLooper.idleMainLooper();

        Intent edit = shadowOf(sizes).getNextStartedActivity();
        // The started intent's re_edit_id points at the stored copy; the default of -1 is used
        // only when the extra is missing.
        CardDesign copy = new ReEditCardDao(home).getMultiPageData(edit.getIntExtra("re_edit_id", -1));
        // The two pages follow the typing order: first 1200 x 628, then 1050 x 600.
        assertEquals(2, copy.getJsonListObjArrayList().size());
        assertEquals(628f, copy.getJsonListObjArrayList().get(0).getHeight(), 0f);
        assertEquals(1050f, copy.getJsonListObjArrayList().get(1).getWidth(), 0f);
    }

    /** Taps the sheet's Custom row, types the size and taps Create; gives the size dialog. */
    private static Dialog typeSize(RecyclerView ratios, String width, String height) {
        // getChildAt(0) is the first laid-out child, which is the Custom row only while the list
        // shows its top.
        ratios.getChildAt(0).performClick();
        // getLatestDialog gives the most recently shown dialog, which is the size dialog only if
        // the tap opened one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_width)).setText(width);
        ((EditText) dialog.findViewById(R.id.edit_text_height)).setText(height);
        dialog.findViewById(R.id.btn_create).performClick();
        EditorJobsTest.idle();
        return dialog;
    }

    /** Taps the Custom tile of the first tab, types the size and taps Create; gives the size dialog. */
    private static Dialog customSize(CanvasResizeDialog resize, String width, String height) {
        ViewPager pager = resize.requireView().findViewById(R.id.viewpager);
        // The Custom tile is only on the first tab, and an earlier call may have left the pager
        // elsewhere, so the pager is moved back first.
        pager.setCurrentItem(0);
        EditorJobsTest.idle();
        RatioPageFragment first = (RatioPageFragment) resize.pagerAdapter.getFragmentAt(0);
        // The page fragment's root view is the ratio list itself, so its row 0, the Custom tile,
        // is clicked.
        EditorJobsTest.holder((RecyclerView) first.requireView(), 0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_width)).setText(width);
        ((EditText) dialog.findViewById(R.id.edit_text_height)).setText(height);
        dialog.findViewById(R.id.btn_create).performClick();
        EditorJobsTest.idle();
        return dialog;
    }
}
