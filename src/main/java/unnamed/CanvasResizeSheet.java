/*
 * Lets the user pick one or more target canvas sizes and turns one page of a saved design into a
 * resized copy per size. onCreate loads the design named by the re_edit_id argument. onViewCreated
 * parses a ratio catalog from a JSON asset and builds one RatioListFragment tab per named group.
 * The child lists report ticks through onItemChecked, which fills selectedItems and mirrors its
 * size into ApiEndpoints.offsetDefault. Apply copies the page once per selected ratio, stores the
 * result and opens an editor when the ad-free purchase is held, and otherwise opens the purchase
 * screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.EditorActivity;
import com.ui.canvas_resize.activity.CanvasAutoPostActivity;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.Arrays;

public class CanvasResizeSheet extends BottomSheetDialogFragment implements ItemClickListener, View.OnClickListener {
    /**
     * Width and height of the source page, captured on apply and passed to the editor as
     * old_card_width and old_card_height.
     */
    public float oldCardWidth;
    public float oldCardHeight;
    public ImageView btnClose;
    public ImageView btnHowtoUse;
    public TextView btnApply;
    public Context context;
    public FragmentActivity activity;
    public TabLayout tabLayout;

    public MyViewPager viewPager;
    public RatioPagerAdapter pagerAdapter;
    /**
     * Ratios ticked in the child lists, in tick order: a tick adds the object and an untick
     * removes it by equals. The custom entry (number 0) is never added here.
     */
    public final ArrayList<CanvasRatio> selectedItems = new ArrayList<>();

    public ArrayList<RatioGroup> ratioCatalog = new ArrayList<>();
    /**
     * Raw list that receives the items of each catalog group while the tabs are built; it is
     * cleared before each rebuild.
     */
    public final ArrayList ratioFragments = new ArrayList<>();

    public float scrollX = 0.0f;
    public float scrollY = 0.0f;
    /**
     * Read from the arguments and copied into the shared static EditorConfig.customRatioId, which
     * onItemChecked later overwrites with the last touched ratio number.
     */
    public int customRatioId = 0;

    /**
     * Holds one page per selected ratio once apply runs, and then replaces the design's page list.
     */
    public final ArrayList<JsonListObj> resizedItems = new ArrayList<>();
    public CardDesign cardDesign = null;
    public ReEditCardDao _repo;
    public TimestampFormatter _prefs;
    /**
     * Index into the design's page list of the page that apply copies.
     */
    public int currentPageNo;
    /**
     * Sample size from the arguments, forwarded unchanged to every tab's fragment.
     */
    public float sampleWidth;
    public float sampleHeight;
    public boolean isFromMyDesign = false;
    public Handler handler;
    /**
     * Posted 500 ms after the how-to dialog opens, and removed from the handler in
     * releaseResources.
     */
    public TaskRunner hideTask;
    /**
     * Reused on every apply: it is emptied with setLength(0) before the selected ratio numbers are
     * joined into it.
     */
    public final StringBuilder selectionBuilder = new StringBuilder();
    public Gson gson;
    /**
     * Sorted numbers of the selected ratios; sendResizeEvent attaches them to the purchase event.
     * Stays empty until apply parses a selection.
     */
    public int[] selectedPageNumbers = new int[0];
    /**
     * Set on the first tap of the how-to button, and further taps are ignored while it is set.
     */
    public boolean howToOpened;

    /**
     * Static, so the guard covers every instance. It is set in show() and cleared in
     * dismissSafely() or when the dialog is dismissed, which lets at most one sheet appear at a time.
     */
    public static boolean isShown = false;
    /**
     * Assigned only when the custom-size dialog is inflated, so onResume changes the badge only
     * once that dialog has been built.
     */
    public ImageView proLabel;
    /**
     * When set, dismissSafely restores the label of this activity's next button.
     */
    public CanvasAutoPostActivity postActivity;

    @Override
    public final void onAttach(Context context) {
        // onAttach runs before onCreate, so _repo already exists when onCreate loads the design
        // through it.
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
        _prefs = new TimestampFormatter(context);
        _repo = new ReEditCardDao(context);

        // Uses the child fragment manager because the tab fragments live inside this sheet.
        pagerAdapter = new RatioPagerAdapter(this, getChildFragmentManager());
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // The no-argument Handler binds to the looper of the calling thread, here the main thread.
        // That constructor is deprecated, hence the suppression on the method.
        handler = new Handler();
        hideTask = new TaskRunner(this, 6);

        if (gson == null) {
            gson = new Gson();
        }

        Bundle args = getArguments();
        if (args != null) {
            // With -1 (missing key) nothing is loaded and cardDesign stays null, so apply later
            // shows the "select one size" message instead of resizing.
            int reEditId = args.getInt("re_edit_id", -1);
            CardDesign design = null;
            if (_repo != null && reEditId != -1) {
                design = _repo.getMultiPageData(reEditId);
            }
            cardDesign = design;
            // Missing keys read as 0 or false.
            sampleWidth = args.getFloat("sample_width");
            sampleHeight = args.getFloat("sample_height");
            customRatioId = args.getInt("custom_ratio_id");
            currentPageNo = args.getInt("current_selected_page_no");
            isFromMyDesign = args.getBoolean("is_come_from_my_design_click");
            EditorConfig.customRatioId = customRatioId;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {

        // attachToRoot is false because the dialog adds the view itself.
        View v = layoutInflater.inflate(R.layout.fragment_canvas_auto_resize_opt_editor, viewGroup, false);
        LinearLayout layResizeOpt = v.findViewById(R.id.layResizeOpt);
        btnClose = v.findViewById(R.id.btnClose);
        btnHowtoUse = v.findViewById(R.id.btnHowtoUse);
        TextView txtCanvasSize = v.findViewById(R.id.txtCanvasSize);
        btnApply = v.findViewById(R.id.btnCanvasApply);
        tabLayout = v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.viewpager);

        return v;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // onClick dispatches all three buttons by view id.
        if (btnClose != null) {
            btnClose.setOnClickListener(this);
        }
        if (btnApply != null) {
            btnApply.setOnClickListener(this);
        }
        if (btnHowtoUse != null) {
            btnHowtoUse.setOnClickListener(this);
        }


        // Reading the asset needs a live activity, so the catalog is loaded only while the
        // activity is alive and the fragment is attached.
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            RatioCatalog catalog;
            // Older Android versions read a separate ratio list
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                Gson gson = this.gson;
                if (gson == null) {
                    gson = new Gson();
                    this.gson = gson;
                }
                catalog = gson.fromJson(AssetReader.readAsset(
                        activity, "canvas_resize_ratio.json"), RatioCatalog.class);
            } else {
                Gson gson = this.gson;
                if (gson == null) {
                    gson = new Gson();
                    this.gson = gson;
                }
                catalog = gson.fromJson(AssetReader.readAsset(
                        activity, "canvas_resize_ratio_lower_os.json"), RatioCatalog.class);
            }
            // Cleared first so that a recreated view does not add the groups a second time.
            ratioCatalog.clear();
            ratioCatalog.addAll(catalog.getCanvasResizeRatio());
        }
        try {
            if (AppUtils.isContextAlive(activity) && isAdded()) {
                if (pagerAdapter != null) {
                    // The adapter and ratioFragments are reset for the same reason before the tabs
                    // are rebuilt.
                    pagerAdapter.reset();
                    ratioFragments.clear();
                    if (ratioCatalog != null && ratioCatalog.size() > 0) {
                        for (int i = 0; i < ratioCatalog.size(); i++) {
                            RatioListFragment fragService;
                            fragService = new RatioListFragment();
                            int id;
                            // A group with no item id, or a null group, falls back to id 0.
                            if (ratioCatalog.get(i) != null && ratioCatalog.get(i).getCustomRatioItemId() != null) {
                                id = ratioCatalog.get(i).getCustomRatioItemId();
                            } else {
                                id = 0;
                            }
                            ratioFragments.addAll(ratioCatalog.get(id).getItems());
                            // Each tab gets its catalog id and the sample size through its
                            // arguments.
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("cr_catalog_id", id);
                            bundle1.putFloat("sample_width", sampleWidth);
                            bundle1.putFloat("sample_height", sampleHeight);
                            fragService.setArguments(bundle1);

                            // Only groups with a non-empty name become tabs; pages, titles and ids
                            // grow together so they stay parallel. For example, with three groups
                            // where the second has an empty name, the pager gets two tabs, holding
                            // the first and third groups' ids.
                            if (ratioCatalog.get(i) != null && ratioCatalog.get(i).getCustomRatioName() != null && !ratioCatalog.get(i).getCustomRatioName().isEmpty()) {
                                String customRatioName = ratioCatalog.get(i).getCustomRatioName();
                                pagerAdapter.pages.add(fragService);
                                pagerAdapter.titles.add(customRatioName);
                                pagerAdapter.ids.add(id);
                            }
                        }
                    }
                }
                if (tabLayout != null && viewPager != null && pagerAdapter != null) {
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    // A limit equal to the page count keeps every tab's fragment alive instead of
                    // destroying pages that scroll out of view.
                    viewPager.setOffscreenPageLimit(pagerAdapter.pages.size());
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        if (getDialog() != null) {
            getDialog().setOnKeyListener(new KeyListener2(this, 1));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-checked on every resume, so the badge follows a purchase made while another screen
        // was in front.
        if (AppSettings.getListInstance().isPurchasedAdFree()) {
            if (proLabel != null) {
                proLabel.setVisibility(View.GONE);
            }
        } else {
            if (proLabel != null) {
                proLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called from both onDetach and onDestroy. The null checks make the second call do nothing
     * except reset offsetDefault again.
     */
    public final void releaseResources() {
        if (gson != null) {
            gson = null;
        }
        if (ratioCatalog != null) {
            ratioCatalog.clear();
            ratioCatalog = null;
        }
        if (handler != null && hideTask != null) {
            // Drops a pending hideTask so it cannot run after the fragment is gone.
            handler.removeCallbacks(hideTask);
            handler = null;
            hideTask = null;
        }
        // offsetDefault mirrors the selection count (see onItemChecked), so it is zeroed when the
        // sheet goes away.
        ApiEndpoints.offsetDefault = 0;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Does nothing unless the fragment is attached. isShown is cleared before dismissing, and
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after state has been
     * saved.
     */
    public final void dismissSafely() {
        try {
            if (isAdded()) {
                isShown = false;
                dismissAllowingStateLoss();
                CanvasAutoPostActivity postActivity = this.postActivity;
                if (postActivity != null) {
                    if (AppUtils.isContextAlive(postActivity)) {
                        TextView nextButton = postActivity.nextButton;
                        if (nextButton != null) {
                            nextButton.setText(postActivity.getString(R.string.auto_post_screen_btn_next));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Zeroes the shared selection counter when the view is torn down, even if the fragment
        // itself stays.
        ApiEndpoints.offsetDefault = 0;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers dismissals that bypass dismissSafely, such as back or swiping the sheet down.
        isShown = false;
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        Log.i("ud", "show: *************** ");
        try {
            // The flag is set only after super.show returns, so if show throws, the flag stays
            // false and a later call can try again.
            if (!isShown) {
                super.show(manager, tag);
                isShown = true;
            }
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btnCanvasApply) {

            if (AppUtils.isActivityAlive(activity) && isAdded()) {

                // Apply needs at least one selected ratio and a loaded design whose page list has
                // a non-null entry at currentPageNo; otherwise the "select one size" snackbar is
                // shown.
                if (selectedItems != null && selectedItems.size() > 0 && cardDesign != null && cardDesign.getJsonListObjArrayList() != null && cardDesign.getJsonListObjArrayList().size() > 0 && cardDesign.getJsonListObjArrayList().get(currentPageNo) != null) {
                    try {
                        this.selectionBuilder.setLength(0);
                        // Joins the ratio numbers and then splits and sorts them. For example,
                        // selections numbered 5, 2 and 9 give "5,2,9" and then [2, 5, 9].
                        for (int i = 0, size = selectedItems.size(); i < size; i++) {
                            StringBuilder selectionBuilder = this.selectionBuilder.append(selectedItems.get(i).getNo());
                            if (i < selectedItems.size() - 1) {
                                selectionBuilder.append(",");
                            }
                        }
                        if (selectionBuilder != null) {
                            String[] selectedIds = selectionBuilder.toString().trim().split(",");
                            selectedPageNumbers = new int[selectedIds.length];
                            for (int i = 0; i < selectedIds.length; i++) {
                                selectedPageNumbers[i] = Integer.parseInt(selectedIds[i]);
                            }
                            Arrays.sort(selectedPageNumbers);
                        }

                    } catch (Throwable T) {
                        T.printStackTrace();
                    }

                    // Premium users get the resized copies right away, others are sent to the purchase screen
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        // The source page that every resized copy is built from.
                        BannerJson bannerJson = cardDesign.getJsonListObjArrayList().get(currentPageNo);
                        if (bannerJson != null) {
                            oldCardWidth = bannerJson.getWidth();
                            oldCardHeight = bannerJson.getHeight();
                            // Each copy takes the source page's image, layer JSON and canvas
                            // width, height and density. It gets the selected ratio's width and
                            // height only when they are non-null, and keeps the JsonListObj
                            // defaults otherwise. Inserting at i keeps the copies in selection
                            // order.
                            for (int i = 0; i < selectedItems.size(); i++) {
                                JsonListObj bannerJson1 = new JsonListObj();
                                bannerJson1.setSampleImg(bannerJson.getSampleImg());
                                bannerJson1.setPreviewOriginall(false);
                                if (selectedItems.get(i) != null) {
                                    if (selectedItems.get(i).getWidth() != null)
                                        bannerJson1.setWidth(selectedItems.get(i).getWidth());
                                    if (selectedItems.get(i).getHeight() != null)
                                        bannerJson1.setHeight(selectedItems.get(i).getHeight());
                                    // Each selected ratio is flagged as not an old resize card
                                    // before it is attached to its copy.
                                    selectedItems.get(i).setOldResizeCard(false);
                                    bannerJson1.setResizeRatioItem(selectedItems.get(i));
                                }
                                bannerJson1.setBackgroundJson(bannerJson.getBackgroundJson());
                                bannerJson1.setFrameJson(bannerJson.getFrameJson());
                                bannerJson1.setTextJson(bannerJson.getTextJson());
                                bannerJson1.setFrameImageStickerJson(bannerJson.getFrameImageStickerJson());
                                bannerJson1.setPictogramStickerJson(bannerJson.getPictogramStickerJson());
                                bannerJson1.setImageStickerJson(bannerJson.getImageStickerJson());
                                bannerJson1.setStickerJson(bannerJson.getStickerJson());
                                bannerJson1.setCanvasWidth(bannerJson.getCanvasWidth());
                                bannerJson1.setCanvasHeight(bannerJson.getCanvasHeight());
                                bannerJson1.setCanvasDensity(bannerJson.getCanvasDensity());
                                resizedItems.add(i, bannerJson1);
                            }

                            if (cardDesign != null && resizedItems != null && resizedItems.size() > 0) {
                                // The design's pages are replaced by the copies, so the stored
                                // design holds only the resized pages and not the source page.
                                cardDesign.setJsonListObjArrayList(resizedItems);
                                CardDesign d = cardDesign;
                                try {
                                    if (_prefs != null) {
                                        if (_repo != null) {
                                            Gson gson = this.gson;
                                            if (gson == null) {
                                                gson = new Gson();
                                                this.gson = gson;
                                            }

                                            String designJson = gson.toJson(d);
                                            // insertJson returns the new row id as a string. The
                                            // editor opens only when that id is not -1; a
                                            // non-numeric id throws and is logged by the catch
                                            // below.
                                            int id1 = Integer.parseInt(_repo.insertJson(designJson));
                                            if (id1 != -1) {
                                                openEditor(id1);
                                            }
                                        }
                                    }
                                } catch (Throwable T) {
                                    T.printStackTrace();
                                }

                            }
                        }
                        // Runs whether or not saving succeeded: the sheet is dismissed and the
                        // host activity is finished.
                        dismissSafely();
                        activity.finish();

                    } else {
                        // Users without the purchase are sent to the purchase screen tagged
                        // multi_resize. The return leaves the sheet open with the selection
                        // intact.
                        if (AppUtils.isContextAlive(activity)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("come_from", "multi_resize");
                            sendResizeEvent(bundle);
                        }
                        return;
                    }

                } else {
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        String message = activity.getString(R.string.select_one_size);
                        // The snackbar is anchored on the close button, so it is skipped if that
                        // view was not found.
                        if (btnClose != null && AppUtils.isContextAlive(activity)) {
                            if (message != null && !message.isEmpty())
                                Snackbar.make(btnClose, message, Snackbar.LENGTH_LONG).show();
                        }
                    }
                }

            }
        } else if (id == R.id.btnClose) {
            dismissSafely();
        } else if (id == R.id.btnHowtoUse) {
            // hideTask is posted 500 ms after the first tap, and the how-to dialog (type 4, not
            // cancelable) is shown on the activity's fragment manager under the tag "dw0".
            if (!howToOpened) {
                howToOpened = true;

                if (handler != null && hideTask != null) {
                    handler.postDelayed(hideTask, 500);
                }
                if (AppUtils.isContextAlive(getActivity())) {
                    DialogHostFragment fragService;
                    fragService = new DialogHostFragment();

                    if (!fragService.isAdded()) {
                        fragService.setCancelable(false);
                        fragService.dialogType = 4;
                        if (getActivity().getSupportFragmentManager() != null && !fragService.isVisible()) {
                            fragService.show(getActivity().getSupportFragmentManager(), "dw0");
                        }
                    }
                }
            }

        }
    }


    @Override
    public final void onItemClick(int i, Object o) {

    }

    @Override
    public final void onItemClick(int i, @Nullable Bundle bundle) {

    }

    @Override
    public final void onItemClick(int i, @Nullable String s) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {

    }

    /**
     * Receives check changes from the tab lists. Only CanvasRatio payloads are handled; anything
     * else is ignored.
     */
    @Override
    public final void onItemChecked(int position, Boolean isChecked, Object o) {
        selectedItems.size();
        if (o instanceof CanvasRatio) {
            CanvasRatio obj = (CanvasRatio) o;

            // Ratio number 0 stands for a custom size entered in a dialog
            if (obj != null && obj.getNo() == 0) {

                // The custom-size dialog opens only while fewer than
                // ApiEndpoints.maxItemsPerRequest sizes are selected; otherwise the max-selection
                // snackbar appears. Ticks on other ratios are not checked against this limit.
                if (selectedItems.size() < ApiEndpoints.maxItemsPerRequest) {
                    try {
                        if (AppUtils.isContextAlive(context)) {

                            LayoutInflater inflater = LayoutInflater.from(context);
                            View dialogLayout = inflater.inflate(R.layout.custome_ratio_dialog, null);
                            ImageView ivclose = dialogLayout.findViewById(R.id.btnCloseDialog);
                            EditText editTextWidth = dialogLayout.findViewById(R.id.edit_text_width);
                            EditText editTextHeight = dialogLayout.findViewById(R.id.edit_text_height);
                            Button btnCreate = dialogLayout.findViewById(R.id.btn_create);
                            // The dialog's badge is kept in the proLabel field so that onResume
                            // can update it later.
                            proLabel = dialogLayout.findViewById(R.id.proLabel);

                            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                                if (proLabel != null) {
                                    proLabel.setVisibility(View.GONE);
                                }
                            } else {
                                if (proLabel != null) {
                                    proLabel.setVisibility(View.VISIBLE);
                                }
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setView(dialogLayout);
                            AlertDialog dialog = builder.create();
                            if (dialog.getWindow() != null)
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);

                            // The create button's listener gets the height and width fields and
                            // the dialog, in that order.
                            ivclose.setOnClickListener(new CloseDialogClick(dialog, 0));
                            btnCreate.setOnClickListener(new TabSelectionHolder(this, editTextHeight, editTextWidth, dialog, 1));
                            dialog.show();
                        }

                    } catch (Throwable T) {
                        T.printStackTrace();
                    }
                } else {
                    if (AppUtils.isContextAlive(context) && isAdded()) {
                        String message = context.getString(R.string.max_selection_limit);
                        try {
                            if (btnClose != null && AppUtils.isContextAlive(context)) {
                                Snackbar.make(btnClose, message, Snackbar.LENGTH_LONG).show();
                            }
                        } catch (Throwable T) {
                            T.printStackTrace();
                        }
                    }
                }
            } else {
                // A tick adds the ratio and an untick removes it; ticking the same object twice
                // adds it twice.
                if (isChecked) {
                    selectedItems.add(obj);
                } else {
                    selectedItems.remove(obj);
                }

                // Publishes the selection count through a shared static; for example, after three
                // sizes are ticked it is 3.
                ApiEndpoints.offsetDefault = selectedItems.size();
                selectedItems.size();

            }
            // Runs for the custom entry as well, so a tap on it sets customRatioId to 0.
            EditorConfig.customRatioId = obj.getNo();
        }
    }

    /**
     * Two targets carry the same values: EditActivity (when opened from My Design) gets them as
     * direct extras, while EditorActivity gets them inside a nested "bundle" extra. Both get
     * is_free_template 1, and CLEAR_TOP brings an existing instance of that activity to the top of
     * the task.
     */
    public final void openEditor(int designId) {
        Intent intent;
        if (isFromMyDesign) {
            intent = new Intent(context, EditActivity.class);
            intent.putExtra("is_come_from_canvas_auto_resize", true);
            intent.putExtra("re_edit_id", designId);
            intent.putExtra("old_card_width", oldCardWidth);
            intent.putExtra("is_free_template", 1);
            intent.putExtra("old_card_height", oldCardHeight);
        } else {
            intent = new Intent(context, EditorActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("is_come_from_canvas_auto_resize", true);
            bundle1.putInt("re_edit_id", designId);
            bundle1.putFloat("old_card_width", oldCardWidth);
            bundle1.putFloat("old_card_height", oldCardHeight);
            intent.putExtra("is_free_template", 1);
            intent.putExtra("bundle", bundle1);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public final void sendResizeEvent(Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (AppUtils.isContextAlive(getActivity())) {
            if (selectedPageNumbers != null && selectedPageNumbers.length > 0) {
                // The ratio numbers are sent as Arrays.toString text, for example "[2, 5, 9]".
                bundle.putString("extra_parameter_1", Arrays.toString(selectedPageNumbers));
            }
            bundle.putString("screen_name", "multi_resize_screen");
            PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new IconRemoveEvent(2));
        }
    }
}
