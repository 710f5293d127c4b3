/*
 * Base fragment that reaches into its host activity, which it casts in onAttach, to change the
 * toolbar title, visibility and elevation and the pro icon, and that owns one modal progress
 * dialog. baseActivity is set in onAttach and cleared in onDetach, so every helper that
 * dereferences it must run only while the fragment is attached. The progress dialog is built on
 * first use, reused by later calls, dismissed in onDestroy and dropped in onDetach.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;

public class BaseFragment extends Fragment implements FragmentFactory {
    /**
     * Holds the host cast in onAttach. It is null before attach and after detach, and the helpers
     * below dereference it without checking.
     */
    protected BaseFragmentActivity baseActivity;
    /**
     * Built lazily by showProgressBarWithoutHide and shared by both overloads, so there is at most
     * one dialog per attachment.
     */
    private ProgressDialog progress;

    /**
     * Sets the activity's hidden flag, then swaps the pro icon for its replacement view. Either
     * view may be null, and a null view is skipped.
     */
    public void HideProIcon() {
        BaseFragmentActivity activity = this.baseActivity;
        activity.proIconHidden = true;
        ImageView proIcon = activity.proIcon;
        if (proIcon != null) {
            proIcon.setVisibility(View.GONE);
        }
        View replacementView = activity.proReplacementView;
        if (replacementView != null) {
            replacementView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseFragment createFragment(Bundle bundle) {
        // The base implementation creates nothing, so a caller gets null unless a subclass
        // overrides this.
        return null;
    }

    public void hideProgressBar() {
        Dialog dialog = this.progress;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void hideToolbar() {
        BaseFragmentActivity activity = this.baseActivity;
        if (activity.toolbarLayout != null) {
            activity.toolbarLayout.setVisibility(View.GONE);
        }
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not a BaseFragmentActivity.
        this.baseActivity = (BaseFragmentActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing so it is not left open once the fragment is
        // destroyed.
        hideProgressBar();
    }

    @Override
    public void onDetach() {
        this.baseActivity = null;
        this.progress = null;
        super.onDetach();
    }

    public void removeToolBarElevation() {
        BaseActivity activity = this.baseActivity;
        // Throws NullPointerException here, outside the try, if the fragment is already detached.
        activity.getClass();
        // Any error from the action bar is printed and swallowed, so the elevation simply stays as
        // it was.
        try {
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setElevation(0.0f);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void setToolbarTitle(int i) {
        TextView textView = this.baseActivity.toolbarTitle;
        if (textView != null) {
            textView.setText(i);
        }
    }

    public void setToolbarTitle(String title) {
        TextView textView = this.baseActivity.toolbarTitle;
        if (textView != null) {
            textView.setText(title);
        }
    }

    public void setToolbarTitleBold() {
        TextView textView = this.baseActivity.toolbarTitle;
        if (textView != null) {
            // Keeps the current font family and only adds the bold style.
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
    }

    public void showProgressBarWithoutHide() {
        // Does nothing when the activity is no longer alive.
        if (AppUtils.isContextAlive(baseActivity)) {
            Dialog dialog = this.progress;
            // The first call builds a non-cancelable indeterminate spinner with the default
            // please-wait text. Later calls only show it again if it is hidden and never change
            // its message.
            if (dialog == null) {
                ProgressDialog progressDialog = new ProgressDialog(baseActivity, R.style.RoundedProgressDialog);
                this.progress = progressDialog;
                progressDialog.setMessage(getString(R.string.please_wait));
                this.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.progress.setIndeterminate(true);
                this.progress.setCancelable(false);
                this.progress.show();
            } else if (!dialog.isShowing()) {
                this.progress.show();
            }
        }
    }

    /**
     * Unlike the overload above, this one applies the given message in every case: when it creates
     * the dialog, while the dialog is showing, and when it shows a hidden dialog again.
     */
    public void showProgressBarWithoutHide(String message) {
        if (AppUtils.isContextAlive(baseActivity)) {
            Dialog dialog = this.progress;
            if (dialog == null) {
                ProgressDialog progressDialog = new ProgressDialog(baseActivity, R.style.RoundedProgressDialog);
                this.progress = progressDialog;
                progressDialog.setMessage(message);
                this.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.progress.setIndeterminate(true);
                this.progress.setCancelable(false);
                this.progress.show();
            } else if (dialog.isShowing()) {
                this.progress.setMessage(message);
            } else if (!this.progress.isShowing()) {
                this.progress.setMessage(message);
                this.progress.show();
            }
        }
    }
}
