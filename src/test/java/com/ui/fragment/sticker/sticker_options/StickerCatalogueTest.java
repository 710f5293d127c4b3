/*
 * Drives the sticker catalogue screen under Robolectric against a local content server. Each test
 * opens the screen with an intent whose "bundle" extra holds the "sticker_replace" flag, finds its
 * main fragment by its class-name tag, and waits until the pager's catalogues have loaded. The
 * tests cover tab order and titles, search by keyword, picking a sticker from the editor's sticker
 * button back onto the design, and a gallery image sent through the crop screen. Asynchronous
 * loads are awaited by polling: sleep, then run the main looper's due work.
 */
package com.ui.fragment.sticker.sticker_options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rollerbannermaker.R;
import com.ui.activity.CreateYourOwnTest;
import com.ui.activity.EditActivity;
import com.ui.activity.EditorJobsTest;
import com.ui.activity.SelfSetMatrix;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.ContentServer;
import unnamed.DrawableSticker;
import unnamed.EditorConfig;
import unnamed.RatioPagerAdapter;
import unnamed.Sticker;
import unnamed.StickerEditorFragment;
import unnamed.StickerMainFragment;
import unnamed.StickerSearchFragment;

/**
 * The sticker catalogue (opened as the editor's sticker button opens it): its tabs (the
 * search page, then one page per catalogue) and the search by keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerCatalogueTest {

    /**
     * One content server serves every test in this class; it is started before the first test and
     * stopped after the last.
     */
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
    public void catalogueTabsComeAfterTheSearchPage() throws Exception {
        ViewPager pager = open(false).viewPager;
        // Three pages means the search page at index 0 plus two catalogues; the pager opens on
        // index 1, not on the search page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("the first catalogue opens", "Shapes", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        pager.setCurrentItem(2);
        idle();
        assertEquals("Badges", pager.getAdapter().getPageTitle(2));
        // The selected catalogue id is a static field, so it outlives this activity; the replacing
        // open below expects to land on Badges at index 2.
        assertEquals(302, EditorConfig.selectedGraphicCatalogId);

        ViewPager replacing = open(true).viewPager;
        assertEquals("replacing a sticker reopens its catalogue", 2, replacing.getCurrentItem());
    }

    @Test
    public void searchesStickersByKeyword() throws Exception {
        ViewPager pager = open(false).viewPager;
        pager.setCurrentItem(0);
        idle();
        // The adapter's pages list is indexed like the pager, so index 0 is the search fragment.
        StickerSearchFragment search = (StickerSearchFragment) ((RatioPagerAdapter) pager.getAdapter()).pages.get(0);
        EditText box = search.getView().findViewById(R.id.searchedTag);
        // The box is still empty here, so the default layout must stay shown.
        search.getView().findViewById(R.id.btnSearch).performClick();
        idle();
        assertEquals("an empty keyword searches nothing", View.VISIBLE, search.getView().findViewById(R.id.layDefaultSearch).getVisibility());

        box.setText("badges");
        // The keyboard's search action starts the same search as the button; results arrive
        // asynchronously, hence the polling wait.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !search.stickers.isEmpty());
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.laySearchResult).getVisibility());
        assertEquals(4, search.stickers.size());

        RecyclerView results = search.getView().findViewById(R.id.listStickerResult);
        // Measuring and laying out the list at 1080x1920 binds its view holders; without it
        // findViewHolderForAdapterPosition returns null.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(search.getActivity()).getResultCode());
        assertTrue(shadowOf(search.getActivity()).getResultIntent().getStringExtra("img_path").endsWith("image_13.png"));
    }

    @Test
    public void aStickerPickedFromTheEditorsStickerButtonLandsOnTheDesign() throws Exception {
        EditActivity editor = EditorJobsTest.openTemplateFromHome();
        StickerEditorFragment page = EditorJobsTest.page(editor);
        int before = page.stickerView.stickers.size();
        EditorJobsTest.tap(editor, R.id.btnSticker);
        // The editor starts the sticker screen for a result; reusing that exact intent lets the
        // editor accept the result below.
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(StickerActivityPortrait.class.getName(), started.getComponent().getClassName());
        StickerMainFragment main = open(started);

        Activity stickers = pickBadge(main, 1);
        assertTrue(stickers.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
        String picked = shadowOf(stickers).getResultIntent().getStringExtra("img_path");
        assertTrue(picked.endsWith("image_14.png"));

        // The sticker screen's result intent is handed back to the editor; the new sticker is
        // appended, so it sits at index before.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, shadowOf(stickers).getResultIntent());
        EditorJobsTest.settle(() -> page.stickerView.stickers.size() > before);
        assertEquals(before + 1, page.stickerView.stickers.size());
        Sticker added = page.stickerView.stickers.get(before);
        assertTrue(added instanceof DrawableSticker);
        assertEquals(picked, added.getUrl());
    }

    /** Opens the Badges catalogue and taps its sticker at position; gives the sticker screen. */
    private static Activity pickBadge(StickerMainFragment main, int position) throws InterruptedException {
        // Badges is page 2; its list fills asynchronously, so the wait checks for an adapter with
        // at least one item before tapping.
        main.viewPager.setCurrentItem(2);
        Fragment badges = ((RatioPagerAdapter) main.viewPager.getAdapter()).pages.get(2);
        waitFor(() -> {
            RecyclerView list = badges.getView().findViewById(R.id.listAllBg);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = badges.getView().findViewById(R.id.listAllBg);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 of Badges yields image_14.png in the editor test above.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return main.getActivity();
    }

    @Test
    @Config(shadows = SelfSetMatrix.class)
    public void anOwnImageGoesThroughTheCropScreenBackToTheEditor() throws Exception {
        StickerMainFragment main = open(false);
        Activity stickers = main.getActivity();
        // The gallery button starts an outside screen; the test answers it with a 200x200 PNG
        // written to the cache dir, passed as a file Uri.
        stickers.findViewById(R.id.btnGallery).performClick();
        Intent gallery = shadowOf(stickers).getNextStartedActivity();
        File photo = new File(stickers.getCacheDir(), "own_sticker.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(stickers).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Receiving the image makes the screen start the crop screen; once it has,
        // CreateYourOwnTest.crop completes it and gives the cropped Uri.
        waitFor(() -> shadowOf(stickers).peekNextStartedActivity() != null);

        Uri cropped = CreateYourOwnTest.crop(stickers);

        assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
        assertEquals(cropped.toString(), shadowOf(stickers).getResultIntent().getStringExtra("img_path"));
        // A gallery pick is marked by this flag being true, besides carrying the cropped Uri as
        // img_path.
        assertTrue(shadowOf(stickers).getResultIntent().getBooleanExtra("is_galley_sticker_click", false));
    }

    /**
     * The replace flag travels inside a Bundle under the "bundle" extra, the shape the screen
     * reads.
     */
    private static StickerMainFragment open(boolean replace) throws Exception {
        Bundle args = new Bundle();
        args.putBoolean("sticker_replace", replace);
        return open(new Intent().putExtra("bundle", args));
    }

    private static StickerMainFragment open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so its fragment is attached
        // before the lookup.
        StickerActivityPortrait stickers = Robolectric.buildActivity(StickerActivityPortrait.class, intent).setup().get();
        StickerMainFragment main = (StickerMainFragment) stickers.getSupportFragmentManager().findFragmentByTag(StickerMainFragment.class.getName());
        // A count above one means catalogue pages have been added after the search page.
        waitFor(() -> main.viewPager.getAdapter() != null && main.viewPager.getAdapter().getCount() > 1);
        return main;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 100 ms, about ten seconds; sleeping lets background threads progress
        // while idle() runs what they posted to the main thread. The final assert fails the test
        // on timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs every task due by then,
        // including delayed posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
