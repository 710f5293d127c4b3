package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed sticker search page: a 401 with a new session token retries, a 400 (no or bad token)
 * logs in as guest first; anything else ends the loading and shows the message (and the error
 * view when nothing is listed).
 */
public final class StickersErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment fragment;
    public final Integer page;
    public final Boolean refresh;
    public final String keyword;

    public StickersErrorListener(StickerSearchFragment fragment, Integer page, Boolean refresh, String keyword) {
        this.fragment = fragment;
        this.page = page;
        this.refresh = refresh;
        this.keyword = keyword;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StickerSearchFragment f = this.fragment;
        if (!ContextUtils.isContextAlive(f.hostActivity) || !f.isAdded()) return;
        if (SessionSupport.storeRenewedToken(error)) {
            f.requestStickers(page, refresh, keyword);
            return;
        }
        if (SessionSupport.statusCode(error) == 400) {
            f.requestPublicStickers(1, page, refresh, keyword);
            return;
        }
        f.finishStickerLoading();
        f.removeStickerLoadingItem();
        if (f.stickerAdapter != null) {
            f.stickerAdapter.requestInFlight = Boolean.FALSE;
        }
        String message = error instanceof ApiError && error.getMessage() != null
                ? error.getMessage() : f.getString(R.string.err_no_unable_to_connect);
        f.showSnackBar2(message);
        f.updateStickerStatus();
    }
}
