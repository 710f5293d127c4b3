/*
 * Holds one value of varying type, where the int kind fixed at construction tells which role the
 * holder plays, and implements many callback and stream interfaces over that value. A ByteBuffer
 * role reads big-endian bytes. A ByteArrayOutputStream role writes tag, length and nested-content
 * encodings, with matching size helpers. Other roles keep a string map, a two-level lookup map, a
 * sorted span list, a rope-balancing stack, a network cache directory, or a fragment or activity
 * whose UI the callbacks update. Every method casts value to the one type it needs, so calling a
 * method meant for another role fails with ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.karumi.dexter.R;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.EditActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public class TypedHolder implements MenuPresenterCallback, ByteReader, ContentBuilder, ItemClickListener3, TypefaceLoader, KeyframeSource, EditorCallback, ItemClickListener, OnDialogButtonListener, DialogClickListener, SelectionCallback, IntentBuilder, ColorPickCallback, ShareActionCallback, ResultCallback, RegistrySupplier, OnSuccessListener, StateFactory, GradientListener {

    /**
     * Role selector fixed by the constructor. The shown constructors set 14 for parsed bytes, 17
     * for a content builder, 19 for a ByteBuffer and 22 for a TextView. toString branches on 15,
     * onDialogButton on 11, and onToggled and onSelected on 16.
     */
    public final int kind;
    /**
     * Role-specific state that each method casts to its own type. insertSorted and addAll replace
     * a null value with a new list, so value is not fixed after construction.
     */
    public Object value;

    @Override
    public void noop() {}

    public static String buildCacheFileName(String url, CacheFileType extension, boolean isTemp) {
        String suffix = isTemp ? extension.tempExtension() : extension.extension;
        String sanitizedUrl = url.replaceAll("\\W+", "");

        // The 13-character prefix plus at most 242 characters gives a whole name of at most 255
        // characters, because the suffix length is subtracted here.
        int maxLength = 242 - suffix.length();
        if (sanitizedUrl.length() > maxLength) {
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the name is cut to the length limit instead of hashed, so two long
                // urls sharing their first characters map to the same file.
                sanitizedUrl = sanitizedUrl.substring(0, maxLength);
                return StringParts.join("lottie_cache_", sanitizedUrl, suffix);
            }
            // getBytes uses the platform default charset. The sanitized text holds only word
            // characters at this point.
            byte[] digest = md.digest(sanitizedUrl.getBytes());
            StringBuilder hexDigest = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // %02x on a Byte prints the unsigned value as two lowercase hex digits, so the
                // 16-byte digest always becomes 32 characters, well under the limit.
                hexDigest.append(String.format("%02x", digest[i]));
            }
            sanitizedUrl = hexDigest.toString();
        }
        return StringParts.join("lottie_cache_", sanitizedUrl, suffix);
    }

    /**
     * Parses bytes as an encoded object and unwraps it in steps: content record, then signed
     * record, then its entry, field list, callbacks and type. The decoded result is stored in
     * value. IOException, ClassCastException and IllegalArgumentException from parsing are
     * rethrown as WrappedException with the original as cause. A null content record throws "No
     * content found.".
     */
    public TypedHolder(byte[] bytes) throws WrappedException {
        this.kind = 14;
        AsnInputStream input = new AsnInputStream(bytes);
        ContentRecord content;
        try {
            content = ContentRecord.fromObject(input.readObject());
            if (content == null) {
                throw new WrappedException("No content found.");
            }
        } catch (IOException e){
            throw new WrappedException("IOException reading content.", e);
        } catch (ClassCastException e){
            throw new WrappedException("Malformed content.", e);
        } catch (IllegalArgumentException e){
            throw new WrappedException("Malformed content.", e);
        }
        // This second stage only rethrows ClassCastException and IllegalArgumentException, since
        // none of these calls throws a checked IOException.
        try {
            SignedRecord signedRecord =
                    SignedRecord.fromObject(content.content);
            AbstractField entry = signedRecord.entry;
            RecordMeta meta = signedRecord.meta;
            FieldList fields = meta.fields;
            MultiCallbackAdapter callbacks = new MultiCallbackAdapter(meta.callbacks.items);
            TypedDelegate delegate = new TypedDelegate(callbacks, meta.type);
            this.value = AssetReader.read(entry, fields, delegate);
        } catch (ClassCastException e){
            throw new WrappedException("Malformed content.", e);
        } catch (IllegalArgumentException e){
            throw new WrappedException("Malformed content.", e);
        }
    }

    public TypedHolder(ByteBuffer buffer) {
        kind = 19;
        value = buffer;
        // Sets big-endian order on the caller's buffer itself, so the change is visible to anyone
        // else holding the same buffer.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public TypedHolder(TextView view) {
        kind = 22;
        value = new TextViewHelper(view);
    }

    public TypedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        value = null;
        // Kinds 15 and 26 start with a null value, and 15 gets its list lazily in insertSorted.
        // Every kind not listed, including kinds other constructors use, gets the ArrayDeque that
        // rebalance needs as its stack.
        switch (kind){
            case 7:
                value = new AtomicInteger(0);
                break;
            case 15:
                value = null;
                break;
            case 18:
                value = new LinkedHashMap<String, Object>();
                break;
            case 20:
                value = new ConcurrentHashMap<TypeDescriptor, Map<IconRemoveEvent, Object>>(16);
                break;
            case 26:
                break;
            default:
                value = new ArrayDeque<RopeSegment>();
                break;
        }
    }

    public TypedHolder(ClipData clipData, int index) {
        kind = 17;
        value = ContentInfoCompatHelper.newBuilder(clipData, index);
    }

    /**
     * Two-level lookup in the kind-20 ConcurrentHashMap. It returns null when either the outer map
     * has no entry for key or the inner map has none for initialKey. The local value shadows the
     * field.
     */
    public Object getValueFor(TypeDescriptor key, IconRemoveEvent initialKey) {
        Intrinsics.checkNotNull(key, "descriptor");
        Map<IconRemoveEvent, Object> frameMap = ((Map<TypeDescriptor, Map<IconRemoveEvent, Object>>) value).get(key);
        Object value = null;
        if (frameMap != null) {
            value = frameMap.get(initialKey);
        }
        if (value != null) {
            return value;
        } else {
            return null;
        }
    }

    /**
     * Probes the final, non-temp names in the order JSON, ZIP, GZIP and returns the first that
     * exists, or null. Files written by writeToCache use temp names and are not found here under
     * those names.
     */
    public File findCachedFile(String cacheKey) {
        File file = new File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.JSON, false));
        if (file.exists()) {
            return file;
        }
        file = new File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.ZIP, false));
        if (file.exists()) {
            return file;
        }
        file = new File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.GZIP, false));
        if (file.exists()) {
            return file;
        }
        return null;
    }

    public DerStreamWriter createWriter() {
        // The writer shares the same ByteArrayOutputStream, so bytes it writes land after anything
        // already in it.
        return new DerStreamWriter((ByteArrayOutputStream) value, 2);
    }

    public DlStreamWriter createCodedWriter() {
        return new DlStreamWriter((ByteArrayOutputStream) value, 2);
    }

    public File getNetworkCacheDir() {
        CacheDirProvider holder = (CacheDirProvider) value;
        // value must be a CacheDirProvider, and the directory lives under its context's cache dir.
        File dir = new File(holder.context.getCacheDir(), "lottie_network_cache");
        // A plain file at this path would stop mkdirs from creating the directory, so it is
        // deleted first. Both results are ignored, so a failed delete or mkdirs still returns the
        // path.
        if (dir.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            dir.delete();
        }
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Copies each entry into the kind-18 LinkedHashMap after a type check. Null values are stored
     * as null. Booleans, numbers of the six listed types and strings, plus arrays of those, are
     * stored as given. Primitive arrays are boxed, so int[]{1, 2} is stored as Integer[]{1, 2}.
     * Any other type, such as a Short or a char[], throws IllegalArgumentException naming the key.
     * Entries before the failing one are already stored by then.
     */
    public void putValues(HashMap values) {
        Intrinsics.checkNotNull(values, "values");
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            Intrinsics.checkNotNull(key, "key");
            LinkedHashMap map = (LinkedHashMap) this.value;
            Object converted = value;

            if (value != null) {
                kotlin.reflect.KClass type = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(value.getClass());
                // getClass on a non-null value always yields the wrapper class, so these primitive
                // checks are what admit boxed values such as an Integer.
                if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.TYPE))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Byte.TYPE))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer.TYPE))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Long.TYPE))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Float.TYPE))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Double.TYPE))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean[].class))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Byte[].class))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer[].class))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Long[].class))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Float[].class))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Double[].class))
                        || type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String[].class))) {
                    converted = value;
                } else if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(boolean[].class))) {
                    boolean[] booleans = (boolean[]) value;
                    Boolean[] boxedBooleans = new Boolean[booleans.length];
                    for (int i = 0; i < booleans.length; i++) {
                        boxedBooleans[i] = Boolean.valueOf(booleans[i]);
                    }
                    converted = boxedBooleans;
                } else if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(byte[].class))) {
                    byte[] bytes = (byte[]) value;
                    Byte[] boxedBytes = new Byte[bytes.length];
                    for (int i = 0; i < bytes.length; i++) {
                        boxedBytes[i] = Byte.valueOf(bytes[i]);
                    }
                    converted = boxedBytes;
                } else if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(int[].class))) {
                    int[] ints = (int[]) value;
                    Integer[] boxedInts = new Integer[ints.length];
                    for (int i = 0; i < ints.length; i++) {
                        boxedInts[i] = Integer.valueOf(ints[i]);
                    }
                    converted = boxedInts;
                } else if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(long[].class))) {
                    long[] longs = (long[]) value;
                    Long[] boxedLongs = new Long[longs.length];
                    for (int i = 0; i < longs.length; i++) {
                        boxedLongs[i] = Long.valueOf(longs[i]);
                    }
                    converted = boxedLongs;
                } else if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(float[].class))) {
                    float[] floats = (float[]) value;
                    Float[] boxedFloats = new Float[floats.length];
                    for (int i = 0; i < floats.length; i++) {
                        boxedFloats[i] = Float.valueOf(floats[i]);
                    }
                    converted = boxedFloats;
                } else if (type.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(double[].class))) {
                    double[] doubles = (double[]) value;
                    Double[] boxedDoubles = new Double[doubles.length];
                    for (int i = 0; i < doubles.length; i++) {
                        boxedDoubles[i] = Double.valueOf(doubles[i]);
                    }
                    converted = boxedDoubles;
                } else {
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + type);
                }
            }
            // put replaces any earlier value under the same key and keeps that key's original
            // insertion position.
            map.put(key, converted);
        }
    }

    /**
     * ByteArrayOutputStream.write(int) keeps only the low 8 bits of value.
     */
    public void writeByte(int value) throws IOException {
        ((ByteArrayOutputStream) this.value).write(value);
    }

    public void writeBytes(byte[] b, int posStart, int dataLenSum) throws IOException {
        ((ByteArrayOutputStream) this.value).write(b, posStart, dataLenSum);
    }

    /**
     * Encodes a length in short or long form. Values below 128 take one byte. Otherwise the
     * value's bytes are filled from the end of data, most significant byte first. For example 300
     * (0x012C) fills 0x01 0x2C, count becomes 2, and the bytes written are 0x82 0x01 0x2C.
     * sizeOfUInt32 must agree with this byte count.
     */
    public void writeVarint32(int arrLenSum) throws IOException {
        if (arrLenSum < 128) {
            writeByte(arrLenSum);
            return;
        }
        byte[] data = new byte[5];
        int pos = data.length;
        while (true) {
            data[--pos] = (byte) arrLenSum;
            arrLenSum >>>= 8;
            if (arrLenSum == 0) {
                break;
            }
        }
        // long form: a count byte with the high bit set, then the length bytes
        int count = data.length - pos;
        data[--pos] = (byte) (count | 128);
        // pos now points at the count byte, so count + 1 bytes cover the count byte and the value
        // bytes.
        writeBytes(data, pos, count + 1);
    }

    public void writeMessages(PageSupplier[] arrPage) throws IOException {
        for (PageSupplier a_page : arrPage) {
            // Each page's holder writes itself, with its tag, into this same stream in array
            // order.
            a_page.getHolder().writeTo(this, true);
        }
    }

    /**
     * Writes the optional one-byte tag, then the length of toWrite, then its bytes. sizeOfIntField
     * gives the same total when the tag is one byte.
     */
    public void writeBytesField(int fieldType, byte[] toWrite, boolean addField) throws IOException {
        writeTag(fieldType, addField);
        writeVarint32(toWrite.length);
        writeBytes(toWrite, 0, toWrite.length);
    }

    public void writeMessageField(boolean addField, int fld, PageSupplier[] arrPage) throws IOException {
        writeTag(fld, addField);

        // indefinite length, closed by two zero bytes
        writeByte(128);
        // Nested messages write their own tags and lengths, so the outer length never has to be
        // known in advance.
        writeMessages(arrPage);
        writeByte(0);
        writeByte(0);
    }

    /**
     * Tag numbers below 31 fit in the low five bits of fieldType. Larger ones get a lead byte of
     * fieldType | 31, followed by base-128 groups with the high bit set on every group except the
     * last. For example 200 gives bytes[5]=72, then bytes[4]=0x81, and the bytes written are
     * fieldType|31, 0x81, 0x48. Six slots hold the lead byte plus the at most five 7-bit groups of
     * an int.
     */
    public void writeTaggedInt(int fieldType, int intValue) throws IOException {
        if (intValue < 31) {
            writeByte(fieldType | intValue);
        } else {
            byte[] bytes = new byte[6];
            bytes[5] = (byte) (intValue & 127);
            int index = 5;
            while (intValue > 127) {
                intValue >>>= 7;
                bytes[index - 1] = (byte) ((intValue & 127) | 128);
                index--;
            }
            bytes[index - 1] = (byte) (fieldType | 31);
            // index - 1 is the lead byte's slot, and 6 minus it is the number of bytes from there
            // to the end.
            writeBytes(bytes, index - 1, 6 - (index - 1));
        }

    }

    /**
     * The flag lets callers skip the tag when the surrounding encoding already implies it. The
     * parameter name shadows the writeBytes method only inside this body.
     */
    public void writeTag(int fieldType, boolean writeBytes) throws IOException {
        if (writeBytes) {
            writeByte(fieldType);
        }
    }

    public void writeMessage(BytesHolder toWrite) throws IOException {
        toWrite.writeTo(this, true);
    }

    public void writeMessageArray(BytesHolder[] toWrite) throws IOException {
        for (BytesHolder a_toWrite : toWrite) {
            a_toWrite.writeTo(this, true);
        }
    }

    /**
     * Returns normally only for an empty list. With any element it throws the exception that
     * ResultHelper.createClassCastException builds from the iterator.
     */
    public static void checkEmpty(List<?> list) {
        Iterator<?> iterator = list.iterator();
        if (iterator.hasNext()) {
            throw ResultHelper.createClassCastException(iterator);
        }
    }

    /**
     * Streams is into the cache directory under the temp form of the name, replacing any file of
     * that name, and returns the file. The output is closed in the inner finally and the input in
     * the outer one, so is gets closed even when the file cannot be opened.
     */
    public File writeToCache(String url, InputStream is, CacheFileType extension) throws IOException {
        String filename = buildCacheFileName(url, extension, true);

        File file = new File(getNetworkCacheDir(), filename);

        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;

                // Copies in 1024-byte chunks until read returns -1, writing only the read count of
                // each chunk.
                while ((read = is.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                output.close();
            }
        } finally {
            is.close();
        }
        return file;
    }

    /**
     * Total size of a field from writeBytesField: the length prefix, one byte when a tag is
     * written, and the content. For example length 300 with a tag gives 3 + 1 + 300 = 304.
     */
    public static int sizeOfIntField(int length, boolean withTag) {
        return sizeOfUInt32(length) + (withTag ? 1 : 0) + length;
    }

    /**
     * Mirrors writeVarint32. For example 200 returns 2 (0x81 0xC8), and 300 shifts right by 8 once
     * to 1, bumps the count to 3, then reaches 0 and returns 3.
     */
    public static int sizeOfUInt32(int value) {
        if (value < 128) {
            return 1;
        }
        // one count byte plus the bytes of the value
        int bytesNeeded = 2;
        while (true) {
            value >>>= 8;
            if (value == 0) {
                return bytesNeeded;
            }
            bytesNeeded++;
        }
    }
    /**
     * Mirrors the lead byte and 7-bit groups of writeTaggedInt. For example 200 shifts to 1 and
     * then 0 and returns 3, matching that method's three bytes.
     */
    public static int sizeOfVarint(int arrSize) {
        if (arrSize < 31) {
            return 1;
        }
        // one leading byte plus seven bits per following byte
        int bytesNeeded = 2;
        while (true) {
            arrSize >>>= 7;
            if (arrSize == 0) {
                return bytesNeeded;
            }
            bytesNeeded++;
        }
    }



    @Override
    public Object apply() {
        // The cast fails at once if value holds anything other than an ActivityResultRegistry.
        return (androidx.activity.result.ActivityResultRegistry) value;
    }

    @Override
    public void onDialogButton(DialogInterface dialog, int which) {
        // which is -1 for the positive button and -2 for the negative one, as DialogInterface
        // defines them.
        switch (kind) {
            case 11:
                // Kind 11's positive button opens this app's system details screen with request
                // code 101. Any Throwable from that is printed and swallowed, so the dialog click
                // never crashes.
                if (which == -1) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    BackgroundFragment fragment = ((BackgroundFragment) value);
                    try {
                        if (AppUtils.isContextAlive(fragment.activity)) {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", fragment.activity.getPackageName(), null);
                            intent.setData(uri);
                            String fontMainTag = ObFontMainActivity.TAG;
                            fragment.startActivityForResult(intent, 101);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else if (which == -2) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }
                break;
            default:
                // For other kinds only the positive button acts. It ends the activity with result
                // -1 (RESULT_OK) and an empty img_path extra, but only while the activity is alive
                // and the fragment is attached.
                if (which != -1) {
                    break;
                }
                EditCanvas editCanvas = ((EditCanvas) value);
                if (AppUtils.isContextAlive(editCanvas.activity) && editCanvas.isAdded()) {
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putString("img_path", "");
                    intent.putExtras(extras);
                    editCanvas.activity.setResult(-1, intent);
                    editCanvas.activity.finish();
                }
                break;
        }
    }

    /**
     * Returns the held state, or a fresh RatingState when value is null. The fresh one is not
     * stored, so each such call gets a new instance.
     */
    @Override
    public RatingState buildState() {
        RatingState ratingState = (RatingState) value;

        if (ratingState == null) {
            ratingState = new RatingState();
        }
        return ratingState;
    }

    @Override
    public ContentPayload build() {
        // Each call builds again from the same builder, so setters applied in between show up in
        // later results.
        return new ContentPayload(new TypedDelegate(((ContentInfo.Builder) value).build()));
    }

    @Override
    public void onEditStart() {
        EditActivity activity = ((EditActivity)value);
        // Loading is only toggled while the activity is alive, so late editor events after it
        // closes do nothing.
        if (AppUtils.isContextAlive(activity)) {
            activity.setLoading(true);
        }
    }

    /**
     * The first keyframe decides the evaluator, so an empty list throws IndexOutOfBoundsException
     * here.
     */
    @Override
    public BaseAnimation createSequence() {
        ArrayList<Keyframe> keyframes = (ArrayList) value;

        if (keyframes.get(0).isStatic()) {
            return new KeyframeAnimation(keyframes, 1);
        }
        return new PathKeyframeEvaluator(keyframes);
    }

    @Override
    public List getList() {
        return (ArrayList) value;
    }

    @Override
    public void onToggled(boolean isExpanded) {
        // Kind 16 drives the category screen's top button, and every other kind the home screen's.
        // Visibility is only written when it differs from the wanted state.
        switch (kind){
            case 16: {
                CategoryFragment categoryFragment = ((CategoryFragment) value);
                if (isExpanded) {
                    if (categoryFragment.topButton.getVisibility() != View.VISIBLE){
                        categoryFragment.topButton.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if (categoryFragment.topButton.getVisibility() != View.GONE){
                        categoryFragment.topButton.setVisibility(View.GONE);
                    }
                }

            } break;
            default: {
                HomeTemplatesFragment homeTemplatesFragment = ((HomeTemplatesFragment) value);
                // The home branch skips when its button is null.
                if (isExpanded) {
                    if (homeTemplatesFragment.bottomTopButton != null) {
                        if (homeTemplatesFragment.bottomTopButton.getVisibility() != View.VISIBLE) {
                            homeTemplatesFragment.bottomTopButton.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (homeTemplatesFragment.bottomTopButton != null) {
                        if (homeTemplatesFragment.bottomTopButton.getVisibility() != View.GONE) {
                            homeTemplatesFragment.bottomTopButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isSingleItem() {
        ArrayList<Keyframe> keyframes = (ArrayList) value;
        // True only for exactly one static keyframe. An empty list returns false because the size
        // check runs before get.
        return keyframes.size() == 1 && (keyframes.get(0)).isStatic();
    }

    @Override
    public int getUInt16() throws EndOfDataException {
        // Java evaluates the left operand first, so the first byte is the high one. For example
        // 0x12 then 0x34 gives 0x1234, which is 4660. If only one byte remains, it is consumed
        // before the second read throws.
        return (getUInt8() << 8) | (getUInt8());
    }

    @Override
    public short getUInt8() throws EndOfDataException {
        ByteBuffer buffer = (ByteBuffer) value;
        if (buffer.remaining() < 1) {
            throw new EndOfDataException();
        }
        // Masking with 0xFF turns the signed byte into the range 0 to 255.
        return (short) (buffer.get() & 0xFF);
    }

    @Override
    public void onEditorStop(EditorStopEvent finishEvent) {
        EditActivity activity = (EditActivity) value;
        if (AppUtils.isContextAlive(activity)) {
            activity.setLoading(false);
            boolean finished = finishEvent.finished;
        }
    }

    @Override
    public void onSelected(int position) {
        // The runnable is posted to the list view's queue, so it runs later on the UI thread
        // rather than inside this callback. It is built with code 3 for kind 16 and code 5
        // otherwise.
        switch (kind){
            case 16: {
                CategoryFragment category = ((CategoryFragment) value);
                category.listView.post(new DispatchRunnable4(position, 3, this));
            } break;
            default:{
                HomeTemplatesFragment homeTemplatesFragment = ((HomeTemplatesFragment) value);
                homeTemplatesFragment.templateList.post(new DispatchRunnable4(position, 5, this));
            }
             break;
        }

    }

    @Override
    public void applyGradient(GradientInfo gradientInfo, int isFree) {
        GradientConfig gradientConfig = new GradientConfig();
        // A gradient with a null or empty color array is ignored.
        if (gradientInfo.getColorArray() != null && gradientInfo.getColorArray().length > 0) {
            gradientConfig.setAngle((float) gradientInfo.getAngle());
            gradientConfig.setGradientRadius(gradientInfo.getGradientRadius());
            gradientConfig.setGradientType(gradientInfo.getGradientType());
            gradientConfig.setColorList(AppUtils.toHexColorStrings(gradientInfo.getColorArray()));
            gradientConfig.setIsFree(isFree);
            gradientConfig.toString();
            // The presenter is told first to update the background, then the adapter marks the
            // same config as selected and redraws. Each step is skipped when its object is null.
            GradientPickerFragment2 pickerFragment = ((GradientPickerFragment2)value);
            if (pickerFragment.presenter != null) {
                pickerFragment.presenter.updateBackground(9999, gradientConfig, "", BackgroundType.GRADIENT);
            }
            if (pickerFragment.adapter != null) {
                pickerFragment.adapter.setSelected(gradientConfig);
                pickerFragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDimensionsChanged(int left, int top) {
    }

    @Override
    public Loader2 createLoader(ImageLoader loader) {
        // The loader argument is not used. This holder is passed as the callback, and value must
        // be an AssetManager.
        return new ResourceDecoder(0, (AssetManager) value, this);
    }

    @Override
    public void enableFlag() {
        ((BgRemoveShareImgActivity) value).isCompleted = true;
    }

    @Override
    public void onColorPicked(int colorCode, String colorHex) {
        Log.e("B7","Color Picked : "+colorCode);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().post(new DispatchRunnable4(colorCode, 0, this));
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu, so the whole menu chain goes away together.
        if (menu instanceof SubMenuBuilder) {
            SubMenuBuilder submenu = (SubMenuBuilder) menu;
            submenu.getRootMenu().close(false);
        }
        PopupMenuPresenter presenter = ((PopupMenuPresenter) value);
        // The close is forwarded to the presenter's own callback when one is set.
        if (presenter.callback != null) {
            presenter.callback.onCloseMenu(menu, allMenusAreClosing);
        }

    }

    @Override
    public void onItemChecked(int position, Boolean isEnabled) {

    }

    @Override
    public void onItemChecked(int position, Boolean isEnabled, Object obj) {

    }

    @Override
    public void onItemClick(int position, Bundle bundle) {
    }

    @Override
    public void onItemClick(int position, String categoryName) {
    }

    @Override
    public void onItemClick(int position, Object obj) {
        if (obj != null) {
            // Only GradientConfig items are handled. The clicked object itself is changed to
            // gradient type 1 before the design is built from it.
            if (obj instanceof GradientConfig) {
                GradientConfig gradient = (GradientConfig) obj;
                Log.e("Y7", "onItemClick:OBGradientColor: " + gradient);
                gradient.setGradientType(1);
                GradientPickerFragment.createGradientDesign(((GradientPickerFragment)value), gradient);
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        // The Boolean result is read but does not affect what follows.
        Boolean isEnable = (Boolean) obj;
        SessionState sessionState = (SessionState)value;
        TemplateAdapter adapter = sessionState.templateAdapter;
        if (adapter != null) {
            // Fades the list in over 700 ms, refreshes it and scrolls to the stored selected
            // position.
            YoYo.AnimationComposer composer = YoYo.with(Techniques.FadeIn).duration(700L).repeat(0);
            RecyclerView recyclerView = adapter.recyclerView;
            composer.playOn(recyclerView);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(EditorConfig.selectedPosition);
            // Returns null when no view is bound at that position yet, and then the inner
            // child-list scroll is skipped. A child position of -1 also skips it.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(EditorConfig.selectedPosition);
            if (viewHolder != null && viewHolder instanceof ChildListHolder) {
                ChildListHolder childHolder = (ChildListHolder)viewHolder;
                if (EditorConfig.selectedChildPosition != -1) {
                    childHolder.recyclerView.smoothScrollToPosition(EditorConfig.selectedChildPosition);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        GoogleSignInAccount signInAccount = (GoogleSignInAccount) obj;
        DriveManager driveManager = ((DriveManager) value);
        // A non-null account is stored on the manager before the sign-in callback fires. A null
        // account reports an error instead. With no callback set, nothing happens.
        if (signInAccount != null && driveManager.callback != null) {
            driveManager.account = signInAccount;
            ((GoogleDriveCallback) driveManager.callback).onGoogleAuthSignIn(driveManager.buildAccountInfo(signInAccount), driveManager.listener);
        } else if (driveManager.callback != null) {
            GoogleDriveCallback callback = (GoogleDriveCallback) driveManager.callback;
            (callback).onErrorWithException(null, driveManager.listener, driveManager.operation, "From GoogleDrive SignIn > onSuccess() callback googleSignInAccount object getting null.", false);
        }
    }

    /**
     * Keeps the list ordered by bounds.start. The new segment goes before the first one with a
     * strictly greater start, so equal starts keep arrival order. For example, inserting start 5
     * into [2, 5, 5, 9] puts it just before 9. Each insert walks the list, taking linear time.
     */
    public void insertSorted(SpanSegment seg) {
        if ((LinkedList<SpanSegment>)value == null) {
            value = new LinkedList<SpanSegment>();
        }
        for (ListIterator<SpanSegment> li = ((LinkedList<SpanSegment>)value).listIterator(); li.hasNext();) {
            // The index is taken before next() so that it is the position of current, which is
            // where seg must go to land in front of it.
            int startIndex = li.nextIndex();
            SpanSegment current = li.next();
            if (current.bounds.start > seg.bounds.start) {
                ((LinkedList<SpanSegment>)value).add(startIndex, seg);
                return;
            }
        }
        ((LinkedList<SpanSegment>)value).add(seg);
    }

    @Override
    public void resetFlag() {
        BgRemoveShareImgActivity activity = ((BgRemoveShareImgActivity) value);
        activity.isBusy = false;
    }

    @Override
    public void onZoomChanged(float newZoom) {
        ((BgRemoveShareImgActivity) value).isBusy = false;
    }

    @Override
    public int read(byte[] target, int byteCount) {
        ByteBuffer buffer = (ByteBuffer) value;
        // Copies at most byteCount bytes into target from index 0, so target must hold that many.
        // It returns -1 both when the buffer is exhausted and when byteCount is 0.
        int bytesRemaining = Math.min(byteCount, buffer.remaining());
        if (bytesRemaining == 0) {
            return -1;
        }
        buffer.get(target, 0, bytesRemaining);
        return bytesRemaining;
    }

    @Override
    public DataFetcher loadTypeface(final AssetManager assets, final String path) {
        return new AssetLoader(assets, path, 0);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoCompatHelper.setExtras((ContentInfo.Builder) value, extras);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoCompatHelper.setFlags((ContentInfo.Builder) value, flags);
    }

    @Override
    public void setData(Uri uri) {
        ContentInfoCompatHelper.setLinkUri((ContentInfo.Builder) value, uri);
    }

    @Override
    public long skip(long byteCount) {
        ByteBuffer buffer = (ByteBuffer) value;
        // Clamped to the remaining bytes, so near the end fewer bytes are skipped than asked, and
        // the return value says how many.
        int toSkip = (int) Math.min(buffer.remaining(), byteCount);
        ((Buffer) buffer).position(buffer.position() + toSkip);
        return toSkip;
    }

    @Override
    public void resetFlagOnTouch() {
        ((BgRemoveShareImgActivity) value).isBusy = false;
    }

    @Override
    public String toString(){
        switch (kind){
            // Kind 15 prints each segment on its own line, with a trailing newline. A null list
            // gives the empty string.
            case 15: {
                if ((LinkedList<SpanSegment>)value == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                Iterator<SpanSegment> it = ((LinkedList<SpanSegment>)value).iterator();
                while (it.hasNext()) {
                    sb.append(it.next().toString());
                    sb.append('\n');
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }

    }

    /**
     * Merges h's segments in through insertSorted, so the result stays ordered by start as long as
     * this list already was. h is only read, and a null list in h adds nothing.
     */
    public void addAll(TypedHolder h){
        if ((LinkedList<SpanSegment>)h.value == null) {
            return;
        }
        if ((LinkedList<SpanSegment>)value == null) {
            value = new LinkedList<SpanSegment>();
        }
        Iterator<SpanSegment> it = ((LinkedList<SpanSegment>)h.value).iterator();
        while (it.hasNext()) {
            SpanSegment seg = it.next();
            insertSorted(seg);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu) {
        PopupMenuPresenter presenter = ((PopupMenuPresenter)value);
        // The root menu itself is not handled here. Any other menu must be a SubMenuBuilder, and
        // its item id is remembered as the open submenu before the call is forwarded.
        if (menu == presenter.menu) {
            return false;
        }
        presenter.openSubMenuId = ((SubMenuBuilder) menu).getItem().getItemId();
        if (presenter.callback != null) {
            return presenter.callback.onMenuItemSelected(menu);
        }
        return false;
    }

    @Override
    public void sendFeedback(String bitmapPath) {
        BgRemoveShareImgActivity activity = ((BgRemoveShareImgActivity) value);
        // The subject is "FeedBack (" plus the app name and ")", with the given image path passed
        // along. isBusy is cleared afterwards so the screen accepts input again.
        AppUtils.sendEmailWithAppInfo(activity, "FeedBack (" + activity.getString(R.string.app_name) + ")", bitmapPath);
        activity.isBusy = false;
    }

    /**
     * Flattens a rope into balanced pieces on the ArrayDeque in value, left to right. An
     * unbalanced Rope is split into its left and right children first. Any other unbalanced type
     * throws IllegalArgumentException. A balanced piece is pushed if the stack is empty or the top
     * is long enough for the next depth. Otherwise smaller stacked pieces are joined on its left,
     * so byte order is kept: pieces pushed earlier always become left children.
     */
    public void rebalance(RopeSegment seg) {
        if (!seg.isBalanced()) {
            if (seg instanceof Rope) {
                Rope rope = (Rope) seg;
                rebalance(rope.left);
                rebalance(rope.right);
                return;
            }
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + seg.getClass());
        }
        // An exact match gives the depth directly. A size that falls between entries i and i + 1
        // gets depth i through the conversion below.
        int segmentDepth = Arrays.binarySearch(Rope.minLengthByDepth, seg.size());
        if (segmentDepth < 0) {
            // depth just below the insertion point
            segmentDepth = -(segmentDepth + 1) - 1;
        }
        int minLengthForDepth = Rope.minLength(segmentDepth + 1);
        ArrayDeque<RopeSegment> stack = (ArrayDeque<RopeSegment>) value;
        if (stack.isEmpty() || stack.peek().size() >= minLengthForDepth) {
            stack.push(seg);
            return;
        }
        int binEnd = Rope.minLength(segmentDepth);
        RopeSegment newSegment = stack.pop();
        // Pops and joins every stacked piece shorter than the current depth's minimum into one
        // left part before seg is appended.
        while (!stack.isEmpty() && stack.peek().size() < binEnd) {
            newSegment = new Rope(stack.pop(), newSegment, null);
        }
        Rope rope = new Rope(newSegment, seg, null);
        // The joined rope keeps absorbing the stack top while that top is shorter than the minimum
        // length for one depth above the rope. This keeps sizes on the stack decreasing toward the
        // top.
        while (!stack.isEmpty()) {
            int depth = Arrays.binarySearch(Rope.minLengthByDepth, rope.size());
            if (depth < 0) {
                depth = -(depth + 1) - 1;
            }
            if (stack.peek().size() >= Rope.minLength(depth + 1)) {
                break;
            }
            rope = new Rope(stack.pop(), rope, null);
        }
        stack.push(rope);
    }


}
