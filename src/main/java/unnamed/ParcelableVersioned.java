package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelled record kept as its encoded bytes: read from a parcel and written back unchanged
 * (MultiTypeParcelCreator kind 20).
 */
public class ParcelableVersioned implements Parcelable {
    public static final Parcelable.Creator<ParcelableVersioned> CREATOR = new MultiTypeParcelCreator(20);
    public final byte[] payload;

    public ParcelableVersioned(Parcel source) {
        this.payload = source.createByteArray();
    }

    public ParcelableVersioned(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.payload);
    }
}
