package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ui.fragment.link.mapLocation.MapLocationFragment;

/**
 * Web view client of the map tool: keeps every page the map opens inside the tool's web view,
 * remembers the address the map is at (the current URL, which the Select button turns into the
 * link) and hides the progress bar once a page has loaded.
 */
public final class GetLocationURLFragment$4 extends WebViewClient {

    public final MapLocationFragment fragment;

    public GetLocationURLFragment$4(MapLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!fragment.isAdded()) return;
        if (url != null && url.startsWith("http")) MapLocationFragment.setCurrentUrl(fragment, url);
        fragment.hideProgressBar();
    }
}
