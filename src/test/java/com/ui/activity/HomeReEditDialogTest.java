/*
 * Each test stores a two-page design flagged to offer re-editing, launches the splash twice, and
 * builds the home from the second launch's intent. The home's latest alert dialog is then driven.
 * The positive button must start EditActivity with the stored id, and with orientation and
 * position extras of 0. The negative button must show an information dialog and clear the stored
 * flag, and a fresh home must show no dialog.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import stubs.ContentServer;
import unnamed.CardDesign;
import unnamed.JsonListObj;
import unnamed.ReEditCardDao;

/**
 * Re-editing a saved design: the home offers the latest design that was left unfinished; Edit opens it in
 * the editor, Save keeps it and stops the offer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeReEditDialogTest {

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
    public void editOpensTheUnfinishedLandscapeDesignInTheEditor() {
        int id = storeUnfinishedDesign();
        NEWBusinessCardMainActivity home = startHome();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Comparing the message confirms the latest dialog is the re-edit offer and not another
        // dialog.
        assertEquals(home.getString(R.string.re_edit_dialog_message), shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handling is posted, so the looper runs before the started activity is read.
        ShadowLooper.idleMainLooper();

        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        // The default of -2 makes a missing extra fail the check instead of matching a real value.
        assertEquals(id, editor.getIntExtra("re_edit_id", -2));
        // For the 1050x600 pages stored below, the editor intent must carry orientation 0.
        assertEquals(0, editor.getIntExtra("orientation", -2));
        assertEquals(0, editor.getIntExtra("position", -2));
    }

    @Test
    public void saveKeepsTheDesignAndTheNextStartAsksNoMore() {
        int id = storeUnfinishedDesign();
        NEWBusinessCardMainActivity home = startHome();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        AlertDialog info = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The information dialog replaces the offer. The stored design is read back through a new
        // store to confirm its flag is now false.
        assertEquals(home.getString(R.string.dialog_re_edit_template), shadowOf(info).getMessage().toString());
        CardDesign stored = new ReEditCardDao(home).getMultiPageData(id);
        assertFalse(stored.getShowLastEditDialog());
        // Clearing Robolectric's record of dialogs lets the null check below show that the new
        // home opened none.
        ShadowAlertDialog.reset();
        // A new home is built directly, without the splash, while the stored flag is false.
        Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A two-page 1050x600 design, its pages free (1) and premium (0), left with the offer on. */
    private static int storeUnfinishedDesign() {
        ArrayList<JsonListObj> pages = new ArrayList<>();
        for (int isFree : new int[]{1, 0}) {
            JsonListObj page = new JsonListObj();
            page.setWidth(1050f);
            page.setHeight(600f);
            page.setIsFree(isFree);
            pages.add(page);
        }
        CardDesign design = new CardDesign();
        design.setJsonListObjArrayList(pages);
        // This flag makes the home offer the design. The second test expects it to be false after
        // Save.
        design.setShowLastEditDialog(true);
        ReEditCardDao store = new ReEditCardDao(RuntimeEnvironment.getApplication());
        // insertJson returns the new row id as a string. It is parsed and returned as the
        // re_edit_id the editor intent must carry.
        return Integer.parseInt(store.insertJson(store.getGson().toJson(design)));
    }

    /** Launches the app twice from the launcher (the first run goes to the intro) and opens the home. */
    private static NEWBusinessCardMainActivity startHome() {
        Intent home = null;
        // Each launch advances the looper by the splash delay so the splash starts its next
        // screen.
        for (int run = 0; run < 2; run++) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
            home = shadowOf(splash).getNextStartedActivity();
        }
        // Confirms that the second launch reached the home before the home is built from its
        // intent.
        assertEquals(NEWBusinessCardMainActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(NEWBusinessCardMainActivity.class, home).setup().get();
    }
}
