/*
 * Shows a confirmation dialog whose title, message and up to three button labels come from the
 * fragment's argument Bundle. The dialog is built with the Material builder or with the framework
 * AlertDialog, depending on IconPickerSettings' isMaterialTheme flag. The fragment registers
 * itself as the listener for every button it adds, so all clicks come back to onClick. A negative
 * click cancels the dialog, a positive click cancels it and opens the system app details screen
 * from the activity in activityHolder, and a neutral click does nothing. Arguments must be set
 * before the dialog is created, because buildDialog reads them at that point.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ConfirmDialogFragment2 extends DialogFragment
    implements DialogInterface.OnClickListener {
  public String title;
  public String message;
  public String positiveText;
  public String negativeText;
  public String neutralText;
  /**
   * onClick ignores every button while this is null, including the negative one.
   */
  public ActionHandler activityHolder;

  /**
   * Empty strings keep the fields non-null until buildDialog overwrites them from the arguments.
   */
  public ConfirmDialogFragment2() {
    this.title = "";
    this.message = "";
    this.positiveText = "";
    this.negativeText = "";
    this.neutralText = "";
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    return this.buildDialog(getActivity());
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    BackgroundBorderState.logInfo("ObIconsPicker_ConfirmDialog", "Confirm Clicked " + which);
    if (this.activityHolder != null) {
      switch (which) {
        case DialogInterface.BUTTON_NEUTRAL:
          break;
        case DialogInterface.BUTTON_NEGATIVE:
          BackgroundBorderState.logInfo("ObIconsPickerIconsActivity", "[onDialogClick] NO");
          dialog.cancel();
          break;
        case DialogInterface.BUTTON_POSITIVE:
          BackgroundBorderState.logInfo("ObIconsPickerIconsActivity", "[onDialogClick] YES");
          dialog.cancel();
          // The held target must be an ObIconsPickerIconsActivity; this cast sits outside the try
          // below.
          ObIconsPickerIconsActivity target = (ObIconsPickerIconsActivity) this.activityHolder.target;
          try {
            if (GsonProvider.isActivityValid(target)) {
              // Open the app's system settings page so the user can grant permissions
              Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
              intent.setData(
                  Uri.fromParts("package", target.getPackageName(), null));
              // The result is delivered to the target activity's onActivityResult with request
              // code 2302.
              target.startActivityForResult(intent, 2302);
            }
          } catch (Throwable e) {
            e.printStackTrace();
          }
          break;
      }
    }
  }

  public final Dialog buildDialog(Context context) {
    Bundle bundle = this.getArguments();
    // Without arguments no dialog is built, and null goes back to onCreateDialog.
    if (bundle == null) {
      BackgroundBorderState.logError("ObIconsPicker_ConfirmDialog", "show: bundle getting null.");
      return null;
    } else {
      this.title = bundle.getString("TITLE");
      this.message = bundle.getString("MSG");
      // Each label key must be present, since the checks below call length() on these strings; an
      // empty label leaves that button out.
      this.positiveText = bundle.getString("OK");
      this.negativeText = bundle.getString("CANCEL");
      this.neutralText = bundle.getString("NEUTRAL");
      if (IconPickerSettings.getInstance().isMaterialTheme) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
            context, IconPickerStyle.ObIconspicker_ThemeOverlay_App_MaterialAlertDialog
        );

        builder.setTitle(this.title);
        builder.setMessage(this.message);
        // Not cancelable, so the back key does not close the dialog.
        builder.setCancelable(false);
        if (this.positiveText.length() != 0) {
          builder.setPositiveButton(this.positiveText, this);
        }

        if (this.negativeText.length() != 0) {
          builder.setNegativeButton(this.negativeText, this);
        }

        if (this.neutralText.length() != 0) {
          builder.setNeutralButton(this.neutralText, this);
        }

        builder.create();
        return builder.show();
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(
            context, android.R.style.Theme_Material_Light_Dialog_Alert
        );

        builder.setTitle(this.title);
        builder.setMessage(this.message);
        builder.setCancelable(false);
        if (this.positiveText.length() != 0) {
          builder.setPositiveButton(this.positiveText, this);
        }

        if (this.negativeText.length() != 0) {
          builder.setNegativeButton(this.negativeText, this);
        }

        if (this.neutralText.length() != 0) {
          builder.setNeutralButton(this.neutralText, this);
        }

        Dialog dialog = builder.create();
        // Touches outside the framework dialog also leave it open.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
      }
    }
  }
}
