package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.ContentServer;
import unnamed.BottomPanelFragment;
import unnamed.Sticker;
import unnamed.StickerEditorFragment;
import unnamed.TextSticker;

/** Jobs 6, 14 and 15 from the home screen: a template opens in the editor and is edited there. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {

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
    public void aTemplateFromTheHomeOpensWithItsTexts() throws Exception {
        EditActivity editor = openTemplateFromHome();
        assertEquals(List.of("Jane Doe"), texts(page(editor)));
    }

    /** Starts the app twice (the second run reaches the home), taps the first template and opens the editor it starts. */
    static EditActivity openTemplateFromHome() throws InterruptedException {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView templates = home.findViewById(R.id.listAllCategory2);
        settle(() -> templates.getChildCount() > 0);
        templates.getChildAt(0).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        settle(() -> page(editor) != null && !page(editor).stickerView.stickers.isEmpty());
        return editor;
    }

    /** Runs the main looper, with time for the content server's answers, until the condition holds. */
    static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static BottomPanelFragment panel(EditActivity editor) {
        return (BottomPanelFragment) editor.getSupportFragmentManager().findFragmentByTag(BottomPanelFragment.class.getName());
    }

    static StickerEditorFragment page(EditActivity editor) {
        return (StickerEditorFragment) panel(editor).getEditorFragment();
    }

    static List<String> texts(StickerEditorFragment page) {
        List<String> texts = new ArrayList<>();
        for (Sticker sticker : page.stickerView.stickers) {
            if (sticker instanceof TextSticker) {
                texts.add(((TextSticker) sticker).getText());
            }
        }
        return texts;
    }
}
