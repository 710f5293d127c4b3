package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/** Failed guest login of the background screen: the fixed pages are built and the error shows. */
public final class GuestLoginErrorListener implements Response.ErrorListener {
    public final BackgroundFragment fragment;

    public GuestLoginErrorListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        showFailure(fragment);
    }

    /** Shows the connection error; without catalogues only the fixed pages are built. */
    public static void showFailure(BackgroundFragment f) {
        if (f.progressIndicator != null) {
            f.progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(f.activity) || !f.isAdded()) return;
        f.showSnackBar(f.activity.getString(R.string.err_no_unable_to_connect));
        if (f.searchButton != null) {
            f.searchButton.setVisibility(View.GONE);
        }
        if (f.categories.isEmpty()) {
            BackgroundFragment.setupViewPager(f);
        }
        BackgroundFragment.updateErrorState(f);
    }
}
