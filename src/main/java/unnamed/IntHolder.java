package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state holding one int value.
 * Written in the order MultiTypeParcelCreator(16) reads it back.
 */
public class IntHolder extends View.BaseSavedState {
    public static final Parcelable.Creator<IntHolder> CREATOR = new MultiTypeParcelCreator(16);
    public int value;

    /** Reads the parent state; MultiTypeParcelCreator(16) then reads the fields. */
    public IntHolder(Parcel source) {
        super(source);
    }

    public IntHolder(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.value);
    }
}
