package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A start, a count, a flag and an optional int array (values; null when empty).
 * Written in the order MultiTypeParcelCreator(23) reads it back.
 */
public class IntArrayRecord implements Parcelable {
    public static final Parcelable.Creator<IntArrayRecord> CREATOR = new MultiTypeParcelCreator(23);
    public int start;
    public int count;
    public boolean enabled;
    public int[] values;

    public IntArrayRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.count);
        dest.writeInt(this.enabled ? 1 : 0);
        if (this.values != null && this.values.length > 0) {
            dest.writeInt(this.values.length);
            dest.writeIntArray(this.values);
        } else {
            dest.writeInt(0);
        }
    }
}
