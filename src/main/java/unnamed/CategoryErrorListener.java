package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed category request of the "all categories" grid. 401 with a new token: stores it and asks
 * again; 400: asks for a guest session, which repeats the request; otherwise shows the message
 * (or the no-connection message) and the error state.
 */
public final class CategoryErrorListener implements Response.ErrorListener {

    public final CategoryListFragment fragment;

    public CategoryErrorListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideProgressBar();
        if (!AppUtils.isContextAlive(CategoryListFragment.getFragmentActivity(fragment)) || !fragment.isAdded()) {
            return;
        }
        int code = SessionSupport.statusCode(error);
        if (code == 401 && SessionSupport.storeRenewedToken(error)) {
            fragment.loadCategories();
            return;
        }
        if (code == 400) {
            fragment.fetchPublicCategories();
            return;
        }
        if (error instanceof ApiError && error.getMessage() != null) {
            fragment.showSnackBar(error.getMessage());
        } else {
            AssetReader.logError(error);
            fragment.showSnackBar(fragment.getString(R.string.err_no_internet_templates));
        }
        CategoryListFragment.updateErrorState(fragment);
    }
}
