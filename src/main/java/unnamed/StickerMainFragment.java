/*
 * Shows a chooser for stickers: a tab pager whose first page is a search page and whose later
 * pages are the catalogs in catalogList. It also offers a path that picks an image from the
 * device, crops it with UCrop and returns it to the hosting activity as its result. Calls must
 * follow the lifecycle order: onAttach takes the activity and builds the pager adapter, onCreate
 * reads the arguments, onCreateView binds the views, and onViewCreated requests catalogs through
 * loadStickers. loadStickers needs a session token from AppSettings and calls fetchCatalogs when
 * there is none. Picker and crop results arrive in onActivityResult; onImagePicked checks a path's
 * type and size before cropping, and sendImageResult ends the activity with the cropped path.
 * onDestroyView drops view references and the adapter, while releaseResources, run from both
 * onDestroy and onDetach, drops the activity and helpers.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.rollerbannermaker.R;
import com.ui.BusinessCardApplication;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import com.ui.view.MyViewPager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the click listener for its own buttons and as an ItemClickListener; of the five item
 * callbacks, only onItemClick with an Object param does anything, and the other four are empty.
 */
public class StickerMainFragment extends BaseFragment2 implements View.OnClickListener, ItemClickListener {
    public static final int ZERO = 0;

    /**
     * Catalogs shown after the search tab, in order. setupTabs makes one pager page per entry, and
     * selectTabByCatalogId maps an id to its list position. When it is empty, onViewCreated asks
     * loadStickers to show the progress indicator; releaseResources clears it.
     */
    public final ArrayList<CatalogItem> catalogList = new ArrayList<>();
    public ImageView cancelButton;
    public Activity activity;
    /**
     * Created in onCreate from the application context and set to null in releaseResources.
     */
    public ImageLoader stickerCache;
    public ImageView galleryButton;
    public TabLayout tabLayout;
    public ImageView searchButton;
    public MyViewPager viewPager;
    public RatioPagerAdapter pagerAdapter;
    public TextView appTitle;
    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    public RelativeLayout emptyView;
    /**
     * Built in onCreate and set to null in releaseResources; setupTabs reads unlocked catalog ids
     * only while this is non-null, so after release each catalog depends on its own free flag or
     * the ad-free purchase.
     */
    public MultiCallbackHandler catalogManager;
    /**
     * Defaults to 1, but onCreate overwrites it from the arguments; a bundle without an
     * "orientation" key sets it to 0, because Bundle.getInt returns 0 for a missing key.
     */
    public int orientation = 1;
    /**
     * 2 selects shapes, 3 selects text art, and any other value selects graphics, including this
     * -1 default and the 0 that a missing argument gives. It sets both the title and the
     * sub-category id that loadStickers sends.
     */
    public int logoStickerType = -1;
    /**
     * Read from the "sticker_replace" argument; when true, setupTabs reselects the stored catalog
     * through updateSearchButton instead of opening the first catalog tab.
     */
    public boolean replaceMode = false;
    /**
     * Last accepted image path, stored by onImagePicked before cropping; the 4222 result uses it
     * to seed a rebuilt file picker and as a fallback when no usable data comes back.
     */
    public String pendingImagePath;
    public TextView progressIndicator;
    /** Flips between 0 and tabToggleValue on each page change (PageChangeHandler). */
    public int tabToggleState;
    public int tabToggleValue = 1;
    /**
     * openGalleryPicker replaces it on every gallery click, while onActivityResult rebuilds it
     * only when the field is null.
     */
    public MediaPicker galleryPicker;
    /**
     * Catalog ids refilled by setupTabs from MultiCallbackHandler.getCatalogIds(); a catalog whose
     * id is in this list is passed to its page as free.
     */
    public final ArrayList<Integer> unlockedCatalogIds = new ArrayList<>();
    public MediaPicker filePicker;

    public final int graphicsType = 1;
    public final int shapeType = 2;
    public int currentTabPosition = 0;

    /**
     * One handler instance is set as the callback of both galleryPicker and filePicker, so results
     * from either picker go through the same object.
     */
    public final CallbackHandler pickerCallback = new CallbackHandler(this, 29);


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Every case below, including the crop result, is skipped while pagerAdapter is null.
        // onDestroyView clears it and onAttach or onCreateView creates it again.
        if (pagerAdapter != null) {

            // Only when the adapter's currentFragment is a StickerSearchFragment is the result
            // forwarded to it. That page then sees every request code, and the switch below still
            // handles the same result.
            Fragment primaryFragment = pagerAdapter.currentFragment;
            if (primaryFragment != null) {

                if (primaryFragment instanceof StickerSearchFragment) {
                    primaryFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            switch (requestCode) {

                // Results for 3111 go to a MediaPicker in mode 1, the mode openGalleryPicker uses.
                // If the field is null it is rebuilt with pickerCallback so the data is not
                // dropped; a non-OK result or null data only hides the progress bar.
                case 3111:
                    if (resultCode == Activity.RESULT_OK && data != null) {

                        if (galleryPicker == null) {
                            if (ContextUtils.isContextAlive(activity)) {
                                galleryPicker = new MediaPicker(activity, 1);
                                galleryPicker.callback = pickerCallback;
                            }
                        }
                        if (galleryPicker != null) {
                            galleryPicker.handleResult(data);
                        }
                    } else {
                        hideProgressBar();
                    }
                    break;

                case 4222:
                    try {

                        // Any result other than OK with data, including OK with null data, that is
                        // also not RESULT_CANCELED falls back to pendingImagePath. A non-empty
                        // path is checked again by onImagePicked; otherwise an error snackbar is
                        // shown. A cancel does nothing here.
                        if (resultCode == Activity.RESULT_OK && data != null) {

                            // The mode 0 picker is rebuilt only while the context is alive and the
                            // fragment is added, and it is given pendingImagePath as its
                            // imagePath; if those checks fail the result is ignored.
                            if (filePicker == null) {
                                if (ContextUtils.isContextAlive(activity) && isAdded()) {
                                    filePicker = new MediaPicker(activity, 0);
                                    filePicker.callback = pickerCallback;
                                    filePicker.imagePath = pendingImagePath;
                                }
                            }
                            if (filePicker != null) {
                                filePicker.handleResult(data);
                            }
                        } else if (resultCode != Activity.RESULT_CANCELED) {
                            if (pendingImagePath != null && pendingImagePath.length() > 0) {
                                onImagePicked(pendingImagePath);
                            } else {
                                showSnackBar(getString(R.string.err_failed_to_pick_img));
                            }
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;

                case UCrop.REQUEST_CROP:

                    // A successful crop passes the output URI string to sendImageResult, which
                    // sets the activity result and finishes the activity; an empty URI string does
                    // nothing.
                    if (resultCode == Activity.RESULT_OK) {

                        final Uri resultUri = UCrop.getOutput(data);
                        if (resultUri != null) {
                            try {

                                if (resultUri.toString().length() > 0) {
                                    sendImageResult(resultUri.toString());
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                    } else if (resultCode == UCrop.RESULT_ERROR) {
                        try {

                            hideProgressBar();
                            UCrop.getError(data);

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        hideProgressBar();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Accepts only paths whose extension is exactly jpg, png or jpeg, and hides the progress bar
     * on every branch. For a file within the size limit it stores the path in pendingImagePath and
     * opens UCrop on it. An unaccepted type only shows a snackbar, and only while galleryButton is
     * still bound.
     */
    public final void onImagePicked(String imagePath) {

        String extension = FileUtils.getFileExtension(imagePath);

        if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg")) {

            // File.length() returns 0 for a missing file, so a path that no longer exists passes
            // this size check and goes on to the crop step.
            final long fileSize = new File(imagePath).length();
            // 20971520 bytes is 20 * 1024 * 1024, i.e. 20 MiB. Larger files are rejected, and the
            // picked file is deleted instead of being cropped.
            if (fileSize > 20971520) {

                hideProgressBar();

                // The too-large message is shown only while the view is still bound, with
                // galleryButton serving as the check; the file is deleted either way.
                if (galleryButton != null) {
                    if (ContextUtils.isContextAlive(activity)) {
                        showSnackBar(activity.getString(R.string.err_img_too_large));
                    }
                }
                FileUtils.deleteFile(imagePath);
            } else {

                pendingImagePath = imagePath;
                hideProgressBar();

                try {

                    Uri source = Uri.parse("file://" + pendingImagePath);

                    if (ContextUtils.isContextAlive(activity)) {
                        String uCropImageFolder = FileUtils.getOrCreateFolder(activity, BusinessCardApplication.UCROP_FOLDER);
                        // Each crop writes a new PNG named with the current time in milliseconds
                        // inside the UCrop folder, so repeated crops do not overwrite each other
                        // unless two start in the same millisecond.
                        Uri destination = Uri.fromFile(new File(uCropImageFolder, "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                        if (source != null && destination != null) {
                            // Output is capped at 1024 by 1024 pixels, and the crop screen is
                            // launched from the hosting activity rather than from this fragment.
                            customizeUCrop(UCrop.of(source, destination).withMaxResultSize(1024, 1024)).start(activity);
                        }
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else {
            hideProgressBar();
            if (galleryButton != null) {
                showSnackBar("Please select valid file.");
            }
        }
    }

    @Override
    public final void onItemChecked(int pos, Boolean flag, Object param) {

    }

    @Override
    public final void onItemClick(int pos, String key) {

    }

    @Override
    public final void onItemClick(int pos, Bundle restore) {

    }

    @Override
    public final void onItemChecked(int pos, Boolean check) {

    }

    /**
     * Opens the tapped catalog as a StickerCatalogFragment in R.id.layoutTextFragment and adds it
     * to the back stack, so Back returns here. param must be a CatalogItem or null; any other type
     * throws ClassCastException at the cast. commitAllowingStateLoss avoids an exception after
     * state is saved, but the transaction can then be lost on restore.
     */
    @Override
    public final void onItemClick(int pos, Object param) {

        CatalogItem catitem = ((CatalogItem) param);

        if (catitem != null) {

            Fragment catFragment = new StickerCatalogFragment();
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putInt("catalog_id", catitem.getCatalogId());
            fragmentArgs.putString("catalog_name", catitem.getName());
            fragmentArgs.putInt("orientation", orientation);
            catFragment.setArguments(fragmentArgs);

            if (ContextUtils.isContextAlive(getActivity())) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction trans = fragmentManager.beginTransaction();
                    trans.addToBackStack(StickerCatalogFragment.class.getName());
                    trans.replace(R.id.layoutTextFragment, catFragment, StickerCatalogFragment.class.getName());
                    trans.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Posts the literal body "{}" to ApiEndpoints.doLoginForGuestUrl without caching, parsing the
     * reply as ConfigResponse for ConfigSuccessListener or ConfigErrorListener. loadStickers calls
     * this when no session token is stored. The request is queued only while the context is alive
     * and the fragment is added; otherwise it is built and dropped.
     */
    public final void fetchCatalogs() {

        String url = ApiEndpoints.doLoginForGuestUrl;
        final String jsonBody = "{}";
        ApiRequest request = new ApiRequest(url, jsonBody, ConfigResponse.class, null, new ConfigSuccessListener(this), new ConfigErrorListener(this));
        if (ContextUtils.isContextAlive(activity) && isAdded()) {

            request.setShouldCache(false);
            // The timeout comes from ApiEndpoints.requestTimeoutMillis, with Volley's default
            // retry count and backoff multiplier; loadStickers uses the same policy.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BundleUtils.addToQueue(activity, request);
        }
    }

    /**
     * Sets the title from logoStickerType and wires the four click targets to onClick, then
     * requests catalogs. The progress indicator is shown only when catalogList is still empty, so
     * a view rebuilt after onDestroyView, which leaves catalogList intact, reloads without it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        switch (logoStickerType) {

            case 2:
                appTitle.setText(getString(R.string.shape));
                break;
            case 3:
                appTitle.setText(getString(R.string.text_art));
                break;
            default:
                appTitle.setText(getString(R.string.graphics));
                break;
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        if (errorView != null) {
            errorView.setOnClickListener(this);
        }
        if (galleryButton != null) {
            galleryButton.setOnClickListener(this);
        }
        if (searchButton != null) {
            searchButton.setOnClickListener(this);
        }
        if (catalogList.size() > 0) {
            loadStickers(false);
        } else {
            loadStickers(true);
        }
    }

    /**
     * The snackbar is anchored to cancelButton, so once onDestroyView sets that to null, messages
     * are skipped; any exception from Snackbar is caught and printed.
     */
    public final void showSnackBar(String msg) {

        try {

            if (cancelButton != null && ContextUtils.isContextAlive(activity)) {
                Snackbar.make(cancelButton, msg, Snackbar.LENGTH_LONG).show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets PNG output at quality 100, keeps the bottom controls, allows any aspect ratio, and
     * colours the toolbar and widgets from the app palette; onImagePicked calls it only after
     * checking that the context is alive.
     */
    public final UCrop customizeUCrop(UCrop ucrop) {

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);

        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);

        options.setToolbarColor(ResourceUtils.getColor(activity, R.color.colorAccent));
        options.setActiveWidgetColor(ResourceUtils.getColor(activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ResourceUtils.getColor(activity, R.color.color_app_font_secondary));

        return ucrop.withOptions(options);
    }

    /**
     * Binds all views by id and fills the error label by formatting the app name into
     * err_error_list. The adapter is built here only when onDestroyView has cleared it, because
     * onAttach already builds one on attach.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sticker_fragment_main_new, container, false);

        viewPager = view.findViewById(R.id.viewpager);
        progressIndicator = view.findViewById(R.id.txtProgressIndicator);
        cancelButton = view.findViewById(R.id.btnCancel);
        tabLayout = view.findViewById(R.id.tabLayout);
        galleryButton = view.findViewById(R.id.btnGallery);
        searchButton = view.findViewById(R.id.btnSearch);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);

        final TextView textError = view.findViewById(R.id.labelError);
        final String errMsg = String.format(getString(R.string.err_error_list), getString(R.string.app_name));
        textError.setText(errMsg);

        appTitle = view.findViewById(R.id.txtAppTitle);

        if (pagerAdapter == null) {
            pagerAdapter = new RatioPagerAdapter(this, getChildFragmentManager());
        }

        return view;
    }

    /**
     * Takes activity from the inherited baseActivity field after super.onAttach, and builds a
     * fresh RatioPagerAdapter on the child fragment manager, replacing any earlier adapter.
     */
    @Override
    public final void onAttach(Context ctx) {
        super.onAttach(ctx);

        this.activity = baseActivity;
        this.pagerAdapter = new RatioPagerAdapter(this, getChildFragmentManager());
    }

    /**
     * Runs after onAttach and depends on it, because activity must already be set for the image
     * loader and MultiCallbackHandler. When present, the arguments overwrite orientation,
     * logoStickerType and replaceMode, and missing keys give 0, 0 and false.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.stickerCache = new ImageLoader(activity.getApplicationContext());
        this.catalogManager = new MultiCallbackHandler(activity);

        Bundle args = getArguments();
        if (args != null) {
            this.orientation = args.getInt("orientation");
            this.logoStickerType = args.getInt("logo_sticker_type");
            this.replaceMode = args.getBoolean("sticker_replace");
        }
    }

    /**
     * Builds a catalog request for the sub-category id of the current type, parsed as an integer
     * from a string resource, so a non-numeric resource throws NumberFormatException. Without a
     * stored session token it calls fetchCatalogs and shows no progress. With a token it sends a
     * Bearer-authorised request whose success goes to StickersSuccessListener and whose failure
     * goes to FragmentErrorListener along with the progress flag.
     */
    public final void loadStickers(Boolean progress) {

        String url = ApiEndpoints.getCatalogBySubCategoryIdUrl;
        BackgroundRequest apiRequestData = new BackgroundRequest();

        switch (logoStickerType) {

            case 2:
                apiRequestData.setSubCategoryId(Integer.parseInt(getString(R.string.shapes_sub_cat_id)));
                break;
            case 3:
                apiRequestData.setSubCategoryId(Integer.parseInt(getString(R.string.text_art_sub_cat_id)));
                break;
            default:
                apiRequestData.setSubCategoryId(Integer.parseInt(getString(R.string.graphics_sub_cat_id)));
                break;
        }

        // The cache flag in the body is 1 or 0 from the setting, and 1 when AppSettings has no
        // instance.
        if (AppSettings.getInstance() != null) {
            apiRequestData.setIsCacheEnable(AppSettings.getInstance().isApiCachingEnabled() ? 1 : 0);
        } else {
            apiRequestData.setIsCacheEnable(1);
        }

        String sessionToken = AppSettings.getInstance() != null ? AppSettings.getInstance().getSessionToken() : null;
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchCatalogs();
        } else {
            String jsonBody = GsonProvider.getGson().toJson(apiRequestData, BackgroundRequest.class);
            if (progress && progressIndicator != null) {
                progressIndicator.setVisibility(View.VISIBLE);
            }
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + sessionToken);
            ApiRequest request = new ApiRequest(url, jsonBody, CatalogListResponse.class, headers, new StickersSuccessListener(this), new FragmentErrorListener(this, progress));
            if (ContextUtils.isContextAlive(activity) && isAdded()) {
                // The endpoint and JSON body are attached as request params. With caching off, the
                // stored entry for this request's cache key is invalidated with fullExpire false,
                // which marks it for refresh rather than deleting it.
                request.addParam("api_name", url);
                request.addParam("request_json", jsonBody);
                request.setShouldCache(true);
                if (AppSettings.getInstance().isApiCachingEnabled()) {
                    request.enableCaching();
                } else {
                    BundleUtils.getRequestCache(activity).invalidate(request.getCacheKey(), false);
                }
                request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                BundleUtils.addToQueue(activity, request);
            }
        }
    }

    /**
     * Returns the cropped image path to the activity that started this one, then finishes it.
     * logo_sticker_type and orientation are fixed at 1 and is_galley_sticker_click at true,
     * whatever this fragment's fields hold. A null, empty or whitespace-only path does nothing.
     */
    public final void sendImageResult(String resultPath) {

        if (ContextUtils.isContextAlive(activity) && resultPath != null && !resultPath.trim().isEmpty()) {
            Intent resultIntent = new Intent(activity, StickerActivityPortrait.class);
            resultIntent.putExtra("img_path", resultPath);
            resultIntent.putExtra("logo_sticker_type", 1);
            resultIntent.putExtra("is_galley_sticker_click", true);
            resultIntent.putExtra("orientation", 1);
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }

    /**
     * Tapping errorView retries loadStickers with the progress indicator, cancel finishes the
     * activity, and search jumps to page 0, the search page that setupTabs adds first.
     */
    @Override
    public final void onClick(View v) {

        switch (v.getId()) {

            case R.id.errorView:
                if (errorProgressBar != null) {
                    errorProgressBar.setVisibility(View.VISIBLE);
                }
                loadStickers(true);
                break;
            case R.id.btnCancel:
                if (ContextUtils.isContextAlive(activity)) {
                    activity.finish();
                }
                break;
            case R.id.btnGallery:
                if (ContextUtils.isContextAlive(activity)) {

                    // Below Android 13 read access is requested, and below Android 10 write access
                    // as well; for example API 28 asks for both and API 31 only for read.
                    // PermissionsListener handles the outcome of the Dexter check.
                    ArrayList<String> permissionList = new ArrayList<>();
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // No storage permission is requested on Android 13 and above
                        openGalleryPicker();
                        break;
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    Dexter.withContext(activity)
                            .withPermissions(permissionList)
                            .withListener(new PermissionsListener(this, 8))
                            .withErrorListener(new MultiCallbackHandler(26))
                            .onSameThread()
                            .check();
                }
                break;
            case R.id.btnSearch:
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * onDestroy and onDetach both call this, so it runs twice in a normal teardown. Repeating it
     * is harmless because each field is checked for null and the list is only cleared.
     */
    public final void releaseResources() {

        hideProgressBar();

        if (activity != null) {
            activity = null;
        }
        if (stickerCache != null) {
            stickerCache = null;
        }
        if (catalogManager != null) {
            catalogManager = null;
        }
        if (catalogList != null) {
            catalogList.clear();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Drops the pager, tabs, listeners and view references so the destroyed view is not kept
     * alive. Because pagerAdapter is cleared as well, onActivityResult ignores results until
     * onCreateView or onAttach builds a new adapter.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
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
        if (appTitle != null) {
            appTitle = null;
        }
        if (searchButton != null) {
            searchButton = null;
        }
        if (galleryButton != null) {
            galleryButton = null;
        }
    }

    /**
     * Rebuilds every pager page in three guarded steps, and a failure in either of the first two
     * returns before any catalog pages are added. It does nothing before onCreateView, because it
     * returns early while pagerAdapter or viewPager is null.
     */
    public final void setupTabs() {

        LinearLayout customTabView;
        try {

            RatioPagerAdapter adapter = this.pagerAdapter;
            if (adapter == null || viewPager == null) {
                return;
            }

            // The adapter's host is cast back to this fragment type to reach its tab layout and
            // pager; pages and titles are emptied and the pager is detached before refilling.
            StickerMainFragment host = (StickerMainFragment) adapter.host;
            host.tabLayout.removeAllTabs();
            host.viewPager.removeAllViews();
            adapter.pages.clear();
            adapter.titles.clear();
            host.viewPager.setAdapter(null);

            Bundle catargs = new Bundle();
            Fragment catFragment = new StickerSearchFragment();

            catargs.putInt("orientation", orientation);
            catargs.putInt("logo_sticker_type", logoStickerType);
            catFragment.setArguments(catargs);

            LayoutInflater inflater = LayoutInflater.from(baseActivity);
            // The custom tab view is inflated now but attached to tab 0 only after
            // setupWithViewPager creates the tabs below.
            customTabView = (LinearLayout) inflater.inflate(R.layout.custom_tab_layout, null);

            TextView tabTextView = customTabView.findViewById(R.id.txtTabName);
            if (tabTextView != null && ContextUtils.isActivityAlive(baseActivity)) {
                tabTextView.setTextColor(ResourceUtils.getColor(baseActivity, R.color.white));
            }
            // The first tab is always the search page
            pagerAdapter.pages.add(catFragment);
            pagerAdapter.titles.add("Search");
            pagerAdapter.ids.add(-1);

        } catch (Throwable err) {
            err.printStackTrace();
            return;
        }

        try {

            unlockedCatalogIds.clear();

            ArrayList<Integer> catalogIds;
            // Unlocked ids are copied from the static MultiCallbackHandler.getCatalogIds(); while
            // catalogManager is null, as after releaseResources, the list stays empty.
            if (catalogManager != null) {
                catalogIds = new ArrayList<>(MultiCallbackHandler.getCatalogIds());
            } else {
                catalogIds = new ArrayList<>();
            }
            unlockedCatalogIds.addAll(catalogIds);

        } catch (Throwable err) {
            err.printStackTrace();
            return;
        }

        try {

            for (int count = 0; count < catalogList.size(); ++count) {

                Fragment catFragment = new StickerCatalogFragment();
                final Integer catId = catalogList.get(count).getCatalogId();
                final String catName = catalogList.get(count).getName();
                final boolean isFreeCatalog = catalogList.get(count).getIsFree() == 1;

                Bundle catargs = new Bundle();

                catargs.putInt("catalog_id", catId);
                catargs.putString("catalog_name", catName);
                catargs.putString("category_name", catalogList.get(count).getName());
                catargs.putInt("logo_sticker_type", logoStickerType);
                catargs.putInt("orientation", orientation);
                catargs.putInt("logo_sticker_type", logoStickerType);
                // Because && binds tighter than ||, this tests the ad-free purchase OR (a
                // non-empty unlocked list AND it contains catId). is_free is then true if that
                // holds or the catalog's own flag is 1. Example: getIsFree() 0, no purchase, and
                // id 42 in the list gives true; the same catalog with an empty list gives false.
                boolean isAdfreeUser = AppSettings.getInstance().isPurchasedAdFree() || unlockedCatalogIds.size() > 0 && unlockedCatalogIds.contains(catId) ? true : false;
                catargs.putBoolean("is_free", isFreeCatalog == false && isAdfreeUser == false ? false : true);
                // content_is_pro carries the raw getIsFree() value as a string, independent of the
                // unlock result.
                catargs.putString("content_is_pro", "" + catalogList.get(count).getIsFree());
                catFragment.setArguments(catargs);

                // The catalog at list index i lands at pager position i + 1, because the search
                // page fills position 0.
                pagerAdapter.pages.add(catFragment);
                pagerAdapter.titles.add(catalogList.get(count).getName());
                pagerAdapter.ids.add(catalogList.get(count).getCatalogId());
            }

            if (viewPager != null && pagerAdapter != null) {
                viewPager.setAdapter(pagerAdapter);
            }
            if (viewPager != null) {
                viewPager.addOnPageChangeListener(new PageChangeHandler(this, 2));
            }
            if (tabLayout != null && viewPager != null) {

                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setSmoothScrollingEnabled(true);
                tabLayout.addOnTabSelectedListener(new TabSelectListener(this));

                TabLayout.Tab mainTab = null;
                if (tabLayout.getTabCount() > 0 && tabLayout.getTabAt(0) != null) {
                    mainTab = tabLayout.getTabAt(0);
                }

                // Tab 0 gets the inflated view with white text; clearing it first drops any custom
                // view the tab already had.
                if (mainTab != null) {
                    mainTab.setCustomView(null);
                    mainTab.setCustomView(customTabView);
                }
                // In replace mode the stored catalog is reselected; otherwise the pager starts at
                // EditorConfig.firstCatalogTabIndex.
                if (replaceMode) {
                    updateSearchButton();
                } else {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(EditorConfig.firstCatalogTabIndex);
                    }
                }
            }

        } catch (Throwable err) {
            err.printStackTrace();
        }
    }

    /**
     * For the current type, a stored catalog id of 0 means none is selected: the search button is
     * hidden and the pager shows the search page. Any other id shows the button and selects that
     * catalog's tab. Nothing happens unless the context is alive and the fragment is added.
     */
    public final void updateSearchButton() {
        if (ContextUtils.isContextAlive(activity) && isAdded()) {
            switch (logoStickerType) {
                case 2:
                    if (EditorConfig.selectedShapeCatalogId == 0) {
                        if (searchButton != null) {
                            searchButton.setVisibility(View.GONE);
                        }
                        viewPager.setCurrentItem(0);
                    } else {
                        if (searchButton != null) {
                            searchButton.setVisibility(View.VISIBLE);
                        }
                        selectTabByCatalogId(EditorConfig.selectedShapeCatalogId);
                    }
                    break;
                case 3:
                    if (EditorConfig.selectedTextArtCatalogId == 0) {
                        if (searchButton != null) {
                            searchButton.setVisibility(View.GONE);
                        }
                        viewPager.setCurrentItem(0);
                    } else {
                        if (searchButton != null) {
                            searchButton.setVisibility(View.VISIBLE);
                        }
                        selectTabByCatalogId(EditorConfig.selectedTextArtCatalogId);
                    }
                    break;
                default:
                    if (EditorConfig.selectedGraphicCatalogId == 0) {
                        if (searchButton != null) {
                            searchButton.setVisibility(View.GONE);
                        }
                        viewPager.setCurrentItem(0);
                    } else {
                        if (searchButton != null) {
                            searchButton.setVisibility(View.VISIBLE);
                        }
                        selectTabByCatalogId(EditorConfig.selectedGraphicCatalogId);
                    }
                    break;
            }
        }
    }

    /**
     * Finds the first catalogList entry with the given id by linear search and shows the page at
     * its index plus EditorConfig.firstCatalogTabIndex. Example: ids [10, 20, 30] and catalogId 20
     * give index 1. An id missing from the list, or an empty list, falls back to the first catalog
     * tab.
     */
    public final void selectTabByCatalogId(int catalogId) {

        if (ContextUtils.isContextAlive(activity) && isAdded()) {

            int clickedTabPos = -1;
            if (ContextUtils.isContextAlive(activity) && isAdded() && catalogList.size() > 0) {
                for (int pos = 0; pos < catalogList.size(); pos++) {
                    if (catalogList.get(pos).getCatalogId().intValue() == catalogId) {
                        clickedTabPos = pos;
                        break;
                    }
                }
            }

            if (viewPager != null) {
                if (clickedTabPos != -1) {
                    viewPager.setCurrentItem(clickedTabPos + EditorConfig.firstCatalogTabIndex);
                } else {
                    viewPager.setCurrentItem(EditorConfig.firstCatalogTabIndex);
                }
            }
        }
    }

    /** Hides the empty, error and retry-progress views (before the gallery opens). */
    public final void hideStatusViews() {
        // Changes nothing unless all three views are bound, so after onDestroyView it has no
        // effect.
        if (emptyView != null && errorView != null && errorProgressBar != null) {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each call replaces galleryPicker with a new single-image, no-video picker in mode 1 and
     * starts it; the 3111 case of onActivityResult passes returned data to this same field.
     */
    public final void openGalleryPicker() {

        hideStatusViews();

        if (ContextUtils.isContextAlive(activity)) {

            galleryPicker = new MediaPicker(activity, 1);
            galleryPicker.callback = pickerCallback;
            galleryPicker.multiSelect = false;
            galleryPicker.videoAllowed = false;
            galleryPicker.pick();
        }
    }
}
