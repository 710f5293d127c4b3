package com.ui.activity;

import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.page;
import static com.ui.activity.TextToolsTest.idle;
import static com.ui.activity.TextToolsTest.openLinkSheet;
import static com.ui.activity.TextToolsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.ContentServer;
import stubs.LocalSignIn;
import unnamed.SettingsHolder;
import unnamed.StickerEditorFragment;
import unnamed.TextLinkOptionFragment2;
import unnamed.TextSticker;

/**
 * Map location from the home: the text's link sheet opens the map location screen for a Location link,
 * and the place typed there comes back as the text's link.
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
    public void aPlaceTypedOnTheMapScreenBecomesTheTextsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalSignIn.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        TextSticker text = (TextSticker) page.stickerView.stickers.get(0);
        tap(page, text);
        SettingsHolder panel = (SettingsHolder) editor.getSupportFragmentManager().findFragmentByTag(SettingsHolder.class.getName());
        TextLinkOptionFragment2 sheet = openLinkSheet(editor, panel);

        // The link type list: its first row is Location.
        sheet.socialIcon.performClick();
        idle();
        sheet.recyclerView.scrollToPosition(0);
        idle();
        sheet.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        sheet.locationButton.performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(121222, started.requestCode);

        BaseFragmentActivity map = Robolectric.buildActivity(BaseFragmentActivity.class, started.intent).setup().get();
        idle();
        EditText search = map.findViewById(R.id.edt_search_location);
        search.setText("Barnes & Noble #2");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        map.findViewById(R.id.tvTypeSatellite).performClick();
        map.findViewById(R.id.btnSelect).performClick();
        idle();
        assertTrue(map.isFinishing());
        shadowOf(editor).receiveResult(started.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        idle();
        sheet.applyButton.performClick();
        idle();
        // The model keeps the Location type's prefix and the rest of the URL apart. The typed
        // place is encoded, so its '&' and '#' stay in the q value instead of cutting the link.
        assertEquals(1, text.getStickerLink().getLinkId());
        assertEquals("https://maps.google.com/maps?q=Barnes%20%26%20Noble%20%232&t=k", text.getStickerLink().getLinkPrefix() + text.getStickerLink().getLinkValue());
    }
}
