/*
 * Saves a view's state plus three ints, with CREATOR delegating construction to
 * MultiTypeParcelCreator built with 21.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class TripleIntSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<TripleIntSavedState> CREATOR = new MultiTypeParcelCreator(21);
   public int firstValue;
   public int secondValue;
   public int thirdValue;

   public TripleIntSavedState(Parcel source) {
      super(source);
   }

   public TripleIntSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      // The ints follow the superclass data in this fixed order, so reading must take them in the
      // same order.
      dest.writeInt(this.firstValue);
      dest.writeInt(this.secondValue);
      dest.writeInt(this.thirdValue);
   }
}
