package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state holding one int rotation (a second view type).
 * Written in the order MultiTypeParcelCreator(18) reads it back.
 */
public class RotationStateHolder extends View.BaseSavedState {
    public static final Parcelable.Creator<RotationStateHolder> CREATOR = new MultiTypeParcelCreator(18);
    public int rotation;

    /** Reads the parent state; MultiTypeParcelCreator(18) then reads the fields. */
    public RotationStateHolder(Parcel source) {
        super(source);
    }

    public RotationStateHolder(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.rotation);
    }
}
