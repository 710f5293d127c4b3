/*
 * Recovers from a failed page request made by a BackgroundListFragment: after logging, and only
 * while the fragment's activity is alive and the fragment is attached, it hides the progress view
 * and picks a path by error type. For an ApiError, 400 refetches through fetchPublicPage, 401 with
 * a non-empty cause saves that cause as the session token and reloads the page, 401 without one
 * stops, and any other code shows the error message. Any other error shows the no-internet string.
 * Both message paths end with applyPageResult(fragment, page, true).
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

public final class FragmentErrorListener2 implements Response.ErrorListener {
    public final BackgroundListFragment fragment;
    /**
     * Page key handed unchanged to whichever retry or result call runs.
     */
    public final Integer requestTag;

    public FragmentErrorListener2(BackgroundListFragment backgroundListFragment, Integer num) {
        this.fragment = backgroundListFragment;
        this.requestTag = num;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("X7", "Response:" + volleyError.getMessage());
        BackgroundListFragment backgroundListFragment = this.fragment;
        if (AppUtils.isContextAlive(backgroundListFragment.activity) && backgroundListFragment.isAdded()) {
            View progressIndicator = backgroundListFragment.progressIndicator;
            if (progressIndicator != null) {
                // 8 is View.GONE, so the hidden indicator also gives up its layout space.
                progressIndicator.setVisibility(8);
            }
            boolean z = volleyError instanceof ApiError;
            Integer num = this.requestTag;
            if (z) {
                ApiError apiError = (ApiError) volleyError;
                Log.e("X7", "Status Code: " + apiError.getCode());
                int code = apiError.getCode();
                // 201 skips both checks below and reaches the message path, like every code except
                // 400 and 401.
                if (code != 201) {
                    if (code != 400) {
                        if (code == 401) {
                            String errCause = apiError.getErrCause();
                            if (errCause != null && !errCause.isEmpty()) {
                                AppSettings.getListInstance().setSessionToken(errCause);
                                backgroundListFragment.loadPage(num);
                                return;
                            }
                            return;
                        }
                    } else {
                        backgroundListFragment.fetchPublicPage(num);
                        return;
                    }
                }
                apiError.getMessage();
                backgroundListFragment.showMessage(volleyError.getMessage());
                BackgroundListFragment.applyPageResult(backgroundListFragment, num, true);
                return;
            }
            AssetReader.logException(volleyError);
            backgroundListFragment.showMessage(backgroundListFragment.getString(R.string.err_no_internet_backgrounds));
            BackgroundListFragment.applyPageResult(backgroundListFragment, num, true);
        }
    }
}
