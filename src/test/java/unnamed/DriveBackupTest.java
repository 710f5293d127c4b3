package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.EditorJobsTest;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.ContentServer;
import stubs.DriveServer;
import stubs.LocalSignIn;

/**
 * Job 19 from the launcher: a Pro user (set here by the test) turns on backup from my designs'
 * header, signs in with the local account and backs up designs to the Drive stand-in. The tests run
 * in name order against one Drive folder: each starts a fresh app (an empty store, like another
 * device), so b restores what a backed up.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DriveBackupTest {

    private static ContentServer content;
    private static DriveServer drive;
    private Application app;

    @BeforeClass
    public static void startServers() throws Exception {
        content = ContentServer.start().pointApp();
        drive = DriveServer.start().pointApp();
    }

    @AfterClass
    public static void stopServers() {
        content.stop();
        drive.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LocalSignIn.install(app);
        AppSettings.getInstance().setAdFreePurchased(true);
    }

    /** One device backs up two designs from my designs; Drive then lists both in the backup. */
    @Test
    public void a_backsUpTwoDesigns() throws Exception {
        ReEditCardDao store = new ReEditCardDao(app);
        store.insertJson(design("Summer sale", Bitmap.Config.ARGB_8888));
        store.insertJson(design("Grand opening", Bitmap.Config.RGB_565));
        NEWBusinessCardMainActivity home = home();
        RecyclerView list = home.findViewById(R.id.listAllImgByCat);
        assertEquals(app.getString(R.string.turn_on_backup), headerTitle(list));

        click(list, 0);
        signIn(home, LocalSignIn.pick(app));
        waitFor(() -> app.getString(R.string.sync_now).equals(headerTitle(list)) && !shown(AppUtils.currentDialog));
        for (int position = 1; position <= 2; position++) {
            ((TemplateViewHolder2) list.findViewHolderForAdapterPosition(position)).templateStatusIcon.performClick();
            int synced = position;
            waitFor(() -> syncedRows(store) == synced && !myDesigns(home).isSyncing);
        }
        assertEquals(List.of("Summer sale", "Grand opening"), backedUpNames());
    }

    /** A second device with an empty store restores both, opens one in the editor, leaves it and deletes it on Drive too. */
    @Test
    public void b_restoresThemIntoAnEmptyStoreAndDeletesOne() throws Exception {
        ReEditCardDao store = new ReEditCardDao(app);
        assertEquals(0, store.getAllMultiPageData().size());
        NEWBusinessCardMainActivity home = home();
        RecyclerView list = home.findViewById(R.id.listAllImgByCat);
        click(list, 0);
        signIn(home, LocalSignIn.pick(app));
        waitFor(() -> syncedRows(store) == 2 && !myDesigns(home).isSyncing);
        List<String> restored = new ArrayList<>();
        for (Object design : store.getAllMultiPageData()) {
            restored.add(((CardDesign) design).getJsonListObjArrayList().get(0).getName());
        }
        assertTrue(restored.containsAll(List.of("Summer sale", "Grand opening")));

        // The second design's picture, which this device lacks, comes back from its zip when the
        // design is opened from its menu.
        CardDesign second = (CardDesign) store.getAllMultiPageData().get(1);
        File image = new File(second.getJsonListObjArrayList().get(0).getSampleImg());
        assertTrue(image.delete());
        GoogleDriveAdapter adapter = (GoogleDriveAdapter) list.getAdapter();
        click(list, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReEdit).performClick();
        waitFor(() -> adapter.isTemplateDownloaded(true, second.getSyncTemplateInfo()) && !shown(AppUtils.currentDialog));
        assertTrue(image.isFile());
        // It opens in the editor, which is left at once; then it is deleted from its sheet.
        Intent edit = shadowOf(home).getNextStartedActivity();
        while (!edit.getComponent().getClassName().equals(EditActivity.class.getName())) edit = shadowOf(home).getNextStartedActivity();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        EditorJobsTest.settle(() -> EditorJobsTest.page(editor) != null);
        editor.finish();
        idle();

        String deleted = second.getJsonListObjArrayList().get(0).getName();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnMenu).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> store.getAllMultiPageData().size() == 1 && !myDesigns(home).isSyncing);
        List<String> left = new ArrayList<>(List.of("Summer sale", "Grand opening"));
        left.remove(deleted);
        assertEquals(left, backedUpNames());
    }

    /** A sign-in that the user cancels leaves backup off: nothing reaches Drive. */
    @Test
    public void c_cancelledSignInLeavesBackupOff() throws Exception {
        int before = drive.files().size();
        NEWBusinessCardMainActivity home = home();
        RecyclerView list = home.findViewById(R.id.listAllImgByCat);
        click(list, 0);
        signIn(home, LocalSignIn.cancel());
        assertFalse(DriveManager.getInstance().isSignedIn(home));
        assertEquals(app.getString(R.string.turn_on_backup), headerTitle(list));
        assertEquals(before, drive.files().size());
    }

    /** Backup is a Pro feature: an unpaid user's tap on the header opens the paywall, not the sign-in. */
    @Test
    public void d_unpaidUserIsSentToThePaywall() throws Exception {
        AppSettings.getInstance().setAdFreePurchased(false);
        NEWBusinessCardMainActivity home = home();
        click(home.findViewById(R.id.listAllImgByCat), 0);
        Intent paywall = null;
        for (ShadowActivity.IntentForResult started; (started = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            assertTrue("no sign-in", started.requestCode != 1102);
            if (started.intent.getComponent() != null
                    && started.intent.getComponent().getClassName().equals(BaseFragmentActivity.class.getName())) {
                paywall = started.intent;
            }
        }
        boolean sheet = home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TrialOfferFragment || f instanceof PurchaseFreeTrialFragment);
        assertTrue("the paywall opened", sheet || paywall != null);
    }

    /** Settings' backup switch signs in; my designs' header then shows the account's backup as on. */
    @Test
    public void e_settingsSwitchTurnsOnBackup() throws Exception {
        NEWBusinessCardMainActivity home = home();
        home.findViewById(R.id.home_setting).performClick();
        idle();
        CompoundButton backup = home.findViewById(R.id.switchGoogleDriveCloud);
        backup.performClick();
        idle();
        signIn(home, LocalSignIn.pick(app));
        assertTrue(backup.isChecked());
        home.findViewById(R.id.home_my_design).performClick();
        idle();
        assertEquals(app.getString(R.string.sync_now), headerTitle(home.findViewById(R.id.listAllImgByCat)));
    }

    /** With backup on, a save in the editor puts the design's zip and a new backup database on Drive, then shares. */
    @Test
    public void f_savingInTheEditorBacksTheDesignUp() throws Exception {
        NEWBusinessCardMainActivity home = home();
        home.findViewById(R.id.home_setting).performClick();
        idle();
        home.findViewById(R.id.switchGoogleDriveCloud).performClick();
        idle();
        signIn(home, LocalSignIn.pick(app));
        EditActivity editor = EditorJobsTest.openTemplateFromHome();
        EditorJobsTest.tap(editor, R.id.btnSave);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.typeJpeg).performClick();
        sheet.findViewById(R.id.btnSave).performClick();
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            for (Intent next; (next = shadowOf(editor).getNextStartedActivity()) != null; ) started.add(next);
            return started.stream().anyMatch(i -> i.getComponent() != null && i.getComponent().getClassName().equals(ShareImgActivity.class.getName()));
        });
        CardDesign saved = (CardDesign) new ReEditCardDao(app).getAllMultiPageData().get(0);
        DriveDataInformation zip = saved.getSyncTemplateInfo();
        JsonObject database = null;
        for (JsonObject file : drive.files()) {
            if (file.get("name").getAsString().equals("BannerMakerDatabaseV3.txt")) {
                assertEquals("one backup database", null, database);
                database = JsonParser.parseString(Files.readString(drive.folder.resolve(file.get("id").getAsString()))).getAsJsonObject();
            }
        }
        assertEquals(zip.getZipName(), drive.files().stream().filter(f -> f.get("id").getAsString().equals(zip.getGdaFileId()))
                .findFirst().get().get("name").getAsString());
        assertEquals(1, database.getAsJsonArray("database_to_json").size());
    }

    /** Turning the settings' backup switch off, once confirmed, signs out: backup is off again. */
    @Test
    public void g_settingsSwitchOffSignsOut() throws Exception {
        NEWBusinessCardMainActivity home = home();
        home.findViewById(R.id.home_setting).performClick();
        idle();
        CompoundButton backup = home.findViewById(R.id.switchGoogleDriveCloud);
        backup.performClick();
        idle();
        signIn(home, LocalSignIn.pick(app));
        backup.performClick();
        idle();
        assertTrue("backup stays on until the user confirms", backup.isChecked());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !DriveManager.getInstance().isSignedIn(home));
        idle();
        assertFalse(backup.isChecked());
        home.findViewById(R.id.home_my_design).performClick();
        idle();
        assertEquals(app.getString(R.string.turn_on_backup), headerTitle(home.findViewById(R.id.listAllImgByCat)));
    }

    /** The names of the designs that Drive's backup database lists, each with its zip on Drive. */
    private static List<String> backedUpNames() throws Exception {
        List<String> zips = new ArrayList<>();
        JsonObject database = null;
        for (JsonObject file : drive.files()) {
            String id = file.get("id").getAsString();
            if (file.get("name").getAsString().equals("BannerMakerDatabaseV3.txt")) {
                assertEquals("one backup database", null, database);
                database = JsonParser.parseString(Files.readString(drive.folder.resolve(id))).getAsJsonObject();
            } else {
                zips.add(id);
            }
        }
        assertNotNull("the backup database is on Drive", database);
        List<String> names = new ArrayList<>();
        for (JsonElement row : database.getAsJsonArray("database_to_json")) {
            JsonObject record = row.getAsJsonObject();
            names.add(JsonParser.parseString(record.get("json_data").getAsString()).getAsJsonObject()
                    .getAsJsonArray("json_list").get(0).getAsJsonObject().get("name").getAsString());
        }
        assertEquals(names.size(), zips.size());
        return names;
    }

    private static int syncedRows(ReEditCardDao store) {
        int count = 0;
        for (Object design : store.getAllMultiPageData()) {
            Integer status = ((CardDesign) design).getSyncTemplateStatus();
            if (status != null && status == 1) count++;
        }
        return count;
    }

    private static String design(String name, Bitmap.Config config) throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), name.replace(' ', '_') + ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, config).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JsonObject page = new JsonObject();
        page.addProperty("name", name);
        page.addProperty("width", 800);
        page.addProperty("height", 400);
        page.addProperty("sample_image", image.getAbsolutePath());
        com.google.gson.JsonArray pages = new com.google.gson.JsonArray();
        pages.add(page);
        JsonObject design = new JsonObject();
        design.add("json_list", pages);
        return design.toString();
    }

    private NEWBusinessCardMainActivity home() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, next).setup().get();
        home.findViewById(R.id.home_my_design).performClick();
        idle();
        return home;
    }

    private static MyDesignFragment myDesigns(NEWBusinessCardMainActivity home) {
        return (MyDesignFragment) home.getSupportFragmentManager().findFragmentByTag(MyDesignFragment.class.getName());
    }

    /** False once the sync's progress dialog is gone. */
    private static boolean shown(android.app.Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    private static String headerTitle(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
        return header == null ? null : ((TextView) header.itemView.findViewById(R.id.txt_gda_main_title)).getText().toString();
    }

    private static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void signIn(Activity activity, Intent answer) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the sign-in screen was started", request);
        shadowOf(activity).receiveResult(request.intent, answer.hasExtra("googleSignInAccount") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Lets the Drive tasks' background threads and the main looper run until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
