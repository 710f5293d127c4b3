/*
 * Receives the Dexter result of a multi-permission request and routes it to one of several
 * screens. kind selects the branch and target is cast to that branch's screen type, so the pair
 * given to the constructor must match or the cast throws ClassCastException. A rationale request
 * always continues straight to the system prompt. For most kinds, a full grant calls the screen's
 * follow-up step, and a permanent denial shows a confirm dialog offering app settings, built or
 * shown only while the screen is alive. Kind 1 instead hides its progress bar and shows its own
 * location dialogs.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.rollerbannermaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.fragment.link.mapLocation.MapLocationFragment;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener {
    /**
     * Selects the branch: 0 BackgroundFragment, 1 MapLocationFragment, 2 ImageFragment, 3
     * NEWBusinessCardMainActivity, 4 EditorFragment, 5 ObCShapeMainActivity, 6 ObFontMainActivity,
     * 7 ObIconsPickerIconsActivity, and any other value StickerMainFragment.
     */
    public final int kind;
    /**
     * The screen that made the request; it is held as Object and cast by kind on each callback.
     */
    public final Object target;
    
    public PermissionsListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onPermissionRationaleShouldBeShown(final List list, final PermissionToken permissionToken) {
        // Every kind answers the same way: continuePermissionRequest resumes the request so the
        // system prompt appears again without a custom rationale first.
        switch (this.kind) {
            default: {
                permissionToken.continuePermissionRequest();
                return;
            }
            case 0: {
                permissionToken.continuePermissionRequest();
                return;
            }
            case 1: {
                permissionToken.continuePermissionRequest();
                return;
            }
            case 2: {
                permissionToken.continuePermissionRequest();
                return;
            }
            case 3: {
                permissionToken.continuePermissionRequest();
                return;
            }
            case 4: {
                permissionToken.continuePermissionRequest();
                return;
            }
            case 5: {
                permissionToken.continuePermissionRequest();
                return;
            }
            case 6: {
                permissionToken.continuePermissionRequest();
                return;
            }
            case 7: {
                permissionToken.continuePermissionRequest();
                return;
            }
        }
    }
    
    @Override
    public final void onPermissionsChecked(final MultiplePermissionsReport multiplePermissionsReport) {
        final Object target = this.target;
        switch (this.kind) {
            default: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((StickerMainFragment)target).openGalleryPicker();
                }
                // This is not an else branch. When some permissions are denied but none
                // permanently, neither branch runs and the request ends with no feedback; only
                // kinds 1 and 6 react to a partial grant.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    final StickerMainFragment stickerMainFragment = (StickerMainFragment)target;
                    // The dialog is shown only while the activity is alive and the fragment still
                    // attached, because the result can arrive after the user has left the screen.
                    if (AppUtils.isContextAlive(stickerMainFragment.activity) && stickerMainFragment.isAdded()) {
                        final ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(stickerMainFragment.activity.getString(R.string.need_permission), stickerMainFragment.activity.getString(R.string.permission_mgs), stickerMainFragment.activity.getString(R.string.go_to_setting), stickerMainFragment.activity.getString(R.string.cancel));
                        // The listener receives the fragment and tag 22, and the dialog is shown
                        // only when createDialog returns one.
                        dialogFragment.dialogListener = new ActionHandler((StickerMainFragment)target, 22);
                        final Dialog dialog = dialogFragment.createDialog(stickerMainFragment.activity);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
                return;
            }
            case 0: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((BackgroundFragment)target).openCameraPicker();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    final BackgroundFragment backgroundFragment = (BackgroundFragment)target;
                    if (AppUtils.isContextAlive(backgroundFragment.activity) && backgroundFragment.isAdded()) {
                        final ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(backgroundFragment.activity.getString(R.string.need_permission), backgroundFragment.activity.getString(R.string.permission_mgs), backgroundFragment.activity.getString(R.string.go_to_setting), backgroundFragment.activity.getString(R.string.cancel));
                        dialogFragment.dialogListener = new TypedHolder((BackgroundFragment)target, 11);
                        final Dialog dialog = dialogFragment.createDialog(backgroundFragment.activity);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
                return;
            }
            case 1: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // With permissions granted, a last known location is requested only when
                    // location services are on; otherwise the spinner is hidden and a GPS settings
                    // dialog is shown.
                    final MapLocationFragment mapLocationFragment = (MapLocationFragment)target;
                    if (mapLocationFragment.isLocationEnabled()) {
                        // The Task completes asynchronously and reports to a LastLocationListener
                        // that holds this listener and tag 12.
                        MapLocationFragment.getFusedLocationClient(mapLocationFragment).getLastLocation().addOnCompleteListener(new LastLocationListener(this, 12));
                    }
                    else {
                        mapLocationFragment.hideProgressBar();
                        mapLocationFragment.showGPSSettingsDialog();
                    }
                }
                else {
                    // Unlike the other kinds, any missing permission here, permanent or not, hides
                    // the progress bar and shows the denied dialog, so the spinner does not stay
                    // up.
                    final MapLocationFragment mapLocationFragment = (MapLocationFragment)target;
                    mapLocationFragment.hideProgressBar();
                    mapLocationFragment.showPermissionDeniedDialog();
                }
                return;
            }
            case 2: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ImageFragment)target).continueAfterPermission();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    final ImageFragment imageFragment = (ImageFragment)target;
                    if (AppUtils.isContextAlive(imageFragment.activity) && imageFragment.isAdded()) {
                        final ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(imageFragment.getString(R.string.need_permission), imageFragment.getString(R.string.permission_mgs), imageFragment.getString(R.string.go_to_setting), imageFragment.getString(R.string.cancel));
                        // Tag 4 here; kind 0 uses TypedHolder with tag 11 and kind 4 uses
                        // ConfirmationDialogListener with tag 1.
                        dialogFragment.dialogListener = new ActionHandler((ImageFragment)target, 4);
                        final Dialog dialog = dialogFragment.createDialog(imageFragment.activity);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
                return;
            }
            case 3: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((NEWBusinessCardMainActivity)target).continueAfterPermission();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    final NEWBusinessCardMainActivity newBusinessCardMainActivity = (NEWBusinessCardMainActivity)target;
                    // The target is an activity, so there is no isAdded test; the dialog is built
                    // first, and only showing it depends on the alive check.
                    final ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(newBusinessCardMainActivity.getString(R.string.need_permission), newBusinessCardMainActivity.getString(R.string.permission_mgs), newBusinessCardMainActivity.getString(R.string.go_to_setting), newBusinessCardMainActivity.getString(R.string.cancel));
                    dialogFragment.dialogListener = new DialogCallbackC(newBusinessCardMainActivity, 0);
                    if (AppUtils.isContextAlive(newBusinessCardMainActivity)) {
                        final Dialog dialog = dialogFragment.createDialog(newBusinessCardMainActivity);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
                return;
            }
            case 4: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((EditorFragment)target).checkSyncAndProceed();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    final EditorFragment editorFragment = (EditorFragment)target;
                    if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                        final ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(editorFragment.getString(R.string.need_permission), editorFragment.getString(R.string.permission_mgs), editorFragment.getString(R.string.go_to_setting), editorFragment.getString(R.string.cancel));
                        dialogFragment.dialogListener = new ConfirmationDialogListener((EditorFragment)target, 1);
                        final Dialog dialog = dialogFragment.createDialog(editorFragment.activity);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
                return;
            }
            case 5: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    final ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity)target;
                    // Granted permissions lead on only when currentMode equals requiredMode;
                    // otherwise the activity finishes.
                    if (obCShapeMainActivity.currentMode == obCShapeMainActivity.requiredMode) {
                        obCShapeMainActivity.continueAfterPermission();
                    }
                    else {
                        ((ObCShapeMainActivity)target).finish();
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    final ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity)target;
                    obCShapeMainActivity.getClass();
                    // This branch passes literal English texts rather than string resources.
                    final PermissionDialogBuilderB dialogFragment = PermissionDialogBuilderB.newInstance("Need Permissions", "This app needs permission to use this feature. You can grant them in app settings.", "GOTO SETTINGS", "Cancel");
                    dialogFragment.dialogListener = new DialogCallbackE(obCShapeMainActivity);
                    if (AnalyticsBundleFactory.isActivityAlive(obCShapeMainActivity)) {
                        final Dialog dialog = dialogFragment.createDialog(obCShapeMainActivity);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
                return;
            }
            case 6: {
                AppLog.v(ObFontMainActivity.TAG, "onPermissionsChecked: ");
                // The permission layout is toggled only when it exists: hidden with the view pager
                // set up on a full grant, shown otherwise; the permanent-denial check below still
                // runs when it is absent.
                if (((ObFontMainActivity)target).permissionLayout != null) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        ((ObFontMainActivity)target).permissionLayout.setVisibility(8);
                        ((ObFontMainActivity)target).setupViewPager(((ObFontMainActivity)target).viewPager);
                    }
                    else {
                        ((ObFontMainActivity)target).permissionLayout.setVisibility(0);
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    final ObFontMainActivity obFontMainActivity = (ObFontMainActivity)target;
                    if (ActivityStateCheckerC.isActivityAlive(obFontMainActivity)) {
                        final PermissionDialogBuilderC dialogFragment = PermissionDialogBuilderC.newInstance(obFontMainActivity.getString(ObFontStringIds.ob_font_need_permission), obFontMainActivity.getString(ObFontStringIds.ob_font_permission_mgs), obFontMainActivity.getString(ObFontStringIds.ob_font_go_to_setting), obFontMainActivity.getString(ObFontStringIds.ob_font_cancel));
                        dialogFragment.dialogListener = new ActionRouter((ObFontMainActivity)target, 8);
                        // Aliveness is checked again just before the dialog is built, and a null
                        // dialog is only logged.
                        if (ActivityStateCheckerC.isActivityAlive(obFontMainActivity)) {
                            final Dialog dialog = dialogFragment.createDialog(obFontMainActivity);
                            if (dialog != null) {
                                dialog.show();
                            }
                            else {
                                AppLog.error("BaseDialogFragment", "show: dialog getting null.");
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ObIconsPickerIconsActivity)target).continueAfterPermission();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    final ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity)target;
                    obIconsPickerIconsActivity.getClass();
                    if (GsonProvider.isActivityAlive(obIconsPickerIconsActivity)) {
                        final String title = obIconsPickerIconsActivity.getString(ObStrings.obIconsPicker_need_permission);
                        final String message = obIconsPickerIconsActivity.getString(ObStrings.obIconsPicker_need_permission_message);
                        final String okText = obIconsPickerIconsActivity.getString(ObStrings.obIconsPicker_goto_setting);
                        final String cancelText = obIconsPickerIconsActivity.getString(ObStrings.obIconsPicker_text_cancel);
                        final ConfirmDialogFragment2 dialogFragment = new ConfirmDialogFragment2();
                        // Arguments are filled by hand under the keys TITLE, MSG, OK, CANCEL and
                        // NEUTRAL, the last one empty, and the listener goes into activityHolder
                        // rather than dialogListener.
                        final Bundle arguments = BundleUtils.bundleOf("TITLE", title, "MSG", message);
                        arguments.putString("OK", okText);
                        arguments.putString("CANCEL", cancelText);
                        arguments.putString("NEUTRAL", "");
                        dialogFragment.setArguments(arguments);
                        dialogFragment.activityHolder = new ActionHandler((ObIconsPickerIconsActivity)target, 11);
                        final Dialog dialog = dialogFragment.buildDialog(obIconsPickerIconsActivity);
                        if (dialog != null) {
                            dialog.show();
                        }
                        else {
                            BackgroundBorderState.v("MV", "show: dialog getting null.");
                        }
                    }
                }
                return;
            }
        }
    }
}
