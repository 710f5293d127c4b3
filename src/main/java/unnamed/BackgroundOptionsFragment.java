/*
 * Hosts the editor's background controls: a tabbed pager of child option pages, an intensity
 * seek-bar panel and a container for a border-color sub-page, all of them wired to an
 * EditorFragment callback. When the fragment becomes visible, it reads the shared EditorConfig
 * background state to choose between a two-page pager (edit and border) and a seven-page pager.
 * setupViewPager rebuilds the pages, then the tabs are redecorated as free or pro.
 * refreshFragments pushes the current editor state into whichever option fragments exist, and
 * seek-bar releases go to the callback according to mode. Views are bound only in portrait, so
 * every view access is null-checked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;
import com.ui.view.NonSwipeableViewPager;

import java.util.ArrayList;

public class BackgroundOptionsFragment extends BaseFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Editor that receives every background change; it is handed to each child page when
     * setupViewPager builds it, so set it before the pager is built.
     */
    public EditorFragment callback;
    public TabLayout tabLayout;
    public Activity activity;
    public ImageView cancelButton, backButton, secondBackButton;
    public TabPagerAdapter pagerAdapter;
    public NonSwipeableViewPager viewPager;
    /**
     * Filter data shared with FilterFragment; it is passed both to the page built in
     * setupViewPager and to a restored instance in onViewCreated.
     */
    public ArrayList filterList;
    public TextView loadingText;
    public FrameLayout subFragmentContainer;
    public LinearLayout opacityLayout, optionsLayout;
    public SeekBar intensitySeekBar;
    public TextView valueText;
    public ImageView intensityRightButton, intensityLeftButton;
    /**
     * Sticker option type forwarded by onStopTrackingTouch when mode is neither MODE_IMAGE nor
     * MODE_PATTERN.
     */
    public int bgType;
    /**
     * Sample size read from the arguments in onCreate and copied into EditFragment's static
     * fields, so it applies to every EditFragment built after that.
     */
    public float sampleHeight, sampleWidth;
    public String imagePath = "";
    public FragmentManager lastFragmentManager;
    /**
     * Chooses where onStopTrackingTouch sends the seek-bar value; the default 0 matches no
     * constant and falls into the sticker-option branch, as MODE_COLOR does.
     */
    public int mode;
    public Handler handler;
    public ProgressRunnable progressRunnable;
    public final int MODE_IMAGE = 1;
    public final int MODE_COLOR = 2;
    public final int MODE_PATTERN = 3;
    /**
     * Value passed to onBackgroundCustomFilterChange in pattern mode; it stays null unless other
     * code assigns it.
     */
    public ProgressMode.PlaybackState pendingValue = null;
    /**
     * True selects the seven-page pager and tab slot 6 for the border tab; false selects the
     * two-page pager and slot 1.
     */
    public boolean extendedTabs = false;

    public BackgroundOptionsFragment() {

    }


    /**
     * Called with true when the page is shown. The extended tabs are enabled only when
     * EditorConfig holds a non-empty background image path or color. For example, an empty path
     * with a set color still counts as active.
     */
    @Override
    public final void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        if (isFragmentVisible) {
            boolean activeBgImage = EditorConfig.bgImagePath != null && !EditorConfig.bgImagePath.isEmpty();
            boolean activeBgColor = EditorConfig.bgColor != null && !EditorConfig.bgColor.isEmpty();
            boolean active = activeBgImage || activeBgColor;
            refreshFragments(active);
        }
    }

    /**
     * Redecorates the tabs each time the fragment resumes while visible, because the purchase
     * state may have changed while it was paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (AppUtils.isContextAlive(activity)) {
                if (isAdded()) {
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        addFreeTabs();
                    } else {
                        addProTabs();
                    }
                }
            }
        }
    }

    /**
     * Takes the activity from the base class and makes the pager adapter on the child fragment
     * manager, so the pages are nested inside this fragment.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = baseActivity;
        pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
    }

    /**
     * Bundle.getFloat returns 0 for a missing key, so the sample size stays 0 when the arguments
     * lack it. The handler binds to the current thread's looper.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sampleWidth = getArguments().getFloat("sample_width");
            sampleHeight = getArguments().getFloat("sample_height");
        }
        handler = new Handler();
        progressRunnable = new ProgressRunnable(this);
    }


    /**
     * Drops the activity and cancels any pending progressRunnable. onDetach does the same work,
     * and whichever runs second finds the fields already null.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            handler = null;
            progressRunnable = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            handler = null;
            progressRunnable = null;
        }
    }

    /**
     * Handles only request 5623 with RESULT_OK and data. A non-empty img_path applies an image
     * background; otherwise the color and type extras are applied, and each falls back to -2207
     * when absent.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5623 && resultCode == Activity.RESULT_OK && data != null) {
            String imagePath = data.getStringExtra("img_path");
            int bgColor = data.getIntExtra("bg_color", -2207);
            int bgType = data.getIntExtra("bg_type", -2207);
            if (callback != null) {
                if (imagePath != null && !imagePath.isEmpty()) {
                    callback.applyBackgroundImage(bgType, imagePath);
                } else {
                    callback.applyColorPair(bgColor, bgType);
                }
            }
        }
    }

    /**
     * Wires listeners to the views bound in onCreateView and builds the pager. It recreates the
     * adapter when onDestroyView has cleared it, because setupViewPager does nothing without one.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
        }
        setupViewPager();

        // The intensity controls are wired only when all four views exist, which happens only in
        // portrait.
        if (backButton != null && intensitySeekBar != null && intensityLeftButton != null && intensityRightButton != null) {
            backButton.setOnClickListener(this);
            intensitySeekBar.setOnSeekBarChangeListener(this);
            intensityLeftButton.setOnClickListener(this);
            intensityRightButton.setOnClickListener(this);
        }
        if (subFragmentContainer != null) {
            subFragmentContainer.setVisibility(View.GONE);
        }
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(new BackgroundTabSelectedListener(this));
        }
        // A FilterFragment restored by the child fragment manager is not the one setupViewPager
        // built, so it is given the shared filter list here as well.
        FilterFragment filterFragment = (FilterFragment) getChildFragmentManager().findFragmentByTag(FilterFragment.class.getName());
        if (filterFragment != null) {
            filterFragment.filterList = filterList;
        }
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.currentFragment;
            if (fragment instanceof FilterFragment)
                ((FilterFragment) fragment).filterList = filterList;
        }
    }

    /**
     * Binds views only when the device is in portrait. In landscape every view field stays null,
     * so setupViewPager and the tab decorators return without doing anything. The sub-fragment
     * container and the opacity panel start hidden.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.background_options_fragment, container, false);
        if (isAdded()) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewPager = root.findViewById(R.id.viewpager);
                cancelButton = root.findViewById(R.id.btnCancel);
                tabLayout = root.findViewById(R.id.tabLayout);
                loadingText = root.findViewById(R.id.loadingIndicator);
                opacityLayout = root.findViewById(R.id.layOpacity);
                optionsLayout = root.findViewById(R.id.layOptions);
                backButton = root.findViewById(R.id.btnBack);
                valueText = root.findViewById(R.id.txtValue);
                intensitySeekBar = root.findViewById(R.id.sbControl);
                secondBackButton = root.findViewById(R.id.btnBack1);
                intensityRightButton = root.findViewById(R.id.btnIntensityControlRight);
                intensityLeftButton = root.findViewById(R.id.btnIntensityControlLeft);
                subFragmentContainer = root.findViewById(R.id.layoutSubFragment1);
                subFragmentContainer.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
            }
        }
        return root;
    }


    /**
     * Releases the pager, clears the adapter so onViewCreated makes a new one, removes tabs and
     * detaches click listeners, so no view outlives this view hierarchy.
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
        if (subFragmentContainer != null) {
            subFragmentContainer.removeAllViews();
            subFragmentContainer = null;
        }
        if (opacityLayout != null) {
            opacityLayout = null;
        }
        if (optionsLayout != null) {
            optionsLayout = null;
        }
        if (intensitySeekBar != null) {
            intensitySeekBar = null;
        }
        if (valueText != null) {
            valueText = null;
        }
        if (intensityRightButton != null) {
            intensityRightButton = null;
        }
        if (intensityLeftButton != null) {
            intensityLeftButton = null;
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
        if (secondBackButton != null) {
            secondBackButton.setOnClickListener(null);
            secondBackButton = null;
        }
        if (loadingText != null) {
            loadingText = null;
        }
    }

    /**
     * Replaces the sub-fragment container's content with the given fragment, tagged by its class
     * name so refreshChildFragments can find it. commitAllowingStateLoss lets the commit go
     * through even after the state has been saved. Does nothing unless the host's activity is
     * alive and the host is added.
     */
    public static void showSubFragment(BackgroundOptionsFragment host, BackgroundBorderColorFragment fragment) {
        try {
            if (AppUtils.isContextAlive(host.getActivity())) {
                if (host.isAdded()) {
                    FragmentManager fragmentManager = host.getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.layoutSubFragment1, fragment, fragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                    try {
                        // The container is revealed, and both panels hidden, only when it is not
                        // already visible; any exception is logged, not rethrown.
                        if (host.subFragmentContainer != null &&
                                AppUtils.isContextAlive(host.activity) &&
                                host.subFragmentContainer.getVisibility() != View.VISIBLE) {
                            host.subFragmentContainer.setVisibility(View.VISIBLE);
                            host.opacityLayout.setVisibility(View.GONE);
                            host.optionsLayout.setVisibility(View.GONE);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces the seven-page pager and returns from the opacity panel to the options row.
     */
    public final void showOptions() {
        try {
            extendedTabs = true;
            updateTabs(true);
            if (opacityLayout != null) {
                opacityLayout.setVisibility(View.GONE);
            }
            if (optionsLayout != null) {
                optionsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Rebuilds the pager only when the page count disagrees with the requested set. For example, a
     * two-page pager asked for extended becomes seven pages, and a seven-page pager asked for
     * non-extended drops to two. Does nothing while the pager or adapter is missing.
     */
    public final void updateTabs(boolean extended) {
        if (pagerAdapter != null && viewPager != null) {
            // setupViewPager reads this field, so it must be set before the rebuild below.
            extendedTabs = extended;
            final int size = pagerAdapter.fragmentList.size();
            if (extended) {
                if (pagerAdapter.fragmentList.size() <= 2) {
                    setupViewPager();
                }
            } else if (pagerAdapter.fragmentList.size() > 2) {
                setupViewPager();
            }
        }
    }

    /**
     * Clears the adapter and adds fresh pages, each given the callback. The order fixes the tab
     * indices: Edit 0, then when extended Blur 1, Scale 2, Filter 3, Effect 4, Blend 5, Border 6;
     * otherwise Edit 0 and Border 1. The tab decorators depend on these indices.
     */
    public final void setupViewPager() {
        try {
            if (pagerAdapter != null && viewPager != null) {
                pagerAdapter.clearFragments();
                EditFragment editFragment = new EditFragment();
                editFragment.callback = callback;
                EditFragment.sampleWidth = sampleWidth;
                EditFragment.sampleHeight = sampleHeight;
                pagerAdapter.addFragment(editFragment, getString(R.string.btnEdit));
                if (extendedTabs) {
                    BlurFragment blurFragment = new BlurFragment();
                    blurFragment.callback = callback;
                    pagerAdapter.addFragment(blurFragment, getString(R.string.btnBlur));
                    BackgroundScaleFragment scaleFragment = new BackgroundScaleFragment();
                    scaleFragment.scaleCallback = callback;
                    pagerAdapter.addFragment(scaleFragment, getString(R.string.btnScale));
                    FilterFragment filterFragment = new FilterFragment();
                    filterFragment.callback = callback;
                    filterFragment.filterList = filterList;
                    pagerAdapter.addFragment(filterFragment, getString(R.string.btnFilter));
                    EffectFragment effectFragment = new EffectFragment();
                    effectFragment.callback = callback;
                    pagerAdapter.addFragment(effectFragment, getString(R.string.btnEffect));
                    BlendFragment blendFragment = new BlendFragment();
                    blendFragment.callback = callback;
                    pagerAdapter.addFragment(blendFragment, getString(R.string.btnBlend));
                }
                BackgroundBorderColorFragment borderFragment = new BackgroundBorderColorFragment();
                borderFragment.listener = callback;
                pagerAdapter.addFragment(borderFragment, getString(R.string.btnBackgroundBorder));
                viewPager.setAdapter(pagerAdapter);
                // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom tab
                // views are applied again below.
                tabLayout.setupWithViewPager(viewPager);
                // Keeping every page offscreen-alive, for example 7 when extended, keeps each
                // option page's state while the user switches tabs.
                if (viewPager != null && pagerAdapter != null &&
                        pagerAdapter.fragmentList.size() > 0)
                    viewPager.setOffscreenPageLimit(pagerAdapter.fragmentList.size());
                if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    addFreeTabs();
                } else {
                    addProTabs();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The border page can live either in the pager or in the sub-fragment container, so both
     * places are refreshed.
     */
    public final void refreshChildFragments() {
        if (AppUtils.isContextAlive(getActivity())) {
            FragmentManager fm = getChildFragmentManager();
            Fragment fragment = null;

            if (pagerAdapter != null) {
                fragment = pagerAdapter.currentFragment;
            }
            if (pagerAdapter != null && fragment != null) {
                if (fragment instanceof BackgroundBorderColorFragment) {
                    ((BackgroundBorderColorFragment) fragment).refreshContent();
                }
            }
            BackgroundBorderColorFragment backgroundBorderColorFragment = (BackgroundBorderColorFragment) fm.findFragmentByTag(BackgroundBorderColorFragment.class.getName());
            if (backgroundBorderColorFragment != null) {
                backgroundBorderColorFragment.refreshContent();
            }
        }
    }

    /**
     * Pushes the current editor state into the option fragments. extendedTabs is set first so the
     * tab decorators see the right layout even when updateTabs skips the rebuild for lack of
     * views.
     */
    public final void refreshFragments(final boolean active) {
        try {
            extendedTabs = active;
            updateTabs(active);
            if (opacityLayout != null) {
                opacityLayout.setVisibility(View.GONE);
            }
            if (optionsLayout != null) {
                optionsLayout.setVisibility(View.VISIBLE);
            }
            if (AppUtils.isContextAlive(getActivity())) {
                // These lookups use the activity's fragment manager and class-name tags, which is
                // separate from the pager pages handled below.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                ColorFragment colorFragment = (ColorFragment) fm.findFragmentByTag(ColorFragment.class.getName());
                if (colorFragment != null) {
                    colorFragment.refreshSelection();
                }
                BlurFragment blurFragment = (BlurFragment) fm.findFragmentByTag(BlurFragment.class.getName());
                if (blurFragment != null) {
                    blurFragment.applyBlur();
                }
                FilterFragment filterFragment = (FilterFragment) fm.findFragmentByTag(FilterFragment.class.getName());
                if (filterFragment != null) {
                    filterFragment.refreshFilters();
                }
                EffectFragment effectFragment = (EffectFragment) fm.findFragmentByTag(EffectFragment.class.getName());
                if (effectFragment != null) {
                    effectFragment.refreshEffects();
                }
                BlendFragment blendFragment = (BlendFragment) fm.findFragmentByTag(BlendFragment.class.getName());
                // Blend, scale and texture refreshes each catch their own failures, so one failing
                // page does not stop the refreshes after it.
                if (blendFragment != null) {
                    try {
                        blendFragment.applyBlend();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                BackgroundScaleFragment scaleFragment = (BackgroundScaleFragment) fm.findFragmentByTag(BackgroundScaleFragment.class.getName());

                if (scaleFragment != null) {
                    try {
                        scaleFragment.applyDefaultStyles();
                        scaleFragment.applySelectedStyle();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                BackgroundColorFragment backgroundColorFragment = (BackgroundColorFragment) fm.findFragmentByTag(BackgroundColorFragment.class.getName());
                if (backgroundColorFragment != null) {
                    backgroundColorFragment.refreshSelection();
                }
                PatternFragment patternFragment = (PatternFragment) fm.findFragmentByTag(PatternFragment.class.getName());
                if (patternFragment != null) {
                    patternFragment.refreshSelection();
                }
                TextureFragment textureFragment = (TextureFragment) fm.findFragmentByTag(TextureFragment.class.getName());
                if (textureFragment != null) {
                    try {
                        textureFragment.applyTexture();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                BackgroundBorderColorFragment backgroundBorderColorFragment = (BackgroundBorderColorFragment) fm.findFragmentByTag(BackgroundBorderColorFragment.class.getName());
                if (backgroundBorderColorFragment != null) {
                    backgroundBorderColorFragment.refreshContent();
                }

                // The current pager page is refreshed too, and the seek bar is moved to the stored
                // progress matching that page type: image opacity for filter, effect progress for
                // effect, blend progress for blend.
                Fragment fragment = null;
                if (pagerAdapter != null) {
                    fragment = pagerAdapter.currentFragment;
                }
                if (pagerAdapter != null && fragment != null) {
                    if (fragment instanceof ColorFragment) {
                        ((ColorFragment) fragment).refreshSelection();
                    }
                    if (fragment instanceof BlurFragment) {
                        ((BlurFragment) fragment).applyBlur();
                    }
                    if (fragment instanceof FilterFragment) {
                        ((FilterFragment) fragment).refreshFilters();
                        if (intensitySeekBar != null) {
                            intensitySeekBar.setProgress(EditorConfig.imageOpacity);
                        }
                    }
                    if (fragment instanceof EffectFragment) {
                        ((EffectFragment) fragment).refreshEffects();
                        if (intensitySeekBar != null) {
                            intensitySeekBar.setProgress(EditorConfig.effectProgress);
                        }
                    }
                    if (fragment instanceof BlendFragment) {
                        try {
                            ((BlendFragment) fragment).applyBlend();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        if (intensitySeekBar != null) {
                            intensitySeekBar.setProgress(EditorConfig.blendProgress);
                        }
                    }

                    if (fragment instanceof BackgroundScaleFragment) {
                        BackgroundScaleFragment pageScaleFragment = (BackgroundScaleFragment) fragment;
                        try {
                            pageScaleFragment.applyDefaultStyles();
                            pageScaleFragment.applySelectedStyle();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                    if (fragment instanceof BackgroundBorderColorFragment) {
                        ((BackgroundBorderColorFragment) fragment).refreshContent();
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Puts plain custom views on the filter, effect and blend tabs at slots 3 to 5, and on the
     * border tab at slot 6 when extended or slot 1 otherwise. In the two-page layout, slots 3 to 5
     * are absent and are skipped by the null checks.
     */
    public final void addFreeTabs() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            if (tabLayout != null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                LinearLayout filterTab = (LinearLayout) inflater.inflate(R.layout.custome_editor_tab_layout, null);
                TextView filterTitle = filterTab.findViewById(R.id.txt_tab_title);
                filterTitle.setText(getString(R.string.btnFilter));
                if (tabLayout.getTabAt(3) != null) {
                    // The old custom view is cleared before the new one is set, so repeated calls
                    // from onResume and setupViewPager replace the decoration rather than stacking
                    // it.
                    tabLayout.getTabAt(3).setCustomView(null);
                    tabLayout.getTabAt(3).setCustomView(filterTab);
                }
                LinearLayout effectTab = (LinearLayout) inflater.inflate(R.layout.custome_editor_tab_layout, null);
                TextView effectTitle = effectTab.findViewById(R.id.txt_tab_title);
                effectTitle.setText(getString(R.string.btnEffect));
                if (tabLayout.getTabAt(4) != null) {
                    tabLayout.getTabAt(4).setCustomView(null);
                    tabLayout.getTabAt(4).setCustomView(effectTab);
                }
                LinearLayout blendTab = (LinearLayout) inflater.inflate(R.layout.custome_editor_tab_layout, null);
                TextView blendTitle = blendTab.findViewById(R.id.txt_tab_title);
                blendTitle.setText(getString(R.string.btnBlend));
                if (tabLayout.getTabAt(5) != null) {
                    tabLayout.getTabAt(5).setCustomView(null);
                    tabLayout.getTabAt(5).setCustomView(blendTab);
                }
                LinearLayout borderTab = (LinearLayout) inflater.inflate(R.layout.custome_editor_tab_layout, null);
                TextView borderTitle = borderTab.findViewById(R.id.txt_tab_title);
                borderTitle.setText(getString(R.string.btnBackgroundBorder));
                if (extendedTabs) {
                    if (tabLayout.getTabAt(6) != null) {
                        tabLayout.getTabAt(6).setCustomView(null);
                        tabLayout.getTabAt(6).setCustomView(borderTab);
                    }
                } else {
                    if (tabLayout.getTabAt(1) != null) {
                        tabLayout.getTabAt(1).setCustomView(null);
                        tabLayout.getTabAt(1).setCustomView(borderTab);
                    }
                }
            }
        }
    }

    /**
     * Same slots as addFreeTabs, but each tab uses the pro layout with its badge shown and the pro
     * logo set.
     */
    public final void addProTabs() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            if (tabLayout != null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                LinearLayout borderTab = (LinearLayout) inflater.inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout borderBadge = borderTab.findViewById(R.id.bg_op_pro);
                ImageView borderLogo = borderTab.findViewById(R.id.pro_logo);
                TextView borderTitle = borderTab.findViewById(R.id.txt_tab_title);
                borderBadge.setVisibility(View.VISIBLE);
                borderLogo.setImageResource(R.drawable.ic_editor_pro);
                borderTitle.setText(getString(R.string.btnBackgroundBorder));
                if (extendedTabs) {
                    if (tabLayout.getTabAt(6) != null) {
                        tabLayout.getTabAt(6).setCustomView(null);
                        tabLayout.getTabAt(6).setCustomView(borderTab);
                    }
                } else {
                    if (tabLayout.getTabAt(1) != null) {
                        tabLayout.getTabAt(1).setCustomView(null);
                        tabLayout.getTabAt(1).setCustomView(borderTab);
                    }
                }
                LinearLayout filterTab = (LinearLayout) inflater.inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout filterBadge = filterTab.findViewById(R.id.bg_op_pro);
                ImageView filterLogo = filterTab.findViewById(R.id.pro_logo);
                TextView filterTitle = filterTab.findViewById(R.id.txt_tab_title);
                filterBadge.setVisibility(View.VISIBLE);
                filterLogo.setImageResource(R.drawable.ic_editor_pro);
                filterTitle.setText(getString(R.string.btnFilter));
                if (tabLayout.getTabAt(3) != null) {
                    tabLayout.getTabAt(3).setCustomView(null);
                    tabLayout.getTabAt(3).setCustomView(filterTab);
                }
                LinearLayout effectTab = (LinearLayout) inflater.inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout effectBadge = effectTab.findViewById(R.id.bg_op_pro);
                ImageView effectLogo = effectTab.findViewById(R.id.pro_logo);
                TextView effectTitle = effectTab.findViewById(R.id.txt_tab_title);
                effectBadge.setVisibility(View.VISIBLE);
                effectLogo.setImageResource(R.drawable.ic_editor_pro);
                effectTitle.setText(getString(R.string.btnEffect));
                if (tabLayout.getTabAt(4) != null) {
                    tabLayout.getTabAt(4).setCustomView(null);
                    tabLayout.getTabAt(4).setCustomView(effectTab);
                }
                LinearLayout blendTab = (LinearLayout) inflater.inflate(R.layout.custome_editor_tab_layout_pro, null);
                LinearLayout blendBadge = blendTab.findViewById(R.id.bg_op_pro);
                ImageView blendLogo = blendTab.findViewById(R.id.pro_logo);
                TextView blendTitle = blendTab.findViewById(R.id.txt_tab_title);
                blendBadge.setVisibility(View.VISIBLE);
                blendLogo.setImageResource(R.drawable.ic_editor_pro);
                blendTitle.setText(getString(R.string.btnBlend));
                if (tabLayout.getTabAt(5) != null) {
                    tabLayout.getTabAt(5).setCustomView(null);
                    tabLayout.getTabAt(5).setCustomView(blendTab);
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Cancel deselects the sticker and pops the parent fragment manager's back stack when it
        // has entries; failures are logged.
        switch (v.getId()) {
            case R.id.btnCancel:
                if (callback != null) {
                    callback.deselectSticker();
                }
                try {
                    lastFragmentManager = getFragmentManager();
                    if (lastFragmentManager != null && lastFragmentManager.getBackStackEntryCount() > 0) {
                        lastFragmentManager.popBackStackImmediate();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                break;
            case R.id.btnBack:
            case R.id.btnBack1:
                // Both back buttons leave the opacity panel and show the options row again.
                if (opacityLayout != null && optionsLayout != null) {
                    opacityLayout.setVisibility(View.GONE);
                    optionsLayout.setVisibility(View.VISIBLE);
                }
                break;
            // The arrow buttons step the seek bar by one. A programmatic change does not fire
            // onStopTrackingTouch, so it is called directly to apply the new value at once.
            case R.id.btnIntensityControlRight:
                if (intensitySeekBar != null) {
                    BundleUtils.incrementProgress(intensitySeekBar, 1);
                    onStopTrackingTouch(intensitySeekBar);
                }
                break;
            case R.id.btnIntensityControlLeft:
                if (intensitySeekBar != null) {
                    BundleUtils.decrementProgress(intensitySeekBar, 1);
                    onStopTrackingTouch(intensitySeekBar);
                }
                break;
        }
    }

    /**
     * Refreshes the value label on every progress change, including programmatic ones from
     * refreshFragments; the value is applied to the editor only in onStopTrackingTouch.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int currentProgress = seekBar.getProgress();
        if (intensitySeekBar != null && valueText != null) {
            if (mode == MODE_IMAGE) {
                ResultHelper.setProgressText(intensitySeekBar, valueText);
            } else if (mode == MODE_PATTERN) {
                ResultHelper.setProgressText(intensitySeekBar, valueText);
            } else {
                ResultHelper.setProgressText(intensitySeekBar, valueText);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Applies the released value according to mode: image mode sends it with imagePath, pattern
     * mode with pendingValue, and any other mode, including 0, forwards it as a sticker option of
     * bgType.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (mode == MODE_IMAGE) {
            if (callback != null) {
                callback.applyBackgroundOption(seekBar.getProgress(), imagePath, true);
            }
        } else if (mode == MODE_PATTERN) {
            if (callback != null) {
                callback.onBackgroundCustomFilterChange(pendingValue, seekBar.getProgress());
            }
        } else {
            if (callback != null) {
                callback.forwardStickerOption(bgType, seekBar.getProgress(), true);
            }
        }
    }

}
