/*
 * onViewCreated wires the grid's adapter to the shared items list and calls reloadCategories,
 * which asks for page 1 through loadPage. loadPage first gets a guest session if no token is
 * stored, then posts the page request. Its answer reaches onPageLoaded, which strips the marker
 * rows, appends templates not already listed and moves the adapter's paging fields forward.
 * Failures go to onPageFailed, which repeats the page on a renewed 401, clears the token on a 400,
 * and for later pages adds a load-again row. The error view shows only while the grid is empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.activity.EditActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The templates of one category (catalog_id), page by page in a two-column grid. A tap opens the
 * template in the editor, or for a PRO template without purchase the purchase screen (see
 * ItemEventRouter kind 0).
 */
public class CategoryFragment extends BaseFragment2 implements AdapterCallbacks {

    public static final String TAG = "CategoryFragment";
    /**
     * The number of templates asked for per page, sent as the request's item count.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Set in onAttach and cleared in onDetach; loadPage and the network callbacks check it before
     * use.
     */
    public Activity activity;
    /**
     * Comes from the arguments and is 0 when none was given.
     */
    public int catalogId;
    /** The category's name, sent along with taps and purchase prompts. */
    public String extraParameter2 = "";
    /**
     * A raw list shared with the adapter. It holds AspectImageItem templates, null as the loading
     * row at the end, and an item with json id -11 as the load-again row. Each change to it needs
     * the matching adapter notify call.
     */
    public final ArrayList items = new ArrayList();
    public CategoryImageAdapter adapter;
    public RecyclerView listView;
    public ImageView topButton;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    /**
     * The template gotoEditScreen opens; when it is null, that method starts nothing.
     */
    public AspectImageItem selectedCard;
    /** Tap guard: set on a tap, cleared by pendingRunnable half a second later. */
    public boolean clickHandled;
    public Handler handler;
    /**
     * Created in onCreate; onDestroyView removes it from the handler so the tap guard is not reset
     * after the view is gone.
     */
    public Runnable pendingRunnable;
    private Gson gson;

    /**
     * The arguments carry catalog_id and catalog_name, which onCreate reads back.
     */
    public static CategoryFragment newInstance(int catalogId, String name) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt("catalog_id", catalogId);
        args.putString("catalog_name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity comes from the base class; the rest of this class uses activity.
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        handler = new Handler();
        pendingRunnable = () -> clickHandled = false;
        if (getArguments() != null) {
            catalogId = getArguments().getInt("catalog_id", 0);
            String name = getArguments().getString("catalog_name");
            // A missing name becomes an empty string, so extraParameter2 is never null after this.
            extraParameter2 = name == null ? "" : name;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        listView = view.findViewById(R.id.listAllImgByCat);
        topButton = view.findViewById(R.id.btnBottomTop);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        errorView = view.findViewById(R.id.errorView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        TextView labelError = view.findViewById(R.id.labelError);
        // err_error_list is a format string, and the app name fills its placeholder.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.setLayoutManager(new GridLayoutManager(activity, 2));
        // The adapter gets the very same items list, not a copy.
        adapter = new CategoryImageAdapter(activity, listView, new ImageLoader(activity.getApplicationContext()), items, 0);
        adapter.itemClickListener = new ItemEventRouter(this, 0);
        adapter.imageCache = new TypedHolder(this, 16);
        adapter.fragment = this;
        listView.setAdapter(adapter);
        // Pull to refresh and a tap on the error view both restart from page 1.
        swipeRefresh.setOnRefreshListener(this::reloadCategories);
        topButton.setOnClickListener(v -> listView.scrollToPosition(0));
        errorView.setOnClickListener(v -> reloadCategories());
        reloadCategories();
    }

    /** Empties the grid and loads page 1 again. */
    public void reloadCategories() {
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // hasMore goes to TRUE here and back to FALSE in onPageLoaded.
            adapter.hasMore = Boolean.TRUE;
        }
        loadPage(1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadMore(int page, Boolean hasNextPage) {
        if (listView == null || adapter == null) {
            return;
        }
        // With a next page, a null row is added first so the adapter shows a loading cell.
        // removeMarkerRows takes it away when the answer or the error arrives.
        if (Boolean.TRUE.equals(hasNextPage)) {
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);
            loadPage(page);
        }
    }

    /**
     * This screen has no popular tags, so the call is ignored.
     */
    @Override
    public void onPopularTagLoadMore(int page, Boolean hasNextPage) {
    }

    /** Asks for one page of the category; without a session token it first logs in as guest. */
    public void loadPage(final int page) {
        // Network callbacks call back into here and may arrive after the fragment has left.
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        // The refresh spinner shows only for a first page on an empty grid; later pages use the
        // loading row.
        if (page == 1 && items.isEmpty() && swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
        }
        String token = AppSettings.getListInstance().getSessionToken();
        // With no token, a guest login runs first. Its success repeats this same page, and its
        // failure goes to onPageFailed like any page error.
        if (token == null || token.isEmpty()) {
            ApiRequest guest = new ApiRequest(ApiEndpoints.doLoginForGuestUrl, "{}", ConfigResponse.class, null,
                    response -> {
                        if (AppUtils.isContextAlive(activity) && isAdded() && SessionSupport.storeToken(response)) {
                            loadPage(page);
                        }
                    },
                    error -> onPageFailed(page, error));
            guest.setShouldCache(false);
            // Allows one retry, with a backoff multiplier of 1.0.
            guest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1.0f));
            RequestQueueManager.getInstance(activity).addRequest(guest);
            return;
        }
        BackgroundRequest body = new BackgroundRequest();
        body.setCatalogId(catalogId);
        body.setPage(page);
        body.setItemCount(PAGE_SIZE);
        // Tells the server whether API caching is on, as 1 or 0.
        body.setIsCacheEnable(AppSettings.getListInstance().isApiCachingEnabled() ? 1 : 0);
        String json = gson.toJson(body, BackgroundRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        String url = ApiEndpoints.getJsonSampleDataUrl;
        ApiRequest request = new ApiRequest(url, json, CategoryTemplatesResponse.class, headers,
                response -> onPageLoaded(page, (CategoryTemplatesResponse) response),
                error -> onPageFailed(page, error));
        request.addParam("api_name", url);
        request.addParam("request_json", json);
        // Volley caching is always requested, but enableCache runs only when the setting is on.
        request.setShouldCache(true);
        if (AppSettings.getListInstance().isApiCachingEnabled()) {
            request.enableCache();
        }
        request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1.0f));
        RequestQueueManager.getInstance(activity).addRequest(request);
    }

    /** Drops the loading and load-again rows at the end of the grid. */
    private void removeMarkerRows() {
        // Walks back from the end. The bound items.size() - 2 is worked out again on each pass, so
        // each removal widens the window by one row. For example, with 22 rows ending in null,
        // index 21 is removed, and then indexes 20 and 19 are still checked.
        for (int i = items.size() - 1; i >= 0 && i >= items.size() - 2; i--) {
            Object item = items.get(i);
            // -11 is the json id of the load-again row that onPageFailed adds.
            if (item == null || (item instanceof AspectImageItem && ((AspectImageItem) item).getJsonId() != null
                    && ((AspectImageItem) item).getJsonId() == -11)) {
                items.remove(i);
                if (adapter != null) {
                    adapter.notifyItemRemoved(i);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void onPageLoaded(int page, CategoryTemplatesResponse response) {
        if (!AppUtils.isContextAlive(activity) || !isAdded() || adapter == null) {
            return;
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // The markers are removed before new items go in, so start below points just past the real
        // templates.
        removeMarkerRows();
        CategoryTemplatesResponse.Data data = response == null ? null : response.getData();
        boolean hasNext = data != null && Boolean.TRUE.equals(data.getIsNextPage());
        if (data != null && data.getResult() != null) {
            int start = items.size();
            for (AspectImageItem item : data.getResult()) {
                // A template whose json id is already listed is skipped, so overlapping pages show
                // no duplicates. An item with a null json id never matches, so it is always added.
                boolean listed = false;
                for (Object old : items) {
                    if (old instanceof AspectImageItem && ((AspectImageItem) old).getJsonId() != null
                            && ((AspectImageItem) old).getJsonId().equals(item.getJsonId())) {
                        listed = true;
                        break;
                    }
                }
                if (!listed) {
                    items.add(item);
                }
            }
            // Notifies only the rows actually added; if every one was a duplicate, the count is 0.
            adapter.notifyItemRangeInserted(start, items.size() - start);
        }
        // pageSize holds the next page to ask for, so after page 3 it is 4. loading takes whether
        // the server reported a next page.
        adapter.pageSize = page + 1;
        adapter.loading = hasNext;
        adapter.hasMore = Boolean.FALSE;
        updateErrorView();
    }

    @SuppressWarnings("unchecked")
    private void onPageFailed(int page, com.android.volley.VolleyError error) {
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        int code = SessionSupport.statusCode(error);
        // A 401 that carries a renewed token repeats the same page once the token is stored.
        if (code == 401 && SessionSupport.storeRenewedToken(error)) {
            loadPage(page);
            return;
        }
        if (code == 400) {
            // After the token is cleared, the next loadPage starts with a guest login.
            AppSettings.getListInstance().setSessionToken("");
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        removeMarkerRows();
        // For a later page, a load-again row is added and pageSize goes back to the failed page,
        // so that page is asked for again. A failed page 1 leaves the grid empty, so the error
        // view shows instead.
        if (page > 1 && adapter != null) {
            items.add(new AspectImageItem(-11));
            adapter.notifyItemInserted(items.size() - 1);
            adapter.pageSize = page;
        }
        String message = error instanceof ApiError && error.getMessage() != null
                ? error.getMessage() : getString(R.string.err_no_internet_templates);
        // Only errors that are not ApiError are logged; an ApiError brings its own message.
        if (!(error instanceof ApiError)) {
            AssetReader.logError(error);
        }
        if (listView != null) {
            Snackbar.make(listView, message, Snackbar.LENGTH_LONG).show();
        }
        updateErrorView();
    }

    /** The error view shows only while the grid is empty. */
    private void updateErrorView() {
        if (errorView == null || errorProgressBar == null) {
            return;
        }
        errorView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // The error progress bar is hidden whether or not the error view shows.
        errorProgressBar.setVisibility(View.GONE);
    }

    /** Logs the tap on a template card. */
    public static void onCardSelected(CategoryFragment fragment, AspectImageItem card) {
        // Logs template_tap. It adds the template id when known and the category name when it is
        // not empty.
        if (card == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (card.getJsonId() != null) {
            bundle.putString("template_id", String.valueOf(card.getJsonId()));
        }
        bundle.putString("template_tap_from", "category_screen");
        if (fragment.extraParameter2 != null && !fragment.extraParameter2.isEmpty()) {
            bundle.putString("template_category_name", fragment.extraParameter2);
        }
        AnalyticsManager.getInstance().logEvent(bundle, "template_tap");
    }

    /** Opens the selected template in the editor. */
    public void gotoEditScreen() {
        AspectImageItem card = selectedCard;
        if (card == null || !AppUtils.isContextAlive(activity)) {
            return;
        }
        ArrayList<String> sequence = new ArrayList<>();
        if (card.getPagesSequence() != null && !card.getPagesSequence().isEmpty()) {
            // pagesSequence is a comma-separated string, so "2,1,3" becomes ["2", "1", "3"].
            sequence = new ArrayList<>(Arrays.asList(card.getPagesSequence().split(",")));
        }
        Intent intent = new Intent(activity, EditActivity.class);
        // 1 when the width does not exceed the height, 0 when it is wider; for example, 1080 by
        // 1920 gives 1.
        intent.putExtra("orientation", card.getWidth() - card.getHeight() <= 0f ? 1 : 0);
        intent.putExtra("json_obj", "");
        intent.putExtra("is_offline", 0);
        // A card without a json id is sent as 0.
        intent.putExtra("json_id", card.getJsonId() == null ? 0 : card.getJsonId());
        intent.putExtra("sample_img", card.getSampleImage());
        intent.putExtra("sample_width", card.getWidth());
        intent.putExtra("sample_height", card.getHeight());
        intent.putExtra("multiple_images_obj", card.getMultipleImages());
        intent.putExtra("multiple_img_sequence", sequence);
        intent.putExtra("is_free_template", card.getIsFree());
        intent.putExtra("extra_parameter_2", extraParameter2);
        intent.putExtra("click_from", "category_screen");
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listView != null) {
            listView.setAdapter(null);
        }
        if (handler != null && pendingRunnable != null) {
            // Stops a pending tap-guard reset from running after the view is destroyed.
            handler.removeCallbacks(pendingRunnable);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference on detach; isAdded is also false from here on, so late
        // callbacks return early.
        activity = null;
    }
}
