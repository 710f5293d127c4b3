/*
 * Runs the settings panel for a selected text sticker. The sticker's stored settings arrive as a
 * serialized "text_sticker" argument and become textData, and applyTextConfig copies them, or
 * fallbacks, into the static EditorConfig fields. onViewCreated fills a main ViewPager with 19
 * option pages, each given editorFragment so its edits reach the editor, and showTypeOptions
 * rebuilds a second, tabbed sub pager for one text effect type. Three containers take turns on
 * screen: optionsLayout, cardView with the effect sub tabs, and subFragmentLayout for a fragment
 * placed by showSubFragment. When the host passes a re-selected or edited text, restoreState swaps
 * in the new textData and reruns applyTextConfig before asking each option page it can find to
 * refresh, so the config is always rebuilt before any page redraws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.view.NonSwipeableViewPager;


/**
 * Listens for clicks on its own cancel and back buttons, which onViewCreated wires, and also
 * handles an edit-text button id. Its view and adapter references are public fields, and the
 * helper objects built here (DelayedTask, PagerReadyTask, TabSelectListener, SubTabSelectListener,
 * PageChangeHandler) all receive this instance in their constructors.
 */
public class SettingsHolder extends BaseFragment2 implements View.OnClickListener {

    /**
     * Holds the fragment placed by showSubFragment (layout id layoutSubFragment1).
     * showSubFragment, hideOptions and showTypeOptions each show one of this, cardView and
     * optionsLayout and hide the other two.
     */
    public FrameLayout subFragmentLayout;
    /**
     * optionsLayout is the view shown first by onCreateView and again by hideOptions and
     * restoreState. cardView (layout id layOpacity) is the one that showTypeOptions animates in
     * with the effect sub tabs.
     */
    public LinearLayout optionsLayout, cardView;
    public static final int DEFAULT_INDEX = 0;
    /** Position of the Link tab, the last of the 19 pages. */
    public static final int LINK_INDEX = 18;
    /**
     * Created on demand in onCreate and in applyTextConfig, and set to null by releaseResources,
     * so any code that parses JSON must create it again first.
     */
    public Gson gson;
    /**
     * Settings of the sticker being edited. onCreate parses it from the "text_sticker" argument
     * and restoreState replaces it. When it is null, applyTextConfig writes its fallbacks.
     */
    public TextData textData;
    /**
     * Set by showLinkSheet to the sheet it has just opened. A later call replaces it.
     */
    public TextLinkOptionFragment2 linkFragment;

    /**
     * viewPager carries the 19 main option pages and subViewPager carries the pages for the chosen
     * effect type. onDestroyView detaches the adapter from each and nulls both.
     */
    public NonSwipeableViewPager viewPager, subViewPager;
    /**
     * Each strip is bound to its pager with setupWithViewPager, so it gets one tab per page,
     * titled by the adapter. onResume swaps custom views into tabs 7, 9, 15 and 18 of tabLayout.
     */
    public TabLayout tabLayout, subTabLayout;
    public RelativeLayout cancelButton;
    public TextView loadingIndicator;
    /**
     * Main page adapter. onAttach creates it, onCreateView creates it again if onDestroyView
     * cleared it, and onViewCreated fills it. Its currentFragment is the page that restoreState
     * and refreshSubFragments refresh directly.
     */
    public EditorPagerAdapter pagerAdapter;
    /**
     * Sub page adapter for effect options. setupSubFragments resets and refills it on every change
     * of type.
     */
    public TabPagerAdapter tabPagerAdapter;
    /**
     * Receiver of every edit. Each page copies this reference when it is created, so it must be
     * set before onViewCreated runs. Pages built while it is null keep null even if it is set
     * later.
     */
    public EditorFragment editorFragment;
    /**
     * Copied from BaseFragment2's baseActivity in onAttach and cleared by releaseResources. The
     * AppUtils.isContextAlive(activity) checks throughout read this field, not getActivity().
     */
    public Activity activity;
    public ImageView backButton;

    /**
     * Read from the "is_show_link_panel" argument in onCreate. It stays false when the key is
     * absent, because Bundle.getBoolean returns false for a missing key.
     */
    public boolean showLinkPanel = false;
    /** The editor screen that opened this panel; null when it was opened some other way. */
    public BottomPanelFragment host;
    /** True while the editor shows its first design since it opened (passed on by the host). */
    public boolean firstRun;
    public Context context;
    /**
     * The handler and the task are created together in onCreate. postDelayedTask runs the task 200
     * ms later, and releaseResources removes any pending run.
     */
    public Handler handler;
    public DelayedTask delayedTask;
    /**
     * Display density read in onViewCreated. applyTextConfig divides pixel text sizes by it to get
     * dp.
     */
    public float density;
    public boolean initialVisible = true;
    /**
     * Effect type name that setupSubFragments maps to sub pages. The empty starting value matches
     * no case, so no sub pages are added for it.
     */
    public String selectedType = "";

    /**
     * Puts the fragment into the layoutSubFragment1 container through the child fragment manager,
     * tagged with its class name. It then shows that container in place of cardView and
     * optionsLayout. It does nothing when the panel is not added or its activity is gone.
     * commitAllowingStateLoss lets the transaction run even after the host state has been saved,
     * at the cost of the transaction not being kept if that state is restored. Any error is
     * printed and swallowed.
     */
    public static void showSubFragment(SettingsHolder controller, BaseFragment2 fragment) {
        try {
            if (!AppUtils.isContextAlive(controller.getActivity()) || !controller.isAdded())
                return;

            FragmentManager fragmentManager = controller.getChildFragmentManager();
            if (fragmentManager != null) {
                // The views are cleared right away, while the replace below only takes effect when
                // the fragment manager executes the committed transaction.
                controller.subFragmentLayout.removeAllViews();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The class-name tag is the key that restoreState and refreshSubFragments pass to
                // findFragmentByTag.
                fragmentTransaction.replace(R.id.layoutSubFragment1, fragment, fragment.getClass().getName());
                fragmentTransaction.commitAllowingStateLoss();
                try {
                    if (controller.optionsLayout != null && controller.cardView != null && controller.subFragmentLayout != null) {
                        if (!AppUtils.isContextAlive(controller.activity)) return;
                        // If the container is already showing, the new fragment only replaces the
                        // old one and the other two containers are left as they are.
                        if (controller.subFragmentLayout.getVisibility() == View.VISIBLE) return;
                        controller.subFragmentLayout.setVisibility(View.VISIBLE);
                        controller.cardView.setVisibility(View.GONE);
                        controller.optionsLayout.setVisibility(View.GONE);

                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();

                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }
    }

    /**
     * Schedules the controller's DelayedTask on its handler 200 ms from now. It does nothing once
     * releaseResources has cleared either field. Each call posts another run, so two calls 50 ms
     * apart give two runs.
     */
    public static void postDelayedTask(SettingsHolder controller) {
        Handler handler = controller.handler;
        if (handler != null) {
            DelayedTask delayedTask = controller.delayedTask;
            if (delayedTask != null) {
                handler.postDelayed(delayedTask, 200);
            }
        }
    }

    /**
     * Runs before onCreate and the view callbacks, so activity, editorFragment and both adapters
     * are ready by the time onViewCreated builds the pages.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // baseActivity comes from BaseFragment2. The stored activity, not the context argument, is
        // what the later liveness checks and layout inflation use.
        this.activity = baseActivity;
        this.context = context;
        // Opened by the editor screen, the panel works through that screen, which hands each edit
        // to its current page (a StickerEditorFragment).
        if (editorFragment == null && host != null && host.hasEditorFragment()) {
            editorFragment = host;
        }
        // Both adapters use the child fragment manager, so the pages are nested fragments of this
        // panel. onCreateView creates them again if onDestroyView has cleared them.
        pagerAdapter = new EditorPagerAdapter(getChildFragmentManager(), 10);
        tabPagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onClick(View view) {

        // Dispatches by view id. Ids other than the three below are ignored.
        switch (view.getId()) {
            case R.id.btnCancel:
                // Cancel clears the shared selected font name and the sticker selection before
                // leaving the panel.
                SessionState.selectedFontName = "";
                if (editorFragment != null) {
                    editorFragment.deselectSticker();
                }
                try {
                    // getFragmentManager returns the manager that holds this panel, and
                    // popBackStack reverses the last transaction added to its back stack. With an
                    // empty stack nothing is popped.
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null && (fragmentManager.getBackStackEntryCount()) > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                break;

            // Back drops the sticker selection and returns from the sub container or effect card
            // to the main options.
            case R.id.btnBack:
                if (editorFragment != null) {
                    editorFragment.deselectSticker();
                }
                hideOptions();
                break;

            case R.id.btnEditText:
                if (editorFragment != null) {
                    editorFragment.refreshStickerText();
                }
                break;
        }
    }

    /** Opens the link sheet (TextLinkOptionFragment2) for the selected text. */
    public final void showLinkSheet() {
        FragmentActivity activity = getActivity();
        // Opens nothing if the panel is detached or its activity is gone.
        if (!isAdded() || !AppUtils.isContextAlive(activity)) return;
        TextLinkOptionFragment2 sheet = new TextLinkOptionFragment2();
        // Link choices made in the sheet go to the editor. setCancelable(false) stops back presses
        // and outside taps from dismissing the sheet.
        sheet.linkListener = editorFragment;
        sheet.setCancelable(false);
        sheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_);
        linkFragment = sheet;
        // Shown through the activity's support fragment manager rather than this panel's child
        // manager, tagged with the sheet's class name.
        sheet.show(activity.getSupportFragmentManager(), TextLinkOptionFragment2.class.getName());
    }

    /** The host passes the re-selected text's settings; the panel shows them (see restoreState). */
    public final void refreshFragments(Bundle bundle) {
        restoreState(bundle);
    }

    /** Same as refreshFragments, for the text that was just edited. */
    public final void updateArguments(Bundle bundle) {
        restoreState(bundle);
    }

    /**
     * Rebuilds the effect sub tabs for selectedType. reset runs on the adapter before any page is
     * added. Lift and Neon get an Intensity page, Hollow gets a Thickness page, Splice gets
     * Thickness, Direction and Color, Echo gets Direction and Color, and Glitch gets Direction and
     * a ColorOptionFragment. Any other type adds nothing. Errors, such as a null subViewPager
     * after onDestroyView, are printed and swallowed.
     */
    public final void setupSubFragments() {
        try {
            tabPagerAdapter.reset();

            int selectedIndex;
            // Example: "Splice" maps to 2 and gets three tabs, Thickness, Direction and Color, in
            // that order. Matching is case-sensitive, so "splice" falls through to -1 and gets no
            // tabs.
            switch (selectedType) {
                case "Lift":
                    selectedIndex = 0;
                    break;
                case "Hollow":
                    selectedIndex = 1;
                    break;
                case "Splice":
                    selectedIndex = 2;
                    break;
                case "Echo":
                    selectedIndex = 3;
                    break;
                case "Glitch":
                    selectedIndex = 4;
                    break;
                case "Neon":
                    selectedIndex = 5;
                    break;
                default:
                    selectedIndex = -1;
                    break;

            }
            // The cases are not in index order, because 4 (Glitch) comes before 3 (Echo). Only the
            // Intensity and Thickness pages get isTextEffect set, and the Direction pages get no
            // effectType.
            switch (selectedIndex) {
                case 0: {
                    IntensityFragment intensityFragment = new IntensityFragment();
                    intensityFragment.editorFragment = this.editorFragment;
                    intensityFragment.effectType = selectedType;
                    intensityFragment.isTextEffect = true;
                    tabPagerAdapter.addFragment(intensityFragment, getString(R.string.btnIntensity));
                    break;
                }
                case 1: {
                    ThicknessFragment thicknessFragment = new ThicknessFragment();
                    thicknessFragment.editorFragment = this.editorFragment;
                    thicknessFragment.effectType = selectedType;
                    thicknessFragment.isTextEffect = true;
                    tabPagerAdapter.addFragment(thicknessFragment, getString(R.string.btnThickness));
                    break;
                }
                case 2: {
                    ThicknessFragment thicknessFragment = new ThicknessFragment();
                    thicknessFragment.editorFragment = this.editorFragment;
                    thicknessFragment.effectType = selectedType;
                    thicknessFragment.isTextEffect = true;
                    tabPagerAdapter.addFragment(thicknessFragment, getString(R.string.btnThickness));
                    DirectionFragment directionFragment = new DirectionFragment();
                    directionFragment.editorFragment = this.editorFragment;
                    tabPagerAdapter.addFragment(directionFragment, getString(R.string.btnDirection));
                    ColorFragment colorFragment = new ColorFragment();
                    colorFragment.editorFragment = this.editorFragment;
                    colorFragment.effectType = selectedType;
                    tabPagerAdapter.addFragment(colorFragment, getString(R.string.color));

                    break;
                }
                case 4: {
                    DirectionFragment directionFragment = new DirectionFragment();
                    directionFragment.editorFragment = this.editorFragment;
                    tabPagerAdapter.addFragment(directionFragment, getString(R.string.btnDirection));
                    ColorOptionFragment colorOptionFragment = new ColorOptionFragment();
                    colorOptionFragment.editorFragment = this.editorFragment;
                    colorOptionFragment.effectType = selectedType;
                    tabPagerAdapter.addFragment(colorOptionFragment, getString(R.string.color));

                    break;
                }
                case 3: {
                    DirectionFragment directionFragment = new DirectionFragment();
                    directionFragment.editorFragment = this.editorFragment;
                    tabPagerAdapter.addFragment(directionFragment, getString(R.string.btnDirection));
                    ColorFragment colorFragment = new ColorFragment();
                    colorFragment.editorFragment = this.editorFragment;
                    colorFragment.effectType = selectedType;
                    tabPagerAdapter.addFragment(colorFragment, getString(R.string.color));
                    break;
                }

                case 5: {
                    IntensityFragment intensityFragment = new IntensityFragment();
                    intensityFragment.editorFragment = this.editorFragment;
                    intensityFragment.effectType = selectedType;
                    intensityFragment.isTextEffect = true;
                    tabPagerAdapter.addFragment(intensityFragment, getString(R.string.btnIntensity));
                    break;
                }
            }
            // Setting the adapter again makes the pager pick up the new page list, and
            // setupWithViewPager rebuilds the tab strip from it.
            subViewPager.setAdapter(tabPagerAdapter);
            subTabLayout.setupWithViewPager(subViewPager);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to the main options by hiding the sub container and the effect card. It is skipped
     * when any of the three views is missing or the activity is gone. Errors are printed.
     */
    public final void hideOptions() {
        try {
            if (optionsLayout != null && cardView != null && subFragmentLayout != null) {
                if (!AppUtils.isContextAlive(activity)) return;
                subFragmentLayout.setVisibility(View.GONE);
                cardView.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }
    }

    /**
     * Creates the Gson, the Handler and the DelayedTask, then reads the sticker and the link-panel
     * flag from the arguments. The no-argument Handler binds to the looper of the calling thread,
     * which is the main thread for onCreate. Without arguments, textData and showLinkPanel keep
     * their current values.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (gson == null) {
            gson = new Gson();
        }
        this.handler = new Handler();
        this.delayedTask = new DelayedTask(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Whatever TextData.from returns for the serialized entry becomes textData. A null
            // result leads applyTextConfig to write its fallbacks.
            textData = TextData.from(arguments.getSerializable("text_sticker"));
            showLinkPanel = arguments.getBoolean("is_show_link_panel");

        }


    }

    /**
     * Inflates the panel, looks up every view by id and sets the first screen: options shown, sub
     * container and card hidden.
     */
    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_fragment_main_new, container, false);

        this.viewPager = rootView.findViewById(R.id.viewpager);
        this.cancelButton = rootView.findViewById(R.id.btnCancel);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.loadingIndicator = rootView.findViewById(R.id.loadingIndicator);
        subFragmentLayout = rootView.findViewById(R.id.layoutSubFragment1);
        optionsLayout = rootView.findViewById(R.id.layOptions);
        cardView = rootView.findViewById(R.id.layOpacity);
        this.backButton = rootView.findViewById(R.id.btnBack);
        this.subTabLayout = rootView.findViewById(R.id.subTabLayout);
        this.subViewPager = rootView.findViewById(R.id.subViewpager);
        if (subFragmentLayout != null) {
            subFragmentLayout.setVisibility(View.GONE);
        }
        if (optionsLayout != null) optionsLayout.setVisibility(View.VISIBLE);
        if (cardView != null) cardView.setVisibility(View.GONE);
        // When onDestroyView has nulled the adapters while the fragment stays attached, the new
        // view gets new, empty adapters here, which onViewCreated fills again.
        if (pagerAdapter == null) {
            pagerAdapter = new EditorPagerAdapter(getChildFragmentManager(), 10);
        }
        if (tabPagerAdapter == null) {
            tabPagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
        }

        return rootView;
    }

    /**
     * releaseResources also runs in onDetach, and its null checks make the second call a no-op.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Drops the adapters, tabs and view references so this fragment no longer holds the destroyed
     * view hierarchy. backButton and the three containers are not nulled, and the next
     * onCreateView reassigns them.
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
        if (subViewPager != null) {
            subViewPager.removeAllViews();
            subViewPager.setAdapter(null);
            subViewPager = null;
        }
        if (tabPagerAdapter != null) {
            tabPagerAdapter = null;
        }
        if (subTabLayout != null) {
            subTabLayout.removeAllTabs();
            subTabLayout = null;
        }
        if (loadingIndicator != null) {
            loadingIndicator = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }

    }

    @Override
    public final void onDetach() {
        // Second release point. See onDestroy.
        super.onDetach();
        releaseResources();

    }


    /**
     * Redraws the custom views of four tabs on every resume: 7 (Effect), 9 (Curve), 15 (Blend) and
     * 18 (Link), matching the page order in onViewCreated. Each tab gets a freshly inflated
     * custome_editor_tab_layout_pro view with the ic_editor_pro icon and the page title. The two
     * branches differ only in the bg_op_pro label, which is hidden after an ad-free purchase and
     * shown otherwise. Because this runs on each resume, a change in purchase state shows up when
     * the user returns. If pages are reordered, these indices must move with them.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AppSettings.getListInstance().isPurchasedAdFree()) {
            if (AppUtils.isContextAlive(activity) && isAdded() && tabLayout != null) {
                final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout lv_bg_op_pro_label = (LinearLayout) linearLayout.findViewById(R.id.bg_op_pro);
                ImageView tabIcon_l = (ImageView) linearLayout.findViewById(R.id.pro_logo);
                TextView txtTabTitle = (TextView) linearLayout.findViewById(R.id.txt_tab_title);
                lv_bg_op_pro_label.setVisibility(View.GONE);
                tabIcon_l.setImageResource(R.drawable.ic_editor_pro);
                txtTabTitle.setText(getString(R.string.btnEffect));
                // getTabAt returns null when the strip has fewer tabs, for example when page
                // building failed, so each swap is guarded.
                if (tabLayout.getTabAt(7) != null) {
                    tabLayout.getTabAt(7).setCustomView(null);
                    tabLayout.getTabAt(7).setCustomView(linearLayout);
                }
                final LinearLayout linearLayout_curv = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout lv_bg_op_pro_label_blend_curv = (LinearLayout) linearLayout_curv.findViewById(R.id.bg_op_pro);
                ImageView tabIcon_l_blend_curv = (ImageView) linearLayout_curv.findViewById(R.id.pro_logo);
                TextView txtTabTitle_blend_curv = (TextView) linearLayout_curv.findViewById(R.id.txt_tab_title);
                lv_bg_op_pro_label_blend_curv.setVisibility(View.GONE);
                tabIcon_l_blend_curv.setImageResource(R.drawable.ic_editor_pro);
                txtTabTitle_blend_curv.setText(getString(R.string.btnCurve));
                if (tabLayout.getTabAt(9) != null) {
                    tabLayout.getTabAt(9).setCustomView(null);
                    tabLayout.getTabAt(9).setCustomView(linearLayout_curv);
                }

                final LinearLayout linearLayout_blend = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout lv_bg_op_pro_label_blend_blend = (LinearLayout) linearLayout_blend.findViewById(R.id.bg_op_pro);
                ImageView tabIcon_l_blend_blend = (ImageView) linearLayout_blend.findViewById(R.id.pro_logo);
                TextView txtTabTitle_blend_blend = (TextView) linearLayout_blend.findViewById(R.id.txt_tab_title);
                lv_bg_op_pro_label_blend_blend.setVisibility(View.GONE);
                tabIcon_l_blend_blend.setImageResource(R.drawable.ic_editor_pro);
                txtTabTitle_blend_blend.setText(getString(R.string.btnBlend));
                if (tabLayout.getTabAt(15) != null) {
                    tabLayout.getTabAt(15).setCustomView(null);
                    tabLayout.getTabAt(15).setCustomView(linearLayout_blend);
                }

                final LinearLayout linearLayout_link = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout lv_bg_op_pro_label_link = (LinearLayout) linearLayout_link.findViewById(R.id.bg_op_pro);
                ImageView tabIcon_l_link = (ImageView) linearLayout_link.findViewById(R.id.pro_logo);
                TextView txtTabTitle_link = (TextView) linearLayout_link.findViewById(R.id.txt_tab_title);
                lv_bg_op_pro_label_link.setVisibility(View.GONE);
                tabIcon_l_link.setImageResource(R.drawable.ic_editor_pro);
                txtTabTitle_link.setText(getString(R.string.link));
                if (tabLayout.getTabAt(18) != null) {
                    tabLayout.getTabAt(18).setCustomView(null);
                    tabLayout.getTabAt(18).setCustomView(linearLayout_link);
                }
            }

        } else {

            // The same four tabs as above, with the bg_op_pro label visible.
            if (AppUtils.isContextAlive(activity) && isAdded() && tabLayout != null) {
                final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout lv_bg_op_pro_label = (LinearLayout) linearLayout.findViewById(R.id.bg_op_pro);
                ImageView tabIcon_l = (ImageView) linearLayout.findViewById(R.id.pro_logo);
                TextView txtTabTitle = (TextView) linearLayout.findViewById(R.id.txt_tab_title);
                lv_bg_op_pro_label.setVisibility(View.VISIBLE);
                tabIcon_l.setImageResource(R.drawable.ic_editor_pro);
                txtTabTitle.setText(getString(R.string.btnEffect));
                if (tabLayout.getTabAt(7) != null) {
                    tabLayout.getTabAt(7).setCustomView(null);
                    tabLayout.getTabAt(7).setCustomView(linearLayout);
                }
                final LinearLayout linearLayout_curv = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout lv_bg_op_pro_label_blend_curv = (LinearLayout) linearLayout_curv.findViewById(R.id.bg_op_pro);
                ImageView tabIcon_l_blend_curv = (ImageView) linearLayout_curv.findViewById(R.id.pro_logo);
                TextView txtTabTitle_blend_curv = (TextView) linearLayout_curv.findViewById(R.id.txt_tab_title);
                lv_bg_op_pro_label_blend_curv.setVisibility(View.VISIBLE);
                tabIcon_l_blend_curv.setImageResource(R.drawable.ic_editor_pro);
                txtTabTitle_blend_curv.setText(getString(R.string.btnCurve));
                if (tabLayout.getTabAt(9) != null) {
                    tabLayout.getTabAt(9).setCustomView(null);
                    tabLayout.getTabAt(9).setCustomView(linearLayout_curv);
                }

                final LinearLayout linearLayout_blend = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout lv_bg_op_pro_label_blend_blend = (LinearLayout) linearLayout_blend.findViewById(R.id.bg_op_pro);
                ImageView tabIcon_l_blend_blend = (ImageView) linearLayout_blend.findViewById(R.id.pro_logo);
                TextView txtTabTitle_blend_blend = (TextView) linearLayout_blend.findViewById(R.id.txt_tab_title);
                lv_bg_op_pro_label_blend_blend.setVisibility(View.VISIBLE);
                tabIcon_l_blend_blend.setImageResource(R.drawable.ic_editor_pro);
                txtTabTitle_blend_blend.setText(getString(R.string.btnBlend));
                if (tabLayout.getTabAt(15) != null) {
                    tabLayout.getTabAt(15).setCustomView(null);
                    tabLayout.getTabAt(15).setCustomView(linearLayout_blend);
                }

                final LinearLayout linearLayout_link = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout lv_bg_op_pro_label_link = (LinearLayout) linearLayout_link.findViewById(R.id.bg_op_pro);
                ImageView tabIcon_l_link = (ImageView) linearLayout_link.findViewById(R.id.pro_logo);
                TextView txtTabTitle_link = (TextView) linearLayout_link.findViewById(R.id.txt_tab_title);
                lv_bg_op_pro_label_link.setVisibility(View.VISIBLE);
                tabIcon_l_link.setImageResource(R.drawable.ic_editor_pro);
                txtTabTitle_link.setText(getString(R.string.link));
                if (tabLayout.getTabAt(18) != null) {
                    tabLayout.getTabAt(18).setCustomView(null);
                    tabLayout.getTabAt(18).setCustomView(linearLayout_link);
                }
            }
        }

    }

    /**
     * Reads the display density, then applyTextConfig fills EditorConfig before the 19 pages are
     * created, so the shared config already holds this sticker's values when they are built. Pages
     * are added in tab order, and their positions are what onResume (7, 9, 15, 18) and LINK_INDEX
     * rely on. The listener setup after the try block still runs if page building fails.
     */
    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a dead activity, density keeps its previous value.
        if (AppUtils.isContextAlive(activity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            density = displayMetrics.density;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        // Must come after density is read, because it divides the text size by density.
        applyTextConfig();
        try {
            // Positions 0 to 5 are edit, rotation, zoom, position, color and font type.
            MediaStateTask editFragment = new MediaStateTask();
            editFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(editFragment, getString(R.string.btnEdit));
            RotationFragment rotationFragment = new RotationFragment();
            rotationFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(rotationFragment, getString(R.string.btnControlRotation));
            ZoomFragment zoomFragment = new ZoomFragment();
            zoomFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(zoomFragment, getString(R.string.btnControlZoom));
            StickerFragment stickerFragment = new StickerFragment();
            stickerFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(stickerFragment, getString(R.string.btnPosition));
            PresenterImpl4 colorFragment = new PresenterImpl4();
            colorFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(colorFragment, getString(R.string.btnColor));
            SessionState fontTypeFragment = new SessionState();
            fontTypeFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(fontTypeFragment, getString(R.string.btnFontType));
            ShadowFragment shadowFragment = new ShadowFragment();
            shadowFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(shadowFragment, getString(R.string.btnShadow));
            // Position 7, the Effect tab that onResume restyles.
            EffectFragment effectFragment = new EffectFragment();
            effectFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(effectFragment, getString(R.string.btnEffect));
            AlignmentFragment alignmentFragment = new AlignmentFragment();
            alignmentFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(alignmentFragment, getString(R.string.btnAlignment));
            // Position 9, the Curve tab. This page receives the editor through its callback field
            // instead of editorFragment.
            SeekBarControlFragment curveFragment = new SeekBarControlFragment();
            curveFragment.callback = this.editorFragment;
            pagerAdapter.addFragment(curveFragment, getString(R.string.btnCurve));
            AutoParagraphFragment autoParagraphFragment = new AutoParagraphFragment();
            autoParagraphFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(autoParagraphFragment, getString(R.string.btnAutoParagraph));
            OpacityFragment opacityFragment = new OpacityFragment();
            opacityFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(opacityFragment, getString(R.string.btnOpacity));
            TextSpacingControlFragment letterSpacingFragment = new TextSpacingControlFragment();
            letterSpacingFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(letterSpacingFragment, getString(R.string.btnLatterSpacing));
            LineSpacingFragment lineSpacingFragment = new LineSpacingFragment();
            lineSpacingFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(lineSpacingFragment, getString(R.string.btnLineSpacing));
            ThemeFragment themeFragment = new ThemeFragment();
            themeFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(themeFragment, getString(R.string.btnTheme));
            // Position 15, the Blend tab. The text background pages follow at 16 and 17.
            BackgroundFilterFragment blendFragment = new BackgroundFilterFragment();
            blendFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(blendFragment, getString(R.string.btnBlend));
            ColorSettingsFragment backgroundBorderFragment = new ColorSettingsFragment();
            backgroundBorderFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(backgroundBorderFragment, getString(R.string.btnBackgroundBorder));
            TextBackgroundFragment backgroundFragment = new TextBackgroundFragment();
            backgroundFragment.editorFragment = this.editorFragment;
            pagerAdapter.addFragment(backgroundFragment, getString(R.string.btnBackground));
            // The last page is a plain Fragment that only gives the Link tab its position and
            // title; reaching it opens the link sheet (PageChangeHandler).
            pagerAdapter.addFragment(new Fragment(), getString(R.string.link));


            viewPager.setAdapter(pagerAdapter);

            tabLayout.setupWithViewPager(viewPager);
            // An offscreen limit equal to the page count, 19, keeps every page alive once it is
            // created instead of destroying pages far from the current one.
            if (viewPager != null && pagerAdapter != null && pagerAdapter.fragmentList.size() > 0) {
                viewPager.setOffscreenPageLimit(pagerAdapter.fragmentList.size());
            }
            if (viewPager != null) {
                // Posting queues PagerReadyTask on the main message queue, so it runs only after
                // this method, including the listener setup below, has finished.
                viewPager.post(new PagerReadyTask(this));
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (backButton != null) {
            backButton.setOnClickListener(this);

        }
        // Resets the three containers to the options view, the same state onCreateView sets.
        if (subFragmentLayout != null && optionsLayout != null && cardView != null) {
            subFragmentLayout.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
        }
        if (tabLayout != null) tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        if (subTabLayout != null)
            subTabLayout.addOnTabSelectedListener(new SubTabSelectListener(this));
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PageChangeHandler(this, 5));
        }

    }

    /**
     * Switches the panel to one effect type. It stores the type, refreshes EditorConfig from
     * textData and rebuilds the sub tabs, then slides cardView in and hides the other two
     * containers. When cardView is already visible, only the tabs change and there is no
     * animation. Example: showTypeOptions("Echo") with the card hidden gives an animated card with
     * Direction and Color tabs. Errors are printed and swallowed.
     */
    public final void showTypeOptions(String type) {
        try {
            selectedType = type;
            applyTextConfig();
            setupSubFragments();


            if (subFragmentLayout == null || optionsLayout == null || cardView == null)
                return;
            if (!AppUtils.isContextAlive(activity)) return;
            if (cardView.getVisibility() == View.VISIBLE) return;

            Animation animation;
            // isAdded is checked first because Fragment.getResources needs an attached fragment.
            // Portrait slides the card from the bottom and other orientations slide it from the
            // right.
            if (isAdded() && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
            } else {
                animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left_enter_anim);
            }
            cardView.setAnimation(animation);
            cardView.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.GONE);
            subFragmentLayout.setVisibility(View.GONE);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the current textData into the static EditorConfig fields, one at a time, each with a
     * fallback for when textData or that value is missing. Fixed fallbacks include textColor -2,
     * opacity 100, size 20, angle 360, texture values 3, shadow colour "#000000", currentType 3,
     * textAlign 2 and stroke width 7.69. Several fields instead fall back to their current
     * EditorConfig value: blendFilter, isStrokeEnable, strokeColor, strokeOpacity, bullet,
     * textEffectType, textEffectColor and both glitch colours. A sticker lacking those fields
     * therefore keeps what was set before.
     */
    public final void applyTextConfig() {
        String linkTypesJson = null;
        // With a live activity, link_types.json is read and parsed again on every call, and its
        // last hyperlink type becomes defaultLinkJson, the linkJson fallback below. Otherwise
        // defaultLinkJson is set to null.
        if (AppUtils.isContextAlive(activity)) {
            linkTypesJson = AssetReader.loadJsonFromAsset(activity, "link_types.json");
            if (gson == null) {
                gson = new Gson();
            }
            LinkTypesResponse linkTypesResponse = gson.fromJson(linkTypesJson, LinkTypesResponse.class);
            EditorConfig.defaultLinkJson = (StickerLinkJson) linkTypesResponse.getHyperLinkTypes().get(linkTypesResponse.getHyperLinkTypes().size() - 1);

        } else {
            EditorConfig.defaultLinkJson = null;
        }

        if (textData != null && textData.getShadowDistance() != null) {
        }
        EditorConfig.fontName = (textData == null || textData.getFontName() == null) ? "" : textData.getFontName();
        // -2 is written when the sticker has no colour or an empty one. Otherwise the string goes
        // through AppUtils.normalizeColor before Color.parseColor.
        EditorConfig.textColor = (textData == null || textData.getColor() == null || textData.getColor().isEmpty()) ? -2 : Color.parseColor(AppUtils.normalizeColor(textData.getColor()));
        EditorConfig.opacity = (textData == null || textData.getOpacity() == null) ? 100 : textData.getOpacity();
        EditorConfig.letterSpacing = (textData == null || textData.getLatter_spacing() == null) ? 0 : textData.getLatter_spacing();
        EditorConfig.lineSpacing = (textData == null || textData.getLine_spacing() == null) ? 0 : textData.getLine_spacing();
        if (textData != null && textData.getAngle() != null) {

        }

        // A size of -1 counts as unset and gives 20. The pixel-to-dp division and the clamp at the
        // end still apply to it.
        EditorConfig.textSize = textData != null && textData.getSize() != -1 ? textData.getSize() : 20;
        if (textData != null && textData.getxAngle() != null) {
        }
        if (textData != null && textData.getyAngle() != null) {
        }
        EditorConfig.textAngle = textData == null || textData.getAngle() == null ? 360 : textData.getAngle();
        EditorConfig.textGradientColor = (textData == null || textData.getTextOBGradientColor() == null) ? null : textData.getTextOBGradientColor();

        EditorConfig.textureImage = (textData == null || textData.getTextureImage() == null) ? "" : textData.getTextureImage();
        EditorConfig.textureValue = (textData == null || textData.getTextureValue() == null) ? 3 : textData.getTextureValue();

        // Integer flags such as isShadowEnable, isTextBold, isTextItalic and isTextStrike become
        // true only when they equal exactly 1.
        EditorConfig.isShadowEnable = textData != null && textData.isShadowEnable() != null && textData.isShadowEnable() == 1;

        EditorConfig.shadowRadius = (textData == null || textData.getShadowRadius() == null) ? 0 : textData.getShadowRadius();
        EditorConfig.shadowColor = (textData == null || textData.getShadowColor() == null) ? "#000000" : textData.getShadowColor();
        // Unlike its neighbours, shadowOpacity gets 50 only when textData itself is null.
        // Otherwise the getter's value is used as it is.
        EditorConfig.shadowOpacity = textData == null ? 50 : textData.getShadowOpacity();
        EditorConfig.curveValue = (textData == null || textData.getCurve() == null) ? 0 : textData.getCurve();
        EditorConfig.autoAlignment = (textData == null || textData.getAutoAlignment() == null) ? 0 : textData.getAutoAlignment();
        EditorConfig.currentType = (textData == null || textData.getCurrentType() == null) ? 3 : textData.getCurrentType();
        EditorConfig.blendFilter = (textData == null || textData.getBlendFilter() == null) ? EditorConfig.blendFilter : textData.getBlendFilter();
        EditorConfig.isStrokeEnable = textData == null || textData.getTextStroke() == null || textData.getTextStroke().getIsStrokeEnable() == null ? EditorConfig.isStrokeEnable : textData.getTextStroke().getIsStrokeEnable() == 1;
        // strokeLine, strokeDash and strokeDots become 1 when the stroke has that value at all,
        // whatever its content, and 0 otherwise.
        EditorConfig.strokeLine = textData != null && textData.getTextStroke() != null && textData.getTextStroke().getStrokeLine() != null ? 1 : 0;
        EditorConfig.strokeDash = textData != null && textData.getTextStroke() != null && textData.getTextStroke().getStrokeDash() != null ? 1 : 0;
        EditorConfig.strokeDots = textData != null && textData.getTextStroke() != null && textData.getTextStroke().getStrokeDots() != null ? 1 : 0;
        EditorConfig.strokeColor = textData == null || textData.getTextStroke() == null || textData.getTextStroke().getStrokeColor() == null || textData.getTextStroke().getStrokeColor().isEmpty() ? EditorConfig.strokeColor : Color.parseColor(textData.getTextStroke().getStrokeColor());
        EditorConfig.strokeOpacity = textData == null || textData.getTextStroke() == null || textData.getTextStroke().getStrokeOpacity() == null ? EditorConfig.strokeOpacity : textData.getTextStroke().getStrokeOpacity();
        EditorConfig.strokeWidth = textData == null || textData.getTextStroke() == null || textData.getTextStroke().getStrokeWidth() == null ? 7.69f : textData.getTextStroke().getStrokeWidth();

        // textBgColor is 0, fully transparent as an Android ARGB int, when no background colour is
        // stored. Unlike textColor, it is parsed without normalizeColor.
        EditorConfig.textBgColor = (textData == null || textData.getBgColor() == null || textData.getBgColor().isEmpty()) ? 0 : Color.parseColor(textData.getBgColor());
        EditorConfig.bgGradientColor = (textData == null || textData.getTextBgOBGradientColor() == null) ? null : textData.getTextBgOBGradientColor();
        EditorConfig.bgTextureImage = (textData == null || textData.getBgTextureImage() == null) ? "" : textData.getBgTextureImage();
        EditorConfig.bgTextureValue = (textData == null || textData.getBgTextureValue() == null) ? 3 : textData.getBgTextureValue();
        EditorConfig.bullet = textData == null || textData.getBullet() == null ? EditorConfig.bullet : textData.getBullet();

        EditorConfig.textStyle = (textData == null || textData.getTextStyle() == null) ? 0 : textData.getTextStyle();
        EditorConfig.textAlign = (textData == null || textData.getTextAlign() == null) ? 2 : textData.getTextAlign();
        EditorConfig.isTextBold = (textData == null || textData.getIsTextBold() == null) ? false : textData.getIsTextBold() == 1;
        EditorConfig.isTextItalic = (textData == null || textData.getIsTextItalic() == null) ? false : textData.getIsTextItalic() == 1;
        EditorConfig.isUnderline = (textData == null || textData.getUnderline() == null) ? false : textData.getUnderline();
        EditorConfig.isTextStrike = (textData == null || textData.getIsTextStrike() == null) ? false : textData.getIsTextStrike() == 1;
        EditorConfig.textEffectType = textData == null || textData.getTextEffect() == null || textData.getTextEffect().getTextEffectType() == null ? EditorConfig.textEffectType : textData.getTextEffect().getTextEffectType();
        // Missing intensity, thickness and direction values take EditorConfig's default constants,
        // not the values left by the previous sticker.
        EditorConfig.textEffectIntensity = textData == null || textData.getTextEffect() == null || textData.getTextEffect().getTextEffectIntensity() == null ? EditorConfig.defaultTextEffectIntensity : textData.getTextEffect().getTextEffectIntensity();
        EditorConfig.textEffectThickness = textData == null || textData.getTextEffect() == null || textData.getTextEffect().getTextEffectThickness() == null ? EditorConfig.defaultTextEffectThickness : textData.getTextEffect().getTextEffectThickness();
        EditorConfig.textEffectColor = textData == null || textData.getTextEffect() == null || textData.getTextEffect().getTextEffectColor() == null || textData.getTextEffect().getTextEffectColor().isEmpty() ? EditorConfig.textEffectColor : Color.parseColor(AppUtils.normalizeColor(textData.getTextEffect().getTextEffectColor()));
        EditorConfig.glitchColorOne = textData == null || textData.getTextEffect() == null || textData.getTextEffect().getGlitchColorOne() == null || textData.getTextEffect().getGlitchColorOne().isEmpty() ? EditorConfig.glitchColorOne : Color.parseColor(AppUtils.normalizeColor(textData.getTextEffect().getGlitchColorOne()));
        EditorConfig.glitchColorTwo = textData == null || textData.getTextEffect() == null || textData.getTextEffect().getGlitchColorTwo() == null || textData.getTextEffect().getGlitchColorTwo().isEmpty() ? EditorConfig.glitchColorTwo : Color.parseColor(AppUtils.normalizeColor(textData.getTextEffect().getGlitchColorTwo()));
        EditorConfig.textEffectDirectionX = textData == null || textData.getTextEffect() == null || textData.getTextEffect().getTextEffectDirectionX() == null ? EditorConfig.defaultTextEffectDirection : textData.getTextEffect().getTextEffectDirectionX();
        EditorConfig.textEffectDirectionY = textData == null || textData.getTextEffect() == null || textData.getTextEffect().getTextEffectDirectionY() == null ? EditorConfig.defaultTextEffectDirection : textData.getTextEffect().getTextEffectDirectionY();

        // A sticker without its own link gets the default link here, while currentLink below stays
        // null for it.
        EditorConfig.linkJson = textData == null || textData.getLinkJson() == null ? EditorConfig.defaultLinkJson : textData.getLinkJson();
        // The link sheet (TextLinkOptionFragment2) shows the text's own link, if it has one.
        EditorConfig.currentLink = textData == null ? null : textData.getLinkJson();


        // Sizes of stickers not edited yet are stored in pixels; convert to dp
        if (textData != null && !textData.getReEdited()) {
            EditorConfig.textSize /= density;
        }
        // The size is clamped to the range 6 to 260 after conversion. Example: a stored 60 at
        // density 3.0 becomes 20. A stored 900 at density 3.0 becomes 300 and is cut to 260. An
        // unset size on a sticker that has not been edited becomes 20 / 3.0 ≈ 6.67 and is kept. A
        // null textData keeps 20 unconverted.
        if (EditorConfig.textSize <= 6) {
            EditorConfig.textSize = 6;
        } else if (EditorConfig.textSize >= 260) {
            EditorConfig.textSize = 260;
        }

    }

    /**
     * Asks pages to redraw their selection: the main pager's current page if it is a
     * ControlFragment, a ControlFragment found by its class-name tag, the sub pager's current page
     * if it is a ColorFragment, and a ColorFragment found by tag. It returns early when the
     * activity is gone. Unlike restoreState, it does not rebuild EditorConfig first.
     */
    public final void refreshSubFragments() {
        if (!AppUtils.isContextAlive(getActivity())) return;
        FragmentManager fragmentManager;
        // Tagged pages are looked up in this panel's child manager in portrait and in the
        // activity's support manager otherwise, the same choice restoreState makes.
        // showSubFragment always uses the child manager.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            fragmentManager = this.getChildFragmentManager();
        } else {
            fragmentManager = this.getActivity().getSupportFragmentManager();
        }
        Fragment currentPage = pagerAdapter != null ? pagerAdapter.currentFragment : null;


        if (pagerAdapter != null && currentPage != null) {
            if (currentPage instanceof ControlFragment)
                ((ControlFragment) currentPage).refreshSelection();
        }
        ControlFragment controlFragment = (ControlFragment) fragmentManager.findFragmentByTag(ControlFragment.class.getName());
        if (controlFragment != null) controlFragment.refreshSelection();
        Fragment currentSubPage = tabPagerAdapter != null ? tabPagerAdapter.currentFragment : null;
        if (tabPagerAdapter != null && currentSubPage != null) {
            if (currentSubPage instanceof ColorFragment)
                ((ColorFragment) currentSubPage).refreshSelection();
        }
        ColorFragment colorFragment = (ColorFragment) fragmentManager.findFragmentByTag(ColorFragment.class.getName());
        if (colorFragment != null) colorFragment.refreshSelection();

    }


    /**
     * Drops the references to the activity, Gson and sticker data and cancels a pending
     * DelayedTask. Afterwards applyTextConfig finds no textData and writes its fallbacks, and
     * postDelayedTask does nothing. The handler and task are cleared only together, right after
     * removeCallbacks.
     */
    public final void releaseResources() {
        if (activity != null) {
            activity = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (textData != null) {
            textData = null;
        }
        if (handler != null && delayedTask != null) {
            handler.removeCallbacks(delayedTask);
            handler = null;
            delayedTask = null;
        }

    }

    /**
     * Loads new sticker settings and redraws the panel for them. A non-null bundle replaces
     * textData with whatever TextData.from gives for its "text_sticker" entry, while a null bundle
     * keeps the current textData. The panel returns to the options view, applyTextConfig rebuilds
     * EditorConfig, and only then are pages refreshed, so each refresh sees the new values. For
     * each page type it refreshes the fragment found by class-name tag and, if it has that type,
     * the main pager's current page, so one page can be refreshed twice. The whole body is in one
     * try, so an exception stops all later refreshes.
     */
    public final void restoreState(Bundle bundle) {
        try {
            if (bundle != null) {
                TextData textData = TextData.from(bundle.getSerializable("text_sticker"));
                this.textData = textData;
                if (textData != null) {
                    textData.toString();
                }

            }

            // Only optionsLayout and cardView are reset here, so a visible subFragmentLayout stays
            // visible.
            if (optionsLayout != null) {
                optionsLayout.setVisibility(View.VISIBLE);
            }
            if (cardView != null) {
                cardView.setVisibility(View.GONE);
            }
            applyTextConfig();
            // When the activity is gone, refreshing stops here, after EditorConfig has already
            // been updated.
            if (!AppUtils.isContextAlive(getActivity())) return;
            FragmentManager fragmentManager;
            // Tagged pages are searched in the child manager in portrait and in the activity's
            // support manager otherwise.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                fragmentManager = this.getChildFragmentManager();
            } else {
                fragmentManager = this.getActivity().getSupportFragmentManager();
            }

            Fragment currentPage = pagerAdapter != null ? pagerAdapter.currentFragment : null;
            Fragment currentSubPage = tabPagerAdapter != null ? tabPagerAdapter.currentFragment : null;
            // An AlignmentFragment gets three refresh calls, for alignment, style and the rest of
            // its UI.
            AlignmentFragment alignmentFragment = (AlignmentFragment) fragmentManager.findFragmentByTag(AlignmentFragment.class.getName());
            if (alignmentFragment != null) {
                alignmentFragment.refreshAlignment();
                alignmentFragment.refreshStyle();
                alignmentFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof AlignmentFragment) {
                    AlignmentFragment pageAlignmentFragment = (AlignmentFragment) currentPage;
                    pageAlignmentFragment.refreshAlignment();
                    pageAlignmentFragment.refreshStyle();
                    pageAlignmentFragment.refreshUi();
                }
            }
            RotationFragment rotationFragment = (RotationFragment) fragmentManager.findFragmentByTag(RotationFragment.class.getName());
            if (rotationFragment != null) {
                rotationFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof RotationFragment) {
                    ((RotationFragment) currentPage).refreshUi();
                }
            }
            ZoomFragment zoomFragment = (ZoomFragment) fragmentManager.findFragmentByTag(ZoomFragment.class.getName());
            if (zoomFragment != null) {
                zoomFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof ZoomFragment) {
                    ((ZoomFragment) currentPage).refreshUi();
                }
            }
            StickerFragment stickerFragment = (StickerFragment) fragmentManager.findFragmentByTag(StickerFragment.class.getName());
            if (stickerFragment != null) {
                stickerFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof StickerFragment) {
                    ((StickerFragment) currentPage).refreshUi();
                }
            }
            ControlFragment controlFragment = (ControlFragment) fragmentManager.findFragmentByTag(ControlFragment.class.getName());
            if (controlFragment != null) {
                controlFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof ControlFragment) {
                    ((ControlFragment) currentPage).refreshUi();
                }
            }
            FontPickerHolder fontPickerHolder = (FontPickerHolder) fragmentManager.findFragmentByTag(FontPickerHolder.class.getName());
            if (fontPickerHolder != null) {
                fontPickerHolder.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof FontPickerHolder) {
                    ((FontPickerHolder) currentPage).refreshUi();
                }
            }
            SessionState sessionState = (SessionState) fragmentManager.findFragmentByTag(SessionState.class.getName());
            if (sessionState != null) {
                sessionState.refreshUi(false);
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof SessionState) {
                    ((SessionState) currentPage).refreshUi(false);
                }
            }
            PresenterImpl4 presenterImpl4 = (PresenterImpl4) fragmentManager.findFragmentByTag(PresenterImpl4.class.getName());
            if (presenterImpl4 != null) {
                presenterImpl4.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof PresenterImpl4) {
                    ((PresenterImpl4) currentPage).refreshUi();
                }
            }

            OpacityFragment opacityFragment = (OpacityFragment) fragmentManager.findFragmentByTag(OpacityFragment.class.getName());
            if (opacityFragment != null) {
                opacityFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof OpacityFragment) {
                    ((OpacityFragment) currentPage).refreshUi();
                }
            }
            ShadowFragment shadowFragment = (ShadowFragment) fragmentManager.findFragmentByTag(ShadowFragment.class.getName());
            if (shadowFragment != null) {
                shadowFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof ShadowFragment) {
                    ((ShadowFragment) currentPage).refreshUi();
                }
            }
            SeekBarControlFragment seekBarControlFragment = (SeekBarControlFragment) fragmentManager.findFragmentByTag(SeekBarControlFragment.class.getName());
            if (seekBarControlFragment != null) {
                // The curve page calls syncProgressFromStore instead of refreshUi, both when found
                // by tag and as the current page.
                seekBarControlFragment.syncProgressFromStore();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof SeekBarControlFragment) {
                    ((SeekBarControlFragment) currentPage).syncProgressFromStore();
                }
            }
            AutoParagraphFragment autoParagraphFragment = (AutoParagraphFragment) fragmentManager.findFragmentByTag(AutoParagraphFragment.class.getName());
            if (autoParagraphFragment != null) {
                autoParagraphFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof AutoParagraphFragment) {
                    ((AutoParagraphFragment) currentPage).refreshUi();
                }
            }
            TextSpacingControlFragment textSpacingControlFragment = (TextSpacingControlFragment) fragmentManager.findFragmentByTag(TextSpacingControlFragment.class.getName());
            if (textSpacingControlFragment != null) {
                textSpacingControlFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof TextSpacingControlFragment) {
                    ((TextSpacingControlFragment) currentPage).refreshUi();
                }
            }
            LineSpacingFragment lineSpacingFragment = (LineSpacingFragment) fragmentManager.findFragmentByTag(LineSpacingFragment.class.getName());
            if (lineSpacingFragment != null) {
                lineSpacingFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof LineSpacingFragment) {
                    ((LineSpacingFragment) currentPage).refreshUi();
                }
            }
            BackgroundFilterFragment backgroundFilterFragment = (BackgroundFilterFragment) fragmentManager.findFragmentByTag(BackgroundFilterFragment.class.getName());
            if (backgroundFilterFragment != null) {
                backgroundFilterFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof BackgroundFilterFragment) {
                    ((BackgroundFilterFragment) currentPage).refreshUi();
                }
            }
            ColorSettingsFragment colorSettingsFragment = (ColorSettingsFragment) fragmentManager.findFragmentByTag(ColorSettingsFragment.class.getName());
            if (colorSettingsFragment != null) {
                colorSettingsFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof ColorSettingsFragment) {
                    ((ColorSettingsFragment) currentPage).refreshUi();
                }
            }
            TextBackgroundFragment textBackgroundFragment = (TextBackgroundFragment) fragmentManager.findFragmentByTag(TextBackgroundFragment.class.getName());
            if (textBackgroundFragment != null) {
                textBackgroundFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof TextBackgroundFragment) {
                    ((TextBackgroundFragment) currentPage).refreshUi();
                }
            }
            EffectFragment effectFragment = (EffectFragment) fragmentManager.findFragmentByTag(EffectFragment.class.getName());
            if (effectFragment != null) {
                effectFragment.refreshUi();
            }
            if (pagerAdapter != null && currentPage != null) {
                if (currentPage instanceof EffectFragment) {
                    ((EffectFragment) currentPage).refreshUi();
                }
            }
            // Among the effect sub pages, IntensityFragment and ThicknessFragment are refreshed
            // only when found by tag. ColorFragment is refreshed by tag and also as the sub
            // pager's current page.
            IntensityFragment intensityFragment = (IntensityFragment) fragmentManager.findFragmentByTag(IntensityFragment.class.getName());
            if (intensityFragment != null) {
                intensityFragment.refreshUi();
            }
            ThicknessFragment thicknessFragment = (ThicknessFragment) fragmentManager.findFragmentByTag(ThicknessFragment.class.getName());
            if (thicknessFragment != null) {
                thicknessFragment.refreshUi();
            }
            ColorFragment colorFragment = (ColorFragment) fragmentManager.findFragmentByTag(ColorFragment.class.getName());
            if (colorFragment != null) {
                colorFragment.refreshUi();
            }
            if (tabPagerAdapter != null && currentSubPage != null) {
                if (currentSubPage instanceof ColorFragment) {
                    ((ColorFragment) currentSubPage).refreshUi();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }
    }
}
