/*
 * A single class implements many unrelated callback interfaces and picks its behavior in some of
 * them by the integer mode. Mode 1 silences profile installer logging, and modes 27 and 28 choose
 * the descriptor type for Glide URI loaders. Static helpers sit alongside the callbacks. One is a
 * binary search for dotted labels in a sorted, newline-separated byte buffer. Another encodes a
 * protocol list as length-prefixed names after dropping HTTP/1.0, and a third queries purchased
 * catalog ids. The callbacks share no state beyond mode.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.ui.BusinessCardApplication;

import java.io.EOFException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;
import okio.Buffer;

public final class MultiCallbackHandler implements ReloadListener, PickerCallback, OnCompleteListener, ProfileCallback, DiagnosticListener, LoaderFactory, OnDialogButtonListener, PermissionRequestErrorListener, ItemClickListener3 {
    /**
     * Read by onProfileResult, logCompressedProfile and createUriLoader; the Context constructor
     * sets it to 6.
     */
    public final int mode;

    public MultiCallbackHandler(int mode) {
        this.mode = mode;
    }
    public MultiCallbackHandler(Context mContext) {
        mode = 6;
        mContext.getContentResolver();
        new TimestampFormatter().contentResolver = mContext.getContentResolver();
    }

    // Binary search over the newline-separated entries of sourceBuffer for the given labels.
    public static final String binarySearch(SourceBuffer sourceBuffer, SourceBuffer[] labels, int labelIndex) {
        SourceBuffer byteString = BufferConstants.empty;
        // The search window from low to high is measured in byte offsets, not entry indexes; each
        // step probes the entry that contains the middle offset.
        int high = sourceBuffer.size();
        int low = 0;
        while (low < high) {
            int mid;
            // Steps back from the midpoint to the previous newline (byte 10), or to -1, so that
            // lineStart is the first byte of the entry containing mid.
            for (mid = (low + high) / 2; mid > -1 && sourceBuffer.getByte(mid) != 10; mid--) {}
            int lineStart = mid + 1;
            // Scanning starts at length 1 and stops at the next newline, so every entry, including
            // the last, must be non-empty and end with a newline.
            int lineLength = 1;
            int lineEnd;
            while (true) {
                lineEnd = lineStart + lineLength;
                if (sourceBuffer.getByte(lineEnd) == 10) {
                    break;
                }
                lineLength++;
            }
            int entryLength = lineEnd - lineStart;
            int currentLabel = labelIndex;
            int expectDot = 0;
            int labelByteIndex = 0;
            int entryByteIndex = 0;
            int compareResult;
            // Compares the labels, joined by dots, against the entry byte by byte as unsigned
            // values; once a label is used up, expectDot makes the next compared byte a dot (46)
            // before the next label begins, so labels a and b compare as a.b.
            while (true) {
                int labelByte;
                if (expectDot != 0) {
                    labelByte = 46;
                    expectDot = 0;
                } else {
                    byte labelRaw = labels[currentLabel].getByte(labelByteIndex);
                    byte[] mask = ByteConstants.mask;
                    labelByte = labelRaw & 255;
                }
                byte entryRaw = sourceBuffer.getByte(lineStart + entryByteIndex);
                byte[] mask = ByteConstants.mask;
                compareResult = labelByte - (entryRaw & 255);
                if (compareResult != 0) {
                    break;
                }
                entryByteIndex++;
                labelByteIndex++;
                // The entry is used up, so comparison stops with compareResult 0 and the length
                // check below decides.
                if (entryByteIndex == entryLength) {
                    break;
                }
                if (labels[currentLabel].size() != labelByteIndex) {
                    continue;
                }
                // The last label is used up while the entry still has bytes left.
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = 1;
                // Set to -1 because the increment after comparing the dot brings it to 0, the
                // first byte of the next label.
                labelByteIndex = -1;
            }
            // A positive difference means the labels sort after this entry, so the search moves
            // past its newline; a negative one falls through and shrinks high to mid.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // On a full prefix match, the remaining byte counts decide. Equal counts are an
                // exact match; more label bytes mean the key sorts later. For an entry com and the
                // single label com, both counts are 0, so the entry is returned.
                int entryBytesLeft = entryLength - entryByteIndex;
                int labelBytesLeft = labels[currentLabel].size() - labelByteIndex;
                int length = labels.length;
                for (int index = currentLabel + 1; index < length; index++) {
                    labelBytesLeft += labels[index].size();
                }
                if (labelBytesLeft >= entryBytesLeft) {
                    if (labelBytesLeft <= entryBytesLeft) {
                        // Decodes the matching entry, without its newline, in the default charset.
                        return sourceBuffer.substring(lineStart, entryLength + lineStart).string(CharsetConstants.DEFAULT_CHARSET);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        // Null once the window empties without an exact match.
        return null;
    }
    public static final boolean access$isNotClassFile(EntryPath entryPath) {
        EntryPath entryPath2 = PathConstants.root;
        // The check ignores case, so a name ending in .CLASS also counts as a class file and
        // yields false.
        return !kotlin.text.StringsKt.endsWith(entryPath.name(), ".class", true);
    }
    /**
     * Works in two passes: it first drops HTTP_1_0 entries while keeping order, then maps each
     * remaining protocol to its toString form, such as h2 or http/1.1.
     */
    public static ArrayList toProtocolStrings(List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        ArrayList filteredProtocols;
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = protocols.iterator();
        while (true) {
            filteredProtocols = arrayList;
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (((Protocol) next) != Protocol.HTTP_1_0) {
                filteredProtocols.add(next);
            }
            arrayList = filteredProtocols;
        }
        ArrayList protocolStrings = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(filteredProtocols, 10));
        Iterator protocolIterator = filteredProtocols.iterator();
        while (protocolIterator.hasNext()) {
            protocolStrings.add(((Protocol) protocolIterator.next()).toString());
        }
        return protocolStrings;
    }
    /**
     * Each protocol becomes one length byte followed by its UTF-8 name, so HTTP_2 then HTTP_1_1
     * encodes as 2, h2, 8, http/1.1; HTTP/1.0 entries never appear, and the whole buffer is read
     * out at the end.
     */
    public static byte[] encodeProtocols(List protocols) throws EOFException {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Buffer buffer = new Buffer();
        List protocolStrings = toProtocolStrings(protocols);
        Iterator iterator = protocolStrings.iterator();
        while (iterator.hasNext()) {
            String protocolString = (String) iterator.next();
            buffer.writeByte(protocolString.length());
            buffer.writeUtf8(protocolString);
        }
        return buffer.readByteArray(buffer.size());
    }

    /**
     * Collects catalog_id from every purchase row whose item_type is 2, in cursor order and with
     * duplicates kept; the list is empty when the database or cursor is null or no rows match.
     */
    public static ArrayList getCatalogIds() {
        ArrayList intArrayList = new ArrayList();
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
        if (writableDatabase != null) {
            Cursor rawQuery = writableDatabase.rawQuery("SELECT catalog_id FROM tbl_purchase_items WHERE item_type=" + 2, null);
            if (rawQuery != null) {
                if (rawQuery.moveToFirst()) {
                    do {
                        intArrayList.add(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("catalog_id"))));
                    } while (rawQuery.moveToNext());
                }
                rawQuery.close();
            }
            String.valueOf(intArrayList.size());
        }
        return intArrayList;
    }

    private final void noopN() { }
    private final void noopO() { }
    private final void noopP() { }
    private final void noopQ() { }
    private final void noopR() { }
    private final void noopS() { }
    private final void noopT() { }
    private final void noopU() { }
    private final void noopV() { }
    private final void noopW() { }
    private final void noopX() { }
    private final void noopY(int i, Serializable s) { }
    @Override
    public final void onClosed() {
    }

    @Override
    public final void onExitDialogClick(DialogInterface dialogInterface, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE; only that button dismisses the dialog and ends
        // the process, and other buttons do nothing.
        if (which == -1) {
            dialogInterface.dismiss();
            System.exit(0);
        }
    }
    @Override
    public final void onProfileResult(int resultCode, Serializable data) {
        // Mode 1 suppresses all logging. Codes 6 to 8 log as errors, with data cast to Throwable,
        // so data must be a Throwable or null for them. Other codes log at debug level, and a code
        // not listed logs an empty message.
        if (this.mode != 1) {
            String message = "";
            switch (resultCode) {
                case 1: message = "RESULT_INSTALL_SUCCESS"; break;
                case 10: message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
                case 11: message = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
                case 2: message = "RESULT_ALREADY_INSTALLED"; break;
                case 3: message = "RESULT_UNSUPPORTED_ART_VERSION"; break;
                case 4: message = "RESULT_NOT_WRITABLE"; break;
                case 5: message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
                case 6: message = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
                case 7: message = "RESULT_IO_EXCEPTION"; break;
                case 8: message = "RESULT_PARSE_EXCEPTION"; break;
            }
            if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
                Log.d("ProfileInstaller", message);
            } else {
                Log.e("ProfileInstaller", message, (Throwable) data);
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Starts the remote config initialization whether or not the task succeeded; the success
        // flag is read but does not change the path.
        task.isSuccessful();
        BusinessCardApplication.initOnRemoteConfigFetch();
    }

    @Override
    public final String formatString(String s) {
        return DateUtils.format("", s);
    }

    @Override
    public final void onError(DexterError dexterError) { }
    @Override
    public final CallbackOwner createGlideRequest(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle options, com.bumptech.glide.manager.RequestManagerTreeNode listener, Context context) {
        // Builds a new CallbackOwner for each request from the four arguments, in the same order.
        return new CallbackOwner(glide, options, listener, context);
    }

    @Override
    public final void onReset() {
        int mode = this.mode;
    }
    @Override
    public final Object createDigest() {
        try {
            // Each call gets a fresh SHA-256 digest, so callers never share digest state; the
            // exception path fires only on a runtime without SHA-256, which every Java platform is
            // required to provide.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public final void logCompressedProfile() {
        if (this.mode != 1) {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }
    }
    @Override
    public final com.bumptech.glide.load.model.ModelLoader createUriLoader(com.bumptech.glide.load.model.MultiModelLoaderFactory imageLoader) {
        // Mode 27 wraps a Uri loader that produces AssetFileDescriptor, mode 28 one that produces
        // ParcelFileDescriptor, and every other mode one that produces InputStream, each behind a
        // StringLoader so string models are accepted.
        switch (this.mode) {
            case 27:
                return new com.bumptech.glide.load.model.StringLoader<>(imageLoader.build(Uri.class, AssetFileDescriptor.class));
            case 28:
                return new com.bumptech.glide.load.model.StringLoader<>(imageLoader.build(Uri.class, ParcelFileDescriptor.class));
            default:
                return new com.bumptech.glide.load.model.StringLoader<>(imageLoader.build(Uri.class, InputStream.class));
        }
    }
}
