/*
 * Shows a paged list of blog posts for one catalog, loaded from a server with Volley and displayed
 * in a RecyclerView through LearnToolsAdapter. The fragment's items list is handed to the adapter
 * as its jsonList, so both share one list: code here changes items and then notifies the adapter.
 * reload empties it and requests page 1; loadPage sends an authorized blog-list request when a
 * session token is stored, and otherwise a guest-login request, passing the page index to listener
 * objects bound to this fragment. finishLoading and snackbar are static entry points that take the
 * fragment as an argument. Lifecycle callbacks drop view and helper references, so most methods
 * check for null first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LearnDesignFragment extends BaseFragment2 implements AdapterCallbacks {
    /**
     * Becomes the adapter's jsonList in onViewCreated; emptied by reload and onDestroyView. Rows
     * that are null or whose blog id is -11 are what the two remove-indicator methods take out.
     */
    public final ArrayList<BlogItem> items = new ArrayList<>();
    /**
     * Created in onCreate and nulled on detach and destroy; loadPage recreates it when it finds
     * null.
     */
    public Gson gson;
    /**
     * Fixed at 1 by the constructor and sent as the request's platform.
     */
    public final int platform;
    /**
     * Stays 0 until onCreate parses it from a string resource; sent as the request's catalog id.
     */
    public int catalogId = 0;
    /**
     * Copied from BaseFragment2's baseActivity on attach and cleared on detach and destroy, so
     * work that runs after that sees null.
     */
    public Activity activity;
    public ImageLoader loader;
    public RelativeLayout rootLayout;
    public RecyclerView recyclerView;
    public LearnToolsAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    public RelativeLayout emptyView;
    public EditText searchInput;

    public LearnDesignFragment() {
        platform = 1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        loader = new ImageLoader(activity);
        // Integer.valueOf throws NumberFormatException when the learn_design_cat_id resource is
        // not a plain integer, which fails fragment creation; activity must already be set by
        // onAttach.
        catalogId = Integer.valueOf(activity.getString(R.string.learn_design_cat_id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_design, container, false);
        rootLayout = view.findViewById(R.id.rootView);
        searchInput = view.findViewById(R.id.search_design);
        recyclerView = view.findViewById(R.id.list_learn_design);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        TextView labelError = view.findViewById(R.id.labelError);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // The pull gesture is turned off; the layout is still used for its spinner, which loadPage
        // turns on and removeLoadingIndicator turns off.
        swipeRefresh.setEnabled(false);
        // The error label is a format string filled with the app name.
        labelError.setText(String.format(activity.getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppUtils.isContextAlive(activity)) {
            // Keeps the soft keyboard hidden when the screen opens, although a search field is
            // present.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            swipeRefresh.setColorSchemeColors(ResourceUtils.getColor(activity, R.color.colorStart), ResourceUtils.getColor(activity, R.color.colorAccent), ResourceUtils.getColor(activity, R.color.colorEnd));
        }
        swipeRefresh.setOnRefreshListener(new VolleySingleton(this, 29));
        errorView.setOnClickListener(new ClickHandler2(this, 15));
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
        // Emptied before the adapter takes the list, so a recreated view starts with no rows.
        items.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        Log.i("LearnDesignFragment", "populateList: sample imge list size: " + items.size());
        RecyclerView finalRecyclerView = recyclerView;
        ImageLoader finalLoader = loader;
        // The adapter is set up field by field: empty lists, load-more on, not loading, page 1,
        // empty query; jsonList is then replaced by items, so adapter and fragment share the same
        // list object.
        LearnToolsAdapter newAdapter = new LearnToolsAdapter();
        newAdapter.jsonList = new ArrayList<>();
        newAdapter.originalList = new ArrayList<>();
        newAdapter.loadMoreEnabled = Boolean.TRUE;
        newAdapter.isLoading = Boolean.FALSE;
        newAdapter.pageNumber = 1;
        newAdapter.searchQuery = "";
        newAdapter.imageLoader = finalLoader;
        newAdapter.jsonList = items;
        Log.i("LearnToolsAdapter", "jsonList: " + items.size());
        if (finalRecyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) finalRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                // The scroll listener needs the LinearLayoutManager set a few lines above; without
                // a manager no paging listener is added.
                finalRecyclerView.addOnScrollListener(new AdapterScrollListener(newAdapter, layoutManager, 2));
            }
        } else {
            Log.i("LearnToolsAdapter", "recyclerView getting Null ");
        }
        adapter = newAdapter;
        // loadMoreListener routes paging to onLoadMore, and itemCheckListener routes to
        // onItemChecked.
        newAdapter.loadMoreListener = this;
        recyclerView.setAdapter(newAdapter);
        adapter.itemClickListener = new ItemClickHandler(this, 5);
        adapter.itemCheckListener = this;
        // The first load runs only after the adapter is attached, because reload notifies it.
        reload();
    }

    /**
     * Empties the shared list and notifies the adapter before loading, so loadPage sees page 1
     * with 0 items and turns the refresh spinner on.
     */
    public final void reload() {
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadPage(1);
    }

    /**
     * Requests one page of 30 posts. It first strips an indicator row left at the end of the list,
     * then branches on the stored session token; any Throwable inside is caught and only printed,
     * so a failure leaves the list as it was.
     */
    public final void loadPage(Integer pageIndex) {
        try {
            removeTrailingIndicator();
            // The spinner appears only for a first page on an empty list: reload then loadPage(1)
            // shows it, while loadPage(2) never does.
            if (pageIndex == 1 && items.size() == 0 && swipeRefresh != null) {
                swipeRefresh.setRefreshing(true);
            }

            String sessionToken = AppSettings.getInstance().getSessionToken();
            // With no token, null or empty, this call sends only the guest-login request; the blog
            // list is not requested here.
            if (sessionToken == null || sessionToken.length() == 0) {
                requestPublicPage(pageIndex);
            } else {
                BackgroundRequest request = new BackgroundRequest();
                request.setPlatform(platform);
                request.setCatalogId(catalogId);
                request.setPage(pageIndex);
                request.setItemCount(30);
                // searchTag is overridable, letting a subclass narrow the list by category.
                request.setSearchCategory(searchTag());
                if (AppSettings.getInstance() != null) {
                    // The cache flag mirrors the app setting: 1 when API caching is on, 0 when
                    // off.
                    request.setIsCacheEnable(AppSettings.getInstance().isApiCachingEnabled() ? 1 : 0);
                } else {
                    request.setIsCacheEnable(1);
                }

                if (gson == null) {
                    gson = new Gson();
                }

                String jsonReq = gson.toJson(request, BackgroundRequest.class);
                if (adapter != null) {
                    // The adapter's loading flag is reset when the request is built, not when the
                    // response arrives.
                    adapter.isLoading = false;
                }

                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + sessionToken);

                String url = ApiEndpoints.getBlogListByUserUrl;
                Log.i("LearnDesignFragment", "API_TO_CALL: design: " + url + "\t" + "Request: \n" + jsonReq);

                // Both listeners keep the page index, so the response is handled for the page that
                // was requested.
                Response.Listener<BlogListResponse> successListener = new DesignListListener(this, pageIndex);

                Response.ErrorListener errorListener = new DesignListErrorListener(this, pageIndex);

                ApiRequest req = new ApiRequest(url, jsonReq, BlogListResponse.class, headers, successListener, errorListener);
                // When the activity is no longer alive, the request is built but never queued.
                if (AppUtils.isContextAlive(activity)) {
                    req.addExtra("api_name", url);
                    req.addExtra("request_json", jsonReq);
                    // The response is always stored in Volley's cache; the setting below decides
                    // whether an existing entry is used or invalidated.
                    req.setShouldCache(true);

                    if (AppSettings.getInstance().isApiCachingEnabled()) {
                        req.enableCacheLookup();
                    } else {
                        // With caching off, the entry under this request's cache key is
                        // invalidated with fullExpire false, which in Volley keeps the entry but
                        // marks it as needing a refresh.
                        VolleySingleton.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(req.getCacheKey(), false);
                    }

                    // Timeout comes from ApiEndpoints; retry count and backoff use Volley's
                    // defaults.
                    req.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    VolleySingleton.getInstance(activity).addRequest(req);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** The text the server narrows the list to; null (every post) for the design blog. */
    public String searchTag() {
        return null;
    }

    /**
     * Calls the guest-login endpoint with an empty JSON body and no headers, handing the page
     * index to the token listeners.
     */
    public final void requestPublicPage(int pageIndex) {
        String url = ApiEndpoints.doLoginForGuestUrl;
        Log.i("LearnDesignFragment", "API_TO_CALL: " + url + "\nRequest:{}");

        Response.Listener<ConfigResponse> configSuccessListener = new TokenListener(this, pageIndex);
        Response.ErrorListener configErrorListener = new TokenErrorListener(this, pageIndex);

        ApiRequest req = new ApiRequest(url, "{}", ConfigResponse.class, null, configSuccessListener, configErrorListener);
        // Queued only while the activity is alive and the fragment is added, and never read from
        // or stored in the cache.
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            req.setShouldCache(false);
            req.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(activity).addRequest(req);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("LearnDesignFragment", "onDetach: ");
        if (activity != null) {
            activity = null;
        }
        if (loader != null) {
            loader = null;
        }
        if (gson != null) {
            gson = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("LearnDesignFragment", "onDestroy: ");
        if (activity != null) {
            activity = null;
        }
        if (loader != null) {
            loader = null;
        }
        if (gson != null) {
            gson = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("LearnDesignFragment", "onDestroyView: ");
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }

        if (emptyView != null) {
            emptyView = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (adapter != null) {
            adapter.itemCheckListener = null;
            adapter = null;
        }

        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(null);
            swipeRefresh = null;
        }

        if (items != null) {
            items.clear();
        }
    }

    @Override
    public void onLoadMore(int page, Boolean shouldLoadMore) {
        if (recyclerView != null) {
            recyclerView.post(new LearnDesignTask(this, 0));

            if (shouldLoadMore) {
                Log.e("LearnDesignFragment", "Load More -> ");
                loadPage(page);
            } else {
                Log.i("LearnDesignFragment", "Do nothing");
                recyclerView.post(new LearnDesignTask(this, 1));
            }
        }
    }

    /**
     * Popular-tag paging is ignored by this list.
     */
    @Override
    public void onPopularTagLoadMore(int page, Boolean shouldLoadMore) {

    }

    /**
     * isChecked true swaps the list for the empty view and false brings the list back; the
     * position is not used.
     */
    public void onItemChecked(int position, Boolean isChecked) {
        if (emptyView != null && recyclerView != null) {
            if (isChecked) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the error view and its progress bar together, and only when both still exist.
     */
    public final void hideLoading() {
        if (errorView != null && errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * With no items, the error view (whose tap goes to ClickHandler2) is shown and its progress
     * and the empty view are hidden; with items, the error UI is hidden through hideLoading.
     */
    public final void updateEmptyState() {
        if (items == null || items.size() == 0) {
            if (errorView != null && errorProgressBar != null && emptyView != null) {
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            }
        } else {
            hideLoading();
        }
    }

    /**
     * Removes at most one row whose blog id is -11, checking the last position first and the
     * second to last only when nothing was removed at the end.
     */
    public final void removeTrailingIndicator() {
        try {
            boolean indicatorRemoved = false;
            if (items.size() > 0 && items.get(items.size() - 1) != null) {
                if (items.get(items.size() - 1).getBlogId() != null && items.get(items.size() - 1).getBlogId() == -11 && adapter != null) {
                    items.remove(items.size() - 1);
                    // After removal the size equals the old last index: 10 items with the
                    // indicator at 9, remove 9, size 9, notify 9.
                    adapter.notifyItemRemoved(items.size());
                    Log.e("LearnDesignFragment", "Remove Page Indicator from last position.");
                    indicatorRemoved = true;
                }
            }

            // Second-last case: 10 items with the indicator at 8, remove 8, size becomes 9, notify
            // 9 - 1 = 8.
            if (!indicatorRemoved && items.size() > 1 && items.get(items.size() - 2) != null) {
                if (items.get(items.size() - 2).getBlogId() != null && items.get(items.size() - 2).getBlogId() == -11 && adapter != null) {
                    items.remove(items.size() - 2);
                    adapter.notifyItemRemoved(items.size() - 1);
                    Log.e("LearnDesignFragment", "Remove Page Indicator from second last position.");
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Stops the refresh spinner, then removes the final row when the helper's lookup from the end
     * yields null: 5 rows with that null at the end, remove index 4 and notify 4.
     */
    public final void removeLoadingIndicator() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }

        if (items.size() > 0 && ResultHelper.getFromEndArrayList(1, items) == null && adapter != null) {
            try {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
                Log.e("LearnDesignFragment", "Remove Page Indicator.");
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Closes out a finished page: clears the spinner and indicator rows, shows the empty state for
     * an empty first page, and on the last page turns load-more off.
     */
    public static void finishLoading(LearnDesignFragment fragment, int page, boolean isLastPage) {
        fragment.removeLoadingIndicator();
        fragment.removeTrailingIndicator();
        // Only page 1 checks for an empty list; an empty first page leads to updateEmptyState,
        // which shows the tappable error view.
        if (page == 1) {
            ArrayList<BlogItem> items = fragment.items;
            if ((items == null || items.size() == 0) && fragment.adapter != null) {
                ArrayList<BlogItem> list = new ArrayList<>();
                if (list.size() > 0) {
                    items.addAll(list);
                    LearnToolsAdapter adapter = fragment.adapter;
                    adapter.notifyItemInserted(adapter.jsonList.size());
                    if (items.size() > 0) {
                        fragment.adapter.originalList.addAll(items);
                    }
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(fragment.recyclerView.getContext(),
                            R.anim.layout_animation_from_bottom);
                    fragment.recyclerView.setLayoutAnimation(controller);
                    fragment.recyclerView.scheduleLayoutAnimation();
                } else {
                    fragment.updateEmptyState();
                }
            }
        }
        if (isLastPage) {
            LearnToolsAdapter adapter = fragment.adapter;
            if (adapter != null) {
                RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView != null) {
                    // Changed only when both adapter and list view still exist; the flag changes
                    // at once, while LearnDesignTask 2 runs later from the RecyclerView's message
                    // queue.
                    adapter.loadMoreEnabled = Boolean.FALSE;
                    recyclerView.post(new LearnDesignTask(fragment, 2));
                }
            }
        }
    }

    /**
     * Shows a long Snackbar on the list only when the fragment reports itself visible to the user
     * and its list still exists; otherwise the message is dropped.
     */
    public static void snackbar(LearnDesignFragment fragment, String message) {
        if (fragment.getUserVisibleHint() && fragment.recyclerView != null) {
            Snackbar snackbar = Snackbar.make(fragment.recyclerView, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }
}
