package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Saved state of a set of pages (fragments): the active and added ids, the back-stack records
 * and their index, the current id, the saved back-stack states by key, and the pending launches
 * (StringIntPair). Written in the order MultiTypeParcelCreator(11) reads it back.
 */
public class PageSessionState implements Parcelable {
    public static final Parcelable.Creator<PageSessionState> CREATOR = new MultiTypeParcelCreator(11);
    public ArrayList<String> activeIds;
    public ArrayList<String> addedIds;
    public Object[] records;
    public int recordIndex;
    public String currentId;
    public ArrayList<String> savedKeys = new ArrayList<>();
    public ArrayList savedItems = new ArrayList<>();
    public ArrayList<StringIntPair> pairs;

    public PageSessionState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.activeIds);
        dest.writeStringList(this.addedIds);
        dest.writeTypedArray((Parcelable[]) this.records, flags);
        dest.writeInt(this.recordIndex);
        dest.writeString(this.currentId);
        dest.writeStringList(this.savedKeys);
        dest.writeTypedList(this.savedItems);
        dest.writeTypedList(this.pairs);
    }
}
