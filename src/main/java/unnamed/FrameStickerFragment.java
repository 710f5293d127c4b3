/*
 * Builds the frame-sticker editing screen: a tab strip over a non-swipeable pager of editing
 * pages, plus an intensity seek bar and a sub-fragment area that alternate with the options panel.
 * onCreate reads the sticker from the arguments, and onViewCreated copies its values into the
 * static EditorConfig, then fills the pager. Every page gets the same EditorFragment callback,
 * which receives cancel, close and filter-intensity calls. refreshSubFragments and
 * refreshColorFragment are called later with new sticker data and make the live pages reload from
 * EditorConfig. onResume swaps the Filter and Blend tabs to a custom layout, with a pro badge that
 * is hidden once ad-free is purchased.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;
import com.ui.view.NonSwipeableViewPager;

public class FrameStickerFragment extends BaseFragment2
        implements android.view.View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Editor that every sub page is wired to in onViewCreated; it must be set before the view is
     * created or the pages get null.
     */
    public EditorFragment callback;
    public FragmentHolder2 pagerAdapter;
    public TabLayout tabLayout;
    public ImageView cancelButton;
    public ImageView backButton;
    public NonSwipeableViewPager viewPager;
    public TextView loadingIndicator;
    public LinearLayout opacityLayout;
    public LinearLayout optionsLayout;
    /**
     * Set in onAttach from the inherited baseActivity and used as the inflater context and
     * liveness check in onResume and showSubFragment.
     */
    public Activity activity;
    /**
     * Passed unchanged with each seek bar release to applyStickerFilter, so it picks which filter
     * the intensity value applies to.
     */
    public String stickerKey = "";
    public TextView valueText;
    public SeekBar intensitySeekBar;
    public FrameLayout subFragmentLayout;
    public ImageView btnIntensityRightView;
    public ImageView btnIntensityLeftView;
    /**
     * Sticker being edited, read from the "frame_sticker" argument or from a later
     * refreshSubFragments bundle; applyStickerSettings copies its values into EditorConfig.
     */
    public FrameImageSticker sticker;
    /**
     * The handler and hideTask are created together in onCreate and cleared together on destroy or
     * detach, so scheduleHide does nothing after teardown.
     */
    public Handler handler;
    public HideTask hideTask;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Stored here rather than taken from the context argument, so it holds whatever the base
        // class put in baseActivity.
        this.activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance on the child manager, so the pages belong to this
        // fragment rather than to the activity.
        this.pagerAdapter = new FragmentHolder2(getChildFragmentManager(), 1);
        this.handler = new Handler();
        this.hideTask = new HideTask(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Absent or null arguments leave sticker null, and applyStickerSettings then falls
            // back to its defaults.
            this.sticker = (FrameImageSticker) arguments.getSerializable("frame_sticker");
            if (this.sticker != null) {
                this.sticker.getStickerColorChange().getClass();
                this.sticker.toString();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.frame_sticker_fragment_main_sub, container, false);
        this.viewPager = result.findViewById(R.id.viewpager);
        this.cancelButton = result.findViewById(R.id.btnCancel);
        this.tabLayout = result.findViewById(R.id.tabLayout);
        this.loadingIndicator = result.findViewById(R.id.loadingIndicator);
        this.opacityLayout = result.findViewById(R.id.layOpacity);
        this.optionsLayout = result.findViewById(R.id.layOptions);
        this.valueText = result.findViewById(R.id.txtValue);
        this.intensitySeekBar = result.findViewById(R.id.sbControl);
        this.btnIntensityRightView = result.findViewById(R.id.btnIntensityControlRight);
        this.btnIntensityLeftView = result.findViewById(R.id.btnIntensityControlLeft);
        this.backButton = result.findViewById(R.id.btnBack);
        this.subFragmentLayout = result.findViewById(R.id.layoutSubFragment1);

        // Starting state: options panel shown, opacity and sub-fragment panels hidden;
        // onViewCreated and the back button restore the same arrangement.
        if (this.subFragmentLayout != null) {
            this.subFragmentLayout.setVisibility(View.GONE);
        }
        if (this.opacityLayout != null) {
            this.opacityLayout.setVisibility(View.GONE);
        }
        if (this.optionsLayout != null) {
            this.optionsLayout.setVisibility(View.VISIBLE);
        }
        return result;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the hide task before the handler is dropped stops a posted HideTask from
        // running on a destroyed fragment; the handler is nulled only when a task exists to
        // remove.
        if (this.sticker != null) {
            this.sticker = null;
        }
        if (this.handler != null) {
            if (this.hideTask != null) {
                this.handler.removeCallbacks(this.hideTask);
                this.handler = null;
                this.hideTask = null;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and clearing views releases the pages tied to the destroyed view
        // hierarchy.
        if (this.viewPager != null) {
            this.viewPager.removeAllViews();
            this.viewPager.setAdapter(null);
            this.viewPager = null;
        }
        if (this.pagerAdapter != null) {
            // The adapter is replaced rather than nulled, so a later onViewCreated still passes
            // its pagerAdapter null check and adds the pages to the new instance.
            this.pagerAdapter = new FragmentHolder2(getChildFragmentManager(), 1);
        }
        if (this.tabLayout != null) {
            this.tabLayout.removeAllTabs();
            this.tabLayout = null;
        }
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.backButton != null) {
            this.backButton.setOnClickListener(null);
            this.backButton = null;
        }
        if (this.loadingIndicator != null) {
            this.loadingIndicator = null;
        }
        if (this.opacityLayout != null) {
            this.opacityLayout.setOnClickListener(null);
            this.opacityLayout = null;
        }
        if (this.optionsLayout != null) {
            this.optionsLayout.setOnClickListener(null);
            this.optionsLayout = null;
        }
        if (this.opacityLayout != null) {
            this.opacityLayout.setOnClickListener(null);
            this.opacityLayout = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
        // Listeners are cleared before the view references are dropped, so no callback reaches
        // this fragment through a view that is being discarded.
        if (this.intensitySeekBar != null) {
            this.intensitySeekBar.setOnSeekBarChangeListener(null);
            this.intensitySeekBar = null;
        }
        if (this.btnIntensityRightView != null) {
            this.btnIntensityRightView.setOnClickListener(null);
            this.btnIntensityRightView = null;
        }
        if (this.btnIntensityLeftView != null) {
            this.btnIntensityLeftView.setOnClickListener(null);
            this.btnIntensityLeftView = null;
        }
        if (this.subFragmentLayout != null) {
            this.subFragmentLayout.removeAllViews();
            this.subFragmentLayout = null;
        }
    }

    @Override
    public final void onDetach() {
        // Same teardown as onDestroy; whichever runs first clears the task, and the second finds
        // the handler already null.
        super.onDetach();
        if (this.sticker != null) {
            this.sticker = null;
        }
        if (this.handler != null) {
            if (this.hideTask != null) {
                this.handler.removeCallbacks(this.hideTask);
                this.handler = null;
                this.hideTask = null;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
        }
        // Runs before the pages are built, so each page reads this sticker's values from
        // EditorConfig when it first shows.
        applyStickerSettings();
        try {
            // The whole pager setup is skipped when the layout lacks the tab strip or pager; any
            // exception while adding pages is caught below, and the pager is then left without an
            // adapter.
            if (this.tabLayout != null
                    && this.pagerAdapter != null
                    && this.viewPager != null) {
                FrameImageSticker currentSticker = this.sticker;
                // A missing sticker counts as colour change off for the Edit page.
                boolean stickerColorChange = currentSticker != null ? currentSticker.getStickerColorChange() : false;
                LayoutFragment editFragment = new LayoutFragment();
                editFragment.editorFragment = this.callback;
                Bundle editArgs = new Bundle();
                editArgs.putBoolean("isStickerColorChange", stickerColorChange);
                editFragment.setArguments(editArgs);
                // Tab order is Edit, then AI remover only when that feature flag is on, then
                // Rotation, Zoom, Crop, Color, Opacity, Filter, Adjustment, Blur and Blend, so
                // there are 10 or 11 tabs.
                this.pagerAdapter.addFragment(editFragment, this.getString(R.string.btnEdit));
                if (FeatureFlags.getInstance().isAiRemoverEnabled()) {
                    // The AI remover tab holds a plain Fragment with no editor callback.
                    this.pagerAdapter.addFragment(new Fragment(), this.getString(R.string.ai_remover));
                }
                RotationFragment rotationFragment = new RotationFragment();
                rotationFragment.editorFragment = this.callback;
                this.pagerAdapter.addFragment(rotationFragment, this.getString(R.string.btnControlRotation));
                ZoomFragment zoomFragment = new ZoomFragment();
                zoomFragment.editorFragment = this.callback;
                this.pagerAdapter.addFragment(zoomFragment, this.getString(R.string.btnControlZoom));
                // Needs a non-null sticker: with none, the catch below stops setup here, after the
                // first pages have been added but before the adapter is set.
                String stickerImage = this.sticker.getStickerImage();

                ShapeCropFragment cropFragment = new ShapeCropFragment();
                Bundle cropArgs = new Bundle();
                cropArgs.putString("sticker_path", stickerImage);
                cropFragment.setArguments(cropArgs);
                cropFragment.editorFragment = this.callback;
                this.pagerAdapter.addFragment(cropFragment, this.getString(R.string.btnCrop));
                ColorFragment colorFragment = new ColorFragment();
                colorFragment.editorFragment = this.callback;
                this.pagerAdapter.addFragment(colorFragment, this.getString(R.string.btnColor));
                int opacity;
                // A sticker with no opacity opens the Opacity page at 100.
                opacity = this.sticker.getOpacity() != null ? this.sticker.getOpacity() : 100;

                OpacityFragment opacityFragment = new OpacityFragment();
                Bundle opacityArgs = new Bundle();
                opacityArgs.putInt("opacity", opacity);
                opacityFragment.setArguments(opacityArgs);
                opacityFragment.editorFragment = this.callback;
                this.pagerAdapter.addFragment(opacityFragment, this.getString(R.string.btnOpacity));
                FilterFragment filterFragment = new FilterFragment();
                filterFragment.editorFragment = this.callback;
                this.pagerAdapter.addFragment(filterFragment, this.getString(R.string.btnFilter));
                AdjustmentFragment adjustmentFragment = new AdjustmentFragment();
                adjustmentFragment.editorFragment = this.callback;
                this.pagerAdapter.addFragment(adjustmentFragment, this.getString(R.string.btnAdjustment));
                StickerBlurFragment blurFragment = new StickerBlurFragment();
                blurFragment.listener = this.callback;
                this.pagerAdapter.addFragment(blurFragment, this.getString(R.string.btnBlur));
                FragmentHolder fragmentHolder = new FragmentHolder();
                fragmentHolder.editorFragment = this.callback;
                // The Filter and Blend titles given here are the texts onResume matches when it
                // swaps in custom tab views.
                this.pagerAdapter.addFragment(fragmentHolder, this.getString(R.string.btnBlend));
                this.viewPager.setAdapter(this.pagerAdapter);
                // Binds the tabs to the pager only after every page is added, so the tab strip is
                // built from the full adapter.
                this.tabLayout.setupWithViewPager(this.viewPager);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // The back button, seek bar and both step buttons are wired only if all four were found in
        // the layout.
        if (this.backButton != null
                && this.intensitySeekBar != null
                && this.btnIntensityLeftView != null
                && this.btnIntensityRightView != null) {
            this.backButton.setOnClickListener(this);
            this.intensitySeekBar.setOnSeekBarChangeListener(this);
            this.btnIntensityLeftView.setOnClickListener(this);
            this.btnIntensityRightView.setOnClickListener(this);
        }
        if (this.subFragmentLayout != null
                && this.optionsLayout != null
                && this.opacityLayout != null) {
            this.subFragmentLayout.setVisibility(View.GONE);
            this.opacityLayout.setVisibility(View.GONE);
            this.optionsLayout.setVisibility(View.VISIBLE);
        }
        if (this.tabLayout != null) {
            // Added after setupWithViewPager, so this listener runs alongside the pager's own tab
            // handling.
            this.tabLayout.addOnTabSelectedListener(new TabSelectionListener2(this));
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Dispatch by view id: back, cancel and the left and right intensity buttons; any other id
        // does nothing.
        if (id != R.id.btnBack) {
            if (id != R.id.btnCancel) {
                if (id != R.id.btnIntensityControlLeft) {
                    if (id == R.id.btnIntensityControlRight) {
                        SeekBar bar = this.intensitySeekBar;
                        if (bar != null) {
                            // Each tap moves the bar by one step, then calls onStopTrackingTouch
                            // so the new value is applied just as if the user had dragged and let
                            // go.
                            int step = 1;
                            SeekBarUtils.moveSeekBarRight(bar, step);
                            this.onStopTrackingTouch(this.intensitySeekBar);
                        }
                    }
                } else {
                    SeekBar bar = this.intensitySeekBar;
                    if (bar != null) {
                        int step = 1;
                        SeekBarUtils.moveSeekBarLeft(bar, step);
                        this.onStopTrackingTouch(this.intensitySeekBar);
                    }
                }
            } else {
                // Cancel is reported before close, and each call checks the callback separately.
                EditorFragment listener = this.callback;
                if (listener != null) {
                    listener.onSubEditorCancel();
                }
                listener = this.callback;
                if (listener != null) {
                    listener.onSubEditorClose();
                }
                try {
                    FragmentManager fragmentManager = this.getFragmentManager();
                    // Pops the parent manager's back stack only when it has entries; with an empty
                    // stack the method ends without leaving the screen.
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                        return;
                    }
                    this.getChildFragmentManager().getBackStackEntryCount();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } else {
            // Back returns from the opacity or sub-fragment panel to the options panel and needs
            // all three panels present.
            LinearLayout opacityPanel = this.opacityLayout;
            if (opacityPanel != null
                    && this.optionsLayout != null
                    && this.subFragmentLayout != null) {
                opacityPanel.setVisibility(View.GONE);
                this.optionsLayout.setVisibility(View.VISIBLE);
                this.subFragmentLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Refreshes the value label from the stored intensity bar rather than the seekBar
        // argument, on every change whether or not the user made it.
        TextView label = this.valueText;
        if (label != null) {
            SeekBar bar = this.intensitySeekBar;
            if (bar != null) {
                ResultHelper.setProgressText(bar, label);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The editor receives the value only when the gesture ends, not on each progress step.
        seekBar.getProgress();
        EditorFragment listener = this.callback;
        if (listener != null) {
            String key = this.stickerKey;
            // Example: a right-button tap from 40 moves the bar to 41, and applyStickerFilter(41,
            // stickerKey) runs once.
            listener.applyStickerFilter(seekBar.getProgress(), key);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both branches give the Filter and Blend tabs the pro tab layout; the purchased branch
        // also hides its badge, while the other leaves the badge as inflated.
        boolean isPurchased = AppSettings.getListInstance().isPurchasedAdFree();
        if (isPurchased) {
            // Tab views are rebuilt on every resume and only while the activity is alive and this
            // fragment is added.
            if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
                TabLayout tabs = this.tabLayout;
                if (tabs != null) {
                    View filterTabView = (LinearLayout) LayoutInflater.from(this.activity)
                            .inflate(R.layout.custome_editor_tab_layout_pro, null);
                    TextView filterTabTitle = filterTabView.findViewById(R.id.txt_tab_title);
                    LinearLayout filterProBadge = filterTabView.findViewById(R.id.bg_op_pro);
                    filterProBadge.setVisibility(View.GONE);
                    View blendTabView = (LinearLayout) LayoutInflater.from(this.activity)
                            .inflate(R.layout.custome_editor_tab_layout_pro, null);
                    TextView blendTabTitle = blendTabView.findViewById(R.id.txt_tab_title);
                    LinearLayout blendProBadge = blendTabView.findViewById(R.id.bg_op_pro);
                    blendProBadge.setVisibility(View.GONE);

                    // Tabs are found by their text, so a title that does not equal the Filter or
                    // Blend string keeps its default view.
                    for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
                        if (tabLayout.getTabAt(i) != null) {
                            TabLayout.Tab tab = tabLayout.getTabAt(i);
                            if (tab != null && tab.getText() != null) {
                                String tabText = tab.getText().toString();
                                String label = getString(R.string.btnFilter);
                                if (tabText.equals(label)) {
                                    filterTabTitle.setText(this.getString(R.string.btnFilter));
                                    // Clearing the custom view first drops any view set on an
                                    // earlier resume before the new one is attached.
                                    tabLayout.getTabAt(i).setCustomView(null);
                                    tabLayout.getTabAt(i).setCustomView(filterTabView);
                                } else {
                                    tabText = tab.getText().toString();
                                    label = getString(R.string.btnBlend);
                                    if (tabText.equals(label)) {
                                        blendTabTitle.setText(this.getString(R.string.btnBlend));
                                        tabLayout.getTabAt(i).setCustomView(null);
                                        tabLayout.getTabAt(i).setCustomView(blendTabView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            TabLayout tabs = this.tabLayout;
            if (tabs != null) {
                Activity context = this.activity;
                int i = 0;
                View filterTabView = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.custome_editor_tab_layout_pro, null);
                TextView filterTabTitle = filterTabView.findViewById(R.id.txt_tab_title);
                context = this.activity;
                View blendTabView = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.custome_editor_tab_layout_pro, null);
                TextView blendTabTitle = blendTabView.findViewById(R.id.txt_tab_title);

                // Same title match as the purchased branch, using a while loop.
                while (i < this.tabLayout.getTabCount()) {
                    if (tabLayout.getTabAt(i) != null) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        if (tab != null && tab.getText() != null) {
                            String tabText = tab.getText().toString();
                            String label = getString(R.string.btnFilter);
                            if (tabText.equals(label)) {
                                filterTabTitle.setText(this.getString(R.string.btnFilter));
                                tabLayout.getTabAt(i).setCustomView(null);
                                tabLayout.getTabAt(i).setCustomView(filterTabView);
                            } else {
                                tabText = tab.getText().toString();
                                label = getString(R.string.btnBlend);
                                if (tabText.equals(label)) {
                                    blendTabTitle.setText(this.getString(R.string.btnBlend));
                                    tabLayout.getTabAt(i).setCustomView(null);
                                    tabLayout.getTabAt(i).setCustomView(blendTabView);
                                }
                            }
                        }
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Called with fresh sticker data so the open pages show it: it resets the panels, reloads
     * EditorConfig, then asks each page type to refresh.
     */
    public final void refreshSubFragments(Bundle bundle) {
        try {
            if (bundle != null) {
                // A non-null bundle without a "frame_sticker" entry sets sticker to null; a null
                // bundle keeps the current sticker.
                this.sticker = (FrameImageSticker) bundle.getSerializable("frame_sticker");
            }
            LinearLayout panel = this.opacityLayout;
            if (panel != null) {
                panel.setVisibility(View.GONE);
            }
            panel = this.optionsLayout;
            if (panel != null) {
                panel.setVisibility(View.VISIBLE);
            }
            // EditorConfig must be updated before the refresh calls below, because those pages
            // read their values from it.
            this.applyStickerSettings();
            int defaultValue = EditorConfig.defaultValue;
            if (AppUtils.isContextAlive(getActivity())) {
                FragmentManager fragmentManager;
                // Portrait hosts the sub fragments in the child manager, otherwise in the activity
                if (this.isAdded() && getResources().getConfiguration().orientation == 1) {
                    fragmentManager = this.getChildFragmentManager();
                } else {
                    fragmentManager = getActivity().getSupportFragmentManager();
                }
                Fragment current;
                if (this.pagerAdapter != null) {
                    // The adapter's current page is refreshed as well as any fragment found by
                    // class-name tag, so a page reached either way gets reloaded.
                    current = this.pagerAdapter.currentFragment;
                } else {
                    current = null;
                }
                RotationFragment rotationFragment =
                        (RotationFragment) fragmentManager.findFragmentByTag(RotationFragment.class.getName());
                if (rotationFragment != null) {
                    rotationFragment.refresh();
                }
                if (this.pagerAdapter != null && current instanceof RotationFragment) {
                    ((RotationFragment) current).refresh();
                }
                ZoomFragment zoomFragment = (ZoomFragment) fragmentManager.findFragmentByTag(ZoomFragment.class.getName());
                if (zoomFragment != null) {
                    zoomFragment.refresh();
                }
                if (this.pagerAdapter != null && current instanceof ZoomFragment) {
                    ((ZoomFragment) current).refresh();
                }
                if (this.pagerAdapter != null && current instanceof SubEditorFragment) {
                    ((SubEditorFragment) current).refresh();
                }
                StickerFragment stickerFragment =
                        (StickerFragment) fragmentManager.findFragmentByTag(StickerFragment.class.getName());
                if (stickerFragment != null) {
                    stickerFragment.refresh();
                }
                if (this.pagerAdapter != null && current instanceof StickerFragment) {
                    ((StickerFragment) current).refresh();
                }
                if ((ShapeCropFragment) fragmentManager.findFragmentByTag(ShapeCropFragment.class.getName()) != null) {
                    defaultValue = EditorConfig.defaultValue;
                }
                if (this.pagerAdapter != null && current instanceof ShapeCropFragment) {
                    defaultValue = EditorConfig.defaultValue;
                }
                ColorFragment colorFragment = (ColorFragment) fragmentManager.findFragmentByTag(ColorFragment.class.getName());
                if (colorFragment != null) {
                    colorFragment.refresh();
                }
                if (this.pagerAdapter != null && current instanceof ColorFragment) {
                    ((ColorFragment) current).refresh();
                }
                ShadowFragment shadowFragment = (ShadowFragment) fragmentManager.findFragmentByTag(ShadowFragment.class.getName());
                if (shadowFragment != null) {
                    shadowFragment.refresh();
                }
                if (this.pagerAdapter != null && current instanceof ShadowFragment) {
                    ((ShadowFragment) current).refresh();
                }
                OpacityFragment opacityFragment =
                        (OpacityFragment) fragmentManager.findFragmentByTag(OpacityFragment.class.getName());
                if (opacityFragment != null) {
                    opacityFragment.refresh();
                }
                if (this.pagerAdapter != null && current instanceof OpacityFragment) {
                    ((OpacityFragment) current).refresh();
                }
                FilterFragment filterFragment = (FilterFragment) fragmentManager.findFragmentByTag(FilterFragment.class.getName());
                if (filterFragment != null) {
                    filterFragment.refresh();
                }
                if (this.pagerAdapter != null && current instanceof FilterFragment) {
                    ((FilterFragment) current).refresh();
                }
                AdjustmentFragment adjustmentFragment =
                        (AdjustmentFragment) fragmentManager.findFragmentByTag(AdjustmentFragment.class.getName());
                if (adjustmentFragment != null) {
                    adjustmentFragment.refresh();
                }
                if (this.pagerAdapter != null && current instanceof AdjustmentFragment) {
                    ((AdjustmentFragment) current).refresh();
                }
                StickerBlurFragment stickerBlurFragment =
                        (StickerBlurFragment) fragmentManager.findFragmentByTag(StickerBlurFragment.class.getName());
                if (stickerBlurFragment != null) {
                    // The blur page reloads through syncFromSettings rather than refresh.
                    stickerBlurFragment.syncFromSettings();
                }
                if (this.pagerAdapter != null && current instanceof StickerBlurFragment) {
                    ((StickerBlurFragment) current).syncFromSettings();
                }
                // A FirstTabFragment found by tag or showing as the current page moves the tab
                // strip back to its first tab instead of being refreshed.
                if ((FirstTabFragment) fragmentManager.findFragmentByTag(FirstTabFragment.class.getName()) != null) {
                    TabLayout tabs = this.tabLayout;
                    if (tabs != null && tabs.getTabAt(0) != null) {
                        this.tabLayout.getTabAt(0).select();
                    }
                }
                if (this.pagerAdapter != null && current instanceof FirstTabFragment) {
                    TabLayout tabs = this.tabLayout;
                    if (tabs != null && tabs.getTabAt(0) != null) {
                        this.tabLayout.getTabAt(0).select();
                    }
                }
                FragmentHolder fragmentHolder = (FragmentHolder) fragmentManager.findFragmentByTag(FragmentHolder.class.getName());
                if (fragmentHolder != null) {
                    fragmentHolder.refresh();
                }
                if (this.pagerAdapter != null && current instanceof FragmentHolder) {
                    ((FragmentHolder) current).refresh();
                }
            }
        } catch (final Throwable th) {
            th.printStackTrace();
        }
    }

    /** Marks the frame's colour again after the editor recoloured the frame. */
    public final void refreshColorSelection() {
        refreshColorFragment();
    }

    public final void refreshColorFragment() {
        try {
            if (AppUtils.isContextAlive(getActivity())) {
                // Looks the tag up in the activity's manager in every orientation, while
                // refreshSubFragments uses the child manager in portrait.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentHolder2 adapter = this.pagerAdapter;
                Fragment current;
                if (adapter != null) {
                    current = adapter.currentFragment;
                } else {
                    current = null;
                }
                ColorFragment colorFragment = (ColorFragment) fragmentManager.findFragmentByTag(ColorFragment.class.getName());
                if (colorFragment != null) {
                    colorFragment.refresh();
                }
                if (this.pagerAdapter != null && current instanceof ColorFragment) {
                    ((ColorFragment) current).refresh();
                }
            }
        } catch (final Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Posts the hide task to run after 500 ms; after teardown the null handler or task makes this
     * a no-op.
     */
    public final void scheduleHide(boolean z) {
        Handler handler = this.handler;
        if (handler != null) {
            HideTask hideTask = this.hideTask;
            if (hideTask != null) {
                handler.postDelayed(hideTask, 500L);
            }
        }
    }

    public final void applyStickerSettings() {
        // Writes the sticker's values into static EditorConfig fields that every page reads;
        // Color.parseColor throws IllegalArgumentException on a malformed string, for example
        // "#FF0000" gives 0xFFFF0000.
        EditorConfig.color = this.sticker != null && this.sticker.getColor() != null && !this.sticker.getColor().isEmpty()
                ? Color.parseColor(this.sticker.getColor())
                : -2;

        // Color, opacity, angle, image and filter name get fixed defaults when missing: no sticker
        // gives opacity 100.0F, angle 180.0F and empty strings.
        EditorConfig.opacity = this.sticker != null && this.sticker.getOpacity() != null
                ? (float) this.sticker.getOpacity().intValue()
                : 100.0F;

        EditorConfig.imageAngle = this.sticker != null && this.sticker.getImageAngle() != null
                ? this.sticker.getImageAngle()
                : 180.0F;

        EditorConfig.stickerImage = this.sticker != null && this.sticker.getStickerImage() != null
                && !this.sticker.getStickerImage().isEmpty()
                ? this.sticker.getStickerImage()
                : "";

        EditorConfig.filterName = this.sticker != null && this.sticker.getFilterName() != null
                && !this.sticker.getFilterName().isEmpty()
                ? this.sticker.getFilterName()
                : "";

        // From here on a missing value leaves the EditorConfig field unchanged, so the previous
        // sticker's filter value, adjustments, blur and blend stay in place.
        EditorConfig.filterValue = this.sticker != null && this.sticker.getFilterValue() != null
                ? this.sticker.getFilterValue()
                : EditorConfig.filterValue;

        EditorConfig.brightness = this.sticker != null && this.sticker.getBrightness() != null
                ? this.sticker.getBrightness()
                : EditorConfig.brightness;

        EditorConfig.contrast = this.sticker != null && this.sticker.getContrast() != null
                ? this.sticker.getContrast()
                : EditorConfig.contrast;

        EditorConfig.exposure = this.sticker != null && this.sticker.getExposure() != null
                ? this.sticker.getExposure()
                : EditorConfig.exposure;

        EditorConfig.saturation = this.sticker != null && this.sticker.getSaturation() != null
                ? this.sticker.getSaturation()
                : EditorConfig.saturation;

        EditorConfig.warmth = this.sticker != null && this.sticker.getWarmth() != null
                ? this.sticker.getWarmth()
                : EditorConfig.warmth;

        EditorConfig.sharpness = this.sticker != null && this.sticker.getSharpness() != null
                ? this.sticker.getSharpness()
                : EditorConfig.sharpness;

        EditorConfig.highlights = this.sticker != null && this.sticker.getHighlights() != null
                ? this.sticker.getHighlights()
                : EditorConfig.highlights;

        EditorConfig.vignette = this.sticker != null && this.sticker.getVignette() != null
                ? this.sticker.getVignette()
                : EditorConfig.vignette;

        EditorConfig.blurValue = this.sticker != null && this.sticker.getBlurValue() != null
                ? this.sticker.getBlurValue()
                : EditorConfig.blurValue;

        EditorConfig.blendFilter = this.sticker != null && this.sticker.getBlendFilter() != null
                ? this.sticker.getBlendFilter()
                : EditorConfig.blendFilter;
    }

    /**
     * Shows an adjustment page in the sub-fragment area in place of the options panel; it is
     * ignored when the activity is gone or this fragment is not added.
     */
    public static void showSubFragment(FrameStickerFragment frameFragment, AdjustmentFragment subFragment) {
        try {
            Activity activity = frameFragment.getActivity();
            if (AppUtils.isContextAlive(activity) && frameFragment.isAdded()) {
                FragmentManager fragmentManager = frameFragment.getChildFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The class-name tag is what refreshSubFragments looks up with
                    // findFragmentByTag, so the page found there is the one shown here.
                    transaction.replace(R.id.layoutSubFragment1, subFragment, subFragment.getClass().getName());
                    // Commits even after the host's state has been saved, at the cost of the
                    // transaction possibly being lost if that state is restored.
                    transaction.commitAllowingStateLoss();

                    try {
                        if (frameFragment.optionsLayout != null
                                && frameFragment.opacityLayout != null
                                && frameFragment.subFragmentLayout != null
                                && AppUtils.isContextAlive(frameFragment.activity)
                                && frameFragment.subFragmentLayout.getVisibility() != View.VISIBLE) {

                            frameFragment.subFragmentLayout.setVisibility(View.VISIBLE);
                            frameFragment.opacityLayout.setVisibility(View.GONE);
                            frameFragment.optionsLayout.setVisibility(View.GONE);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
