package com.ui.activity;

import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import java.util.List;
import java.util.concurrent.TimeUnit;



import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.rollerbannermaker.R;

import stubs.ContentServer;
import unnamed.BackgroundFilterFragment;
import unnamed.ColorSettingsFragment;
import unnamed.OpacityFragment;
import unnamed.PresenterImpl4;
import unnamed.SeekBarControlFragment;
import unnamed.SessionState;
import unnamed.SettingsHolder;
import unnamed.ShadowFragment;
import unnamed.Sticker;
import unnamed.StickerEditorFragment;
import unnamed.StrokeOffFragment;
import unnamed.StrokeOptionPage;
import unnamed.StrokeSettingPage;
import unnamed.TextLinkOptionFragment2;
import unnamed.TextSpacingControlFragment;
import unnamed.TextSticker;

/** Text tools from the home: the text panel's tabs change the selected text. */
@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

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
    public void theTextPanelsTabsChangeTheSelectedText() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        TextSticker text = (TextSticker) page.stickerView.stickers.get(0);
        tap(page, text);
        SettingsHolder panel = (SettingsHolder) editor.getSupportFragmentManager().findFragmentByTag(SettingsHolder.class.getName());

        // Colour: the third swatch.
        PresenterImpl4 colours = (PresenterImpl4) selectTab(panel, 4);
        colours.recyclerView.getChildAt(2).performClick();
        assertNotEquals(Color.WHITE, text.getTextColor());

        // Font: the template's font is the first of the bundled fonts; the second replaces it.
        SessionState fonts = (SessionState) selectTab(panel, 5);
        assertEquals("fonts/azo_sans_bold.ttf", text.getFontName());
        fonts.recyclerView.getChildAt(1).performClick();
        assertEquals("fonts/azo_sans_medium.ttf", text.getFontName());

        // Shadow: the slider is off until the switch turns the shadow on; it sets a quarter of
        // its value as the blur, and shows it again when the text is selected anew.
        ShadowFragment shadow = (ShadowFragment) selectTab(panel, 6);
        slide(shadow.radiusSeekBar, 0.5f);
        assertEquals(0f, text.getStickerShadowBlurRadius(), 0f);
        shadow.shadowSwitch.performClick();
        slide(shadow.radiusSeekBar, 0.5f);
        assertTrue(text.isShadowEnable());
        int progress = shadow.radiusSeekBar.getProgress();
        assertTrue(progress > 20);
        assertEquals(progress / 4f, text.getStickerShadowBlurRadius(), 0f);
        tap(page, null);
        tap(page, text);
        assertEquals(progress, shadow.radiusSeekBar.getProgress());

        // Curve: the slider's middle is no curve and its end a full 360.
        SeekBarControlFragment curve = (SeekBarControlFragment) selectTab(panel, 9);
        assertEquals(360, curve.seekBar.getProgress());
        slide(curve.seekBar, 1f);
        assertEquals(360f, text.getTextCurve(), 0f);

        // Link: the last tab opens the link sheet; an empty link is refused, a typed one is kept.
        TextLinkOptionFragment2 sheet = openLinkSheet(editor, panel);
        assertEquals(0, panel.tabLayout.getSelectedTabPosition());
        sheet.applyButton.performClick();
        idle();
        assertEquals(null, text.getStickerLink());
        sheet = openLinkSheet(editor, panel);
        sheet.linkEditText.setText("www.example.com");
        sheet.applyButton.performClick();
        idle();
        assertEquals("www.example.com", text.getStickerLink().getLinkValue());

        // Another text's Curve tab stands at that text's own curve, not the last one set.
        EditorJobsTest.typeText(editor, "Other");
        TextSticker other = (TextSticker) page.stickerView.stickers.get(page.stickerView.stickers.size() - 1);
        tap(page, null);
        tap(page, other);
        panel = (SettingsHolder) editor.getSupportFragmentManager().findFragmentByTag(SettingsHolder.class.getName());
        assertEquals(360 + (int) other.getTextCurve(), ((SeekBarControlFragment) selectTab(panel, 9)).seekBar.getProgress());

        // Save with a linked text shows the link note first; its button goes on to the save.
        EditorJobsTest.tap(editor, R.id.btnSave);
        android.app.Dialog note = ShadowDialog.getLatestDialog();
        note.findViewById(R.id.txtViewRE_No).performClick();
        idle();
        assertFalse(note.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != note);
    }

    @Test
    public void aTextsOpacityCurveSpacingBlendAndStrokeAreSavedAndReopenFromMyDesigns() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        TextSticker text = (TextSticker) page.stickerView.stickers.get(0);
        tap(page, text);
        SettingsHolder panel = (SettingsHolder) editor.getSupportFragmentManager().findFragmentByTag(SettingsHolder.class.getName());
        // Curve, opacity, letter spacing, blend "Screen"; then the stroke on, its size and dashes.
        slide(((SeekBarControlFragment) selectTab(panel, 9)).seekBar, 0.8f);
        slide(((OpacityFragment) selectTab(panel, 11)).seekBar, 0.5f);
        slide(((TextSpacingControlFragment) selectTab(panel, 12)).seekBar, 0.5f);
        ((BackgroundFilterFragment) selectTab(panel, 15)).recyclerView.getChildAt(2).performClick();
        ColorSettingsFragment stroke = (ColorSettingsFragment) selectTab(panel, 16);
        ((StrokeOffFragment) stroke.pagerAdapter.fragmentList.get(0)).offStrokeButton.performClick();
        idle();
        slide(((StrokeSettingPage) stroke.pagerAdapter.fragmentList.get(1)).seekBar, 0.5f);
        stroke.tabLayout.getTabAt(ColorSettingsFragment.TAB_STYLE).select();
        idle();
        ((StrokeOptionPage) stroke.pagerAdapter.fragmentList.get(4)).recyclerView.getChildAt(1).performClick();
        idle();
        assertEquals(1, text.getStrokeStyle());
        List<Object> look = look(text);
        assertTrue(text.getTextCurve() != 0 && text.getAlpha() < 255 && text.getLetterSpacing() > 0 && text.getStrokeOriginalSize() > 0);
        assertEquals("Screen", text.getStickerBlendFilter());

        EditorJobsTest.back(editor);
        EditorJobsTest.back(editor);
        EditorJobsTest.back(editor);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        EditActivity reopened = EditorJobsTest.reopenFromMyDesigns();
        assertEquals(look, look((TextSticker) page(reopened).stickerView.stickers.get(0)));
    }

    /** What the text tools set on a text: curve, opacity, letter spacing, blend and stroke. */
    static List<Object> look(TextSticker text) {
        return List.of(text.getTextCurve(), text.getAlpha(), text.getLetterSpacing(), text.getStickerBlendFilter(),
                text.isStrokeEnable(), text.getStrokeOriginalSize(), text.getStrokeStyle(), text.getStrokeOpcity(), text.getStrokeColor());
    }

    static TextLinkOptionFragment2 openLinkSheet(EditActivity editor, SettingsHolder panel) {
        selectTab(panel, SettingsHolder.LINK_INDEX);
        return (TextLinkOptionFragment2) editor.getSupportFragmentManager().findFragmentByTag(TextLinkOptionFragment2.class.getName());
    }

    /** Runs the main looper a second on. */
    static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static androidx.fragment.app.Fragment selectTab(SettingsHolder panel, int position) {
        panel.tabLayout.getTabAt(position).select();
        idle();
        return panel.pagerAdapter.fragmentList.get(position);
    }

    /** Taps the sticker's centre on the page, or an empty corner for null. */
    static void tap(StickerEditorFragment page, Sticker sticker) {
        PointF c = sticker == null ? new PointF(1, 1) : sticker.getMappedCenterPoint();
        long t = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0));
        idle();
    }

    /** Drags the slider's thumb from its start to the given share of its width. */
    static void slide(SeekBar bar, float share) {
        float y = bar.getHeight() / 2f;
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * share;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
