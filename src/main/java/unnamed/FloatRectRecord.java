package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state: left, top, right, a type, width and height.
 * Written in the order MultiTypeParcelCreator(22) reads it back.
 */
public class FloatRectRecord extends View.BaseSavedState {
    public static final Parcelable.Creator<FloatRectRecord> CREATOR = new MultiTypeParcelCreator(22);
    public float left;
    public float top;
    public float right;
    public int type;
    public float width;
    public float height;

    /** Reads the parent state; MultiTypeParcelCreator(22) then reads the fields. */
    public FloatRectRecord(Parcel source) {
        super(source);
    }

    public FloatRectRecord(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.left);
        dest.writeFloat(this.top);
        dest.writeFloat(this.right);
        dest.writeInt(this.type);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
    }
}
