package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed popular tags request: a 401 with a new token retries, a 400 logs in as guest first;
 * anything else ends the loading, shows the message and the tag error view when no tag is listed.
 */
public final class TagsErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment fragment;
    public final Integer page;
    public final Boolean refresh;

    public TagsErrorListener(StickerSearchFragment fragment, Integer page, Boolean refresh) {
        this.fragment = fragment;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StickerSearchFragment f = this.fragment;
        if (!ContextUtils.isContextAlive(f.hostActivity) || !f.isAdded()) return;
        if (SessionSupport.storeRenewedToken(error)) {
            f.requestPopularTags(page, refresh);
            return;
        }
        if (SessionSupport.statusCode(error) == 400) {
            f.requestPublicStickers(0, page, refresh, "");
            return;
        }
        f.finishTagLoading();
        f.removeTagLoadingItem();
        String message = error instanceof ApiError && error.getMessage() != null
                ? error.getMessage() : f.getString(R.string.err_no_unable_to_connect);
        f.showSnackBar2(message);
        f.updateTagStatus();
    }
}
