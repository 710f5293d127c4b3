/*
 * Loads the pattern catalogue list and turns it into pager tabs. onViewCreated creates the pager
 * adapter and calls loadContent. Without a session token, loadContent first sends a guest login
 * handled by SessionResponseListener3; otherwise it posts a catalogue request for the sub-category
 * id kept in a string resource, carrying the bearer token. onCatalogs fills catalogList and calls
 * setupTabs, which adds the search page and then one StickerCatalogFragment per catalogue. Errors
 * that yield a renewed token retry quietly; other errors show a snackbar and build a search-only
 * pager when no catalogue is known yet.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The pattern picker's tabs: a search page (StickerSearchFragment of type 5) followed by one page
 * per pattern catalogue of the content server. Pages report their choice to the host activity;
 * the search page finds this fragment by its class name. Without a session token a guest login
 * (SessionResponseListener3) comes first.
 */
public class SearchParentFragment extends BaseFragment2 implements View.OnClickListener, SnackBarHost {
    public static final int LOGO_STICKER_TYPE_PATTERN = 5;

    /**
     * Set in onAttach; each request path and callback checks it with AppUtils.isContextAlive
     * together with isAdded before touching views or resources.
     */
    public Activity activity;
    /** The same activity, as the tab listener reads it. */
    public Activity hostActivity;
    /**
     * Cleared and refilled on each successful answer, skipping null items. Whether it is empty
     * decides the first tab shown and whether an error still builds the tabs.
     */
    public final ArrayList<CatalogItem> catalogList = new ArrayList<>();
    public RatioPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public MyViewPager viewPager;
    /** Shown on the catalogue tabs, hidden on the search tab. */
    public View tabContainer;
    public TextView progressIndicator;
    public RelativeLayout errorView;
    public View rootView;
    /**
     * Read from the arguments; orientation goes to every page, while the sample size goes only to
     * the search page.
     */
    public int orientation = 1;
    public float sampleWidth;
    public float sampleHeight;
    /** Flips on each tab change (TabSelectionListener5), starting from defaultSelectionState. */
    public int selectionState;
    public int defaultSelectionState = 1;
    /** Flips between 0 and tabToggleValue on each page change (PageChangeHandler 1). */
    public int tabToggleState;
    public int tabToggleValue = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
        hostActivity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orientation = args.getInt("orientation", 1);
            sampleWidth = args.getFloat("sample_width");
            sampleHeight = args.getFloat("sample_height");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sticker_fragment_main_new, container, false);
        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        errorView = rootView.findViewById(R.id.errorView);
        // The R.id.btnSearch view serves as tabContainer: tapping it returns to the search page,
        // and setupTabs hides it while that page is current.
        tabContainer = rootView.findViewById(R.id.btnSearch);
        TextView title = rootView.findViewById(R.id.txtAppTitle);
        title.setText(R.string.patterns);
        rootView.findViewById(R.id.btnGallery).setVisibility(View.GONE);
        ImageView cancel = rootView.findViewById(R.id.btnCancel);
        cancel.setOnClickListener(this);
        tabContainer.setOnClickListener(this);
        errorView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new RatioPagerAdapter(this, getChildFragmentManager());
        loadContent(Boolean.TRUE);
    }

    /** Asks for the pattern catalogues, then builds the tabs. */
    public void loadContent(Boolean showProgress) {
        // getString and the request queue need an attached fragment and a live activity, so
        // nothing is sent otherwise.
        if (!AppUtils.isContextAlive(activity) || !isAdded()) return;
        String token = AppSettings.getListInstance().getSessionToken();
        // In this branch the catalogue request is not sent; what follows a successful login is up
        // to SessionResponseListener3, and a failed login goes to onCatalogError.
        if (token == null || token.isEmpty()) {
            ApiRequest<ConfigResponse> login = new ApiRequest<>(ApiConstants.doLoginForGuestUrl, "{}", ConfigResponse.class, null,
                    new SessionResponseListener3(this), error -> onCatalogError(error));
            login.setShouldCache(false);
            // Volley allows one retry; with backoff multiplier 1.0 the retry waits twice
            // requestTimeoutMillis.
            login.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeoutMillis, 1, 1.0f));
            BundleUtils.addToRequestQueue(activity, login);
            return;
        }
        // A retry after token renewal passes FALSE, so the indicator is not shown a second time.
        if (showProgress && progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        BackgroundRequest body = new BackgroundRequest();
        // parseInt throws NumberFormatException if the resource string is not a plain integer.
        body.setSubCategoryId(Integer.parseInt(getString(R.string.pattern_search_result_sub_cat_id)));
        // isCacheEnable is sent as 1 when AppSettings enables API caching, else 0.
        body.setIsCacheEnable(AppSettings.getListInstance().isApiCachingEnabled() ? 1 : 0);
        String json = GsonProvider.getGson().toJson(body, BackgroundRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        ApiRequest<CatalogListResponse> request = new ApiRequest<>(ApiConstants.getCatalogBySubCategoryIdUrl, json,
                CatalogListResponse.class, headers, this::onCatalogs, this::onCatalogError);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeoutMillis, 1, 1.0f));
        BundleUtils.addToRequestQueue(activity, request);
    }

    private void onCatalogs(CatalogListResponse response) {
        if (!AppUtils.isContextAlive(activity) || !isAdded()) return;
        if (progressIndicator != null) progressIndicator.setVisibility(View.GONE);
        // The list is replaced rather than merged, so a reload does not duplicate catalogues; a
        // null or empty answer leaves it empty and setupTabs shows only the search page.
        catalogList.clear();
        if (response != null && response.getResponse() != null && response.getResponse().getCatalogList() != null) {
            for (CatalogItem item : response.getResponse().getCatalogList()) {
                if (item != null) catalogList.add(item);
            }
        }
        errorView.setVisibility(View.GONE);
        setupTabs();
    }

    private void onCatalogError(VolleyError error) {
        if (!AppUtils.isContextAlive(activity) || !isAdded()) return;
        // When storeRenewedToken reports a renewed token from the error, the catalogue request is
        // sent again without the progress indicator.
        if (SessionSupport.storeRenewedToken(error)) {
            loadContent(Boolean.FALSE);
            return;
        }
        if (progressIndicator != null) progressIndicator.setVisibility(View.GONE);
        showSnackBar(getString(R.string.err_no_unable_to_connect));
        // With catalogues from an earlier load the existing tabs stay; with none, the search page
        // alone is built so the picker remains usable.
        if (catalogList.isEmpty()) {
            setupTabs();
        }
    }

    /** The search page, then one page per catalogue. */
    public void setupTabs() {
        // Needs the views from onCreateView and the adapter from onViewCreated; before that the
        // call does nothing.
        if (pagerAdapter == null || viewPager == null || tabLayout == null) return;
        pagerAdapter.reset();
        Bundle searchArgs = new Bundle();
        searchArgs.putInt("orientation", orientation);
        searchArgs.putInt("logo_sticker_type", LOGO_STICKER_TYPE_PATTERN);
        searchArgs.putFloat("sample_width", sampleWidth);
        searchArgs.putFloat("sample_height", sampleHeight);
        StickerSearchFragment search = new StickerSearchFragment();
        search.setArguments(searchArgs);
        // The search page is added first with id -1, so it is page 0, which the search button and
        // the starting-page choice below depend on.
        pagerAdapter.addPage(-1, search, getString(R.string.search));
        boolean adFree = AppSettings.getListInstance().isPurchasedAdFree();
        for (CatalogItem item : catalogList) {
            Bundle args = new Bundle();
            args.putInt("catalog_id", item.getCatalogId());
            args.putString("catalog_name", item.getName());
            args.putInt("logo_sticker_type", LOGO_STICKER_TYPE_PATTERN);
            args.putInt("orientation", orientation);
            // A page is free when ad-free was purchased or the catalogue's isFree equals 1; a null
            // isFree counts as not free.
            args.putBoolean("is_free", adFree || (item.getIsFree() != null && item.getIsFree() == 1));
            StickerCatalogFragment page = new StickerCatalogFragment();
            page.setArguments(args);
            pagerAdapter.addPage(item.getCatalogId(), page, item.getName());
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new PageChangeHandler(this, 1));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectionListener5(this));
        selectionState = 0;
        // Starts on the first catalogue when one exists, else on the search page; for example 3
        // catalogues give pages 0 to 3 and the pager opens on page 1.
        viewPager.setCurrentItem(catalogList.isEmpty() ? 0 : 1);
        if (tabContainer != null) {
            // Hidden while the search page is current, where tapping it would lead nowhere new.
            tabContainer.setVisibility(viewPager.getCurrentItem() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** Marks a tab label as the selected one. */
    public void styleTabText(TextView textView) {
        if (AppUtils.isContextAlive(activity)) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    @Override
    public void showSnackBar(String message) {
        // A null or empty message, or a view not yet created, produces no snackbar.
        if (rootView != null && message != null && !message.isEmpty()) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            // Cancel finishes the whole host activity, not only this fragment.
            if (AppUtils.isContextAlive(activity)) activity.finish();
        } else if (id == R.id.btnSearch) {
            if (viewPager != null) viewPager.setCurrentItem(0);
        } else if (id == R.id.errorView) {
            // Tapping the error view reloads with the progress indicator shown.
            loadContent(Boolean.TRUE);
        }
    }
}
