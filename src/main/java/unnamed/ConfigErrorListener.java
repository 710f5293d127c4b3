/*
 * Each constructor sets exactly one of the three fragment fields and leaves the other two null,
 * and onErrorResponse acts on whichever one is set. message chooses the text: an ApiError's own
 * message when it has one, otherwise it logs the error and loads the given string resource. The
 * sticker variant always uses page 1, and instead of ending a page load it hides its progress
 * indicator.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed guest login: the waiting list stops its spinner and shows its error state with the
 * server's message, or the no-connection message.
 */
public final class ConfigErrorListener implements Response.ErrorListener {

    public final HomeSearchFragment homeSearch;
    public final SearchTagFragment searchTag;
    public final StickerMainFragment stickerMain;
    public final int page;

    public ConfigErrorListener(HomeSearchFragment fragment, int page) {
        this.homeSearch = fragment;
        this.searchTag = null;
        this.stickerMain = null;
        this.page = page;
    }

    public ConfigErrorListener(SearchTagFragment fragment, int page) {
        this.homeSearch = null;
        this.searchTag = fragment;
        this.stickerMain = null;
        this.page = page;
    }

    public ConfigErrorListener(StickerMainFragment fragment) {
        this.homeSearch = null;
        this.searchTag = null;
        this.stickerMain = fragment;
        this.page = 1;
    }

    private static String message(android.content.Context context, VolleyError error, int fallback) {
        // Only an ApiError with a message is shown as it stands; any other Volley error, or an
        // ApiError without a message, falls to the fallback string.
        if (error instanceof ApiError && error.getMessage() != null) {
            return error.getMessage();
        }
        AssetReader.logError(error);
        return context.getString(fallback);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (homeSearch != null) {
            // If the response arrives after the activity died or the fragment was detached, both
            // checks fail and the error is silently dropped.
            if (AppUtils.isContextAlive(homeSearch.activity) && homeSearch.isAdded()) {
                homeSearch.showMessage(message(homeSearch.activity, error, R.string.err_no_internet_templates));
                HomeSearchFragment.finishTemplateLoad(homeSearch, page, true);
            }
        } else if (searchTag != null) {
            if (AppUtils.isContextAlive(SearchTagFragment.getHostActivity(searchTag)) && searchTag.isAdded()) {
                SearchTagFragment.showErrorSnackbar(searchTag, message(searchTag.getActivity(), error, R.string.err_no_internet_templates));
                SearchTagFragment.finishTemplateRequest(searchTag, page, true);
            }
        } else if (stickerMain != null) {
            if (AppUtils.isContextAlive(stickerMain.activity) && stickerMain.isAdded()) {
                stickerMain.showSnackBar(message(stickerMain.activity, error, R.string.err_no_unable_to_connect));
                // The indicator is checked for null first, so a sticker screen that has no
                // indicator still gets the snackbar.
                if (stickerMain.progressIndicator != null) {
                    stickerMain.progressIndicator.setVisibility(android.view.View.GONE);
                }
            }
        }
    }
}
