/*
 * Each constructor fills exactly one fragment field, and onResponse retries on that fragment. The
 * retry runs only when the host activity is alive, the fragment is attached and
 * SessionSupport.storeToken accepts the response. Because of the && order, storeToken is evaluated
 * only after both checks pass, so a response for a closed screen stores no token. The sticker
 * variant fixes page at 1 and showLoader at TRUE.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Answer of the guest login sent because no session token was stored: stores the token and sends
 * the request that needed it again (the template search page, or the sticker catalogs).
 */
public final class ConfigSuccessListener implements Response.Listener {

    public final HomeSearchFragment homeSearch;
    public final SearchTagFragment searchTag;
    public final StickerMainFragment stickerMain;
    public final int page;
    public final Boolean showLoader;

    public ConfigSuccessListener(HomeSearchFragment fragment, int page, Boolean showLoader) {
        this.homeSearch = fragment;
        this.searchTag = null;
        this.stickerMain = null;
        this.page = page;
        this.showLoader = showLoader;
    }

    public ConfigSuccessListener(SearchTagFragment fragment, int page, Boolean showLoader) {
        this.homeSearch = null;
        this.searchTag = fragment;
        this.stickerMain = null;
        this.page = page;
        this.showLoader = showLoader;
    }

    public ConfigSuccessListener(StickerMainFragment fragment) {
        this.homeSearch = null;
        this.searchTag = null;
        this.stickerMain = fragment;
        this.page = 1;
        this.showLoader = Boolean.TRUE;
    }

    @Override
    public void onResponse(Object response) {
        if (homeSearch != null) {
            // When storeToken returns false, the chain ends here and no template page is requested
            // again.
            if (AppUtils.isContextAlive(homeSearch.activity) && homeSearch.isAdded() && SessionSupport.storeToken(response)) {
                homeSearch.loadTemplates(page, showLoader);
            }
        } else if (searchTag != null) {
            // The search-tag screen uses the same ordered checks, then asks for the same page it
            // was loading, with the same loader flag.
            if (AppUtils.isContextAlive(SearchTagFragment.getHostActivity(searchTag)) && searchTag.isAdded() && SessionSupport.storeToken(response)) {
                searchTag.loadSearchPage(page, showLoader);
            }
        } else if (stickerMain != null) {
            if (AppUtils.isContextAlive(stickerMain.activity) && stickerMain.isAdded() && SessionSupport.storeToken(response)) {
                // The sticker reload takes only the loader flag, which this listener always sets
                // to TRUE.
                stickerMain.loadStickers(showLoader);
            }
        }
    }
}
