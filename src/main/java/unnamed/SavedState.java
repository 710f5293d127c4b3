/*
 * Parcelable holding a super state and a sparse map of checked positions. writeToParcel writes the
 * super state first and then the checked items, so a reader must take them in that order. In EMPTY
 * both fields are null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public class SavedState implements Parcelable {
		public static final Creator<SavedState> CREATOR;
		public static final SavedState EMPTY;
		public SparseBooleanArray checkedItems;
		public Parcelable superState;

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel parcel, int flags) {
			parcel.writeParcelable(this.superState, flags);
			parcel.writeSparseBooleanArray(this.checkedItems);
		}

		static {
			SavedState state = new SavedState();
			state.superState = null;
			EMPTY = state;
			CREATOR = new MultiTypeParcelCreator(8);
		}
	}
