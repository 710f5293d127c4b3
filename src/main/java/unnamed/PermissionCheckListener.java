package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter multi-permission listener that starts the pick the owning PickImageFragment asked for
 * once its permissions are granted. Both kinds behave alike. A rationale request simply continues,
 * full grant launches by pickTarget, and any permanent denial shows the owner's permission dialog.
 */
public final class PermissionCheckListener implements MultiplePermissionsListener {
   public final int kind;
   public final PickImageFragment owner;

   public PermissionCheckListener(PickImageFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onPermissionRationaleShouldBeShown(List permissions, PermissionToken token) {
      switch(this.kind) {
      case 0:
      default:
         token.continuePermissionRequest();
         break;
      case 1:
         token.continuePermissionRequest();
      }

   }

   @Override
   public final void onPermissionsChecked(MultiplePermissionsReport report) {
      switch(this.kind) {
      case 0:
         if(report.areAllPermissionsGranted() && report.areAllPermissionsGranted()) {
            // pickTarget 0 opens the gallery picker and 1 the camera; any other value launches
            // nothing.
            int target = this.owner.pickTarget;
            if(target != 0) {
               if(target == 1) {
                  this.owner.launchCamera();
               }
            } else {
               this.owner.launchGalleryPicker();
            }
         }

         // A permanent denial means not every permission was granted, so this dialog appears
         // instead of a launch.
         if(report.isAnyPermissionPermanentlyDenied()) {
            PickImageFragment.showPermissionDialog(this.owner);
         }
         break;
      default:
         if(report.areAllPermissionsGranted()) {
            int target = this.owner.pickTarget;
            if(target != 0) {
               if(target == 1) {
                  this.owner.launchCamera();
               }
            } else {
               this.owner.launchGalleryPicker();
            }
         }

         if(report.isAnyPermissionPermanentlyDenied()) {
            PickImageFragment.showPermissionDialog(this.owner);
         }
      }

   }
}
