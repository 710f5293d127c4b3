/*
 * Hosts a tabbed sticker-editing panel as a child of BaseFragment2, built around the LogoSticker
 * passed in the arguments. onCreate reads the sticker. onViewCreated copies its properties into
 * static EditorConfig and EditorState fields through applyStickerSettings, then fills a view pager
 * with one page per tool, and every page is handed the same editorListener. Three sibling panels
 * (options, opacity and a sub-fragment container) are shown one at a time by showSubFragment, the
 * back button and showOptionsPanel. A seek bar with step buttons reports its value to
 * editorListener only when a change is finished. refreshFragments re-runs the copy for a new
 * sticker and asks each known page to reload its values.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.view.NonSwipeableViewPager;

/**
 * Registers itself as the click listener for the back, cancel and step buttons and as the seek bar
 * listener, so onClick and the seek bar callbacks below serve all of those views.
 */
public class ColorPickerDialog extends BaseFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Tab selected by selectFirstTab and by refreshFragments when it finds a mask page; index 0 is
     * the first page added in onViewCreated, the controls page titled btnEdit.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Sent with every seek bar value to applyStickerFilter; it starts empty and nothing in this
     * class assigns it another value.
     */
    public String sourceName = "";
    /**
     * Set in onAttach from the inherited baseActivity; the isContextAlive checks and the tab-view
     * inflation in onResume use it.
     */
    public Activity activity;
    public NonSwipeableViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Created once in onCreate on the child fragment manager, filled in onViewCreated and set to
     * null in onDestroyView, so onViewCreated builds pages only while it is non-null.
     */
    public FragmentHolder2 pagerAdapter;
    public ImageView cancelButton;
    public TextView loadingIndicator;
    /**
     * Created lazily in onCreate and in applyStickerSettings and cleared in onDestroyView, so the
     * next applyStickerSettings call creates it again.
     */
    public Gson gson;
    /**
     * Created in onCreate; postHide(false) uses it to delay hideRunnable, and onDestroy or
     * onDetach removes the pending callback and sets both fields to null.
     */
    public Handler handler;
    public HideRunnable hideRunnable;
    /**
     * The sticker being edited, from the logo_sticker argument or from refreshFragments; where it
     * is null, applyStickerSettings falls back to defaults or to the previous EditorConfig values.
     */
    public LogoSticker stickerData;
    public boolean showLinkPanel = false;
    /**
     * Holds the most recent link sheet created by showBottomSheet.
     */
    public TextLinkOptionFragment bottomSheet;
    /**
     * Not assigned in this class; it is passed to every page and to the link sheet, and each
     * direct call on it here is guarded by a null check.
     */
    public EditorFragment editorListener;
    public ImageView intensityRightButton;
    public ImageView intensityLeftButton;
    public TextView valueText;
    public SeekBar controlSeekBar;
    /**
     * Together with subFragmentLayout these form three panels, and the methods here leave only one
     * of them visible: options at start, sub-fragment after showSubFragment, and options again
     * after back or showOptionsPanel.
     */
    public LinearLayout optionsLayout, opacityLayout;
    public ImageView backButton;
    public FrameLayout subFragmentLayout;

    /**
     * Swaps a page into the sub-fragment container and switches the panels to show it; any
     * throwable is printed and swallowed, so a failure leaves the current panel in place.
     */
    public static void showSubFragment(ColorPickerDialog parent, BaseFragment2 newFragment) {
        try {
            // getChildFragmentManager throws IllegalStateException on a fragment that is not
            // attached, so the method does nothing unless the activity is alive and the parent is
            // added.
            if (AppUtils.isContextAlive(parent.getActivity()) && parent.isAdded()) {
                FragmentManager fragmentManager = parent.getChildFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The tag is the fragment's class name, which is what the
                    // findFragmentByTag(X.class.getName()) lookups in the refresh methods search
                    // for.
                    transaction.replace(
                            com.rollerbannermaker.R.id.layoutSubFragment1,
                            newFragment,
                            newFragment.getClass().getName()
                    );
                    // Unlike commit, commitAllowingStateLoss does not throw after the host has
                    // saved its state; the replacement can then be lost if that state is restored.
                    transaction.commitAllowingStateLoss();
                    try {
                        if (parent.optionsLayout != null && parent.opacityLayout != null && parent.subFragmentLayout != null) {
                            if (AppUtils.isContextAlive(parent.activity)) {
                                // The switch happens only when the container is hidden, so a
                                // second call while a sub-fragment is already shown replaces the
                                // fragment without touching the other panels.
                                if (parent.subFragmentLayout.getVisibility() != View.VISIBLE) {
                                    parent.subFragmentLayout.setVisibility(View.VISIBLE);
                                    parent.opacityLayout.setVisibility(View.GONE);
                                    parent.optionsLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    /**
     * Always builds a fresh link sheet, stores it in bottomSheet and shows it on the activity's
     * support fragment manager rather than the child manager, so it sits above this panel.
     */
    public static void showBottomSheet(ColorPickerDialog parent, TextLinkOptionFragment unused, Bundle args) {
        if (AppUtils.isContextAlive(parent.getActivity())) {
            TextLinkOptionFragment linkSheet = new TextLinkOptionFragment();
            linkSheet.listener = parent.editorListener;
            parent.bottomSheet = linkSheet;

            if (!linkSheet.isAdded()) {
                // Non-cancelable means a back press or an outside tap does not dismiss the sheet;
                // it must close itself.
                linkSheet.setCancelable(false);
                linkSheet.setArguments(args);
                FragmentManager fragmentManager = parent.getActivity().getSupportFragmentManager();
                if (fragmentManager != null && !linkSheet.isVisible()) {
                    // DialogFragment.setStyle only takes effect when called before the dialog is
                    // created, which is why it comes before show.
                    linkSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_);
                    linkSheet.show(parent.getActivity().getSupportFragmentManager(), "Di0");
                }
            }
        }
    }

    /**
     * Does nothing when the tab layout is gone or has no tabs, for example after onDestroyView.
     */
    public final void selectFirstTab() {
        TabLayout tl = tabLayout;
        if (tl != null && tl.getTabAt(DEFAULT_TAB_INDEX) != null) {
            tabLayout.getTabAt(DEFAULT_TAB_INDEX).select();
        }
    }

    /**
     * With true, a ShowPanelRunnable is posted to the tab layout's message queue so it runs after
     * the current frame work; with false, hideRunnable runs 500 ms later. Each false call queues
     * another run, and after onDestroy or onDetach the false path does nothing because handler is
     * null.
     */
    public final void postHide(boolean showSelection) {
        if (showSelection) {
            View tabView = tabLayout;
            if (tabView != null) {
                tabView.post(new ShowPanelRunnable(this));
            }
        } else if (handler != null && hideRunnable != null) {
            handler.postDelayed(hideRunnable, 500L);
        }
    }

    /**
     * Each property follows one of three rules. A few fall back to fixed values when missing:
     * opacity 100, the three angles 360, width and height 200, and empty strings for colour,
     * image, filter name and mask colour. Shadow, filter value, adjustments, blur, blend, stroke
     * and pattern type instead keep whatever EditorConfig already held. Example: sticker A with
     * shadowRadius 12 and then sticker B with shadowRadius null leave EditorConfig.shadowRadius at
     * 12 for B.
     */
    public final void applyStickerSettings() {
        // Link defaults
        StickerLinkJson link = null;
        // The default link comes from the bundled link_types.json asset; if the activity is not
        // alive, link stays null and the defaults below become null too.
        if (AppUtils.isContextAlive(activity)) {
            String linkTypesJson = AssetReader.readAssetFile(activity, "link_types.json");
            if (gson == null) gson = new Gson();
            LinkTypesResponse linkTypes = gson.fromJson(linkTypesJson, LinkTypesResponse.class);
            // Takes the last entry of the list, so with four types index 3 is used; an empty list
            // makes get(-1) throw IndexOutOfBoundsException, which this method does not catch.
            link = linkTypes.getHyperLinkTypes().get(linkTypes.getHyperLinkTypes().size() - 1);
        }
        EditorConfig.defaultLinkJson = link;
        // The link sheet (TextLinkOptionFragment) reads the default and the sticker's own link here.
        EditorState.defaultStickerLink = link;
        // Unlike linkJson below, this field is null rather than the default when the sticker has
        // no link of its own.
        EditorState.currentStickerLink = stickerData != null ? stickerData.getLinkJson() : null;

        // Color & opacities
        EditorConfig.stickerColor = (stickerData != null && stickerData.getColor() != null && !stickerData.getColor().isEmpty())
                ? stickerData.getColor()
                : "";

        // The same 100 fallback is used for the opacity page's argument in onViewCreated, so both
        // start from the same value.
        EditorConfig.opacity = (stickerData != null && stickerData.getOpacity() != null)
                ? stickerData.getOpacity()
                : 100;

        // The stored angle is converted with floatValue; a missing angle and a missing sticker
        // both give 360.
        EditorConfig.angle = (stickerData != null && stickerData.getAngle() != null)
                ? stickerData.getAngle().floatValue()
                : 360;

        EditorConfig.xAngle = (stickerData != null && stickerData.getXAngle() != null)
                ? stickerData.getXAngle().floatValue()
                : 360;

        EditorConfig.yAngle = (stickerData != null && stickerData.getYAngle() != null)
                ? stickerData.getYAngle().floatValue()
                : 360;

        // An empty image string is treated like a missing one, so both end up as "".
        EditorConfig.stickerImage = (stickerData != null && stickerData.getStickerImage() != null && !stickerData.getStickerImage().isEmpty())
                ? stickerData.getStickerImage()
                : "";

        // Shadow
        EditorConfig.shadowColor = (stickerData != null && stickerData.getShadowColor() != null)
                ? stickerData.getShadowColor()
                : EditorConfig.shadowColor;

        // From here on, a missing value keeps the previous sticker's setting instead of resetting
        // it.
        EditorConfig.shadowRadius = (stickerData != null && stickerData.getShadowRadius() != null)
                ? stickerData.getShadowRadius()
                : EditorConfig.shadowRadius;

        EditorConfig.shadowOpacity = (stickerData != null && stickerData.getShadowOpacity() != null)
                ? stickerData.getShadowOpacity()
                : EditorConfig.shadowOpacity;

        // Stored as a number; only exactly 1 gives true, so 0 or 2 give false, and null keeps the
        // previous flag.
        EditorConfig.isShadowEnable = (stickerData != null && stickerData.getShadowEnable() != null)
                ? stickerData.getShadowEnable() == 1
                : EditorConfig.isShadowEnable;

        // Filter
        EditorConfig.filterName = (stickerData != null && stickerData.getFilterName() != null && !stickerData.getFilterName().isEmpty())
                ? stickerData.getFilterName()
                : "";

        // The filter name resets to "" when missing, but the filter value keeps its previous
        // number.
        EditorConfig.filterValue = (stickerData != null && stickerData.getFilterValue() != null)
                ? stickerData.getFilterValue()
                : EditorConfig.filterValue;

        // Adjustments
        EditorConfig.brightness = (stickerData != null && stickerData.getBrightness() != null)
                ? stickerData.getBrightness()
                : EditorConfig.brightness;

        // The adjustment values from brightness to vignette all keep their previous values when
        // the sticker lacks them.
        EditorConfig.contrast = (stickerData != null && stickerData.getContrast() != null)
                ? stickerData.getContrast()
                : EditorConfig.contrast;

        EditorConfig.exposure = (stickerData != null && stickerData.getExposure() != null)
                ? stickerData.getExposure()
                : EditorConfig.exposure;

        EditorConfig.saturation = (stickerData != null && stickerData.getSaturation() != null)
                ? stickerData.getSaturation()
                : EditorConfig.saturation;

        EditorConfig.warmth = (stickerData != null && stickerData.getWarmth() != null)
                ? stickerData.getWarmth()
                : EditorConfig.warmth;

        EditorConfig.sharpness = (stickerData != null && stickerData.getSharpness() != null)
                ? stickerData.getSharpness()
                : EditorConfig.sharpness;

        EditorConfig.highlights = (stickerData != null && stickerData.getHighlights() != null)
                ? stickerData.getHighlights()
                : EditorConfig.highlights;

        EditorConfig.vignette = (stickerData != null && stickerData.getVignette() != null)
                ? stickerData.getVignette()
                : EditorConfig.vignette;

        // Blur & blend
        EditorConfig.blurValue = (stickerData != null && stickerData.getBlurValue() != null)
                ? stickerData.getBlurValue()
                : EditorConfig.blurValue;

        // Keeps the previous blend setting when the sticker has none.
        EditorConfig.blendFilter = (stickerData != null && stickerData.getBlendFilter() != null)
                ? stickerData.getBlendFilter()
                : EditorConfig.blendFilter;

        // Stroke
        EditorConfig.strokeColor = (stickerData != null && stickerData.getStrokeColor() != null)
                ? android.graphics.Color.parseColor(AppUtils.normalizeColor(stickerData.getStrokeColor()))
                : EditorConfig.strokeColor;

        // The stroke colour above is turned from a string into a packed int by Color.parseColor,
        // which throws IllegalArgumentException for a string it cannot parse.
        EditorConfig.strokeWidth = (stickerData != null && stickerData.getStrokeWidth() != null)
                ? stickerData.getStrokeWidth()
                : EditorConfig.strokeWidth;

        EditorConfig.strokeOpacity = (stickerData != null && stickerData.getStrokeOpacity() != null)
                ? stickerData.getStrokeOpacity()
                : EditorConfig.strokeOpacity;

        // A missing stroke flag keeps the previous one rather than switching the stroke off.
        EditorConfig.strokeEnable = (stickerData != null && stickerData.getStrokeEnable() != null)
                ? stickerData.getStrokeEnable()
                : EditorConfig.strokeEnable;

        EditorConfig.strokeGlow = (stickerData != null && stickerData.getStrokeGlow() != null)
                ? stickerData.getStrokeGlow()
                : EditorConfig.strokeGlow;

        // Link json
        EditorConfig.linkJson = (stickerData != null && stickerData.getLinkJson() != null)
                ? stickerData.getLinkJson()
                : EditorConfig.defaultLinkJson;

        // Size
        EditorConfig.width = (stickerData != null && stickerData.getWidth() != null)
                ? stickerData.getWidth()
                : 200;

        // Width and height fall back to 200 each instead of carrying over the previous sticker's
        // size.
        EditorConfig.height = (stickerData != null && stickerData.getHeight() != null)
                ? stickerData.getHeight()
                : 200;

        // Mask
        EditorConfig.stickerMaskColor = (stickerData != null && stickerData.getStickerMaskColor() != null && !stickerData.getStickerMaskColor().isEmpty())
                ? stickerData.getStickerMaskColor()
                : "";

        // The gradient colour becomes null when missing, while the plain mask colour above becomes
        // "".
        EditorConfig.stickerMaskGradientColor = (stickerData != null && stickerData.getStickerMaskObGradientColor() != null)
                ? stickerData.getStickerMaskObGradientColor()
                : null;

        if (stickerData != null && stickerData.getStickerMaskPattern() != null && !stickerData.getStickerMaskPattern().isEmpty()) {
            stickerData.getStickerMaskPattern();
        } else {
            int patternValue = EditorConfig.defaultValue;
        }

        // A missing pattern type keeps the previous value.
        EditorConfig.stickerMaskPatternType = (stickerData != null && stickerData.getStickerMaskPatternType() != null)
                ? stickerData.getStickerMaskPatternType()
                : EditorConfig.stickerMaskPatternType;

        // Mask effect
        if (stickerData != null && stickerData.getStickerMaskEffect() != null && !stickerData.getStickerMaskEffect().isEmpty()) {
            stickerData.getStickerMaskEffect();
        }
    }


    /**
     * activity is copied from baseActivity only after super.onAttach has run; all the
     * isContextAlive(activity) checks depend on this assignment.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    /**
     * Dispatches on view id for the four views registered in onViewCreated; any other id falls
     * through the switch with no effect.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case com.rollerbannermaker.R.id.btnBack: {
                // Back returns to the options panel, but only when all three panels exist; if one
                // is null nothing changes.
                if (opacityLayout != null && optionsLayout != null && subFragmentLayout != null) {
                    opacityLayout.setVisibility(View.GONE);
                    optionsLayout.setVisibility(View.VISIBLE);
                    subFragmentLayout.setVisibility(View.GONE);
                }
                break;
            }

            case com.rollerbannermaker.R.id.btnCancel:
                // The editor is told to deselect and then to clear its selection before this panel
                // is removed.
                if (this.editorListener != null) {
                    editorListener.deselectSticker();
                }
                if (this.editorListener != null) {
                    editorListener.clearSelection();
                }

                try {
                    // Pops the top entry of the manager that holds this fragment; popBackStack is
                    // asynchronous, so the pop happens after this click returns.
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;

            case com.rollerbannermaker.R.id.btnIntensityControlLeft: {
                // A step button moves the value by 1 and then calls the release handler itself,
                // because changing progress from code does not raise the touch callbacks, so the
                // editor still receives the new value at once.
                if (controlSeekBar != null) {
                    BundleUtils.decrementProgress(controlSeekBar, 1);
                    onStopTrackingTouch(controlSeekBar);
                }
                break;
            }

            case com.rollerbannermaker.R.id.btnIntensityControlRight: {
                if (controlSeekBar != null) {
                    BundleUtils.incrementProgress(controlSeekBar, 1);
                    onStopTrackingTouch(controlSeekBar);
                }
                break;
            }
        }
    }

    /**
     * Runs once per instance, before any view exists, and prepares state that outlives view
     * recreation: the pager adapter on the child manager, the main-thread handler and the delayed
     * runnable.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new FragmentHolder2(getChildFragmentManager(), 7);
        if (gson == null) {
            gson = new Gson();
        }
        // new Handler() binds to the looper of the calling thread, which here is the main thread,
        // so hideRunnable runs on the UI thread.
        handler = new Handler();
        hideRunnable = new HideRunnable(this);
        Bundle args = getArguments();
        // getBoolean gives false when is_show_link_panel is absent, and getSerializable gives null
        // when logo_sticker is absent.
        if (args != null) {
            stickerData = (LogoSticker) args.getSerializable("logo_sticker");
            showLinkPanel = args.getBoolean("is_show_link_panel");
            if (stickerData != null) {
                stickerData.getStickerColorChange();
                stickerData.toString();
            }
        }
    }

    /**
     * Only looks up views and sets the starting panel state; listeners and pages are attached
     * later in onViewCreated.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(com.rollerbannermaker.R.layout.sticker_fragment_main_sub_new, parent, false);
        viewPager = root.findViewById(com.rollerbannermaker.R.id.viewpager);
        cancelButton = root.findViewById(com.rollerbannermaker.R.id.btnCancel);
        tabLayout = root.findViewById(com.rollerbannermaker.R.id.tabLayout);
        loadingIndicator = root.findViewById(com.rollerbannermaker.R.id.loadingIndicator);
        opacityLayout = root.findViewById(com.rollerbannermaker.R.id.layOpacity);
        optionsLayout = root.findViewById(com.rollerbannermaker.R.id.layOptions);
        valueText = root.findViewById(com.rollerbannermaker.R.id.txtValue);
        controlSeekBar = root.findViewById(com.rollerbannermaker.R.id.sbControl);
        intensityRightButton = root.findViewById(com.rollerbannermaker.R.id.btnIntensityControlRight);
        intensityLeftButton = root.findViewById(com.rollerbannermaker.R.id.btnIntensityControlLeft);
        backButton = root.findViewById(com.rollerbannermaker.R.id.btnBack);
        subFragmentLayout = root.findViewById(com.rollerbannermaker.R.id.layoutSubFragment1);

        // Starting state: options panel visible, opacity and sub-fragment panels hidden.
        if (subFragmentLayout != null) subFragmentLayout.setVisibility(View.GONE);
        if (opacityLayout != null) opacityLayout.setVisibility(View.GONE);
        if (optionsLayout != null) optionsLayout.setVisibility(View.VISIBLE);

        return root;
    }

    /**
     * The same cleanup also runs in onDetach; whichever runs first does it, and the second finds
     * handler null and skips it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (stickerData != null) {
            stickerData = null;
        }
        if (handler != null && hideRunnable != null) {
            // Removing the callback stops a pending hideRunnable from running after the fragment
            // is destroyed.
            handler.removeCallbacks(hideRunnable);
            handler = null;
            hideRunnable = null;
        }
    }

    /**
     * The fragment can outlive its view, so every view reference is released here. pagerAdapter
     * and gson are cleared too; gson is created again on demand, but pagerAdapter is only created
     * in onCreate.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (viewPager != null) {
            viewPager.removeAllViews();
            // Detaching the adapter before the reference is dropped releases the pager's hold on
            // it.
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (loadingIndicator != null) {
            loadingIndicator = null;
        }
        if (opacityLayout != null) {
            opacityLayout.setOnClickListener(null);
            opacityLayout = null;
        }
        if (optionsLayout != null) {
            optionsLayout.setOnClickListener(null);
            optionsLayout = null;
        }
        if (opacityLayout != null) {
            opacityLayout.setOnClickListener(null);
            opacityLayout = null;
        }
        if (valueText != null) {
            valueText = null;
        }
        if (controlSeekBar != null) {
            // Listeners are removed before the references are cleared so the views no longer point
            // back at this fragment.
            controlSeekBar.setOnSeekBarChangeListener(null);
            controlSeekBar = null;
        }
        if (intensityRightButton != null) {
            intensityRightButton.setOnClickListener(null);
            intensityRightButton = null;
        }
        if (intensityLeftButton != null) {
            intensityLeftButton.setOnClickListener(null);
            intensityLeftButton = null;
        }
        if (subFragmentLayout != null) {
            // Removes whatever showSubFragment placed in the container.
            subFragmentLayout.removeAllViews();
            subFragmentLayout = null;
        }
    }

    /**
     * Mirrors onDestroy so a pending hideRunnable cannot fire once the fragment is detached.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        if (stickerData != null) {
            stickerData = null;
        }
        if (handler != null && hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
            handler = null;
            hideRunnable = null;
        }
    }

    /**
     * Runs for every change, including those made from code, and only updates the value label; the
     * editor is notified in onStopTrackingTouch.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (valueText != null && controlSeekBar != null) {
            // The label is read from controlSeekBar rather than the passed seekBar, which is the
            // only seek bar registered here.
            ResultHelper.setProgressText(controlSeekBar, valueText);
        }
    }

    /**
     * On every resume, tabs whose text equals one of six string resources get a fresh custom view
     * from the same layout with the title copied in. Matching is by exact text, so a title with no
     * matching resource keeps its default tab view.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // For ad-free purchasers the bg_op_pro view inside each custom tab is hidden; the other
        // branch builds the same views but leaves bg_op_pro as the layout defines it.
        if (AppSettings.getListInstance().isPurchasedAdFree()) {
            // Tabs exist only after setupWithViewPager in onViewCreated, which runs before the
            // first onResume.
            if (AppUtils.isContextAlive(activity) && isAdded() && tabLayout != null) {

                LinearLayout linearLayoutFilter = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t1 = linearLayoutFilter.findViewById(com.rollerbannermaker.R.id.txt_tab_title);
                LinearLayout bg_op_pro = linearLayoutFilter.findViewById(com.rollerbannermaker.R.id.bg_op_pro);
                bg_op_pro.setVisibility(View.GONE);

                LinearLayout linearLayoutMask = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t2 = linearLayoutMask.findViewById(com.rollerbannermaker.R.id.txt_tab_title);
                LinearLayout bg_op_pro_2 = linearLayoutMask.findViewById(com.rollerbannermaker.R.id.bg_op_pro);
                bg_op_pro_2.setVisibility(View.GONE);

                LinearLayout linearLayoutBlend = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t3 = linearLayoutBlend.findViewById(com.rollerbannermaker.R.id.txt_tab_title);
                LinearLayout bg_op_pro_3 = linearLayoutBlend.findViewById(com.rollerbannermaker.R.id.bg_op_pro);
                bg_op_pro_3.setVisibility(View.GONE);

                LinearLayout linearLayoutBackBorder = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t4 = linearLayoutBackBorder.findViewById(com.rollerbannermaker.R.id.txt_tab_title);
                LinearLayout bg_op_pro_4 = linearLayoutBackBorder.findViewById(com.rollerbannermaker.R.id.bg_op_pro);
                bg_op_pro_4.setVisibility(View.GONE);

                LinearLayout linearLayoutRemoveBg = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t5 = linearLayoutRemoveBg.findViewById(com.rollerbannermaker.R.id.txt_tab_title);
                LinearLayout bg_op_pro_5 = linearLayoutRemoveBg.findViewById(com.rollerbannermaker.R.id.bg_op_pro);
                bg_op_pro_5.setVisibility(View.GONE);

                LinearLayout linearLayoutAddLink = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t6 = linearLayoutAddLink.findViewById(com.rollerbannermaker.R.id.txt_tab_title);
                LinearLayout bg_op_pro_6 = linearLayoutAddLink.findViewById(com.rollerbannermaker.R.id.bg_op_pro);
                bg_op_pro_6.setVisibility(View.GONE);

                // New views are inflated on each resume and the tab count is read again on every
                // pass, so tabs added since the last resume are covered too.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i) != null) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        if (tab != null && tab.getText() != null) {
                            if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.btnFilter))) {
                                t1.setText(getString(com.rollerbannermaker.R.string.btnFilter));
                                // The old custom view is cleared before the new one is set, so the
                                // tab shows only the freshly inflated view.
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutFilter);

                            } else if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.btnMask))) {
                                t2.setText(getString(com.rollerbannermaker.R.string.btnMask));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutMask);
                            } else if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.btnBlend))) {
                                t3.setText(getString(com.rollerbannermaker.R.string.btnBlend));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutBlend);
                            } else if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.btnBackgroundBorder))) {
                                t4.setText(getString(com.rollerbannermaker.R.string.btnBackgroundBorder));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutBackBorder);
                            } else if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.ai_remover))) {
                                t5.setText(getString(com.rollerbannermaker.R.string.ai_remover));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutRemoveBg);
                            } else if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.link))) {
                                t6.setText(getString(com.rollerbannermaker.R.string.link));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutAddLink);
                            }
                        }
                    }
                }
            }
        } else {


            // Same matching and replacement as above, with the bg_op_pro views left untouched.
            if (AppUtils.isContextAlive(activity) && isAdded() && tabLayout != null) {

                LinearLayout linearLayoutFilter = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t1 = linearLayoutFilter.findViewById(com.rollerbannermaker.R.id.txt_tab_title);


                LinearLayout linearLayoutMask = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t2 = linearLayoutMask.findViewById(com.rollerbannermaker.R.id.txt_tab_title);


                LinearLayout linearLayoutBlend = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t3 = linearLayoutBlend.findViewById(com.rollerbannermaker.R.id.txt_tab_title);


                LinearLayout linearLayoutBackBorder = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t4 = linearLayoutBackBorder.findViewById(com.rollerbannermaker.R.id.txt_tab_title);


                LinearLayout linearLayoutRemoveBg = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t5 = linearLayoutRemoveBg.findViewById(com.rollerbannermaker.R.id.txt_tab_title);


                LinearLayout linearLayoutAddLink = (LinearLayout) LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.custome_editor_tab_layout_pro, null);
                TextView t6 = linearLayoutAddLink.findViewById(com.rollerbannermaker.R.id.txt_tab_title);

                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i) != null) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        if (tab != null && tab.getText() != null) {
                            if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.btnFilter))) {
                                t1.setText(getString(com.rollerbannermaker.R.string.btnFilter));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutFilter);

                            } else if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.btnMask))) {
                                t2.setText(getString(com.rollerbannermaker.R.string.btnMask));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutMask);
                            } else if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.btnBlend))) {
                                t3.setText(getString(com.rollerbannermaker.R.string.btnBlend));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutBlend);
                            } else if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.btnBackgroundBorder))) {
                                t4.setText(getString(com.rollerbannermaker.R.string.btnBackgroundBorder));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutBackBorder);
                            } else if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.ai_remover))) {
                                t5.setText(getString(com.rollerbannermaker.R.string.ai_remover));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutRemoveBg);
                            } else if (tab.getText().toString().equals(getString(com.rollerbannermaker.R.string.link))) {
                                t6.setText(getString(com.rollerbannermaker.R.string.link));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(linearLayoutAddLink);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Nothing is needed when a drag starts; the value is sent on release.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar sb) {
    }

    /**
     * Sends the final progress together with sourceName to the editor, both on finger release and
     * when a step button calls it from onClick.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        sb.getProgress();
        if (editorListener != null) {
            editorListener.applyStickerFilter(sb.getProgress(), sourceName);
        }
    }

    /**
     * Order matters here. applyStickerSettings runs before the pages are built, so EditorConfig
     * already holds this sticker's values when they are created. The pages are built and attached
     * inside a try, so a failure there is printed and the button listeners and panel reset below
     * still run.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        applyStickerSettings();

        // Every page below shares editorListener, and the order of addFragment calls fixes the tab
        // order, with the btnEdit page first at DEFAULT_TAB_INDEX.
        if (isAdded()) {
            try {
                if (tabLayout != null && pagerAdapter != null && viewPager != null) {
                    // A missing sticker gives false for the colour-change flag passed to the
                    // controls page.
                    boolean isStickerColorChange = stickerData != null && stickerData.getStickerColorChange();
                    StickerControlsFragment controlsFragment = new StickerControlsFragment();
                    controlsFragment.callback = editorListener;
                    Bundle controlsArgs = new Bundle();
                    controlsArgs.putBoolean("isStickerColorChange", isStickerColorChange);
                    controlsFragment.setArguments(controlsArgs);
                    pagerAdapter.addFragment(controlsFragment, getString(com.rollerbannermaker.R.string.btnEdit));
                    // The AI remover page is a plain Fragment placeholder added only when the flag
                    // is on, which shifts every later tab one place to the right.
                    if (FeatureFlags.getInstance().isAiRemoverEnabled()) {
                        String aiRemoverTitle = getString(com.rollerbannermaker.R.string.ai_remover);
                        Fragment aiRemoverPage = new Fragment();
                        pagerAdapter.addFragment(aiRemoverPage, aiRemoverTitle);
                    }
                    Rotation3DFragment rotationFragment = new Rotation3DFragment();
                    rotationFragment.listener = editorListener;
                    pagerAdapter.addFragment(rotationFragment, getString(com.rollerbannermaker.R.string.btn3DRotation));
                    SubEditorFragment subEditorFragment = new SubEditorFragment();
                    subEditorFragment.listener = editorListener;
                    pagerAdapter.addFragment(subEditorFragment, getString(com.rollerbannermaker.R.string.btnControlZoom));
                    StickerFragment positionFragment = new StickerFragment();
                    positionFragment.listener = editorListener;
                    pagerAdapter.addFragment(positionFragment, getString(com.rollerbannermaker.R.string.btnPosition));
                    // stickerData or its opacity may be missing here. The image path is then null
                    // and the opacity falls back to 100, the same default as applyStickerSettings.
                    String imagePath = stickerData != null ? stickerData.getStickerImage() : null;
                    // The crop page receives the sticker's image path in its arguments; it is null
                    // when there is no sticker.
                    ShapeCropFragment cropFragment = new ShapeCropFragment();
                    Bundle cropArgs = new Bundle();
                    cropArgs.putString("sticker_path", imagePath);
                    cropFragment.setArguments(cropArgs);
                    cropFragment.editorFragment = editorListener;
                    pagerAdapter.addFragment(cropFragment, getString(com.rollerbannermaker.R.string.btnCrop));
                    TextColorOptionFragment colorFragment = new TextColorOptionFragment();
                    colorFragment.listener = editorListener;
                    pagerAdapter.addFragment(colorFragment, getString(com.rollerbannermaker.R.string.btnColor));
                    FillFragment fillFragment = new FillFragment();
                    fillFragment.listener = editorListener;
                    pagerAdapter.addFragment(fillFragment, getString(com.rollerbannermaker.R.string.btnFill));
                    ShadowFragment shadowFragment = new ShadowFragment();
                    shadowFragment.listener = editorListener;
                    pagerAdapter.addFragment(shadowFragment, getString(com.rollerbannermaker.R.string.btnShadow));
                    int opacity = (stickerData != null && stickerData.getOpacity() != null) ? stickerData.getOpacity() : 100;
                    String opacityTitle = getString(com.rollerbannermaker.R.string.btnOpacity);
                    OpacityFragment opacityFragment = new OpacityFragment();
                    // The opacity page gets the starting value through arguments, for example 100
                    // for a sticker with no stored opacity.
                    Bundle opacityArgs = new Bundle();
                    opacityArgs.putInt("opacity", opacity);
                    opacityFragment.setArguments(opacityArgs);
                    opacityFragment.listener = editorListener;
                    pagerAdapter.addFragment(opacityFragment, opacityTitle);
                    FilterFragment filterFragment = new FilterFragment();
                    filterFragment.listener = editorListener;
                    pagerAdapter.addFragment(filterFragment, getString(com.rollerbannermaker.R.string.btnFilter));
                    AdjustmentFragment adjustmentFragment = new AdjustmentFragment();
                    adjustmentFragment.listener = editorListener;
                    pagerAdapter.addFragment(adjustmentFragment, getString(com.rollerbannermaker.R.string.btnAdjustment));
                    StickerBlurFragment blurFragment = new StickerBlurFragment();
                    blurFragment.listener = editorListener;
                    pagerAdapter.addFragment(blurFragment, getString(com.rollerbannermaker.R.string.btnBlur));
                    FirstTabFragment maskEditor = new FirstTabFragment();
                    maskEditor.listener = editorListener;
                    pagerAdapter.addFragment(maskEditor, getString(com.rollerbannermaker.R.string.btnMask));
                    FragmentHolder blendFragment = new FragmentHolder();
                    blendFragment.listener = editorListener;
                    pagerAdapter.addFragment(blendFragment, getString(com.rollerbannermaker.R.string.btnBlend));
                    StickerStrokeEditor strokeEditor = new StickerStrokeEditor();
                    strokeEditor.listener = editorListener;
                    pagerAdapter.addFragment(strokeEditor, getString(com.rollerbannermaker.R.string.btnBackgroundBorder));
                    // The link tab is also a plain Fragment placeholder.
                    pagerAdapter.addFragment(new Fragment(), getString(com.rollerbannermaker.R.string.link));
                    viewPager.setAdapter(pagerAdapter);
                    // setupWithViewPager creates one tab per page using the titles given to
                    // addFragment; onResume matches against those titles.
                    tabLayout.setupWithViewPager(viewPager);
                    // The offscreen limit equals the number of pages held, so no page is destroyed
                    // when far from the current one; this code adds 16 pages, or 17 with the AI
                    // remover.
                    if (viewPager != null && pagerAdapter != null && pagerAdapter.fragments.size() > 0) {
                        viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size());
                    }
                    // The runnable is posted so it runs after the pager has laid out its pages.
                    viewPager.post(new PagerPostRunnable(this));
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }

            // The back, step and seek bar listeners are wired only when all four views exist.
            if (backButton != null && controlSeekBar != null && intensityLeftButton != null && intensityRightButton != null) {
                backButton.setOnClickListener(this);
                controlSeekBar.setOnSeekBarChangeListener(this);
                intensityLeftButton.setOnClickListener(this);
                intensityRightButton.setOnClickListener(this);
            }
            // Resets to the options panel each time a view is created.
            if (subFragmentLayout != null && optionsLayout != null && opacityLayout != null) {
                subFragmentLayout.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);

            }
            // Tab and page-change listeners are added last, after the pager and its tabs are
            // complete.
            if (tabLayout != null) {
                tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
            }
            if (viewPager != null) {
                viewPager.addOnPageChangeListener(new PageChangeHandler(this, 3));
            }
        }
    }

    /**
     * In portrait, with the fragment added, the lookup uses the child fragment manager, and
     * otherwise the activity's support manager. The current pager page is refreshed if it is a
     * FillFragment, and so is any FillFragment found under its class-name tag, such as one shown
     * through showSubFragment.
     */
    public final void refreshFillFragment() {
        if (AppUtils.isContextAlive(getActivity())) {
            // The isAdded check comes first so getChildFragmentManager is never called on a
            // detached fragment.
            FragmentManager fragmentManager = isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? getChildFragmentManager() : getActivity().getSupportFragmentManager();
            Fragment fragment = pagerAdapter != null ? pagerAdapter.currentFragment : null;
            if (pagerAdapter != null && fragment != null && fragment instanceof FillFragment) {
                ((FillFragment) fragment).refreshFill();
            }
            FillFragment fillFragment = (FillFragment) fragmentManager.findFragmentByTag(FillFragment.class.getName());
            if (fillFragment != null) {
                fillFragment.refreshFill();
            }
        }
    }

    /** Marks the sticker's fill and colour again after the editor changed them. */
    public final void refreshSelection() {
        // Fill first, then colour; each step does nothing while the activity is not alive.
        refreshFillFragment();
        refreshColorFragment();
    }

    /**
     * Same lookup pattern as refreshFillFragment, but the outer isAdded check is required before
     * the manager is chosen, so nothing happens on a detached fragment.
     */
    public final void refreshColorFragment() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            FragmentManager fragmentManager = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? getChildFragmentManager() : getActivity().getSupportFragmentManager();
            Fragment fragment = pagerAdapter != null ? pagerAdapter.currentFragment : null;
            if (pagerAdapter != null && fragment != null && fragment instanceof TextColorOptionFragment) {
                ((TextColorOptionFragment) fragment).refreshSolidFragment();
            }
            TextColorOptionFragment textColorOptionFragment = (TextColorOptionFragment) fragmentManager.findFragmentByTag(TextColorOptionFragment.class.getName());
            if (textColorOptionFragment != null) {
                textColorOptionFragment.refreshSolidFragment();
            }
        }
    }

    /**
     * Same panel reset as the back button, additionally guarded by an alive activity and a catch
     * that prints and swallows any throwable.
     */
    public final void showOptionsPanel() {
        try {
            if (optionsLayout != null && opacityLayout != null && subFragmentLayout != null && AppUtils.isContextAlive(activity)) {
                subFragmentLayout.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);

            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * With a non-null bundle the sticker is replaced; a bundle without logo_sticker sets it to
     * null, so applyStickerSettings then uses defaults and carried-over values. Each known page
     * type is then refreshed twice over, once through its class-name tag and once when it is the
     * current pager page, and any throwable is printed and swallowed.
     */
    public final void refreshFragments(Bundle bundle) {
        try {
            if (bundle != null) {
                stickerData = (LogoSticker) bundle.getSerializable("logo_sticker");
            }
            if (opacityLayout != null) {
                opacityLayout.setVisibility(View.GONE);
            }
            if (optionsLayout != null) {
                optionsLayout.setVisibility(View.VISIBLE);
            }
            // Re-applies settings after the panel reset, so the pages below reload from
            // EditorConfig values that already match the new sticker.
            applyStickerSettings();
            int configValue = EditorConfig.defaultValue;

            if (AppUtils.isContextAlive(this.getActivity())) {
                // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT, so this picks the
                // manager the same way refreshFillFragment does.
                FragmentManager fragmentManager = isAdded() && this.getResources().getConfiguration().orientation == 1 ? this.getChildFragmentManager() : this.getActivity().getSupportFragmentManager();
                Fragment fragment = pagerAdapter != null ? pagerAdapter.currentFragment : null;
                // Each lookup uses the class name as tag, the same tag showSubFragment gives a
                // page it places in the container.
                Rotation3DFragment rotationFragment = (Rotation3DFragment) fragmentManager.findFragmentByTag(Rotation3DFragment.class.getName());
                if (rotationFragment != null) {
                    rotationFragment.refreshValues();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof Rotation3DFragment) {
                    ((Rotation3DFragment) fragment).refreshValues();
                }
                SubEditorFragment subEditorFragment = (SubEditorFragment) fragmentManager.findFragmentByTag(SubEditorFragment.class.getName());
                if (subEditorFragment != null) {
                    subEditorFragment.refreshValues();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof SubEditorFragment) {
                    ((SubEditorFragment) fragment).refreshValues();
                }
                StickerFragment stickerFragment = (StickerFragment) fragmentManager.findFragmentByTag(StickerFragment.class.getName());
                if (stickerFragment != null) {
                    stickerFragment.refreshValues();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof StickerFragment) {
                    ((StickerFragment) fragment).refreshValues();
                }
                TextColorOptionFragment textColorOptionFragment = (TextColorOptionFragment) fragmentManager.findFragmentByTag(TextColorOptionFragment.class.getName());
                if (textColorOptionFragment != null) {
                    // The colour page is told to update its inner fragments rather than given a
                    // refreshValues call.
                    textColorOptionFragment.updateFragments();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof TextColorOptionFragment) {
                    ((TextColorOptionFragment) fragment).updateFragments();
                }
                ShapeCropFragment shapeCropFragment = (ShapeCropFragment) fragmentManager.findFragmentByTag(ShapeCropFragment.class.getName());
                if (shapeCropFragment != null) {
                    int cropValue = EditorConfig.defaultValue;
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof ShapeCropFragment) {
                    ShapeCropFragment currentCropFragment = (ShapeCropFragment) fragment;
                    int cropValue = EditorConfig.defaultValue;
                }
                FillFragment fillFragment = (FillFragment) fragmentManager.findFragmentByTag(FillFragment.class.getName());
                if (fillFragment != null) {
                    fillFragment.refreshValues();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof FillFragment) {
                    ((FillFragment) fragment).refreshValues();
                }
                ShadowFragment shadowFragment = (ShadowFragment) fragmentManager.findFragmentByTag(ShadowFragment.class.getName());
                if (shadowFragment != null) {
                    shadowFragment.refreshValues();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof ShadowFragment) {
                    ((ShadowFragment) fragment).refreshValues();
                }
                OpacityFragment opacityFragment = (OpacityFragment) fragmentManager.findFragmentByTag(OpacityFragment.class.getName());
                if (opacityFragment != null) {
                    opacityFragment.refreshValues();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof OpacityFragment) {
                    ((OpacityFragment) fragment).refreshValues();
                }
                FilterFragment filterFragment = (FilterFragment) fragmentManager.findFragmentByTag(FilterFragment.class.getName());
                if (filterFragment != null) {
                    filterFragment.refreshValues();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof FilterFragment) {
                    ((FilterFragment) fragment).refreshValues();
                }
                AdjustmentFragment adjustmentFragment = (AdjustmentFragment) fragmentManager.findFragmentByTag(AdjustmentFragment.class.getName());
                if (adjustmentFragment != null) {
                    adjustmentFragment.refreshValues();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof AdjustmentFragment) {
                    ((AdjustmentFragment) fragment).refreshValues();
                }
                StickerBlurFragment stickerBlurFragment = (StickerBlurFragment) fragmentManager.findFragmentByTag(StickerBlurFragment.class.getName());
                // The blur page is resynced through syncFromSettings instead of refreshValues.
                if (stickerBlurFragment != null) {
                    stickerBlurFragment.syncFromSettings();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof StickerBlurFragment) {
                    ((StickerBlurFragment) fragment).syncFromSettings();
                }
                FirstTabFragment maskEditor = (FirstTabFragment) fragmentManager.findFragmentByTag(FirstTabFragment.class.getName());
                // A mask page is not reloaded; instead the first tab is selected, moving the pager
                // to the btnEdit page.
                if (maskEditor != null) {
                    if (tabLayout != null && tabLayout.getTabAt(DEFAULT_TAB_INDEX) != null) {
                        tabLayout.getTabAt(DEFAULT_TAB_INDEX).select();
                    }
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof FirstTabFragment) {
                    if (tabLayout != null && tabLayout.getTabAt(DEFAULT_TAB_INDEX) != null) {
                        tabLayout.getTabAt(DEFAULT_TAB_INDEX).select();
                    }
                    FirstTabFragment currentMaskEditor = (FirstTabFragment) fragment;
                }
                FragmentHolder blendFragment = (FragmentHolder) fragmentManager.findFragmentByTag(FragmentHolder.class.getName());
                // The blend page and the stroke editor below follow the same two-way refresh as
                // the other pages.
                if (blendFragment != null) {
                    blendFragment.refreshValues();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof FragmentHolder) {
                    ((FragmentHolder) fragment).refreshValues();
                }
                StickerStrokeEditor strokeEditor = (StickerStrokeEditor) fragmentManager.findFragmentByTag(StickerStrokeEditor.class.getName());
                if (strokeEditor != null) {
                    strokeEditor.refreshValues();
                }
                if (pagerAdapter != null && fragment != null && fragment instanceof StickerStrokeEditor) {
                    ((StickerStrokeEditor) fragment).refreshValues();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
