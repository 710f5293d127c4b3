package unnamed;

import com.android.volley.Response;

/** Answer of the guest login of the background screen: the token is stored and the catalogues asked for. */
public final class GuestLoginResponseListener implements Response.Listener<Object> {
    public final BackgroundFragment fragment;

    public GuestLoginResponseListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        BackgroundFragment f = this.fragment;
        if (!AppUtils.isContextAlive(f.activity) || !f.isAdded()) return;
        if (SessionSupport.storeToken(response)) {
            f.fetchBackgrounds(true);
        } else {
            GuestLoginErrorListener.showFailure(f);
        }
    }
}
