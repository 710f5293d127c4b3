package com.ui.activity;

import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.page;
import static com.ui.activity.EditorJobsTest.panel;
import static com.ui.activity.EditorJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.PointF;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubs.ContentServer;
import unnamed.DrawableSticker;
import unnamed.PictogramColumnsFragment;
import unnamed.PictogramTotalItemFragment;
import unnamed.PictogramIconFragment;
import unnamed.PictogramMainFragment;
import unnamed.StickerEditorFragment;

/** Jobs 10 and 25 from the home: the pictogram panel, its icon picker and its column count. */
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
        int before = page.stickerView.stickers.size();

        PictogramMainFragment pictograms = openPictogramPanel(editor);
        PictogramIconFragment icons = (PictogramIconFragment) pictograms.pagerAdapter.fragmentList.get(0);
        icons.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        ObIconsPickerIconsActivity picker = Robolectric.buildActivity(ObIconsPickerIconsActivity.class, pick.intent).setup().get();
        RecyclerView grid = picker.iconsFragment.recyclerView;
        settle(() -> grid.getChildCount() > 1);
        grid.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(() -> page.stickerView.stickers.size() > before);

        DrawableSticker pictogram = (DrawableSticker) page.stickerView.getCurrentSticker();
        int iconWidth = pictogram.getWidth();
        PointF center = pictogram.getMappedCenterPoint();
        // The selected pictogram's panel: 4 items, then 2 columns.
        pictograms = openPictogramPanel(editor);
        List<Fragment> pages = pictograms.pagerAdapter.fragmentList;
        pictograms.tabLayout.getTabAt(7).select();
        for (int i = 0; i < 3; i++) {
            ((PictogramTotalItemFragment) pages.get(7)).plusButton.performClick();
        }
        pictograms.tabLayout.getTabAt(9).select();
        ((PictogramColumnsFragment) pages.get(9)).plusButton.performClick();

        assertEquals(4, pictogram.getTotalItem());
        assertEquals(2, pictogram.getColumnCount());
        assertEquals(2 * iconWidth, pictogram.getWidth());
        PointF after = pictogram.getMappedCenterPoint();
        assertEquals(center.x, after.x, 0.5f);
        assertEquals(center.y, after.y, 0.5f);
    }

    private static PictogramMainFragment openPictogramPanel(EditActivity editor) throws InterruptedException {
        panel(editor).getView().findViewById(R.id.btnPictogram).performClick();
        settle(() -> editor.getSupportFragmentManager().findFragmentByTag(PictogramMainFragment.class.getName()) != null);
        return (PictogramMainFragment) editor.getSupportFragmentManager().findFragmentByTag(PictogramMainFragment.class.getName());
    }
}
