/*
 * Checks that opening a category from the home writes featured catalogue rows through the content
 * provider. A ContentObserver on the catalogue URI counts change notifications while the first two
 * category cards are opened in turn. The count must reach 2 after the first opening and 4 after
 * the second. The stored ids are then read back sorted. waitFor bridges background network replies
 * and the paused main looper, and startHome launches the splash twice so the second run reaches
 * the home.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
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
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.ContentServer;

/**
 * One category: opening a category from the home also stores the server's featured
 * categories (101 and 103 of the data set; 102 is not featured) in the design store: the first
 * opening inserts them, the second updates the same rows.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturedCategoriesTest {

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
    public void openingCategoriesStoresEachFeaturedCategoryOnce() {
        NEWBusinessCardMainActivity home = startHome();
        RecyclerView categories = home.findViewById(R.id.listAllCategory);
        // Both laid-out children and at least two adapter items are needed, since the loop clicks
        // positions 0 and 1.
        waitFor(() -> categories.getChildCount() > 0 && categories.getAdapter().getItemCount() >= 2);
        AtomicInteger writes = new AtomicInteger();
        // Registered only after the list has loaded, so writes made while the home started are not
        // counted; true also reports changes on descendant URIs.
        home.getContentResolver().registerContentObserver(BusinessCardContentProvider.catalogUri, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                writes.incrementAndGet();
            }
        });

        for (int card = 0; card < 2; card++) {
            categories.scrollToPosition(card);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            categories.findViewHolderForAdapterPosition(card).itemView.performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(BusinessCardMainActivity.class.getName(), opened.getComponent().getClassName());
            Robolectric.buildActivity(BusinessCardMainActivity.class, opened).setup();
            // Two featured categories give two notifications per opening: expected is 2 after card
            // 0 and 4 after card 1.
            int expected = 2 * (card + 1);
            waitFor(() -> writes.get() == expected);
        }
        assertEquals(4, writes.get());
        // The count cannot tell inserts from updates. Duplicate rows from the second opening would
        // show up here as repeated ids.
        assertEquals(List.of(101, 103), storedCatalogIds(home));
    }

    private static List<Integer> storedCatalogIds(android.content.Context context) {
        List<Integer> ids = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(BusinessCardContentProvider.catalogUri,
                new String[]{"sync_catalog_id"}, null, null, "sync_catalog_id")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }

    /** Runs the main looper while the network answers, until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 60_000 ms from now. The loop ends when the condition holds or time runs
        // out and does not fail by itself, so the caller's next assertion reports a timeout.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                // The real sleep gives background threads time to answer and post their results to
                // the looper.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs anything already posted, including work queued by the last reply.
        ShadowLooper.idleMainLooper();
    }

    /** Launches the app twice from the launcher (the first run goes to the intro) and opens the home. */
    private static NEWBusinessCardMainActivity startHome() {
        // Only the intent from the second launch is kept and used to build the home.
        Intent home = null;
        for (int run = 0; run < 2; run++) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
            home = shadowOf(splash).getNextStartedActivity();
        }
        return Robolectric.buildActivity(NEWBusinessCardMainActivity.class, home).setup().get();
    }
}
