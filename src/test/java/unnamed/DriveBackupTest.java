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
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.ContentServer;
import stubs.DriveServer;
import stubs.LocalSignIn;

/**
 * Drive backup from the launcher: a Pro user (set here by the test) turns on backup from my designs'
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
        // The design is synced, so the sync prompt asks first; its Yes deletes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtViewRE_Yes).performClick();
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
        saveAsJpeg(editor, () -> true);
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

    /** My designs' header and a backed-up design's copy ask the sync prompt: Yes refreshes from Drive or copies on Drive too, and its ticked box keeps the prompt from the next delete. */
    @Test
    public void h_copyAsksTheSyncPromptWhoseBoxTurnsItOff() throws Exception {
        ReEditCardDao store = new ReEditCardDao(app);
        NEWBusinessCardMainActivity home = backedUp(store, "Book fair");
        RecyclerView list = home.findViewById(R.id.listAllImgByCat);
        int rows = store.getAllMultiPageData().size();
        // The header's Yes runs the Drive refresh, which brings back a restored design this device lost.
        store.deleteCard(myDesigns(home).designItems.get(row(home, "Book fair") == 1 ? 2 : 1).getReEdit_Id());
        click(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtViewRE_Yes).performClick();
        waitFor(() -> store.getAllMultiPageData().size() == rows && !shown(AppUtils.currentDialog) && !myDesigns(home).isSyncing);

        int zips = zipCount();
        menu(list, row(home, "Book fair"), R.id.btnDuplicate);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((CheckBox) prompt.findViewById(R.id.checkboxRE)).performClick();
        prompt.findViewById(R.id.txtViewRE_Yes).performClick();
        waitFor(() -> store.getAllMultiPageData().size() == rows + 1 && !myDesigns(home).isSyncing);
        assertEquals(zips + 1, zipCount());
        assertEquals(2, Collections.frequency(databaseNames(), "Book fair"));

        menu(list, row(home, "Book fair"), R.id.btnDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> store.getAllMultiPageData().size() == rows && !myDesigns(home).isSyncing);
        assertEquals(zips, zipCount());
        assertEquals(1, Collections.frequency(databaseNames(), "Book fair"));
    }

    /** A backed-up design opened again from my designs asks the sync prompt before its save and when the editor is left: Yes backs the edit up once, in place of its zip and synced, and a ticked box keeps the prompt away. */
    @Test
    public void i_editorAsksTheSyncPromptOnSavingAndLeaving() throws Exception {
        ReEditCardDao store = new ReEditCardDao(app);
        NEWBusinessCardMainActivity home = backedUp(store, "Bake sale");
        RecyclerView list = home.findViewById(R.id.listAllImgByCat);
        int zips = zipCount();
        String backedUpZip = zipId(store, "Bake sale");
        EditActivity editor = open(home, list, "Bake sale");
        EditorJobsTest.tap(editor, R.id.btnSave);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtViewRE_Yes).performClick();
        idle();
        // One upload replaces the design's zip, which its row (synced) and Drive's backup database name, and one share screen starts.
        List<Intent> started = saveAsJpeg(editor, () -> synced(store, "Bake sale", backedUpZip));
        quiet();
        for (Intent next; (next = shadowOf(editor).getNextStartedActivity()) != null; ) started.add(next);
        assertEquals(zips, zipCount());
        assertEquals(1, started.stream().filter(i -> i.getComponent().getClassName().equals(ShareImgActivity.class.getName())).count());

        String savedZip = zipId(store, "Bake sale");
        EditActivity again = open(home, list, "Bake sale");
        EditorJobsTest.typeText(again, "Edited before leaving");
        // The first backs close the new text's tools and let go of it.
        for (int i = 0; i < 4 && ShadowDialog.getLatestDialog().findViewById(R.id.checkboxRE) == null; i++) {
            again.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((CheckBox) prompt.findViewById(R.id.checkboxRE)).performClick();
        prompt.findViewById(R.id.txtViewRE_Yes).performClick();
        // The edit is stored and replaces the zip and the backup database as a save does; then the editor closes, with no share screen.
        waitFor(() -> synced(store, "Bake sale", savedZip) && backupDatabase().contains("Edited before leaving") && again.isFinishing());
        quiet();
        assertEquals(zips, zipCount());
        assertEquals(null, shadowOf(again).getNextStartedActivity());

        EditActivity last = open(home, list, "Bake sale");
        last.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue("the plain exit question", shown(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().findViewById(R.id.txtViewRE_Yes) == null);
    }

    /** Saves the open design as a JPG, the save dialog's second choice, until a share screen has started and done holds; returns the screens started. */
    private static List<Intent> saveAsJpeg(EditActivity editor, BooleanSupplier done) throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.typeJpeg).performClick();
        sheet.findViewById(R.id.btnSave).performClick();
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            for (Intent next; (next = shadowOf(editor).getNextStartedActivity()) != null; ) started.add(next);
            return started.stream().anyMatch(i -> i.getComponent() != null && i.getComponent().getClassName().equals(ShareImgActivity.class.getName())) && done.getAsBoolean();
        });
        return started;
    }

    /** The named design's row records a new zip in place of the previous one: it is on Drive, in Drive's backup database, and the row counts as synced. */
    private static boolean synced(ReEditCardDao store, String name, String previousZip) {
        String zip = zipId(store, name);
        for (Object design : store.getAllMultiPageData()) {
            CardDesign card = (CardDesign) design;
            if (name.equals(card.getJsonListObjArrayList().get(0).getName()) && (card.getSyncTemplateStatus() == null || card.getSyncTemplateStatus() != 1)) return false;
        }
        try {
            return !zip.equals(previousZip) && backupDatabase().contains(zip) && drive.files().stream().anyMatch(f -> f.get("id").getAsString().equals(zip));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Lets any Drive work still under way end. */
    private static void quiet() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** A fresh device with this design in its store, signed in from my designs' header, that has backed it up from its row. */
    private NEWBusinessCardMainActivity backedUp(ReEditCardDao store, String name) throws Exception {
        store.insertJson(design(name, Bitmap.Config.ARGB_8888));
        NEWBusinessCardMainActivity home = home();
        RecyclerView list = home.findViewById(R.id.listAllImgByCat);
        click(list, 0);
        signIn(home, LocalSignIn.pick(app));
        waitFor(() -> app.getString(R.string.sync_now).equals(headerTitle(list)) && !shown(AppUtils.currentDialog) && !myDesigns(home).isSyncing);
        int synced = syncedRows(store);
        click(list, 0);
        ((TemplateViewHolder2) list.findViewHolderForAdapterPosition(row(home, name))).templateStatusIcon.performClick();
        waitFor(() -> syncedRows(store) == synced + 1 && !myDesigns(home).isSyncing);
        return home;
    }

    /** How many design zips the Drive stand-in holds (all but the backup database). */
    private static int zipCount() {
        try {
            return (int) drive.files().stream().filter(f -> !f.get("name").getAsString().equals("BannerMakerDatabaseV3.txt")).count();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The Drive id of the named design's zip, as its row in the store holds it. */
    private static String zipId(ReEditCardDao store, String name) {
        for (Object design : store.getAllMultiPageData()) {
            CardDesign card = (CardDesign) design;
            if (name.equals(card.getJsonListObjArrayList().get(0).getName())) return card.getSyncTemplateInfo().getGdaFileId();
        }
        throw new AssertionError(name + " is not stored");
    }

    /** The text of Drive's backup database, empty while there is none. */
    private static String backupDatabase() {
        try {
            for (JsonObject file : drive.files()) {
                if (file.get("name").getAsString().equals("BannerMakerDatabaseV3.txt")) return Files.readString(drive.folder.resolve(file.get("id").getAsString()));
            }
            return "";
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Opens the named design from its row of my designs in the editor. */
    private static EditActivity open(NEWBusinessCardMainActivity home, RecyclerView list, String name) throws Exception {
        click(list, row(home, name));
        Intent edit = shadowOf(home).getNextStartedActivity();
        while (!edit.getComponent().getClassName().equals(EditActivity.class.getName())) edit = shadowOf(home).getNextStartedActivity();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        EditorJobsTest.settle(() -> EditorJobsTest.page(editor) != null);
        return editor;
    }

    /** Taps an item of the named row's menu sheet. */
    private static void menu(RecyclerView list, int row, int item) {
        click(list, 0);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnMenu).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        idle();
    }

    /** The list row of the named design (row 0 is the backup header). */
    private static int row(NEWBusinessCardMainActivity home, String name) {
        List<CardDesign> items = myDesigns(home).designItems;
        for (int i = 1; i < items.size(); i++) {
            if (items.get(i) != null && name.equals(items.get(i).getJsonListObjArrayList().get(0).getName())) return i;
        }
        throw new AssertionError(name + " is not listed");
    }

    /** The names of the designs that Drive's backup database lists, each with its zip on Drive. */
    private static List<String> backedUpNames() throws Exception {
        List<String> names = databaseNames();
        assertEquals(names.size(), zipCount());
        return names;
    }

    /** The names of the designs that Drive's backup database lists. */
    private static List<String> databaseNames() throws Exception {
        JsonObject database = null;
        for (JsonObject file : drive.files()) {
            if (file.get("name").getAsString().equals("BannerMakerDatabaseV3.txt")) {
                assertEquals("one backup database", null, database);
                database = JsonParser.parseString(Files.readString(drive.folder.resolve(file.get("id").getAsString()))).getAsJsonObject();
            }
        }
        assertNotNull("the backup database is on Drive", database);
        List<String> names = new ArrayList<>();
        for (JsonElement row : database.getAsJsonArray("database_to_json")) {
            JsonObject record = row.getAsJsonObject();
            names.add(JsonParser.parseString(record.get("json_data").getAsString()).getAsJsonObject()
                    .getAsJsonArray("json_list").get(0).getAsJsonObject().get("name").getAsString());
        }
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
