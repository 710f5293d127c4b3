/*
 * Handles a tap in a bottom-sheet menu of MyDesignFragment. It closes the sheet, logs a copy
 * event, and may make the tapped design the fragment's current one. It then either asks about
 * syncing or copies the template straight away.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogClickHandler implements View.OnClickListener {
	public final BottomSheetDialog dialog;
	public final Object payload;
	public final int position;
	public final MyDesignFragment owner;

	public DialogClickHandler(MyDesignFragment myDesignFragment, BottomSheetDialog bottomSheetDialog, Object obj, int i) {
		this.owner = myDesignFragment;
		this.dialog = bottomSheetDialog;
		this.payload = obj;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		MyDesignFragment myDesignFragment = this.owner;
		AnalyticsManager analyticsHelper = myDesignFragment.analyticsHelper;
		if (analyticsHelper != null) {
			Bundle bundle = BundleUtils.bundleOf("source", "BottomSheetDialog");
			myDesignFragment.analyticsHelper.logEvent(bundle, "btnMakeCopy");
		}
		Object obj = this.payload;
		if (obj != null && (obj instanceof CardDesign)) {
			CardDesign cardDesign = (CardDesign) obj;
			// A position of -1 leaves the fragment's current and pending designs untouched, so the
			// copy below acts on whatever design was already selected.
			if (this.position != -1) {
				myDesignFragment.pendingObject = cardDesign;
				myDesignFragment.currentDesign = cardDesign;
			}
		}
		DriveDataInformation driveInfo = myDesignFragment.getDatabaseManager().getDriveInfo(myDesignFragment.currentDesign.getReEdit_Id());
		// The sync dialog appears only when the item can be synced and the preference allows it;
		// the preference counts as on until it is saved as false.
		if (AppUtils.canSyncItem(myDesignFragment.activity, driveInfo, myDesignFragment.currentDesign.getReEdit_Id())
				&& ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("is_showing_sync_dialog", true)) {
			MyDesignFragment.showSyncTemplateDialog(myDesignFragment, 3);
		} else {
			MyDesignFragment.duplicateTemplateToDrive(myDesignFragment);
		}
	}
}
