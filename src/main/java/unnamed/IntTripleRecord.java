package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position, an offset and a flag (stored as 1 for true) that travel in a parcel.
 * Written in the order MultiTypeParcelCreator(14) reads it back.
 */
public class IntTripleRecord implements Parcelable {
    public static final Parcelable.Creator<IntTripleRecord> CREATOR = new MultiTypeParcelCreator(14);
    public int first;
    public int second;
    public boolean enabled;

    public IntTripleRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.first);
        dest.writeInt(this.second);
        dest.writeInt(this.enabled ? 1 : 0);
    }
}
