/*
 * Shows a paged staggered grid of background images for one catalog, and turns a tapped image into
 * a cropped background that is handed back to the host activity. onCreate reads the catalog and
 * pricing arguments. onViewCreated builds the grid and an adapter that shares the items list, then
 * requests page 1 through loadPage, which falls back to fetchPublicPage when no session token is
 * stored. A tap either opens the purchase screen or starts UCrop with the sample aspect ratio, and
 * onActivityResult finishes the activity with the crop's Uri. onDestroyView drops view references,
 * and releaseResources, run from both onDestroy and onDetach, cancels the pending click task and
 * clears the list.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.rollerbannermaker.R;
import com.ui.BusinessCardApplication;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Acts as the adapter's item click listener and also as its primaryLoader and secondaryLoader, so
 * paging callbacks such as onLoadMore arrive here.
 */
public class BackgroundListFragment extends BaseFragment2 implements ItemClickListener, AdapterCallbacks {

    public static final int TYPE_DEFAULT = 0;
    /**
     * Created in onViewCreated and set to null in onDestroyView, so callers check it for null.
     */
    public BackgroundAdapter adapter;

    public Activity activity;
    public MultiCallbackHandler prefs;
    public TimestampFormatter localStore;

    public Handler handler;
    public AdapterUpdateRunnable reloadTask;

    public RecyclerView recyclerView;

    public TextView progressIndicator;

    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    public RelativeLayout emptyView;
    public ImageView bottomTopImage;
    /**
     * Holds the tapped image's compressed path, and later the crop output Uri string.
     */
    public String selectedImagePath = "";
    /**
     * The tapped adapter position turned into a string, for example position 3 gives "3".
     */
    public String selectedItemId = "";
    public String categoryName = "";
    public int catalogId;
    public float sampleWidth, sampleHeight;

    /**
     * Final and shared by reference with the adapter (p.items = items), so every change here must
     * be followed by a notify call on the adapter.
     */
    public final ArrayList items = new ArrayList();
    /**
     * itemClickPending is set by the first accepted tap so that later taps return early.
     */
    public boolean isFree = false, selectedCreateYourOwn = false, itemClickPending;
    public String contentIsPro = "";

    public ImageItem selectedItem;

    /**
     * Filled in onViewCreated with the parent BackgroundFragment's selectedCatalogIds, or an empty
     * list, so it is non-null once the view exists.
     */
    public ArrayList freeCatalogIds;

    /**
     * Returns true only when the stored free-id array is non-null, non-empty and contains the
     * given string exactly; any other case gives false.
     */
    public static boolean isFreeCatalog(String catalogId) {
        String[] freeCatalogIds = AppSettings.getListInstance().getStickerFreeIds();
        if (freeCatalogIds != null && freeCatalogIds.length > 0) {
            ArrayList freeCatalogIdList = new ArrayList<>();
            Collections.addAll(freeCatalogIdList, freeCatalogIds);
            if (freeCatalogIdList.size() > 0) {
                if (freeCatalogIdList.contains(catalogId)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Applies a finished page response: clears loading markers, updates the empty-state views for
     * page 1 when the list is still empty, and, when isTimestampStale is true, turns off ads and
     * posts an adapter update.
     */
    public static void applyPageResult(final BackgroundListFragment backgroundListFragment, final int page, final boolean isTimestampStale) {
        final BackgroundListFragment $this = backgroundListFragment;

        BackgroundAdapter p;
        View v;

        $this.hideLoadingIndicator();

        final ArrayList list = new ArrayList();
        // Runs after hideLoadingIndicator so that a -11 placeholder left by paging is also removed
        // before the list is inspected.
        $this.removeLoadingItem();

        if (page == 1) {
            if ($this.items == null || $this.items.size() == 0) {
                if (list.size() > 0) {
                    $this.items.addAll(list);
                    $this.adapter.notifyItemInserted($this.adapter.items.size());
                } else {
                    $this.updateEmptyState();
                }
            }
        }

        // A fresh timestamp ends here; only a stale one goes on to change the adapter.
        if (!isTimestampStale) {
            return;
        }

        v = $this.recyclerView ;
        p = $this.adapter ;
        if (v != null && p != null) {
            p.showAds = Boolean.FALSE;
            // Posting defers the mode-1 update until the RecyclerView's message queue runs it,
            // outside the current layout or scroll pass.
            v.post(new AdapterUpdateRunnable($this, 1));
        }
    }

    /**
     * Removes the paging placeholder, an ImageItem whose imgId is -11, from either the last or the
     * second-to-last slot. For example, with 5 items and the marker at index 4, index 4 is removed
     * and notifyItemRemoved(4) is sent; with the marker at index 3, the size drops to 4 and
     * notifyItemRemoved(3) is sent.
     */
    public final void removeLoadingItem() {
        ArrayList list = items;
        // The casts throw if an element is not an ImageItem; the catch only logs, leaving the list
        // unchanged.
        try {
            if (list.size() > 0 && list.get(list.size() - 1) != null && ((ImageItem) list.get(list.size() - 1)).getImgId() != null
                    && ((ImageItem) list.get(list.size() - 1)).getImgId() == -11) {
                list.remove(list.size() - 1);
                adapter.notifyItemRemoved(list.size());
            } else if (list.size() > 1 && list.get(list.size() - 2) != null && ((ImageItem) list.get(list.size() - 2)).getImgId() != null &&
                    ((ImageItem) list.get(list.size() - 2)).getImgId() == -11) {
                list.remove(list.size() - 2);
                adapter.notifyItemRemoved(list.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the progress text, then drops the last element when ResultHelper reports a null entry
     * for it, so a null footer row does not stay in the grid.
     */
    public final void hideLoadingIndicator() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }

        ArrayList list = items;
        if (list.size() > 0) {
            Object lastItem = ResultHelper.getFromEndArrayList(1, items);
            if (lastItem == null) {
                try {
                    list.remove(list.size() - 1);
                    adapter.notifyItemRemoved(list.size());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing once onDestroyView has nulled the views. An empty list shows the error view;
     * otherwise all three views are hidden, and the progress bar and empty view are hidden in both
     * cases.
     */
    public final void updateEmptyState() {
        if (errorView == null || errorProgressBar == null || emptyView == null) {
            return;
        }

        if (items == null || items.size() == 0) {
            errorView.setVisibility(View.VISIBLE);
            errorProgressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The message is dropped unless the activity is alive, the fragment is added and visible to
     * the user, and its parent is a BackgroundFragment that can show the snackbar.
     */
    public final void showMessage(String message) {
        if (AppUtils.isContextAlive(activity) && isAdded() && getUserVisibleHint()) {
            Fragment parent = getParentFragment();
            if (parent instanceof BackgroundFragment) {
                ((BackgroundFragment) parent).showSnackBar(message);
            }
        }
    }

    /**
     * Handles only UCrop.REQUEST_CROP. On success the crop Uri is passed back through the activity
     * result; on a crop error a generic connection message is shown.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {

                final Uri resultUri = UCrop.getOutput(data);

                if (resultUri != null) {
                    try {
                        // An empty Uri string, or an activity that is no longer alive, leaves the
                        // activity open and sets no result.
                        if (resultUri.toString().length() > 0 && AppUtils.isContextAlive(activity)) {
                            selectedImagePath = resultUri.toString();
                            if (selectedImagePath != null && !selectedImagePath.trim().isEmpty()) {
                                Intent in = new Intent(activity, BackgroundActivityPortrait.class);
                                in.putExtra("img_path", selectedImagePath);
                                in.putExtra("selected_create_your_own", selectedCreateYourOwn);
                                in.putExtra("orientation", 1);
                                // Orientation is always sent as 1 here, along with the Uri string
                                // and the create-your-own flag read from the arguments.
                                activity.setResult(Activity.RESULT_OK, in);
                                activity.finish();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == UCrop.RESULT_ERROR) {
                try {
                    final Throwable cropError = UCrop.getError(data);
                    if (cropError != null) {
                        if (cropError.getMessage() != null) {
                            if (recyclerView != null) {
                                // The message is shown only while the view still exists, since
                                // recyclerView is nulled in onDestroyView.
                                showMessage(getString(R.string.err_no_unable_to_connect));
                            }
                            cropError.getMessage();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes the activity from baseActivity, which the base class provides, so onCreate and the
     * later callbacks can use this.activity.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on onAttach having already set activity, since the fragment lifecycle calls
        // onAttach before onCreate.
        prefs = new MultiCallbackHandler(activity);
        localStore = new TimestampFormatter(activity);

        Bundle args = getArguments();
        if (args != null) {
            selectedCreateYourOwn = args.getBoolean("selected_create_your_own");
            catalogId = args.getInt("catalog_id");
            /* orientation */
            args.getInt("orientation");
            isFree = args.getBoolean("is_free");
            sampleWidth = args.getFloat("sample_width");
            sampleHeight = args.getFloat("sample_height");
            categoryName = (String) args.getString("category_name");
            contentIsPro = (String) args.getString("content_is_pro");
        }

        // The no-argument Handler binds to the looper of the calling thread, the main thread in
        // onCreate. reloadTask is the runnable that onItemClick posts after 500 ms.
        handler = new Handler();
        reloadTask = new AdapterUpdateRunnable(this, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.background_list_new, container, false);

        // wire views
        recyclerView = rootView.findViewById(R.id.listAllBg);
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        errorView = rootView.findViewById(R.id.errorView);
        bottomTopImage = rootView.findViewById(R.id.imgBottomTop);
        emptyView = rootView.findViewById(R.id.emptyView);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);

        TextView labelError = rootView.findViewById(R.id.labelError);
        // Fills the error label's format string with the app_name resource.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));

        return rootView;
    }

    /**
     * Both onDestroy and onDetach call releaseResources; its null checks make the second call do
     * nothing for the handler fields.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Drops every view reference and the adapter's loader link, so nothing outlives the destroyed
     * view hierarchy; the fields are rebuilt in onCreateView and onViewCreated.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (adapter != null) {
            adapter.primaryLoader = null;
            adapter = null;
        }

        if (emptyView != null) {
            emptyView.removeAllViews();
            emptyView = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (progressIndicator != null) {
            progressIndicator = null;
        }

        AnalyticsBundleFactory.clear();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Null items and repeat taps are ignored. A tap logs analytics, then either opens the purchase
     * screen when neither the fragment nor the tapped id is free, or marks the item and starts a
     * square-limited crop sized to the sample ratio.
     */
    @Override
    public final void onItemClick(int position, Object object) {
        selectedItem = (ImageItem) object;
        if (selectedItem == null) {
            return;
        }

        // Once itemClickPending is true, every later tap returns here; reloadTask is posted below
        // with a 500 ms delay.
        if (itemClickPending) {
            return;
        }

        itemClickPending = true;
        if (handler != null && reloadTask != null) {
            handler.postDelayed(reloadTask, 500);
        }

        // Analytics is logged under the screen name "home_backgrounds" when opened from
        // create-your-own, and "backgrounds" otherwise.
        selectedImagePath = selectedItem.getCompressedImg();
        selectedItemId = String.valueOf(position);
        if (selectedImagePath != null && selectedItemId != null) {

            if (selectedCreateYourOwn) {
                AnalyticsBundleFactory.logImageSelected(categoryName, selectedItemId, selectedImagePath, "home_backgrounds", "background", contentIsPro,"");
            } else {
                AnalyticsBundleFactory.logImageSelected(categoryName, selectedItemId, selectedImagePath, "backgrounds", "background", contentIsPro,"");
            }
        }

        // The free check is given the position string, not catalogId. For example, with isFree
        // false and position 7, the purchase screen opens unless "7" is in the stored free ids.
        if (!isFree && !isFreeCatalog(selectedItemId)) {
            FragmentActivity activity = getActivity();
            if (AppUtils.isContextAlive(getActivity())) {
                Bundle bundle = BundleUtils.createBundle("come_from", "background");
                if (selectedItemId != null && !selectedItemId.isEmpty()) {
                    bundle.putString("extra_parameter_1", selectedItemId);
                }
                if (categoryName != null && !categoryName.isEmpty()) {
                    bundle.putString("extra_parameter_2", categoryName);
                }
                if (selectedCreateYourOwn) {
                    bundle.putString("screen_name","home_backgrounds");
                } else {
                    bundle.putString("screen_name","backgrounds_screen");
                }
                PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new Callback2(12));
            }
        } else {
            /** Select image to background **/
            if (selectedItem != null && adapter != null) {
                // Sets the item's free flag from the same position-string check, then redraws the
                // whole grid.
                selectedItem.setIsFree(isFreeCatalog(selectedItemId) ? 1 : 0);
                adapter.notifyDataSetChanged();
            }
            // If either sample size is 0, no crop starts, because the aspect ratio below would be
            // undefined.
            if (sampleWidth != 0 && sampleHeight != 0) {
                try {

                    Uri imgUri;
                    // Remote paths go through ensureHttpPrefix; any other path is turned into a
                    // file Uri string by FileUtils.
                    if (selectedImagePath.startsWith("https://") || selectedImagePath.startsWith("http://")) {
                        imgUri = Uri.parse(ActivityUtils.ensureHttpPrefix(selectedImagePath));
                    } else {
                        imgUri = Uri.parse(FileUtils.getFileUriString(selectedImagePath));
                    }
                    if(AppUtils.isContextAlive(activity)) {
                        String ucrop_folder_path = FileUtils.getFolderPath(activity, BusinessCardApplication.UCROP_FOLDER);

                        // The timestamp in the file name gives each crop its own output PNG in the
                        // UCrop folder.
                        Uri outImgUri = Uri.fromFile(new File(ucrop_folder_path, "U_Crop_Image_" + System.currentTimeMillis() + ".png"));

                        if (imgUri != null && outImgUri != null) {
                            /** Start UCrop Screen for crop background image **/
                            UCrop uCrop = configureCrop(UCrop.of(imgUri, outImgUri).withMaxResultSize(1024, 1024));
                            uCrop.withAspectRatio(sampleWidth, sampleHeight);
                            uCrop.start(activity);
                        }

                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The remaining listener overrides do nothing in this fragment.
     */
    @Override
    public final void onItemClick(int position, Bundle data) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {

    }

    @Override
    public final void onItemClick(int position, String clickPoint) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked, Object items) {

    }

    /**
     * Always posts a mode-2 update first; a refresh then requests the given page at once, while
     * any other call only posts a mode-3 update.
     */
    @Override
    public final void onLoadMore(int page, Boolean isRefresh) {
        if (recyclerView != null) {
            recyclerView.post(new AdapterUpdateRunnable(this, 2));
        }

        if (isRefresh) {
            loadPage(page);
        } else {
            if (recyclerView != null) {
                recyclerView.post(new AdapterUpdateRunnable(this, 3));
            }
        }
    }

    @Override
    public final void onPopularTagLoadMore(int page, Boolean isRefresh) {

    }

    /**
     * Recomputes whether content is free from the is_free argument, an ad-free purchase, or
     * catalogId being in freeCatalogIds. Since free starts as isFree and is only ever set to true
     * or to the contains result when isFree is false, isFree can only change from false to true
     * here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int catalogid = catalogId;
        boolean free = isFree;
        if (!free) {
            AppSettings objListPrefs = AppSettings.getListInstance();
            if (objListPrefs.isPurchasedAdFree()) {
                free = true;
            } else {
                if (freeCatalogIds != null && freeCatalogIds.size() > 0) {
                    free = freeCatalogIds.contains(catalogid);
                }
            }
        }

        // Writing back to the arguments keeps the new value when the fragment is recreated from
        // its arguments.
        if (free != isFree) {
            isFree = free;

            Bundle args = getArguments();
            if (args != null) {
                args.putBoolean("is_free", isFree);
            }

            if (adapter != null) {
                adapter.isPro = isFree;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Finds the free catalog ids, wires the two click listeners, builds the grid and the adapter,
     * then clears the list and loads page 1.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
            // The parent BackgroundFragment is looked up by its class name as the tag in the
            // activity's fragment manager.
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());
            if (fragment != null && fragment instanceof BackgroundFragment) {
                ArrayList _freeCatalogIds = ((BackgroundFragment) fragment).selectedCatalogIds;
                if (_freeCatalogIds != null && _freeCatalogIds.size() > 0) {
                    freeCatalogIds = _freeCatalogIds;
                } else {
                    freeCatalogIds = new ArrayList();
                }
            } else {
                freeCatalogIds = new ArrayList();
            }
        } else {
            freeCatalogIds = new ArrayList();
        }

        if (bottomTopImage != null) {
            bottomTopImage.setOnClickListener(new ClickListener(this, 0));
        }

        if (errorView != null) {
            errorView.setOnClickListener(new ClickListener(this, 1));
        }

        if (recyclerView != null && AppUtils.isContextAlive(activity) && isAdded()) {
            // Tablets use 4 columns; phones use 2 in portrait and 4 in landscape.
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            StaggeredGridLayoutManager layoutManager = null;
            if (isTablet) {
                layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                } else {
                    layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                }
            }
            recyclerView.setLayoutManager(layoutManager);

            Activity activity = this.activity;
            RecyclerView rv = recyclerView;

            Context context = activity.getApplicationContext();
            ImageLoader imageLoader = new ImageLoader(context);
            ArrayList items = this.items;

            BackgroundAdapter p = new BackgroundAdapter(0);
            p.lastImgId = "";
            p.itemHeight = 0.0f;
            p.itemWidth = 0.0f;
            // The fresh list is cleared and then replaced by this.items, so the adapter and
            // fragment share one list.
            ArrayList adapterItems = p.items = new ArrayList();
            p.showAds = Boolean.TRUE;
            p.showLoader = Boolean.FALSE;
            p.selectedId = 1;
            p.imageLoader = imageLoader;
            adapterItems.clear();
            p.items = items;
            if (rv != null) {
                final StaggeredGridLayoutManager layoutManagerCopy = (StaggeredGridLayoutManager) rv.getLayoutManager();
                if (layoutManagerCopy != null) {
                    // load more on scroll
                    rv.addOnScrollListener(new LoadMoreScrollListener(p, layoutManagerCopy, 0));
                }
            }

            if (AppUtils.isContextAlive(activity)) {
                // The margin and column count passed to solveLinearTerm match the grid choice
                // above (40 for 4 columns, 24 for 2). The width stays 0 when the screen width is
                // not positive.
                float screenWidth = DisplayUtils.getScreenWidth(activity);
                float screenHeight = DisplayUtils.getScreenHeight(activity);

                if (isTablet) {
                    if (screenWidth > 0) {
                        p.itemWidth = ResultHelper.solveLinearTerm(40f, screenHeight, screenWidth, 4);
                    }
                } else {
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (screenWidth > 0) {
                            p.itemWidth = ResultHelper.solveLinearTerm(24f, screenHeight, screenWidth, 2);
                        }
                    } else {
                        if (screenWidth > 0) {
                            p.itemWidth = ResultHelper.solveLinearTerm(40f, screenHeight, screenWidth, 4);
                        }
                    }
                }

                // Cells are square: height copies the computed width.
                p.itemHeight = p.itemWidth;
            }

            adapter = p;
            adapter.isPro = isFree;
            // The fragment is hooked in as both loaders only after setAdapter, and onDestroyView
            // clears primaryLoader again.
            adapter.primaryLoader = this;
            recyclerView.setAdapter(adapter);
            adapter.listener = new MultiCallbackAdapter(this, 8);
            adapter.secondaryLoader = this;
        }

        // initial clean state
        items.clear();

        // The list is cleared before each first load, so a recreated view never shows stale pages;
        // the notify keeps the shared adapter in step.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        loadPage(1);
    }

    /**
     * Cancels a pending reloadTask and nulls handler, which stops onItemClick from posting again;
     * clearing items also empties the adapter, since the list is shared.
     */
    public final void releaseResources() {
        if (handler != null && reloadTask != null) {
            handler.removeCallbacks(reloadTask);
            handler = null;
            reloadTask = null;
        }

        if (localStore != null) {
            localStore = null;
        }

        if (prefs != null) {
            prefs = null;
        }

        if (items != null) {
            items.clear();
        }

        if (activity != null) {
            activity = null;
        }
    }

    // ---------- network ----------

    public final void fetchPublicPage(final int page) {
        // Used when no session token is stored: posts an empty JSON body to the guest login
        // endpoint, and PageSuccessListener receives the page number it was called for.
        final String url = ApiEndpoints.doLoginForGuestUrl;
        final String requestJson = "{}";

        Log.i("X7", "API_TO_CALL: " + url + "\nRequest:" + requestJson);

        final ApiRequest<ConfigResponse> request = new ApiRequest<>(
                url,
                requestJson,
                ConfigResponse.class,
                null,
                new PageSuccessListener(this, page),   // Success handler
                new PageErrorListener(this)            // Error handler
        );


        if (AppUtils.isContextAlive(activity) && isAdded()) {
            request.setShouldCache(false);
            // Volley's DefaultRetryPolicy takes the timeout, one retry and a backoff multiplier of
            // 1; nothing is queued if the activity is gone or the fragment is detached.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1));
            BundleUtils.addToRequestQueue(activity, request);
        }

    }

    /**
     * Clears the loading markers, then requests one page of 40 images for catalogId with the
     * stored bearer token. Without a token it delegates to fetchPublicPage.
     */
    public final void loadPage(final Integer page) {
        removeLoadingItem();
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }

        String url = ApiEndpoints.getImagesByCatalogIdV3Url;

        String token = AppSettings.getListInstance().getSessionToken();
        if (token != null && token.length() != 0) {
            BackgroundRequest requestBodyObject = new BackgroundRequest();
            requestBodyObject.setPage(page);
            requestBodyObject.setItemCount(40);
            requestBodyObject.setCatalogId(catalogId);
            requestBodyObject.setIsCacheEnable(AppSettings.getListInstance().isApiCachingEnabled() ? 1 : 0);

            final String requestJson = GsonProvider.getGson().toJson(requestBodyObject, BackgroundRequest.class);

            Log.i("X7", "API_TO_CALL: " + url + "\tRequest: \n" + requestJson);

            // The progress text is shown only for the first page of an empty grid; later pages
            // rely on other loading markers.
            if (page == 1 && items.size() == 0) {
                if (progressIndicator != null) {
                    progressIndicator.setVisibility(View.VISIBLE);
                }
            }

            if (adapter != null) {
                adapter.showLoader = Boolean.FALSE;
            }

            final HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer " + token);

            final ApiRequest<StickerResponse> request = new ApiRequest<>(url, requestJson, StickerResponse.class, headers, new SuccessListener(this, page), new FragmentErrorListener2(this, page));
            if(AppUtils.isContextAlive(activity) && isAdded()) {
                request.putParam("api_name", url);
                request.putParam("request_json", requestJson);

                // With API caching enabled, the request may be served from cache; otherwise
                // Volley's invalidate with fullExpire false soft-expires the cached entry so that
                // a fresh response is fetched.
                request.setShouldCache(true);
                if (AppSettings.getListInstance().isApiCachingEnabled()) {
                    request.useCache();
                } else {
                    BundleUtils.getRequestCache(activity).invalidate(request.getCacheKey(), false);
                }

                request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1));
                BundleUtils.addToRequestQueue(activity, request);
            }
        } else {
            fetchPublicPage(page);
        }
    }

    /**
     * Sets PNG output at quality 100, free-style cropping, visible bottom controls and the app
     * colors, and returns the configured UCrop.
     */
    public final UCrop configureCrop(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ResourceUtils.getColor(activity, R.color.colorAccent));
        options.setActiveWidgetColor(ResourceUtils.getColor(activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ResourceUtils.getColor(activity, R.color.color_app_font_secondary));
        return uCrop.withOptions(options);
    }

}
