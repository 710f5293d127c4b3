/*
 * Runs a template search screen with three parts: a search box that offers word suggestions, a
 * paged list of popular tags, and a two-column paged grid of templates that match the query. The
 * search icon, a picked suggestion and the launch arguments all go through performSearch, which
 * stores the query in originalSearchTag; applySearchTag then clears the grid and asks
 * loadSearchPage for page 1, and later pages arrive through onLoadMore. Each list loader sends a
 * Gson-serialized BackgroundRequest with a bearer session token, and when no token is stored it
 * first sends a guest-login request and hands the page and loader flag to that request's
 * listeners. The static accessors at the end let the listener and callback classes, which are
 * built with this fragment, read and change its private state, merge results and show errors.
 * onDestroyView drops view references, while onDestroy and onDetach release the data.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.rollerbannermaker.R;
import com.ui.activity.EditActivity;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Both adapters register this fragment as their loadMoreListener, so it receives onLoadMore and
 * onPopularTagLoadMore. It also handles the clear, search-icon and voice buttons through onClick,
 * and picks from the suggestion drop-down through onSuggestionClick.
 */
public class SearchTagFragment extends BaseFragment implements AdapterCallbacks, View.OnClickListener, SearchSuggestionListener {

    public static final String TAG = "CC";
    /**
     * listBgImg shows the template grid, which sampleJsonList backs. listTag shows the popular
     * tags, which tagList backs.
     */
    private RecyclerView listBgImg, listTag;
    private TemplateAdapter2 bgImageAdapterNEW;
    private ImageLoader imageLoader;
    private Gson gson;
    private ImageView btnBottomTop;
    /**
     * laySearchTag and laySearchResult are switched so that only one shows at a time:
     * performSearch, onClick and isShowSearchTag each set one to VISIBLE and the other to GONE.
     */
    private RelativeLayout relative_lay_search,errorView, errorViewPopularTag, laySearchTag, laySearchResult;
    private ProgressBar errorProgressBar, tagErrorProgressBar;
    private SwipeRefreshLayout swipeRefresh;
    private AutoCompleteTextView searchTagText;
    private TextWatcher watcher;
    private LinearLayout laySearch;
    /**
     * This is the template that gotoEditScreen() opens. Outside listeners set it through
     * setSelectedJsonListObj, and releaseResources clears it.
     */
    private JsonListObj selectedJsonListObj;
    private PopularTagAdapter tagAdapter;
    private TextView tagLoadingView;
    private Activity activity;
    /**
     * The same list instance is handed to PopularTagAdapter, so every change made here is followed
     * by a notify call on tagAdapter. releaseResources sets it to null, while sampleJsonList is
     * only cleared.
     */
    private ArrayList<PopularTagItem> tagList = new ArrayList<>();

    /**
     * originalSearchTag holds the query as the user entered it; when it is empty, loadSearchPage
     * returns at once. convertedSearchTag is the text actually sent to the server and is
     * recomputed only for page 1.
     */
    private String originalSearchTag = "" ;
    private String convertedSearchTag = "";
    /**
     * TemplateAdapter2 receives this exact instance, so the list is cleared in place and never
     * replaced. It survives onDestroyView, which is why onViewCreated clears it again.
     */
    private ArrayList<JsonListObj> sampleJsonList = new ArrayList<>();
    /**
     * onAttach fills both ids from integer string resources. Template searches use
     * sticker_sub_cat_id and popular-tag pages use search_tag_cat_id.
     */
    private int sticker_sub_cat_id = 0;
    private int search_tag_cat_id = 0;
    /**
     * The runnable is created in onCreate, and getHandler/getRunnable expose both fields to
     * callbacks. releaseResources removes any pending posts of it and then nulls both.
     */
    private Handler handler;
    /**
     * Holds the suggestion words read from the en_words.json asset in onViewCreated. It feeds
     * SuggestionAdapter only when it has at least one word.
     */
    private ArrayList<String> wordList = new ArrayList<>();
    private Runnable runnable;
    private ImageView btnClearEdtTx,btnSearchIcon;
    int responseCode = 0;

    /**
     * When non-empty, this value is added to each template request as the BCP language code.
     * Callbacks set it through setBcpIpLanguageCode.
     */
    private String bcpIpLanguageCode = "";
    boolean isSearchScreenOpen = false;
    private boolean isClicked;
    /**
     * Both values are read from the fragment arguments. getScreenNameForTemplateClickEvent uses
     * them to choose which screen name goes into analytics and into the edit-screen intent.
     */
    String isComeFromSpecial;
    String isComeFromTrending;

    // Store the launcher instance
    androidx.activity.result.ActivityResultLauncher<Intent> activityResultLauncherSpeechRecognizer = registerForActivityResult(new SpeechContract(1),new MultiCallbackAdapter(SearchTagFragment.this,27));

    /**
     * onAttach runs before onCreate, so activity is already set when onCreate builds the
     * ImageLoader. Integer.parseInt throws NumberFormatException if either resource is not a plain
     * integer.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
        sticker_sub_cat_id = Integer.parseInt(getString(R.string.app_sub_cat_id));
        search_tag_cat_id = Integer.parseInt(getString(R.string.search_tag_cat_id));
    }

    /**
     * onCreate creates the objects that outlive the view: Gson, the ImageLoader, the Handler and
     * the runnable. releaseResources nulls them again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        imageLoader = new ImageLoader(activity);
        // The no-argument Handler constructor binds to the Looper of the calling thread, which
        // here is the main thread running onCreate.
        handler = new Handler();
        runnable = new SearchCallback2(this,4);
    }

    /**
     * This method only inflates the layout, looks up the views and sets the two error labels. All
     * listeners and adapters are wired later, in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_tag, container, false);
        listBgImg = rootView.findViewById(R.id.listAllImgByCat);

        relative_lay_search = rootView.findViewById(R.id.relative_lay_search);
        btnClearEdtTx = rootView.findViewById(R.id.btn_clear);
        btnSearchIcon = rootView.findViewById(R.id.search_icon);

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh is disabled, so the user cannot start a refresh. The widget then serves
        // only as a spinner driven by setRefreshing in loadSearchPage and stopSwipeRefresh.
        swipeRefresh.setEnabled(false);
        btnBottomTop = rootView.findViewById(R.id.btnBottomTop);
        searchTagText = rootView.findViewById(R.id.searchedTag);
        laySearch = rootView.findViewById(R.id.laySearch);
        listTag = rootView.findViewById(R.id.listTag);
        errorView = rootView.findViewById(R.id.errorView);
        TextView labelError = rootView.findViewById(R.id.labelError);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        // The error message is built from a format resource with the app name inserted. The tag
        // error label below gets the same text.
        String text = String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name));
        labelError.setText(text);
        laySearchTag = rootView.findViewById(R.id.laySearchTag);
        laySearchResult = rootView.findViewById(R.id.laySearchResult);
        tagLoadingView = rootView.findViewById(R.id.tagLoadingView);
        errorViewPopularTag = rootView.findViewById(R.id.errorViewPopularTag);
        tagErrorProgressBar = rootView.findViewById(R.id.tagErrorProgressBar);
        TextView textview = rootView.findViewById(R.id.labelTagError);
        textview.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setToolbarTitle(getString(R.string.templates_search));

        if (rootView != null && rootView.getViewTreeObserver() != null) {
            // A global layout listener fires on every layout pass of the root view until it is
            // removed. It is attached only when the view and its tree observer exist.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(0, SearchTagFragment.this, rootView));
        }


        swipeRefresh.setColorSchemeColors(ResourceUtils.getColor(activity, R.color.colorStart), ResourceUtils.getColor(activity, R.color.colorAccent), ResourceUtils.getColor(activity, R.color.colorEnd));

        swipeRefresh.setOnRefreshListener(new TypedHolder2(this, 26));

        searchTagText.setOnClickListener(new ViewClickListener(this,1));

        searchTagText.setOnEditorActionListener(new EditorActionDispatcher(this,2));

        // Two separate SearchTextWatcher instances are added, built with 9 and 8. Only the second
        // is kept in the watcher field.
        searchTagText.addTextChangedListener(new SearchTextWatcher(this,9));

        watcher = new SearchTextWatcher(this,8);
        searchTagText.addTextChangedListener(watcher);
        if (btnClearEdtTx != null) {
            btnClearEdtTx.setOnClickListener(this);
        }
        if (btnSearchIcon != null) {
            btnSearchIcon.setOnClickListener(this);
        }
        btnBottomTop.setOnClickListener(new ViewClickListener(this,2));

        errorView.setOnClickListener(new ViewClickListener(this,3));

        errorViewPopularTag.setOnClickListener(new ViewClickListener(this,0));

        // sampleJsonList outlives the view, so it is emptied before the new adapter binds to it.
        // Otherwise the grid could show results left over from a previous view.
        sampleJsonList.clear();

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        listBgImg.setLayoutManager(layoutManager);
        // The adapter is given the same list object. Every insert or removal done elsewhere in
        // this class must be followed by the matching notify call on bgImageAdapterNEW.
        bgImageAdapterNEW = new TemplateAdapter2(activity, listBgImg, new ImageLoader(activity.getApplicationContext()), sampleJsonList);
        listBgImg.setAdapter(bgImageAdapterNEW);
        bgImageAdapterNEW.itemListener = new ItemClickCallback(this,1);
        bgImageAdapterNEW.listener = new TypedDelegate(this,24);
        bgImageAdapterNEW.loadMoreListener = this;
        // This call uses whatever originalSearchTag holds before the reset a few lines below. On a
        // first creation it is "", so the box is cleared and no request is sent; when the view is
        // recreated, the previous query is reloaded from page 1.
        applySearchTag();

        // When the context is gone, tagAdapter stays null. The tag methods null-check it and skip
        // their adapter work in that case.
        if (AppUtils.isContextAlive(activity)) {
            tagList.clear();
            tagAdapter = new PopularTagAdapter(tagList, listTag);
            tagAdapter.itemClickListener = new ItemClickCallback(this,0);
            tagAdapter.itemActionListener = new ItemActionListener(this,1);
            tagAdapter.loadMoreListener = this;
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            listTag.setLayoutManager(layoutManager2);
            listTag.setAdapter(tagAdapter);
        }

        originalSearchTag = "";
        convertedSearchTag = "";

        // Clears the tag list and requests tag page 1 with the loading view shown.
        reloadPopularTags();


        wordList.clear();
        ArrayList<String> wordsList = new ArrayList<>();
        if (AppUtils.isContextAlive(activity) && isAdded()) {

            // The asset is read and parsed right here, within this call. An empty string skips
            // parsing, and in that case wordsList stays an empty list.
            String json = AssetReader.readText(activity, "en_words.json");
            if (!json.isEmpty()) {

                JsonReader jsonReader = new JsonReader(new StringReader(json));
                // Lenient mode lets Gson accept JSON that strict parsing would reject, such as
                // unquoted names.
                jsonReader.setLenient(true);
                // gson is recreated here in case releaseResources has already set it to null.
                if (gson == null) {
                    gson = new Gson();
                }
                EnWordsResponse enWordsResponse = gson.fromJson(jsonReader, EnWordsResponse.class);
                if (enWordsResponse != null && enWordsResponse.getEnWords() != null) {
                    // Every branch calls hideProgressBar, so the spinner is hidden whether or not
                    // the word list loads.
                    hideProgressBar();
                    wordsList = enWordsResponse.getEnWords();
                } else {
                    hideProgressBar();
                }
            } else {
                hideProgressBar();
            }

        } else {
            hideProgressBar();
        }
        wordList = wordsList;
        // The suggestion adapter is attached only when there is at least one word. A threshold of
        // 1 lets the drop-down appear after the first typed character.
        if (searchTagText != null && wordList != null && wordList.size() > 0 && AppUtils.isContextAlive(activity)) {
            SuggestionAdapter suggAdapter = new SuggestionAdapter(activity, searchTagText, wordList);
            suggAdapter.listener = this;
            searchTagText.setThreshold(1);
            searchTagText.setAdapter(suggAdapter);
        }
        Bundle bundle = getArguments();
        // When the argument "iscomefromspecial" equals "Special", the box is filled with that word
        // and a search runs at once, without any typing. An analytics event is also logged.
        if (bundle != null) {
            isComeFromSpecial = bundle.getString("iscomefromspecial");
            if ("Special".equals(isComeFromSpecial)) {
                AnalyticsManager.getInstance().logEvent(null, "open_special_search_screen");
                // setText fires the text watchers added above before the search below starts.
                searchTagText.setText("Special");


                if (searchTagText != null && AppUtils.isContextAlive(activity)) {
                    String name = searchTagText.getText().toString().trim();
                    if (!name.isEmpty() && AppUtils.isContextAlive(activity)) {
                        isSearchScreenOpen = true;
                        performSearch(name);
                        dismissSearchDropDown();
                        KeyboardUtil.hideKeyboard(activity);
                        setToolbarTitle("Search");
                    }
                }
            }
        }

        Bundle trendingbundle = getArguments();
        // The trending block works just like the special block above. If both arguments are set,
        // both searches run, and "Trending" is the one left in the box and in originalSearchTag.
        if (trendingbundle != null) {
            isComeFromTrending = trendingbundle.getString("iscomefromtrending");
            if ("Trending".equals(isComeFromTrending)) {
                AnalyticsManager.getInstance().logEvent(null, "open_trending_search_screen");
                searchTagText.setText("Trending");

                if (searchTagText != null && AppUtils.isContextAlive(activity)) {
                    String name = searchTagText.getText().toString().trim();
                    if (!name.isEmpty() && AppUtils.isContextAlive(activity)) {
                        isSearchScreenOpen = true;
                        performSearch(name);
                        dismissSearchDropDown();
                        KeyboardUtil.hideKeyboard(activity);
                        setToolbarTitle("Search");
                    }
                }
            }
        }

    }

    /**
     * Sends one page request for the template grid, built from originalSearchTag. Example: with
     * page 1, showLoader false and an empty grid, the spinner still starts, because a first page
     * with no results always shows it. Later pages (2, 3, and so on) show it only when showLoader
     * is true.
     */
    public final void loadSearchPage(final Integer page, Boolean showLoader) {

        String searchTag = originalSearchTag;
        if (searchTag == null || searchTag.isEmpty()) {
            return;
        }

        // Any leftover -11 placeholder is removed before a new request, so a placeholder does not
        // stay in the list while new results are merged.
        removeLoadingItemFromSamples();

        if (showLoader || (page == 1 && (sampleJsonList != null && sampleJsonList.size() == 0))) {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(true);
            }
        }

        // session token for the Authorization header; without one, fetch it first
        String token = AppSettings.getListInstance().getSessionToken();
        // With no stored token, the request is sent later instead: the guest-login call receives
        // the same page and showLoader values, and this method returns without sending anything.
        if (token == null || token.length() == 0) {
            fetchConfigThenSearch(page, showLoader);
            return;
        }


        // The converted tag is computed only for page 1, so every later page reuses the same
        // convertedSearchTag. If SearchValidator.isValid accepts the text,
        // EmojiSpeaker.toSpokenText rewrites it; otherwise it is sent as typed.
        if (page == 1) {
            if (SearchValidator.isValid(String.valueOf(originalSearchTag)) && AppUtils.isContextAlive(baseActivity)) {
                convertedSearchTag = EmojiSpeaker.toSpokenText(baseActivity, originalSearchTag);
            } else {
                convertedSearchTag = originalSearchTag;
            }
        }

        BackgroundRequest backgroundRequest = new BackgroundRequest();
        backgroundRequest.setPage(page);
        backgroundRequest.setSubCategoryId(sticker_sub_cat_id);
        backgroundRequest.setSearchCategory(convertedSearchTag);
        // The server is asked for 10 templates per page.
        backgroundRequest.setItemCount(10);
        backgroundRequest.setPlatform(ApiEndpoints.maxSelectionCount);
        backgroundRequest.setCountryCode(AppSettings.getStringInstance().getCountryCode());
        // Caching maps to 1 when enabled and 0 when disabled. It defaults to 1 when there is no
        // settings instance.
        if (AppSettings.getListInstance() != null) {
            backgroundRequest.setIsCacheEnable(AppSettings.getListInstance().isApiCachingEnabled() ? 1 : 0);
        } else {
            backgroundRequest.setIsCacheEnable(1); //default true
        }
        if (bcpIpLanguageCode != null && !bcpIpLanguageCode.isEmpty()) {
            backgroundRequest.setBcpLanguageCode(bcpIpLanguageCode);
        }

        // The request is serialized once. The same string is used as the request body and as the
        // request_json parameter.
        String jsonStr = gson.toJson(backgroundRequest, BackgroundRequest.class);
        if (bgImageAdapterNEW != null) {
            bgImageAdapterNEW.loading = Boolean.FALSE;
        }

        String requestUrl = ApiEndpoints.searchCardsBySubCategoryIdUrl;
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", "Bearer " + token);
        // The success listener receives the request object and the page number. The error listener
        // receives the page and showLoader, so each can react per page.
        ApiRequest request = new ApiRequest(requestUrl, jsonStr, TemplateResponse.class, headerParams,
                new SearchSuccessListener(this,backgroundRequest, page), new TemplateLoadErrorListener(this,page, showLoader));
        // The request is built in every case but is queued only while the activity is alive and
        // the fragment is added. Otherwise it is dropped, and neither listener runs.
        boolean proceed = AppUtils.isContextAlive(activity) && isAdded();
        if (proceed) {
            request.putParam("api_name", requestUrl);
            request.putParam("request_json", jsonStr);
            request.setShouldCache(true);
            // With caching on, forceCache is applied to the request. With caching off, Volley's
            // invalidate(key, false) marks the stored entry under this request's cache key as
            // needing a refresh, without fully expiring it.
            if (AppSettings.getListInstance().isApiCachingEnabled()) {
                request.forceCache();
            } else {
                BundleUtils.getCache(activity).invalidate(request.getCacheKey(), false);
            }
            // Volley's DefaultRetryPolicy with one retry and a backoff multiplier of 1.0 grows the
            // timeout by 100 percent before retrying. A first attempt with timeout T is therefore
            // followed by one retry allowed 2T.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis.intValue(), 1, 1.0F));
            BundleUtils.enqueue(activity, request);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume is reported to the session tracker. The grid is then rebound so that its
        // rows are redrawn.
        SessionTracker.getInstance().recordResume();

        if (bgImageAdapterNEW != null) {
            bgImageAdapterNEW.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The adapter supplies currentPage. The grid first gets a mode-0 SearchCallback2 posted to it;
     * then the next page is requested without the spinner, or, when isLoadMore is false, a mode-1
     * callback is posted instead. Posting runs the callback later from the view's message queue,
     * not inside this adapter call.
     */
    @Override
    public void onLoadMore(final int currentPage, Boolean isLoadMore) {
        if (sampleJsonList != null) {
            listBgImg.post(new SearchCallback2(this,0));
            if (isLoadMore == true) {
                loadSearchPage(currentPage, Boolean.FALSE);
            } else {
                listBgImg.post(new SearchCallback2(this,1));
            }
        }
    }

    @Override
    public void onPopularTagLoadMore(final int currentPage, Boolean isLoadMore) {
        if (tagAdapter != null && listTag != null) {
            if (tagList != null) {
                listTag.post(new SearchCallback2(this,2));

                if (isLoadMore == true) {
                    loadPopularTagPage(currentPage, Boolean.FALSE);
                } else {
                    listTag.post(new SearchCallback2(this,3));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listBgImg != null) {
            listBgImg.setAdapter(null);
            listBgImg = null;
        }
        if (listTag != null) {
            listTag.setAdapter(null);
            listTag = null;
        }
        // The adapter fields are cleared here. onViewCreated builds a fresh pair bound to the kept
        // lists when a new view is created.
        if (bgImageAdapterNEW != null) {
            bgImageAdapterNEW.itemListener = null;
            bgImageAdapterNEW = null;
        }
        if (tagAdapter != null) {
            tagAdapter.itemClickListener = null;
            tagAdapter = null;
        }
        if (swipeRefresh != null) {
            swipeRefresh = null;
        }
        if (btnBottomTop != null) {
            btnBottomTop.setOnClickListener(null);
            btnBottomTop = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (searchTagText != null) {
            searchTagText.setOnClickListener(null);
            searchTagText.setOnEditorActionListener(null);
            searchTagText = null;
        }
        if (watcher != null) {
            watcher = null;
        }
        if (laySearch != null) {
            laySearch.removeAllViews();
            laySearch = null;
        }
        if (tagLoadingView != null) {
            tagLoadingView = null;
        }
        if (errorViewPopularTag != null) {
            errorViewPopularTag.setOnClickListener(null);
            errorViewPopularTag.removeAllViews();
            errorViewPopularTag = null;
        }
        if (laySearchTag != null) {
            laySearchTag.removeAllViews();
            laySearchTag = null;
        }
        if (laySearchResult != null) {
            laySearchResult.removeAllViews();
            laySearchResult = null;
        }
        if (tagErrorProgressBar != null) {
            tagErrorProgressBar = null;
        }
        if (btnClearEdtTx != null) {
            btnClearEdtTx = null;
        }
        if (btnSearchIcon != null) {
            btnSearchIcon = null;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Frees what the fragment itself holds: pending runnable posts, the selected template, list
     * contents, Gson, the ImageLoader and the activity reference. View fields are handled
     * separately, by onDestroyView.
     */
    public final void releaseResources() {

        if (handler != null && runnable != null) {
            // removeCallbacks drops every pending post of this runnable on this handler. Both are
            // nulled only when both exist.
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }
        if (selectedJsonListObj != null) {
            selectedJsonListObj = null;
        }
        // The template list is emptied but the field keeps the same instance, while tagList below
        // is emptied and also set to null.
        ArrayList<JsonListObj> listObjs = sampleJsonList;
        if (listObjs != null) {
            listObjs.clear();
        }
        if (tagList != null) {
            tagList.clear();
            tagList = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * Hides the swipe spinner; nothing happens once onDestroyView has nulled swipeRefresh.
     */
    public final void stopSwipeRefresh() {

        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Shows the error view only when sampleJsonList is null or empty; any listed template hides it
     * instead. Example: with 4 templates listed, a call hides the view. The error progress bar is
     * hidden in both cases.
     */
    public final void showErrorView() {

        if (sampleJsonList != null && (sampleJsonList == null || sampleJsonList.size() != 0)) {
            hideErrorView();
        } else {
            if (errorView != null && errorProgressBar != null) {
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    public final void hideErrorView() {

        if (errorView != null && errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * First stops the spinner. Then, when ResultHelper.getFromEndArrayList(1, list) returns null,
     * the last entry is removed. Example: at size 5, index 4 is removed and notifyItemRemoved(4)
     * is sent, since the new size equals the old last index.
     */
    public final void removeLoadingFromBgList() {
        stopSwipeRefresh();
        if (bgImageAdapterNEW != null && sampleJsonList != null) {
            if (sampleJsonList.size() > 0) {
                JsonListObj jsonListObj = (JsonListObj) ResultHelper.getFromEndArrayList(1, sampleJsonList);
                if (jsonListObj == null) {
                    try {
                        sampleJsonList.remove(sampleJsonList.size() - 1);
                        bgImageAdapterNEW.notifyItemRemoved(sampleJsonList.size());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Removes the loading placeholder (json id -11) from the end of the template list
    public final void removeLoadingItemFromSamples() {
        // Looks at the last entry, then the second-to-last, and removes at most one placeholder
        // per call. Example: with ids [3, 8, -11, 9], the last id is 9, so index 2 is removed and
        // notifyItemRemoved(2) is sent, computed as the new size 3 minus 1. Any Throwable is
        // printed and swallowed.
        try {
            if (sampleJsonList != null) {
                if (sampleJsonList.size() > 0 && sampleJsonList.get(sampleJsonList.size() - 1) != null &&
                        sampleJsonList.get(sampleJsonList.size() - 1) != null && sampleJsonList.get(sampleJsonList.size() - 1).getJsonId() != null && sampleJsonList.get(sampleJsonList.size() - 1).getJsonId() == -11) {
                    sampleJsonList.remove(sampleJsonList.size() - 1);
                    bgImageAdapterNEW.notifyItemRemoved(sampleJsonList.size());
                    return;
                } else if (sampleJsonList.size() > 1 && sampleJsonList.get(sampleJsonList.size() - 2) != null &&
                        sampleJsonList.get(sampleJsonList.size() - 2) != null && sampleJsonList.get(sampleJsonList.size() - 2).getJsonId() != null &&
                        sampleJsonList.get(sampleJsonList.size() - 2).getJsonId() == -11) {
                    sampleJsonList.remove(sampleJsonList.size() - 2);
                    bgImageAdapterNEW.notifyItemRemoved(sampleJsonList.size() - 1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like loadSearchPage, but for the popular-tag list. It sends no search text, uses
     * search_tag_cat_id, shows tagLoadingView instead of the swipe spinner, and requires only a
     * live activity, not isAdded(), before queueing.
     */
    public final void loadPopularTagPage(final Integer page, Boolean showLoader) {
        removeLoadingFromTagList();
        // The loading view appears when showLoader is true, or when page 1 is requested and the
        // list is empty.
        if (showLoader || (page == 1 && (tagList != null && tagList.size() == 0))) {
            if (tagLoadingView != null) {
                tagLoadingView.setVisibility(View.VISIBLE);
            }
        }

        // session token for the Authorization header; without one, fetch it first
        String token = AppSettings.getListInstance().getSessionToken();
        // Without a token, the guest-login call for tags is made first and receives this page and
        // loader flag.
        if (token == null || token.length() == 0) {
            fetchConfigForPopularTags(page, showLoader);
            return;
        }


        BackgroundRequest backgroundRequest = new BackgroundRequest();
        backgroundRequest.setPage(page);
        backgroundRequest.setItemCount(10);
        backgroundRequest.setSubCategoryId(search_tag_cat_id);
        if (AppSettings.getListInstance() != null) {
            backgroundRequest.setIsCacheEnable(AppSettings.getListInstance().isApiCachingEnabled() ? 1 : 0);
        } else {
            backgroundRequest.setIsCacheEnable(1); //default true
        }

        if (gson == null) {
            gson = new Gson();
        }
        String jsonStr = gson.toJson(backgroundRequest, BackgroundRequest.class);
        if (tagAdapter != null) {
            tagAdapter.loading = Boolean.FALSE;
        }

        String requestUrl = ApiEndpoints.getSearchTagBySubCategoryIdV2Url;
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", "Bearer " + token);
        // The success listener receives only the page; the error listener also receives
        // showLoader.
        ApiRequest request = new ApiRequest(requestUrl, jsonStr, PopularTagResponse.class, headerParams,
                new PopularTagSuccessListener(this, page), new PopularTagErrorListener(this, page, showLoader));
        boolean proceed = AppUtils.isContextAlive(activity);
        if (proceed) {
            request.putParam("api_name", requestUrl);
            request.putParam("request_json", jsonStr);
            request.setShouldCache(true);
            if (AppSettings.getListInstance().isApiCachingEnabled()) {
                request.forceCache();
            } else {
                BundleUtils.getCache(activity).invalidate(request.getCacheKey(), false);
            }
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis.intValue(), 1, 1.0F));
            // Tag requests and guest-login requests go through the queue from
            // TypedHolder2.getInstance, while template pages go through BundleUtils.enqueue.
            TypedHolder2.getInstance(activity).addRequest(request);
        }
    }

    public final void hideTagLoading() {
        if (tagLoadingView != null) {
            tagLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * All three views must exist, or nothing is hidden. After onDestroyView this method does
     * nothing.
     */
    public final void hidePopularTagError() {
        if (errorViewPopularTag != null && tagErrorProgressBar != null && tagLoadingView != null) {
            errorViewPopularTag.setVisibility(View.GONE);
            tagErrorProgressBar.setVisibility(View.GONE);
            tagLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as showErrorView: the tag error shows only when tagList is null or empty, and any
     * listed tag hides it.
     */
    public final void showPopularTagError() {
        if (tagList != null && (tagList == null || tagList.size() != 0)) {
            hidePopularTagError();
        } else {
            if (errorViewPopularTag != null && tagErrorProgressBar != null && tagLoadingView != null) {
                errorViewPopularTag.setVisibility(View.VISIBLE);
                tagErrorProgressBar.setVisibility(View.GONE);
                tagLoadingView.setVisibility(View.GONE);
            }
        }
    }

    // Removes the loading placeholder (id -11) from the end of the tag list
    public final void removeLoadingFromTagList() {
        // Same search as removeLoadingItemFromSamples, applied to tag ids. Without tagAdapter the
        // list is left unchanged, so the list and adapter never disagree. The return ends the
        // method after the last-entry case, so at most one placeholder is removed.
        try {
            if (tagList != null && tagList.size() > 0 && tagList.get(tagList.size() - 1) != null &&
                    tagList.get(tagList.size() - 1) != null && tagList.get(tagList.size() - 1).getId() != null &&
                    tagList.get(tagList.size() - 1).getId() == -11) {
                if (tagAdapter != null) {
                    tagList.remove(tagList.size() - 1);
                    tagAdapter.notifyItemRemoved(tagList.size());
                }
                return;
            } else if (tagList != null && tagList.size() > 1 && tagList.get(tagList.size() - 2) != null &&
                    tagList.get(tagList.size() - 2) != null && tagList.get(tagList.size() - 2).getId() != null &&
                    tagList.get(tagList.size() - 2).getId() == -11) {
                if (tagAdapter != null) {
                    tagList.remove(tagList.size() - 2);
                    tagAdapter.notifyItemRemoved(tagList.size() - 1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the tags and requests page 1. Because the list is now empty, the loading view would
     * show even with showLoader false.
     */
    public final void reloadPopularTags() {
        tagList.clear();
        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }
        loadPopularTagPage(1, Boolean.TRUE);
    }

    public final void removeLoadingFromTags() {
        // Hides the tag loading view. Then, when ResultHelper.getFromEndArrayList(1, tagList)
        // returns null, the last tag entry is removed, provided tagAdapter exists to be notified.
        hideTagLoading();
        if (tagList != null && tagList.size() > 0) {
            PopularTagItem jsonListObj = (PopularTagItem) ResultHelper.getFromEndArrayList(1, tagList);
            if (jsonListObj == null) {
                if (tagAdapter != null) {
                    try {
                        tagList.remove(tagList.size() - 1);
                        tagAdapter.notifyItemRemoved(tagList.size());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Puts originalSearchTag into the box with the cursor at the end, empties the grid and, for a
     * non-blank query, loads page 1 with the spinner. Example: a tag of "  " trims to empty, so
     * the box is set to "" and no request is made.
     */
    public final void applySearchTag() {
        if (sampleJsonList == null) {
            return;
        }

        // setText fires the text watchers before the grid is cleared.
        searchTagText.setText(originalSearchTag);
        searchTagText.setSelection(searchTagText.getText().length());

        sampleJsonList.clear();
        searchTagText.toString();

        if (bgImageAdapterNEW != null) {
            bgImageAdapterNEW.notifyDataSetChanged();
        }

        String searchTag2 = searchTagText.getText().toString().trim();

        if (!searchTag2.equals("") && !searchTag2.isEmpty()) {
            loadSearchPage(1, Boolean.TRUE);
        } else {
            searchTagText.setText("");
        }
    }

    /**
     * Opens the editor for selectedJsonListObj and returns early when none is selected. The page
     * sequence is split on commas with no trimming: "1,3,2" gives ["1","3","2"], and "1, 3" gives
     * ["1"," 3"].
     */
    public void gotoEditScreen() {
        if (selectedJsonListObj == null) {
            return;
        }
        ArrayList<String> multipleImageSequence = new ArrayList<>();
        String sequence = selectedJsonListObj.getPagesSequence();
        if (sequence != null && !sequence.isEmpty()) {
            String[] parts = sequence.split(",");
            multipleImageSequence = new ArrayList<>(Arrays.asList(parts));
        }
        String multipleImagesObj = selectedJsonListObj.getMultipleImages();
        // An offline template (isOffline 1) is passed as serialized JSON with json id 0. Any other
        // template is passed by its json id with an empty JSON string.
        if (selectedJsonListObj.getIsOffline() == 1) {
            if (gson == null) {
                gson = new Gson();
            }
            String jsonObj = gson.toJson(selectedJsonListObj, JsonListObj.class);
            gotoEditScreen(1, 0, jsonObj, selectedJsonListObj.getSampleImg(), selectedJsonListObj.getWidth(), selectedJsonListObj.getHeight(), multipleImagesObj, multipleImageSequence, selectedJsonListObj.getIsFree());
        } else {
            gotoEditScreen(0, selectedJsonListObj.getJsonId(), "", selectedJsonListObj.getSampleImg(), selectedJsonListObj.getWidth(), selectedJsonListObj.getHeight(), multipleImagesObj, multipleImageSequence, selectedJsonListObj.getIsFree());
        }
    }

    /**
     * Builds the EditActivity intent and starts it only while the activity is alive. Any failure
     * is printed and no screen opens.
     */
    public void gotoEditScreen(int isOfflineEditing, int jsonId, String jsonObj, String sampleImg, float sampleWidth, float sampleHeight, String multipleImagesObj, ArrayList<String> multipleImageSequence, Integer isFree) {
        try {
            if (AppUtils.isContextAlive(activity)) {
                Intent intent = new Intent(activity, EditActivity.class);
                int orientation;
                // Orientation is 1 when the width is not larger than the height, and 0 otherwise.
                // Example: 1080×1920 gives -840, so 1; 1920×1080 gives 0; a square gives 1.
                if (sampleWidth - sampleHeight <= 0) {
                    orientation = 1;
                } else {
                    orientation = 0;
                }
                intent.putExtra("orientation", orientation);
                intent.putExtra("json_obj", jsonObj);
                intent.putExtra("is_offline", isOfflineEditing);
                intent.putExtra("json_id", jsonId);
                intent.putExtra("sample_img", sampleImg);
                intent.putExtra("sample_width", sampleWidth);
                intent.putExtra("sample_height", sampleHeight);
                intent.putExtra("multiple_images_obj", multipleImagesObj);
                intent.putExtra("multiple_img_sequence", multipleImageSequence);
                intent.putExtra("is_free_template", isFree);

                // The current search text is added only when the box is non-empty.
                if (searchTagText != null && searchTagText.getText() != null && searchTagText.getText().toString() != null && !searchTagText.getText().toString().isEmpty()) {
                    intent.putExtra("extra_parameter_2", searchTagText.getText().toString());
                }

                intent.putExtra("id", "" + jsonId);
                // The name extra is the lower-cased file name of the sample image.
                intent.putExtra("name", FileUtils.getFileName(sampleImg).toLowerCase());
                intent.putExtra("click_from", getScreenNameForTemplateClickEvent());
                intent.putExtra("is_pro", AnalyticsManager.intToFlag(isFree.intValue()));
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Trending is checked before Special, so if both arguments are set the name is
     * "trending_search_screen". Without either, it is "template_search_screen".
     */
    public String getScreenNameForTemplateClickEvent(){
        String screenName;

        if (isComeFromTrending != null && !isComeFromTrending.isEmpty() && isComeFromTrending.equals("Trending")) {
            screenName = "trending_search_screen";
        } else if (isComeFromSpecial != null && !isComeFromSpecial.isEmpty() && isComeFromSpecial.equals("Special")) {
            screenName = "special_search_screen";
        } else {
            screenName = "template_search_screen";
        }

        return screenName;
    }

    @Override
    public void onClick(View v) {

        // The three checks are separate ifs on the view id. The clear button empties the box,
        // shows the tag list instead of the results, and hides the keyboard.
        if (v.getId() == R.id.btn_clear) {
            if (searchTagText != null) {
                searchTagText.setText("");
            }
            if (laySearchResult != null && laySearchTag != null) {
                laySearchResult.setVisibility(View.GONE);
                laySearchTag.setVisibility(View.VISIBLE);
            }

            KeyboardUtil.hideKeyboard(activity);
        }

        if (v.getId() == R.id.search_icon) {
            // The trimmed text is searched only if non-empty; a blank box does nothing.
            if (searchTagText != null && AppUtils.isContextAlive(activity)) {
                String name = searchTagText.getText().toString().trim();
                if (!name.isEmpty() && AppUtils.isContextAlive(activity)) {
                    performSearch(name);
                    dismissSearchDropDown();
                    KeyboardUtil.hideKeyboard(activity);
                }
            }
        }

        if (v.getId() == R.id.btn_voice) {
            try {
                // Asks the system speech recognizer for free-form input. The launcher was
                // registered as a field at construction, which meets the AndroidX rule that
                // registerForActivityResult be called before the fragment is created.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                activityResultLauncherSpeechRecognizer.launch(intent);
            } catch (Throwable e) {
                String msg = "";
                // Handle the error gracefully
                if (isAdded()) {
                    msg = getString(R.string.speech_not_supported);
                }
                if (AppUtils.isContextAlive(activity) && listTag != null && isAdded()) {
                    Snackbar.make(listTag, msg, Snackbar.LENGTH_LONG).show();
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once when the activity is gone, the fragment is detached or the layouts are null.
     * A null query changes nothing. Example: searching "cat" twice reloads only the first time;
     * the second call only switches the layouts.
     */
    public final void performSearch(String query) {
        if (!AppUtils.isContextAlive(activity) || !isAdded() || laySearchResult == null || laySearchTag == null) {
            return;
        }

        if (query != null) {
            if (!query.isEmpty()) {
                if (!originalSearchTag.equals(query)) {
                    originalSearchTag = query;
                    applySearchTag();
                }
                laySearchResult.setVisibility(View.VISIBLE);
                laySearchTag.setVisibility(View.GONE);
            } else {
                // An empty query shows the popular tags again instead of the results.
                laySearchResult.setVisibility(View.GONE);
                laySearchTag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSuggestionClick(String text) {
        if (text != null && !text.isEmpty()) {
            performSearch(text);
            dismissSearchDropDown();
            KeyboardUtil.hideKeyboard(activity);
        }

    }

    public final void dismissSearchDropDown() {
        if (searchTagText != null) {
            searchTagText.dismissDropDown();
        }
    }

    /**
     * Requests a guest login with an empty JSON object as the body, no headers and caching off.
     * Its listeners receive the page and loader flag, except that the error listener receives only
     * the page.
     */
    public final void fetchConfigThenSearch(int page, Boolean showLoader) {
        String configUrl = ApiEndpoints.doLoginForGuestUrl;
        String dummyJson = "{}"; // Empty JSON body

        ApiRequest configRequest = new ApiRequest(configUrl,
                dummyJson,
                ConfigResponse.class,
                null,
                new ConfigSuccessListener(this,page, showLoader),
                new ConfigErrorListener(this, page));

        boolean proceed = AppUtils.isContextAlive(activity) && isAdded();
        if (proceed) {
            configRequest.setShouldCache(false);
            configRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis.intValue(), 1, 1.0F));
            TypedHolder2.getInstance(activity).addRequest(configRequest);
        }
    }

    /**
     * Tag-side twin of fetchConfigThenSearch. It queues the request with only the live-activity
     * check, matching loadPopularTagPage.
     */
    public final void fetchConfigForPopularTags(int page, Boolean showLoader) {
        String configUrl = ApiEndpoints.doLoginForGuestUrl;
        String dummyJson = "{}"; // Empty JSON body

        ApiRequest configRequest = new ApiRequest(configUrl,
                dummyJson,
                ConfigResponse.class,
                null,
                new PopularConfigSuccessListener(this,page, showLoader),
                new PopularConfigErrorListener(this,page));

        boolean proceed = AppUtils.isContextAlive(activity);
        if (proceed) {
            configRequest.setShouldCache(false);
            configRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis.intValue(), 1, 1.0F));
            TypedHolder2.getInstance(activity).addRequest(configRequest);
        }
    }

    /** Switches back from search results to the tag list; returns true if it did. */
    public boolean isShowSearchTag() {
        // Nothing changes when the tag layout is already visible or any of the three views is
        // null; in those cases the result is false.
        if (laySearchTag != null && laySearchResult != null && searchTagText != null) {
            if (laySearchTag.getVisibility() != View.VISIBLE) {
                laySearchTag.setVisibility(View.VISIBLE);
                laySearchResult.setVisibility(View.GONE);
                searchTagText.setText("");
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the same screen name as getScreenNameForTemplateClickEvent.
     */
    public String addAnalyticEventOnProButtonClick() {
        return getScreenNameForTemplateClickEvent();
    }

    /**
     * The static accessors and mutators from here on give the listener and callback classes access
     * to this fragment's private fields. View getters return null after onDestroyView.
     */
    public static RelativeLayout getLaySearchTag(SearchTagFragment fragment) {
        return fragment.laySearchTag;
    }

    public static RecyclerView getListBgImg(SearchTagFragment fragment) {
        return fragment.listBgImg;
    }

    public static RecyclerView getListTag(SearchTagFragment fragment) {
        return fragment.listTag;
    }

    public static String getOriginalSearchTag(SearchTagFragment fragment) {
        return fragment.originalSearchTag;
    }

    public static Runnable getRunnable(SearchTagFragment fragment) {
        return fragment.runnable;
    }

    /**
     * Returns the live list instance, not a copy, as a raw ArrayList. Changes made by callers show
     * in the grid only after a notify call on the adapter.
     */
    public static ArrayList getSampleJsonList(SearchTagFragment fragment) {
        return fragment.sampleJsonList;
    }

    public static AutoCompleteTextView getSearchTagText(SearchTagFragment fragment) {
        return fragment.searchTagText;
    }

    public static JsonListObj getSelectedJsonListObj(SearchTagFragment fragment) {
        return fragment.selectedJsonListObj;
    }

    public static PopularTagAdapter getTagAdapter(SearchTagFragment fragment) {
        return fragment.tagAdapter;
    }

    public static ProgressBar getTagErrorProgressBar(SearchTagFragment fragment) {
        return fragment.tagErrorProgressBar;
    }

    public static ArrayList getTagList(SearchTagFragment fragment) {
        return fragment.tagList;
    }

    /**
     * The new code is used by the next loadSearchPage call.
     */
    public static void setBcpIpLanguageCode(SearchTagFragment fragment, String bcpIpLanguageCode) {
        fragment.bcpIpLanguageCode = bcpIpLanguageCode;
    }

    /**
     * Empties the converted tag. loadSearchPage sets it again on the next page-1 request.
     */
    public static void clearConvertedSearchTag(SearchTagFragment fragment) {
        fragment.convertedSearchTag = "";
    }

    public static void setClicked(SearchTagFragment fragment, boolean isClicked) {
        fragment.isClicked = isClicked;
    }

    public static void setOriginalSearchTag(SearchTagFragment fragment, String originalSearchTag) {
        fragment.originalSearchTag = originalSearchTag;
    }

    public static void setSelectedJsonListObj(SearchTagFragment fragment, JsonListObj selectedJsonListObj) {
        fragment.selectedJsonListObj = selectedJsonListObj;
    }

    /**
     * Fills the shared static AnalyticsParams fields and a Bundle, then logs "template_tap".
     * Optional keys are skipped for null or empty values, and their AnalyticsParams fields then
     * keep whatever value they held before. template_type is always "normal_template".
     */
    public static void sendTemplateClickEvent(SearchTagFragment fragment, JsonListObj tabItem) {
        if (tabItem != null) {
            //create analytics bundle
            AnalyticsBundleFactory.createBundle();
            Bundle bundle = new Bundle();
            if (tabItem.getJsonId() != null) {
                AnalyticsParams.templateId = String.valueOf(tabItem.getJsonId());
                String idStr = String.valueOf(tabItem.getJsonId());
                bundle.putString("template_id", idStr);
            }
            if (tabItem.getSampleImg() != null && !tabItem.getSampleImg().isEmpty()) {
                AnalyticsParams.templateName = FileUtils.getFileName(tabItem.getSampleImg());
                bundle.putString("template_name", AnalyticsParams.templateName);
            }
            AnalyticsParams.isProTemplate = AnalyticsManager.intToFlag(tabItem.getIsFree());
            bundle.putString("is_pro_template", AnalyticsParams.isProTemplate);
            AnalyticsParams.templateTapFrom =fragment.getScreenNameForTemplateClickEvent();
            bundle.putString("template_tap_from", AnalyticsParams.templateTapFrom);
            AnalyticsParams.templateType = "normal_template";
            bundle.putString("template_type", "normal_template");
            if (tabItem.getCatalog_name() != null && !tabItem.getCatalog_name().isEmpty()) {
                AnalyticsParams.templateCategoryName = tabItem.getCatalog_name();
                bundle.putString("template_category_name", AnalyticsParams.templateCategoryName);
            }
            if (fragment.originalSearchTag != null && !fragment.originalSearchTag.isEmpty()) {
                AnalyticsParams.templateSearchText = fragment.originalSearchTag;
                bundle.putString("template_search_text", AnalyticsParams.templateSearchText);
            }
            AnalyticsManager.getInstance().logEvent(bundle, "template_tap");
        }
    }

    /**
     * Ends a template request: it stops the spinner, drops a trailing null entry and the -11
     * placeholder, and shows the error view when page 1 left the grid empty. With disableLoadMore
     * set, paging is turned off and a mode-5 callback is posted to the grid.
     */
    public static void finishTemplateRequest(SearchTagFragment fragment, int page, boolean disableLoadMore) {
        fragment.removeLoadingFromBgList();
        fragment.removeLoadingItemFromSamples();
        if (page == 1) {
            if (fragment.sampleJsonList == null || fragment.sampleJsonList.size() == 0) {
                fragment.showErrorView();
            }
        }
        if (disableLoadMore) {
            fragment.bgImageAdapterNEW.loadMoreEnabled = Boolean.FALSE;
            fragment.listBgImg.post(new SearchCallback2(fragment, 5));
        }
    }

    public static void finishTagRequest(SearchTagFragment fragment, int page, boolean disableLoadMore) {
        // Tag version of finishTemplateRequest. The page-1 error shows only when the tag list is
        // empty and tagAdapter exists; paging is turned off only when both tagAdapter and listTag
        // exist.
        fragment.removeLoadingFromTags();
        fragment.removeLoadingFromTagList();
        if (page == 1) {
            if ((fragment.tagList == null || fragment.tagList.size() == 0) && fragment.tagAdapter != null) {
                fragment.showPopularTagError();
            }
        }
        if (disableLoadMore) {
            if (fragment.tagAdapter != null && fragment.listTag != null) {
                fragment.tagAdapter.loadMoreEnabled = Boolean.FALSE;
                fragment.listTag.post(new SearchCallback2(fragment, 6));
            }
        }
    }

    // Keeps only the templates whose json id is not already in the list
    @SuppressWarnings("unchecked")
    public static ArrayList filterNewTemplates(SearchTagFragment fragment, ArrayList moreItems) {
        // When the grid is empty, every incoming item is taken without checks. Otherwise each
        // incoming json id is compared with every existing one. Example: existing [5, 7] and
        // incoming [7, 9] gives [9]. Repeats within the incoming list itself are not removed, so
        // [9, 9] yields both.
        ArrayList<JsonListObj> newItems = new ArrayList<>();
        if (fragment.sampleJsonList.size() == 0) {
            newItems.clear();
            newItems.addAll(moreItems);
        } else if (moreItems != null && moreItems.size() != 0) {
            for (JsonListObj item : (ArrayList<JsonListObj>) moreItems) {
                int jsonId = item.getJsonId();
                boolean isDuplicate = false;
                for (JsonListObj existing : fragment.sampleJsonList) {
                    if (existing != null && existing.getJsonId() != null && existing.getJsonId().intValue() == jsonId) {
                        isDuplicate = true;
                    }
                }
                if (!isDuplicate) {
                    newItems.add(item);
                }
            }
        }
        return newItems;
    }

    // Keeps only the tags whose id is not already in the list
    @SuppressWarnings("unchecked")
    public static ArrayList filterNewTags(SearchTagFragment fragment, ArrayList moreItems) {
        // Same filtering as filterNewTemplates, matched on tag id. Example: existing tags [2, 4]
        // and incoming [4, 6] gives [6].
        ArrayList<PopularTagItem> newItems = new ArrayList<>();
        if (fragment.tagList != null && fragment.tagList.size() == 0) {
            newItems.clear();
            newItems.addAll(moreItems);
        } else if (moreItems != null && moreItems.size() != 0) {
            for (PopularTagItem item : (ArrayList<PopularTagItem>) moreItems) {
                int id = item.getId();
                boolean isDuplicate = false;
                for (PopularTagItem existing : fragment.tagList) {
                    if (existing != null && existing.getId() != null && existing.getId().intValue() == id) {
                        isDuplicate = true;
                    }
                }
                if (!isDuplicate) {
                    newItems.add(item);
                }
            }
        }
        return newItems;
    }

    /**
     * resetSearchBackground and setSearchBorderSelected form a pair. One sets the plain border and
     * hides the clear button; the other sets the selected border and shows it. Each does nothing
     * unless both views exist.
     */
    public static void resetSearchBackground(SearchTagFragment fragment) {
        if (fragment.relative_lay_search != null && fragment.btnClearEdtTx != null) {
            fragment.relative_lay_search.setBackground(ResourceUtils.getDrawable(fragment.activity, R.drawable.app_square_border_search));
            fragment.btnClearEdtTx.setVisibility(View.GONE);
        }
    }

    /**
     * Logs "template_search" with the screen name. The search text is added only when one is set.
     */
    public static void sendTemplateSearchEvent(SearchTagFragment fragment) {
        Bundle bundle = new Bundle();
        if (fragment.originalSearchTag != null && !fragment.originalSearchTag.isEmpty()) {
            bundle.putString("template_search_text", fragment.originalSearchTag);
        }
        bundle.putString("click_from", fragment.getScreenNameForTemplateClickEvent());
        AnalyticsManager.getInstance().logEvent(bundle, "template_search");
    }

    /**
     * Loads the bottom-entry layout animation onto the grid; scheduleLayoutAnimation plays it on
     * the grid's next layout pass.
     */
    public static void playBgImageLayoutAnimation(SearchTagFragment fragment) {
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(fragment.listBgImg.getContext(), R.anim.layout_animation_from_bottom);
        fragment.listBgImg.setLayoutAnimation(layoutAnimationController);
        fragment.listBgImg.scheduleLayoutAnimation();
    }

    public static void setSearchBorderSelected(SearchTagFragment fragment) {
        if (fragment.relative_lay_search != null && fragment.btnClearEdtTx != null) {
            fragment.relative_lay_search.setBackground(ResourceUtils.getDrawable(fragment.activity, R.drawable.app_square_border_selected_search));
            fragment.btnClearEdtTx.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The template-side Snackbar is anchored to errorView and the tag-side ones to listTag. Each
     * is skipped when its view is null or the activity is gone.
     */
    public static void showErrorSnackbar(SearchTagFragment fragment, String message) {

        if (fragment.errorView != null && AppUtils.isContextAlive(fragment.activity)) {
            Snackbar snackbar = Snackbar.make(fragment.errorView, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    public static void showNoInternetTagSnackbar(SearchTagFragment fragment) {

        if (fragment.listTag != null && AppUtils.isContextAlive(fragment.activity)) {
            Snackbar snackbar = Snackbar.make(fragment.listTag, R.string.err_no_internet_tag, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    public static void showTagSnackbar(SearchTagFragment fragment, String message) {

        if (fragment.listTag != null && AppUtils.isContextAlive(fragment.activity)) {
            Snackbar snackbar = Snackbar.make(fragment.listTag, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    public static Activity getHostActivity(SearchTagFragment fragment) {
        return fragment.activity;
    }

    public static void accessBcpIpLanguageCode(SearchTagFragment fragment) {
        String bcpIpLanguageCode = fragment.bcpIpLanguageCode;
    }

    public static TemplateAdapter2 getBgImageAdapter(SearchTagFragment fragment) {
        return fragment.bgImageAdapterNEW;
    }

    public static ImageView getBtnBottomTop(SearchTagFragment fragment) {
        return fragment.btnBottomTop;
    }

    public static String getConvertedSearchTag(SearchTagFragment fragment) {
        return fragment.convertedSearchTag;
    }

    public static ProgressBar getErrorProgressBar(SearchTagFragment fragment) {
        return fragment.errorProgressBar;
    }

    public static Handler getHandler(SearchTagFragment fragment) {
        return fragment.handler;
    }

    public static boolean isClicked(SearchTagFragment fragment) {
        return fragment.isClicked;
    }

    public static RelativeLayout getLaySearchResult(SearchTagFragment fragment) {
        return fragment.laySearchResult;
    }


    /** After a failed template page: ends the loading state and shows the error view when nothing is listed. */
    public static void handleRetry(SearchTagFragment fragment, Integer page, boolean disableLoadMore) {
        // After finishTemplateRequest, showErrorView runs for every page. Example: on page 3 with
        // 20 templates listed, the error view is hidden; with an empty grid it is shown, even when
        // the page is not page 1.
        finishTemplateRequest(fragment, page, disableLoadMore);
        fragment.showErrorView();
    }
}
