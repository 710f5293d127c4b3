/*
 * Exercises the image sticker's panel, found by the ColorPickerDialog tag, on a picture added
 * through the editor's add-image button. The first test walks the adjustment, blur, colour, shadow
 * and link tabs and checks each change on the MaskSticker, and on its drawable's colour filter
 * where drawing is involved. The second applies contrast, colour and an X rotation, leaves the
 * editor, reopens the design from My Designs and expects the same values. selectTab, openLinkSheet
 * and addImage are package-private, so other tests in the package can call them.
 */
package com.ui.activity;

import static com.ui.activity.EditorJobsTest.back;
import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.settle;
import static com.ui.activity.EditorJobsTest.page;
import static com.ui.activity.TextToolsTest.idle;
import static com.ui.activity.TextToolsTest.slide;
import static com.ui.activity.TextToolsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;



import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubs.ContentServer;
import unnamed.AdjustmentFragment;
import unnamed.StickerBlurFragment;
import unnamed.ColorPickerDialog;
import unnamed.MaskSticker;
import unnamed.PresenterImpl;
import unnamed.Rotation3DFragment;
import unnamed.ShadowFragment;
import unnamed.Sticker;
import unnamed.StickerEditorFragment;
import unnamed.TextColorOptionFragment;
import unnamed.TextLinkOptionFragment;

/** Image tools from the home: the image panel's tabs change the selected image. */
@RunWith(RobolectricTestRunner.class)
public class ImageToolsTest {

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
    public void theImagePanelsTabsChangeTheSelectedImage() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        MaskSticker image = addImage(editor, page);
        tap(page, image);
        // The tap on the image is what shows this panel, which is then looked up by its class-name
        // tag.
        ColorPickerDialog panel = (ColorPickerDialog) editor.getSupportFragmentManager().findFragmentByTag(ColorPickerDialog.class.getName());

        // Adjustment: Contrast, then the slider.
        AdjustmentFragment adjustment = (AdjustmentFragment) selectTab(panel, 11);
        // getChildAt counts laid-out rows, so index 1 is the second row only while the list sits
        // at its start.
        adjustment.recyclerView.getChildAt(1).performClick();
        slide(adjustment.seekBar, 0.8f);
        // The sticker stores the seek bar's progress as is; at 0.8 of the bar that progress must
        // be above 60.
        assertEquals(adjustment.seekBar.getProgress(), image.getStickerContrastChange());
        assertTrue(image.getStickerContrastChange() > 60);
        // The page draws the image in the new contrast.
        page.stickerView.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertTrue(image.getDrawable().getColorFilter() instanceof ColorMatrixColorFilter);
        // Warmth: the slider changes the drawn colours too.
        ColorMatrix contrastOnly = new ColorMatrix();
        ((ColorMatrixColorFilter) image.getDrawable().getColorFilter()).getColorMatrix(contrastOnly);
        // Row 7 may be off screen, so the list is scrolled and idled before its view holder is
        // fetched.
        adjustment.recyclerView.scrollToPosition(7);
        idle();
        adjustment.recyclerView.findViewHolderForAdapterPosition(7).itemView.performClick();
        slide(adjustment.seekBar, 0.9f);
        page.stickerView.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        ColorMatrix warmer = new ColorMatrix();
        ((ColorMatrixColorFilter) image.getDrawable().getColorFilter()).getColorMatrix(warmer);
        // Element 0 of the 4x5 ColorMatrix scales red into red, so a larger value after warmth
        // means red was raised.
        assertTrue(warmer.getArray()[0] > contrastOnly.getArray()[0]);
        // Blur: the slider; the page draws the image blurred.
        slide(((StickerBlurFragment) selectTab(panel, 12)).seekBar, 0.5f);
        // Half of the blur bar must give a blur value above 10.
        assertTrue(image.getStickerBlurChange() > 10);
        // This draw renders the blurred image and checks nothing beyond completing without an
        // exception.
        page.stickerView.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));

        // Colour: the third swatch of the solid colours tints the image.
        TextColorOptionFragment colours = (TextColorOptionFragment) selectTab(panel, 6);
        ((PresenterImpl) colours.pagerAdapter.fragmentList.get(0)).recyclerView.getChildAt(2).performClick();
        idle();
        // The swatch must both set the colour-change flag and replace Sticker.NO_COLOR with a real
        // colour.
        assertTrue(image.isStickerColorChange());
        assertNotEquals(Sticker.NO_COLOR, image.getColor());

        // Shadow: the switch turns it on; the slider sets a quarter of its value as the blur.
        ShadowFragment shadow = (ShadowFragment) selectTab(panel, 8);
        shadow.shadowSwitch.performClick();
        slide(shadow.radiusSeekBar, 0.5f);
        assertTrue(image.isShadowEnable());
        // The delta of 0 demands an exact match. For example, a progress of 50 gives 50 / 4 = 12
        // by integer division, and 12 must be the stored radius.
        assertEquals(shadow.radiusSeekBar.getProgress() / 4, image.getStickerShadowBlurRadius(), 0f);
        assertTrue(image.getStickerShadowBlurRadius() > 5);


        // Link: the last tab opens the link sheet; an empty link is refused, a typed one is kept.
        TextLinkOptionFragment sheet = openLinkSheet(editor, panel);
        // The link tab shows a sheet rather than a page, and the tab bar goes back to position 0.
        assertEquals(0, panel.tabLayout.getSelectedTabPosition());
        sheet.applyButton.performClick();
        idle();
        // Applying with nothing typed leaves the image with no link object at all.
        assertNull(image.getStickerLink());
        sheet = openLinkSheet(editor, panel);
        sheet.linkInput.setText("www.example.org");
        sheet.applyButton.performClick();
        idle();
        // The typed text is kept as the link value exactly as entered, with no scheme added.
        assertEquals("www.example.org", image.getStickerLink().getLinkValue());
        // A second image without a shadow shows its switch off.
        MaskSticker second = addImage(editor, page);
        tap(page, second);
        // The shadow tab shows the state of the newly selected image, not the first image's
        // switch.
        assertFalse(((ShadowFragment) selectTab(panel, 8)).shadowSwitch.isChecked());
    }

    @Test
    public void theImagesContrastColourAnd3DAngleAreSavedAndReopenFromMyDesigns() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        MaskSticker image = addImage(editor, page);
        tap(page, image);
        ColorPickerDialog panel = (ColorPickerDialog) editor.getSupportFragmentManager().findFragmentByTag(ColorPickerDialog.class.getName());
        AdjustmentFragment adjustment = (AdjustmentFragment) selectTab(panel, 11);
        adjustment.recyclerView.getChildAt(1).performClick();
        slide(adjustment.seekBar, 0.8f);
        // Values are read from the sticker rather than the controls, so the reopened copy is
        // compared with what was actually applied.
        int contrast = image.getStickerContrastChange();
        assertTrue(contrast > 60);
        ((PresenterImpl) ((TextColorOptionFragment) selectTab(panel, 6)).pagerAdapter.fragmentList.get(0)).recyclerView.getChildAt(2).performClick();
        idle();
        int colour = image.getColor();
        // A quarter of the X bar must give an angle above 30.
        slide(((Rotation3DFragment) selectTab(panel, 2)).xSeekBar, 0.25f);
        float xAngle = image.getXrotate();
        assertTrue(xAngle > 30);
        // Back is pressed three times until a dialog shows; its positive button is pressed before
        // the design is reopened.
        back(editor);
        back(editor);
        back(editor);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        EditActivity reopened = EditorJobsTest.reopenFromMyDesigns();
        // Reopening loads asynchronously; settle waits until the page exists and holds a
        // MaskSticker.
        settle(() -> page(reopened) != null && page(reopened).stickerView.stickers.stream().anyMatch(s -> s instanceof MaskSticker));
        // reduce((a, b) -> b) keeps the last MaskSticker, and addImage returns the last sticker on
        // the page.
        MaskSticker again = (MaskSticker) page(reopened).stickerView.stickers.stream().filter(s -> s instanceof MaskSticker).reduce((a, b) -> b).get();
        assertEquals(contrast, again.getStickerContrastChange());
        assertEquals(colour, again.getColor());
        assertTrue(again.isStickerColorChange());
        assertEquals(xAngle, again.getXrotate(), 0f);
    }

    /**
     * Selects the tab, idles so the pager creates its fragment, and returns the fragment at the
     * same index. A wrong index fails on the caller's cast.
     */
    static androidx.fragment.app.Fragment selectTab(ColorPickerDialog panel, int position) {
        panel.tabLayout.getTabAt(position).select();
        idle();
        return panel.pagerAdapter.fragments.get(position);
    }

    static TextLinkOptionFragment openLinkSheet(EditActivity editor, ColorPickerDialog panel) {
        // The link entry is the last tab. Selecting it shows a sheet, found by the tag "Di0"
        // rather than through the pager.
        selectTab(panel, panel.pagerAdapter.fragments.size() - 1);
        return (TextLinkOptionFragment) editor.getSupportFragmentManager().findFragmentByTag("Di0");
    }

    /** Adds a picture from the gallery with the editor's add-image button; returns the new image. */
    static MaskSticker addImage(EditActivity editor, StickerEditorFragment page) throws Exception {
        File file = new File(editor.getCacheDir(), "picked.png");
        // A solid 120x80 RGB picture is written with ImageIO; only its loading into the editor
        // matters here.
        BufferedImage picture = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 80; y++) {
                picture.setRGB(x, y, 0x3366cc);
            }
        }
        ImageIO.write(picture, "png", file);
        editor.findViewById(R.id.btnAddImage).performClick();
        idle();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        // The new image is taken as the last sticker on the page.
        return (MaskSticker) page.stickerView.stickers.get(page.stickerView.stickers.size() - 1);
    }
}
