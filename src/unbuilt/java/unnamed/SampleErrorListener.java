/*
 * Handles a failed request for SampleListFragment. It hides the progress bar, then, while the
 * activity is alive, decides by error type and status code whether to retry, start a new session,
 * or show an error.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

public final class SampleErrorListener implements Response.ErrorListener {
    public final SampleListFragment owner;
    /**
     * Identifies which request to retry or re-run after a new session.
     */
    public final int requestCode;

    public SampleErrorListener(SampleListFragment fragment, int requestCode) {
        this.owner = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        SampleListFragment fragment = owner;
        fragment.hideProgressBar();
        if (AppUtils.isContextAlive(SampleListFragment.getFragmentActivity(fragment))) {
            // An ApiError carries a status code. A 401 with a non-empty cause stores that cause as
            // the session token and retries by requestCode; any 401 returns without showing a
            // message.
            if (volleyError instanceof ApiError) {
                final ApiError error = (ApiError) volleyError;
                final String tag = SampleListFragment.getLogTag(fragment);
                Log.e(tag, "Status Code: " + error.getCode());
                int code = error.getCode();
                final int requestCode = SampleErrorListener.this.requestCode;
                // A 400 requests a new session and still shows the error message; codes other than
                // 400 and 401 only show it.
                if (code != 400) {
                    if (code == 401) {
                        final String errCause = error.getErrCause();
                        if (errCause != null && !errCause.isEmpty()) {
                            AppSettings.getListInstance().setSessionToken(errCause);
                            fragment.retryRequest(requestCode);
                        }
                        return;
                    }
                }
                else {
                    fragment.requestNewSession(requestCode);
                }
                Log.e(SampleListFragment.getLogTag(fragment), "getAllSample Response:" + error.getMessage());
                SampleListFragment.showErrorMessage(fragment, volleyError.getMessage());
            }
            else {
                // Other failures log the decoded message but show the no-internet string, then
                // refresh the error state.
                SampleListFragment.getFragmentActivity(fragment);
                final String errorMessage = AssetReader.getErrorMessage(volleyError);
                Log.e(SampleListFragment.getLogTag(fragment), "getAllSample Response:" + errorMessage);
                String s = fragment.getString(R.string.err_no_internet_show_blog);
                SampleListFragment.showErrorMessage(fragment, s);
                SampleListFragment.updateErrorState(fragment);
            }
        }
    }
}
