/*
 * Shows a catalogue's text themes in a two-column grid and fetches them from the server one page
 * at a time. onAttach reads the catalogue arguments, onCreateView builds the grid, empty label and
 * spinner, and onViewCreated attaches the adapter and scroll listener and requests page 1. Each
 * response comes back to onPageLoaded, which appends results and updates hasMore and nextPage. The
 * items list, loading, hasMore and nextPage are shared by the scroll listener, the loaders and the
 * adapter, and a trailing null entry in items stands for the loading row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The text themes: ready-made text designs of a catalogue (the "catalog_id" argument) from the
 * content server, in a grid paged as it scrolls. A tap goes through CallbackRouter: a free theme
 * (or any for Pro users) is applied, a Pro one opens the paywall. Applying returns the theme's
 * id to the screen that opened the catalogue ("json_id").
 */
public class TextFragment extends Fragment {
    /**
     * Items asked for per request; the scroll listener passes the same 24 as a literal.
     */
    private static final int PAGE_SIZE = 24;

    public Activity activity;
    public WeakReference<Activity> activityRef;
    public View rootView;
    public RecyclerView recyclerView;
    public View emptyView;
    public ProgressBar progressBar;
    /**
     * Holds JsonListObj themes plus a null loading placeholder; the adapter reads this list
     * directly, so each change here is followed by the matching notify call.
     */
    public final ArrayList items = new ArrayList();
    public ThemeAdapter adapter;
    /**
     * Set to the same instance as adapter in onViewCreated.
     */
    public ThemeAdapter themeAdapter;
    public JsonListObj selectedTheme;
    /** Where the catalogue was opened from, for the analytics events. */
    public String sourceScreen = "";
    public int catalogId;
    /**
     * Set while a request runs, so the scroll listener starts no second one.
     */
    public boolean loading;
    /**
     * Starts false, so scroll paging can only begin after a page reports a next page.
     */
    public boolean hasMore;
    /**
     * Becomes page + 1 after each page that returns results.
     */
    public int nextPage = 1;

    /** Applies the theme with the given id: it goes back to the screen that opened the catalogue. */
    public static void applyTheme(TextFragment fragment, Integer jsonId) {
        Activity host = fragment.getActivity();
        // A detached fragment or a missing id returns nothing and leaves the activity open.
        if (host == null || jsonId == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("json_id", jsonId.intValue());
        host.setResult(Activity.RESULT_OK, result);
        host.finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        activityRef = new WeakReference<>(activity);
        // Without arguments catalogId stays 0 and sourceScreen stays "".
        if (getArguments() != null) {
            catalogId = getArguments().getInt("catalog_id", 0);
            sourceScreen = getArguments().getString("source_screen", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        rootView = root;
        recyclerView = new RecyclerView(context);
        // Two columns; onCreateViewHolder makes each cell half the screen width to match.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        root.addView(recyclerView);
        TextView empty = new TextView(context);
        empty.setText("No text themes");
        // Hidden until a finished load leaves items empty.
        empty.setVisibility(View.GONE);
        emptyView = empty;
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Visible from the start; the first onPageLoaded hides it.
        progressBar = new ProgressBar(context);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ThemeAdapter(this);
        themeAdapter = adapter;
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                GridLayoutManager manager = (GridLayoutManager) rv.getLayoutManager();
                // Loads more only on downward scrolls with no request running and more pages left,
                // once the last visible position is within two of the end: with 24 items, position
                // 22 triggers.
                if (dy > 0 && manager != null && !loading && hasMore && manager.findLastVisibleItemPosition() >= items.size() - 2) {
                    loading = true;
                    // The placeholder row is added before the request and removed by onPageLoaded.
                    items.add(null);
                    adapter.notifyItemInserted(items.size() - 1);
                    rootView.post(new DispatchRunnable4(nextPage, 24, new ActivityHolder(TextFragment.this, 24)));
                }
            }
        });
        onLoadMore(1, Boolean.FALSE);
    }

    /** Requests a page of themes. */
    public void onLoadMore(int page, Boolean isLoadMore) {
        // Nothing is requested once the activity is gone or the fragment is detached.
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        loading = true;
        BackgroundRequest body = new BackgroundRequest();
        body.setCatalogId(catalogId);
        body.setPage(page);
        body.setItemCount(PAGE_SIZE);
        body.setIsCacheEnable(0);
        String json = GsonProvider.getGson().toJson(body, BackgroundRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        String token = AppSettings.getListInstance().getSessionToken();
        // The Authorization header is sent only when a non-empty session token exists.
        if (token != null && !token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }
        // The requested page travels with the callbacks, so nextPage comes from the page actually
        // asked for.
        final int requested = page;
        ApiRequest<TemplateResponse> request = new ApiRequest<>(ApiEndpoints.getJsonSampleDataUrl, json, TemplateResponse.class, headers,
                response -> onPageLoaded(requested, response), error -> onPageLoaded(requested, null));
        request.setShouldCache(false);
        // Uses the shared timeout, one retry and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1));
        BundleUtils.addToRequestQueue(activity, request);
    }

    private void onPageLoaded(int page, TemplateResponse response) {
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        loading = false;
        // Removes the placeholder; after removal items.size() equals its old index, e.g. 25
        // entries with null at 24 leave size 24 and notify position 24.
        if (!items.isEmpty() && items.get(items.size() - 1) == null) {
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // A failed request arrives with a null response, which stops further paging but keeps the
        // loaded items.
        if (response != null && response.getData() != null && response.getData().getResult() != null) {
            // With 24 themes loaded and 24 new ones, start is 24 and positions 24 to 47 are
            // announced.
            int start = items.size();
            items.addAll(response.getData().getResult());
            adapter.notifyItemRangeInserted(start, items.size() - start);
            // Only an explicit true keeps paging on; null counts as no next page.
            hasMore = Boolean.TRUE.equals(response.getData().getIsNextPage());
            nextPage = page + 1;
        } else {
            hasMore = false;
        }
        // The label shows only when no theme at all has been loaded.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The session token was renewed: the page that failed is asked again. */
    public void onSessionRefreshed(int page) {
        // A page above 1 is flagged as a load-more request.
        onLoadMore(page, page > 1);
    }

    /** The theme grid: sample pictures, and a loading row (null) while a page loads. */
    public static final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final TextFragment fragment;
        private final ImageLoader imageLoader;

        public ThemeAdapter(TextFragment fragment) {
            this.fragment = fragment;
            this.imageLoader = new ImageLoader(fragment.requireContext());
        }

        @Override
        public int getItemCount() {
            return fragment.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Square cells of half the screen width, matching the two grid columns.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 2;
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setPadding(6, 6, 6, 6);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final Object item = fragment.items.get(position);
            // The loading row clears any image and click listener left from a recycled holder.
            if (!(item instanceof JsonListObj)) {
                ((ImageView) holder.itemView).setImageDrawable(null);
                holder.itemView.setOnClickListener(null);
                return;
            }
            imageLoader.loadImage((ImageView) holder.itemView, ((JsonListObj) item).getSampleImg(), null);
            // The position and item captured at bind time are what the click hands to
            // CallbackRouter.
            holder.itemView.setOnClickListener(v -> new CallbackRouter(fragment, 0).onItemClick(position, item));
        }
    }
}
