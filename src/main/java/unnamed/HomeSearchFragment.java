/*
 * Runs a template search screen with two areas: a vertical list of popular tags shown before a
 * search, and a two-column grid of search results shown after one. Tapping a suggestion or the
 * search icon goes through applySearchQuery. That method reloads results only when the query has
 * changed, and it swaps which of the two layouts is visible. loadTemplates and loadPopularTags
 * each build a paged JSON request carrying a Bearer session token; when no token is stored, they
 * first send a request to the guest-login endpoint instead. Paging continues through onLoadMore
 * and onPopularTagLoadMore, while the static finish helpers clear spinners, marker entries and
 * error views. gotoEditScreen turns selectedTemplate into extras for EditActivity, onDestroyView
 * drops view references, and clearReferences drops the remaining state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.rollerbannermaker.R;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.EditActivity;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** @noinspection CallToPrintStackTrace*/
@SuppressWarnings({"unchecked", "ArraysAsListWithZeroOrOneArgument"})
public class HomeSearchFragment extends BaseFragment2 implements View.OnClickListener, AdapterCallbacks, SearchSuggestionListener {

    // Passed as the json id for offline templates in gotoEditScreen(), where the whole template
    // JSON is sent instead of a real id.
    public static final int DEFAULT_FLAG = 0;

    public TemplateAdapter2 templateAdapter;

    public ImageView scrollToTopButton;

    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView templateRecyclerView;
    public RecyclerView tagRecyclerView;

    public RelativeLayout errorView;
    public RelativeLayout popularTagErrorView;

    public ProgressBar errorProgressBar;
    public ProgressBar tagErrorProgressBar;
    public TextView tagLoadingView;

    public AutoCompleteTextView searchInput;
    public LinearLayout searchLayout;
    public RelativeLayout searchTagLayout;
    public RelativeLayout searchResultLayout;
    public RelativeLayout searchBarLayout;

    public ImageView clearButton;
    public ImageView searchIcon;

    public View rootView;

    // Backing list of popularTagAdapter; clearReferences sets it to null, which is why the tag
    // methods below check it for null.
    public ArrayList<PopularTagItem> popularTagItems = new ArrayList<>();
    public PopularTagAdapter popularTagAdapter;

    // searchQuery holds the text the user searched, while searchCategory is the term actually sent
    // to the server. searchCategory is recomputed only when page 1 is requested, so later pages
    // reuse the page-1 value.
    public String searchQuery = "";
    public String searchCategory = "";
    // Added to template requests only when non-empty; it starts empty.
    public String bcpLanguageCode = "";

    // Final, so clearReferences can only empty it. The same list object is handed to
    // templateAdapter, so each change made here is followed by a notify call on the adapter.
    public final ArrayList<JsonListObj> templateItems = new ArrayList<>();


    // Both ids are parsed from string resources in onAttach: subCategoryId scopes template
    // searches and searchTagCategoryId scopes the popular-tag request.
    public int subCategoryId = 0;
    public int searchTagCategoryId = 0;

    // Read by the no-argument gotoEditScreen(), which does nothing while this is null.
    public JsonListObj selectedTemplate;

    public Activity activity;
    public ImageLoader imageLoader;
    public Gson gson;

    // pendingRunnable is created in onCreate and removed from handler's queue in clearReferences.
    public Handler handler;
    public UiTaskRunnable pendingRunnable;

    public boolean stateFlag;

    public SearchTextWatcher2 searchTextWatcher;

    // Filled from the en_words.json asset in onViewCreated and fed to the suggestion dropdown of
    // searchInput.
    public ArrayList<String> enWords = new ArrayList<>();

    // Registered in a field initializer, so registration happens while the fragment is being
    // constructed and before it is started, as the Activity Result API requires; the btn_voice
    // branch of onClick launches it.
    public final androidx.activity.result.ActivityResultLauncher<Intent> voiceResultLauncher = registerForActivityResult(
        new SpeechContract(1),
        new MultiCallbackAdapter(this,26
        )
    );

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Copies baseActivity from BaseFragment2. onCreate runs after onAttach, so the ImageLoader
        // built there receives this value.
        activity = baseActivity;
        // Integer.parseInt throws NumberFormatException if either resource is not a plain integer,
        // which fails the attach.
        subCategoryId = Integer.parseInt(getString(R.string.app_sub_cat_id));
        searchTagCategoryId = Integer.parseInt(getString(R.string.search_tag_cat_id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_search, container, false);
        templateRecyclerView = view.findViewById(R.id.listAllImgByCat);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);

        // Pull-to-refresh is disabled; the layout is only driven as a spinner through
        // setRefreshing in loadTemplates and stopTemplateRefresh.
        swipeRefreshLayout.setEnabled(false);

        scrollToTopButton = view.findViewById(R.id.btnBottomTop);
        searchInput = view.findViewById(R.id.searchedTag);
        searchLayout = view.findViewById(R.id.laySearch);
        tagRecyclerView = view.findViewById(R.id.listTag);

        errorView = view.findViewById(R.id.errorView);
        TextView errorLabel = view.findViewById(R.id.labelError);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        // Both error labels use the same format string filled with the app name, so the template
        // and tag error views show identical text.
        String errorMsg = String.format(
            getString(R.string.err_error_list),
            getString(com.karumi.dexter.R.string.app_name)
        );
        errorLabel.setText(errorMsg);

        searchTagLayout = view.findViewById(R.id.laySearchTag);
        searchResultLayout = view.findViewById(R.id.laySearchResult);
        tagLoadingView = view.findViewById(R.id.tagLoadingView);
        popularTagErrorView = view.findViewById(R.id.errorViewPopularTag);
        tagErrorProgressBar = view.findViewById(R.id.tagErrorProgressBar);
        TextView labelTagError = view.findViewById(R.id.labelTagError);
        String tagErrMsg = String.format(
            getString(R.string.err_error_list),
            getString(com.karumi.dexter.R.string.app_name)
        );
        labelTagError.setText(tagErrMsg);

        searchBarLayout = view.findViewById(R.id.relative_lay_search);
        clearButton = view.findViewById(R.id.btn_clear);
        searchIcon = view.findViewById(R.id.search_icon);

        // android.R.id.content is looked up inside the inflated fragment view rather than the
        // activity, so this can be null; onViewCreated checks it before adding the layout
        // listener.
        rootView = view.findViewById(android.R.id.content);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Spinner colors come from three color resources resolved against the activity.
        swipeRefreshLayout.setColorSchemeColors(
            ResourceUtils.getColor(activity, R.color.colorStart),
            ResourceUtils.getColor(activity, R.color.colorAccent),
            ResourceUtils.getColor(activity, R.color.colorEnd)
        );

        if (rootView != null && rootView.getViewTreeObserver() != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutReadyListener(this,4)
            );
        }

        swipeRefreshLayout.setOnRefreshListener(new TypedHolder2(this,25));

        searchInput.setOnClickListener(new ClickHandler(this,1));
        searchInput.setOnEditorActionListener(new EditorActionDispatcher(this,1));

        // Two SearchTextWatcher2 instances are attached to the input; only the second is kept in
        // searchTextWatcher.
        searchInput.addTextChangedListener(new SearchTextWatcher2(this,0));
        searchTextWatcher = new SearchTextWatcher2(this,1);
        searchInput.addTextChangedListener(searchTextWatcher);

        // clearButton and searchIcon share this fragment's onClick, which dispatches on the view
        // id.
        if (clearButton != null) {
            clearButton.setOnClickListener(this);
        }
        if (searchIcon != null) {
            searchIcon.setOnClickListener(this);
        }

        scrollToTopButton.setOnClickListener(new ClickHandler(this,2));
        errorView.setOnClickListener(new ClickHandler(this,3));
        popularTagErrorView.setOnClickListener(new ClickHandler(this,0));

        // Clearing first makes a recreated view start from an empty result list before the adapter
        // is bound to it.
        templateItems.clear();

        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        templateRecyclerView.setLayoutManager(layoutManager);

        templateAdapter = new TemplateAdapter2(
            activity,
            templateRecyclerView,
            new ImageLoader(activity.getApplicationContext()),
            templateItems
        );


        templateRecyclerView.setAdapter(templateAdapter);
        // Besides the click callbacks, the adapter gets this fragment as loadMoreListener, so its
        // load-more signal reaches onLoadMore.
        templateAdapter.itemListener = new ItemClickListener2(this,1);
        templateAdapter.listener = new TypedDelegate(this,23);
        templateAdapter.loadMoreListener = this;

        // The tag adapter is created only while the activity is alive; otherwise popularTagAdapter
        // stays null and the tag methods skip their adapter notifications.
        if (AppUtils.isContextAlive(activity)) {


            popularTagItems.clear();

            popularTagAdapter = new PopularTagAdapter(popularTagItems, tagRecyclerView);
            popularTagAdapter.itemClickListener = new ItemClickListener2(this,0);
            popularTagAdapter.itemActionListener = new ItemActionListener(this,0);
            popularTagAdapter.loadMoreListener = this;

            LinearLayoutManager tagLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            tagRecyclerView.setLayoutManager(tagLayoutManager);


            tagRecyclerView.setAdapter(popularTagAdapter);
        }

        // Resetting searchQuery means the next applySearchQuery with any non-empty text counts as
        // a change and triggers a reload.
        searchQuery = "";
        searchCategory = "";

        popularTagItems.clear();
        if (popularTagAdapter != null) {
            popularTagAdapter.notifyDataSetChanged();
        }
        // Requests page 1 of popular tags right away; isFirstAttempt true makes tagLoadingView
        // visible.
        loadPopularTags(1, true);

        enWords.clear();
        ArrayList<String> words;
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // Every branch that cannot produce words falls back to a new empty list, so enWords is
            // non-null after this block.
            String json = AssetReader.readAsset(activity, "en_words.json");
            if (!json.isEmpty()) {
                JsonReader reader = new JsonReader(new StringReader(json));
                // Lenient mode lets Gson accept loosely formatted JSON in the asset instead of
                // rejecting it.
                reader.setLenient(true);
                if (gson == null) gson = new Gson();
                EnWordsResponse res = gson.fromJson(reader, EnWordsResponse.class);
                if (res != null && res.getEnWords() != null) {
                    words = res.getEnWords();
                } else {
                    words = new ArrayList<>();
                }
            } else {
                words = new ArrayList<>();
            }
        } else {
            words = new ArrayList<>();
        }

        enWords = words;

        // Suggestions are wired only when there are words. setThreshold(1) makes the dropdown
        // filter after the first typed character, and picks come back through onSuggestionClick.
        if (searchInput != null && enWords != null && enWords.size() > 0 && AppUtils.isContextAlive(activity)) {
            SuggestionAdapter suggestionAdapter = new SuggestionAdapter(
                activity,
                searchInput,
                enWords
            );
            suggestionAdapter.listener = this;
            searchInput.setThreshold(1);
            searchInput.setAdapter(suggestionAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        // This loader is separate from the one built for templateAdapter in onViewCreated.
        imageLoader = new ImageLoader(activity);
        handler = new Handler();
        // Created once per fragment instance; clearReferences removes it from handler's queue
        // before dropping both.
        pendingRunnable = new UiTaskRunnable(this,4);
    }

    @Override
    public void onLoadMore(int itemCount, Boolean isLoadMoreSearch) {
        // The number passed in is used as the page for loadTemplates. For example, 3 requests page
        // 3, and each request asks for ten items.
        if (templateItems != null) {
            templateRecyclerView.post(new UiTaskRunnable(this,0));

            // When isLoadMoreSearch is false, no request is sent; only a second runnable is posted
            // on the list.
            if (isLoadMoreSearch) {
                loadTemplates(itemCount, false);
            } else {
                templateRecyclerView.post(new UiTaskRunnable(this,1));
            }
        }
    }

    @Override
    public void onPopularTagLoadMore(int itemCount, Boolean isLoadMore) {
        // Skipped entirely once onDestroyView or clearReferences has nulled the adapter, the view
        // or the list.
        if (popularTagAdapter != null && tagRecyclerView != null && popularTagItems != null) {
            tagRecyclerView.post(new UiTaskRunnable(this,2));

            if (isLoadMore) {
                loadPopularTags(itemCount, false);
            } else {
                tagRecyclerView.post(new UiTaskRunnable(this,3));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clearing returns to the tag layout but leaves searchQuery as it was, so searching the
        // same text again shows the earlier results without a new request.
        if (id == R.id.btn_clear) {
            if (searchInput != null) {
                searchInput.setText("");
            }

            if (searchResultLayout != null && searchTagLayout != null) {
                searchResultLayout.setVisibility(View.GONE);
                searchTagLayout.setVisibility(View.VISIBLE);
            }

            Preconditions.hideKeyboard(activity);
        } else if (id == R.id.btn_voice) {
            // launch throws if no activity handles ACTION_RECOGNIZE_SPEECH. The catch turns that
            // into a user message instead of a crash, and the message is shown only while the
            // fragment is added.
            try {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                voiceResultLauncher.launch(intent);
            } catch (Throwable e) {
                if (isAdded()) {
                    showMessage(getString(R.string.speech_not_supported));
                }
                e.printStackTrace();
            }
        } else if (id == R.id.search_icon) {
            if (searchInput != null && AppUtils.isContextAlive(activity)) {
                // Whitespace-only input trims to empty and is ignored.
                String searchTxt = searchInput.getText().toString().trim();
                if (!searchTxt.isEmpty() && AppUtils.isContextAlive(activity)) {
                    applySearchQuery(searchTxt);
                    dismissSuggestions();
                    Preconditions.hideKeyboard(activity);
                }
            }
        }
    }

    public void applySearchQuery(String query) {
        // All layout changes are skipped while the activity is gone, the fragment is detached or
        // its views have been released.
        if (AppUtils.isContextAlive(activity) && isAdded() && searchResultLayout != null && searchTagLayout != null) {
            if (!query.isEmpty()) {
                // Reloads only on a changed query: submitting "flyer" twice sends one request, but
                // the result layout is shown both times.
                if (!this.searchQuery.equals(query)) {
                    this.searchQuery = query;
                    reloadSearchResults();
                }
                searchResultLayout.setVisibility(View.VISIBLE);
                searchTagLayout.setVisibility(View.GONE);
            } else {
                searchResultLayout.setVisibility(View.GONE);
                searchTagLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void gotoEditScreen(int isFromOffline, int searchedJsonId, String searchedJsonObj, String imageUrl, final float sampleWidth, final float sampleHeight, final String multipleImagesData, final ArrayList<String> pagesOrderArrayList, Integer isProTemplate) {
        try {
            if (AppUtils.isContextAlive(activity)) {
                // Orientation is 1 when width is at most height, else 0. A 400×600 sample gives
                // -200, so 1; an 800×600 sample gives 200, so 0; a square gives 1.
                final int editorOrientation = (sampleWidth - sampleHeight) <= 0 ? 1 : 0;
                Intent intent = new Intent(activity, EditActivity.class);
                intent.putExtra("orientation", editorOrientation);

                intent.putExtra("json_obj", searchedJsonObj);
                intent.putExtra("is_offline", isFromOffline);
                intent.putExtra("json_id", searchedJsonId);
                intent.putExtra("sample_img", imageUrl);
                intent.putExtra("sample_width", sampleWidth);
                intent.putExtra("sample_height", sampleHeight);
                intent.putExtra("multiple_images_obj", multipleImagesData);
                intent.putExtra("multiple_img_sequence", pagesOrderArrayList);
                intent.putExtra("is_free_template", isProTemplate);
                // The typed search text is passed along only when the field holds some text.
                if (searchInput != null && searchInput.getText() != null && searchInput.getText().toString() != null && !searchInput.getText().toString().isEmpty()) {
                    intent.putExtra("extra_parameter_2", searchInput.getText().toString());
                }
                // "id" repeats the json id as a string, and "name" is the lower-cased base file
                // name of the sample image; "is_pro" comes from the same intToFlag conversion used
                // for analytics.
                intent.putExtra("id", searchedJsonId+"");
                intent.putExtra("name", FileUtils.getFileBaseName(imageUrl).toLowerCase());
                intent.putExtra("click_from", "templates_search_screen");
                intent.putExtra("is_pro", AnalyticsManager.intToFlag(isProTemplate));
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the SessionTracker session, then rebinds every visible template cell, for
        // example after returning from EditActivity.
        SessionTracker.getInstance().resumeSession();
        if (templateAdapter != null) {
            templateAdapter.notifyDataSetChanged();
        }
    }

    public void gotoEditScreen() {
        if (selectedTemplate != null) {
            final ArrayList<String> pagesOrderArrayList;
            final String pageSequence = selectedTemplate.getPagesSequence();
            // A sequence like "3,1,2" becomes ["3","1","2"]. Pieces are not trimmed, so "3, 1"
            // yields " 1"; a null or empty sequence gives an empty list.
            if (pageSequence != null && !pageSequence.isEmpty()) {
                pagesOrderArrayList = new ArrayList<>(Arrays.asList(pageSequence.split(",")));
            } else {
                pagesOrderArrayList = new ArrayList<>();
            }
            String multipleImagesData = selectedTemplate.getMultipleImages();
            // Offline templates (getIsOffline() == 1) send the whole object serialized by Gson
            // with json id DEFAULT_FLAG. Others send their own json id and an empty JSON string.
            if (selectedTemplate.getIsOffline() == 1) {
                if (gson == null) gson = new Gson();
                gotoEditScreen(1, DEFAULT_FLAG, gson.toJson(selectedTemplate, JsonListObj.class), selectedTemplate.getSampleImg(), selectedTemplate.getWidth(), selectedTemplate.getHeight(), multipleImagesData, pagesOrderArrayList, selectedTemplate.getIsFree());
            } else {
                gotoEditScreen(0, selectedTemplate.getJsonId(), "", selectedTemplate.getSampleImg(), selectedTemplate.getWidth(), selectedTemplate.getHeight(), multipleImagesData, pagesOrderArrayList, selectedTemplate.getIsFree());
            }
        }
    }

    public void loadTemplates(Integer pageToLoad, Boolean isFirstAttempt) {

        // Nothing is requested while the query is null or empty.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            removeTemplateLoadingFooter();
            // && binds tighter than ||, so the spinner shows on a first attempt, or on page 1
            // while the list is empty.
            if (isFirstAttempt || pageToLoad == 1 && (templateItems != null && templateItems.size() == 0)) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
            String sessionToken = AppSettings.getListInstance().getSessionToken();
            // Without a stored token, the guest-login request is sent instead and this call ends.
            // Its listener is constructed with the same page and isFirstAttempt.
            if (sessionToken == null || sessionToken.length() == 0) {
                fetchSearchConfig(pageToLoad, isFirstAttempt);
                return;
            }
            // Only page 1 recomputes searchCategory. A query that passes SearchValidator is
            // converted by EmojiSpeaker.toSpokenText; otherwise it is used as typed. Later pages
            // keep the page-1 value, so every page of one search sends the same term.
            if (pageToLoad==1 && SearchValidator.isValid(String.valueOf(searchQuery)) && AppUtils.isContextAlive(baseActivity)) {
                searchCategory = EmojiSpeaker.toSpokenText(baseActivity, searchQuery);
            } else if (pageToLoad==1) {
                searchCategory = searchQuery;
            }

            BackgroundRequest backgroundRequest = new BackgroundRequest();
            backgroundRequest.setPage(pageToLoad);
            backgroundRequest.setSubCategoryId(subCategoryId);
            backgroundRequest.setSearchCategory(searchCategory);
            // Ten items per page, the same page size the tag request uses.
            backgroundRequest.setItemCount(10);
            backgroundRequest.setPlatform(ApiEndpoints.maxSelectionCount);
            backgroundRequest.setCountryCode(AppSettings.getStringInstance().getCountryCode());

            // isCacheEnable is 1 when caching is enabled or settings are missing, and 0 otherwise.
            if (AppSettings.getListInstance() != null) {
                if (AppSettings.getListInstance().isApiCachingEnabled()) {
                    backgroundRequest.setIsCacheEnable(1);
                } else {
                    backgroundRequest.setIsCacheEnable(0);
                }
            } else {
                backgroundRequest.setIsCacheEnable(1);
            }
            if (bcpLanguageCode != null && !bcpLanguageCode.isEmpty()) {
                backgroundRequest.setBcpLanguageCode(bcpLanguageCode);
            }

            String requestJson = gson.toJson(backgroundRequest, BackgroundRequest.class);
            if (templateAdapter != null) {
                templateAdapter.loading = false;
            }
            String url = ApiEndpoints.searchCardsBySubCategoryIdUrl;
            HashMap<String, String> headers = new HashMap<>();


            // The stored session token goes out as a Bearer header. TemplateSuccessListener is
            // built with the request object and page, and TemplateErrorListener with the page and
            // isFirstAttempt.
            headers.put("Authorization", "Bearer " + sessionToken);

            ApiRequest touchImageRequest = new ApiRequest(url, requestJson, TemplateResponse.class, headers, new TemplateSuccessListener(this, backgroundRequest, pageToLoad), new TemplateErrorListener(this, pageToLoad, isFirstAttempt));

            // The request is queued only while the activity is alive and the fragment is added;
            // otherwise it is built and then dropped.
            if (AppUtils.isContextAlive(activity) && isAdded()) {
                touchImageRequest.addParam("api_name", url);
                touchImageRequest.addParam("request_json", requestJson);
                touchImageRequest.setShouldCache(true);

                // With caching off, the entry under this request's cache key is invalidated with
                // fullExpire false, so Volley keeps it but treats it as needing a refresh.
                if (AppSettings.getListInstance().isApiCachingEnabled()) {
                    touchImageRequest.enableCache();
                } else {
                    Cache cache = BundleUtils.getCache(activity);
                    cache.invalidate(touchImageRequest.getCacheKey(), false);
                }

                // Volley's DefaultRetryPolicy with one retry and multiplier 1 adds the current
                // timeout to itself before retrying, so a 10 s timeout becomes 20 s for the single
                // retry.
                touchImageRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1f));

                // Template requests go through BundleUtils.addToQueue, whereas tag and token
                // requests use TypedHolder2.getInstance(activity).addRequest.
                BundleUtils.addToQueue(activity, touchImageRequest);
            }
        }

    }

    public void reloadSearchResults() {
        if (templateItems != null) {
            // Writing the query back into searchInput fires the attached text watchers; the cursor
            // is then moved to the end.
            searchInput.setText(searchQuery);
            searchInput.setSelection(searchInput.getText().length());
            // Old results are cleared and the adapter notified before page 1 is requested, so
            // cells from the previous search are not shown next to new ones.
            templateItems.clear();
            if (templateAdapter != null) {
                templateAdapter.notifyDataSetChanged();
            }

            // Both checks test the same trimmed text. Whitespace-only text is wiped instead of
            // searched.
            if (!searchInput.getText().toString().trim().equals("") && !searchInput.getText().toString().trim().isEmpty()) {
                loadTemplates(1, true);
            } else {
                searchInput.setText("");
            }
        }
    }

    @Override
    public void onSuggestionClick(String query) {
        // Empty picks are ignored; otherwise the pick takes the same path as the search icon.
        if (!query.isEmpty()) {
            applySearchQuery(query);
            dismissSuggestions();
            Preconditions.hideKeyboard(activity);
        }
    }

    public void showTemplateError() {
        // The condition reduces to a non-empty list, which hides the error view. A null or empty
        // list shows the error view with its progress bar hidden.
        if (templateItems != null && (templateItems == null || templateItems.size() != 0)) {
            hideErrorView();
        } else {
            if (errorView == null || errorProgressBar == null) {
                return;
            }
            errorView.setVisibility(View.VISIBLE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    public void hideErrorView() {
        if (errorView == null || errorProgressBar == null) {
            return;
        }
        errorView.setVisibility(View.GONE);
        errorProgressBar.setVisibility(View.GONE);
    }

    // Removes one entry whose json id is -11, looking at the last position first and then the
    // second-to-last; any exception is logged and ignored.
    public void removeTemplateLoadingFooter() {
        if (templateItems == null) return;
        try {
            if (templateItems.size() > 0) {
                // With 5 items and index 4 marked, index 4 is removed and position 4 is notified.
                // If index 3 is marked instead, it is removed and position 3 (new size 4 minus 1)
                // is notified.
                if (templateItems.get(templateItems.size() - 1) != null && templateItems.get(templateItems.size() - 1).getJsonId() != null && templateItems.get(templateItems.size() - 1).getJsonId() == -11) {
                    templateItems.remove(templateItems.size() - 1);
                    templateAdapter.notifyItemRemoved(templateItems.size());
                } else if (templateItems.size() > 1 && templateItems.get(templateItems.size() - 2) != null && templateItems.get(templateItems.size() - 2).getJsonId() != null && templateItems.get(templateItems.size() - 2).getJsonId() == -11) {
                    templateItems.remove(templateItems.size() - 2);
                    templateAdapter.notifyItemRemoved(templateItems.size() - 1);
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    public void stopTemplateRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // When ResultHelper.getFromEndArrayList(1, templateItems) returns null, the last entry is
        // removed from the same list the adapter shows, and its position is notified.
        if (templateAdapter != null && templateItems != null && templateItems.size()>0 && ResultHelper.getFromEndArrayList(1, templateItems) == null) {
            try {
                ArrayList<JsonListObj> indeterminateLoadingItems = templateItems;
                if (indeterminateLoadingItems != null) {
                    indeterminateLoadingItems.remove(indeterminateLoadingItems.size() - 1);
                    templateAdapter.notifyItemRemoved(indeterminateLoadingItems.size());
                }
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }

    public void fetchSearchConfig(final int itemCount, final Boolean isFirstAttempt) {
        // Posts "{}" to the guest-login endpoint with no headers. It is built with
        // ConfigSuccessListener holding itemCount and isFirstAttempt, and with ConfigErrorListener
        // holding itemCount.
        ApiRequest s_getToken = new ApiRequest(ApiEndpoints.doLoginForGuestUrl, "{}", ConfigResponse.class, null, new ConfigSuccessListener(this, itemCount, isFirstAttempt), new ConfigErrorListener(this, itemCount));
        // Unlike fetchSearchConfigRetry, the request is also held back while the fragment is not
        // added.
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // Caching is turned off for this request, so each send goes to the network.
            s_getToken.setShouldCache(false);
            s_getToken.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1f));
            TypedHolder2.getInstance(activity).addRequest(s_getToken);
        }
    }

    // Fetches popular tags for the search screen (primary request)
    public void loadPopularTags(Integer pageToLoad, Boolean isFirstAttempt) {

        // Drops a -11 marker entry from the tag list before anything new is requested.
        removeTagLoadingFooter();

        // Same precedence as in loadTemplates: tagLoadingView shows on a first attempt, or on page
        // 1 while the tag list is empty.
        if (isFirstAttempt || pageToLoad == 1 && (popularTagItems != null && popularTagItems.size() == 0)) {
            if (tagLoadingView != null) {
                tagLoadingView.setVisibility(View.VISIBLE);
            }
        }
        String sessionToken = AppSettings.getListInstance().getSessionToken();

        // Without a token, the retry variant of the guest-login request is sent and this call
        // ends.
        if (sessionToken == null || sessionToken.length() == 0) {

            fetchSearchConfigRetry(pageToLoad, isFirstAttempt);
            return;
        }

        // The tag request sets only page, item count, category id and cache flag; no search text,
        // country or language is sent.
        BackgroundRequest backgroundRequest = new BackgroundRequest();
        backgroundRequest.setPage(pageToLoad);
        backgroundRequest.setItemCount(10);
        backgroundRequest.setSubCategoryId(searchTagCategoryId);

        if (AppSettings.getListInstance() != null) {
            if (AppSettings.getListInstance().isApiCachingEnabled()) {
                backgroundRequest.setIsCacheEnable(1);
            } else {
                backgroundRequest.setIsCacheEnable(0);
            }
        } else {
            backgroundRequest.setIsCacheEnable(1);
        }

        // gson may have been dropped by clearReferences, so it is recreated here before
        // serializing.
        if (gson == null) gson = new Gson();
        String requestJson = gson.toJson(backgroundRequest, BackgroundRequest.class);
        if (popularTagAdapter != null) {
            popularTagAdapter.loading = false;
        }
        String url = ApiEndpoints.getSearchTagBySubCategoryIdV2Url;
        HashMap<String, String> headers = new HashMap<>();

        headers.put("Authorization", "Bearer " + sessionToken);

        ApiRequest touchImageRequest = new ApiRequest(url, requestJson, PopularTagResponse.class, headers, new PopularTagSuccessListener(this, pageToLoad), new PopularTagErrorListener(this, pageToLoad, isFirstAttempt));

        // Unlike loadTemplates, this checks only that the activity is alive, not isAdded().
        if (AppUtils.isContextAlive(activity)) {
            touchImageRequest.addParam("api_name", url);
            touchImageRequest.addParam("request_json", requestJson);
            touchImageRequest.setShouldCache(true);

            if (AppSettings.getListInstance().isApiCachingEnabled()) {
                touchImageRequest.enableCache();
            } else {
                Cache cache = BundleUtils.getCache(activity);
                cache.invalidate(touchImageRequest.getCacheKey(), false);
            }

            touchImageRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1f));

            TypedHolder2.getInstance(activity).addRequest(touchImageRequest);
        }

    }

    // Fallback config request when tags are triggered without a valid token
    public void fetchSearchConfigRetry(final int itemCount, final Boolean isFirstAttempt) {
        // Same guest-login request as fetchSearchConfig, but with ConfigRetrySuccessListener and
        // ConfigRetryErrorListener and without the isAdded() check.
        ApiRequest s_getToken = new ApiRequest(ApiEndpoints.doLoginForGuestUrl, "{}", ConfigResponse.class, null, new ConfigRetrySuccessListener(this, itemCount, isFirstAttempt), new ConfigRetryErrorListener(this, itemCount));
        if (AppUtils.isContextAlive(activity)) {
            s_getToken.setShouldCache(false);
            s_getToken.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1f));
            TypedHolder2.getInstance(activity).addRequest(s_getToken);
        }
    }

    public void hideTagErrorView() {
        // Does nothing unless all three views still exist.
        if (popularTagErrorView == null || tagErrorProgressBar == null || tagLoadingView == null) {
            return;
        }
        popularTagErrorView.setVisibility(View.GONE);
        tagErrorProgressBar.setVisibility(View.GONE);
        tagLoadingView.setVisibility(View.GONE);
    }


    public void removeTagLoadingFooter() {
        try {
            if (popularTagItems != null && popularTagItems.size() > 0) {
                // Returns after removing a last-position marker, so at most one entry goes per
                // call. The second-to-last case removes only when the adapter exists, so list and
                // adapter stay in step.
                if (popularTagItems.get(popularTagItems.size() - 1) != null && popularTagItems.get(popularTagItems.size() - 1).getId() != null && popularTagItems.get(popularTagItems.size() - 1).getId() == -11 && popularTagAdapter != null) {
                    popularTagItems.remove(popularTagItems.size() - 1);
                    popularTagAdapter.notifyItemRemoved(popularTagItems.size());
                    return;
                }
            }
            if (popularTagItems != null && popularTagItems.size() > 1) {
                if (popularTagItems.get(popularTagItems.size() - 2) != null && popularTagItems.get(popularTagItems.size() - 2).getId() != null && popularTagItems.get(popularTagItems.size() - 2).getId() == -11) {
                    if (popularTagAdapter != null) {
                        popularTagItems.remove(popularTagItems.size() - 2);
                        popularTagAdapter.notifyItemRemoved(popularTagItems.size() - 1);
                    }
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    public void hideTagLoadingView() {
        if (tagLoadingView != null) {
            tagLoadingView.setVisibility(View.GONE);
        }
        // Mirrors stopTemplateRefresh for tags, and additionally requires the adapter to exist.
        if (popularTagItems != null && popularTagItems.size() > 0 && ResultHelper.getFromEndArrayList(1, popularTagItems) == null && popularTagAdapter != null) {
            try {
                ArrayList<PopularTagItem> indeterminateLoadingItems = popularTagItems;
                if (indeterminateLoadingItems != null) {
                    indeterminateLoadingItems.remove(indeterminateLoadingItems.size() - 1);
                    popularTagAdapter.notifyItemRemoved(indeterminateLoadingItems.size());
                }
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }

    public void showTagError() {
        // Reduces to a non-empty tag list, which hides the tag error views; a null or empty list
        // shows the error view and hides the progress bar and loading text.
        if (popularTagItems != null && (popularTagItems == null || popularTagItems.size() != 0)) {
            hideTagErrorView();
        } else {
            if (popularTagErrorView == null || tagErrorProgressBar == null || tagLoadingView == null) {
                return;
            }
            popularTagErrorView.setVisibility(View.VISIBLE);
            tagErrorProgressBar.setVisibility(View.GONE);
            tagLoadingView.setVisibility(View.GONE);
        }
    }

    public void dismissSuggestions() {
        if (searchInput != null) {
            // Closes the suggestion popup of the AutoCompleteTextView.
            searchInput.dismissDropDown();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching adapters and nulling view fields releases the destroyed hierarchy while the
        // fragment instance itself may live on.
        if (templateRecyclerView != null) {
            templateRecyclerView.setAdapter(null);
            templateRecyclerView = null;
        }
        if (templateAdapter != null) {
            templateAdapter.itemListener = null;
            templateAdapter = null;
        }
        if (popularTagAdapter != null) {
            popularTagAdapter.itemClickListener = null;
            popularTagAdapter = null;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout = null;
        }
        if (scrollToTopButton != null) {
            scrollToTopButton.setOnClickListener(null);
            scrollToTopButton = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (searchInput != null) {
            searchInput.setOnClickListener(null);
            searchInput.setOnEditorActionListener(null);
            searchInput = null;
        }
        if (searchTextWatcher != null) {
            searchTextWatcher = null;
        }

        if (searchLayout != null) {
            searchLayout.removeAllViews();
            searchLayout = null;
        }
        if (tagRecyclerView != null) {
            tagRecyclerView.setAdapter(null);
            tagRecyclerView = null;
        }
        if (tagLoadingView != null) {
            tagLoadingView = null;
        }
        if (popularTagErrorView != null) {
            popularTagErrorView.setOnClickListener(null);
            popularTagErrorView.removeAllViews();
            popularTagErrorView = null;
        }
        if (searchTagLayout != null) {
            searchTagLayout.removeAllViews();
            searchTagLayout = null;
        }
        if (searchResultLayout != null) {
            searchResultLayout.removeAllViews();
            searchResultLayout = null;
        }

        if (tagErrorProgressBar != null) {
            tagErrorProgressBar = null;
        }

        if (clearButton != null) {
            clearButton = null;
        }
        if (searchIcon != null) {
            searchIcon = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearReferences runs from both onDestroy and onDetach. Its null checks make the second
        // call only clear templateItems again.
        clearReferences();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clearReferences();
    }

    public void clearReferences() {
        // Callbacks for pendingRunnable are removed from handler before both references are
        // dropped.
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            handler = null;
            pendingRunnable = null;
        }
        if (selectedTemplate != null) {
            selectedTemplate = null;
        }
        if (templateItems != null) {
            templateItems.clear();
        }
        // popularTagItems itself becomes null, while templateItems, being final, is only emptied.
        if (popularTagItems != null) {
            popularTagItems.clear();
            popularTagItems = null;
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

    // Static helper that takes the fragment explicitly and returns at once for a null template.
    public static void sendTemplateTapEvent(HomeSearchFragment homeSearchFragment, JsonListObj template) {
        if (template == null) return;

        // AnalyticsBundleFactory.reset() runs first. After that, each value is written both to the
        // static AnalyticsParams fields and to the event bundle.
        AnalyticsBundleFactory.reset();

        Bundle bundle = new Bundle();
        // Id, name, category and search text are added only when present. is_pro_template, the tap
        // source and the template type are always added.
        if (template.getJsonId() != null){
            AnalyticsParams.templateId = String.valueOf(template.getJsonId());
            bundle.putString(
                "template_id",
                String.valueOf(template.getJsonId())
            );
        }

        if (template.getSampleImg() != null && !template.getSampleImg().isEmpty()) {
            String name = FileUtils.getFileBaseName(template.getSampleImg());
            AnalyticsParams.templateName = name;
            bundle.putString("template_name", name);
        }

        // is_pro_template comes from intToFlag(getIsFree()), the same conversion used for the
        // "is_pro" extra in gotoEditScreen.
        AnalyticsParams.isProTemplate = AnalyticsManager.intToFlag(template.getIsFree());
        bundle.putString("is_pro_template", AnalyticsParams.isProTemplate);

        AnalyticsParams.tapFrom = "home_menu_search";
        bundle.putString(
            "template_tap_from",
            "home_menu_search"
        );

        AnalyticsParams.templateType = "normal_template";
        bundle.putString(
            "template_type",
            "normal_template"
        );

        if (template.getCatalog_name() != null && !template.getCatalog_name().isEmpty()) {
            AnalyticsParams.categoryName = template.getCatalog_name();
            bundle.putString(
                "template_category_name",
                template.getCatalog_name()
            );
        }

        if (homeSearchFragment.searchQuery != null && !homeSearchFragment.searchQuery.isEmpty()) {
            AnalyticsParams.searchText = homeSearchFragment.searchQuery;
            bundle.putString(
                "template_search_text",
                homeSearchFragment.searchQuery
            );
        }

        AnalyticsManager.getInstance().logEvent(
            bundle,
            "template_tap"
        );
    }

    public static void sendSearchEvent(HomeSearchFragment homeSearchFragment) {
        Bundle bundle = new Bundle();
        // The search text is included only when non-empty; click_from is always
        // "home_menu_search".
        if (homeSearchFragment.searchQuery != null && !homeSearchFragment.searchQuery.isEmpty()) {
            bundle.putString("template_search_text", homeSearchFragment.searchQuery);
        }
        bundle.putString("click_from", "home_menu_search");
        AnalyticsManager.getInstance().logEvent(bundle, "template_search");
    }

    public static void finishTemplateLoad(HomeSearchFragment homeSearchFragment, int arg1, boolean flag) {
        // Stops the spinner, then removes a -11 marker entry. The error view is shown only when
        // arg1 is 1 and there are no items.
        homeSearchFragment.stopTemplateRefresh();
        homeSearchFragment.removeTemplateLoadingFooter();
        if (arg1 == 1 && (homeSearchFragment.templateItems == null || homeSearchFragment.templateItems.size() == 0)) {
            homeSearchFragment.showTemplateError();
        }
        // When flag is true, the adapter's loadMoreEnabled is switched off and a runnable is
        // posted on the grid.
        if (flag && homeSearchFragment.templateAdapter != null && homeSearchFragment.templateRecyclerView != null) {
            homeSearchFragment.templateAdapter.loadMoreEnabled = false;
            homeSearchFragment.templateRecyclerView.post(new UiTaskRunnable(homeSearchFragment,5));
        }
    }

    public static void finishPopularTagLoad(HomeSearchFragment homeSearchFragment, int arg1, boolean flag) {
        // Tag counterpart of finishTemplateLoad. The error view is shown only when arg1 is 1, the
        // list is empty and the adapter still exists.
        homeSearchFragment.hideTagLoadingView();
        homeSearchFragment.removeTagLoadingFooter();
        if (arg1 == 1 && (homeSearchFragment.popularTagItems == null || homeSearchFragment.popularTagItems.size() == 0) && homeSearchFragment.popularTagAdapter != null) {
            homeSearchFragment.showTagError();
        }
        // When flag is true, tag loading by the adapter is switched off the same way and a
        // runnable is posted on the tag list.
        if (flag && homeSearchFragment.popularTagAdapter != null && homeSearchFragment.tagRecyclerView != null) {
            homeSearchFragment.popularTagAdapter.loadMoreEnabled = false;
            homeSearchFragment.tagRecyclerView.post(new UiTaskRunnable(homeSearchFragment,6));
        }
    }

    public void showMessage(String msg) {
        // Returns while the activity is not alive or the fragment is not added.
        if (!AppUtils.isActivityAlive(activity) || !isAdded()) return;

        // BusinessCardMainActivity shows the snackbar itself; any other host gets a Snackbar made
        // on errorView.
        if (activity instanceof BusinessCardMainActivity) {
            ((BusinessCardMainActivity) activity).showSnackbar(msg);
        } else {
            Snackbar snackbar = Snackbar.make(errorView, msg, Snackbar.LENGTH_LONG);
            BottomNavigationView bottomNavigationView = activity.findViewById(R.id.bottomNavigationView);
            if (bottomNavigationView != null) {
                // The snackbar is anchored to the bottom navigation only while the search tab is
                // selected, so it sits above the bar.
                if (bottomNavigationView.getMenu() != null
                    && bottomNavigationView.getSelectedItemId() == R.id.home_search) {
                    if (errorView != null) {
                        snackbar.setAnchorView(bottomNavigationView);
                    }
                }
            }
            snackbar.show();
        }
    }
}
