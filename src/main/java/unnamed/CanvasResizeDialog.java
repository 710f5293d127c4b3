/*
 * Lets the user pick a canvas size from tabbed ratio groups and applies it to the sticker editor.
 * onViewCreated reads the groups from a JSON asset and builds one tab per named group. It also
 * gathers every item into itemList and matches the current sample size against them to find the
 * current ratio number and its group index. Both are kept in the static
 * EditorConfig.currentRatioNo and currentPageIndex, which clearState and onDestroyView reset to
 * -1. selectRatio either opens a custom-size dialog for item number 0 or pushes the chosen width
 * and height into the editor's views. The apply button leads to a confirmation dialog or the
 * purchase screen, and the close button applies the sample size before dismissing.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.view.MyViewPager;

import java.util.ArrayList;

/**
 * Bottom sheet for picking a canvas ratio from tabbed catalog groups. The static isShown flag
 * blocks a second show() across all instances until dismissSafely runs or the sheet is dismissed.
 */
public class CanvasResizeDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach; used to build dialogs and to check liveness before showing them.
     */
    public Context context;
    /**
     * Captured at attach time; onViewCreated reads the ratio asset through it.
     */
    public FragmentActivity activity;

    // Layout
    public ImageView closeButton;
    /**
     * proLabel is assigned only when selectRatio inflates the custom-size dialog, so onResume can
     * toggle it only after that dialog has been built once.
     */
    public ImageView howToUseButton, proLabel;
    /**
     * applyButton is the view with id btnCanvasApply; canvasSizeText is only checked for null in
     * selectRatio before a size is applied.
     */
    public TextView canvasSizeText, applyButton;
    public TabLayout tabLayout;
    /**
     * Created in onCreate; the how-to-use tap posts delayedRunnable after 500 ms, and clearState
     * removes any pending post and nulls both fields.
     */
    public Handler handler;
    public DelayedTask delayedRunnable;
    /**
     * Set on the first how-to-use tap; while it is true, later taps on that button do nothing.
     */
    public boolean howToShown;
    /**
     * Set only after super.show succeeds and cleared in dismissSafely or when the sheet is
     * dismissed (the back key, which KeyListener2 handles, as well).
     */
    public static boolean isShown = false;
    /**
     * Shown only when pageCount is greater than 1.
     */
    public LinearLayout switchAllPagesLayout;
    public EditorFragment editorFragment;
    public MyViewPager viewPager;
    public RatioPagerAdapter pagerAdapter;
    /**
     * Static and shared by every instance, so it must hold the page count before onCreateView
     * reads it.
     */
    public static int pageCount;
    public SwitchCompat switchAllPages;
    /**
     * When true, the apply button never takes the plain-dismiss path, even if the chosen ratio
     * equals the current one.
     */
    public boolean isLockedRatio;
    public int selectedPageNo;

    // Data
    @Nullable
    public Gson gson;
    /**
     * Filled from the JSON asset in onViewCreated and set to null by clearState.
     */
    public ArrayList<RatioGroup> ratioList = new ArrayList<>();
    /**
     * Raw flat list of the items of every group, including groups with no name that get no tab;
     * used to match the sample size to a ratio number.
     */
    public final ArrayList itemList = new ArrayList<>();

    /**
     * Last catalog item chosen through selectRatio.
     */
    public CanvasRatio selectedRatio = new CanvasRatio();
    /**
     * Comes from the "custom_ratio" argument, and is null if that argument is absent.
     * onViewCreated replaces it with the catalog item whose number matches the current ratio.
     */
    public CanvasRatio customRatio = new CanvasRatio();

    // Canvas ratio
    public float selectedWidth = 0;
    /**
     * Copied from the chosen item; selectRatio applies a size only when both this and
     * selectedWidth are above zero.
     */
    public float selectedHeight = 0;
    /**
     * Current canvas size, taken from the arguments or from a complete customRatio;
     * applyCustomRatio applies it on close.
     */
    public float sampleWidth;
    public float sampleHeight;
    /**
     * True until a ratio with a different number is chosen, so the apply button just dismisses
     * when nothing has changed.
     */
    public boolean isCurrentRatio = true;
    public boolean isFromMyDesign = false;
    /**
     * DEFAULT_RATIO_ID means the current ratio is unknown; onViewCreated then looks it up by
     * matching the sample size.
     */
    public int customRatioId = EditorConfig.DEFAULT_RATIO_ID;


    /**
     * Creates the pager adapter once per attach, on the child fragment manager, so onViewCreated
     * can reset and refill it instead of building a new one.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
        // Create adapter once when dialog attached
        pagerAdapter = new RatioPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public void onClick(View view) {
        // Handle user interactions like apply, close, or how-to-use based on the view ID
        switch (view.getId()) {
            // Apply: dismiss if the ratio is unchanged; otherwise confirm (when purchased) or open
            // the purchase screen.
            case R.id.btnCanvasApply:
                // A locked ratio forces the change path even when the selection matches the
                // current ratio.
                if (isLockedRatio) {
                    isCurrentRatio = false;
                }

                if (isCurrentRatio) {
                    dismissSafely();
                    return;
                }

                // For purchased users a confirmation dialog offers a new project, modifying the
                // existing one, or cancelling; TypedDelegate with action 12 receives the choice.
                if (AppSettings.getListInstance().isPurchasedAdFree()) {

                    try {
                        if (AppUtils.isContextAlive(context) && isAdded()) {

                            ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance("", context.getString(R.string.resize_dialog_title), context.getString(R.string.resize_dialog_new_project), context.getString(R.string.resize_dialog_modify_existing), context.getString(R.string.resize_dialog_cancel));
                            confirmDialog.listener = new TypedDelegate(this, 12);
                            Dialog dialog = confirmDialog.build(context);
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // The sheet is dismissed right after the confirmation is requested, whether
                    // that dialog appeared, was skipped, or threw.
                    dismissSafely();

                } else {
                    // For users without the purchase, the purchase screen opens with an analytics
                    // bundle describing where the request came from.
                    FragmentActivity currentActivity = getActivity();
                    if (AppUtils.isContextAlive(getActivity())) {

                        Bundle bundle = BundleUtils.bundleOf("come_from", "auto_resize");

                        // The ratio number is added only when known; -1 means none is set.
                        if (EditorConfig.currentRatioNo.intValue() != -1) {
                            bundle.putString("extra_parameter_1", "" + EditorConfig.currentRatioNo);
                        }

                        // The screen name depends on whether the sheet was opened from the
                        // my-design canvas resize.
                        if (isFromMyDesign) {
                            bundle.putString("screen_name", "auto_resize_screen");

                        } else {
                            bundle.putString("screen_name", "editor_resize_screen");

                        }

                        PurchaseUtility.getInstance().openPurchaseScreen(currentActivity, bundle, new IconRemoveEvent(3));
                    }
                }
                break;

            case R.id.btnHowtoUse:
                if (!howToShown) {
                    // The flag is set before the help dialog is shown, so a fast second tap cannot
                    // open another one.
                    howToShown = true;

                    if (handler != null && delayedRunnable != null)
                        handler.postDelayed(delayedRunnable, 500);
                    if (AppUtils.isContextAlive(getActivity())) {

                        // A fresh DialogHostFragment is built on each accepted tap and shown on
                        // the activity's fragment manager, not on the child manager.
                        DialogHostFragment dialog = new DialogHostFragment();
                        if (!dialog.isAdded()) {
                            dialog.setCancelable(false);
                            dialog.dialogType = 3;
                            if (getActivity().getSupportFragmentManager() != null && !dialog.isVisible()) {
                                dialog.show(getActivity().getSupportFragmentManager(), "dw0");
                            }

                        }
                    }
                }
                break;

            // Close applies the sample size and customRatio to the editor; applyCustomRatio then
            // dismisses the sheet.
            case R.id.btnClose:
                applyCustomRatio();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        delayedRunnable = new DelayedTask(this, 0);

        if (gson == null) {
            gson = new Gson();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            sampleWidth = arguments.getFloat("sample_width");
            sampleHeight = arguments.getFloat("sample_height");
            customRatioId = arguments.getInt("custom_ratio_id");
            selectedPageNo = arguments.getInt("current_selected_page_no");
            isFromMyDesign = arguments.getBoolean("is_come_from_my_design_canvas_resize", false);

            customRatio = (CanvasRatio) arguments.getSerializable("custom_ratio");
            // customRatio overrides the sample size only when its number, width and height are all
            // present.
            if (customRatio != null && customRatio.getNo() != null && customRatio.getWidth() != null && customRatio.getHeight() != null) {
                sampleWidth = customRatio.getWidth();
                sampleHeight = customRatio.getHeight();
            }

            // Publishes the incoming id so that the matching in onViewCreated and the purchase
            // bundle can see it.
            EditorConfig.currentRatioNo = customRatioId;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate layout
        View inflate = inflater.inflate(R.layout.fragment_canvas_resize_opt_editor, container, false);
        LinearLayout resizeOptLayout = (LinearLayout) inflate.findViewById(R.id.layResizeOpt);

        switchAllPagesLayout = (LinearLayout) inflate.findViewById(R.id.laySwitchAllPage);
        switchAllPages = (SwitchCompat) inflate.findViewById(R.id.switchAllPages);
        closeButton = (ImageView) inflate.findViewById(R.id.btnClose);
        howToUseButton = (ImageView) inflate.findViewById(R.id.btnHowtoUse);
        canvasSizeText = (TextView) inflate.findViewById(R.id.txtCanvasSize);
        applyButton = (TextView) inflate.findViewById(R.id.btnCanvasApply);
        tabLayout = (TabLayout) inflate.findViewById(R.id.tabLayout);
        viewPager = (MyViewPager) inflate.findViewById(R.id.viewpager);

        // The apply-to-all-pages row only makes sense for multi-page designs, so it is hidden for
        // one page or none.
        if (switchAllPagesLayout != null) {
            if (pageCount > 1) {
                switchAllPagesLayout.setVisibility(View.VISIBLE);
            } else {
                switchAllPagesLayout.setVisibility(View.GONE);
            }
        }
        return inflate; // Return the inflated view
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Chained assignment resets both static fields to -1 when the view goes away.
        EditorConfig.currentRatioNo = EditorConfig.currentPageIndex = -1;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clearState();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppSettings.getListInstance().isPurchasedAdFree()) {
            if (proLabel != null)
                proLabel.setVisibility(View.GONE);
        } else {
            if (proLabel != null)
                proLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (closeButton != null) closeButton.setOnClickListener(this);
        if (howToUseButton != null) howToUseButton.setOnClickListener(this);
        if (applyButton != null) applyButton.setOnClickListener(this);
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // API levels above 27 read a different ratio asset from older versions.
            if (Build.VERSION.SDK_INT > 27) {
                if (gson == null) {
                    gson = new Gson();
                }
                RatioCatalog catalog = gson.fromJson(AssetReader.readAsset(activity, "canvas_resize_ratio.json"), RatioCatalog.class);
                // Clearing before addAll keeps groups from doubling when the view is created
                // again.
                ratioList.clear();
                ratioList.addAll(catalog.getCanvasResizeRatio());
            } else {
                if (gson == null) {
                    gson = new Gson();
                }
                RatioCatalog catalog = gson.fromJson(AssetReader.readAsset(activity, "canvas_resize_ratio_lower_os.json"), RatioCatalog.class);
                ratioList.clear();
                ratioList.addAll(catalog.getCanvasResizeRatio());
            }
        }

        // Set up ViewPager and Tabs
        try {

            if (AppUtils.isContextAlive(activity) && isAdded()) {
                // This local copy shadows the field; both refer to the same adapter.
                RatioPagerAdapter pagerAdapter = this.pagerAdapter;
                ArrayList currentItemList = this.itemList;
                if (pagerAdapter != null) {
                    // The adapter and itemList are emptied together so pages and items are rebuilt
                    // from the current ratioList.
                    pagerAdapter.reset(); // Clear the existing pages
                    currentItemList.clear();

                    if (ratioList != null && ratioList.size() > 0) {
                        for (int i = 0; i < ratioList.size(); i++) {
                            Fragment page = new RatioPageFragment();
                            // A group without a custom item id passes 0 to its page.
                            int customRatioItemId = 0;
                            if (ratioList.get(i) != null && ((RatioGroup) ratioList.get(i)).getCustomRatioItemId() != null) {
                                customRatioItemId = ((RatioGroup) ratioList.get(i)).getCustomRatioItemId();
                            }
                            currentItemList.size();
                            // Items are collected even for groups that get no tab. For example, 3
                            // groups with one unnamed give 2 tabs but the items of all 3.
                            currentItemList.addAll(((RatioGroup) ratioList.get(i)).getItems());
                            currentItemList.size();
                            // Each page receives its catalog id, the sample size and customRatio
                            // as arguments.
                            Bundle bundle = new Bundle();
                            bundle.putInt("cr_catalog_id", customRatioItemId);
                            bundle.putFloat("sample_width", sampleWidth);
                            bundle.putFloat("sample_height", sampleHeight);
                            bundle.putSerializable("custom_ratio", customRatio);
                            page.setArguments(bundle);
                            // Only groups with a non-empty name become tabs; pages, titles and ids
                            // are added together so their indices stay aligned.
                            if (ratioList.get(i) != null && ((RatioGroup) ratioList.get(i)).getCustomRatioName() != null && !((RatioGroup) ratioList.get(i)).getCustomRatioName().isEmpty()) {
                                String title = ((RatioGroup) ratioList.get(i)).getCustomRatioName();
                                pagerAdapter.pages.add(page);
                                pagerAdapter.titles.add(title);
                                pagerAdapter.ids.add(customRatioItemId);
                            }

                        }
                    }
                }

                if (tabLayout != null && viewPager != null && pagerAdapter != null) {
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    // The offscreen limit equals the page count, so the pager keeps every page's
                    // fragment instead of recreating it when the user swipes.
                    viewPager.setOffscreenPageLimit(pagerAdapter.pages.size());
                }


                // When the id is unknown, the first item whose width and height equal the sample
                // size supplies it. For example, a 1080×1920 sample matching item number 5 sets
                // customRatioId and currentRatioNo to 5.
                if (customRatioId == EditorConfig.DEFAULT_RATIO_ID) {
                    for (int i = 0; i < currentItemList.size(); i++) {
                        int width = ((CanvasRatio) currentItemList.get(i)).getWidth();
                        int height = ((CanvasRatio) currentItemList.get(i)).getHeight();

                        if (width == sampleWidth && height == sampleHeight) {
                            int itemNo = ((CanvasRatio) currentItemList.get(i)).getNo();
                            customRatioId = itemNo;
                            EditorConfig.currentRatioNo = ((CanvasRatio) currentItemList.get(i)).getNo();
                            break;
                        }
                    }
                }

                // Finds the group that holds the current ratio number. currentPageIndex is the
                // group's index in ratioList, which counts unnamed groups that have no tab.
                if (!EditorConfig.currentRatioNo.equals(EditorConfig.DEFAULT_RATIO_ID)) {
                    for (int catalogIndex = 0; catalogIndex < ratioList.size(); catalogIndex++) {
                        RatioGroup group = (RatioGroup) ratioList.get(catalogIndex);

                        for (CanvasRatio item : group.getItems()) {
                            int itemNo = item.getNo();
                            if (itemNo == EditorConfig.currentRatioNo) {
                                EditorConfig.currentPageIndex = catalogIndex;
                                customRatio = item;
                                // This break leaves only the item loop, so the outer loop keeps
                                // scanning and a later group holding the same number overwrites
                                // the result.
                                break;
                            }
                        }
                    }
                }

                if (viewPager != null) {
                    // Deferred through the pager's message queue so it runs after the current
                    // setup pass has finished.
                    viewPager.post(new DelayedTask(this, 1));
                }
            }
        } catch (Throwable e) {
            // Any setup failure is only printed, and the key and switch listeners below are still
            // attached.
            e.printStackTrace();
        }

        if (getDialog() != null) {
            // Handles key events on the sheet's dialog, including back.
            getDialog().setOnKeyListener(new KeyListener2(this, 2));
        }

        if (switchAllPages != null) {
            switchAllPages.setOnCheckedChangeListener(new CheckedListener(this, 2));
        }
    }

    /**
     * Releases the parser, catalog and pending how-to-use post, then resets both static ratio
     * fields to -1. The handler and runnable are cleared only when both are present.
     */
    public void clearState() {
        if (gson != null) {
            gson = null;
        }

        if (ratioList != null) {
            ratioList.clear();
            ratioList = null;
        }


        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
            handler = null;
            delayedRunnable = null;
        }

        EditorConfig.currentPageIndex = -1;
        EditorConfig.currentRatioNo = -1;
    }

    /**
     * Does nothing when the fragment is no longer added, which also leaves isShown unchanged.
     * dismissAllowingStateLoss lets dismissal proceed after the host's state has been saved.
     */
    public void dismissSafely() {
        try {
            if (!isAdded()) return;
            isShown = false;
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isShown = false;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        Log.i("Cd", "show: *************** ");
        try {
            if (!isShown) {
                super.show(manager, tag);
                isShown = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the selected position into the item adapters of the pages beside the current tab and
     * refreshes them. The first tab updates only the next page, the last tab only the previous
     * one, and any other tab both. For example, with 4 tabs and tab 2 current, pages 1 and 3 are
     * updated.
     */
    public void applyToNeighborPages(int position) {
        if (viewPager != null && pagerAdapter != null) {

            // The first-tab check runs before the last-tab check, so when there is only one tab
            // this branch is taken.
            if (viewPager.getCurrentItem() == 0) {
                Fragment neighbor = pagerAdapter.getFragmentAt(viewPager.getCurrentItem() + 1);
                if (neighbor != null && neighbor instanceof RatioPageFragment) {
                    RatioItemAdapter adapter = ((RatioPageFragment) neighbor).adapter;
                    if (adapter != null) {
                        adapter.selectedPosition = position;
                        ((RatioPageFragment) neighbor).adapter.notifyDataSetChanged();
                    }
                }
            } else if (pagerAdapter.pages.size() - 1 == viewPager.getCurrentItem()) {
                Fragment neighbor = pagerAdapter.getFragmentAt(viewPager.getCurrentItem() - 1);
                if (neighbor != null && neighbor instanceof RatioPageFragment) {
                    RatioItemAdapter adapter = ((RatioPageFragment) neighbor).adapter;
                    if (adapter != null) {
                        adapter.selectedPosition = position;
                        ((RatioPageFragment) neighbor).adapter.notifyDataSetChanged();
                    }
                }
            } else {
                Fragment neighbor = pagerAdapter.getFragmentAt(viewPager.getCurrentItem() + 1);
                if (neighbor != null && neighbor instanceof RatioPageFragment) {
                    RatioItemAdapter adapter = ((RatioPageFragment) neighbor).adapter;
                    if (adapter != null) {
                        adapter.selectedPosition = position;
                        ((RatioPageFragment) neighbor).adapter.notifyDataSetChanged();
                    }
                }

                Fragment neighbor2 = pagerAdapter.getFragmentAt(viewPager.getCurrentItem() - 1);
                if (neighbor2 != null && neighbor2 instanceof RatioPageFragment) {
                    RatioItemAdapter adapter = ((RatioPageFragment) neighbor2).adapter;
                    if (adapter != null) {
                        adapter.selectedPosition = position;
                        ((RatioPageFragment) neighbor2).adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Records the chosen item and publishes its number as the current ratio. Item number 0 opens a
     * dialog for a custom width and height; any other item is applied to the editor at once. The
     * index must not be negative and must differ from the list size.
     */
    public void selectRatio(int index, ArrayList list) {
        if (index >= 0 && list != null) {
            if (list.size() > 0 && index != list.size()) {
                selectedRatio = (CanvasRatio) list.get(index);
                selectedWidth = ((CanvasRatio) list.get(index)).getWidth();
                selectedHeight = ((CanvasRatio) list.get(index)).getHeight();
                int itemNo = ((CanvasRatio) list.get(index)).getNo();

                EditorConfig.currentRatioNo = itemNo;
                if (itemNo == 0) {
                    try {
                        if (!AppUtils.isContextAlive(context)) {
                            return;
                        }

                        // Inflate custom layout
                        LayoutInflater inflater2 = LayoutInflater.from(context);
                        View dialogView = inflater2.inflate(
                                R.layout.custome_ratio_dialog, null
                        );

                        // Initialize views
                        ImageView btnCloseDialog = dialogView.findViewById(R.id.btnCloseDialog);
                        EditText editTextWidth = dialogView.findViewById(R.id.edit_text_width);
                        EditText editTextHeight = dialogView.findViewById(R.id.edit_text_height);
                        Button btnCreate = dialogView.findViewById(R.id.btn_create);
                        // The pro label lives in the custom-size dialog, so it is bound here and
                        // then kept in sync by onResume.
                        proLabel = dialogView.findViewById(R.id.proLabel);

                        if (AppSettings.getListInstance().isPurchasedAdFree()) {
                            if (proLabel != null)
                                proLabel.setVisibility(View.GONE);
                        } else {
                            if (proLabel != null)
                                proLabel.setVisibility(View.VISIBLE);
                        }

                        // Build dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();

                        // A transparent window background lets the custom layout's own shape show
                        // through.
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        }
                        // Touching outside does not cancel the dialog; closing goes through the
                        // close button's listener.
                        dialog.setCanceledOnTouchOutside(false);


                        btnCloseDialog.setOnClickListener(new CloseDialogClick(dialog, 1));
                        // The create button's listener receives both fields and the dialog so it
                        // can read the entered size.
                        btnCreate.setOnClickListener(new TabSelectionHolder(this, editTextHeight, editTextWidth, dialog, 2));
                        dialog.show();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                } else {
                    float width = this.selectedWidth;
                    float height = this.selectedHeight;
                    CanvasRatio ratio = (CanvasRatio) list.get(index);
                    // A size is applied only when both sides are positive and the size view and
                    // context are still available.
                    if (width > 0.0F && height > 0.0F) {
                        if (this.canvasSizeText != null && AppUtils.isContextAlive(this.context) && this.selectedWidth > 0.0F && this.selectedHeight > 0.0F) {
                            width = this.selectedWidth;
                            if (itemNo != -1) {
                                // Choosing the item whose number equals customRatioId marks the
                                // ratio as unchanged, so the apply button will just dismiss. A
                                // number of -1 leaves the flag as it was.
                                if (itemNo == this.customRatioId) {
                                    this.isCurrentRatio = true;
                                } else {
                                    this.isCurrentRatio = false;
                                }
                            }

                            height = this.selectedHeight;
                            EditorFragment editor = this.editorFragment;
                            if (editor != null) {
                                // Float concatenation records the size as, for example,
                                // "1080.0*1920.0".
                                AnalyticsParams.canvasSize = width + "*" + height;
                                // Clears the editor's resize-origin flags before the new size is
                                // applied.
                                editor.isComeFromCanvasResize = false;
                                editor.isComeFromMyDesignCanvasResize = false;
                                editor.isComeFromCanvasAutoResize = false;
                                editor.isApplyChangesOnAllPages = false;
                                if (editor.hasEditorFragment()) {
                                    StickerEditorFragment stickerEditor = (StickerEditorFragment) editor.getEditorFragment();
                                    if (stickerEditor.cardView2 != null && stickerEditor.clickLayout != null) {
                                        // The second card is resized to four times the click
                                        // layout's current size; a 300×500 layout gives 1200×2000.
                                        stickerEditor.cardView2.getLayoutParams().width = stickerEditor.clickLayout.getWidth() * 4;
                                        stickerEditor.cardView2.getLayoutParams().height = stickerEditor.clickLayout.getHeight() * 4;
                                        stickerEditor.cardView2.requestLayout();
                                    }

                                    stickerEditor.canvasWidth = width;
                                    stickerEditor.canvasHeight = height;
                                    if (stickerEditor.cardView != null) {
                                        // The aspect ratio is width over height, for example 1080
                                        // / 1920 = 0.5625, and the raw sides are passed alongside
                                        // it.
                                        stickerEditor.cardView.setAspectRatio(width / height, width, height);
                                        stickerEditor.cardView.setRestartActivity(stickerEditor);
                                    }

                                    if (stickerEditor.watermarkView != null) {
                                        stickerEditor.watermarkView.setAspectRatio(width / height, width, height);
                                    }

                                    View cardView = stickerEditor.cardView;
                                    if (cardView != null) {
                                        // Posted to the card view so ApplyRatioRunnable runs after
                                        // the layout pass started by requestLayout.
                                        cardView.post(new ApplyRatioRunnable(stickerEditor, ratio, width, height, true));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same editor update as selectRatio's apply branch, but with the sample size and
     * customRatio. It skips the update when either side is not positive and dismisses the sheet in
     * every case. Unlike selectRatio, it does not check the context or canvasSizeText first.
     */
    public void applyCustomRatio() {
        float width = this.sampleWidth;
        if (width > 0.0F) {
            float height = this.sampleHeight;
            if (height > 0.0F) {
                CanvasRatio ratio = this.customRatio;
                EditorFragment editor = this.editorFragment;
                if (editor != null) {
                    AnalyticsParams.canvasSize = width + "*" + height;
                    editor.isComeFromCanvasResize = false;
                    editor.isComeFromMyDesignCanvasResize = false;
                    editor.isComeFromCanvasAutoResize = false;
                    editor.isApplyChangesOnAllPages = false;
                    if (editor.hasEditorFragment()) {
                        StickerEditorFragment stickerEditor = (StickerEditorFragment) editor.getEditorFragment();
                        if (stickerEditor.cardView2 != null && stickerEditor.clickLayout != null) {
                            stickerEditor.cardView2.getLayoutParams().width = stickerEditor.clickLayout.getWidth() * 4;
                            stickerEditor.cardView2.getLayoutParams().height = stickerEditor.clickLayout.getHeight() * 4;
                            stickerEditor.cardView2.requestLayout();
                        }

                        stickerEditor.canvasWidth = width;
                        stickerEditor.canvasHeight = height;
                        if (stickerEditor.cardView != null) {
                            stickerEditor.cardView.setAspectRatio(width / height, width, height);
                            stickerEditor.cardView.setRestartActivity(stickerEditor);
                        }

                        if (stickerEditor.watermarkView != null) {
                            stickerEditor.watermarkView.setAspectRatio(width / height, width, height);
                        }

                        View cardView = stickerEditor.cardView;
                        if (cardView != null) {
                            cardView.post(new ApplyRatioRunnable(stickerEditor, ratio, width, height, true));
                        }
                    }
                }
            }
        }

        this.dismissSafely();
    }
}
