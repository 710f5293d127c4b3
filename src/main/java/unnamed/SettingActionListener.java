/*
 * Answers dialogs of the settings page along two paths: onClick handles the backup question and
 * hands the sign-out to DriveManager with the fragment as its callback, while the three rating
 * callbacks each log one analytics event tagged with the settings class name.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The settings screen's dialog answers: the "turn off backup" question (the positive button signs
 * out of Google Drive; cancel keeps backup on) and the rating prompt's outcome (logged).
 */
public final class SettingActionListener implements DialogClickListener {
    public final SettingFragment fragment;

    public SettingActionListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first for every button, so both branches below run with it already
        // gone.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (which == DialogInterface.BUTTON_POSITIVE && AppUtils.isContextAlive(fragment.getActivity())) {
            // Gives the fragment a label naming the step before the Drive call starts.
            SettingFragment.setCurrentGDAFunctionCall(fragment, "showTurnOffBackupDialog() > signOut()");
            // The callback is set before signOut so that the sign-out result reaches this
            // fragment.
            DriveManager.getInstance().callback = fragment;
            DriveManager.getInstance().signOut(fragment.getActivity());
        } else if (SettingFragment.getSwitchGoogleDriveCloud(fragment) != null && fragment.getActivity() != null
                && DriveManager.getInstance().loadLastSignedInAccount(fragment.getActivity())) {
            // Reached on cancel, negative, or a positive with no live activity; the switch is
            // turned back on only when loadLastSignedInAccount reports an account, so declining
            // leaves backup shown as on.
            SettingFragment.getSwitchGoogleDriveCloud(fragment).setChecked(true);
        }
    }

    @Override
    public void onReviewShown() {
        logRating("setting_rating_review_shown");
    }

    @Override
    public void onReviewNotShown() {
        logRating("setting_rating_review_not_shown");
    }

    @Override
    public void onFeedbackSubmitted(String feedback) {
        logRating("setting_rating_feedback");
    }

    private void logRating(String event) {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        // No event is logged when the manager has no instance.
        if (manager != null) {
            Bundle params = new Bundle();
            params.putString("source", SettingFragment.class.getName());
            manager.logEvent(params, event);
        }
    }
}
