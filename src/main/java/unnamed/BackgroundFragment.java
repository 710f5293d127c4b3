/*
 * Hosts a background picker screen: a tabbed pager with a Search page, optional Color and Gradient
 * pages when the user is creating their own design, and one page per catalog category. Catalog
 * data is requested through Volley with a bearer session token, and when no token is stored a
 * guest login request is sent instead; both requests use listeners built with this fragment. The
 * gallery button checks storage permissions, or skips them on API 33 and above, then opens a media
 * picker. The picked image goes through handlePickedImage to a UCrop crop, and onActivityResult
 * either returns the cropped path to the calling activity or saves a one-page design and opens the
 * editor. Views are nulled in onDestroyView and helpers in releaseResources, so most methods first
 * check for null or a live activity.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.rollerbannermaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.EditorActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.view.MyViewPager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 背景选择器碎片，用于选择图片、颜色或渐变作为设计背景。
 * 支持选择图片，裁剪后用于背景或创建新设计。
 */
public class BackgroundFragment extends BaseFragment2 implements View.OnClickListener, ItemClickListener {

    public static final int DEFAULT_POSITION = 0;
    public final int initialMode = 1;
    public final int secondaryMode = 2;
    /**
     * Drives the pager: setupViewPager adds one BackgroundListFragment page per item, in list
     * order, after the fixed pages. It is emptied by releaseResources, which also empties
     * catalogList because both fields hold the same list.
     */
    public final ArrayList<CatalogItem>
            categories = new ArrayList<>();
    /** The same list as categories. */
    public final ArrayList<CatalogItem> catalogList = categories;
    /** Flips between 0 and tabToggleValue on each page change (PageChangeHandler 0). */
    public int tabToggleState;
    public int tabToggleValue = 1;
    /**
     * Rebuilt on each setupViewPager call. A category whose id is in this list gets is_free set to
     * true even when the category itself is not free.
     */
    public final ArrayList<Integer> selectedCatalogIds = new ArrayList<>();
    /**
     * 选择的图片路径
     */
    public String selectedImagePath;
    /**
     * Read from the sample_width argument in onCreate. It is passed to every page, used as the
     * crop aspect ratio and used as the width of a design made from a cropped image; sampleHeight
     * plays the same role for height.
     */
    public float sampleWidth;
    public float sampleHeight;
    /**
     * Starts at 1, but onCreate overwrites it from the arguments, and a bundle without an
     * orientation key yields 0.
     */
    public int orientation = 1;
    public TabLayout tabLayout;
    public MyViewPager viewPager;
    public Gson gson;
    /**
     * Only checked for null in createDesignFromImage, so no design is saved once releaseResources
     * has cleared it.
     */
    public TimestampFormatter preferenceHelper;
    /**
     * Stores a design JSON through insertJson and returns its id as a string;
     * createDesignFromImage parses that id.
     */
    public ReEditCardDao designSaver;
    public RatioPagerAdapter pagerAdapter;
    public RelativeLayout emptyView;
    public RelativeLayout errorView;
    public ImageView cancelButton;
    public ProgressBar errorProgressBar;
    /**
     * 上下文对象
     */
    public Activity activity;
    /** The same activity, as the tab listener reads it. */
    public Context context;
    public ImageLoader appCache;
    public ImageView galleryButton;
    public ImageView searchButton;
    public TextView progressIndicator;
    /**
     * Parsed from the bg_sub_cat_id string resource in onAttach and sent as the sub-category of
     * every catalog request.
     */
    public int subCategoryId = 0;
    public TextView titleText;
    /**
     * Read from the selected_create_your_own argument. It adds the Color and Gradient pages, picks
     * page 1 as the start page, raises the offscreen page limit and changes the title. It also
     * makes a crop result build a new design rather than return the image path.
     */
    public boolean createOwnDesign = false;
    /**
     * 图片选择器（类型 1）
     */
    public MediaPicker cameraPicker;
    /**
     * 图片选择器（类型 0）
     */
    public MediaPicker galleryPicker;
    /**
     * Created in onCreate and cleared by releaseResources. Only its presence is checked before the
     * static MultiCallbackHandler.getCatalogIds() call.
     */
    public MultiCallbackHandler templateStore;
    public int pendingIndex = 0;
    public int logoStickerType = 0;
    /**
     * 图片选择器的回调
     */
    public final TypedDelegate pickerListener = new TypedDelegate(this, 9);

    /**
     * 初始化 ViewPager：清空旧页面，加入搜索页（创建自有设计时另加颜色、渐变页）及各分类页，
     * 并设置适配器与 Tab 布局
     */
    public static void setupViewPager(BackgroundFragment fragment) {
        // The whole rebuild runs inside a catch of Throwable, so a failure part way through leaves
        // the pager partly built and only prints the stack trace.
        try {
            // Returns without doing anything after onDestroyView has nulled the adapter and pager,
            // or when the activity is no longer alive.
            if (fragment.pagerAdapter == null || fragment.viewPager == null || !AppUtils.isContextAlive(fragment.activity)) {
                return;
            }
            RatioPagerAdapter adapter = fragment.pagerAdapter;
            BackgroundFragment host = (BackgroundFragment) adapter.host;
            TabLayout hostTabLayout = host.tabLayout;
            // Old tabs, page views and the adapter's page, title and id lists are cleared before
            // pages are added again. This lets a repeated call rebuild the pager instead of
            // appending duplicate pages. The adapter is detached here and attached again only
            // after all pages are in.
            if (hostTabLayout != null && host.viewPager != null) {
                hostTabLayout.removeAllTabs();
                host.viewPager.removeAllViews();
                adapter.pages.clear();
                adapter.titles.clear();
                adapter.ids.clear();
                host.viewPager.setAdapter(null);
            }

            // A single carrier object is filled for the Search page. When the user is creating
            // their own design, the same object gets more puts and is also handed to the Color and
            // Gradient pages.
            Bundle carrier = new Bundle();

            Fragment defaultFragment = new ImageListFragment();
            carrier.putInt("orientation", fragment.orientation);
            carrier.putFloat("sample_width", fragment.sampleWidth);
            carrier.putFloat("sample_height", fragment.sampleHeight);
            carrier.putInt("logo_sticker_type", fragment.logoStickerType);
            carrier.putBoolean("selected_create_your_own", fragment.createOwnDesign);

            // Overwrites the logo_sticker_type put three lines above, so the Search page receives
            // 4 whatever the field holds.
            carrier.putInt("logo_sticker_type", 4);
            defaultFragment.setArguments(carrier);

            // Inflated with no parent; later it becomes the custom view of the first tab only.
            LinearLayout customTabLayout = (LinearLayout) LayoutInflater.from(fragment.baseActivity).inflate(
                    R.layout.custom_tab_layout, null);
            TextView txtTitle = customTabLayout.findViewById(R.id.txtTabName);
            if (txtTitle != null) {
                fragment.styleTabText(txtTitle);
            }
            // Fixed pages use ids -1 (Search), -2 (Color) and -3 (Gradient); category pages use
            // their catalog ids.
            fragment.pagerAdapter.addPage(-1, defaultFragment, "Search");
            if (fragment.createOwnDesign) {
                Fragment colorFragment = new ColorBackgroundFragment();
                carrier.putInt("orientation", fragment.orientation);
                carrier.putFloat("sample_width", fragment.sampleWidth);
                carrier.putFloat("sample_height", fragment.sampleHeight);
                carrier.putBoolean("selected_create_your_own", fragment.createOwnDesign);
                colorFragment.setArguments(carrier);

                LinearLayout colorTabLayout = (LinearLayout) LayoutInflater.from(fragment.baseActivity).inflate(
                        R.layout.custom_tab_layout, null);
                TextView txtTab = colorTabLayout.findViewById(R.id.txtTabName);
                if (txtTab != null) {
                    fragment.styleTabText(txtTab);
                }
                fragment.pagerAdapter.addPage(-2, colorFragment, "Color");

                carrier.putInt("orientation", fragment.orientation);
                carrier.putFloat("sample_width", fragment.sampleWidth);
                carrier.putFloat("sample_height", fragment.sampleHeight);
                Fragment gradientFragment = new GradientPickerFragment();
                gradientFragment.setArguments(carrier);

                LinearLayout gradientTabLayout = (LinearLayout) LayoutInflater.from(fragment.baseActivity).inflate(
                        R.layout.custom_tab_layout, null);
                TextView txtTabName = gradientTabLayout.findViewById(R.id.txtTabName);
                if (txtTabName != null) {
                    fragment.styleTabText(txtTabName);
                }
                fragment.pagerAdapter.addPage(-3, gradientFragment, "Gradient");

            }

            // Cleared first so ids from an earlier call do not carry over. The refill happens only
            // while templateStore exists, which is no longer the case after releaseResources.
            fragment.selectedCatalogIds.clear();
            if (fragment.templateStore != null) {
                ArrayList catalogIds = MultiCallbackHandler.getCatalogIds();
                fragment.selectedCatalogIds.addAll(new ArrayList<>(catalogIds));
            }


            // Category i lands at page i + 1 without the own-design pages, or at page i + 3 with
            // them.
            for (int i = 0; i < fragment.categories.size(); i++) {
                Fragment newFragment = new BackgroundListFragment();
                int id = fragment.categories.get(i).getCatalogId();
                Log.i("j8", "setupViewPager: CatalogId +" + id);
                fragment.categories.get(i).getName();
                // True when the category's getIsFree() returns 1.
                boolean isContentProCategory = fragment.categories.get(i).getIsFree() == 1;


                // Each category gets a fresh bundle, so its catalog_id and category_name do not
                // leak into other pages.
                carrier = new Bundle();
                carrier.putInt("catalog_id", id);
                carrier.putInt("orientation", fragment.orientation);
                carrier.putString("category_name", fragment.categories.get(i).getName());
                carrier.putFloat("sample_width", fragment.sampleWidth);
                carrier.putFloat("sample_height", fragment.sampleHeight);
                // True when the category is free, when ad-free has been purchased, or when its id
                // is in selectedCatalogIds. Example: getIsFree() 0, not purchased,
                // selectedCatalogIds [12, 40]: id 40 gives true and id 7 gives false.
                carrier.putBoolean(
                        "is_free",
                        isContentProCategory
                                || AppSettings.getListInstance().isPurchasedAdFree()
                                || (fragment.selectedCatalogIds.size() > 0 && fragment.selectedCatalogIds.contains(id))
                );
                // The raw getIsFree() number as a string, for example "0".
                carrier.putString("content_is_pro", "" + fragment.categories.get(i).getIsFree());
                carrier.putBoolean("selected_create_your_own", fragment.createOwnDesign);

                newFragment.setArguments(carrier);

                fragment.pagerAdapter.addPage(fragment.categories.get(i).getCatalogId(), newFragment,
                        fragment.categories.get(i).getName());
            }

            if (fragment.viewPager != null && fragment.pagerAdapter != null) {
                // Attached only after every page is added, so the pager reads the complete list.
                fragment.viewPager.setAdapter(fragment.pagerAdapter);
            }
            if (fragment.viewPager != null) {
                // Per the tabToggleState comment, this handler flips tabToggleState on each page
                // change.
                fragment.viewPager.addOnPageChangeListener(new PageChangeHandler(fragment, 0));
            }
            if (fragment.tabLayout != null && fragment.viewPager != null) {
                // Builds one tab per adapter page from its titles, so it must run after
                // setAdapter; the custom view is then set on tab 0.
                fragment.tabLayout.setupWithViewPager(fragment.viewPager);
                fragment.tabLayout.setSmoothScrollingEnabled(true);
                if (fragment.tabLayout != null) {
                    fragment.tabLayout.addOnTabSelectedListener(new TabSelectionListener3(fragment));
                    TabLayout.Tab tab = fragment.tabLayout.getTabCount() > 0 && fragment.tabLayout.getTabAt(0) != null ?
                            fragment.tabLayout.getTabAt(0) : null;
                    if (tab != null) {
                        tab.setCustomView(null);
                        tab.setCustomView(customTabLayout);
                    }
                }
                // Without own design, the start page comes from selectInitialTab. With own design
                // it is page 1, which is the Color page.
                if (!fragment.createOwnDesign) {
                    fragment.selectInitialTab();
                } else {
                    fragment.viewPager.setCurrentItem(1);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 根据分类列表是否为空更新空视图/错误视图的显示
     */
    public static void updateEmptyState(BackgroundFragment fragment) {
        // With no categories, shows the empty view and hides both the error view and the progress
        // bar.
        if (fragment.categories == null || fragment.categories.size() == 0) {
            fragment.errorProgressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
            return;
        }
        // With categories, both views are hidden and the progress bar is left as it is.
        fragment.emptyView.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.GONE);
    }

    /**
     * 更新错误视图状态，当分类列表为空时显示错误视图
     */
    public static void updateErrorState(BackgroundFragment fragment) {
        // Same emptiness test as updateEmptyState, but an empty list shows the error view instead
        // of the empty view.
        if (fragment.categories == null || fragment.categories.size() == 0) {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
            return;
        }
        fragment.errorView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.GONE);
        fragment.errorProgressBar.setVisibility(View.GONE);
    }

    // ==================== API 请求方法 ====================

    /**
     * 获取背景列表：根据子分类 ID 请求背景目录；没有会话令牌时改为请求访客登录
     *
     * @param dataFresher 是否显示加载进度
     */
    public final void fetchBackgrounds(Boolean dataFresher) {
        String str = ApiEndpoints.getCatalogBySubCategoryIdUrl;
        BackgroundRequest requestModel = new BackgroundRequest();
        requestModel.setSubCategoryId(subCategoryId);
        // Sends 1 when API caching is enabled or when the settings instance is null, and 0
        // otherwise.
        requestModel.setIsCacheEnable(AppSettings.getListInstance() != null
                ? (AppSettings.getListInstance().isApiCachingEnabled() ? 1 : 0) : 1);
        String sessionToken = AppSettings.getListInstance().getSessionToken();

        // With no stored session token, the guest login request is sent instead, and no catalog
        // request is made on this call.
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchCategories();
            return;
        }
        String jsonObj = GsonProvider.getGson().toJson(requestModel, BackgroundRequest.class);
        // The progress indicator appears only when dataFresher is true: on the first load and on
        // retry from the error view.
        if (dataFresher && progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }

        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", "Bearer " + sessionToken);

        // Both listeners are built with this fragment, and the error listener also receives
        // dataFresher.
        ApiRequest backgroundsReq = new ApiRequest(str, jsonObj, CatalogListResponse.class, headerMap,
                new CatalogResponseListener(this),
                new CatalogErrorListener(this, dataFresher));
        // If the activity is gone or the fragment is detached, the request is built but never
        // queued.
        if (AppUtils.isContextAlive(activity) &&
                isAdded()) {
            backgroundsReq.addParam("api_name", str);
            backgroundsReq.addParam("request_json", jsonObj);
            backgroundsReq.setShouldCache(true);
            // With caching enabled the response can be served from cache. Otherwise the cached
            // entry for this request key is invalidated with fullExpire false, which in Volley is
            // a soft expiry.
            if (AppSettings.getListInstance().isApiCachingEnabled()) {
                backgroundsReq.enableCache();
            } else {
                BundleUtils.getRequestCache(activity).invalidate(backgroundsReq.getCacheKey(), false);
            }
            // One retry with a backoff multiplier of 1.0, so the retry waits the same
            // requestTimeoutMillis as the first attempt.
            backgroundsReq.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1.0f));
            BundleUtils.addRequest(activity, backgroundsReq);
        }
    }

    /**
     * 请求访客登录接口
     */
    public final void fetchCategories() {
        // An empty JSON body with no auth headers; the response is parsed as ConfigResponse.
        String jsonObj = "{}";
        String str = ApiEndpoints.doLoginForGuestUrl;
        ApiRequest backgroundsReq = new ApiRequest(str, jsonObj, ConfigResponse.class, null,
                new GuestLoginResponseListener(this),
                new GuestLoginErrorListener(this));
        if (AppUtils.isContextAlive(activity) &&
                isAdded()) {
            // Never served from the cache, so each call reaches the server.
            backgroundsReq.setShouldCache(false);
            backgroundsReq.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1.0f));
            BundleUtils.addRequest(activity, backgroundsReq);
        }
    }

    // ==================== 导航/业务方法 ====================

    /**
     * 打开编辑器：携带再次编辑 ID 跳转至 EditorActivity
     *
     * @param reEditId 再次编辑 ID
     * @param obj      卡片设计对象
     */
    public final void openEditor(int reEditId, CardDesign obj) {
        // Does nothing unless the design has a non-null first page.
        if (obj.getJsonListObjArrayList() == null || obj.getJsonListObjArrayList().size() <= 0 || obj.getJsonListObjArrayList().get(0) == null) {
            return;
        }
        // The orientation extra takes ApiEndpoints.apiVersion rather than the orientation field.
        int i = ApiEndpoints.apiVersion;
        Intent intent = new Intent(activity, EditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", i);
        bundle.putInt("re_edit_id", reEditId);
        bundle.putInt("is_custom_design", 1);
        bundle.putBoolean("selected_create_your_own", createOwnDesign);
        bundle.putInt("is_free_template", 1);
        // All extras are nested inside one bundle under the key "bundle", not put directly on the
        // intent.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * 返回图片路径到父 Activity：设置 RESULT_OK 并将图片路径写入 Intent
     *
     * @param type     背景类型
     * @param filePath 图片文件路径
     */
    public final void returnBackgroundImage(int type, String filePath) {
        // Skipped once releaseResources has cleared activity.
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        Intent responseIntent = new Intent(activity, BackgroundActivityPortrait.class);
        responseIntent.putExtra("img_path", filePath);
        // bg_color is always -1 and orientation always 1; only img_path and bg_type come from the
        // caller, and onActivityResult passes ApiEndpoints.minSelectionCount as the type.
        responseIntent.putExtra("bg_color", -1);
        responseIntent.putExtra("bg_type", type);
        responseIntent.putExtra("orientation", 1);
        // The result is set before finish so the calling activity receives it.
        activity.setResult(Activity.RESULT_OK, responseIntent);
        activity.finish();
    }

    /**
     * 从裁剪后的图片构建设计 JSON 并保存，创建自有设计时打开编辑器
     *
     * @param filePath 经过裁剪的图片路径
     */
    public final void createDesignFromImage(String filePath) {
        // Builds a single page sized sampleWidth by sampleHeight, marked offline and free.
        JsonListObj selectedObj = new JsonListObj();
        selectedObj.setPreviewOriginall(false);
        selectedObj.setWidth(sampleWidth);
        selectedObj.setHeight(sampleHeight);
        selectedObj.getWidth();
        selectedObj.setIsOffline(1);
        selectedObj.setIsFree(1);
        selectedObj.setShowLastEditDialog(true);

        BackgroundData bData = new BackgroundData();
        // Puts a fixed default colour together with the cropped image path into the page
        // background.
        bData.setBackgroundColor("#afa8b8");
        bData.setBackgroundImage(filePath);
        gson.toJson(bData);
        bData.setBackgroundFilterName("");
        bData.setBackgroundBlendName("");
        selectedObj.setBackgroundJson(bData);


        // The frame, the five sticker and text lists and the resize ratio are filled with empty
        // objects, so every part of the page JSON exists.
        FrameSettings frameStickerObj = new FrameSettings();
        selectedObj.setFrameJson(frameStickerObj);

        selectedObj.setTextJson(new ArrayList<>());

        selectedObj.setImageStickerJson(new ArrayList<>());

        selectedObj.setStickerJson(new ArrayList<>());

        selectedObj.setPictogramStickerJson(new ArrayList<>());

        selectedObj.setFrameImageStickerJson(new ArrayList<>());

        CanvasRatio resizeRationObj = new CanvasRatio();
        selectedObj.setResizeRatioItem(resizeRationObj);

        ArrayList<JsonListObj> jsonListObjList = new ArrayList<JsonListObj>();
        jsonListObjList.add(selectedObj);
        if (jsonListObjList.size() > 0) {
            CardDesign obj = new CardDesign();
            obj.setJsonListObjArrayList(jsonListObjList);
            obj.setShowLastEditDialog(true);
            try {
                // When either helper has been cleared, nothing is saved and the editor is not
                // opened.
                if (preferenceHelper != null && designSaver != null) {
                    // A non-numeric id from insertJson throws NumberFormatException, which the
                    // catch below prints; an id of -1 is treated as a failed insert.
                    int insertedItemId = Integer.parseInt(designSaver.insertJson(gson.toJson(obj)));
                    // The saved design opens in the editor only in own-design mode; otherwise it
                    // is only stored.
                    if (insertedItemId != -1 && createOwnDesign) {
                        openEditor(insertedItemId, obj);
                    }
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
    }

    /**
     * 打开图片选择器（类型 1）
     */
    public final void openCameraPicker() {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        // A fresh picker is created on each tap: type 1, single selection, with its own crop
        // turned off. The result arrives through pickerListener.
        cameraPicker = new MediaPicker(activity, 1);
        cameraPicker.callback = this.pickerListener;
        cameraPicker.multiSelect = false;
        cameraPicker.crop = false;
        cameraPicker.pick();
    }

    /**
     * 根据预设值选中初始标签页：第 0 页、第 1 页或指定分类所在页
     */
    public final void selectInitialTab() {
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        if (searchButton == null || viewPager == null) {
            return;
        }

        // A value of 0 opens the Search page and hides the search button, since that button only
        // leads back to page 0. A value of 1 opens page 1. Any other value is treated as a catalog
        // id to look up.
        if (OnDialogButtonListener.backgroundTabSelection == 0) {
            viewPager.setCurrentItem(0);
            searchButton.setVisibility(View.GONE);
        } else if (OnDialogButtonListener.backgroundTabSelection == 1) {
            viewPager.setCurrentItem(1);
            searchButton.setVisibility(View.VISIBLE);
        } else {
            searchButton.setVisibility(View.VISIBLE);
            int searchCatlogId = OnDialogButtonListener.backgroundTabSelection;

            if (AppUtils.isContextAlive(activity) && isAdded()) {
                int position = -1;
                if (AppUtils.isContextAlive(activity) &&
                        isAdded() && BackgroundFragment.this.categories != null && BackgroundFragment.this.categories.size() > 0) {
                    // A linear search that keeps the first category whose catalog id matches.
                    for (int i = 0; i < BackgroundFragment.this.categories.size(); i++) {
                        if (BackgroundFragment.this.categories.get(i).getCatalogId() == searchCatlogId) {
                            position = i;
                            break;
                        }
                    }
                }
                if (viewPager != null) {
                    // Example: selection 40 with category ids [12, 40, 7] gives position 1, so the
                    // page is 1 + fixedTabCount. With no match, the page is fixedTabCount. This
                    // method is only reached from setupViewPager when not in own-design mode,
                    // where Search is the only page before the categories.
                    if (position != -1) {
                        viewPager.setCurrentItem(position + OnDialogButtonListener.fixedTabCount);
                    } else {
                        viewPager.setCurrentItem(OnDialogButtonListener.fixedTabCount);
                    }
                }
            }
        }
    }

    /**
     * 设置标签文字颜色为白色
     */
    public final void styleTabText(TextView textView) {
        // Colours the tab text only while the base activity is alive.
        if (AppUtils.isActivityAlive(baseActivity)) {
            textView.setTextColor(ResourceUtils.getColor(baseActivity, R.color.white));
        }
    }

    /**
     * 处理选择的图片：检查格式和大小后启动 UCrop 裁剪
     *
     * @param path 选择的图片路径或 URL
     */
    public final void handlePickedImage(String path) {
        // Only the extensions jpg, png and jpeg are accepted. Anything else shows a snackbar, and
        // only if galleryButton still exists.
        String imgExt = FileUtils.getExtension(path);
        if (imgExt.equals("jpg") || imgExt.equals("png") || imgExt.equals("jpeg")) {
            long length = new File(path).length();
            // 20971520 bytes is 20 MiB; a larger file triggers a snackbar and is deleted.
            // File.length() returns 0 for a path with no local file, so http and https paths pass
            // this check.
            if (length > 20971520L) {
                if (galleryButton != null &&
                        AppUtils.isContextAlive(activity)) {
                    showSnackBar(activity.getString(R.string.err_img_too_large));
                }
                FileUtils.deleteFile(path);
                return;
            }
            // Kept so that a later failed result for request code 4222 can retry with this path.
            selectedImagePath = path;
            float aspectRatioX = sampleWidth;
            float aspectRatioY = sampleHeight;
            try {
                Uri selectedUri;
                // Remote paths go through ActivityUtils.ensureHttpPrefix; local paths are turned
                // into a URI string by FileUtils.toUriString.
                if (path.startsWith("https://") || selectedImagePath.startsWith("http://")) {
                    selectedUri = Uri.parse(ActivityUtils.ensureHttpPrefix(selectedImagePath));
                } else {
                    selectedUri = Uri.parse(FileUtils.toUriString(selectedImagePath));
                }

                if (AppUtils.isContextAlive(activity)) {
                    File dir = new File(FileUtils.getOutputDir(activity, BusinessCardApplication.UCROP_FOLDER));
                    // The current time in milliseconds gives each crop output its own PNG file
                    // name in the UCrop folder.
                    Uri removeLeafCornersDestinationUri = Uri.fromFile(new File(dir, "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                    if (selectedUri != null && removeLeafCornersDestinationUri != null) {
                        UCrop uCrop;
                        // Output is capped at 1024 by 1024, and the aspect ratio is sampleWidth to
                        // sampleHeight; for example 600 by 300 gives 2:1.
                        uCrop = applyCornerOptions(UCrop.of(selectedUri, removeLeafCornersDestinationUri)
                                .withMaxResultSize(1024, 1024));
                        uCrop.withAspectRatio(aspectRatioX, aspectRatioY);
                        uCrop.start(activity);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }

        } else if (galleryButton != null) {
            showSnackBar("Please select valid file.");
        }
    }

    /**
     * Activity 结果处理：分发给 ViewPager 中的子 Fragment，处理图片选择器和 UCrop 裁剪结果
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the current child page only when it is a PickImageFragment,
        // BackgroundListFragment or ImageListFragment. The handling below then runs whether or not
        // it was forwarded.
        if (pagerAdapter != null && pagerAdapter.currentFragment != null) {
            if (pagerAdapter.currentFragment instanceof PickImageFragment) {
                pagerAdapter.currentFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (pagerAdapter.currentFragment instanceof BackgroundListFragment) {
                pagerAdapter.currentFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (pagerAdapter.currentFragment instanceof ImageListFragment) {
                pagerAdapter.currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // 69 is UCrop's crop request code, and -1 is Activity.RESULT_OK.
        if (requestCode == 69) {
            if (resultCode == -1) {
                Uri output = UCrop.getOutput(data);
                if (output != null) {
                    try {
                        if (output.toString().length() > 0) {
                            // In own-design mode the output is converted by FileUtils.toUriString
                            // and saved as a new design; otherwise the raw output string is
                            // returned to the caller.
                            if (createOwnDesign) {
                                createDesignFromImage(FileUtils.toUriString(output.toString()));
                            } else {
                                returnBackgroundImage(ApiEndpoints.minSelectionCount, output.toString());
                            }
                            // The activity is finished after either branch.
                            activity.finish();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } else if (resultCode == 96) {
                try {
                    final Throwable error = UCrop.getError(data);
                    if (error != null && error.getMessage() != null) {
                        error.getMessage();
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
        } else if (requestCode == 3111) {
            if (resultCode == -1 && data != null) {
                // The type-1 picker may be null here, for example if the fragment was recreated
                // while the picker was open. It is rebuilt with the same callback so it can handle
                // the returned data.
                if (cameraPicker == null &&
                        AppUtils.isContextAlive(activity)
                        && isAdded()) {
                    cameraPicker = new MediaPicker(activity, 1);
                    cameraPicker.callback = this.pickerListener;
                }
                if (cameraPicker != null) {
                    cameraPicker.handleResult(data);
                }

            }
        } else if (requestCode == 4222) {
            if (resultCode == -1 && data != null) {
                // A rebuilt type-0 picker is seeded with selectedImagePath before it handles the
                // data.
                if (galleryPicker == null &&
                        AppUtils.isContextAlive(activity)
                        && isAdded()) {
                    galleryPicker = new MediaPicker(activity, 0);
                    galleryPicker.imagePath = selectedImagePath;
                    galleryPicker.callback = this.pickerListener;
                }
                if (galleryPicker != null) {
                    galleryPicker.handleResult(data);
                }

            } else if (resultCode != 0) {
                if (selectedImagePath == null || selectedImagePath.length() <= 0) {
                    if (AppUtils.isContextAlive(activity)) {
                        showSnackBar(activity.getString(R.string.err_failed_to_pick_img));
                    }
                } else {
                    handlePickedImage(selectedImagePath);
                }
            }
        }
    }

    /**
     * Fragment 附加时：初始化辅助对象、解析子分类 ID、创建 ViewPager 适配器
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both fields hold baseActivity; releaseResources later clears activity but not context.
        this.activity = baseActivity;
        this.context = baseActivity;
        preferenceHelper = new TimestampFormatter(baseActivity);
        designSaver = new ReEditCardDao(baseActivity);
        // Integer.parseInt throws NumberFormatException if the resource string is not an integer.
        subCategoryId = Integer.parseInt(getString(R.string.bg_sub_cat_id));
        // The adapter is created here, and again in onCreateView after onDestroyView has nulled
        // it.
        pagerAdapter = new RatioPagerAdapter(this, getChildFragmentManager());
    }

    /**
     * 按钮点击处理：取消(退出)、画廊(选图/权限请求)、搜索(切换标签)、错误重试
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGallery:
                if (AppUtils.isContextAlive(activity)) {
                    List<String> permissions = new ArrayList<>();
                    // Below API 33 read access is requested; on 33 and above the picker opens with
                    // no permission check.
                    if (Build.VERSION.SDK_INT < 33) {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        openCameraPicker();
                        return;
                    }
                    // Write access is also added below API 29.
                    if (Build.VERSION.SDK_INT < 29) {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    // Dexter checks the whole list on the calling thread;
                    // GalleryPermissionListener receives the outcome and PermissionErrorListener
                    // any error.
                    Dexter.withContext(activity)
                            .withPermissions(permissions)
                            .withListener(new GalleryPermissionListener(this, 0))
                            .withErrorListener(new PermissionErrorListener(16))
                            .onSameThread()
                            .check();
                    return;
                }
                return;
            case R.id.btnCancel:
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    activity.finish();
                    return;
                }
                return;
            case R.id.btnSearch:
                // Page 0 is always the Search page.
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                    return;
                }
                return;
            case R.id.errorView:
                // The retry shows the progress bar, then fetches with the progress indicator on.
                if (errorProgressBar != null) {
                    errorProgressBar.setVisibility(View.VISIBLE);
                }
                fetchBackgrounds(true);
                return;
            default:
        }
    }

    /**
     * Fragment 创建：初始化图片加载器、Gson、MultiCallback 处理器，解析参数
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses activity, which onAttach has already set because onAttach runs before onCreate.
        appCache = new ImageLoader(activity.getApplicationContext());
        templateStore = new MultiCallbackHandler(activity);
        gson = new Gson();
        Bundle bundle = getArguments();
        // Without arguments the defaults stay: sizes 0, orientation 1, createOwnDesign false.
        // Missing keys in a present bundle read as 0 or false.
        if (bundle != null) {
            sampleWidth = bundle.getFloat("sample_width");
            sampleHeight = bundle.getFloat("sample_height");
            orientation = bundle.getInt("orientation");
            logoStickerType = bundle.getInt("logo_sticker_type");
            createOwnDesign = bundle.getBoolean("selected_create_your_own");
            bundle.getBoolean("is_come_from_my_design", false);
            bundle.getBoolean("selected_create_your_own");
        }
    }

    /**
     * 创建视图：绑定所有控件、设置 ViewPager 离屏限制
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.background_fragment_main_new, container, false);
        if (pagerAdapter == null) {
            pagerAdapter = new RatioPagerAdapter(this, getChildFragmentManager());
        }
        viewPager = layoutView.findViewById(R.id.viewpager);
        progressIndicator = layoutView.findViewById(R.id.txtProgressIndicator);
        cancelButton = layoutView.findViewById(R.id.btnCancel);
        tabLayout = layoutView.findViewById(R.id.tabLayout);
        galleryButton = layoutView.findViewById(R.id.btnGallery);
        searchButton = layoutView.findViewById(R.id.btnSearch);
        titleText = layoutView.findViewById(R.id.txtAppTitle);
        errorView = layoutView.findViewById(R.id.errorView);
        emptyView = layoutView.findViewById(R.id.emptyView);
        errorProgressBar = layoutView.findViewById(R.id.errorProgressBar);

        TextView labelError = layoutView.findViewById(R.id.labelError);
        if (AppUtils.isContextAlive(activity) &&
                labelError != null) {
            // The error label is built from err_error_list formatted with the app_name string.
            labelError.setText(String.format(getString(R.string.err_error_list),
                    getString(com.karumi.dexter.R.string.app_name)));
        }
        if (createOwnDesign) {
            // In own-design mode, up to three pages on each side of the current one are kept
            // alive, which covers Search, Color and Gradient.
            viewPager.setOffscreenPageLimit(3);
        }
        return layoutView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Also called from onDetach; a second call finds the fields already null and only clears
        // an already empty list.
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The pager and adapter are dropped here. Until onCreateView builds new ones,
        // setupViewPager returns early.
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
        // Listeners are removed and view references dropped. After this, showSnackBar and
        // selectInitialTab return without doing anything.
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
        if (searchButton != null) {
            searchButton = null;
        }
        if (galleryButton != null) {
            galleryButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * This and the other empty ItemClickListener methods are intentionally no-ops; only the Object
     * overload of onItemClick acts.
     */
    @Override
    public final void onItemChecked(int position, Boolean isChecked) {
    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked, Object item) {
    }

    @Override
    public final void onItemClick(int position, Bundle bundle) {
    }

    /**
     * 列表项点击（带分类对象）：创建 BackgroundListFragment 并通过 FragmentManager 跳转
     */
    @Override
    public final void onItemClick(int position, Object item) {
        // A non-null item that is not a CatalogItem throws ClassCastException.
        CatalogItem model = (CatalogItem) item;
        if (model != null) {
            Fragment newFragment = new BackgroundListFragment();
            Bundle carrier = new Bundle();
            // Only catlog_id and orientation are passed, fewer arguments than setupViewPager gives
            // its category pages.
            carrier.putInt("catlog_id", model.getCatalogId());
            carrier.putInt("orientation", this.orientation);
            newFragment.setArguments(carrier);
            if (AppUtils.isContextAlive(getActivity())) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(BackgroundListFragment.class.getName());
                // Replaces the content of the activity's layoutTextFragment container and adds the
                // change to the back stack. commitAllowingStateLoss avoids an exception after the
                // state has been saved, at the risk of losing the transaction on restore.
                transaction.replace(R.id.layoutTextFragment, newFragment, BackgroundListFragment.class.getName());
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void onItemClick(int position, String value) {
    }

    /**
     * Fragment 视图创建后：设置标题、注册点击监听器、触发背景数据加载
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title string depends on whether the user is creating their own design.
        if (!createOwnDesign) {
            titleText.setText(getResources().getString(R.string.editor_screen_background));
        } else {
            titleText.setText(getResources().getString(R.string.screen_background));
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


        // The progress indicator is shown only when no categories are loaded yet; with categories
        // already present, the refresh is silent.
        if (categories != null && categories.size() > 0) {
            fetchBackgrounds(false);
        } else {
            fetchBackgrounds(true);
        }
    }

    /**
     * 显示 Snackbar 提示
     */
    public final void showSnackBar(String str) {
        try {
            // The snackbar is anchored on cancelButton, so after onDestroyView nothing is shown. A
            // duration of 0 is Snackbar.LENGTH_LONG.
            if (cancelButton == null || !AppUtils.isContextAlive(activity)) {
                return;
            }
            Snackbar.make(cancelButton, str, 0).show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 配置 UCrop 裁剪参数：PNG 压缩 100%、显示底部控件、自由裁剪、主题色彩
     */
    public final UCrop applyCornerOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        // Output is PNG, which is lossless, so the quality value of 100 has no effect on it.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ResourceUtils.getColor(activity, R.color.colorAccent));
        options.setActiveWidgetColor(ResourceUtils.getColor(activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ResourceUtils.getColor(activity, R.color.color_app_font_secondary));
        return uCrop.withOptions(options);
    }

    /**
     * 释放资源：清空 Activity 引用、图片加载器、Gson 等辅助对象并清空分类列表
     */
    public final void releaseResources() {
        // Runs from both onDestroy and onDetach; the null checks make the second run change
        // nothing beyond clearing an already empty list.
        if (activity != null) {
            activity = null;
        }

        if (appCache != null) {
            appCache = null;
        }
        if (preferenceHelper != null) {
            preferenceHelper = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (templateStore != null) {
            templateStore = null;
        }

        // Clearing categories also empties catalogList, since both fields hold the same list.
        if (categories != null) {
            categories.clear();
        }
    }

}
