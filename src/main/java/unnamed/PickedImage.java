package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image the user picked from the gallery or took with the camera. localPath is the copy the
 * app works on, alternatePath a second readable location (used when originalPath is empty); id,
 * path, label, width and height describe the image once it is known.
 */
public class PickedImage extends ParcelableSnapshot {
    public static final Parcelable.Creator<Object> CREATOR = new MultiTypeParcelCreator(7);

    public String localPath;
    public String alternatePath;
    public int id;
    public String path;
    public String label;
    public int width;
    public int height;

    public PickedImage() {
    }

    /** Reads the fields written before id; the creator reads id, path, label, width and height. */
    public PickedImage(Parcel in) {
        super(in);
        this.localPath = in.readString();
        this.alternatePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(localPath);
        dest.writeString(alternatePath);
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeString(label);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
