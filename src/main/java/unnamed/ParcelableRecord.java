package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelled record kept as its encoded bytes: read from a parcel and written back unchanged
 * (MultiTypeParcelCreator kind 2).
 */
public class ParcelableRecord implements Parcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new MultiTypeParcelCreator(2);
    public final byte[] payload;

    public ParcelableRecord(Parcel source) {
        this.payload = source.createByteArray();
    }

    public ParcelableRecord(byte[] payload) {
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
