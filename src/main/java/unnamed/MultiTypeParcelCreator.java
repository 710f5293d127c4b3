/*
 * Rebuilds one of many parcelable types from a Parcel, with the type chosen by an integer kind
 * fixed when the creator is built. createFromParcel and newArray switch on the same kind, so one
 * creator instance always yields objects and arrays of a single type. Any kind outside 0 to 24
 * falls through to FallbackParcelable. Some kinds fill fields in place, some pass the parcel to
 * the type's own constructor, and the fragment-library kinds delegate to that library's CREATOR,
 * found by reflection. Every case reads values one after another from the parcel's current
 * position, so the order of reads must match the order in which the values were written.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Objects;

public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * Picks the type built; both methods read it on every call. Values 0 to 24 map to a type, and
     * any other value, negative ones included, maps to FallbackParcelable.
     */
    public final int kind;

    public MultiTypeParcelCreator(int parcelType) {
        this.kind = parcelType;
    }

    /**
     * Each case consumes exactly its own type's values in a fixed order. Inserting, dropping or
     * reordering one read shifts every later field and corrupts the object and anything read after
     * it from the same parcel.
     */
    @Override
    public final Object createFromParcel(Parcel inParcel) {
        switch (this.kind) {
            case 0: {
                SimpleIntHolder holder = new SimpleIntHolder();
                holder.value = inParcel.readInt();
                return holder;
            }
            case 1:
                return new ActivityResult(inParcel);
            case 2:
                return new ParcelableRecord(inParcel);
            case 3: {
                // The parcel goes to the constructor before the flag byte is read, so anything the
                // constructor reads comes first in the stream. The flag counts as true for any
                // nonzero byte.
                CheckableSavedState state = new CheckableSavedState(inParcel);
                state.checked = inParcel.readByte() != 0;
                return state;
            }
            case 4:
                // Kinds 4 and 5 rebuild the fragment library's own state objects, and the
                // reflective lookup is repeated on every call.
                return libraryCreator("androidx.fragment.app.BackStackRecordState").createFromParcel(inParcel);
            case 5:
                return libraryCreator("androidx.fragment.app.BackStackState").createFromParcel(inParcel);
            case 6:
                return new ParcelableSnapshot(inParcel);
            case 7: {
                PickedImage image = new PickedImage(inParcel);
                image.id = inParcel.readInt();
                image.path = inParcel.readString();
                image.label = inParcel.readString();
                image.width = inParcel.readInt();
                image.height = inParcel.readInt();
                return image;
            }
            case 8: {
                SavedState state = new SavedState();
                // The parent state is resolved with the app's class loader.
                Parcelable superState = inParcel.readParcelable(SavedState.class.getClassLoader());
                // Fall back to the empty state when no parent state was written
                state.superState = superState == null ? SavedState.EMPTY : superState;
                state.checkedItems = inParcel.readSparseBooleanArray();
                return state;
            }
            case 9: {
                // Fourteen values follow whatever the constructor reads. The six booleans and the
                // flipped flag are stored as ints, and any nonzero int counts as true.
                FloatStyleRecord record = new FloatStyleRecord(inParcel);
                record.scaleX = inParcel.readFloat();
                record.scaleY = inParcel.readFloat();
                record.flipped = inParcel.readInt() != 0;
                record.rotation = inParcel.readFloat();
                record.left = inParcel.readInt();
                record.top = inParcel.readInt();
                record.right = inParcel.readInt();
                record.bottom = inParcel.readInt();
                record.visible = inParcel.readInt() != 0;
                record.locked = inParcel.readInt() != 0;
                record.selected = inParcel.readInt() != 0;
                record.editable = inParcel.readInt() != 0;
                record.movable = inParcel.readInt() != 0;
                record.resizable = inParcel.readInt() != 0;
                return record;
            }
            case 10: {
                StringIntPair pair = new StringIntPair();
                pair.key = inParcel.readString();
                pair.value = inParcel.readInt();
                return pair;
            }
            case 11: {
                // The defaults set first are kept only for pages; currentId and savedKeys are
                // overwritten by later reads. The stream order is two string lists, a typed array
                // of back-stack records, an int index, a string, a string list, a typed list of
                // back-stack states, and a list of pairs.
                PageSessionState state = new PageSessionState();
                state.currentId = null;
                state.savedKeys = new ArrayList<>();
                state.savedItems = new ArrayList<>();
                state.activeIds = inParcel.createStringArrayList();
                state.addedIds = inParcel.createStringArrayList();
                // createTypedArray sizes its result through the library creator's newArray, so the
                // array has the library's element type.
                state.records = inParcel.createTypedArray(libraryCreator("androidx.fragment.app.BackStackRecordState"));
                state.recordIndex = inParcel.readInt();
                state.currentId = inParcel.readString();
                state.savedKeys = inParcel.createStringArrayList();
                state.savedItems = inParcel.createTypedArrayList(libraryCreator("androidx.fragment.app.BackStackState"));
                state.pairs = inParcel.createTypedArrayList(StringIntPair.CREATOR);
                return state;
            }
            case 12:
                return libraryCreator("androidx.fragment.app.FragmentState").createFromParcel(inParcel);
            case 13: {
                // requireNonNull makes a missing sender throw NullPointerException, while a
                // missing intent passes through as null. The two ints go to the constructor in the
                // order they were read.
                Parcelable senderParcelable = inParcel.readParcelable(IntentSender.class.getClassLoader());
                Objects.requireNonNull(senderParcelable);
                IntentSender sender = (IntentSender) senderParcelable;
                Intent intent = (Intent) inParcel.readParcelable(Intent.class.getClassLoader());
                int firstValue = inParcel.readInt();
                int secondValue = inParcel.readInt();
                return new IntentSenderRequest(sender, intent, firstValue, secondValue);
            }
            case 14: {
                IntTripleRecord record = new IntTripleRecord();
                record.first = inParcel.readInt();
                record.second = inParcel.readInt();
                // Here only exactly 1 counts as true. A stored 2 reads as false, unlike the != 0
                // checks in kinds 3 and 9.
                record.enabled = inParcel.readInt() == 1;
                return record;
            }
            case 15: {
                TextSizeRecord record = new TextSizeRecord(inParcel);
                record.text = inParcel.readString();
                record.textSize = inParcel.readFloat();
                record.bold = inParcel.readInt() == 1;
                record.fontName = inParcel.readString();
                record.color = inParcel.readInt();
                record.gravity = inParcel.readInt();
                return record;
            }
            case 16: {
                IntHolder holder = new IntHolder(inParcel);
                holder.value = inParcel.readInt();
                return holder;
            }
            case 17: {
                RotationState state = new RotationState(inParcel);
                state.rotation = 0;
                state.rotation = inParcel.readInt();
                return state;
            }
            case 18: {
                RotationStateHolder holder = new RotationStateHolder(inParcel);
                holder.rotation = 0;
                holder.rotation = inParcel.readInt();
                return holder;
            }
            case 19:
                // Kind 19 hands the parcel to the versionedparcelable ParcelImpl creator
                // unchanged.
                return ParcelImpl.CREATOR.createFromParcel(inParcel);
            case 20:
                return new ParcelableVersioned(inParcel);
            case 21: {
                TripleIntSavedState state = new TripleIntSavedState(inParcel);
                state.firstValue = inParcel.readInt();
                state.secondValue = inParcel.readInt();
                state.thirdValue = inParcel.readInt();
                return state;
            }
            case 22: {
                // The order is three floats, then the int type, then two floats. A single
                // misplaced read would take the int's bits as a float.
                FloatRectRecord record = new FloatRectRecord(inParcel);
                record.left = inParcel.readFloat();
                record.top = inParcel.readFloat();
                record.right = inParcel.readFloat();
                record.type = inParcel.readInt();
                record.width = inParcel.readFloat();
                record.height = inParcel.readFloat();
                return record;
            }
            case 23: {
                IntArrayRecord record = new IntArrayRecord();
                record.start = inParcel.readInt();
                record.count = inParcel.readInt();
                record.enabled = inParcel.readInt() == 1;
                // When this length is zero or negative, no array is read and values keeps its
                // default. Parcel.readIntArray reads its own length prefix and requires it to
                // equal the array's length, so a positive length here is followed by that same
                // length again in the stream.
                int length = inParcel.readInt();
                if (length > 0) {
                    inParcel.readIntArray(record.values = new int[length]);
                }
                return record;
            }
            case 24: {
                IntArraysRecord record = new IntArraysRecord();
                record.start = inParcel.readInt();
                record.count = inParcel.readInt();
                int firstLength = inParcel.readInt();
                // The size is stored even when it is zero or negative, but an array is allocated
                // only for a positive length. The second array below follows the same rule.
                record.firstSize = firstLength;
                if (firstLength > 0) {
                    inParcel.readIntArray(record.firstValues = new int[firstLength]);
                }
                int secondLength = inParcel.readInt();
                record.secondSize = secondLength;
                if (secondLength > 0) {
                    inParcel.readIntArray(record.secondValues = new int[secondLength]);
                }
                record.enabled = inParcel.readInt() == 1;
                record.reversed = inParcel.readInt() == 1;
                record.visible = inParcel.readInt() == 1;
                // The nested list is read with IntArrayRecord's class loader, so its elements must
                // be types that loader can resolve.
                record.records = inParcel.readArrayList(IntArrayRecord.class.getClassLoader());
                return record;
            }
            default:
                // Unknown kinds still consume data, through FallbackParcelable's constructor.
                return new FallbackParcelable(inParcel);
        }
    }

    /**
     * Returns an array of parcelSizes slots with the same element type createFromParcel returns
     * for this kind, as typed-array readers require.
     */
    @Override
    public final Object[] newArray(int parcelSizes) {
        switch (kind) {
            case 0:
                return new SimpleIntHolder[parcelSizes];
            case 1:
                return new ActivityResult[parcelSizes];
            case 2:
                return new ParcelableRecord[parcelSizes];
            case 3:
                return new CheckableSavedState[parcelSizes];
            case 4:
                // The library kinds delegate here as well, so the array's element type is the
                // library's non-public class.
                return libraryCreator("androidx.fragment.app.BackStackRecordState").newArray(parcelSizes);
            case 5:
                return libraryCreator("androidx.fragment.app.BackStackState").newArray(parcelSizes);
            case 6:
                return new ParcelableSnapshot[parcelSizes];
            case 7:
                return new PickedImage[parcelSizes];
            case 8:
                return new SavedState[parcelSizes];
            case 9:
                return new FloatStyleRecord[parcelSizes];
            case 10:
                return new StringIntPair[parcelSizes];
            case 11:
                return new PageSessionState[parcelSizes];
            case 12:
                return libraryCreator("androidx.fragment.app.FragmentState").newArray(parcelSizes);
            case 13:
                return new IntentSenderRequest[parcelSizes];
            case 14:
                return new IntTripleRecord[parcelSizes];
            case 15:
                return new TextSizeRecord[parcelSizes];
            case 16:
                return new IntHolder[parcelSizes];
            case 17:
                return new RotationState[parcelSizes];
            case 18:
                return new RotationStateHolder[parcelSizes];
            case 19:
                return new ParcelImpl[parcelSizes];
            case 20:
                return new ParcelableVersioned[parcelSizes];
            case 21:
                return new TripleIntSavedState[parcelSizes];
            case 22:
                return new FloatRectRecord[parcelSizes];
            case 23:
                return new IntArrayRecord[parcelSizes];
            case 24:
                return new IntArraysRecord[parcelSizes];
            default:
                return new FallbackParcelable[parcelSizes];
        }
    }

    /**
     * The CREATOR of a fragment-library state class that is not public (its back-stack record,
     * back-stack state and fragment state), so those kinds read exactly as the library does.
     */
    private static Parcelable.Creator libraryCreator(String className) {
        try {
            // getDeclaredField finds only a field declared on that exact class, not an inherited
            // one. setAccessible lifts the access check, and get(null) reads the static field.
            Field field = Class.forName(className).getDeclaredField("CREATOR");
            field.setAccessible(true);
            return (Parcelable.Creator) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A missing class or field becomes an unchecked IllegalStateException, so the failure
            // surfaces when the parcel is read rather than at compile time.
            throw new IllegalStateException("No parcel creator in " + className, e);
        }
    }
}
