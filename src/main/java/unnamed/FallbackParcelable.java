package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelled record kept as its encoded bytes: read from a parcel and written back unchanged
 * (MultiTypeParcelCreator, any kind outside 0..24).
 */
public class FallbackParcelable implements Parcelable {
    public static final Parcelable.Creator<FallbackParcelable> CREATOR = new MultiTypeParcelCreator(-1);
    public final byte[] payload;

    public FallbackParcelable(Parcel source) {
        this.payload = source.createByteArray();
    }

    public FallbackParcelable(byte[] payload) {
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
