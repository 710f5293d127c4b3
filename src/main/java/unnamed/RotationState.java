package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state holding one int rotation.
 * Written in the order MultiTypeParcelCreator(17) reads it back.
 */
public class RotationState extends View.BaseSavedState {
    public static final Parcelable.Creator<RotationState> CREATOR = new MultiTypeParcelCreator(17);
    public int rotation;

    /** Reads the parent state; MultiTypeParcelCreator(17) then reads the fields. */
    public RotationState(Parcel source) {
        super(source);
    }

    public RotationState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.rotation);
    }
}
