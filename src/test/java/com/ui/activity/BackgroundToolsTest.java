/*
 * Drives the editor's background panel from a template opened on the home screen, under
 * Robolectric. A plain page shows two panel tabs. The first tile of the edit tab starts the
 * backgrounds screen, where a gallery photo is picked, cropped and handed back so the page takes
 * it as its background image. The panel is then reopened and must list seven tabs, and the scale
 * tab's bottom button must set the image scale to 4. One content server is started before all the
 * tests of the class and stopped after them, and the steps lean on helpers from EditorJobsTest and
 * CreateYourOwnTest.
 */
package com.ui.activity;

import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.page;
import static com.ui.activity.EditorJobsTest.panel;
import static com.ui.activity.EditorJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import stubs.ContentServer;
import unnamed.BackgroundOptionsFragment;
import unnamed.BackgroundScaleFragment;
import unnamed.EditFragment;
import unnamed.EditorConfig;
import unnamed.StickerEditorFragment;

/** The editor's background from the home: the editor's background panel on a page with a background picture. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundToolsTest {

    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The value kept is what pointApp returns, so stopServer later stops that same object.
        server = ContentServer.start().pointApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    @Config(shadows = SelfSetMatrix.class)
    public void aBackgroundPictureGetsThePictureTabsAndTakesTheScale() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        BackgroundOptionsFragment background = openBackgroundPanel(editor);
        // Before a picture is set, the panel's pager adapter must hold exactly two fragments.
        assertEquals("a plain page has the edit and border tabs", 2, background.pagerAdapter.fragmentList.size());

        EditFragment edit = (EditFragment) background.pagerAdapter.fragmentList.get(0);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this line
        // throws if the edit list has not shown its first tile yet.
        edit.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent is kept together with its request code so that the screen's result can be
        // replayed to the editor further down.
        ShadowActivity.IntentForResult screen = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(BackgroundActivityPortrait.class.getName(), screen.intent.getComponent().getClassName());
        // Empties the editor's queue of started activities so later checks on the editor do not
        // see the backgrounds screen again.
        shadowOf(editor).clearNextStartedActivities();
        // The background screen of create your own: an own photo from the gallery, through the crop screen.
        BackgroundActivityPortrait backgrounds = Robolectric.buildActivity(BackgroundActivityPortrait.class, screen.intent).setup().get();
        settle(() -> true);
        // Search, then the catalogues: the third tab selects the second (Abstract).
        backgrounds.<TabLayout>findViewById(R.id.tabLayout).getTabAt(2).select();
        assertEquals(202, EditorConfig.selectedBackgroundCatalogId);
        backgrounds.findViewById(R.id.btnGallery).performClick();
        Intent gallery = shadowOf(backgrounds).getNextStartedActivity();
        // A 60 x 40 PNG in the cache directory stands for the gallery pick, so a file Uri can be
        // returned as the result data.
        File photo = new File(editor.getCacheDir(), "background.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(backgrounds).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until the backgrounds screen has started its next activity, because crop reads
        // that started intent.
        settle(() -> shadowOf(backgrounds).peekNextStartedActivity() != null);
        Uri cropped = CreateYourOwnTest.crop(backgrounds);
        assertTrue(backgrounds.isFinishing());
        // Replays the backgrounds screen's result code and intent to the editor against the
        // original intent, so the editor handles it as a returned result.
        shadowOf(editor).receiveResult(screen.intent, shadowOf(backgrounds).getResultCode(), shadowOf(backgrounds).getResultIntent());
        // Only the end of the stored path is compared, against the file name of the crop output.
        assertTrue(page.pageJson.getBackgroundImage().endsWith(cropped.getLastPathSegment()));

        // The panel is opened again so its tabs are rebuilt for a page that now has a background
        // image.
        background = openBackgroundPanel(editor);
        assertEquals("edit, blur, scale, filter, effect, blend, border", 7, background.pagerAdapter.fragmentList.size());
        background.tabLayout.getTabAt(2).select();
        settle(() -> true);
        // List index 2 matches the third tab selected just above.
        BackgroundScaleFragment scale = (BackgroundScaleFragment) background.pagerAdapter.fragmentList.get(2);
        scale.getView().findViewById(R.id.btnScaleBottom).performClick();
        // A delta of 0 means the stored scale must be exactly 4.
        assertEquals(4f, page.pageJson.getBackgroundImageScale(), 0f);
    }

    /**
     * Taps the background-image button and waits until the fragment manager holds a fragment
     * tagged with BackgroundOptionsFragment's class name, then looks it up again to return it. The
     * lookup is repeated because settle only takes a condition and returns nothing.
     */
    private static BackgroundOptionsFragment openBackgroundPanel(EditActivity editor) throws InterruptedException {
        panel(editor).getView().findViewById(R.id.btnBackgroundImage).performClick();
        settle(() -> editor.getSupportFragmentManager().findFragmentByTag(BackgroundOptionsFragment.class.getName()) != null);
        return (BackgroundOptionsFragment) editor.getSupportFragmentManager().findFragmentByTag(BackgroundOptionsFragment.class.getName());
    }
}
