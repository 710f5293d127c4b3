/*
 * Bundles two untyped slots, primary and secondary, into one helper that serves many unrelated
 * callbacks: a ViewPager2 adapter for a dots indicator, permission dialog buttons, zoom taps, span
 * building, Glide bitmap encoding, PDF completion, hex decoding, a class mapping registry, a
 * WorkManager tag query and a frame sticker update. Each method casts the two slots to the types
 * it needs. An instance therefore works only for the calls that match how it was built, and any
 * other call fails with a ClassCastException. The int constructor prepares either the registry
 * state (type 9) or the hex tables (any other type). The object constructors take ready-made
 * collaborators such as a ViewPager2, an activity or a fragment.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase_Impl;

import com.ui.activity.FullScreenBgRemovalActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.sticker.CustomImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PagerCallbackHelper
        implements Y80, rr, I20, OnDialogButtonListener, TaskCallback, ZoomTapCallback, H8 {

    /**
     * Its type depends on the use: a dots callback, context, document, listener, bitmap pool,
     * database, sticker view, a key list or a hex digit table.
     */
    public Object primary;
    /**
     * Usually the owning object (ViewPager2, activity, fragment, encoder), or the entry map or
     * reverse hex lookup table built by the int constructor.
     */
    public Object secondary;

    public PagerCallbackHelper() {
    }

    /**
     * Type 9 creates an ordered key list with a map of entry lists; any other
     * type builds the lower-case hex digit table and its reverse lookup table.
     */
    public PagerCallbackHelper(int type) {
        // Type 9 gives the mutable state that getOrCreateEntries and findAssignableValues need.
        // Every other value gives the byte tables that decodeHex reads.
        switch (type) {
            case 9:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                break;
            default:
                this.primary = new byte[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                // 128 slots cover every ASCII code, so decodeHex can index by a char after a
                // bounds check. Each slot starts at -1 to mark it as not a hex digit.
                this.secondary = new byte[128];
                for (int i = 0; i < ((byte[]) this.secondary).length; i++) {
                    ((byte[]) this.secondary)[i] = -1;
                }
                // Maps each digit's character code back to its value, for example 'a' (97) to 10
                // and '7' (55) to 7.
                for (int i = 0; i < ((byte[]) this.primary).length; i++) {
                    ((byte[]) this.secondary)[((byte[]) this.primary)[i]] = (byte) i;
                }
                // Uppercase mappings
                ((byte[]) this.secondary)[(int) 'A'] = ((byte[]) this.secondary)[(int) 'a'];
                ((byte[]) this.secondary)[(int) 'B'] = ((byte[]) this.secondary)[(int) 'b'];
                ((byte[]) this.secondary)[(int) 'C'] = ((byte[]) this.secondary)[(int) 'c'];
                ((byte[]) this.secondary)[(int) 'D'] = ((byte[]) this.secondary)[(int) 'd'];
                ((byte[]) this.secondary)[(int) 'E'] = ((byte[]) this.secondary)[(int) 'e'];
                ((byte[]) this.secondary)[(int) 'F'] = ((byte[]) this.secondary)[(int) 'f'];
                break;
        }
    }

    /**
     * Stores both slots unchanged, so callers pass them in the order the target methods cast them.
     */
    public PagerCallbackHelper(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the two objects in swapped order.
     */
    public PagerCallbackHelper(Object primary, Object secondary, boolean extra) {
        this.primary = secondary;
        this.secondary = primary;
    }

    @Override
    public void a(com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper onPageChangeListenerHelper) {
        Intrinsics.checkNotNullParameter(onPageChangeListenerHelper, "onPageChangeListenerHelper");
        // The callback is kept in primary so that f can later unregister this same instance from
        // the pager in secondary.
        this.primary = new PagerDotsCallback(onPageChangeListenerHelper, 5);
        ((ViewPager2) this.secondary).registerOnPageChangeCallback((PagerDotsCallback) this.primary);
    }

    @Override
    public void onPermissionDialogClick(DialogInterface dialog, int which) {
        // Only the positive and negative buttons act; any other button value is ignored and leaves
        // the dialog open.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                if (dialog != null) {
                    dialog.cancel();
                }
                // Primary supplies the Context used for the liveness check and the package name.
                // Secondary is the activity that owns settingsLauncher and the decline handler.
                Context localContext = (NEWBusinessCardMainActivity) this.primary;
                ((NEWBusinessCardMainActivity) this.secondary)
                        .getClass();
                // A failure while launching settings is only printed, so the dialog click never
                // throws.
                try {
                    if (AppUtils.isContextAlive(localContext)
                            && ((NEWBusinessCardMainActivity) this.secondary).settingsLauncher != null) {
                        Intent intentSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a package URI from this app's package name, so the settings
                        // screen opens on this app's details page.
                        Uri uri = Uri.fromParts("package", localContext.getPackageName(), null);
                        intentSetting.setData(uri);
                        ((NEWBusinessCardMainActivity) this.secondary).settingsLauncher.launch(intentSetting);
                    }
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
                break;
            }
            case DialogInterface.BUTTON_NEGATIVE: {
                if (dialog != null) {
                    dialog.cancel();
                }
                ((NEWBusinessCardMainActivity) this.secondary)
                        .onPermissionSettingsDeclined();
                break;
            }
        }
    }

    @Override
    public void handleSingleTap(MotionEvent e) {
        // The activity's zoom animation duration is pushed onto zoomLayout before the tap is
        // forwarded, so any zoom the tap starts uses that duration.
        FullScreenBgRemovalActivity activity = ((FullScreenBgRemovalActivity) this.secondary);
        if (activity.zoomLayout != null) {
            activity.zoomLayout.setZoomAnimationDuration(activity.zoomAnimationDuration);
        }
        ((TapGestureListener) this.primary).onSingleTapConfirmed(e);
    }

    @Override
    public int d() {
        return ((ViewPager2) this.secondary).getCurrentItem();
    }

    @Override
    public void e(int item) {
        ((ViewPager2) this.secondary).setCurrentItem(item, true);
    }

    @Override
    public void f() {
        // Does nothing if a was never called, because primary holds no registered callback then.
        if ((PagerDotsCallback) this.primary != null) {
            ((ViewPager2) this.secondary).unregisterOnPageChangeCallback((PagerDotsCallback) this.primary);
        }
    }

    @Override
    public boolean g(CharSequence text, int start, int end, us0 spanStyle) {
        // When bit 4 of the style's c field is set, no span is added but true is still returned.
        if ((spanStyle.c & 4) > 0) {
            return true;
        }
        // The spannable is created on the first span only: an existing Spannable is reused as is,
        // and other text is copied into a SpannableString. getResult then returns null if no span
        // was ever added.
        if (((at0) this.primary) == null) {
            this.primary = new at0(
                    text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        final Oc spanFactory = ((Oc) this.secondary);
        spanFactory.getClass();
        final vs0 span = new vs0(spanStyle);
        ((at0) this.primary).setSpan(span, start, end, 33);
        return true;
    }

    @Override
    public int getCount() {
        int count = 0;
        // With no adapter attached the count stays 0.
        RecyclerView.Adapter<?> adapter = ((ViewPager2) this.secondary).getAdapter();
        if (adapter != null) {
            count = adapter.getItemCount();
        }
        return count;
    }

    @Override
    public Object getResult() {
        return (at0) this.primary;
    }

    @Override
    public com.bumptech.glide.load.EncodeStrategy l(com.bumptech.glide.load.Options options) {
        // Always returns the same strategy, whatever the options are.
        return com.bumptech.glide.load.EncodeStrategy.TRANSFORMED;
    }

    /**
     * The subscription, item and error signals do nothing here; only onComplete acts, using the
     * document stored in primary.
     */
    @Override
    public void onSubscribe(Object d) {
    }

    @Override
    public void onNext(Object obj) {
        Boolean result = (Boolean) obj;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        // Does nothing when no document was stored or the fragment has no editor listener.
        PdfDocument document = (PdfDocument) this.primary;
        if (document != null) {
            EditorListener listener = ((StickerEditorFragment) this.secondary).editorListener;
            if (listener != null) {
                EditorFragment editor = (EditorFragment) listener;
                // A pdfRequestType of 2 sends the document to the request-specific handler; every
                // other value uses the general one.
                if (editor.pdfRequestType == 2) {
                    editor.processPdfDocumentForRequest(document);
                } else {
                    editor.processPdfDocument(document);
                }
            }
        }
    }

    @Override
    public boolean isTouchInsideZoom(MotionEvent event) {
        // Returns false when zoomLayout is missing. Otherwise it tests the event's view-relative x
        // and y against the layout's current draw rect.
        return ((FullScreenBgRemovalActivity) this.secondary).zoomLayout != null
                && ((FullScreenBgRemovalActivity) this.secondary).zoomLayout.getDrawRect()
                .contains(event.getX(), event.getY());
    }

    @Override
    public boolean i() {
        // Returns false when the pager has no adapter or the adapter has zero items, and true only
        // for one or more items.
        ViewPager2 viewPager = ((ViewPager2) this.secondary);
        Intrinsics.checkNotNullParameter(viewPager, "<this>");
        int count = 0;
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            count = adapter.getItemCount();
        }
        return count > 0;
    }

    @Override
    public boolean isEmpty() {
        // Unlike i, a missing pager or adapter gives false here. Only an attached adapter with
        // zero items counts as empty.
        boolean result = false;
        if (((ViewPager2) this.secondary) != null) {
            RecyclerView.Adapter<?> adapter = ((ViewPager2) this.secondary).getAdapter();
            if (adapter != null && adapter.getItemCount() == 0) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean j(Object data, File file, com.bumptech.glide.load.Options options) {
        // Takes the Bitmap out of the BitmapDrawable resource and wraps it as a BitmapResource
        // backed by the pool in primary. It then delegates to the encoder in secondary and returns
        // that encoder's success flag.
        Bitmap bitmap = ((BitmapDrawable) ((com.bumptech.glide.load.engine.Resource) data).get()).getBitmap();
        return ((com.bumptech.glide.load.ResourceEncoder) this.secondary).encode(
                com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) this.primary), file, options
        );
    }

    /**
     * Decodes a hexadecimal string into a byte array.
     */
    public byte[] decodeHex(int offset, int length, String str)
            throws IOException {
        if (str == null) {
            throw new NullPointerException("'str' cannot be null");
        }
        // Written as offset > length() - length so that a large offset plus length cannot overflow
        // int. For example, offset 3 and length 4 on a 6-char string is rejected.
        if (offset < 0 || length < 0 || offset > str.length() - length) {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        }
        // Two characters make one byte, so an odd length such as 3 is rejected. A length of 0
        // gives an empty array.
        if ((length & 0x1) != 0) {
            throw new IOException(
                    "a hexadecimal encoding must have an even number of characters");
        }
        int n = length >>> 1;
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            // Needs an instance built by the hex constructor; with type 9 this slot is a HashMap
            // and the cast fails.
            byte[] arr = ((byte[]) this.secondary);
            char c1 = str.charAt(offset++);
            // Characters at or above 128 skip the table and count as invalid (-1), like unmapped
            // ASCII.
            byte b1 = c1 < arr.length ? arr[c1] : -1;
            char c2 = str.charAt(offset++);
            byte b2 = c2 < arr.length ? arr[c2] : -1;
            // Example: "4F" gives 4 and 15, so (4 << 4) | 15 = 79. If either nibble is -1 the OR
            // result is negative, so any bad character is caught by the check below.
            int i2 = (b1 << 4) | b2;
            if (i2 < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }
            b[i] = (byte) i2;
        }
        return b;
    }

    /**
     * Locked on this instance like findAssignableValues, so key order and map stay consistent.
     * Each key is appended once. The returned list is the stored one, so a caller's additions go
     * straight into the registry.
     */
    public synchronized List getOrCreateEntries(final String value) {
        if (!((ArrayList) this.primary).contains(value)) {
            ((ArrayList) this.primary).add(value);
        }
        List<ClassMapping> entries =
                                (List<ClassMapping>)
                                        ((HashMap) this.secondary).get(value);
        if (entries == null) {
            entries = new ArrayList<ClassMapping>();
            ((HashMap) this.secondary).put(value, entries);
        }
        return entries;
    }

    /**
     * Results follow key order and hold each entry.targetClass only once.
     */
    public synchronized ArrayList findAssignableValues(final Class clazzToAssign, final Class clazzAssignable) {
        final ArrayList foundValues = new ArrayList();
        // Walks keys in first-registration order, which fixes the order of results.
        for (final String key : (ArrayList<String>) this.primary) {
            final List entries =
                    (List)
                            (((HashMap) this.secondary)).get(key);
            if (entries == null) {
                continue;
            }
            for (final ClassMapping entry : (List<ClassMapping>) entries) {
                // An entry matches when its sourceClass is a supertype of clazzToAssign and its
                // targetClass is a subtype of clazzAssignable.
                if (entry.sourceClass.isAssignableFrom(clazzToAssign)
                        && clazzAssignable.isAssignableFrom(entry.targetClass)
                        && !foundValues.contains(entry.targetClass)) {
                    foundValues.add(entry.targetClass);
                }
            }
        }
        return foundValues;
    }

    public ArrayList getWorkTags(final String string) {
        // Room query with one bound parameter, the work spec id. It returns each distinct tag, or
        // an empty list if there are none.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        acquire.bindString(1, string);
        ((WorkDatabase_Impl) this.primary).assertNotSuspendingTransaction();
        // The query is checked for being outside a suspending transaction before it runs.
        final Cursor query = ((WorkDatabase_Impl) this.primary).query(acquire, null);
        try {
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                list.add(query.getString(0));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void updateFrameSticker() {
        // Primary is the edited sticker view and secondary the editor fragment that owns the
        // project state.
        CustomImageView stickerView = (CustomImageView) this.primary;
        StickerEditorFragment fragment = (StickerEditorFragment) this.secondary;
        if (AppUtils.isContextAlive(fragment.activity)
                && fragment.isAdded()) {
            // The refresh is posted to the UI thread first, before the project snapshot is built,
            // and only while the activity is alive and the fragment is added.
            fragment.activity.runOnUiThread(new RefreshRunnable(fragment, 13));
        }
        try {
            // Without background data or a live activity, nothing is recorded and the final UI
            // action is not posted.
            if (fragment.backgroundData == null
                    || !AppUtils.isContextAlive(fragment.activity)) {
                return;
            }
            fragment.redoStack.clear();
            // Changes are made on a clone, so backgroundData itself is not modified here.
            JsonListObj projectStruct = StickerEditorFragment
                    .cloneProject(fragment.backgroundData);
            if (projectStruct == null) {
                return;
            }

            if (projectStruct.getFrameImageStickerJson() != null) {
                for (FrameImageSticker frameImageSticker : projectStruct
                        .getFrameImageStickerJson()) {
                    // Only the first frame sticker whose id equals the view's image id is
                    // replaced, with a copy made from the view. The loop then stops.
                    if (frameImageSticker != null
                            && frameImageSticker.getId() != null
                            && frameImageSticker.getId() == stickerView
                            .getImgId()) {
                        frameImageSticker = fragment.frameStickerView
                                .createFrameImageSticker(stickerView);
                        frameImageSticker.setStatus(2);
                        frameImageSticker.toString();
                        projectStruct
                                .setChangedFrameStickerJson(frameImageSticker);
                        ((StickerEditorFragment) this.secondary)
                                .applyStickerProperties(
                                        null, null, null,
                                        false, null,
                                        frameImageSticker);
                        fragment.applyHistoryChange(19,
                                projectStruct);
                        break;
                    }
                }
            }
            // Clears every other changed field so that the snapshot records only the frame sticker
            // change. The snapshot is still added when no frame sticker matched.
            projectStruct.setChangedStickerJson(null);
            projectStruct.setChangedImageStickerJson(null);
            projectStruct.setChangedTextJson(null);
            projectStruct.setChangedBackgroundJson(null);
            projectStruct.setChangedLayerJson(null);
            fragment.stickerList.add(projectStruct);
            fragment.stickerList.size();
            fragment.stickerList.toString();
        } catch (final Throwable tr) {
            tr.printStackTrace();
            return;
        }
        try {
            if (AppUtils.isContextAlive(fragment.activity)
                    && fragment.isAdded()) {
                fragment.activity.runOnUiThread(new ActionRunnable(this, 14));
            }
            return;
        } catch (final Throwable t) {
            return;
        }
    }
}
