/*
 * Walks the create-your-own flow under Robolectric, from the splash screen to the editor. A preset
 * button or the custom-size dialog on the create tab starts the backgrounds screen. There a
 * colour, gradient, catalogue image or gallery photo is picked, and the editor started next is
 * built and checked for the stored design's size and background. Image backgrounds pass through
 * the uCrop screen, which crop drives and which other tests call too. The custom-size dialog is
 * also checked against empty and out-of-range input, and must send a free user to the Pro screen.
 * One content server is shared by every test of the class.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rollerbannermaker.R;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.ContentServer;
import unnamed.AppSettings;
import unnamed.CardDesign;
import unnamed.JsonListObj;
import unnamed.RatioPagerAdapter;
import unnamed.ReEditCardDao;
import unnamed.StickerEditorFragment;

/**
 * Create your own, from the home: a canvas size, then a background, ends in the editor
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
    public void aPresetSizeWithAColourOpensTheEditorOnThatSize() throws Exception {
        // The Twitter cover preset is the one whose page must later measure 1500 x 500.
        BackgroundActivityPortrait backgrounds = backgrounds(preset(R.id.btnTwitterCover));
        ViewPager pager = backgrounds.findViewById(R.id.viewpager);
        assertEquals("the colour page opens first", 1, pager.getCurrentItem());
        tap(pager.findViewById(R.id.list_all_color), 2);

        StickerEditorFragment page = openedDesign(backgrounds);
        assertEquals(1500f, page.viewWidth, 0f);
        assertEquals(500f, page.viewHeight, 0f);
        String colour = page.backgroundJson.getBackgroundColor();
        // The stored colour string, once parsed, must equal the colour of the ColorDrawable set as
        // the image view's background, and the null drawable below shows no picture was set.
        assertEquals(Color.parseColor(colour), ((ColorDrawable) page.backgroundImage.getBackground()).getColor());
        assertNull(page.backgroundImage.getDrawable());
    }

    @Test
    public void aCustomSizeWithAGradientOpensTheEditorOnThatSize() throws Exception {
        NEWBusinessCardMainActivity home = createTab();
        // Custom sizes are a paid feature; the test alone plays a buyer.
        AppSettings.getListInstance().setAdFreePurchased(true);
        Dialog dialog = customSize(home, "1200", "628");
        // A closed dialog means the typed size passed its checks.
        assertTrue(!dialog.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        // The typed width travels on as sample_width in the intent's bundle extra.
        assertEquals(1200f, next.getBundleExtra("bundle").getFloat("sample_width"), 0f);

        BackgroundActivityPortrait backgrounds = backgrounds(next);
        ViewPager pager = backgrounds.findViewById(R.id.viewpager);
        // Index 2 is the gradient page, and idling lets its list be built before it is tapped.
        pager.setCurrentItem(2);
        idle();
        tap(pager.findViewById(R.id.list_all_linear_gradient_color), 0);

        StickerEditorFragment page = openedDesign(backgrounds);
        assertEquals(1200f, page.viewWidth, 0f);
        assertEquals(628f, page.viewHeight, 0f);
        // The first gradient must have exactly two colours and be shown as a GradientDrawable.
        assertEquals(2, page.backgroundJson.getObGradientColor().getColorList().length);
        assertTrue(page.backgroundImage.getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void theCustomSizeIsCheckedAndAFreeUserIsOfferedPro() {
        NEWBusinessCardMainActivity home = createTab();
        // An empty width must give the err_enter_width error and keep the dialog open.
        Dialog dialog = customSize(home, "", "628");
        EditText width = dialog.findViewById(R.id.edit_text_width);
        assertEquals(home.getString(R.string.err_enter_width), String.valueOf(width.getError()));
        assertTrue(dialog.isShowing());

        // Width 50 and height 3000 are both refused, each with its own valid-size error, and no
        // activity is started.
        dialog = customSize(home, "50", "3000");
        width = dialog.findViewById(R.id.edit_text_width);
        EditText height = dialog.findViewById(R.id.edit_text_height);
        assertEquals(home.getString(R.string.err_enter_valid_width), String.valueOf(width.getError()));
        assertEquals(home.getString(R.string.err_enter_valid_height), String.valueOf(height.getError()));
        assertNull(shadowOf(home).getNextStartedActivity());

        // With no purchase flag set in this test, a valid size must start BaseFragmentActivity
        // with come_from set to cyo_custom_size.
        customSize(home, "1200", "628");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("a valid size offers Pro to a free user", next);
        assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cyo_custom_size", next.getBundleExtra("bundle").getString("come_from"));
    }

    @Test
    @Config(shadows = SelfSetMatrix.class)
    public void aCatalogueImageGoesThroughTheCropScreenToTheEditor() throws Exception {
        BackgroundActivityPortrait backgrounds = backgrounds(preset(R.id.btnTwitterCover));
        ViewPager pager = backgrounds.findViewById(R.id.viewpager);
        // Catalogue pages come from the content server, so the test waits until the adapter has
        // more than three pages before moving to index 3.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 3);
        pager.setCurrentItem(3);
        Fragment nature = ((RatioPagerAdapter) pager.getAdapter()).pages.get(3);
        // Waits until the list on page 3 has an adapter with at least one item, so that row 0 can
        // be tapped.
        waitFor(() -> {
            RecyclerView list = nature.getView().findViewById(R.id.listAllBg);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        tap(nature.getView().findViewById(R.id.listAllBg), 0);

        Uri cropped = crop(backgrounds);

        StickerEditorFragment page = openedDesign(backgrounds);
        assertEquals(1500f, page.viewWidth, 0f);
        assertTrue(page.backgroundJson.getBackgroundImage().endsWith(cropped.getLastPathSegment()));
        assertTrue(page.backgroundImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    @Config(shadows = SelfSetMatrix.class)
    public void anOwnPhotoGoesThroughTheCropScreenToTheEditor() throws Exception {
        // The Facebook cover preset is the one whose page must later measure 820 x 312.
        BackgroundActivityPortrait backgrounds = backgrounds(preset(R.id.btnFacebookCover));
        backgrounds.findViewById(R.id.btnGallery).performClick();
        Intent gallery = shadowOf(backgrounds).getNextStartedActivity();
        // The gallery button must ask for content with ACTION_GET_CONTENT; its result is given a
        // 400 x 300 PNG written to the cache directory.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(backgrounds.getCacheDir(), "own_photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(backgrounds).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until the backgrounds screen has started the crop screen, which crop then reads.
        waitFor(() -> shadowOf(backgrounds).peekNextStartedActivity() != null);
        Uri cropped = crop(backgrounds);

        StickerEditorFragment page = openedDesign(backgrounds);
        assertEquals(820f, page.viewWidth, 0f);
        assertEquals(312f, page.viewHeight, 0f);
        assertTrue(page.backgroundJson.getBackgroundImage().endsWith(cropped.getLastPathSegment()));
        assertTrue(page.backgroundImage.getDrawable() instanceof BitmapDrawable);
    }

    /** Runs the crop screen that a screen started, taps its crop button and hands its result back. */
    public static Uri crop(Activity backgrounds) throws InterruptedException {
        Intent crop = shadowOf(backgrounds).getNextStartedActivity();
        // The next started activity must be uCrop's activity, and it is built from that same
        // intent.
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // Waits until the crop view holds a drawable, because the image loads off the main thread
        // and tapping crop earlier would find nothing to crop.
        waitFor(() -> cropScreen.<com.yalantis.ucrop.view.UCropView>findViewById(com.yalantis.ucrop.R.id.ucrop)
                .getCropImageView().getDrawable() != null);
        cropScreen.findViewById(com.yalantis.ucrop.R.id.menu_crop).performClick();
        // Cropping finishes in the background, so the test waits until the screen is finishing
        // before reading its result.
        waitFor(cropScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // Hands uCrop's result intent back to the calling screen as RESULT_OK, and idling lets
        // that screen react to it.
        shadowOf(backgrounds).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        idle();
        // UCrop.getOutput reads the output Uri from the same result intent, so callers can compare
        // file names.
        return UCrop.getOutput(shadowOf(cropScreen).getResultIntent());
    }

    /** Types a size into the create tab's custom-size dialog and taps Create; gives the dialog. */
    private static Dialog customSize(NEWBusinessCardMainActivity home, String width, String height) {
        home.findViewById(R.id.btnCustomSize).performClick();
        // The dialog found here is whichever dialog was shown last, so each call works on the
        // dialog its own tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_width)).setText(width);
        ((EditText) dialog.findViewById(R.id.edit_text_height)).setText(height);
        dialog.findViewById(R.id.btn_create).performClick();
        idle();
        return dialog;
    }

    /**
     * Opens the create tab, taps the given preset button and returns the intent the home starts.
     */
    private static Intent preset(int button) {
        NEWBusinessCardMainActivity home = createTab();
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static BackgroundActivityPortrait backgrounds(Intent intent) {
        // Fails at once if the intent targets any screen other than BackgroundActivityPortrait.
        assertEquals(BackgroundActivityPortrait.class.getName(), intent.getComponent().getClassName());
        BackgroundActivityPortrait backgrounds = Robolectric.buildActivity(BackgroundActivityPortrait.class, intent).setup().get();
        idle();
        return backgrounds;
    }

    /**
     * Builds the editor that a screen started on a new stored design and gives its open page, once
     * it shows the stored page's size.
     */
    private static StickerEditorFragment openedDesign(Activity from) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), started.getComponent().getClassName());
        Bundle extras = started.getBundleExtra("bundle");
        // A design made here must be flagged is_custom_design = 1 in the bundle extra.
        assertEquals(1, extras.getInt("is_custom_design"));
        CardDesign design = new ReEditCardDao(from).getMultiPageData(extras.getInt("re_edit_id"));
        // The first stored page gives the width and height that the built editor must show.
        JsonListObj stored = design.getJsonListObjArrayList().get(0);
        EditActivity editor = Robolectric.buildActivity(EditorActivity.class, started).setup().get();
        // Waits until the editor has a page fragment and that fragment has a view, since its size
        // fields are read just after.
        EditorJobsTest.settle(() -> EditorJobsTest.page(editor) != null && EditorJobsTest.page(editor).getView() != null);
        StickerEditorFragment page = EditorJobsTest.page(editor);
        assertEquals(stored.getWidth(), page.viewWidth, 0f);
        assertEquals(stored.getHeight(), page.viewHeight, 0f);
        return page;
    }

    private static void tap(RecyclerView list, int position) {
        // Measures and lays the list out at 1080 x 1920, because a list that has not been laid out
        // gives a null view holder for every position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static NEWBusinessCardMainActivity createTab() {
        // The first splash run's started intent is thrown away, and only the second run's intent
        // builds the home, as in BrowseTemplatesTest.home.
        launch();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, launch()).setup().get();
        home.findViewById(R.id.home_create).performClick();
        idle();
        return home;
    }

    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock forward by SPLASH_DELAY_MS, so the splash's delayed start
        // fires and can be read.
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds of a 100 ms sleep and an idle, so about 10 seconds of sleeping
        // in all. A condition that already holds skips the loop and never idles.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        // Checks the condition once more, so the test fails if it still does not hold after the
        // last round.
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        // Advances the main looper by 2 seconds of its clock, running every task due within that
        // time.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
