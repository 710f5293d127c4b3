package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * The server time could not be had after a template zip reached Drive: the sync step ends, the
 * progress dialog closes and the Drive failure message is shown.
 */
public final class DriveFileErrorListener implements Response.ErrorListener {
    public final MyDesignFragment fragment;

    public DriveFileErrorListener(MyDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyDesignFragment f = this.fragment;
        f.isSyncing = false;
        f.releaseReferencesOnRefresh();
        AppUtils.dismissProcessDialog();
        if (AppUtils.isContextAlive(f.activity) && f.isAdded()) {
            f.showMessage(f.activity.getString(R.string.err_gda_failed));
        }
    }
}
