/*
 * Exercises the editor's pictogram panel and the icon picker it opens. The tests cover picking an
 * icon by search, growing the item count, columns and vertical spacing, saving and reopening from
 * My designs, and refusing or granting storage for an own picture. They also cover a free user's
 * bundled icon and the first-time pictogram guide. openPictogramPanel opens the panel and moves
 * any guide intent it started into the static pictogramGuide, which the guide test reads.
 * openPicker taps the first icon item and builds the picker from the editor's for-result intent.
 * Picker results are handed back to the editor by receiveResult with the picker's code and intent.
 */
package com.ui.activity;

import static com.ui.activity.EditorJobsTest.back;
import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.page;
import static com.ui.activity.EditorJobsTest.panel;
import static com.ui.activity.EditorJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.karumi.dexter.DexterActivity;
import com.ui.user_guide.UserGuideActivity;
import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubs.ContentServer;
import unnamed.DrawableSticker;
import unnamed.PictogramColumnsFragment;
import unnamed.PictogramTotalItemFragment;
import unnamed.PictogramVerticalSpacingFragment;
import unnamed.PictogramIconFragment;
import unnamed.PictogramMainFragment;
import unnamed.StickerEditorFragment;
import unnamed.UserGuideOneFragment;

/** Pictograms and the icon picker from the home: the pictogram panel, its icon picker and its column count. */
@RunWith(RobolectricTestRunner.class)
public class PictogramToolsTest {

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
    public void aPickedIconBecomesAPictogramLaidOutAgainInNewColumns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Pro, as a purchase would leave it (test-only code): the icons are for buyers.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("is_purchased_ad_free", true).commit();
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        // The sticker count before picking; a new pictogram is detected when this count grows.
        int before = page.stickerView.stickers.size();

        PictogramMainFragment pictograms = openPictogramPanel(editor);
        ObIconsPickerIconsActivity picker = openPicker(editor, pictograms);
        RecyclerView grid = picker.iconsFragment.recyclerView;
        settle(() -> grid.getChildCount() > 1);
        // Typed "ar": the suggestions hold "arrow-right"; picking it searches for it.
        picker.searchAutoComplete.setText("ar");
        ShadowLooper.idleMainLooper();
        ListAdapter suggestions = picker.searchAutoComplete.getAdapter();
        // Position of the "arrow-right" suggestion; the test requires that word to be among the
        // suggestions.
        int arrow = 0;
        while (!"arrow-right".equals(suggestions.getItem(arrow))) {
            arrow++;
        }
        // getView builds that suggestion's row, using grid only as a parent, and clicking its word
        // view puts the word into the search box.
        suggestions.getView(arrow, null, grid).findViewById(R.id.linear_SuggestionWord).performClick();
        assertEquals("arrow-right", picker.searchAutoComplete.getText().toString());
        // Searching for the full word narrows the grid to exactly one icon.
        settle(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not route results between activities, so the picker's code and data are
        // passed to the editor by hand.
        shadowOf(editor).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(() -> page.stickerView.stickers.size() > before);

        DrawableSticker pictogram = (DrawableSticker) page.stickerView.getCurrentSticker();
        // The single-icon size and centre are taken before any layout change, as the baseline for
        // the grid checks.
        int iconWidth = pictogram.getWidth();
        int iconHeight = pictogram.getHeight();
        PointF center = pictogram.getMappedCenterPoint();
        // The selected pictogram's panel: 4 items, then 2 columns.
        pictograms = openPictogramPanel(editor);
        List<Fragment> pages = pictograms.pagerAdapter.fragmentList;
        // Tab 7 is the item count. Three plus presses take it from 1 to 4, as the assertion below
        // shows.
        pictograms.tabLayout.getTabAt(7).select();
        for (int i = 0; i < 3; i++) {
            ((PictogramTotalItemFragment) pages.get(7)).plusButton.performClick();
        }
        // Tab 9 is the column count, and one plus press takes it from 1 to 2.
        pictograms.tabLayout.getTabAt(9).select();
        ((PictogramColumnsFragment) pages.get(9)).plusButton.performClick();

        assertEquals(4, pictogram.getTotalItem());
        assertEquals(2, pictogram.getColumnCount());
        // Width is columns × icon width. For example, with 2 columns and a 40 px icon the width is
        // 80 px. The centre stays within half a pixel, so the grid grows about its centre.
        assertEquals(2 * iconWidth, pictogram.getWidth());
        PointF after = pictogram.getMappedCenterPoint();
        assertEquals(center.x, after.x, 0.5f);
        assertEquals(center.y, after.y, 0.5f);

        // Vertical spacing: a press on the slider's plus button.
        pictograms.tabLayout.getTabAt(11).select();
        ShadowLooper.idleMainLooper();
        View plus = ((PictogramVerticalSpacingFragment) pages.get(11)).zoomInButton;
        // A touch down and an up 50 ms later at (1, 1) press the button the way a finger would,
        // instead of with performClick.
        long t = SystemClock.uptimeMillis();
        plus.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        plus.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(pictogram.getItemSpacingVertical() > 0);
        // 4 items in 2 columns make 2 rows with one vertical gap between them. So the height is 2
        // × iconHeight + spacing, truncated to int.
        assertEquals((int) (2 * iconHeight + pictogram.getItemSpacingVertical()), pictogram.getHeight());
    }

    @Test
    public void aPictogramsGridIsSavedAndReopensFromMyDesigns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Pro, as a purchase would leave it (test-only code): the icons are for buyers.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("is_purchased_ad_free", true).commit();
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        int before = page.stickerView.stickers.size();
        ObIconsPickerIconsActivity picker = openPicker(editor, openPictogramPanel(editor));
        settle(() -> picker.iconsFragment.recyclerView.getChildCount() > 1);
        picker.iconsFragment.recyclerView.getChildAt(0).performClick();
        shadowOf(editor).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(() -> page.stickerView.stickers.size() > before);
        // 3 items in 2 columns.
        PictogramMainFragment pictograms = openPictogramPanel(editor);
        List<Fragment> pages = pictograms.pagerAdapter.fragmentList;
        // Two presses take the item count from 1 to 3, and one press on tab 9 takes the columns
        // from 1 to 2.
        pictograms.tabLayout.getTabAt(7).select();
        ((PictogramTotalItemFragment) pages.get(7)).plusButton.performClick();
        ((PictogramTotalItemFragment) pages.get(7)).plusButton.performClick();
        pictograms.tabLayout.getTabAt(9).select();
        ((PictogramColumnsFragment) pages.get(9)).plusButton.performClick();
        // Three backs leave the panel and reach the save prompt, whose positive button saves the
        // design.
        back(editor);
        back(editor);
        back(editor);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        EditActivity reopened = EditorJobsTest.reopenFromMyDesigns();
        // Waits until the reopened editor has a page and a pictogram with 3 items, since loading
        // from the store is asynchronous.
        settle(() -> page(reopened) != null && page(reopened).stickerView.stickers.stream().anyMatch(s -> s instanceof DrawableSticker && ((DrawableSticker) s).getTotalItem() == 3));
        // Filtering for more than one item skips any single-icon stickers the template may hold.
        DrawableSticker again = (DrawableSticker) page(reopened).stickerView.stickers.stream()
                .filter(s -> s instanceof DrawableSticker && ((DrawableSticker) s).getTotalItem() > 1).findFirst().get();
        assertEquals(3, again.getTotalItem());
        assertEquals(2, again.getColumnCount());
    }

    @Test
    public void aRefusedPermissionForAnOwnImageShowsTheSettingsDialog() throws Exception {
        EditActivity editor = openTemplateFromHome();
        ObIconsPickerIconsActivity picker = openPicker(editor, openPictogramPanel(editor));
        // The own-image button is the third child of the search box's parent view.
        Button ownImage = (Button) ((ViewGroup) picker.searchAutoComplete.getParent()).getChildAt(2);
        ownImage.performClick();
        ShadowLooper.idleMainLooper();
        // The system's permission prompt, answered "deny" (and not asked again).
        DexterActivity prompt = Robolectric.buildActivity(DexterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Delivers a denial for READ_EXTERNAL_STORAGE straight to Dexter's activity, in the same
        // way the system prompt would.
        prompt.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message must be the picker's own need-permission string.
        assertEquals(picker.getString(R.string.obIconsPicker_need_permission_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    @Config(shadows = SelfSetMatrix.class)
    public void aFreeUserMakesAPictogramFromABundledIconOrAnOwnCroppedPicture() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        int before = page.stickerView.stickers.size();
        PictogramMainFragment pictograms = openPictogramPanel(editor);
        ((PictogramIconFragment) pictograms.pagerAdapter.fragmentList.get(0)).recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 of the icon page is a bundled icon that is placed at once, unlike position 0,
        // which openPicker uses to open the picker.
        settle(() -> page.stickerView.stickers.size() > before);
        // A bundled icon is stored under its asset path.
        assertEquals("pictogram/circle.png", ((DrawableSticker) page.stickerView.getCurrentSticker()).getUrl());

        // The picker's own picture, storage granted, goes through the crop screen to the pictogram.
        ObIconsPickerIconsActivity picker = openPicker(editor, pictograms);
        ((ViewGroup) picker.searchAutoComplete.getParent()).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        DexterActivity prompt = Robolectric.buildActivity(DexterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Granting the permission lets the picker go on to request the gallery pick for a result.
        prompt.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        // An 80 x 60 PNG in the cache directory serves as the picture chosen from the device.
        File photo = new File(editor.getCacheDir(), "own_icon.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker's pending for-result request with RESULT_OK and a file Uri for the
        // picture.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Clears the editor's record of started activities before the picker's result reaches the
        // editor.
        shadowOf(editor).clearNextStartedActivities();
        shadowOf(editor).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Uri cropped = CreateYourOwnTest.crop(editor);
        // Two stickers were added: the bundled circle and the cropped picture.
        assertEquals(before + 2, page.stickerView.stickers.size());
        assertEquals(cropped.getPath(), ((DrawableSticker) page.stickerView.getCurrentSticker()).getUrl());
    }

    /**
     * Tapping position 0 of the icon page starts the picker for a result. The picker is built from
     * the next for-result intent the editor recorded, so any guide intent must already have been
     * taken by openPictogramPanel.
     */
    private static ObIconsPickerIconsActivity openPicker(EditActivity editor, PictogramMainFragment pictograms) {
        PictogramIconFragment icons = (PictogramIconFragment) pictograms.pagerAdapter.fragmentList.get(0);
        icons.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Robolectric.buildActivity(ObIconsPickerIconsActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void theFirstPictogramPanelOpensThePictogramGuide() throws Exception {
        EditActivity editor = openTemplateFromHome();
        openPictogramPanel(editor);
        // Built from whatever intent openPictogramPanel last stored in the static field.
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class, pictogramGuide).setup().get();
        // Two taps on next reach the guide's last page, where the button label changes to Done.
        guide.nextButton.performClick();
        guide.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(guide.getString(R.string.done), guide.nextButton.getText().toString());
        UserGuideOneFragment last = (UserGuideOneFragment) guide.adapter.currentFragment;
        // The last page's pictogram image loads after the page is shown, so the test waits for its
        // drawable.
        settle(() -> last.pictogramView.getDrawable() != null);
        assertNotNull(last.pictogramView.getDrawable());
        guide.nextButton.performClick();
        assertTrue(guide.isFinishing());
    }

    /** The guide that the first opening of the pictogram panel started. */
    private static Intent pictogramGuide;

    /**
     * Clicks the pictogram button and waits for the panel fragment to be added under its class
     * name. It then peeks at the next for-result start and takes it only if it targets
     * UserGuideActivity. Any other intent is left in the queue for callers such as openPicker. A
     * later call that finds no guide leaves pictogramGuide unchanged.
     */
    private static PictogramMainFragment openPictogramPanel(EditActivity editor) throws InterruptedException {
        panel(editor).getView().findViewById(R.id.btnPictogram).performClick();
        settle(() -> editor.getSupportFragmentManager().findFragmentByTag(PictogramMainFragment.class.getName()) != null);
        ShadowActivity.IntentForResult started = shadowOf(editor).peekNextStartedActivityForResult();
        if (started != null && UserGuideActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            pictogramGuide = shadowOf(editor).getNextStartedActivityForResult().intent;
        }
        return (PictogramMainFragment) editor.getSupportFragmentManager().findFragmentByTag(PictogramMainFragment.class.getName());
    }
}
