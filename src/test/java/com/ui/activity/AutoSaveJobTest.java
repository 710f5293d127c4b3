package com.ui.activity;

import static com.ui.activity.EditorJobsTest.back;
import static com.ui.activity.EditorJobsTest.idle;
import static com.ui.activity.EditorJobsTest.openTemplateFromHome;
import static com.ui.activity.EditorJobsTest.settle;
import static com.ui.activity.EditorJobsTest.typeText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.ContentServer;
import unnamed.CardDesign;
import unnamed.ReEditCardDao;
import unnamed.TextStickerData;

/**
 * The editor's auto-save: each edit hands the page to the editor, whose WorkManager job stores the
 * design. A class of its own: WorkManager is one per process, and each test class has a JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoSaveJobTest {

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
    public void autoSaveStoresTheEditedDesignInOneRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host names the app's process as a device does, so WorkManager runs work in it.
        app.getApplicationInfo().processName = app.getPackageName();
        EditActivity editor = openTemplateFromHome();
        typeText(editor, "Auto");
        // The editor enqueues auto-saves as unique work kept while one is pending or running, so the
        // next edit waits for the first save's work to end.
        settle(() -> storedTexts(app).equals(List.of("Jane Doe", "Auto")) && autoSaveEnded(app));
        typeText(editor, "Saved");
        settle(() -> storedTexts(app).size() == 3);
        assertEquals(List.of("Jane Doe", "Auto", "Saved"), storedTexts(app));
        // Its page picture is the page as edited, drawn to a file in the app's folder.
        String picture = ((CardDesign) new ReEditCardDao(app).getAllMultiPageData().get(0)).getJsonListObjArrayList().get(0).getSampleImg();
        assertTrue(picture.startsWith(app.getFilesDir().getAbsolutePath()) && new java.io.File(picture).isFile());

        // Saving on the way out writes into the same row.
        back(editor);
        back(editor);
        back(editor);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, new ReEditCardDao(app).getAllMultiPageData().size());
        assertEquals(List.of("Jane Doe", "Auto", "Saved"), storedTexts(app));
    }

    static boolean autoSaveEnded(Context context) {
        try {
            for (androidx.work.WorkInfo work : androidx.work.WorkManager.getInstance(context).getWorkInfosForUniqueWork("auto_save_worker_request").get()) {
                if (!work.getState().isFinished()) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The texts of the first page of the first design in the store. */
    static List<String> storedTexts(Context context) {
        List<String> stored = new ArrayList<>();
        ArrayList<?> designs = new ReEditCardDao(context).getAllMultiPageData();
        if (!designs.isEmpty()) {
            for (TextStickerData text : ((CardDesign) designs.get(0)).getJsonListObjArrayList().get(0).getTextJson()) {
                stored.add(text.getText());
            }
        }
        return stored;
    }
}
