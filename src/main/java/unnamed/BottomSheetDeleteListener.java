/*
 * Handles the delete tap from a bottom sheet. It dismisses the sheet and, when the host has an
 * analytics helper, logs a btnDelete event with source BottomSheetDialog. It then marks the card
 * as the host's pending and current design and asks for confirmation in a yes/no dialog whose
 * result goes through MultiCallbackAdapter.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rollerbannermaker.R;

public final class BottomSheetDeleteListener implements View.OnClickListener {
   public final MyDesignFragment host;
   public final BottomSheetDialog dialog;
   public final Object item;
   public final int position;

   public BottomSheetDeleteListener(MyDesignFragment outer, BottomSheetDialog dialog, Object item, int position) {
      this.host = outer;
      this.dialog = dialog;
      this.item = item;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      this.dialog.dismiss();
      if (this.host.analyticsHelper != null) {
         Bundle extras = BundleUtils.bundleOf("source", "BottomSheetDialog");
         this.host.analyticsHelper.logEvent(extras, "btnDelete");
      }
      if(item != null && item instanceof CardDesign){
         CardDesign card = (CardDesign) item;
         // Position -1 leaves the host's pending and current design untouched, but the
         // confirmation dialog is still shown.
         if(position != -1){
            host.pendingObject = card;
            host.currentDesign = card;
         }
      }
      try {
         if (AppUtils.isContextAlive(host.activity) && host.isAdded()) {
            ConfirmDialogFragment confirmationDialog = ConfirmDialogFragment.create(this.host.activity.getString(R.string.del_card_title), this.host.activity.getString(R.string.del_card_dialog), this.host.activity.getString(R.string.yes), this.host.activity.getString(R.string.no));
            confirmationDialog.listener = new MultiCallbackAdapter(this, 25);
            // Before the dialog is built and shown, the activity must also not be finishing; a
            // null result from build shows nothing.
            if (AppUtils.isContextAlive(this.host.activity) && this.host.isAdded() && !this.host.activity.isFinishing()) {
               Dialog dialog1 = confirmationDialog.build(this.host.activity);
               if (dialog1 != null) {
                  dialog1.show();
               }
            }
         }
      } catch (Throwable e) {
         // Any failure while building or showing the dialog is only printed, and the sheet stays
         // dismissed.
         e.printStackTrace();
      }
   }
}
