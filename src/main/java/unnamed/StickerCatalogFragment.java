/*
 * Shows one catalogue's stickers in a paged grid and returns the chosen one to the calling
 * activity. Arguments read in onCreate fix the catalogue and the result extras, and onViewCreated
 * builds the adapter over the stickers list and requests page 1. loadPage, guestLogin, onPage and
 * onPageError form a loop. A missing or rejected token leads to a guest login or a token renewal
 * and then the same page again. A response appends to stickers and updates the adapter's paging
 * fields, and any other failure ends in updateState.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One catalogue page of the sticker screen: the catalogue's stickers (catalog_id), page by page
 * (40 each) as the grid scrolls. A tap returns the sticker to the editor ("img_path",
 * "logo_sticker_type", "orientation"; a pattern also as "pattern_img_path"). A Pro sticker of a locked catalogue (is_free false) opens
 * the paywall unless the ad-free purchase is active. Without a session token a guest login comes
 * first.
 */
public class StickerCatalogFragment extends BaseFragment2 implements ItemClickListener, AdapterCallbacks, View.OnClickListener {
    public Activity activity;
    public int catalogId;
    public String catalogName = "";
    public int logoStickerType = 1;
    public int orientation = 1;
    /**
     * False marks a locked catalogue, in which Pro stickers open the paywall.
     */
    public boolean isFree = true;
    /**
     * Shared by reference with the adapter's stickerList, so onPage fills the grid's data
     * directly. It never receives null entries, so the adapter's last-entry check does not block
     * prefetching.
     */
    public final ArrayList<Sticker2> stickers = new ArrayList<>();
    public StickerAdapter adapter;
    public RecyclerView recyclerView;
    public TextView progressIndicator;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;
    public ImageView bottomTopImage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            catalogId = args.getInt("catalog_id");
            catalogName = args.getString("catalog_name", "");
            logoStickerType = args.getInt("logo_sticker_type", 1);
            orientation = args.getInt("orientation", 1);
            isFree = args.getBoolean("is_free", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_list_new, container, false);
        recyclerView = view.findViewById(R.id.listAllBg);
        progressIndicator = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        bottomTopImage = view.findViewById(R.id.imgBottomTop);
        TextView labelError = view.findViewById(R.id.labelError);
        labelError.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean wide = getResources().getBoolean(R.bool.isTablet)
                || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Five columns on tablets or in landscape, three otherwise.
        int columns = wide ? 5 : 3;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, columns));
        adapter = new StickerAdapter(2);
        adapter.stickerList = stickers;
        adapter.imageLoader = new ImageLoader(activity);
        float width = DisplayUtils.getScreenWidth(activity);
        // If the screen width is unknown, itemWidth stays 0 and the adapter keeps the card's
        // layout size; otherwise the cells are square.
        if (width > 0) {
            adapter.itemWidth = ResultHelper.solveLinearTerm(32f, DisplayUtils.getDensity(activity), width, columns);
            adapter.itemHeight = adapter.itemWidth;
        }
        adapter.itemClickListener = this;
        adapter.loadMoreListener = this;
        recyclerView.setAdapter(adapter);
        errorView.setOnClickListener(this);
        bottomTopImage.setOnClickListener(this);
        loadPage(1);
    }

    /** Asks the server for one page of the catalogue. */
    public void loadPage(int page) {
        // Responses can arrive after the fragment is gone, so each entry point checks the activity
        // and the attachment first.
        if (!AppUtils.isContextAlive(activity) || !isAdded()) return;
        String token = AppSettings.getListInstance().getSessionToken();
        // No token yet: guestLogin stores one and then calls back here with the same page.
        if (token == null || token.isEmpty()) {
            guestLogin(page);
            return;
        }
        // The full-screen indicator appears only on the first load; later pages rely on the grid's
        // prefetch.
        if (page == 1 && stickers.isEmpty() && progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        BackgroundRequest body = new BackgroundRequest();
        body.setCatalogId(catalogId);
        body.setPage(page);
        // 40 stickers per page; the server's is_next_page decides whether more pages follow.
        body.setItemCount(40);
        body.setIsCacheEnable(AppSettings.getListInstance().isApiCachingEnabled() ? 1 : 0);
        String json = GsonProvider.getGson().toJson(body, BackgroundRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        String url = ApiConstants.getImagesByCatalogIdUrl;
        ApiRequest<StickerResponse> request = new ApiRequest<>(url, json, StickerResponse.class, headers,
                response -> onPage(page, response), error -> onPageError(page, error));
        request.addParam("api_name", url);
        request.addParam("request_json", json);
        // Volley caching is off, and the retry policy allows one retry with an unchanged timeout
        // (backoff multiplier 1.0).
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeoutMillis, 1, 1.0f));
        BundleUtils.addToRequestQueue(activity, request);
    }

    private void guestLogin(int page) {
        ApiRequest<ConfigResponse> request = new ApiRequest<>(ApiConstants.doLoginForGuestUrl, "{}", ConfigResponse.class, null,
                response -> {
                    // When storeToken returns true, the original page is requested again;
                    // otherwise the error path runs with a null error.
                    if (SessionSupport.storeToken(response)) {
                        loadPage(page);
                    } else {
                        onPageError(page, null);
                    }
                }, error -> onPageError(page, error));
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeoutMillis, 1, 1.0f));
        BundleUtils.addToRequestQueue(activity, request);
    }

    private void onPage(int page, StickerResponse response) {
        if (!AppUtils.isContextAlive(activity) || !isAdded()) return;
        if (progressIndicator != null) progressIndicator.setVisibility(View.GONE);
        // Page 1 replaces the list, so a retry from the error view does not duplicate stickers;
        // later pages append.
        if (page == 1) stickers.clear();
        boolean hasNext = false;
        if (response != null && response.getData() != null) {
            if (response.getData().getStickerList() != null) {
                for (Sticker2 sticker : response.getData().getStickerList()) {
                    if (sticker != null) stickers.add(sticker);
                }
            }
            // A null is_next_page counts as no next page, which stops prefetching.
            hasNext = Boolean.TRUE.equals(response.getData().getIsNextPage());
        }
        // Hands the paging state back to the adapter: the next request asks for page + 1, and the
        // in-flight guard is released.
        adapter.currentPage = page;
        adapter.loadMoreEnabled = hasNext;
        adapter.requestInFlight = Boolean.FALSE;
        adapter.notifyDataSetChanged();
        updateState();
    }

    private void onPageError(int page, VolleyError error) {
        if (!AppUtils.isContextAlive(activity) || !isAdded()) return;
        // A renewed token from the error retries the same page; a 400 status falls back to a new
        // guest login.
        if (SessionSupport.storeRenewedToken(error)) {
            loadPage(page);
            return;
        }
        if (SessionSupport.statusCode(error) == 400) {
            guestLogin(page);
            return;
        }
        if (progressIndicator != null) progressIndicator.setVisibility(View.GONE);
        // Clearing the guard lets a later scroll or the load-more row retry; loadMoreEnabled keeps
        // its last value.
        adapter.requestInFlight = Boolean.FALSE;
        updateState();
    }

    private void updateState() {
        if (errorView == null || emptyView == null || errorProgressBar == null) return;
        errorProgressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // The error view appears only when nothing is loaded, so a failed later page leaves the
        // grid as it is; the empty view is always hidden.
        errorView.setVisibility(stickers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.errorView) {
            // Retrying from the error view shows its spinner and reloads from page 1; updateState
            // hides the spinner again.
            errorProgressBar.setVisibility(View.VISIBLE);
            loadPage(1);
        } else if (v.getId() == R.id.imgBottomTop) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /** A sticker tapped (its position and image). */
    @Override
    public void onItemClick(int position, String imageUrl) {
        // Ignores stale positions past the end of the list and stickers without an image URL.
        if (!AppUtils.isContextAlive(activity) || !isAdded() || imageUrl == null || position >= stickers.size()) return;
        Sticker2 sticker = stickers.get(position);
        // Locked only when the catalogue is not free, the sticker's is_free is 0 and no ad-free
        // purchase is active; in a free catalogue the paywall never opens.
        boolean locked = !isFree && sticker != null && sticker.getIsFree() == 0
                && !AppSettings.getListInstance().isPurchasedAdFree();
        if (locked) {
            Bundle bundle = new Bundle();
            // The paywall source comes from the sticker type: 2 gives shapes, 3 gives text_art,
            // and any other value gives graphics.
            bundle.putString("come_from", logoStickerType == 2 ? "shapes" : logoStickerType == 3 ? "text_art" : "graphics");
            bundle.putString("extra_parameter_1", String.valueOf(sticker.getImgId()));
            bundle.putString("extra_parameter_2", catalogName);
            PurchaseUtility.getInstance().openPurchaseScreen(getActivity(), bundle, new Callback2(15));
            return;
        }
        Intent result = new Intent();
        result.putExtra("img_path", imageUrl);
        // Pattern stickers carry the same URL under a second key.
        if (logoStickerType == SearchParentFragment.LOGO_STICKER_TYPE_PATTERN) {
            result.putExtra("pattern_img_path", imageUrl);
        }
        result.putExtra("logo_sticker_type", logoStickerType);
        result.putExtra("is_galley_sticker_click", false);
        result.putExtra("orientation", orientation);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /**
     * StickerAdapter calls only the (int, String) variant, so these other listener methods are
     * left empty.
     */
    @Override
    public void onItemClick(int position, Object item) {
    }

    @Override
    public void onItemClick(int position, Bundle args) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked, Object item) {
    }

    @Override
    public void onLoadMore(int page, Boolean hasNextPage) {
        loadPage(page);
    }

    @Override
    public void onPopularTagLoadMore(int page, Boolean hasNextPage) {
    }
}
