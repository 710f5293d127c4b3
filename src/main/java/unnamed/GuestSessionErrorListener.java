/*
 * Picks the snackbar text from the error: an ApiError's own message, otherwise the no-internet
 * text after logging the error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed guest login of the "all categories" grid: shows the message and the error state.
 */
public final class GuestSessionErrorListener implements Response.ErrorListener {

    public final CategoryListFragment fragment;

    public GuestSessionErrorListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The fragment must still be attached, since getString throws on a detached fragment.
        if (!AppUtils.isContextAlive(CategoryListFragment.getFragmentActivity(fragment)) || !fragment.isAdded()) {
            return;
        }
        // An ApiError with a null message takes the generic branch below.
        if (error instanceof ApiError && error.getMessage() != null) {
            fragment.showSnackBar(error.getMessage());
        } else {
            AssetReader.logError(error);
            fragment.showSnackBar(fragment.getString(R.string.err_no_internet_templates));
        }
        CategoryListFragment.updateErrorState(fragment);
    }
}
