package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state: a text, its size, a bold flag, a font name, a colour and a gravity.
 * Written in the order MultiTypeParcelCreator(15) reads it back.
 */
public class TextSizeRecord extends View.BaseSavedState {
    public static final Parcelable.Creator<TextSizeRecord> CREATOR = new MultiTypeParcelCreator(15);
    public String text;
    public float textSize;
    public boolean bold;
    public String fontName;
    public int color;
    public int gravity;

    /** Reads the parent state; MultiTypeParcelCreator(15) then reads the fields. */
    public TextSizeRecord(Parcel source) {
        super(source);
    }

    public TextSizeRecord(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
        dest.writeFloat(this.textSize);
        dest.writeInt(this.bold ? 1 : 0);
        dest.writeString(this.fontName);
        dest.writeInt(this.color);
        dest.writeInt(this.gravity);
    }
}
