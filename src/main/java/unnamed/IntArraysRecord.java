package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A start, a count, two optional int arrays with their sizes, three flags and a list of
 * IntArrayRecord. Written in the order MultiTypeParcelCreator(24) reads it back.
 */
public class IntArraysRecord implements Parcelable {
    public static final Parcelable.Creator<IntArraysRecord> CREATOR = new MultiTypeParcelCreator(24);
    public int start;
    public int count;
    public int firstSize;
    public int[] firstValues;
    public int secondSize;
    public int[] secondValues;
    public boolean enabled;
    public boolean reversed;
    public boolean visible;
    public List records;

    public IntArraysRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.count);
        dest.writeInt(this.firstSize);
        if (this.firstSize > 0) {
            dest.writeIntArray(this.firstValues);
        }
        dest.writeInt(this.secondSize);
        if (this.secondSize > 0) {
            dest.writeIntArray(this.secondValues);
        }
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.reversed ? 1 : 0);
        dest.writeInt(this.visible ? 1 : 0);
        dest.writeList(this.records);
    }
}
