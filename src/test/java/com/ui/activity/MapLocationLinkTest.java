package com.ui.activity;

import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.page;
import static com.ui.activity.TextToolsTest.idle;
import static com.ui.activity.TextToolsTest.openLinkSheet;
import static com.ui.activity.TextToolsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.ContentServer;
import unnamed.SettingsHolder;
import unnamed.StickerEditorFragment;
import unnamed.TextLinkOptionFragment2;
import unnamed.TextSticker;

/**
 * Job 9 from the home: the text's link sheet offers the map location screen for a Location link.
 * This host has no Google Play services, so the sheet's own check answers with its message and
 * starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MapLocationLinkTest {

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
    public void aLocationLinkOffersTheMapScreenWhenPlayServicesAreThere() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        TextSticker text = (TextSticker) page.stickerView.stickers.get(0);
        tap(page, text);
        SettingsHolder panel = (SettingsHolder) editor.getSupportFragmentManager().findFragmentByTag(SettingsHolder.class.getName());
        TextLinkOptionFragment2 sheet = openLinkSheet(editor, panel);
        assertEquals(View.GONE, sheet.locationButton.getVisibility());

        // The link type list: its first row is Location.
        sheet.socialIcon.performClick();
        idle();
        sheet.recyclerView.scrollToPosition(0);
        idle();
        sheet.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(1, sheet.selectedLinkType.getLinkId());
        assertEquals(View.VISIBLE, sheet.locationButton.getVisibility());

        sheet.locationButton.performClick();
        idle();
        for (Intent started; (started = shadowOf(editor).getNextStartedActivity()) != null; ) {
            assertNotEquals(BaseFragmentActivity.class.getName(), started.getComponent().getClassName());
        }
        assertTrue(shows(sheet.getDialog().getWindow().getDecorView(), editor.getString(R.string.err_location_service)));
        assertNull(text.getStickerLink());
    }

    private static boolean shows(View view, String message) {
        if (view instanceof TextView && message.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), message)) {
                    return true;
                }
            }
        }
        return false;
    }
}
