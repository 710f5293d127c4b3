package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text key with a number, kept across a saved state: a fragment's id (key) with the request
 * code it launched an activity under (value).
 */
public final class StringIntPair implements Parcelable {
    public static final Parcelable.Creator<StringIntPair> CREATOR = new MultiTypeParcelCreator(10);
    public String key;
    public int value;

    public StringIntPair() {
    }

    public StringIntPair(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(value);
    }
}
