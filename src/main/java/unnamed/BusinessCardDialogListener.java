/*
 * Handles the dialog and bottom-sheet callbacks for the business-card main activity. In onClick,
 * the positive button reopens the stored design in the editor, choosing cardId from the first
 * page's shape and position from the pages' isFree values. The negative button clears the design's
 * show-last-edit flag, writes the design back to its re-edit row through the content resolver, and
 * then shows an info dialog. The sheet callbacks only change the activity's sheet flags, and a
 * submitted feedback text is passed to AppUtils.sendFeedback.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;

import com.core.database.providers.BusinessCardContentProvider;
import com.rollerbannermaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

public final class BusinessCardDialogListener
        implements DialogClickListener, OnDialogButtonListener {

    public final NEWBusinessCardMainActivity activity;

    public BusinessCardDialogListener(
            NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int cardId;
        NEWBusinessCardMainActivity activity = this.activity;
        // A button that is neither negative nor positive, such as neutral, does nothing.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The analytics fields are set before the empty-design check, so they change even
                // when no editor opens.
                AnalyticsParams.screenName = "my_design_template";
                String source = activity.analyticsSource;
                if (source == null || source.isEmpty()) {
                    AnalyticsParams.sourceName = "reedit_dialog";
                } else {
                    AnalyticsParams.sourceName = activity.analyticsSource;
                }
                // A design with no pages has nothing to reopen, so the click ends here after the
                // dismiss.
                if (activity.cardDesign == null || activity.cardDesign.getJsonListObjArrayList() == null || activity.cardDesign.getJsonListObjArrayList().size() <= 0) {
                    return;
                }
                CardDesign cardSize = activity.cardDesign;
                JsonListObj jsonListObj = cardSize.getJsonListObjArrayList().get(0);

                // cardId is 1 when width minus height is zero or below and 0 otherwise; for
                // example 600x800 gives 1 and 800x600 gives 0, and a null first page also gives 1.
                if (jsonListObj == null
                        || jsonListObj.getWidth() - jsonListObj.getHeight() <= 0.0f) {
                    cardId = 1;
                } else {
                    cardId = 0;
                }
                // position ends as the isFree value of the first page whose value is 0, otherwise
                // as the value of the last page with a non-null value; it stays -1 when every
                // value is null. For example, [1, null, 0, 1] gives 0.
                int position = -1;
                for (JsonListObj globalObj : cardSize.getJsonListObjArrayList()) {
                    if (globalObj != null && globalObj.getIsFree() != null) {
                        position = globalObj.getIsFree();
                        if (position == 0) {
                            break;
                        }
                    }
                }

                if (jsonListObj != null) {
                    cardId = jsonListObj.getWidth() - jsonListObj.getHeight() <= 0.0f ? 1 : 0;
                }
                // Offline designs open in editor mode 1 with their re-edit id, or -1 if none;
                // online designs with a real re-edit id open in mode 0 with that id; anything else
                // opens in mode 0 with id -1 and cardId 1.
                if (cardSize.getIsOffline() == 1) {
                    activity.getGson().toJson(cardSize, CardDesign.class);
                    activity.openEditor(1,
                            cardSize.getReEdit_Id() != null ? cardSize.getReEdit_Id() : -1, cardId, position);
                } else if (cardSize.getReEdit_Id() != null && cardSize.getReEdit_Id() != -1) {
                    activity.getGson().toJson(cardSize, CardDesign.class);
                    activity.openEditor(0, cardSize.getReEdit_Id(),
                            cardId, position);
                } else {
                    activity.openEditor(0, -1, 1, position);
                }
            }
        } else {
            CardDesign cardSize = activity.cardDesign;
            // Nothing happens, not even the info dialog, unless the design, the formatter and the
            // DAO are all present.
            if (cardSize != null && activity.formatter != null &&
                    activity.reEditDao != null) {
                // Only an existing re-edit row is updated; when the row is missing the info dialog
                // is still shown.
                if (ResultHelper.rowExists(
                        cardSize.getReEdit_Id(),
                        activity.formatter,
                        BusinessCardContentProvider.RE_EDIT_URI, "id")) {
                    // The flag is cleared before the design is serialised, so the stored JSON
                    // carries it as false.
                    activity.cardDesign.setShowLastEditDialog(false);
                    ReEditCardDao reEditCardDao = activity.reEditDao;
                    String card = activity.getGson().toJson(activity.cardDesign, CardDesign.class);
                    int reEdit_Id = activity.cardDesign.getReEdit_Id();
                    Uri uri = BusinessCardContentProvider.RE_EDIT_URI;
                    ContentResolver contentResolver = reEditCardDao.resolver;
                    if (contentResolver != null && uri != null) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("json_data", card);
                        contentValues.put("updated_time", TimestampFormatter.getTimestamp());
                        // Updates the row with the matching id using the new JSON and a fresh
                        // timestamp, then notifies observers of that URI that it changed.
                        contentResolver.update(uri, contentValues, "id =?", new String[]{String.valueOf(reEdit_Id)});
                        contentResolver.notifyChange(uri, null);
                    }
                }
                ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(activity.getString(R.string.info),
                        activity.getString(R.string.dialog_re_edit_template),
                        activity.getString(R.string.general_ok));
                confirmDialogFragment.action = new DialogAction(20);
                // The dialog is shown only while the activity is alive and not finishing.
                if (AppUtils.isContextAlive(activity) && !activity.isFinishing()) {
                    Dialog createDialog = confirmDialogFragment.createDialog(activity);
                    if (createDialog != null) {
                        createDialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void onSheetOpened() {
        // This callback sets a different flag from the others; none of the callbacks in this class
        // sets isSheetVisible to true.
        this.activity.isSheetOpened = true;
    }

    @Override
    public void onSheetStarted() {
        String unused = NEWBusinessCardMainActivity.TAG;
        this.activity.isSheetVisible = false;
    }

    @Override
    public void onSheetSlide(float atgCardImage) {
        String unused = NEWBusinessCardMainActivity.TAG;
        this.activity.isSheetVisible = false;
    }

    @Override
    public void onSheetClosed() {
        String unused = NEWBusinessCardMainActivity.TAG;
        this.activity.isSheetVisible = false;
    }

    @Override
    public void onFeedbackSubmitted(String output) {
        String unused = NEWBusinessCardMainActivity.TAG;
        NEWBusinessCardMainActivity activity = this.activity;
        // The subject is a fixed prefix followed by the app-name string resource, and the
        // submitted text becomes the message.
        AppUtils.sendFeedback(activity,
                "FeedBack ("
                        + activity.getString(com.karumi.dexter.R.string.app_name) + ")",
                output);
        this.activity.isSheetVisible = false;
    }
}
