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
import unnamed.ObFontDownloadedFragment;
import unnamed.SessionState;
import unnamed.SettingsHolder;
import unnamed.StickerEditorFragment;
import unnamed.TextSticker;

/** Job 13 from the home: the text panel's font tab opens the font picker, whose font the text takes. */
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
        Files.copy(Path.of("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), downloaded.toPath());
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        TextSticker text = (TextSticker) page.stickerView.stickers.get(0);
        tap(page, text);
        SettingsHolder panel = (SettingsHolder) editor.getSupportFragmentManager().findFragmentByTag(SettingsHolder.class.getName());
        panel.tabLayout.getTabAt(5).select();
        idle();
        SessionState fonts = (SessionState) panel.pagerAdapter.fragmentList.get(5);
        RecyclerView list = fonts.recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();

        ObFontMainActivity picker = Robolectric.buildActivity(ObFontMainActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        idle();
        ListView saved = ((ObFontDownloadedFragment) picker.pagerAdapter.fragmentList.get(0)).fontListView;
        shadowOf(saved).performItemClick(0);
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals(downloaded.getAbsolutePath(), text.getFontName());
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps the sticker's centre on the page. */
    private static void tap(StickerEditorFragment page, TextSticker sticker) {
        PointF c = sticker.getMappedCenterPoint();
        long t = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0));
        idle();
    }
}
