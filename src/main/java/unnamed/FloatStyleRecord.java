package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state: two scales, a flip flag, a rotation, four int bounds and six flags.
 * Written in the order MultiTypeParcelCreator(9) reads it back.
 */
public class FloatStyleRecord extends View.BaseSavedState {
    public static final Parcelable.Creator<FloatStyleRecord> CREATOR = new MultiTypeParcelCreator(9);
    public float scaleX;
    public float scaleY;
    public boolean flipped;
    public float rotation;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public boolean visible;
    public boolean locked;
    public boolean selected;
    public boolean editable;
    public boolean movable;
    public boolean resizable;

    /** Reads the parent state; MultiTypeParcelCreator(9) then reads the fields. */
    public FloatStyleRecord(Parcel source) {
        super(source);
    }

    public FloatStyleRecord(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.scaleX);
        dest.writeFloat(this.scaleY);
        dest.writeInt(this.flipped ? 1 : 0);
        dest.writeFloat(this.rotation);
        dest.writeInt(this.left);
        dest.writeInt(this.top);
        dest.writeInt(this.right);
        dest.writeInt(this.bottom);
        dest.writeInt(this.visible ? 1 : 0);
        dest.writeInt(this.locked ? 1 : 0);
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeInt(this.editable ? 1 : 0);
        dest.writeInt(this.movable ? 1 : 0);
        dest.writeInt(this.resizable ? 1 : 0);
    }
}
