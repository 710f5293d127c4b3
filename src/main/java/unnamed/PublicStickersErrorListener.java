package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed guest login of the sticker search: the loading of the tags (image source 0) or of the
 * stickers (1) ends, with the connection message and the error view when nothing is listed.
 */
public final class PublicStickersErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment fragment;
    public final int imageSource;
    public final Integer page;

    public PublicStickersErrorListener(StickerSearchFragment fragment, int imageSource, Integer page) {
        this.fragment = fragment;
        this.imageSource = imageSource;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StickerSearchFragment f = this.fragment;
        if (!ContextUtils.isContextAlive(f.hostActivity) || !f.isAdded()) return;
        if (imageSource == 0) {
            f.finishTagLoading();
            f.removeTagLoadingItem();
            f.updateTagStatus();
        } else {
            f.finishStickerLoading();
            f.removeStickerLoadingItem();
            if (f.stickerAdapter != null) {
                f.stickerAdapter.requestInFlight = Boolean.FALSE;
            }
            f.updateStickerStatus();
        }
        f.showSnackBar2(f.getString(R.string.err_no_unable_to_connect));
    }
}
