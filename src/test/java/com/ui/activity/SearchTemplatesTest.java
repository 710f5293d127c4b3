/*
 * Drives template search through the UI: the home's search tab lists popular tags and a tapped tag
 * fills its template list, and the template tab's See All opens a search screen whose tags do the
 * same. A local content server shared by the class supplies the tags and results. The tap helper
 * polls until the named tag's row exists before clicking it.
 */
package com.ui.activity;

import static com.ui.activity.BrowseTemplatesTest.home;
import static com.ui.activity.BrowseTemplatesTest.search;
import static com.ui.activity.BrowseTemplatesTest.templates;
import static com.ui.activity.BrowseTemplatesTest.templatesTab;
import static com.ui.activity.BrowseTemplatesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.ContentServer;
import unnamed.ApiError;
import unnamed.HomeSearchFragment;
import unnamed.JsonListObj;
import unnamed.SearchTagFragment;
import unnamed.TemplateErrorListener;

/**
 * Searching templates, from the launcher: the popular tags are listed, and a tapped tag searches the templates,
 * on the home's search tab and on the template search screen that "See All" opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTemplatesTest {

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
    public void aPopularTagSearchesItsTemplates() {
        NEWBusinessCardMainActivity home = home();
        home.findViewById(R.id.home_search).performClick();
        // The search tab is looked up by its class name, which serves as the fragment tag.
        HomeSearchFragment tab = (HomeSearchFragment) home.getSupportFragmentManager()
                .findFragmentByTag(HomeSearchFragment.class.getName());
        tap(tab.tagRecyclerView, "coffee");
        // The list can hold null entries before results arrive, so the test waits out both an
        // empty list and a null first item.
        waitFor(() -> !tab.templateItems.isEmpty() && tab.templateItems.get(0) != null);
        assertEquals(1002, (int) tab.templateItems.get(0).getJsonId());
        // A 401 that brings no new session token still ends the page's loading.
        tab.swipeRefreshLayout.setRefreshing(true);
        new TemplateErrorListener(tab, 1, false).onErrorResponse(new ApiError(401, "Unauthorized", ""));
        // The refresh indicator was switched on by hand just above, so a false here comes from the
        // error listener.
        assertFalse(tab.swipeRefreshLayout.isRefreshing());

        home.findViewById(R.id.home_template).performClick();
        templatesTab(home).seeAllTemplatesLayout.performClick();
        SearchTagFragment screen = search(shadowOf(home).getNextStartedActivity());
        screen.requireView().findViewById(R.id.btn_clear).performClick();
        tap(SearchTagFragment.getListTag(screen), "sale");
        // The three ids must arrive in exactly this order for the list to compare equal.
        waitFor(() -> templates(screen).equals(List.of(1005, 1010, 1020)));
    }

    /** Taps the listed popular tag with this text, once the tags came. */
    private static void tap(RecyclerView tags, String text) {
        waitFor(() -> row(tags, text) != null);
        row(tags, text).performClick();
    }

    private static View row(RecyclerView tags, String text) {
        // Only the rows currently attached as children are scanned, so a tag not yet laid out
        // yields null and the caller keeps polling.
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView name = tags.getChildAt(i).findViewById(R.id.txtTagName);
            // Matches the whole text, case-sensitive.
            if (name != null && text.equals(name.getText().toString())) {
                return tags.getChildAt(i);
            }
        }
        return null;
    }
}
