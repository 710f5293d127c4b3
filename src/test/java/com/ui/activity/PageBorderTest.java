/*
 * Checks that the size slider on the border tab of the background panel widens the band drawn
 * round the page. The test opens a template, reaches the background panel's border tab and then
 * its size page, and moves the seek bar. It then draws the page container into a bitmap and
 * compares a pixel near the left edge and one at the centre against the same pixels before the
 * change. Native graphics mode is used so that drawn pixels can be read back, and the navigation
 * helpers come from EditorJobsTest.
 */
package com.ui.activity;

import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.page;
import static com.ui.activity.EditorJobsTest.panel;
import static com.ui.activity.EditorJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.ContentServer;
import unnamed.BackgroundBorderColorFragment;
import unnamed.BackgroundOptionsFragment;
import unnamed.BorderSizeFragment;
import unnamed.StickerEditorFragment;

/** The page's border from the home: the border tab of the editor's background panel, drawn on the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageBorderTest {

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
    public void theBorderSizeSliderWidensABandRoundThePage() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        panel(editor).getView().findViewById(R.id.btnBackgroundImage).performClick();
        settle(() -> editor.getSupportFragmentManager().findFragmentByTag(BackgroundOptionsFragment.class.getName()) != null);
        BackgroundOptionsFragment background = (BackgroundOptionsFragment) editor.getSupportFragmentManager().findFragmentByTag(BackgroundOptionsFragment.class.getName());
        // Tab 1 of the background panel is the border tab, and its fragment sits at index 1 of the
        // pager's list.
        background.tabLayout.getTabAt(1).select();
        settle(() -> true);
        BackgroundBorderColorFragment border = (BackgroundBorderColorFragment) background.pagerAdapter.fragmentList.get(1);
        // The edge pixel, 2 px in from the left, is sampled before the border tab's size page is
        // opened or changed.
        int plain = pixel(page, 2);
        border.tabLayout.getTabAt(1).select();
        settle(() -> true);
        // The band width is recorded before the slider moves, so the comparison below needs a
        // strict increase.
        int band = page.borderImageView.getBackgroundBorderSize();
        ((BorderSizeFragment) border.pagerAdapter.fragmentList.get(1)).seekBar.setProgress(60);
        settle(() -> true);
        assertTrue(page.borderImageView.getBackgroundBorderSize() > band);
        // The border's colour shows at the edge, and the middle of the page stays as it was.
        assertNotEquals(plain, pixel(page, 2));
        // The centre column is width / 2. For example, a 600 px container is sampled at x = 300.
        assertEquals(plain, pixel(page, page.pageContainer.getWidth() / 2));
    }

    /** The colour of the drawn page at x, halfway down. */
    private static int pixel(StickerEditorFragment page, int x) {
        // Draws the whole container into a new ARGB bitmap on every call, so each pixel reflects
        // the current state. The y coordinate is fixed at height / 2, and x must lie within the
        // container's width.
        View card = page.pageContainer;
        Bitmap drawn = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(drawn));
        return drawn.getPixel(x, card.getHeight() / 2);
    }
}
