/*
 * Drives the font picker from the editor in two ways. In the first, a TTF copied into the picker's
 * font cache folder is chosen on the first tab. In the second, a family on the second tab is
 * expanded and its second font is chosen. openPicker taps the first sticker at its mapped centre,
 * clicks the last row of the text panel's tab at position 5, and builds the picker from the intent
 * the editor started for result. The picker's result is fed back to the editor by hand, and the
 * text's font name is compared with the chosen font.
 */
package com.ui.activity;

import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import stubs.ContentServer;
import unnamed.FontConfigManager;
import unnamed.FontGroupViewHolder;
import unnamed.ObFontDownloadedFragment;
import unnamed.ObFontFreeFragment;
import unnamed.SessionState;
import unnamed.SettingsHolder;
import unnamed.StickerEditorFragment;
import unnamed.TextSticker;

/** The font picker from the home: the text panel's font tab opens the font picker, whose font the text takes. */
@RunWith(RobolectricTestRunner.class)
public class FontPickerTest {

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
    public void aFontPickedInThePickerBecomesTheSelectedTextsFont() throws Exception {
        // A font downloaded earlier, as the picker keeps it.
        File downloaded = new File(FontConfigManager.fontCacheFolder, "deja_vu_sans.ttf");
        downloaded.getParentFile().mkdirs();
        // Files.copy without options throws if the target already exists, so the cache folder must
        // not already hold this file.
        Files.copy(Path.of("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), downloaded.toPath());
        EditActivity editor = openTemplateFromHome();
        TextSticker text = (TextSticker) page(editor).stickerView.stickers.get(0);
        ObFontMainActivity picker = openPicker(editor, text);
        ListView saved = ((ObFontDownloadedFragment) picker.pagerAdapter.fragmentList.get(0)).fontListView;
        // Clicking a saved font finishes the picker at once, as the next assertion checks, so its
        // result can be read without idling.
        shadowOf(saved).performItemClick(0);
        assertTrue(picker.isFinishing());
        // The result is paired with the picker's own intent, which is the intent the editor
        // started for result.
        shadowOf(editor).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // A downloaded font is stored as its absolute file path.
        assertEquals(downloaded.getAbsolutePath(), text.getFontName());
    }

    @Test
    public void aFontOfTheBundledCatalogueOnTheFreeTabBecomesTheSelectedTextsFont() throws Exception {
        EditActivity editor = openTemplateFromHome();
        TextSticker text = (TextSticker) page(editor).stickerView.stickers.get(0);
        ObFontMainActivity picker = openPicker(editor, text);
        // Selecting the tab and idling lets the pager create the second fragment before its list
        // is read.
        picker.tabLayout.getTabAt(1).select();
        idle();
        RecyclerView families = ((ObFontFreeFragment) picker.pagerAdapter.fragmentList.get(1)).listView;
        FontGroupViewHolder family = (FontGroupViewHolder) families.findViewHolderForAdapterPosition(0);
        // The first click expands the family. The holder is fetched again after idling, so its
        // children list reflects the expanded state.
        family.itemView.performClick();
        idle();
        family = (FontGroupViewHolder) families.findViewHolderForAdapterPosition(0);
        // Position 1 of the children list is the font picked; its asset path is what the text is
        // expected to take.
        family.children.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // A bundled font comes back as a path relative to the app's assets.
        assertEquals("fonts/azo_sans_medium.ttf", text.getFontName());
    }

    /** Selects the text, then opens the picker from the last choice of the text panel's font tab. */
    private static ObFontMainActivity openPicker(EditActivity editor, TextSticker text) {
        tap(page(editor), text);
        SettingsHolder panel = (SettingsHolder) editor.getSupportFragmentManager().findFragmentByTag(SettingsHolder.class.getName());
        panel.tabLayout.getTabAt(5).select();
        idle();
        RecyclerView list = ((SessionState) panel.pagerAdapter.fragmentList.get(5)).recyclerView;
        // The last row may not be laid out yet; scrolling and idling make sure
        // findViewHolderForAdapterPosition finds a holder for it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        ObFontMainActivity picker = Robolectric.buildActivity(ObFontMainActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        idle();
        return picker;
    }

    private static void idle() {
        // Advances the main looper by one second of simulated time, so posted and delayed UI work
        // runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps the sticker's centre on the page. */
    private static void tap(StickerEditorFragment page, TextSticker sticker) {
        PointF c = sticker.getMappedCenterPoint();
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, form a tap on the sticker view; the idle
        // that follows lets the selection show the text panel.
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0));
        idle();
    }
}
