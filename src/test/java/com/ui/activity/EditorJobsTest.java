/*
 * Drives the app end to end under Robolectric against a local content server. Almost every test
 * first runs openTemplateFromHome, which goes from the splash screen to the home screen and opens
 * the first template in the editor. The test then taps buttons, sends synthetic touches and
 * answers dialogs, and checks texts, stickers, undo and redo, pages, layers, resizing, saving and
 * export. The static helpers at the bottom build on each other: tap, back and typeText run the
 * main looper after acting, and step and settle poll until asynchronous page reloads finish.
 * Designs saved through the content provider are read back later in the same test by
 * reopenFromMyDesigns.
 */
package com.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rollerbannermaker.R;
import com.ui.view.sticker.StickerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.ContentServer;
import unnamed.BottomPanelFragment;
import unnamed.CardDesign;
import unnamed.ItemTouchCallback;
import unnamed.MaskSticker;
import unnamed.PageAddDialogFragment;
import unnamed.ReEditCardDao;
import unnamed.Sticker;
import unnamed.StickerEditorFragment;
import unnamed.TemplateAdapter;
import unnamed.TextSticker;

/** Editing, canvas resize and export from the home screen: a template opens in the editor and is edited there. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {

    /**
     * One server shared by every test in the class; settle gives the app time for this server's
     * answers before the home lists fill.
     */
    private static ContentServer server;

    /**
     * Runs once, before the first test, so each openTemplateFromHome finds the server already up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // The handle returned by pointApp is the one kept, so stopServer stops that same instance.
        server = ContentServer.start().pointApp();
    }

    /**
     * Runs once after the last test; JUnit requires class-level hooks to be static.
     */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aTemplateFromTheHomeOpensWithItsTexts() throws Exception {
        EditActivity editor = openTemplateFromHome();
        // texts keeps only TextSticker entries, so the template's one text is all this compares,
        // whatever other stickers it holds.
        assertEquals(List.of("Jane Doe"), texts(page(editor)));
    }

    @Test
    public void textsImageSelectionCopyLockAndUndoRedoOnAPage() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        // Each call adds one text sticker on top of the page's list and leaves it selected.
        typeText(editor, "Hello");
        // A text of only spaces adds nothing: after three calls the expected list holds just two
        // new entries.
        typeText(editor, "   ");
        typeText(editor, "World");
        assertEquals(List.of("Jane Doe", "Hello", "World"), texts(page));
        // Undo removes the latest text; step waits for the worker-thread reload before comparing.
        step(editor, R.id.btnUndo, List.of("Jane Doe", "Hello"));
        step(editor, R.id.btnRedo, List.of("Jane Doe", "Hello", "World"));

        // Selecting the top text leaves the page's canvas unlocked, so a drag moves it.
        StickerView canvas = page.stickerView;
        // Stickers are kept bottom to top, so index 2 is World, the last text typed.
        Sticker world = canvas.stickers.get(2);
        // The mapped centre is in view coordinates, the same space the touch events below use.
        PointF start = world.getMappedCenterPoint();
        touch(canvas, MotionEvent.ACTION_DOWN, start.x, start.y);
        touch(canvas, MotionEvent.ACTION_MOVE, start.x + 30, start.y + 20);
        touch(canvas, MotionEvent.ACTION_UP, start.x + 30, start.y + 20);
        assertSame(world, canvas.getCurrentSticker());
        assertFalse(canvas.isLocked());
        // The centre must follow the 30 pixel horizontal move, within half a pixel.
        assertEquals(start.x + 30, world.getMappedCenterPoint().x, 0.5f);
        // Copy duplicates the selected sticker, World, and puts the copy on top, giving four
        // texts.
        tap(editor, R.id.btnCopy);
        assertEquals(List.of("Jane Doe", "Hello", "World", "World"), texts(page));
        // After the copy the page still takes touches: a text moves on a first drag and, unselected again, a second.
        Sticker jane = canvas.stickers.get(0);
        // Each pass taps (1, 1) to clear the selection, then drags Jane Doe by its centre. The
        // check compares against the position read at the start of that pass, so the two drags add
        // up to 60 pixels.
        for (int i = 0; i < 2; i++) {
            touch(canvas, MotionEvent.ACTION_DOWN, 1, 1);
            touch(canvas, MotionEvent.ACTION_UP, 1, 1);
            PointF at = jane.getMappedCenterPoint();
            touch(canvas, MotionEvent.ACTION_DOWN, at.x, at.y);
            touch(canvas, MotionEvent.ACTION_MOVE, at.x + 30, at.y + 20);
            touch(canvas, MotionEvent.ACTION_UP, at.x + 30, at.y + 20);
            // Lets work the drag posted to the main looper run before the position is read.
            idle();
            assertEquals(at.x + 30, jane.getMappedCenterPoint().x, 0.5f);
        }
        // Jane Doe is still selected after the last drag, so lock applies to it.
        tap(editor, R.id.btnLock);
        assertTrue(jane.isStickerLock());

        // An image from the gallery, answered by the host with a picture made here.
        tap(editor, R.id.btnAddImage);
        // The add-image button starts a picker for a result; the test takes that intent instead of
        // letting a gallery answer.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 40 by 30 PNG in the cache directory stands for the picked image, so the app can
        // decode whatever it reads from the returned file URI.
        File picture = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers RESULT_OK and the file URI to the editor as if the picker had
        // returned.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        // Five stickers: Jane Doe, Hello, World, the World copy and the new image.
        assertEquals(5, canvas.stickers.size());
        // The image goes on top of the stack as a MaskSticker.
        assertTrue(canvas.stickers.get(4) instanceof MaskSticker);
    }

    @Test
    public void copyAndTheDeleteHandleAreUndoSteps() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        // A and B are typed so that B, the last text, is the selected one when copy is tapped.
        typeText(editor, "A");
        typeText(editor, "B");
        tap(editor, R.id.btnCopy);
        // The copy of B is appended after the original.
        assertEquals(List.of("Jane Doe", "A", "B", "B"), texts(page));
        // Undo takes back the copy alone and leaves A and B.
        step(editor, R.id.btnUndo, List.of("Jane Doe", "A", "B"));

        // A tap on the selected text's top-left handle removes it; undo brings it back.
        StickerView canvas = page.stickerView;
        // Index 2 is B; the first tap only selects it.
        PointF center = canvas.stickers.get(2).getMappedCenterPoint();
        touch(canvas, MotionEvent.ACTION_DOWN, center.x, center.y);
        touch(canvas, MotionEvent.ACTION_UP, center.x, center.y);
        // getMappedBoundPoints gives corners as x, y pairs; indices 0 and 1 are the first corner,
        // where the delete handle is drawn.
        float[] corner = canvas.getCurrentSticker().getMappedBoundPoints();
        touch(canvas, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        touch(canvas, MotionEvent.ACTION_UP, corner[0], corner[1]);
        // Lets the removal and its undo record finish on the main looper.
        idle();
        assertEquals(List.of("Jane Doe", "A"), texts(page));
        // The delete counts as one undo step, so one undo restores B at its place in the list.
        step(editor, R.id.btnUndo, List.of("Jane Doe", "A", "B"));
    }

    @Test
    public void holdingTheZoomButtonsZoomsThePage() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        // Zoom levels are compared as floats read from the page before and after each hold.
        float start = page.getZoomLevel();
        // A 250 ms hold must take at least one zoom-in step.
        hold(editor.findViewById(R.id.btnCanvasZoomIn), 250);
        assertTrue(page.getZoomLevel() > start);
        // The 1000 ms zoom-out hold is four times longer than the zoom-in, yet the level must
        // equal the start exactly. Zoom out must therefore stop at the starting level rather than
        // go below it.
        hold(editor.findViewById(R.id.btnCanvasZoomOut), 1000);
        assertEquals(start, page.getZoomLevel(), 0f);
    }

    /** Holds the view down for ms; the finger lifts while the looper runs, as the held button's steps do. */
    static void hold(View view, long ms) {
        // The finger goes down at (1, 1) in the button's own coordinates, which lies inside the
        // button.
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        // The release is posted to the main looper, so it fires while the looper runs the button's
        // repeated steps, after ms of looper time.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> touch(view, MotionEvent.ACTION_UP, 1, 1), ms);
        // Runs 500 ms past the release so steps queued around the lift also run before the zoom is
        // read.
        ShadowLooper.idleMainLooper(ms + 500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void backSavesTheDesignWhichReopensFromMyDesigns() throws Exception {
        EditActivity editor = openTemplateFromHome();
        typeText(editor, "Saved text");
        // The first back clears the selection of the new text, the second closes its text panel,
        // the third asks to save.
        back(editor);
        back(editor);
        back(editor);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the save run and the activity start finishing.
        idle();
        assertTrue(editor.isFinishing());
        // Queries the provider with no projection or filter; a new design leaves exactly one row.
        try (Cursor rows = editor.getContentResolver().query(BusinessCardContentProvider.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, rows.getCount());
        }

        // A new home activity and a new editor are built, so the texts come from the saved row and
        // not from the old editor's memory.
        EditActivity reopened = reopenFromMyDesigns();
        assertEquals(List.of("Jane Doe", "Saved text"), texts(page(reopened)));
    }

    @Test
    public void exportWritesJpgAndPngAtTheChosenSizeThenShares() throws Exception {
        // The template page is 1050 by 600, the size the Original choice must keep.
        EditActivity editor = openTemplateFromHome();
        Intent jpg = export(editor, R.id.typeJpeg, R.id.typeDimOriginal);
        // The saved file must start with the format's leading bytes and decode to the chosen size.
        assertImage(jpg.getStringExtra("img_path"), new byte[]{(byte) 0xFF, (byte) 0xD8}, 1050, 600);
        // HD doubles each side: 1050 by 600 becomes 2100 by 1200.
        Intent png = export(editor, R.id.typePng, R.id.typeDimHD);
        assertImage(png.getStringExtra("img_path"), new byte[]{(byte) 0x89, 'P', 'N', 'G'}, 2100, 1200);

        // Another app on the device takes shared pictures.
        ResolveInfo other = new ResolveInfo();
        // The fake app's activity is marked exported so the package manager lists it for an image
        // send.
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "org.example.gallery";
        other.activityInfo.name = "org.example.gallery.Share";
        other.activityInfo.exported = true;
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), other);
        // The share screen is built from the intent the export started, which carries the PNG path
        // in img_path.
        ShareImgActivity share = Robolectric.buildActivity(ShareImgActivity.class, png).setup().get();
        share.findViewById(R.id.btnShare).performClick();
        // Other intents the share button starts are skipped until the chooser. If none is found,
        // chooser ends up null and the next line throws.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(share).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void aReopenedThreePageDesignShowsItsPagesAndExportsEachToPdf() throws Exception {
        EditActivity editor = openTemplateFromHome();
        // Opens the page sheet, a DialogFragment tagged with its class name.
        tap(editor, R.id.btnAddPage);
        View pages = editor.getSupportFragmentManager().findFragmentByTag(PageAddDialogFragment.class.getName()).requireView();
        // Each add appends one page, so two clicks leave three pages.
        pages.findViewById(R.id.btnAddPage).performClick();
        idle();
        pages.findViewById(R.id.btnAddPage).performClick();
        idle();
        // Closing the sheet returns control to the editor before back is pressed.
        pages.findViewById(R.id.btnClose).performClick();
        idle();
        // More than two pages are saved by Pro users.
        setPro(editor);
        // With no text typed and no panel open, one back reaches the save question, unlike the
        // three backs in the single-page save test.
        back(editor);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the save finish before a new home activity reads My designs.
        idle();

        // Re-opened on its first page, the others never shown: the indicator shows three dots, the first (current) the largest.
        EditActivity reopened = reopenFromMyDesigns();
        // The indicator draws one circle per page, and the recorded radii come in drawing order.
        List<Float> dots = dots(panel(reopened));
        assertEquals(3, dots.size());
        // The largest radius marks the current page, which must be the first.
        assertEquals(0, dots.indexOf(java.util.Collections.max(dots)));
        // PDF export with the high-quality choice; the path comes back in pdf_file_path.
        Intent pdf = export(reopened, R.id.typePdf, R.id.typeHighQuality);
        // ISO-8859-1 maps every byte to one character, so the binary PDF can be searched as text
        // without decoding errors.
        String written = new String(Files.readAllBytes(new File(pdf.getStringExtra("pdf_file_path")).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(written.startsWith("%PDF"));
        // The word boundary keeps "/Type /Pages" out of the count. With -1 the split keeps empty
        // trailing pieces, so three matches give four pieces, and four minus one is three pages.
        assertEquals(3, written.split("/Type /Page\\b", -1).length - 1);
        // The design keeps a picture of its current page, not the PDF, for My designs' thumbnail, preview, share and print.
        CardDesign saved = (CardDesign) new ReEditCardDao(reopened).getAllMultiPageData().get(0);
        // The sample image is a PNG at the page's own 1050 by 600 size.
        assertImage(saved.getJsonListObjArrayList().get(0).getSampleImg(), new byte[]{(byte) 0x89, 'P', 'N', 'G'}, 1050, 600);
    }

    @Test
    public void undoStopsAtTheOpenedDesignAndANewEditDropsTheRedo() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        // Undo on a freshly opened design has nothing to take back and leaves the template's text.
        step(editor, R.id.btnUndo, List.of("Jane Doe"));
        typeText(editor, "A");
        // This tap removes A; the step below then checks that a second undo stops at the opened
        // design.
        tap(editor, R.id.btnUndo);
        step(editor, R.id.btnUndo, List.of("Jane Doe"));
        // A new edit after an undo clears the redo history, so A can no longer come back.
        typeText(editor, "B");
        // Redo finds nothing to redo, and the list stays the template text plus B.
        step(editor, R.id.btnRedo, List.of("Jane Doe", "B"));
        // Back ends the selection; the page still takes touches.
        back(editor);
        // B is index 1, above the template text.
        Sticker b = page.stickerView.stickers.get(1);
        PointF center = b.getMappedCenterPoint();
        touch(page.stickerView, MotionEvent.ACTION_DOWN, center.x, center.y);
        touch(page.stickerView, MotionEvent.ACTION_UP, center.x, center.y);
        // One tap on B's centre selects it again after back cleared the selection.
        assertSame(b, page.stickerView.getCurrentSticker());
    }

    @Test
    public void editorSettingsPersistAcrossOpenings() throws Exception {
        EditActivity editor = openTemplateFromHome();
        tap(editor, R.id.btnEditorSettings);
        // The settings sheet is the DialogFragment tagged "Zq"; grid lines start switched on.
        SwitchCompat gridLines = settingsSheet(editor).findViewById(R.id.switchGridLines);
        assertTrue(gridLines.isChecked());
        // performClick toggles the switch, turning grid lines off.
        gridLines.performClick();
        // The sheet is closed and rebuilt, so the next check reads the stored value and not this
        // view's state.
        settingsSheet(editor).findViewById(R.id.btnClose).performClick();
        idle();
        tap(editor, R.id.btnEditorSettings);
        // The switch is read from the newly opened sheet; grid lines stay off.
        assertFalse(((SwitchCompat) settingsSheet(editor).findViewById(R.id.switchGridLines)).isChecked());
        // Snapping was not touched and keeps its switched-on state.
        assertTrue(((SwitchCompat) settingsSheet(editor).findViewById(R.id.switchSnapping)).isChecked());
    }

    @Test
    public void pagesAddDuplicateDeleteAndReorderReachTheEditor() throws Exception {
        EditActivity editor = openTemplateFromHome();
        BottomPanelFragment panel = panel(editor);
        tap(editor, R.id.btnAddPage);
        // The sheet is looked up again by its class-name tag to reach its list, adapter and
        // handlers.
        PageAddDialogFragment pages = (PageAddDialogFragment) editor.getSupportFragmentManager().findFragmentByTag(PageAddDialogFragment.class.getName());
        View dialog = pages.requireView();
        // The first editor fragment is held so later checks can follow that same page by identity.
        Fragment template = panel.pagerAdapter.fragmentList.get(0);
        dialog.findViewById(R.id.btnAddPage).performClick();
        idle();
        assertEquals(2, panel.pagerAdapter.fragmentList.size());
        // Add appends after the current pages, so the first fragment keeps index 0.
        assertSame(template, panel.pagerAdapter.fragmentList.get(0));
        dialog.findViewById(R.id.btnDuplicatePage).performClick();
        idle();
        assertEquals(3, panel.pagerAdapter.fragmentList.size());
        // The design's page list grows with the pager, so the saved model and the editors stay in
        // step.
        assertEquals(3, panel.cardDesign.getJsonListObjArrayList().size());

        // Reordering: a page moves with its editor; the trailing add cell neither moves nor takes a page.
        RecyclerView list = pages.pagesRecyclerView;
        // A callback is built on the sheet's page adapter and its rules are called directly,
        // without a real drag.
        ItemTouchCallback rule = new ItemTouchCallback(pages.pageAdapter, 1);
        // Moving row 0 to row 2 is allowed, and the template's editor fragment moves with its row.
        assertTrue(rule.onMove(list, holder(list, 0), holder(list, 2)));
        assertSame(template, panel.pagerAdapter.fragmentList.get(2));
        // Row 3 is the trailing add cell, so a move onto it is refused.
        assertFalse(rule.onMove(list, holder(list, 1), holder(list, 3)));
        // Zero movement flags mean the add cell cannot be dragged at all.
        assertEquals(0, rule.getMovementFlags(list, holder(list, 3)));

        // Selects row 2, which now holds the template page, as the page the delete button acts on.
        pages.onItemClick(2, (Object) pages.pages.get(2));
        dialog.findViewById(R.id.btnPageDelete).performClick();
        // The delete asks for confirmation in a dialog; its yes view confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtViewRE_Yes).performClick();
        idle();
        assertEquals(2, panel.pagerAdapter.fragmentList.size());
        // The deleted page's editor fragment leaves the pager, which proves the moved page was the
        // one deleted.
        assertFalse(panel.pagerAdapter.fragmentList.contains(template));
        dialog.findViewById(R.id.btnClose).performClick();
        idle();
    }

    @Test
    public void theLayerListShowsThePageStickersToSelectAndReorder() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerEditorFragment page = page(editor);
        // The layer button is enabled as soon as the template opens.
        assertTrue(editor.findViewById(R.id.btnLayer).isEnabled());
        typeText(editor, "Hello");
        typeText(editor, "World");
        tap(editor, R.id.btnLayer);
        View layers = editor.findViewById(R.id.layLayers);
        assertEquals(View.VISIBLE, layers.getVisibility());
        RecyclerView list = editor.findViewById(R.id.layerListView);
        TemplateAdapter rows = (TemplateAdapter) list.getAdapter();
        // The adapter lists stickers top first, the reverse of the page's bottom-to-top list.
        List<Sticker> topFirst = new ArrayList<>(page.stickerView.stickers);
        java.util.Collections.reverse(topFirst);
        assertEquals(topFirst, rows.items);

        // A tap on the bottom row selects the template's text; dragging the top row down puts World under Hello.
        holder(list, 2).itemView.performClick();
        // Row 2 is the bottom row of three, the template's Jane Doe.
        assertSame(topFirst.get(2), page.stickerView.getCurrentSticker());
        // Moving row 0 to row 1 moves World from the top down one place, below Hello.
        assertTrue(new ItemTouchCallback(rows, 0).onMove(list, holder(list, 0), holder(list, 1)));
        assertEquals(List.of("Jane Doe", "World", "Hello"), texts(page));
        // The top row swiped sideways past half the list's width removes Hello; undo brings it back.
        View row = holder(list, 0).itemView;
        // The swipe runs along the row's vertical middle.
        float y = row.getY() + row.getHeight() / 2f;
        // holder laid the list out 1080 wide, so half is 540; the swipe travels 800 pixels, from
        // 100 to 900.
        touch(list, MotionEvent.ACTION_DOWN, 100, y);
        // A short first move starts the swipe before the long one.
        touch(list, MotionEvent.ACTION_MOVE, 200, y);
        touch(list, MotionEvent.ACTION_MOVE, 900, y);
        touch(list, MotionEvent.ACTION_UP, 900, y);
        idle();
        // Hello, the top row after the reorder, is removed from the page.
        assertEquals(List.of("Jane Doe", "World"), texts(page));
        tap(editor, R.id.btnUndo);
        // Undo reloads the page on a worker thread, so the test waits for Hello to return.
        settle(() -> texts(page).contains("Hello"));
        assertTrue(texts(page).contains("Hello"));
        tap(editor, R.id.btnCloseLayer);
        assertEquals(View.GONE, layers.getVisibility());
    }

    @Test
    public void canvasResizeAsANewDesignReopensThePageAtTheNewSize() throws Exception {
        EditActivity editor = openTemplateFromHome();
        // As a Pro user, the resize sheet's Story size is applied; the positive answer makes it a
        // new design.
        resizeToStory(editor).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The current editor finishes, and a new editor activity is started for the resized copy.
        assertTrue(editor.isFinishing());

        // The intent the old editor started is fed to a fresh activity instance.
        EditActivity resized = Robolectric.buildActivity(EditorActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // Waits until the new page exists and has its stickers loaded.
        settle(() -> page(resized) != null && !page(resized).stickerView.stickers.isEmpty());
        // The new canvas size is exact, with zero tolerance: 1080 by 1920.
        assertEquals(1080f, page(resized).viewWidth, 0f);
        assertEquals(1920f, page(resized).viewHeight, 0f);
        // The template text is carried into the resized design.
        assertEquals(List.of("Jane Doe"), texts(page(resized)));
    }

    @Test
    public void canvasResizeChangesThisDesignInPlace() throws Exception {
        EditActivity editor = openTemplateFromHome();
        // The negative button changes the open design instead of making a new one, as its label
        // shows.
        android.widget.Button change = resizeToStory(editor).getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(editor.getString(R.string.resize_dialog_modify_existing), change.getText().toString());
        change.performClick();
        idle();
        // The same editor stays open and its page takes the new size.
        assertFalse(editor.isFinishing());
        assertEquals(1080f, page(editor).viewWidth, 0f);
        assertEquals(1920f, page(editor).viewHeight, 0f);
    }

    @Test
    public void thePagesResizeAndSettingsSheetsOpenAgainAfterTheBackKeyClosedThem() throws Exception {
        EditActivity editor = openTemplateFromHome();
        // Tags and buttons pair by index: the page sheet uses its class name, while the resize and
        // settings sheets use "Cd" and "Zq".
        String[] tags = {PageAddDialogFragment.class.getName(), "Cd", "Zq"};
        int[] buttons = {R.id.btnAddPage, R.id.btnCanvasResize, R.id.btnEditorSettings};
        for (int i = 0; i < tags.length; i++) {
            String tag = tags[i];
            int button = buttons[i];
            tap(editor, button);
            // requireDialog throws if the fragment has no dialog, so a sheet that failed to open
            // fails here.
            android.app.Dialog first = ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
            assertTrue(first.isShowing());
            // A full back key press, down then up, is sent to the sheet's dialog.
            first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            idle();
            assertFalse(first.isShowing());
            // The fragment must be removed from the manager too, not just hidden, so the next tap
            // can add it again.
            assertEquals(null, editor.getSupportFragmentManager().findFragmentByTag(tag));

            // The same button must open a new sheet under the same tag.
            tap(editor, button);
            DialogFragment again = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(tag);
            assertTrue(tag + " opens again", again != null && again.getDialog() != null && again.getDialog().isShowing());
            // Only a key-up is sent here to close the sheet before the next button in the loop.
            again.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)); // closed for the next tests
            idle();
        }
    }

    /** Opens the saved design from My designs in the editor. */
    static EditActivity reopenFromMyDesigns() throws InterruptedException {
        // A new home activity is built rather than reusing an earlier one, so My designs is read
        // fresh from storage.
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.home_my_design);
        // Row 0 is not a design, so at least two rows are needed before the click.
        RecyclerView designs = home.findViewById(R.id.listAllImgByCat);
        settle(() -> designs.getChildCount() > 1);
        // Row 0 is the cloud backup offer, row 1 the saved design.
        designs.getChildAt(1).performClick();
        // A condition that never holds runs all 100 rounds: about 5 seconds of sleep, 10 seconds
        // of looper time, then one more second. This gives the click's work a fixed time to
        // finish.
        settle(() -> false);
        // The intent the click started opens the editor for the saved design.
        EditActivity reopened = Robolectric.buildActivity(EditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits until the page exists and has its stickers loaded.
        settle(() -> page(reopened) != null && !page(reopened).stickerView.stickers.isEmpty());
        return reopened;
    }

    /** Pro, as a purchase would leave it (test-only code). */
    static void setPro(Activity activity) {
        // Writes the flag into preferences named after the package, mode 0. commit writes
        // synchronously, so screens opened next read the new value.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putBoolean("is_purchased_ad_free", true).commit();
    }

    /** As Pro, applies the resize sheet's Instagram Story size, 1080 x 1920; returns the confirm dialog. */
    static android.app.AlertDialog resizeToStory(EditActivity editor) throws InterruptedException {
        // Pro is set before the resize sheet opens.
        setPro(editor);
        tap(editor, R.id.btnCanvasResize);
        // The resize sheet is the DialogFragment tagged "Cd".
        View sheet = ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("Cd")).requireView();
        // The sheet's size list fills asynchronously; more than three rows must exist before row 2
        // is clicked.
        settle(() -> find(sheet, RecyclerView.class) != null && find(sheet, RecyclerView.class).getChildCount() > 3);
        // Row 2 of the list is the Story size, 1080 by 1920.
        find(sheet, RecyclerView.class).getChildAt(2).performClick();
        sheet.findViewById(R.id.btnCanvasApply).performClick();
        idle();
        // After apply, the newest dialog is the question of whether to make a new design or change
        // this one.
        return (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSelectedTextResizesByItsHandleAndRotatesWithTwoFingersOrTheHandle() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerView canvas = page(editor).stickerView;
        Sticker text = canvas.stickers.get(0);
        PointF center = text.getMappedCenterPoint();
        // A tap on the centre selects the text so its handles take touches.
        touch(canvas, MotionEvent.ACTION_DOWN, center.x, center.y);
        touch(canvas, MotionEvent.ACTION_UP, center.x, center.y);
        // Points 0 and 2 of the bound array are the first two corners, so this distance is the
        // text's width along its top edge.
        float width = distance(text.getMappedBoundPoints(), 0, 2);

        // The bottom-right handle dragged half as far again from the centre makes the text half as large again.
        float[] corner = text.getMappedBoundPoints();
        // The target lies on the line from the centre through the corner, 1.5 times as far. A
        // corner 100 pixels right of the centre gives a target 150 pixels right.
        float x = center.x + 1.5f * (corner[6] - center.x);
        float y = center.y + 1.5f * (corner[7] - center.y);
        touch(canvas, MotionEvent.ACTION_DOWN, corner[6], corner[7]);
        touch(canvas, MotionEvent.ACTION_MOVE, x, y);
        touch(canvas, MotionEvent.ACTION_UP, x, y);
        // The width must grow by the same factor, within one pixel.
        assertEquals(1.5f * width, distance(text.getMappedBoundPoints(), 0, 2), 1f);
        // Scaling happens about the centre, so the centre does not move.
        assertEquals(center.x, text.getMappedCenterPoint().x, 1f);

        // A second finger that turns a quarter round the first turns the text with it.
        touch(canvas, MotionEvent.ACTION_DOWN, center.x, center.y);
        // The pointer index 1 is packed into the action's high bits, making this the second
        // finger's down.
        twoFingers(canvas, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), center, center.x + 100, center.y);
        // The second finger moves from 100 pixels right of the first to 100 pixels below it. With
        // y growing downward, that is a quarter turn.
        twoFingers(canvas, MotionEvent.ACTION_MOVE, center, center.x, center.y + 100);
        // The text's angle follows the fingers' turn: 90 degrees.
        assertEquals(90f, text.getCurrentAngle(), 1f);
        touch(canvas, MotionEvent.ACTION_UP, center.x, center.y);

        // The handle carried a quarter round the centre turns the text a quarter more.
        corner = text.getMappedBoundPoints();
        // Corner and centre are read again because the rotation moved the corners.
        center = text.getMappedCenterPoint();
        touch(canvas, MotionEvent.ACTION_DOWN, corner[6], corner[7]);
        // Turning the corner's offset (dx, dy) from the centre a quarter round gives (-dy, dx);
        // the finger is taken there.
        touch(canvas, MotionEvent.ACTION_MOVE, center.x - (corner[7] - center.y), center.y + (corner[6] - center.x));
        touch(canvas, MotionEvent.ACTION_UP, center.x - (corner[7] - center.y), center.y + (corner[6] - center.x));
        // Two quarter turns make 180 degrees; the absolute value accepts either sign of a half
        // turn.
        assertEquals(180f, Math.abs(text.getCurrentAngle()), 1f);
    }

    @Test
    public void aDragWhoseFirstStepIsSmallIsUndoneByUndo() throws Exception {
        EditActivity editor = openTemplateFromHome();
        StickerView canvas = page(editor).stickerView;
        PointF start = canvas.stickers.get(0).getMappedCenterPoint();
        touch(canvas, MotionEvent.ACTION_DOWN, start.x, start.y);
        // The first move is only 3 pixels, small enough that the drag starts with a tiny step.
        touch(canvas, MotionEvent.ACTION_MOVE, start.x + 3, start.y);
        // The rest of the drag moves the text 30 pixels right and 20 down from its start.
        touch(canvas, MotionEvent.ACTION_MOVE, start.x + 30, start.y + 20);
        touch(canvas, MotionEvent.ACTION_UP, start.x + 30, start.y + 20);
        idle();
        // One undo must take back the whole drag, including its small first step.
        tap(editor, R.id.btnUndo);
        // Undo reloads the page; the text comes back within a few pixels of where it started, as after a plain drag.
        settle(() -> Math.abs(page(editor).stickerView.stickers.get(0).getMappedCenterPoint().x - start.x) < 3f);
        // The page is read again, since undo reloads it; the centre must be back within 3 pixels.
        assertEquals(start.x, page(editor).stickerView.stickers.get(0).getMappedCenterPoint().x, 3f);
    }

    static float distance(float[] points, int from, int to) {
        // from and to index the x of an x, y pair in points, so each point's y is the next entry.
        return (float) Math.hypot(points[to] - points[from], points[to + 1] - points[from + 1]);
    }

    /** An event with the first finger at first and the second at x, y. */
    static void twoFingers(View view, int action, PointF first, float x, float y) {
        // The first pointer keeps its default id 0; the second gets id 1 to match the pointer
        // index in the action.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = first.x;
        coords[0].y = first.y;
        coords[1].x = x;
        coords[1].y = y;
        // Sends one event with two pointers, down time 0, no meta or button state, precision 1,
        // and no device, edge flags, source or flags.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** The radii of the dots the page indicator draws, in order. */
    static List<Float> dots(BottomPanelFragment panel) {
        // Only circles are recorded, in the order the indicator draws them; its other drawing on
        // this canvas is not captured.
        List<Float> radii = new ArrayList<>();
        panel.pageIndicator.draw(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                radii.add(radius);
            }
        });
        return radii;
    }

    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // The list is measured and laid out 1080 by 4000 before the lookup, because
        // findViewHolderForAdapterPosition only finds rows that have laid-out views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // This width is also what the layer swipe's half-width threshold of 540 is measured
        // against.
        list.layout(0, 0, 1080, 4000);
        // Returns null when the row at that position has no view.
        return list.findViewHolderForAdapterPosition(position);
    }

    static View settingsSheet(EditActivity editor) {
        // requireView throws if the "Zq" sheet is not open or has no view.
        return ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("Zq")).requireView();
    }

    /** Save: keeps the watermark (a free user is asked), picks the format and size in the export sheet, saves; returns the share screen's intent. */
    static Intent export(EditActivity editor, int format, int size) {
        // Tapping save first raises the watermark question for a free user.
        tap(editor, R.id.btnSave);
        // Only a framework AlertDialog is taken for that question; its negative button keeps the
        // watermark.
        if (ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
        }
        // The export sheet is then the newest dialog, and its window's views hold the format and
        // size choices.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(format).performClick();
        // The tapped format is shown chosen: its label turns white.
        assertEquals(android.graphics.Color.WHITE, ((TextView) sheet.findViewById(format)).getCurrentTextColor());
        // The size is chosen after the format.
        sheet.findViewById(size).performClick();
        sheet.findViewById(R.id.btnSave).performClick();
        idle();
        // Started intents are skipped until the share screen. The loop stops at the first intent
        // with no component, and the check below then fails.
        Intent next = shadowOf(editor).getNextStartedActivity();
        while (next != null && next.getComponent() != null && !ShareImgActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(editor).getNextStartedActivity();
        }
        // The returned intent carries the file path under img_path or pdf_file_path, by format.
        assertEquals(ShareImgActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static void assertImage(String path, byte[] magic, int width, int height) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // Compares only as many leading bytes as magic holds.
        assertArrayEquals(magic, Arrays.copyOf(bytes, magic.length));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Bounds-only decoding reads the size without allocating pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // The image's decoded size must match the chosen export size exactly.
        assertEquals(width, bounds.outWidth);
        assertEquals(height, bounds.outHeight);
    }

    static void back(EditActivity editor) {
        // The dispatcher runs the activity's registered back callbacks, the newest first, so each
        // press undoes one layer of state.
        editor.getOnBackPressedDispatcher().onBackPressed();
        // Runs the looper so the effect of the back press is done before the next step.
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        // A one-pointer event with down time 0 and no meta state, given in the view's own
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Undo or redo: the page reloads on a worker thread, so this waits for the texts expected before checking them. */
    static void step(EditActivity editor, int id, List<String> expected) throws InterruptedException {
        // A tap only starts the undo or redo; the page reloads later.
        tap(editor, id);
        // If the texts never match within settle's rounds, the assertion below reports the
        // difference.
        settle(() -> expected.equals(texts(page(editor))));
        assertEquals(expected, texts(page(editor)));
    }

    public static void tap(EditActivity editor, int id) {
        // performClick calls the view's click listener without any touch events.
        editor.findViewById(id).performClick();
        // Running a second of looper time after each tap keeps taps far enough apart to pass the
        // debounce.
        idle();
    }

    /** Add text: types the text into the dialog the button opens and confirms it. */
    public static void typeText(EditActivity editor, String text) {
        // The add-text button opens an AppCompat AlertDialog with an EditText somewhere in its
        // views.
        tap(editor, R.id.btnAddText);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first EditText found depth-first receives the text.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the new sticker be added and selected before the caller reads the page.
        idle();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked before its children, so a match at the root is returned.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Children are searched depth-first in order, so the first match in that order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // Null when no view of that type exists in the tree.
        return null;
    }

    /** Starts the app twice (the second run reaches the home), taps the first template and opens the editor it starts. */
    public static EditActivity openTemplateFromHome() throws InterruptedException {
        // The first run's activity is not used further; only the second run reaches the home.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper by the splash delay so the delayed next screen is started.
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        // The home is built from the intent the second splash started.
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView templates = home.findViewById(R.id.listAllCategory2);
        // The template list fills from the content server, so the test waits for at least one row.
        settle(() -> templates.getChildCount() > 0);
        templates.getChildAt(0).performClick();
        // The tap on the first template starts the editor, and that intent is used to build it.
        Intent edit = shadowOf(home).getNextStartedActivity();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        // The editor is returned only once its page exists and holds stickers.
        settle(() -> page(editor) != null && !page(editor).stickerView.stickers.isEmpty());
        return editor;
    }

    /** Runs the main looper, with time for the content server's answers, until the condition holds. */
    public static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 50 ms of real time so background threads and the server can answer,
        // then runs 100 ms of looper time. The loop ends early once done holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // One more second of looper time always runs, even when the condition already held, so
        // work posted after it becomes true also finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Runs what the main looper has due within a second (debounced taps need that much apart). */
    static void idle() {
        // Advances the main looper clock by one second and runs every task due by then.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static BottomPanelFragment panel(EditActivity editor) {
        // The bottom panel is found by its class-name tag and is null when none is attached.
        return (BottomPanelFragment) editor.getSupportFragmentManager().findFragmentByTag(BottomPanelFragment.class.getName());
    }

    public static StickerEditorFragment page(EditActivity editor) {
        // The panel's current editor fragment is the page the helpers act on.
        return (StickerEditorFragment) panel(editor).getEditorFragment();
    }

    static List<String> texts(StickerEditorFragment page) {
        // Texts keep the sticker list's bottom-to-top order, so expected lists name the earliest
        // text first.
        List<String> texts = new ArrayList<>();
        for (Sticker sticker : page.stickerView.stickers) {
            if (sticker instanceof TextSticker) {
                texts.add(((TextSticker) sticker).getText());
            }
        }
        return texts;
    }
}
