package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;

/**
 * Base of the fragments hosted by any of the app's activities (editor panels, home tabs, picker
 * pages): keeps the host activity in baseActivity while attached, and shows or hides a modal
 * "please wait" spinner.
 */
public class BaseFragment2 extends Fragment {

    /** The host activity while attached, else null. */
    public AppCompatActivity baseActivity;
    private ProgressDialog progress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseActivity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressBar();
    }

    @Override
    public void onDetach() {
        baseActivity = null;
        progress = null;
        super.onDetach();
    }

    /** Shows the spinner dialog with "please wait", building it on first use. */
    public void showProgressBar() {
        showProgressBar(null);
    }

    /** Shows the spinner dialog with the message (or "please wait" for null). */
    public void showProgressBar(String message) {
        if (!AppUtils.isContextAlive(baseActivity) || !isAdded()) {
            return;
        }
        String text = message != null ? message : getString(R.string.please_wait);
        if (progress == null) {
            progress = new ProgressDialog(baseActivity, R.style.RoundedProgressDialog);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
        }
        progress.setMessage(text);
        if (!progress.isShowing()) {
            progress.show();
        }
    }

    public void showProgressBarWithoutHide() {
        showProgressBar(null);
    }

    public void hideProgressBar() {
        Dialog dialog = progress;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
