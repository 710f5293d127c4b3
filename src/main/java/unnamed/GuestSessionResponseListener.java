package unnamed;

import com.android.volley.Response;

/**
 * Answer of the guest login the "all categories" grid sent for lack of a session token: stores
 * the token and asks for the categories again.
 */
public final class GuestSessionResponseListener implements Response.Listener {

    public final CategoryListFragment fragment;

    public GuestSessionResponseListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        if (AppUtils.isContextAlive(CategoryListFragment.getFragmentActivity(fragment)) && fragment.isAdded()
                && SessionSupport.storeToken(response)) {
            fragment.loadCategories();
        }
    }
}
