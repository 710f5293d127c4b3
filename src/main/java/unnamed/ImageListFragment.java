/*
 * Searches the content server's background catalogue by typed words and pages the results into a
 * three-column grid. A search action or applyQuery clears the lists and calls requestPage for page
 * 1. PageLoadListener receives each page, and handlePageState records whether another page exists
 * and its number. Scrolling near the end appends a null loading row and passes the next page on.
 * The next request, or its failure, removes that row through resetLoadingState. items is shared by
 * reference with the adapter, so every change must be followed by an adapter notify call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.rollerbannermaker.R;
import com.ui.BusinessCardApplication;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The background catalogue's search page: a person types words (or speaks them) and the matching
 * background pictures of the content server are listed in a grid, a page at a time as the list
 * scrolls (PageLoadListener fills the lists). Tapping a picture goes through ActivityHolder kind
 * 18: free pictures (or any for Pro users) are cropped to the canvas ratio or returned to the
 * caller; locked ones open the paywall.
 */
public class ImageListFragment extends Fragment {
    public static final String Any = "ImageListFragment";
    /**
     * Each request asks for 30 results per page.
     */
    private static final int PAGE_SIZE = 30;
    /** Ids of Pro pictures this person may use (unlocked by a reward or a purchase). */
    private static final HashSet<String> unlockedIds = new HashSet<>();

    public Activity activity;
    public Activity baseActivity;
    public EditText searchInput;
    public View searchContainer;
    public View clearButton;
    public View voiceButton;
    public View micLayout;
    public View resultsView;
    public RecyclerView gridView;
    public RecyclerView recyclerView;
    /** The scroll-to-top button, shown by the list's scrolling. */
    public View frameLayout;
    public View cardView;
    public View emptyView;
    public View errorView;
    public ProgressBar progressBar;
    /**
     * Holds ImageItem objects plus at most one trailing null that stands for the loading row.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Same list object as items, not a copy.
     */
    public final ArrayList images = items;
    public final ArrayList featuredItems = new ArrayList();
    public ImageListAdapter imageAdapter;
    public ImageListAdapter adapter;
    /**
     * TRUE while a request is outstanding; it stops the scroll listener from starting a second
     * page request.
     */
    public Boolean loadingFlag = Boolean.FALSE;
    public String searchQuery = "";
    public String searchText = "";
    public boolean isFromHome;
    public int orientation = 1;
    public float aspectX;
    public float aspectY;
    public Handler handler;
    public Runnable unlockRunnable;
    public boolean isClickLocked;
    public ImageItem selectedItem;
    public String imageUrl;
    public String imageId;
    public boolean canUse;

    /** True when the picture with this id is free to use. */
    public static boolean isFreeImage(String imageId) {
        // Returns true only for a non-null id present in unlockedIds.
        return isUnlocked(imageId);
    }

    public static boolean isUnlocked(String imageId) {
        return imageId != null && unlockedIds.contains(imageId);
    }

    /** Remembers whether a further page exists after the given page. */
    public static void handlePageState(ImageListFragment fragment, Integer page, Boolean hasNextPage) {
        if (fragment.imageAdapter != null) {
            // Only an explicit TRUE keeps paging on; null or FALSE stops it.
            fragment.imageAdapter.hasMore = Boolean.TRUE.equals(hasNextPage);
            // The next page is the given one plus one, and a null page counts as 1: page 3 gives
            // 4, null gives 2.
            fragment.imageAdapter.nextPage = (page == null ? 1 : page) + 1;
        }
        fragment.loadingFlag = Boolean.FALSE;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        baseActivity = activity;
        handler = new Handler(Looper.getMainLooper());
        unlockRunnable = () -> isClickLocked = false;
        if (getArguments() != null) {
            // Missing arguments leave orientation 1, both aspect values 0 and isFromHome false.
            orientation = getArguments().getInt("orientation", 1);
            aspectX = getArguments().getFloat("aspect_x", 0f);
            aspectY = getArguments().getFloat("aspect_y", 0f);
            isFromHome = getArguments().getBoolean("is_from_home", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundResource(R.drawable.search_square_border);
        searchContainer = bar;
        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Weight 1 with width 0 lets the input take all bar width the clear and mic buttons leave.
        bar.addView(searchInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView clear = new ImageView(context);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clear.setVisibility(View.GONE);
        clearButton = clear;
        bar.addView(clear);
        FrameLayout mic = new FrameLayout(context);
        ImageView voice = new ImageView(context);
        voice.setImageResource(android.R.drawable.ic_btn_speak_now);
        voiceButton = voice;
        mic.addView(voice);
        micLayout = mic;
        bar.addView(mic);
        root.addView(bar);

        FrameLayout results = new FrameLayout(context);
        resultsView = results;
        gridView = new RecyclerView(context);
        recyclerView = gridView;
        gridView.setLayoutManager(new GridLayoutManager(context, 3));
        results.addView(gridView);
        TextView empty = new TextView(context);
        empty.setText("No backgrounds found");
        empty.setVisibility(View.GONE);
        emptyView = empty;
        results.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView error = new TextView(context);
        error.setText("Could not load. Tap to try again.");
        error.setVisibility(View.GONE);
        // Tapping the error text runs the same search again from the first page.
        error.setOnClickListener(v -> applyQuery(searchQuery));
        errorView = error;
        results.addView(error, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        results.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView top = new ImageView(context);
        top.setImageResource(android.R.drawable.arrow_up_float);
        top.setVisibility(View.GONE);
        top.setOnClickListener(v -> gridView.smoothScrollToPosition(0));
        frameLayout = top;
        // frameLayout and cardView both point to this scroll-to-top button.
        cardView = top;
        results.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        // Height 0 with weight 1 lets the results area fill the space below the search bar.
        root.addView(results, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageAdapter = new ImageListAdapter(this);
        adapter = imageAdapter;
        gridView.setAdapter(imageAdapter);
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 5));
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchQuery = v.getText().toString();
                // resetState is needed as well as applyQuery's clearing, because only resetState
                // sets hasMore to FALSE and nextPage to 1, so the scroll listener cannot page on
                // from the previous search.
                resetState();
                applyQuery(searchQuery);
                return true;
            }
            return false;
        });
        clearButton.setOnClickListener(v -> {
            searchInput.setText("");
            clearSearchState();
        });
        // The scroll listener reports to this handler twice: whether the first visible position is
        // past 6, and the page number to load next.
        final CallbackHandler scrollToggle = new CallbackHandler(this, 1);
        gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                GridLayoutManager manager = (GridLayoutManager) rv.getLayoutManager();
                scrollToggle.onToggled(manager != null && manager.findFirstVisibleItemPosition() > 6);
                // Paging starts only when scrolling down, no request is running, the last page
                // said more exist, and the last visible position is within 3 of the end. With 30
                // items, position 27 qualifies and 26 does not.
                if (dy > 0 && manager != null && !Boolean.TRUE.equals(loadingFlag) && Boolean.TRUE.equals(imageAdapter.hasMore)
                        && manager.findLastVisibleItemPosition() >= items.size() - 3) {
                    // The flag is set before the row is added, so further scroll events in this
                    // gesture do not add a second loading row.
                    loadingFlag = Boolean.TRUE;
                    items.add(null);
                    imageAdapter.notifyItemInserted(items.size() - 1);
                    scrollToggle.onSelected(imageAdapter.nextPage);
                }
            }
        });
        updateSearchButtons();
        updateEmptyState();
    }

    /** Searches the words from the first page. */
    public void applyQuery(String query) {
        // Input is trimmed, so "  sea " searches "sea", and blank input returns the page to its
        // empty state without a request.
        searchQuery = query == null ? "" : query.trim();
        searchText = searchQuery;
        if (searchQuery.isEmpty()) {
            clearSearchState();
            return;
        }
        items.clear();
        featuredItems.clear();
        imageAdapter.notifyDataSetChanged();
        // Page 1 with TRUE is the only case that shows the centred progress bar.
        requestPage(1, Boolean.TRUE);
    }

    /** Requests a page of results (a further page when the list already shows some). */
    public void requestPage(int page, Boolean showProgress) {
        // Returns without a request if the activity is gone, the fragment is detached or the query
        // is empty; loadingFlag is then left as it was.
        if (!AppUtils.isContextAlive(activity) || !isAdded() || searchQuery == null || searchQuery.isEmpty()) {
            return;
        }
        loadingFlag = Boolean.TRUE;
        clearErrorState();
        // Later pages show no centred spinner because the loading row in the grid marks them
        // instead.
        if (Boolean.TRUE.equals(showProgress) && page == 1 && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        BackgroundRequest body = new BackgroundRequest();
        body.setSubCategoryId(BusinessCardApplication.BACKGROUND_SUB_CATEGORY_ID);
        body.setSearchCategory(searchQuery);
        body.setPage(page);
        body.setItemCount(PAGE_SIZE);
        body.setIsCacheEnable(0);
        // The body is serialized with the shared Gson instance against the BackgroundRequest type.
        String json = GsonProvider.getGson().toJson(body, BackgroundRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        String token = AppSettings.getListInstance().getSessionToken();
        // The Authorization header is added only when a non-empty session token exists.
        if (token != null && !token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }
        ApiRequest<PageResponse> request = new ApiRequest<>(ApiEndpoints.searchCatalogBySubCategoryIdUrl, json, PageResponse.class, headers,
                new PageLoadListener(this, page), error -> {
                    // A failure after the screen closed is ignored, so no views of a dead activity
                    // are touched.
                    if (!AppUtils.isContextAlive(activity)) {
                        return;
                    }
                    resetLoadingState();
                    hideProgress();
                    // The error text appears only when nothing is listed; a failed later page just
                    // removes the loading row and keeps the results.
                    if (items.isEmpty() && errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                });
        // Volley's response cache is off for this request, and the retry policy allows one retry
        // with a backoff multiplier of 1 after the configured timeout.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1));
        BundleUtils.addToRequestQueue(activity, request);
    }

    /** The list's "load more": the next page after the trailing loading row was dropped. */
    public void onLoadMore(int page, Boolean isLoadMore) {
        // isLoadMore is not used; later pages never show the centred spinner.
        requestPage(page, Boolean.FALSE);
    }

    /** Drops the trailing loading row, if any. */
    public void resetLoadingState() {
        loadingFlag = Boolean.FALSE;
        // Only a null at the end counts as the loading row, so a list of results alone is left as
        // it is.
        if (!items.isEmpty() && items.get(items.size() - 1) == null) {
            items.remove(items.size() - 1);
            if (imageAdapter != null) {
                // After removing, items.size() equals the old last index: 31 entries with the null
                // at 30 become 30, and position 30 is reported removed.
                imageAdapter.notifyItemRemoved(items.size());
            }
        }
    }

    /** Forgets the results shown, before a new search. */
    public void resetState() {
        items.clear();
        featuredItems.clear();
        if (imageAdapter != null) {
            imageAdapter.hasMore = Boolean.FALSE;
            imageAdapter.nextPage = 1;
            imageAdapter.notifyDataSetChanged();
        }
    }

    /** Back to the empty search: no results, the hint shown. */
    public void clearSearchState() {
        searchQuery = "";
        searchText = "";
        resetState();
        hideProgress();
        updateEmptyState();
        updateSearchButtons();
    }

    public void clearErrorState() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void updateEmptyState() {
        if (emptyView != null) {
            // The "No backgrounds found" text appears only when there are no results, a query
            // exists and no request is in flight, so it stays hidden before the first search and
            // during loading.
            emptyView.setVisibility(items.isEmpty() && !TextUtils.isEmpty(searchQuery) && !Boolean.TRUE.equals(loadingFlag) ? View.VISIBLE : View.GONE);
        }
    }

    /** The clear button shows while there is text, the voice button otherwise. */
    public void updateSearchButtons() {
        boolean hasText = searchInput != null && searchInput.getText().length() > 0;
        if (clearButton != null) {
            clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
        if (micLayout != null) {
            micLayout.setVisibility(hasText ? View.GONE : View.VISIBLE);
        }
        if (voiceButton != null) {
            voiceButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
        }
    }

    /** PNG crops at full quality, free-style, in the app's colours. */
    public UCrop applyCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        // PNG at quality 100; the quality value matters only for lossy formats.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(true);
        // The toolbar and the active widgets both take the colorAccent resource.
        options.setToolbarColor(ResourceUtils.getColor(activity, R.color.colorAccent));
        options.setActiveWidgetColor(ResourceUtils.getColor(activity, R.color.colorAccent));
        return uCrop.withOptions(options);
    }

    /** The result grid: pictures, and a loading row (null) while a page loads. */
    public static final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ImageListFragment fragment;
        public final ArrayList items;
        public Boolean loading = Boolean.FALSE;
        public Boolean hasMore = Boolean.FALSE;
        public int nextPage = 1;
        private final ImageLoader imageLoader;

        public ImageListAdapter(ImageListFragment fragment) {
            this.fragment = fragment;
            // The adapter keeps the fragment's own list, so counts and positions always match what
            // the fragment changed.
            this.items = fragment.items;
            this.imageLoader = new ImageLoader(fragment.requireContext());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // View type 1 is the loading row (a null entry); 0 is a picture.
            return items.get(position) == null ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                ProgressBar bar = new ProgressBar(parent.getContext());
                bar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ImageHolder(bar, fragment);
            }
            ImageView image = new ImageView(parent.getContext());
            // Picture cells are square and one third of the screen width, like the three grid
            // columns.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(4, 4, 4, 4);
            return new ImageHolder(image, fragment);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final Object item = items.get(position);
            // The loading row is not an ImageItem and gets nothing bound.
            if (!(item instanceof ImageItem)) {
                return;
            }
            ImageItem image = (ImageItem) item;
            // The compressed image is preferred; the sample image is used only when the compressed
            // URL is null.
            String url = image.getCompressedImg() != null ? image.getCompressedImg() : image.getSampleImage();
            imageLoader.loadImage((ImageView) holder.itemView, url, null);
            // The position and item seen at bind time are handed to ActivityHolder kind 18, which
            // handles the tap.
            holder.itemView.setOnClickListener(v -> new ActivityHolder(fragment, 18).onItemClick(position, item));
        }
    }
}
