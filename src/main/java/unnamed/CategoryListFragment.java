/*
 * Shows remote categories in a grid and opens BusinessCardMainActivity with the chosen category's
 * catalog id and name. When the view is created, refreshView empties the list and calls
 * loadCategories. That method posts an authenticated request when a session token is stored;
 * otherwise it asks for a guest session through fetchPublicCategories. Replies and errors go to
 * listener objects built with this fragment, and static helpers give other classes its activity,
 * adapter, list and progress bar. onDestroyView drops the views, adapter and list, so methods that
 * touch them check for null first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.snackbar.Snackbar;
import com.rollerbannermaker.R;
import com.ui.activity.BusinessCardMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryListFragment extends BaseFragment implements View.OnClickListener, ItemClickListener {
    public static final int DEFAULT_INT_VALUE = 0;
    /**
     * Set from baseActivity in onAttach and cleared in onDetach and onDestroy. Queueing, intents
     * and snackbars use it only after AppUtils.isContextAlive passes.
     */
    private Activity activity;
    /**
     * Replaced in onViewCreated by the list given to the adapter as items, and set to null in
     * onDestroyView.
     */
    private List<ApiResponse.Category> categoryList = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private RecyclerView listAllCategory;
    private RelativeLayout errorView;
    private RelativeLayout emptyView;
    private ProgressBar errorProgressBar;
    /**
     * Stays 0 until onAttach parses it from a string resource, then goes out as the sub-category
     * id of each authenticated request.
     */
    private int sticker_sub_cat_id = DEFAULT_INT_VALUE;

    /**
     * These static accessors return the private fields as they are, which may be null after detach
     * or after the view is destroyed.
     */
    public static Activity getFragmentActivity(CategoryListFragment fragment) {
        return fragment.activity;
    }

    public static CategoryAdapter getCategoryAdapter(CategoryListFragment fragment) {
        return fragment.categoryAdapter;
    }

    public static List getCategoryList(CategoryListFragment fragment) {
        return fragment.categoryList;
    }

    public static ProgressBar getErrorProgressBar(CategoryListFragment fragment) {
        return fragment.errorProgressBar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
        // Integer.parseInt throws NumberFormatException if the resource text is not a decimal
        // integer.
        sticker_sub_cat_id = Integer.parseInt(getString(R.string.app_sub_cat_id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (activity != null && isAdded()) {
            setToolbarTitle(getString(R.string.category));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories_viewall, container, false);
        listAllCategory = view.findViewById(R.id.listAllCategory);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        AnalyticsBundleFactory.setupRecyclerView(listAllCategory);
        String error_message = String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name));
        ((TextView) view.findViewById(R.id.labelError)).setText(error_message);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load starts before the layout manager and adapter are set, so refreshView
        // skips notifyDataSetChanged while the adapter is still null.
        refreshView();
        errorView.setOnClickListener(v -> refreshView());
        // Tablets get 6 columns; phones get 3 in portrait and 6 in landscape. A manager is built
        // only while the activity is alive and the fragment is added.
        boolean mIsTablet = getResources().getBoolean(R.bool.isTablet);

        GridLayoutManager mLayoutManager = null;

        if (mIsTablet) {
            if (AppUtils.isContextAlive(activity) && isAdded())
                mLayoutManager = new GridLayoutManager(activity, 6);
        } else {
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                if (AppUtils.isContextAlive(activity) && isAdded())
                    mLayoutManager = new GridLayoutManager(activity, 3);
            } else {
                if (AppUtils.isContextAlive(activity) && isAdded())
                    mLayoutManager = new GridLayoutManager(activity, 6);
            }
        }

        // If no manager was built, the RecyclerView keeps whatever manager it already had.
        if (mLayoutManager != null)
            listAllCategory.setLayoutManager(mLayoutManager);

        // A fresh list, shared by reference with the adapter's items field below.
        categoryList = new ArrayList<>();
        ImageLoader imageLoader;

        imageLoader = new ImageLoader(activity.getApplicationContext());
        categoryAdapter = new CategoryAdapter();
        categoryAdapter.colors = new String[]{"#73a9e2", "#3c89db", "#7be0d3", "#48d8c6", "#fa9a94", "#fd746c",
                "#f9b76b", "#fc9d31", "#64bce1", "#27a5da", "#67c06b", "#2dbc33", "#7e8dbe", "#4c61a7", "#face78",
                "#fdbf45", "#fbc188", "#ffac5a", "#df7869", "#d7442e", "#dc6e96", "#d23770", "#9ea9b0", "#7a8993",
                "#75dc79", "#41d247", "#677c92", "#2e4c6b", "#ad8761", "#905b25"};
        categoryAdapter.context = activity;
        categoryAdapter.items = categoryList;
        // imageLoader is static on CategoryAdapter, so this loader, built on the application
        // context, is shared by every adapter instance.
        CategoryAdapter.imageLoader = imageLoader;
        if (AppUtils.isContextAlive(activity)) {
            DisplayUtils.getScreenWidth(activity);
            DisplayUtils.getScreenHeight(activity);
            if (!mIsTablet) {
                int currentOrientation = activity.getResources().getConfiguration().orientation;
            }
        }

        // The adapter gets this fragment as its ItemClickListener; onDestroyView clears it again.
        categoryAdapter.listener = this;
        listAllCategory.setAdapter(categoryAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached from the RecyclerView and its listener is cleared before the
        // references drop, so the adapter no longer refers to this fragment. After this,
        // refreshView, updateErrorState and hideErrorView see null fields and skip their view
        // updates.
        super.onDestroyView();
        if (listAllCategory != null) {
            listAllCategory.setAdapter(null);
            listAllCategory = null;
        }
        if (categoryAdapter != null) {
            categoryAdapter.listener = null;
            categoryAdapter = null;
        }
        if (categoryList != null) {
            categoryList = null;
        }
        if (errorView != null) {
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onItemClick(int position, Bundle bundle) {

    }

    @Override
    public void onItemClick(int position, String value) {

    }

    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemChecked(int status, Boolean isCheck) {

    }

    @Override
    public void onItemClick(int position, Object obj) {
        // The cast is unchecked, so an object that is not an ApiResponse.Category throws
        // ClassCastException. A catalog id of -1 is ignored.
        ApiResponse.Category catchObj = (ApiResponse.Category) obj;
        if (catchObj.getCatalogId() != -1) {
            int catID = catchObj.getCatalogId();
            // Any failure while starting BusinessCardMainActivity is printed and swallowed rather
            // than crashing the fragment.
            try {
                if (AppUtils.isContextAlive(activity)) {
                    Intent openBusinessCardMainActyivty = new Intent(activity, BusinessCardMainActivity.class);
                    openBusinessCardMainActyivty.putExtra("catalog_id", catID);
                    openBusinessCardMainActyivty.putExtra("catalog_name", catchObj.getName());
                    startActivity(openBusinessCardMainActyivty);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void onItemClickFromSyncBtn(boolean isRetry, boolean isResync, int position, Object itemObj) {

    }

    public void onItemClickFromTemplate(int position, Object object, boolean isLove) {

    }

    /**
     * A null or empty session token leaves nothing to authenticate with, so a guest session is
     * requested instead. Otherwise the body asks for page 1 with 20 items, catalog 0 and the
     * sub-category id from onAttach.
     */
    public final void loadCategories() {
        String sessionToken = AppSettings.getListInstance().getSessionToken();
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchPublicCategories();
        } else {
            BackgroundRequest requestParam = new BackgroundRequest();

            requestParam.setSubCategoryId(sticker_sub_cat_id);
            requestParam.setCatalogId(0);
            requestParam.setPage(1); //Set default 1
            requestParam.setItemCount(20);

            // The cache flag is 1 or 0 from the caching setting, and defaults to 1 when settings
            // are unavailable.
            if (AppSettings.getListInstance() != null) {
                requestParam.setIsCacheEnable(AppSettings.getListInstance().isApiCachingEnabled() ? 1 : 0);
            } else {
                requestParam.setIsCacheEnable(1);
            }

            String jsonObject = GsonProvider.getGson().toJson(requestParam, BackgroundRequest.class);
            showProgressBarWithoutHide(getString(R.string.loading));

            HashMap<String, String> headersObject = new HashMap<>();
            headersObject.put("Authorization", "Bearer " + sessionToken);

            ApiResponse.class.toString();
            // Posts the JSON body to the template-with-catalogs endpoint and parses an
            // ApiResponse; both callbacks receive this fragment.
            ApiRequest request = new ApiRequest(
                    ApiEndpoints.getTemplateWithCatalogsUrl,
                    jsonObject,
                    ApiResponse.class,
                    headersObject,
                    new CategoryListResponseListener(this),
                    new CategoryErrorListener(this));

            // The request is queued only while the activity is alive and the fragment is added;
            // otherwise it is dropped without notice.
            if (AppUtils.isContextAlive(activity) && isAdded()) {
                request.addExtra("api_name", ApiEndpoints.getTemplateWithCatalogsUrl);
                request.addExtra("request_json", jsonObject);
                boolean shouldInvalidateCache = false;

                // Caching is always allowed for this request. With API caching off, the stored
                // entry under its cache key is invalidated, passing false, before queueing.
                request.setShouldCache(true);
                if (AppSettings.getListInstance().isApiCachingEnabled()) {
                    request.enableCache();
                } else {
                    BundleUtils.getCache(activity).invalidate(request.getCacheKey(), shouldInvalidateCache);
                }
                // Volley retries once; with a backoff multiplier of 1.0, the retry waits up to
                // twice the base timeout.
                request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1.0f));
                BundleUtils.addToRequestQueue(activity, request);
            }
        }
    }

    /**
     * Posts an empty JSON object without headers to the guest login endpoint and expects a
     * ConfigResponse. Caching is off, so each attempt reaches the server, and the request goes
     * through RequestQueueManager rather than BundleUtils.
     */
    public final void fetchPublicCategories() {
        final String urlApi = ApiEndpoints.doLoginForGuestUrl;
        String jsonObject = "{}";
        Log.i("Td", "API_TO_CALL: " + urlApi + "\nRequest:" + jsonObject);
        Request request = new ApiRequest(
                urlApi,
                jsonObject,
                ConfigResponse.class,
                null,
                new GuestSessionResponseListener(this),
                new GuestSessionErrorListener(this));

        if (AppUtils.isContextAlive(activity) && isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1.0f));
            RequestQueueManager.getInstance(activity).addRequest(request);
        }
    }

    /**
     * Shows a long snackbar anchored to errorView. It does nothing once the view is destroyed or
     * isContextAlive fails, and any thrown error is printed and swallowed.
     */
    public void showSnackBar(String msg) {
        try {
            if (errorView != null) {
                if (AppUtils.isContextAlive(activity)) {
                    Snackbar mSnackBar = Snackbar.make(errorView, msg, Snackbar.LENGTH_LONG);
                    mSnackBar.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty list hides both error views; an empty or null list shows the error view and
     * hides its progress bar. Nothing changes once onDestroyView has cleared the views.
     */
    public static void updateErrorState(CategoryListFragment fragment) {
        if (fragment.errorView != null && fragment.errorProgressBar != null) {
            List<ApiResponse.Category> categoryList = fragment.categoryList;
            if (categoryList != null && categoryList.size() != 0) {
                fragment.hideErrorView();
            } else {
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.errorProgressBar.setVisibility(View.GONE);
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
     * Clears the list and notifies the adapter so the grid empties at once, then calls
     * loadCategories.
     */
    public final void refreshView() {
        Log.i("Td", "refreshView: ");
        if (categoryList != null) {
            categoryList.clear();
        }
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
        loadCategories();
    }

    @Override
    public void onItemChecked(int position, Boolean isChecked, Object object) {
        // A checked state hides the grid and an unchecked one shows it again; it is ignored once
        // the view is gone.
        if (listAllCategory != null) {
            if (isChecked)
                listAllCategory.setVisibility(View.GONE);
            else
                listAllCategory.setVisibility(View.VISIBLE);
        }
    }

    public String addAnalyticEventOnProButtonClick() {
        return "view_all_category_screen";
    }
}
