package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import java.util.function.BooleanSupplier;

import stubs.ContentServer;
import unnamed.HomeTemplatesFragment;
import unnamed.JsonListObj;
import unnamed.SearchTagFragment;

/**
 * Browsing templates, from the launcher: the home's Trending and Today's Special banners each open the template
 * search with their own templates; the home grid loads its second page of 30 as the user scrolls,
 * and a category opens under its name.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTemplatesTest {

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
    public void bannersOpenTheirTemplates() {
        NEWBusinessCardMainActivity home = home();
        HomeTemplatesFragment tab = templatesTab(home);
        tab.bannerAdapter.fragments.get(1).requireView().findViewById(R.id.lay_main).performClick();
        assertEquals(List.of(1010, 1011, 1012), first(3, search(shadowOf(home).getNextStartedActivity())));

        tab.bannerPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        tab.bannerAdapter.fragments.get(2).requireView().findViewById(R.id.lay_main).performClick();
        assertEquals(List.of(1002, 1005), first(3, search(shadowOf(home).getNextStartedActivity())));
    }

    @Test
    public void secondPageLoadsOnScrollAndACategoryOpensUnderItsName() {
        NEWBusinessCardMainActivity home = home();
        HomeTemplatesFragment tab = templatesTab(home);
        assertEquals(30, tab.templateItems.size());
        tab.templateList.scrollToPosition(29);
        waitFor(() -> tab.templateItems.size() == 33);

        tab.categoryList.findViewHolderForAdapterPosition(0).itemView.performClick();
        BusinessCardMainActivity category = Robolectric.buildActivity(BusinessCardMainActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Business Cards", ((TextView) category.findViewById(R.id.toolBarTitle)).getText().toString());
    }

    /** The home screen, reached from the launcher (the first run goes through the intro). */
    static NEWBusinessCardMainActivity home() {
        launch();
        return Robolectric.buildActivity(NEWBusinessCardMainActivity.class, launch()).setup().get();
    }

    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The templates tab once its first page is listed. */
    static HomeTemplatesFragment templatesTab(NEWBusinessCardMainActivity home) {
        HomeTemplatesFragment tab = (HomeTemplatesFragment) home.getSupportFragmentManager()
                .findFragmentByTag(HomeTemplatesFragment.class.getName());
        waitFor(() -> tab.templateItems.size() > 0 && tab.categoryList.getChildCount() > 0);
        return tab;
    }

    /** Opens the template search screen that the intent names and returns it once its results came. */
    static SearchTagFragment search(Intent intent) {
        assertEquals(BaseFragmentActivity.TEMPLATE_LIST, intent.getIntExtra(BaseFragmentActivity.EXTRA_FRAGMENT, 0));
        BaseFragmentActivity screen = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        SearchTagFragment fragment = (SearchTagFragment) screen.getCurrentFragment();
        waitFor(() -> !templates(fragment).isEmpty());
        return fragment;
    }

    /** The json ids of the search results listed, placeholders left out. */
    static List<Integer> templates(SearchTagFragment fragment) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : SearchTagFragment.getSampleJsonList(fragment)) {
            if (item != null && ((JsonListObj) item).getJsonId() > 0) {
                ids.add(((JsonListObj) item).getJsonId());
            }
        }
        return ids;
    }

    private static List<Integer> first(int count, SearchTagFragment fragment) {
        List<Integer> ids = templates(fragment);
        return ids.subList(0, Math.min(count, ids.size()));
    }

    /** Runs the main looper until the condition holds (the content server answers on other threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
