package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The photo album that the picker's loader reads (PhotoLoaderCallbacks' ARGS_ALBUM): its
 * MediaStore bucket id, or ALL_ALBUMS for every photo (MultiTypeParcelCreator kind 2).
 */
public class ParcelableRecord implements Parcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new MultiTypeParcelCreator(2);
    /** The album id that stands for all albums together. */
    public static final String ALL_ALBUMS = "-1";
    public final String albumId;

    public ParcelableRecord(Parcel source) {
        this.albumId = source.readString();
    }

    public ParcelableRecord(String albumId) {
        this.albumId = albumId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.albumId);
    }
}
