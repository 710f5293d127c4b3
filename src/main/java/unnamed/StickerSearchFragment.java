/*
 * Drives a search screen for stickers, shapes, text art, backgrounds and patterns. It shows a
 * wrapping list of popular tags, runs a paged keyword search against the server and hands the
 * chosen image path back to the host activity as its result. The logoStickerType argument selects
 * the search hint, the sub-category ids sent with each request and what happens after a pick.
 * Popular tags and stickers follow the same path: a request method builds a JSON body and a
 * bearer-token ApiRequest for the shared Volley queue, and falls back to a guest login call when
 * no session token exists. The static onStickersLoaded and onPopularTagsLoaded hooks then stop the
 * spinners, drop the loading placeholder and choose between the list and the error view. Views are
 * bound in onCreateView, wired in onViewCreated and released in onDestroyView, while
 * releaseResources clears the activity and handler references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.rollerbannermaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.EditorActivity;
import com.ui.fragment.background.bkg_options.pattern_catalog.BackgroundPatternActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Listens to its own mic and clear buttons through View.OnClickListener, and receives the sticker
 * adapter's load-more calls through AdapterCallbacks (onLoadMore and onPopularTagLoadMore).
 */
public class StickerSearchFragment extends BaseFragment2 implements View.OnClickListener, AdapterCallbacks
{
    public static final int INITIAL_PAGE = 0;
    /**
     * Sub-category ids for sticker search requests, read from string resources in onCreate;
     * requestStickers picks one of the four by logoStickerType. They are separate from
     * subCategoryId, which is used for popular tags.
     */
    public String graphicsSubCatId = "", shapeSubCatId = "", textArtSubCatId = "", patternSubCatId = ""; // Sub Category Id
    /**
     * Stays -1 until onCreate reads "logo_sticker_type" from the arguments. The code branches on 2
     * shape, 3 text art, 4 background and 5 pattern, and any other value takes the graphics path.
     */
    public int logoStickerType = -1;
    /**
     * Target crop aspect ratio for backgrounds; finishWithSelection crops only when both values
     * are non-zero.
     */
    public float sampleWidth, sampleHeight;

    public RecyclerView stickerRecycler;

    public ScrollView defaultSearchScroll;
    public RelativeLayout emptyView, searchLayout;
    public LinearLayout micLayout;
    public ImageView clearButton, voiceButton;
    public RelativeLayout searchResultLayout;

    public RelativeLayout errorView;
    public RelativeLayout tagerrorView;

    public RecyclerView popularTagsRecycler;
    public SwipeRefreshLayout swipeTagRefresh;

    public ProgressBar errorProgressBar;
    public ProgressBar tagErrorProgressBar;

    public PopularTagAdapter tagAdapter;

    /**
     * Backing list for the popular tag adapter. It is final, so it is cleared and refilled in
     * place, never replaced.
     */
    public final ArrayList<PopularTagItem> popularTags = new ArrayList<>();
    public final ArrayList<PopularTagItem> tagBuffer = new ArrayList<>();
    /**
     * Cleared together with the other lists in onDestroyView.
     */
    public final ArrayList<Sticker2> stickerBuffer = new ArrayList<>();
    public ImageLoader imageLoader;

    public ReEditCardDao sessionManager;
    public AnalyticsManager analyticsTracker;
    public ImageView bottomTopButton, searchButton;
    public StickerAdapter stickerAdapter;
    public ListLoadingRunnable searchRunnable;
    /**
     * The sticker adapter is given this exact list object in onViewCreated, so changes here show
     * up in the grid only after the matching notify call on stickerAdapter.
     */
    public final ArrayList<Sticker2> stickers = new ArrayList<>();
    /**
     * Emptied at the start of every new search and on view destruction.
     */
    public final ArrayList<Sticker2> stickersBackup = new ArrayList<>();
    /** The same lists and adapter under the names ListLoadingRunnable uses. */
    public final ArrayList tags = popularTags;
    public final ArrayList categories = stickers;
    public StickerAdapter categoryAdapter;
    public Handler handler;
    public SwipeRefreshLayout swipeRefresh;
    public AutoCompleteTextView searchedTag;
    /**
     * searchActive starts false; loading has no initial value here, so it starts false by Java
     * default.
     */
    public boolean loading, searchActive = false;
    /**
     * onLoadMore requests further pages only while searchTag is non-empty. searchKeyword holds the
     * selected image path or URI that finishWithSelection and the crop result return.
     */
    public String searchTag = "", searchKeyword = "", categoryName = "";
    public Activity activity;
    /** The same activity, as the search box watcher reads it. */
    public Activity hostActivity;
    /**
     * Sub-category id for the popular tag request, parsed in onCreate from the matching string
     * resource for logoStickerType.
     */
    public int subCategoryId = 0;
    public Boolean cacheEnabled = Boolean.FALSE;

    public StickerSearchFragment()
    {
        new ArrayList<>();
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // Both aliases take the activity held by the base class, so any code reading either name
        // sees the same object until releaseResources sets both to null.
        activity = hostActivity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        analyticsTracker = AnalyticsManager.getInstance();
        // Helpers built here use the activity from onAttach, so they depend on attach having run
        // first, which the fragment lifecycle guarantees.
        sessionManager = new ReEditCardDao(activity);
        imageLoader = new ImageLoader(activity);
        // The search-result sub-category ids are resolved once per fragment instance, before the
        // arguments are read.
        graphicsSubCatId = getString(R.string.graphics_search_result_sub_cat_id);
        shapeSubCatId = getString(R.string.shape_search_result_sub_cat_id);
        textArtSubCatId = getString(R.string.text_art_search_result_sub_cat_id);
        patternSubCatId = getString(R.string.pattern_search_result_sub_cat_id);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            bundle.getInt("orientation");
            logoStickerType = bundle.getInt("logo_sticker_type");
            // Maps the sticker type to the tag sub-category id: 3 text art, 2 shape, 4 background,
            // 5 pattern, any other value graphics. Integer.parseInt throws if the resource string
            // is not a plain integer.
            subCategoryId = switch (logoStickerType)
            {
                case 3 ->
                        Integer.parseInt(getResources().getString(R.string.text_art_search_tag_sub_cat_id));
                case 2 ->
                        Integer.parseInt(getResources().getString(R.string.shape_search_tag_sub_cat_id));
                case 4 ->
                        Integer.parseInt(getResources().getString(R.string.background_search_tag_sub_cat_id));
                case 5 ->
                        Integer.parseInt(getResources().getString(R.string.pattern_search_tag_sub_cat_id));
                default ->
                        Integer.parseInt(getResources().getString(R.string.graphics_search_tag_sub_cat_id));
            };
            sampleWidth = bundle.getFloat("sample_width");
            sampleHeight = bundle.getFloat("sample_height");
        }
        // The handler and searchRunnable are created here and torn down together in
        // releaseResources, which removes the runnable's pending callbacks before dropping both.
        handler = new Handler();
        searchRunnable = new ListLoadingRunnable(StickerSearchFragment.this, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Only binds views; listeners, layout managers and adapters are attached in onViewCreated,
        // once the view exists.
        View v = inflater.inflate(R.layout.sticker_search_fragment, container, false);
        searchedTag = v.findViewById(R.id.searchedTag);
        micLayout = v.findViewById(R.id.lay_mice);
        voiceButton = v.findViewById(R.id.btn_voice);
        clearButton = v.findViewById(R.id.btn_clear);
        bottomTopButton = v.findViewById(R.id.btnBottomTop);
        defaultSearchScroll = v.findViewById(R.id.layDefaultSearch);
        searchResultLayout = v.findViewById(R.id.laySearchResult);
        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        // Both swipe layouts have gesture refresh turned off, so their spinners appear only when
        // the request methods call setRefreshing.
        if (swipeRefresh != null) swipeRefresh.setEnabled(false);
        swipeTagRefresh = v.findViewById(R.id.swipeTagRafresh);
        if (swipeTagRefresh != null) swipeTagRefresh.setEnabled(false);
        searchLayout = v.findViewById(R.id.laySearch);
        searchButton = v.findViewById(R.id.btnSearch);
        LinearLayout listPopularTagLayout = v.findViewById(R.id.listLinearLayout);
        popularTagsRecycler = v.findViewById(R.id.listPopularTags);
        errorView = v.findViewById(R.id.errorView);
        emptyView = v.findViewById(R.id.emptyView);
        errorProgressBar = v.findViewById(R.id.errorProgressBar);
        tagErrorProgressBar = v.findViewById(R.id.tagErrorProgressBar);
        tagerrorView = v.findViewById(R.id.tagerrorView);
        TextView labelError = v.findViewById(R.id.labelError);
        // Both error labels use the same format string, filled with the app name resource.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        TextView labelTagError = v.findViewById(R.id.labelTagError);
        labelTagError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        stickerRecycler = v.findViewById(R.id.listStickerResult);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        if (view != null && view.getViewTreeObserver() != null)
        {
            // A global layout listener on the root view, run on every layout pass of the view
            // tree.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewListener(view, 1));
        }
        // Sets the search box hint from the same type codes as onCreate; unknown types get the
        // graphics hint.
        switch (logoStickerType)
        {
            case 2 ->
            {
                if (searchedTag != null)
                {
                    searchedTag.setHint(getString(R.string.hint_shape_search));
                }
            }
            case 3 ->
            {
                if (searchedTag != null)
                {
                    searchedTag.setHint(getString(R.string.hint_text_art_search));
                }
            }
            case 4 ->
            {
                if (searchedTag != null)
                {
                    searchedTag.setHint(getString(R.string.hint_background_search));
                }
            }
            case 5 ->
            {
                if (searchedTag != null)
                {
                    searchedTag.setHint(getString(R.string.hint_pattern_search));
                }
            }
            default ->
            {
                if (searchedTag != null)
                {
                    searchedTag.setHint(getString(R.string.hint_graphics_search));
                }
            }
        }

        if (swipeRefresh != null)
        {
            swipeRefresh.setColorSchemeColors(ResourceHelper.getColor(activity, R.color.colorStart),
                    ResourceHelper.getColor(activity, R.color.colorAccent),
                    ResourceHelper.getColor(activity, R.color.colorEnd));
            // One SearchRefreshListener serves the sticker swipe layout, and another instance is
            // given to the tag adapter below.
            swipeRefresh.setOnRefreshListener(new SearchRefreshListener(this));
        }
        if (swipeTagRefresh != null)
        {
            swipeTagRefresh.setOnRefreshListener(new TagRefreshListener(this));
        }
        if (searchedTag != null)
        {
            // The search box has three hooks: clicks, text changes and keyboard editor actions,
            // each dispatched through a small listener class tagged with a number.
            searchedTag.setOnClickListener(new ClickListener2(this, 2));
            searchedTag.addTextChangedListener(new SearchTextWatcher(this, 6));
            searchedTag.setOnEditorActionListener(new EditorActionDispatcher(this, 7));
        }
        searchButton.setOnClickListener(new ClickListener2(this, 3));
        // Popular tags are laid out as chips: rows that wrap to the next line, with items centred
        // across each row.
        if (ActivityUtils.isContextAlive(activity) && popularTagsRecycler != null)
        {
            FlexboxLayoutManager layoutManager;
            layoutManager = new FlexboxLayoutManager(activity);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setAlignItems(AlignItems.CENTER);
            popularTagsRecycler.setLayoutManager(layoutManager);
            if (popularTags != null)
            {
                tagAdapter = new PopularTagAdapter(popularTags);
                tagAdapter.refreshListener = new SearchRefreshListener(this);
                popularTagsRecycler.setAdapter(tagAdapter);
                tagAdapter.tagRefreshListener = new TagRefreshListener(this);
            }
        }
        // The sticker grid uses 5 columns on tablets, 3 in phone portrait and 5 in phone
        // landscape. The manager is left unset when the fragment has lost its activity in between.
        if (ActivityUtils.isContextAlive(activity) && isAdded() && stickerRecycler != null)
        {
            RecyclerView.LayoutManager layoutManager;
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            if (isTablet)
            {
                if (ActivityUtils.isContextAlive(activity) && isAdded())
                {
                    layoutManager = new GridLayoutManager(activity, 5);
                } else
                {
                    layoutManager = null;
                }
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                if (ActivityUtils.isContextAlive(activity) && isAdded())
                {
                    layoutManager = new GridLayoutManager(activity, 3);
                } else
                {
                    layoutManager = null;
                }
            } else
            {
                if (ActivityUtils.isContextAlive(activity) && isAdded())
                {
                    layoutManager = new GridLayoutManager(activity, 5);
                } else
                {
                    layoutManager = null;
                }
            }
            if (layoutManager != null)
            {
                stickerRecycler.setLayoutManager(layoutManager);
            }
            Activity context = this.activity;
            RecyclerView recyclerView = stickerRecycler;
            ImageLoader adapterImageLoader = new ImageLoader(context);
            ArrayList<Sticker2> list = stickers;
            // The adapter starts with load-more on, no request in flight, page 1 and an empty
            // query. Its item size stays 0 until the screen metrics below are known.
            StickerAdapter adapterSticker = new StickerAdapter(1);
            adapterSticker.stickerList = new ArrayList<>();
            new ArrayList<>();
            adapterSticker.loadMoreEnabled = Boolean.TRUE;
            adapterSticker.requestInFlight = Boolean.FALSE;
            adapterSticker.currentPage = 1;
            adapterSticker.searchQuery = "";
            adapterSticker.itemHeight = 0.0F;
            adapterSticker.itemWidth = 0.0F;
            adapterSticker.imageLoader = adapterImageLoader;
            // The adapter's list becomes the fragment's own stickers list, replacing the
            // placeholder list assigned a few lines above.
            adapterSticker.stickerList = list;
            DisplayUtils.getScreenWidth(context);
            if (ActivityUtils.isContextAlive(context))
            {
                float screenWidth = DisplayUtils.getScreenWidth(context);
                float density = DisplayUtils.getDensity(context);
                // Item size follows the column count: 5 on tablets and in landscape, 3 in portrait
                if (isTablet)
                {
                    if (screenWidth > 0.0F)
                    {
                        // The first argument differs by layout: 48 with 5 columns and 32 with 3
                        // columns. The width is computed only when the screen width is positive,
                        // otherwise it stays 0.
                        adapterSticker.itemWidth = ResultHelper.solveLinearTerm(48.0F, density, screenWidth, 5.0F);
                    }
                } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                {
                    if (screenWidth > 0.0F)
                    {
                        adapterSticker.itemWidth = ResultHelper.solveLinearTerm(32.0F, density, screenWidth, 3.0F);
                    }
                } else if (screenWidth > 0.0F)
                {
                    adapterSticker.itemWidth = ResultHelper.solveLinearTerm(48.0F, density, screenWidth, 5.0F);
                }
                // Cells are square: height copies the computed width, or stays 0 when no width
                // could be computed.
                adapterSticker.itemHeight = adapterSticker.itemWidth;
            }
            if (recyclerView != null)
            {
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (manager != null)
                {
                    // The span lookup and the scroll-driven paging listener both need the adapter
                    // and the grid manager, so they are attached only when a GridLayoutManager is
                    // in place.
                    manager.setSpanSizeLookup(new GridSpanLookup(2, adapterSticker, manager));
                    recyclerView.addOnScrollListener(new ScrollListener(adapterSticker, manager, 13));
                }
            }
            stickerAdapter = adapterSticker;
            // Both names point to the same adapter, and onDestroyView clears both together.
            categoryAdapter = adapterSticker;
            adapterSticker.itemClickListener = new ActionRouter(this, 21);
            stickerRecycler.setAdapter(adapterSticker);
            StickerAdapter currentAdapter = stickerAdapter;
            currentAdapter.actionListener = new FileChooserRequest(StickerSearchFragment.this, 25);
            // Registers this fragment as the adapter's AdapterCallbacks, so paging reaches
            // onLoadMore.
            currentAdapter.loadMoreListener = this;
        }
        // Loads page 1 of the popular tags as soon as the view is ready, clearing any tags left
        // over first.
        reloadPopularTags();
        // errorView and tagerrorView are clickable, each with its own listener tag, while the mic
        // and clear buttons go through onClick.
        bottomTopButton.setOnClickListener(new ClickListener2(this, 4));
        errorView.setOnClickListener(new ClickListener2(this, 0));
        if (tagerrorView != null) tagerrorView.setOnClickListener(new ClickListener2(this, 1));
        if (micLayout != null) micLayout.setOnClickListener(this);
        if (clearButton != null) clearButton.setOnClickListener(this);
    }

    /**
     * Clears the tag list and starts again from page 1 with refresh on. The size is captured
     * before clear() because the removal notice needs the old count: for 25 tags, positions 0 to
     * 24 are reported removed.
     */
    public final void reloadPopularTags()
    {
        Integer firstPage = 1;
        if (popularTags != null & popularTags.size() > 0 & tagAdapter != null)
        {
            int size = popularTags.size();
            popularTags.clear();
            tagAdapter.currentPage = firstPage;
            tagAdapter.notifyItemRangeRemoved(0, size);
        }
        requestPopularTags(firstPage, Boolean.TRUE);
    }

    /**
     * Removes any loading placeholder before requesting. The spinner shows on an explicit refresh,
     * or for page 1 when no tags are loaded yet. Requests ask for 40 tags per page of the chosen
     * sub-category.
     */
    public final void requestPopularTags(Integer page, Boolean refresh)
    {
        removeTagLoadingItem();
        try
        {
            if (refresh || (page == 1 && popularTags.size() == 0))
            {
                if (swipeTagRefresh != null) swipeTagRefresh.setRefreshing(true);
            }
            String sessionToken = AppSettings.getListInstance().getSessionToken();
            // With no session token, the guest login request is sent instead, with image source 0
            // for tags and an empty tag; nothing is sent to the tag endpoint in that call.
            if (sessionToken == null || sessionToken.length() == 0)
            {
                requestPublicStickers(0, page, refresh, "");
                return;
            }
            SearchRequestBody searchRequestBody = new SearchRequestBody();
            searchRequestBody.setSubCategoryId(subCategoryId);
            searchRequestBody.setPage(page);
            searchRequestBody.setItemCount(40);
            searchRequestBody.setIsTemplate(0);
            if (AppSettings.getListInstance() != null)
            {
                searchRequestBody.setIsCacheEnable(AppSettings.getListInstance().isApiCachingEnabled()
                        ? 1 : 0);
            } else
            {
                searchRequestBody.setIsCacheEnable(1);
            }
            String body = GsonProvider.getGson().toJson(searchRequestBody, SearchRequestBody.class);
            String apiName = ApiConstants.getSearchTagBySubCategoryIdV2Url;
            HashMap<String, String> headers = new HashMap<>();
            // The session token goes into the Authorization header as a bearer token.
            headers.put("Authorization", "Bearer " + sessionToken);
            // The success and error listeners get the page number, and the error listener also
            // gets the refresh flag, so responses are handled in the context of the request that
            // produced them.
            ApiRequest apiRequest = new ApiRequest(apiName, body,
                    PopularTagResponse.class, headers,
                    new TagsSuccessListener(StickerSearchFragment.this, page),
                    new TagsErrorListener(StickerSearchFragment.this, page, refresh));
            Activity baseActivity = activity;
            if (ActivityUtils.isContextAlive(baseActivity) && isAdded())
            {
                // The endpoint name and JSON body are also added as request parameters.
                apiRequest.addParam("api_name", apiName);
                apiRequest.addParam("request_json", body);
                apiRequest.setShouldCache(true);
                // With API caching on, the request is cached; with it off, the existing cache
                // entry for this key is soft-expired through Volley's invalidate(key, false) so
                // the queue fetches fresh data.
                if (AppSettings.getListInstance().isApiCachingEnabled())
                {
                    apiRequest.enableCache();
                } else
                {
                    RequestQueueHolder.getInstance(baseActivity.getApplicationContext()).
                            getRequestQueue().getCache().invalidate(apiRequest.getCacheKey(), false);
                }
                // Volley retry policy: one retry, and a backoff multiplier of 1.0, so the timeout
                // does not grow between attempts.
                apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeoutMillis, 1, 1.0f));
                RequestQueueHolder.getInstance(baseActivity.getApplicationContext()).addRequest(apiRequest);
            }
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * @param page    Page
     * @param refresh refresh or not
     * @param keyword searched keyword
     */
    public final void requestStickers(Integer page, Boolean refresh, String searchTag)
    {
        try
        {
            // Clears the placeholder first so the next page is not appended after a stale loading
            // row.
            removeStickerLoadingItem();
            if (refresh || (page == 1 && stickers.size() == 0))
            {
                if (swipeRefresh != null) swipeRefresh.setRefreshing(true);
            }
            String sessionToken = AppSettings.getListInstance().getSessionToken();
            // Guest fallback for stickers uses image source 1 and passes the search tag through to
            // the guest login call.
            if (sessionToken == null || sessionToken.length() == 0)
            {
                requestPublicStickers(1, page, refresh, searchTag);
                return;
            }
            SearchRequestBody2 searchRequestBody2 = new SearchRequestBody2();
            // The sub-category is set only while the fragment is added. Type 4 has no case of its
            // own and uses the graphics id.
            if (isAdded())
            {
                switch (logoStickerType)
                {
                    case 3 ->
                            searchRequestBody2.setSubCategoryId(textArtSubCatId);
                    case 2 ->
                            searchRequestBody2.setSubCategoryId(shapeSubCatId);
                    case 5 ->
                            searchRequestBody2.setSubCategoryId(patternSubCatId);
                    default ->
                            searchRequestBody2.setSubCategoryId(graphicsSubCatId);
                }
            }

            // Each page request carries the search tag, the page number, 40 items per page and the
            // country code from settings.
            searchRequestBody2.setSearchCategory(searchTag);
            searchRequestBody2.setPage(page);
            searchRequestBody2.setItemCount(40);
            searchRequestBody2.setPlatform(ApiConstants.maxSelectionCount);
            searchRequestBody2.setCountryCode(AppSettings.getStringInstance().getCountryCode());
            if (AppSettings.getListInstance() != null)
            {
                searchRequestBody2.setIsCacheEnable(AppSettings.getListInstance().isApiCachingEnabled()
                        ? 1 : 0);
            } else
            {
                searchRequestBody2.setIsCacheEnable(1);
            }
            String body = GsonProvider.getGson().toJson(searchRequestBody2, SearchRequestBody2.class);
            if (stickerAdapter != null)
            {
                // The adapter's in-flight flag is reset before the new request is queued.
                stickerAdapter.requestInFlight = Boolean.FALSE;
            }
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + sessionToken);
            String apiName = ApiConstants.searchNormalImagesForFlyerUrl;
            // The error listener also receives the search tag, so it has the full query of a
            // failed request.
            ApiRequest apiRequest = new ApiRequest(apiName, body,
                    SearchResponse2.class, headers,
                    new StickersSuccessListener(StickerSearchFragment.this, page),
                    new StickersErrorListener(StickerSearchFragment.this, page, refresh, searchTag));
            Activity baseActivity = activity;
            if (ActivityUtils.isContextAlive(baseActivity) && isAdded())
            {
                apiRequest.addParam("api_name", apiName);
                apiRequest.addParam("request_json", body);
                apiRequest.setShouldCache(true);
                if (AppSettings.getListInstance().isApiCachingEnabled())
                {
                    apiRequest.enableCache();
                } else
                {
                    RequestQueueHolder.getInstance(baseActivity.getApplicationContext()).
                            getRequestQueue().getCache().invalidate(apiRequest.getCacheKey(), false);
                }
                apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeoutMillis, 1, 1.0f));
                // Unlike the tag request, this one gets the queue holder from the activity itself
                // rather than from its application context.
                RequestQueueHolder.getInstance(baseActivity).addRequest(apiRequest);
            }
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Removes the loading placeholder (id -11) from the end of the sticker list
     */
    public final void removeStickerLoadingItem()
    {
        try
        {
            final ArrayList<Sticker2> items = this.stickers;
            final StickerAdapter adapter = stickerAdapter;
            // A placeholder in either of the last two slots is removed. Example: with 10 items and
            // the placeholder at index 9, index 9 is removed and position 9 (the new size) is
            // notified. With the placeholder at index 8, it is removed and position 8 is notified.
            if (items.size() > 0 && items.get(items.size() - 1) != null && items.get(items.size() - 1).getImgId() != null && items.get(items.size() - 1).getImgId() == -11)
            {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } else if (items.size() > 1 && items.get(items.size() - 2) != null && items.get(items.size() - 2).getImgId() != null
                    && items.get(items.size() - 2).getImgId() == -11)
            {
                items.remove(items.size() - 2);
                adapter.notifyItemRemoved(items.size() - 1);
            }
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Removes the loading placeholder (id -11) from the end of the popular tag list
     */
    public final void removeTagLoadingItem()
    {
        try
        {
            final ArrayList<PopularTagItem> items = this.popularTags;
            final PopularTagAdapter adapter = this.tagAdapter;
            // Same two-slot check as the sticker version, matching getId() against -11 instead of
            // getImgId().
            if (items.size() > 0 && items.get(items.size() - 1) != null && items.get(items.size() - 1).getId() != null && items.get(items.size() - 1).getId() == -11)
            {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } else if (items.size() > 1 && items.get(items.size() - 2) != null && items.get(items.size() - 2).getId() != null
                    && items.get(items.size() - 2).getId() == -11)
            {
                items.remove(items.size() - 2);
                adapter.notifyItemRemoved(items.size() - 1);
            }
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Called with the page and refresh flag of a finished sticker request. It stops loading,
     * removes the placeholder, and for page 1 with an empty list lets updateStickerStatus choose
     * between the grid and the error view.
     */
    public static void onStickersLoaded(StickerSearchFragment fragment, int page, boolean refresh)
    {
        fragment.finishStickerLoading();
        fragment.removeStickerLoadingItem();
        if (page == 1)
        {
            ArrayList<Sticker2> items = fragment.stickers;
            if (items == null || items.size() == 0)
            {
                ArrayList<Sticker2> loaded = new ArrayList<>();
                if (loaded.size() > 0)
                {
                    items.addAll(loaded);
                    StickerAdapter adapter = fragment.stickerAdapter;
                    adapter.notifyItemInserted(adapter.stickerList.size());
                } else
                {
                    fragment.updateStickerStatus();
                }
            }
        }
        // After a refresh, load-more is turned off, and a ListLoadingRunnable is posted to the
        // recycler's queue so it runs on the UI thread after the current work.
        if (refresh && fragment.stickerRecycler != null && fragment.stickerAdapter != null)
        {
            fragment.stickerAdapter.loadMoreEnabled = Boolean.FALSE;
            fragment.stickerRecycler.post(new ListLoadingRunnable(fragment, 4));
        }
    }

    /**
     * Tag counterpart of onStickersLoaded: stops the tag spinner, removes the placeholder, and on
     * page 1 with no tags shows the tag error view through updateTagStatus.
     */
    public static void onPopularTagsLoaded(StickerSearchFragment fragment, int page, boolean refresh)
    {
        fragment.finishTagLoading();
        fragment.removeTagLoadingItem();
        if (page == 1)
        {
            ArrayList<PopularTagItem> items = fragment.popularTags;
            if (items == null || items.size() == 0)
            {
                ArrayList<PopularTagItem> loaded = new ArrayList<>();
                if (loaded.size() > 0)
                {
                    items.addAll(loaded);
                    PopularTagAdapter adapter = fragment.tagAdapter;
                    adapter.notifyItemInserted(adapter.items.size());
                    if (fragment.stickerRecycler != null)
                    {
                        // When tags are present, the sticker grid gets a bottom-up layout
                        // animation scheduled for its next layout.
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                                fragment.stickerRecycler.getContext(), R.anim.layout_animation_from_bottom);
                        fragment.stickerRecycler.setLayoutAnimation(controller);
                        fragment.stickerRecycler.scheduleLayoutAnimation();
                    }
                } else
                {
                    fragment.updateTagStatus();
                }
            }
        }
        if (refresh)
        {
            // After a refresh, a runnable is posted to the tag list, dereferencing
            // popularTagsRecycler with no null check.
            fragment.popularTagsRecycler.post(new ListLoadingRunnable(fragment, 1));
        }
    }

    /**
     * Switches from the default tag view to the results view, hides the keyboard, empties both
     * sticker lists and requests page 1 with refresh on. The size is read before clearing, since
     * afterwards it would be 0.
     */
    public final void startSearch(String query)
    {
        if (defaultSearchScroll != null && searchResultLayout != null)
        {
            defaultSearchScroll.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
        }
        hideKeyboard();
        if (this.stickers != null && this.stickersBackup != null && this.stickerAdapter != null)
        {
            int size = this.stickers.size();
            this.stickersBackup.clear();
            this.stickers.clear();
            if (stickerAdapter != null)
            {
                stickerAdapter.notifyDataSetChanged();
                // The page counter goes back to 1 so that the next load-more continues from this
                // new first page.
                stickerAdapter.currentPage = 1;
                stickerAdapter.notifyItemRangeRemoved(0, size);
            }
        }
        requestStickers(1, Boolean.TRUE, query);
    }


    /**
     * Sends an empty JSON object to the guest login endpoint with no headers and caching off. The
     * success listener gets the image source, page, refresh flag and tag; the error listener gets
     * the image source and page.
     */
    public final void requestPublicStickers(int imageSource, Integer page, Boolean refresh, String searchTag)
    {
        String config = ApiConstants.doLoginForGuestUrl;
        PublicStickersSuccessListener publicStickersSuccessListener = new PublicStickersSuccessListener(StickerSearchFragment.this, imageSource, page, refresh, searchTag);
        PublicStickersErrorListener publicStickersErrorListener = new PublicStickersErrorListener(StickerSearchFragment.this, imageSource, page);
        ApiRequest apiRequest = new ApiRequest(config, "{}",
                ConfigResponse.class, null,
                publicStickersSuccessListener, publicStickersErrorListener);
        // Nothing is queued when the activity is no longer alive, so the request is dropped
        // without any callback.
        if (ActivityUtils.isContextAlive(activity))
        {
            apiRequest.setShouldCache(false);
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeoutMillis, 1, 1.0f));
            RequestQueueHolder.getInstance(activity).addRequest(apiRequest);
        }
    }

    /**
     * Stops the sticker refresh indicator and drops a trailing empty sticker item
     */
    public final void finishStickerLoading()
    {
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
        hideProgressBar();
        // Removes the last element when the helper returns null for offset 1 from the end, then
        // notifies the position equal to the new size. Example: 12 items become 11 and position 11
        // is notified.
        if (stickers.size() > 0 && ResultHelper.getFromEndArrayList(1, stickers) == null)
        {
            try
            {
                stickers.remove(stickers.size() - 1);
                stickerAdapter.notifyItemRemoved(stickers.size());
            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the popular tag refresh indicator and drops a trailing empty tag item
     */
    public final void finishTagLoading()
    {
        // Stops only the tag spinner; unlike finishStickerLoading, it does not hide a progress
        // bar.
        if (swipeTagRefresh != null) swipeTagRefresh.setRefreshing(false);
        if (popularTags.size() > 0 && ResultHelper.getFromEndArrayList(1, popularTags) == null)
        {
            try
            {
                popularTags.remove(popularTags.size() - 1);
                tagAdapter.notifyItemRemoved(popularTags.size());
            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows snack bar with given text
     *
     * @param message SnackBar message
     */
    public final void showSnackBar2(String message)
    {
        try
        {
            Activity baseActivity = activity;
            // Shows a message only while the fragment is attached and marked visible to the user.
            // It is routed through whichever of the two parent fragment types hosts it; any other
            // parent gets no message.
            if (ActivityUtils.isContextAlive(baseActivity) && isAdded() && this.getUserVisibleHint())
            {
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof SnackBarHost)
                {
                    ((SnackBarHost) parentFragment).showSnackBar(message);
                } else if (parentFragment instanceof SearchParentFragment)
                {
                    ((SearchParentFragment) parentFragment).showSnackBar(message);
                }
            }
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The sticker grid is shown when the list has items. Otherwise the grid is hidden and the
     * error view shown, with its progress bar hidden in both cases.
     */
    public final void updateStickerStatus()
    {
        if (this.stickers != null && this.stickers.size() != 0)
        {
            showStickerList();
        } else
        {
            if (errorView != null && errorProgressBar != null && stickerRecycler != null)
            {
                stickerRecycler.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Releases or stops all resources acquired for this class's instance
     */
    public final void releaseResources()
    {
        // Called from both onDetach and onDestroy, so every step checks for null and a second call
        // does nothing harmful.
        if (activity != null)
        {
            activity = hostActivity = null;
        }
        if (analyticsTracker != null)
        {
            analyticsTracker = null;
        }
        if (sessionManager != null)
        {
            sessionManager = null;
        }
        // Pending searchRunnable posts are removed before the handler is dropped, so none can run
        // after release.
        if (handler != null & searchRunnable != null)
        {
            handler.removeCallbacks(searchRunnable);
            handler = null;
            searchRunnable = null;
        }
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
            // Starts free-form speech recognition with request code 3000, the same code
            // onActivityResult waits for. The catch covers a device with no recognizer and shows a
            // snack bar.
            case R.id.lay_mice ->
            {
                try
                {
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    startActivityForResult(intent, 3000);
                } catch (Throwable e)
                {
                    if (isAdded())
                    {
                        showSnackBar2(getString(R.string.speech_not_supported));
                    }
                    e.printStackTrace();
                }
            }
            // Clearing empties the search box and returns from the results view to the default tag
            // view, but keeps the loaded stickers.
            case R.id.btn_clear ->
            {
                if (searchedTag != null)
                {
                    searchedTag.setText("");
                }
                if (searchResultLayout != null && defaultSearchScroll != null)
                {
                    searchResultLayout.setVisibility(View.GONE);
                    defaultSearchScroll.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Applies crop options set
     */
    public final UCrop applyCropOptions(UCrop uCrop)
    {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ResourceHelper.getColor(activity, R.color.colorAccent));
        options.setActiveWidgetColor(ResourceHelper.getColor(activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ResourceHelper.getColor(activity, R.color.color_app_font_secondary));
        uCrop = uCrop.withOptions(options);
        return uCrop;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // Crops here come from finishWithSelection's background path. A successful crop's
            // output URI becomes searchKeyword and is returned as img_path with logo_sticker_type
            // 1 and is_galley_sticker_click true, and the host activity then finishes.
            case UCrop.REQUEST_CROP ->
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null)
                    {
                        try
                        {
                            if (!resultUri.toString().isEmpty() && resultUri.toString().length() > 0)
                            {
                                searchKeyword = resultUri.toString();
                                Activity baseActivity = activity;
                                if (ActivityUtils.isContextAlive(baseActivity) && isAdded())
                                {
                                    if (searchKeyword != null && !searchKeyword.trim().isEmpty())
                                    {
                                        Intent intent = new Intent();
                                        intent.putExtra("img_path", searchKeyword);
                                        intent.putExtra("logo_sticker_type", 1);
                                        intent.putExtra("is_galley_sticker_click", true);
                                        intent.putExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
                                        activity.setResult(Activity.RESULT_OK, intent);
                                        activity.finish();
                                    }
                                }
                            }
                        } catch (Throwable e)
                        {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR)
                {
                    try
                    {
                        Throwable cropError = UCrop.getError(data);
                        if (cropError != null && cropError.getMessage() != null)
                        {
                            showSnackBar2(getString(R.string.err_no_unable_to_connect));
                            cropError.getMessage();
                        }
                    } catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            // Both of these request codes return a single path extra under its own key to the host
            // activity, then finish it.
            case 1712 ->
            {
                if (resultCode == Activity.RESULT_OK && data != null)
                {
                    Intent intent = new Intent(baseActivity, EditorActivity.class);
                    intent.putExtra("img_path", data.getStringExtra("img_path"));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
            case 2712 ->
            {
                if (resultCode == Activity.RESULT_OK && data != null)
                {
                    Intent intent = new Intent(baseActivity, EditorActivity.class);
                    intent.putExtra("pattern_img_path", data.getStringExtra("pattern_img_path"));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
            // Takes the first recognised phrase, puts it in the search box with the cursor at its
            // end, and searches for it. An empty phrase or a missing search box starts no search.
            case 3000 ->
            {
                if (resultCode == Activity.RESULT_OK && data != null)
                {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (result != null && result.size() > 0)
                    {
                        String searchTag = result.get(0);
                        if (!searchTag.isEmpty())
                        {
                            if (searchedTag != null)
                            {
                                searchedTag.setText(searchTag);
                                searchedTag.setSelection(searchTag.length());
                                startSearch(searchTag);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void showStickerList()
    {
        if (errorView != null && errorProgressBar != null && stickerRecycler != null)
        {
            stickerRecycler.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Despite the name, this shows the tag list and hides the tag error view and its progress bar.
     */
    public final void showTagError()
    {
        if (tagerrorView != null && tagErrorProgressBar != null && swipeTagRefresh != null)
        {
            tagerrorView.setVisibility(View.GONE);
            tagErrorProgressBar.setVisibility(View.GONE);
            swipeTagRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the tag list when tags exist, otherwise swaps the swipe layout for the tag error view.
     */
    public final void updateTagStatus()
    {
        if (this.popularTags != null && this.popularTags.size() != 0)
        {
            showTagError();
        } else
        {
            if (tagerrorView != null && tagErrorProgressBar != null && swipeTagRefresh != null)
            {
                tagerrorView.setVisibility(View.VISIBLE);
                tagErrorProgressBar.setVisibility(View.GONE);
                swipeTagRefresh.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Analytics logging for search screen
     *
     * @param logoSticker Logo or Sticker type
     */
    public final void logSearchScreen(int logoSticker)
    {
        // Builds a Bundle for the given type: 1 graphics, 2 shapes, 3 text art, 4 backgrounds, 5
        // patterns. Any other value sets an empty come_from and no screen_name. The bundle is
        // handed to PurchaseUtility.openPurchaseScreen.
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isActivityAlive(activity) && isAdded())
        {
            final Bundle params = new Bundle();
            String comeFrom = "";
            switch (logoSticker)
            {
                case 1 ->
                {
                    comeFrom = "graphics";
                    params.putString("screen_name", "graphics_search_screen");
                }
                case 2 ->
                {
                    comeFrom = "shapes";
                    params.putString("screen_name", "shapes_search_screen");
                }
                case 3 ->
                {
                    comeFrom = "text_art";
                    params.putString("screen_name", "text_arts_search_screen");
                }
                case 4 ->
                {
                    comeFrom = "background";
                    params.putString("screen_name", "backgrounds_search_screen");
                }
                case 5 ->
                {
                    comeFrom = "pattern";
                    params.putString("screen_name", "patterns_search_screen");
                }
                default ->
                {
                    comeFrom = "";
                }
            }
            params.putString("come_from", comeFrom);
            // The category name is always added, as "null" text if it is null. The search tag is
            // added only when it is non-empty.
            params.putString("extra_parameter_1", "" + categoryName);
            if (searchTag != null && !searchTag.isEmpty())
            {
                params.putString("extra_parameter_2", searchTag);
            }
            PurchaseUtility.getInstance().openPurchaseScreen(activity, params, new DialogAction(16));
        }
    }

    /**
     * True only when the settings list returned by getStickerFreeIds contains searchTag as an
     * exact string. A null or empty list gives false.
     */
    public static boolean containsPopularTag(String searchTag)
    {
        String[] popularTags = AppSettings.getListInstance().getStickerFreeIds();
        if (popularTags != null && popularTags.length > 0)
        {
            ArrayList<String> splitPopularTags = new ArrayList<>();
            Collections.addAll(splitPopularTags, popularTags);
            if (splitPopularTags.size() > 0)
            {
                return splitPopularTags.contains(searchTag);
            }
        }
        return false;
    }

    /**
     * Ends the screen with the chosen path in searchKeyword. Type 4 goes through cropping when
     * sample dimensions are set. Type 5 returns pattern_img_path when a SearchParentFragment is
     * found by its class-name tag. Other types return img_path in portrait orientation.
     */
    public final void finishWithSelection(int logoStickerType)
    {
        if (logoStickerType != 4)
        {
            if (logoStickerType == 5)
            {
                if (ActivityUtils.isContextAlive(getActivity()) && isAdded())
                {
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(SearchParentFragment.class.getName());
                    if (fragment != null && fragment instanceof SearchParentFragment)
                    {
                        if (searchKeyword != null && !searchKeyword.trim().isEmpty())
                        {
                            Intent intent = new Intent(activity, BackgroundPatternActivityPortrait.class);
                            intent.putExtra("pattern_img_path", searchKeyword);
                            intent.putExtra("logo_sticker_type", logoStickerType);
                            intent.putExtra("is_galley_sticker_click", false);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    } else if (ActivityUtils.isContextAlive(activity))
                    {
                        if (searchKeyword != null && !searchKeyword.trim().isEmpty())
                        {
                            Intent intent = new Intent();
                            intent.putExtra("img_path", searchKeyword);
                            intent.putExtra("logo_sticker_type", this.logoStickerType);
                            intent.putExtra("is_galley_sticker_click", false);
                            intent.putExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }
                }
            } else
            {
                if (ActivityUtils.isContextAlive(activity))
                {
                    if (searchKeyword != null && !searchKeyword.trim().isEmpty())
                    {
                        Intent intent = new Intent();
                        intent.putExtra("img_path", searchKeyword);
                        intent.putExtra("logo_sticker_type", logoStickerType);
                        intent.putExtra("is_galley_sticker_click", false);
                        intent.putExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        } else
        {
            // Example: sampleWidth 3 and sampleHeight 2 start a crop locked to 3:2 with output
            // capped at 1024 by 1024. If either value is 0, the path is returned uncropped in the
            // else branch.
            if (sampleWidth != 0 && sampleHeight != 0)
            {
                try
                {
                    Uri photoUri;
                    // Web addresses go through ActivityUtils.ensureHttpPrefix; any other value
                    // goes through FileUtils.getFileUriString before parsing.
                    if (searchKeyword.startsWith("https://") || searchKeyword.startsWith("http://"))
                    {
                        photoUri = Uri.parse(ActivityUtils.ensureHttpPrefix(searchKeyword));
                    } else
                    {
                        photoUri = Uri.parse(FileUtils.getFileUriString(searchKeyword));
                    }
                    if (ActivityUtils.isContextAlive(activity))
                    {
                        String path = FileUtils.getFolderPath(activity, BusinessCardApplication.UCROP_FOLDER);
                        // Each crop writes a new PNG named with the current millisecond time into
                        // the crop folder, so separate crops do not overwrite each other.
                        final Uri destination = Uri.fromFile(new File(path, "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                        if (photoUri != null && destination != null)
                        {
                            UCrop uCrop = UCrop.of(photoUri, destination);
                            uCrop = uCrop.withMaxResultSize(1024, 1024);
                            uCrop = applyCropOptions(uCrop);
                            uCrop = uCrop.withAspectRatio(sampleWidth, sampleHeight);
                            // The crop is started from the activity, so its result goes to the
                            // activity's onActivityResult, not directly to this fragment.
                            uCrop.start(activity);
                        }
                    }
                } catch (Throwable e)
                {
                    e.printStackTrace();
                }
            } else
            {
                if (ActivityUtils.isActivityAlive(activity) && isAdded())
                {
                    Intent intent = new Intent();
                    intent.putExtra("img_path", searchKeyword);
                    intent.putExtra("logo_sticker_type", this.logoStickerType);
                    intent.putExtra("is_galley_sticker_click", false);
                    intent.putExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
    }

    public final void hideStatusViews()
    {
        if (emptyView != null && errorView != null && errorProgressBar != null)
        {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Static helper that makes the search box focusable in touch mode and requests focus.
     * Exceptions are caught and ignored.
     */
    public static void focusSearchField(StickerSearchFragment fragment)
    {
        try
        {
            if (fragment.searchedTag != null)
            {
                fragment.searchedTag.setFocusableInTouchMode(true);
                fragment.searchedTag.setFocusable(true);
                fragment.searchedTag.requestFocus();
            }
        } catch (Exception e)
        {
            e.toString();
        }
    }

    public final void hideKeyboard()
    {
        Activity baseActivity = activity;
        if (ActivityUtils.isContextAlive(baseActivity) && searchedTag != null)
        {
            // Hides the soft keyboard using the search box's window token, and only while the
            // activity is alive and the box is bound.
            InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchedTag.getWindowToken(), 0);
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Rebinds every visible sticker cell on resume, so item state that changed while the
        // fragment was paused is redrawn.
        if (stickerAdapter != null) stickerAdapter.notifyDataSetChanged();
    }

    /**
     * Intentionally empty: tag paging needs nothing here.
     */
    @Override
    public final void onPopularTagLoadMore(int page, Boolean isLoading)
    {

    }

    @Override
    public final void onDetach()
    {
        super.onDetach();
        // Activity and handler references are released on detach, and again in onDestroy for the
        // same reason.
        releaseResources();
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        if (searchedTag != null) searchedTag = null;
        if (searchLayout != null) searchLayout = null;
        if (bottomTopButton != null) bottomTopButton = null;
        if (searchResultLayout != null) searchResultLayout = null;
        if (errorProgressBar != null) errorProgressBar = null;
        // Adapters are detached from their RecyclerViews before the references are dropped, so the
        // old views no longer point at an adapter.
        if (popularTagsRecycler != null)
        {
            popularTagsRecycler.setAdapter(null);
            popularTagsRecycler = null;
        }
        if (stickerRecycler != null)
        {
            stickerRecycler.setAdapter(null);
            stickerRecycler = null;
        }
        if (emptyView != null) emptyView = null;
        if (errorView != null) errorView = null;
        if (defaultSearchScroll != null) defaultSearchScroll = null;
        if (tagAdapter != null)
        {
            tagAdapter.refreshListener = null;
            tagAdapter = null;
        }
        if (stickerAdapter != null)
        {
            // The adapter's click listener is cleared before both names for the adapter are
            // nulled.
            stickerAdapter.itemClickListener = null;
            stickerAdapter = categoryAdapter = null;
        }
        // The final lists are emptied, not replaced, so a recreated view in onViewCreated starts
        // from empty lists that are the same objects.
        if (stickersBackup != null) stickersBackup.clear();
        if (stickers != null) stickers.clear();
        if (popularTags != null) popularTags.clear();
        if (tagBuffer != null) tagBuffer.clear();
        if (stickerBuffer != null) stickerBuffer.clear();
        if (swipeRefresh != null) swipeRefresh = null;
        AnalyticsBundleFactory.clear();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Paging callback from the sticker adapter. It always posts one runnable, then either requests
     * the next page without refresh when loading is true and searchTag is non-empty, or posts a
     * second runnable when loading is false.
     */
    @Override
    public final void onLoadMore(int page, Boolean loading)
    {
        if (stickerRecycler != null)
        {
            stickerRecycler.post(new ListLoadingRunnable(this, 2));
            if (loading)
            {
                if (!searchTag.isEmpty())
                {
                    requestStickers(page, Boolean.FALSE, searchTag);
                }
            } else
            {
                stickerRecycler.post(new ListLoadingRunnable(this, 3));
            }
        }
    }
}
