/*
 * Shows a home screen with a banner pager, a horizontal category strip and a two-column template
 * grid, and opens a chosen category or template in another activity. onViewCreated builds the
 * pager, both adapters and the click handlers, posts one delayed task, then calls
 * refreshTemplates, which clears the grid and asks for page 1 through loadTemplatePage. Each page
 * request carries a JSON body and a bearer token; with no token, fetchCategories runs instead.
 * Responses go to listener objects built with this fragment and the page number, and
 * handlePageResult removes footer placeholders and shows the error view when nothing was loaded.
 * onDestroyView, onDetach and onDestroy drop views, adapters, handlers and the activity in turn.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.EditActivity;
import com.ui.view.HomeViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class HomeTemplatesFragment extends BaseFragment2 implements View.OnClickListener, AdapterCallbacks, ItemClickListener {
    /**
     * Set in onAttach from the base class and cleared in releaseResources; most methods check it
     * with AppUtils.isContextAlive before starting activities or queueing requests.
     */
    public Activity activity;
    public Gson gson;
    public ImageLoader localStore;
    public RecyclerView categoryList;
    /**
     * Same list instance as categoryAdapter.items, so changes made here are what the strip shows
     * once the adapter is notified; null outside the onViewCreated to onDestroyView window.
     */
    public ArrayList categoryItems;
    public CategoryAdapter categoryAdapter;
    public RecyclerView templateList;
    /**
     * Backs the template grid through templateAdapter and may hold null entries and entries whose
     * json id is -11, which the footer methods remove; loadTemplatePage and refreshTemplates read
     * it without a null check, so they must run while the view exists.
     */
    public ArrayList templateItems;
    public CategoryImageAdapter templateAdapter;
    /**
     * Template that openSelectedTemplate sends to the edit screen; cleared in onDestroyView.
     */
    public JsonListObj selectedTemplate;
    public RelativeLayout emptyView;
    public TextView progressIndicatorText;
    public boolean isRefreshing;
    public HomeViewPager bannerPager;
    public BannerPagerAdapter bannerAdapter;
    public SpringDotsIndicator bannerIndicator;
    public RelativeLayout errorView;
    public ProgressBar loadingProgress;
    public LinearLayout seeAllCategoriesLayout, seeAllTemplatesLayout;
    public ImageView bottomTopButton;
    public AppBarLayout appBarLayout;
    /**
     * Holds the ad-free purchase flag as last seen, taken in onCreate; onResume compares the
     * current flag with it to decide whether the grid must be redrawn.
     */
    public boolean cacheEnabled = false;
    /**
     * Created in onCreate together with pendingTask; releaseResources removes pendingTask from it
     * before dropping both.
     */
    public Handler handler;
    public UpdateTask pendingTask;
    public UpdateTask retryTask;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; it runs
     * retryTask, which onDestroy removes.
     */
    public final Handler retryHandler = new Handler();
    public int pageIndex = 0;
    /**
     * Set to 1 once retryTask has been posted and never reset, so each fragment instance posts it
     * at most once.
     */
    public int retryScheduled = 0;
    /**
     * Parsed from a string resource in onAttach and sent as the sub category id of every template
     * page request.
     */
    public int requestCounter = 0;

    /**
     * Sent to the edit screen as extra_parameter_2 by gotoEditScreen.
     */
    public final String featuredLabel = "Featured";

    public HomeTemplatesFragment() {
        String allLabel = Constant.ALL;
    }

    /**
     * Called from both onDetach and onDestroy, so the second call usually finds the fields already
     * null; the handler and pendingTask are removed and nulled together, and only when pendingTask
     * is non-null.
     */
    public final void releaseResources() {
        if (activity != null) activity = null;
        if (localStore != null) localStore = null;
        if (gson != null) gson = null;
        if (handler != null) {
            if (pendingTask != null) {
                handler.removeCallbacks(pendingTask);
                handler = null;
                pendingTask = null;
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes baseActivity from BaseFragment2, read after super.onAttach has run, rather than
        // the context argument.
        this.activity = baseActivity;

        // The resource text must be a plain integer, or Integer.parseInt throws
        // NumberFormatException and attaching fails.
        requestCounter = Integer.parseInt(getString(R.string.app_sub_cat_id));

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (gson == null) {
            gson = new Gson();
        }
        // onAttach runs before onCreate, so activity is normally set here; every
        // getContentResolver and getString call below relies on that.
        Context context = this.activity;
        new ArrayList<>();
        new ArrayList<>();
        context.getContentResolver();
        new Gson();
        context.getContentResolver();
        new ContentResolverHolder().contentResolver = context.getContentResolver();
        new ImageLoader(context);
        Integer.valueOf(context.getString(R.string.app_sub_cat_id));
        new Gson();
        this.localStore = new ImageLoader(this.activity);

        // Stores the ad-free state so onResume can spot a change made while the fragment was
        // paused.
        if (AppSettings.getInstance().isPurchasedAdFree()) {
            cacheEnabled = true;
        } else {
            cacheEnabled = false;
        }
        // pendingTask is built with code 3 and kept only so releaseResources can remove it from
        // this handler.
        handler = new Handler();
        pendingTask = new UpdateTask(this, 3);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // retryTask is posted with a 5000 ms delay in onViewCreated; removing it here keeps it
        // from running after the fragment is destroyed.
        if (retryTask != null) {
            retryHandler.removeCallbacks(retryTask);
        }
        releaseResources();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false; the container only supplies layout parameters and the
        // fragment manager adds the view.
        View inflate = layoutInflater.inflate(R.layout.fragment_home_templates_v2, viewGroup, false);

        this.progressIndicatorText = (TextView) inflate.findViewById(R.id.txtProgressIndicator);
        this.bottomTopButton = (ImageView) inflate.findViewById(R.id.imgBottomTop);
        this.categoryList = (RecyclerView) inflate.findViewById(R.id.listAllCategory);
        this.templateList = (RecyclerView) inflate.findViewById(R.id.listAllCategory2);
        // Both lists are configured here; layout managers and adapters are attached later in
        // onViewCreated.
        AnalyticsBundleFactory.configureRecyclerView(this.categoryList);
        AnalyticsBundleFactory.configureRecyclerView(this.templateList);


        bannerIndicator = inflate.findViewById(R.id.circleAdvIndicator);
        bannerPager = inflate.findViewById(R.id.viewpager);
        errorView = inflate.findViewById(R.id.errorView);
        emptyView = inflate.findViewById(R.id.emptyView);
        progressIndicatorText = inflate.findViewById(R.id.txtProgressIndicator);
        loadingProgress = inflate.findViewById(R.id.errorProgressBar);
        TextView btnSeeAllMyDesign = inflate.findViewById(R.id.btnSeeAllMyDesign);
        TextView btnSeeAllMyDesign2 = inflate.findViewById(R.id.btnSeeAllMyDesign2);
        seeAllCategoriesLayout = inflate.findViewById(R.id.LaySeeAllCategories);
        seeAllTemplatesLayout = inflate.findViewById(R.id.LaySeeAllTemplates);
        appBarLayout = inflate.findViewById(R.id.app_bar_layout);

        TextView errorLabel = inflate.findViewById(R.id.labelError);
        // The error text is a format string filled with the application name string.
        errorLabel.setText(String.format(getString(R.string.err_error_list),
                getString(com.karumi.dexter.R.string.app_name)));


        return inflate;
    }

    /**
     * Clicks are handled by the HomeClickListener instances set in onViewCreated, so this listener
     * method does nothing.
     */
    @Override
    public final void onClick(View v) {
    }

    /**
     * Swaps the empty view and the category strip; once onDestroyView has nulled either view, the
     * call returns without touching anything.
     */
    @Override
    public final void onItemChecked(int position, Boolean isEmpty, Object item) {
        if (emptyView == null || categoryList == null)
            return;
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            categoryList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            categoryList.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void onItemClick(int position, Bundle bundle) {

    }

    /**
     * The item must be an ApiResponse.Category with a non-null catalog id; the cast and the
     * unboxing sit outside the try, so a wrong type or null id throws to the caller. Example:
     * catalog id 12 named "Flyers" starts BusinessCardMainActivity with catalog_id 12 and
     * catalog_name "Flyers", while id -1 starts nothing.
     */
    @Override
    public final void onItemClick(int position, Object item) {

        ApiResponse.Category model = (ApiResponse.Category) item;

        if (model.getCatalogId().intValue() != -1) {
            int catalogId = model.getCatalogId();
            try {
                if (AppUtils.isContextAlive(this.activity)) {
                    Intent intent = new Intent(this.activity, BusinessCardMainActivity.class);
                    intent.putExtra("catalog_id", catalogId);
                    intent.putExtra("catalog_name", model.getName());
                    startActivity(intent);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onItemClick(int position, String item) {

    }

    /**
     * UpdateTask code 0 is always posted first when the grid exists; then a true isLoaded requests
     * currentPage, while false posts code 1 instead. isLoaded is unboxed, so a null value throws.
     */
    @Override
    public final void onLoadMore(int currentPage, Boolean isLoaded) {
        if (templateList != null)
            templateList.post(new UpdateTask(this, 0));

        if (isLoaded.booleanValue())
            loadTemplatePage(currentPage);
        else if (templateList != null)
            templateList.post(new UpdateTask(this, 1));
    }

    @Override
    public final void onPopularTagLoadMore(int item, Boolean isDown) {

    }

    /**
     * Sends an empty JSON object with no auth header and passes page to the success listener. The
     * request is only queued while the activity is alive and the fragment is added, otherwise it
     * is dropped.
     */
    public final void fetchCategories(int page) {

        final String url = Constant.CATEGORY_URL;

        Log.i("NB", "API_TO_CALL: " + url + "\nRequest:{}");

        Request request = new ApiRequest(url, "{}", ConfigResponse.class, null,
                new ApiSuccessListener(this, page), new ApiErrorListener(this));

        if (AppUtils.isContextAlive(activity) && isAdded()) {
            request.setShouldCache(false);
            // Volley's policy here allows one retry; with a backoff multiplier of 1.0 the retry
            // waits twice the first timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(Constant.REQUEST_TIMEOUT.intValue(), 1, 1.0F));
            RequestQueueHolder.getInstance(activity).addRequest(request);

        }

    }

    /**
     * Clears old footer placeholders and the progress text, then builds the page request. With no
     * session token it falls back to fetchCategories for the same page and returns without
     * touching the grid.
     */
    public final void loadTemplatePage(Integer page) {
        Boolean loadingState = false;

        removeLoadMoreFooter();
        if (this.progressIndicatorText != null) {
            this.progressIndicatorText.setVisibility(View.GONE);
        }

        String api = Constant.TEMPLATE_WITH_CATALOGS_URL;

        String token = AppSettings.getInstance().getSessionToken();
        if (token == null || token.length() == 0) {
            fetchCategories(page);
            return;
        }

        BackgroundRequest requestBody = new BackgroundRequest();
        requestBody.setSubCategoryId(requestCounter);
        requestBody.setCatalogId(0);
        requestBody.setPage(page);
        // Asks for 30 templates per page under the sub category read in onAttach, with catalog id
        // 0.
        requestBody.setItemCount(30);
        boolean cache = true;
        if (AppSettings.getInstance() != null)
            cache = AppSettings.getInstance().isApiCachingEnabled();
        // The cache flag is sent as 1 or 0 in the body; with no settings instance it stays 1.
        requestBody.setIsCacheEnable(cache ? 1 : 0);

        String request = GsonProvider.getGson().toJson(requestBody, BackgroundRequest.class);
        // The progress text shows only for the first page of an empty grid, as after
        // refreshTemplates; later pages rely on grid footers.
        if (page == 1 && templateItems.size() == 0 && progressIndicatorText != null) {
            progressIndicatorText.setVisibility(View.VISIBLE);
        }

        // Resets the adapter's loading flag to false before the request goes out.
        if (templateAdapter != null)
            templateAdapter.loading = loadingState;

        HashMap<String, String> headers = new HashMap<>();
        // Example: a token of "abc" gives the header value "Bearer abc".
        headers.put("Authorization", "Bearer ".concat(token));

        ApiResponse.class.toString();
        ApiRequest apiRequest = new ApiRequest(api, request, ApiResponse.class, headers,
                new CategoryResponseListener(this, page), new PageErrorListener(this, page));

        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // The endpoint and the JSON body are also attached as request parameters named
            // api_name and request_json.
            apiRequest.addParam("api_name", api);
            apiRequest.addParam("request_json", request);
            apiRequest.setShouldCache(true);

            // With caching on, the response cache is enabled for this request; with caching off,
            // the stored entry for this request's cache key is invalidated, passing false as the
            // second argument.
            if (AppSettings.getInstance().isApiCachingEnabled()) {
                apiRequest.enableResponseCache();

            } else {
                BundleUtils.getRequestCache(activity).invalidate(apiRequest.getCacheKey(), false);
            }
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(Constant.REQUEST_TIMEOUT.intValue(), 1, 1.0F));
            BundleUtils.addToRequestQueue(activity, apiRequest);
        }
    }

    // Drops an entry with json id -11 from the last or second-to-last position
    public final void removeLoadMoreFooter() {
        // The last position is checked first; only if it is not a -11 entry is the second-to-last
        // position checked, so at most one entry goes per call. Null items, null ids and any
        // exception, such as a null list or an item of another type, are caught and printed.
        try {
            int index;

            boolean shouldRemove = templateItems.size() > 0
                    && templateItems.get(templateItems.size() - 1) != null
                    && ((JsonListObj) templateItems.get(templateItems.size() - 1)).getJsonId() != null
                    && ((JsonListObj) templateItems.get(templateItems.size() - 1)).getJsonId() == -11;

            if (shouldRemove) {
                index = templateItems.size() - 1;
                templateItems.remove(index);
                // After the removal, size equals the removed index. Example: 31 items with a -11
                // entry at index 30 becomes 30 items, and index 30 is reported removed.
                templateAdapter.notifyItemRemoved(templateItems.size());
                return;
            }

            boolean shouldRemove1 = templateItems.size() > 1
                    && templateItems.get(templateItems.size() - 2) != null
                    && ((JsonListObj) templateItems.get(templateItems.size() - 2)).getJsonId() != null
                    && ((JsonListObj) templateItems.get(templateItems.size() - 2)).getJsonId() == -11;

            if (shouldRemove1) {
                index = templateItems.size() - 2;
                templateItems.remove(index);
                templateAdapter.notifyItemRemoved(index);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the progress text and drops a trailing null entry from the grid; an empty list, a
     * non-null last entry or a null list leaves the grid as it is.
     */
    public final void hideLoadingFooter() {
        if (progressIndicatorText != null) {
            progressIndicatorText.setVisibility(View.GONE);
        }

        try {
            if (!templateItems.isEmpty() && templateItems.get(templateItems.size() - 1) == null) {
                templateItems.remove(templateItems.size() - 1);
                // Example: 10 items with null at index 9 become 9 items, and position 9 is
                // reported removed.
                templateAdapter.notifyItemRemoved(templateItems.size());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void refreshTemplates() {

        // Clearing before the notify lets the adapter redraw an empty grid; the page-1 request
        // that follows then sees an empty list and shows the progress text.
        templateItems.clear();

        RecyclerView.Adapter adapter = templateAdapter;
        if (adapter != null) adapter.notifyDataSetChanged();

        loadTemplatePage(1);
    }


    /**
     * Leaves the error view hidden when either list holds items and shows it only when both are
     * null or empty; the progress bar is hidden in every case that reaches those lines. Returns at
     * once if the views have already been released.
     */
    public final void showEmptyState() {

        if (errorView == null || loadingProgress == null)
            return;

        if (categoryItems != null && categoryItems.size() != 0) {
            if (errorView != null && loadingProgress != null) {
                errorView.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                return;
            }
        }
        if (templateItems != null && templateItems.size() != 0) {
            if (errorView != null && loadingProgress != null) {
                errorView.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                return;
            }
        }
        errorView.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * The pages sequence is split on commas, so "2,0,1" becomes ["2","0","1"], and null or empty
     * gives an empty list. getIsOffline must be non-null; a value of 1 sends the whole template as
     * JSON with json id 0, while any other value sends the template's json id and an empty JSON
     * string.
     */
    public final void openSelectedTemplate() {

        if (selectedTemplate != null) {
            String pagesSequence = selectedTemplate.getPagesSequence();
            ArrayList<String> pagesSequenceArrayList = new ArrayList<>();
            if (pagesSequence != null && !pagesSequence.isEmpty()) {
                pagesSequenceArrayList = new ArrayList<>(Arrays.asList(pagesSequence.split(",")));
            }

            String multipleImaged = selectedTemplate.getMultipleImages();
            if (selectedTemplate.getIsOffline().intValue() == 1) {

                if (gson == null) {
                    gson = new Gson();
                }

                gotoEditScreen(1, 0, gson.toJson(selectedTemplate, JsonListObj.class),
                        selectedTemplate.getSampleImg(), selectedTemplate.getWidth(),
                        selectedTemplate.getHeight(), multipleImaged, pagesSequenceArrayList, selectedTemplate.getIsFree());

            } else {
                gotoEditScreen(0, selectedTemplate.getJsonId(), "",
                        selectedTemplate.getSampleImg(), selectedTemplate.getWidth(),
                        selectedTemplate.getHeight(), multipleImaged, pagesSequenceArrayList, selectedTemplate.getIsFree());
            }
        }
    }

    public final void gotoEditScreen(int isOffline, int jsonId, String jsonObj, String sampleImg,
                                float sampleWidth, float sampleHeight, String multipleImagesObj, ArrayList multipleImgSequence,
                                Integer isFreeTemplate) {
        try {
            if (AppUtils.isContextAlive(activity)) {
                // Orientation is 1 when width is not greater than height and 0 otherwise. Example:
                // 1080 by 1920 gives 1, 1920 by 1080 gives 0, and a square gives 1.
                int orientation = sampleWidth - sampleHeight <= 0.0F ? 1 : 0;
                Intent intent = new Intent(activity, EditActivity.class);
                intent.putExtra("orientation", orientation);
                intent.putExtra("json_obj", jsonObj);
                intent.putExtra("is_offline", isOffline);
                intent.putExtra("json_id", jsonId);
                intent.putExtra("sample_img", sampleImg);
                intent.putExtra("sample_width", sampleWidth);
                intent.putExtra("sample_height", sampleHeight);
                intent.putExtra("multiple_images_obj", multipleImagesObj);
                intent.putExtra("multiple_img_sequence", multipleImgSequence);
                intent.putExtra("is_free_template", isFreeTemplate);
                intent.putExtra("extra_parameter_2", featuredLabel);
                intent.putExtra("id", String.valueOf(jsonId));
                // The name extra is the sample image's file name in lower case, and is_pro is
                // derived from the free flag, which must be non-null for the unboxing.
                intent.putExtra("name", FileUtils.getFileName(sampleImg).toLowerCase());
                intent.putExtra("click_from", "home_menu_templates");
                intent.putExtra("is_pro", AnalyticsManager.intToFlag(isFreeTemplate.intValue()));
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Adapters are detached from the lists before their references are dropped, and the
        // adapters' listeners are cleared so they no longer point back at this fragment. After
        // this, onItemChecked and showEmptyState find null views and return early.
        if (categoryList != null) {
            categoryList.setAdapter(null);
            categoryList = null;
        }
        if (templateList != null) {
            templateList.setAdapter(null);
            templateList = null;
        }
        if (categoryAdapter != null) {
            categoryAdapter.listener = null;
            categoryAdapter = null;
        }
        if (templateAdapter != null) {
            templateAdapter.itemClickListener = null;
            templateAdapter = null;
        }
        if (categoryItems != null) {
            categoryItems = null;
        }
        if (templateItems != null) {
            templateItems = null;
        }
        if (seeAllCategoriesLayout != null) {
            seeAllCategoriesLayout = null;
        }
        if (seeAllTemplatesLayout != null) {
            seeAllTemplatesLayout = null;
        }
        if (bottomTopButton != null) {
            bottomTopButton = null;
        }
        if (errorView != null) {
            errorView = null;
        }
        if (loadingProgress != null) {
            loadingProgress = null;
        }
        if (selectedTemplate != null) {
            selectedTemplate = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppSettings.getInstance().isPurchasedAdFree();
        // Redraws the grid only when the ad-free state differs from the one last stored, as after
        // a purchase made while the fragment was paused.
        if (AppSettings.getInstance().isPurchasedAdFree() != cacheEnabled) {
            cacheEnabled = AppSettings.getInstance().isPurchasedAdFree();
            RecyclerView.Adapter adapter = templateAdapter;
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three child fragments with empty titles fill the banner pager; using the child fragment
        // manager ties their lifecycle to this fragment.
        bannerAdapter = new BannerPagerAdapter(getChildFragmentManager());
        bannerAdapter.fragments.add(new FeaturedFragment());
        bannerAdapter.titles.add("");
        bannerAdapter.fragments.add(new LatestFragment());
        bannerAdapter.titles.add("");
        bannerAdapter.fragments.add(new TodaySpecialFragment());
        bannerAdapter.titles.add("");

        // 10 dp is converted to pixels for the current screen; example: at density 3.0 the page
        // margin is 30 px.
        int marginInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.getResources().getDisplayMetrics());
        bannerPager.setPageMargin(marginInDp);

        bannerPager.setAdapter(bannerAdapter);
        bannerIndicator.setViewPager(bannerPager);

        // A view holds only one click listener, so when errorView is non-null the listener with
        // code 2 set below is the one that remains.
        errorView.setOnClickListener(new HomeClickListener(this, 0));
        if (bottomTopButton != null) {
            bottomTopButton.setOnClickListener(new HomeClickListener(this, 1));
        }
        if (errorView != null) {
            errorView.setOnClickListener(new HomeClickListener(this, 2));
        }
        seeAllCategoriesLayout.setOnClickListener(new HomeClickListener(this, 3));
        seeAllTemplatesLayout.setOnClickListener(new HomeClickListener(this, 4));

        // Orientation 0 makes the category strip horizontal, and the template grid has two
        // columns.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 0, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        categoryList.setLayoutManager(layoutManager);
        templateList.setLayoutManager(gridLayoutManager);

        // Both adapters receive these same list instances, so later adds and removes on the fields
        // change what the lists display.
        categoryItems = new ArrayList();
        templateItems = new ArrayList();

        ImageLoader categoryImageLoader = new ImageLoader(this.activity.getApplicationContext());
        CategoryAdapter adapter = new CategoryAdapter();
        // Thirty color strings are handed to the category adapter together with the context, the
        // item list and an image loader.
        adapter.colors = new String[]{
                "#73a9e2", "#3c89db", "#7be0d3", "#48d8c6",
                "#fa9a94", "#fd746c", "#f9b76b", "#fc9d31",
                "#64bce1", "#27a5da", "#67c06b", "#2dbc33",
                "#7e8dbe", "#4c61a7", "#face78", "#fdbf45",
                "#fbc188", "#ffac5a", "#df7869", "#d7442e",
                "#dc6e96", "#d23770", "#9ea9b0", "#7a8993", "#75dc79", "#41d247", "#677c92", "#2e4c6b", "#ad8761", "#905b25"};
        adapter.context = this.activity;
        adapter.items = categoryItems;
        adapter.imageLoader = categoryImageLoader;
        categoryAdapter = adapter;
        categoryAdapter.listener = this;
        this.templateAdapter = new CategoryImageAdapter(this.activity, templateList, new ImageLoader(this.activity.getApplicationContext()), this.templateItems, 1);
        categoryList.setAdapter(this.categoryAdapter);

        templateList.setAdapter(this.templateAdapter);

        try {
            // retryTask is built and posted only when none exists yet, and retryScheduled stops a
            // second post, so after the view is recreated the task is not posted again.
            if (this.retryHandler != null && this.retryTask != null) {
            } else {
                this.retryTask = new UpdateTask(this, 4);
                if (this.retryScheduled == 0) {
                    this.retryHandler.postDelayed(retryTask, 5000L);
                    this.retryScheduled = 1;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        templateAdapter.itemClickListener = new ItemEventRouter(this, 1);
        templateAdapter.imageCache = new TypedHolder(this, 29);
        templateAdapter.fragment = this;

        // Runs last, after both adapters are attached, so the page-1 request starts with an empty
        // grid.
        refreshTemplates();

    }

    /**
     * Footer placeholders are always removed first. When the page is not 1 or the grid already has
     * items, a successful result sets hasMore to false and posts UpdateTask code 2. For page 1 on
     * an empty or null grid, items in imageItems are appended if there are any; otherwise
     * showEmptyState runs before the same success handling. Example: page 3 with success true sets
     * hasMore false and posts code 2.
     */
    public static void handlePageResult(HomeTemplatesFragment fragment, int numberInvoked, boolean success) {
        fragment.hideLoadingFooter();
        fragment.removeLoadMoreFooter();
        if (numberInvoked != 1 || !(fragment.templateItems == null || fragment.templateItems.size() == 0)) {
            if (success && fragment.templateList != null && fragment.templateAdapter != null) {
                fragment.templateAdapter.hasMore = Boolean.FALSE;
                fragment.templateList.post(new UpdateTask(fragment, 2));
            }
        } else {
            ArrayList imageItems = new ArrayList();
            if (imageItems.size() > 0) {
                fragment.templateItems.addAll(imageItems);
                fragment.templateAdapter.notifyItemInserted(fragment.templateAdapter.getItemCount());
                if (success && fragment.templateList != null && fragment.templateAdapter != null) {
                    fragment.templateAdapter.hasMore = Boolean.FALSE;
                    fragment.templateList.post(new UpdateTask(fragment, 2));
                    return;
                }
                return;
            }
            fragment.showEmptyState();

            if (success && fragment.templateList != null && fragment.templateAdapter != null) {
                fragment.templateAdapter.hasMore = Boolean.FALSE;
                fragment.templateList.post(new UpdateTask(fragment, 2));
            }

        }
    }

    /**
     * Shows the message only while the home template tab is selected, anchored above the bottom
     * navigation so the bar stays visible.
     */
    public static void showSnackbar(HomeTemplatesFragment fragment, String message) {
        // Check if the activity is alive and the fragment is added to the activity
        if (!AppUtils.isActivityAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }

        // Pick the bottom navigation view from activity
        BottomNavigationView bottomNavigationView = fragment.activity.findViewById(R.id.bottomNavigationView);

        // Validate bottom navigation view
        if (bottomNavigationView == null || bottomNavigationView.getMenu() == null) {
            return;
        }

        // Check the selected menu id is home template or not
        if (bottomNavigationView.getSelectedItemId() != R.id.home_template) {
            return;
        }

        // Validate error view
        if (fragment.errorView == null) {
            return;
        }

        // Create snackbar with message
        Snackbar snackbar = Snackbar.make(fragment.errorView, message, Snackbar.LENGTH_LONG);
        snackbar.setAnchorView(bottomNavigationView);

        // Display snackbar
        snackbar.show();
    }

    public static int backgroundPath;

}
