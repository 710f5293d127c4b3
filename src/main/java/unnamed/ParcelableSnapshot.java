package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file the user picked (an image or a font), as the pickers hand it on: where the readable copy
 * lies and the name it had at its source. Parcelable so it survives a screen rebuild.
 */
public class ParcelableSnapshot implements Parcelable {
    public static final Parcelable.Creator<Object> CREATOR = new MultiTypeParcelCreator(6);

    /** Path of the picked file (the copy in the app's cache). */
    public String originalPath;
    /** File name as the source (gallery, file manager) showed it. */
    public String displayName;

    public ParcelableSnapshot() {
    }

    public ParcelableSnapshot(Parcel in) {
        this.originalPath = in.readString();
        this.displayName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        dest.writeString(displayName);
    }
}
