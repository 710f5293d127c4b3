package unnamed;

import com.android.volley.Response;

/**
 * Answer of the guest login the sticker search sends when it has no session token: the token is
 * stored and the request that needed it is sent again (image source 0: the popular tags, 1: the
 * sticker search page).
 */
public final class PublicStickersSuccessListener implements Response.Listener<Object> {
    public final StickerSearchFragment fragment;
    public final int imageSource;
    public final Integer page;
    public final Boolean refresh;
    public final String keyword;

    public PublicStickersSuccessListener(StickerSearchFragment fragment, int imageSource, Integer page, Boolean refresh, String keyword) {
        this.fragment = fragment;
        this.imageSource = imageSource;
        this.page = page;
        this.refresh = refresh;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Object response) {
        StickerSearchFragment f = this.fragment;
        if (!ContextUtils.isContextAlive(f.hostActivity) || !f.isAdded()) return;
        if (!SessionSupport.storeToken(response)) {
            new PublicStickersErrorListener(f, imageSource, page).onErrorResponse(null);
            return;
        }
        if (imageSource == 0) {
            f.requestPopularTags(page, refresh);
        } else {
            f.requestStickers(page, refresh, keyword);
        }
    }
}
