package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rollerbannermaker.R;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.ContentServer;
import unnamed.CardDesign;
import unnamed.JsonListObj;
import unnamed.ReEditCardDao;

/**
 * Job 5, create your own, from the home: a canvas size, then a background, ends in the editor
 * started on a new stored design of that size with that background.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateYourOwnTest {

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
    public void aPresetSizeWithAColourOpensTheEditorOnThatSize() {
        NEWBusinessCardMainActivity home = home();
        home.findViewById(R.id.home_create).performClick();
        idle();
        home.findViewById(R.id.btnTwitterCover).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BackgroundActivityPortrait.class.getName(), next.getComponent().getClassName());

        BackgroundActivityPortrait backgrounds = Robolectric.buildActivity(BackgroundActivityPortrait.class, next).setup().get();
        idle();
        ViewPager pager = backgrounds.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView colours = pager.findViewById(R.id.list_all_color);
        colours.measure(0, 0);
        colours.layout(0, 0, 1080, 1920);
        colours.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();

        Intent editor = shadowOf(backgrounds).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        Bundle extras = editor.getBundleExtra("bundle");
        assertEquals(1, extras.getInt("is_custom_design"));
        CardDesign design = new ReEditCardDao(backgrounds).getMultiPageData(extras.getInt("re_edit_id"));
        JsonListObj page = design.getJsonListObjArrayList().get(0);
        assertEquals(1500f, page.getWidth(), 0f);
        assertEquals(500f, page.getHeight(), 0f);
        assertNotNull(page.getBackgroundJson().getBackgroundColor());
    }

    private static NEWBusinessCardMainActivity home() {
        launch();
        Intent home = launch();
        return Robolectric.buildActivity(NEWBusinessCardMainActivity.class, home).setup().get();
    }

    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
