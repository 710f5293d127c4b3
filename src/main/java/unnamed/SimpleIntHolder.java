package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A single int value that travels in a parcel.
 * Written in the order MultiTypeParcelCreator(0) reads it back.
 */
public class SimpleIntHolder implements Parcelable {
    public static final Parcelable.Creator<SimpleIntHolder> CREATOR = new MultiTypeParcelCreator(0);
    public int value;

    public SimpleIntHolder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }
}
