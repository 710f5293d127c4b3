/*
 * Shows a tabbed panel of background border options (off, border size, solid color, gradient,
 * pattern) and passes the user's choices to the EditorFragment in listener. onCreateView must run
 * first, because it finds the views that onViewCreated and the other methods use. In portrait,
 * onViewCreated builds the five pages in a child-fragment adapter, gives each the listener value
 * current at that moment, and binds the pager to the tabs. In landscape, refreshContent finds the
 * pages by class-name tag in the activity's fragment manager. The static BackgroundBorderState is
 * read and written by several methods: isTextureMode picks the selected tab, progress feeds the
 * size page, and colorHex and intensityLevel go to updateBackground.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.rollerbannermaker.R;
import com.ui.view.NonSwipeableViewPager;

public class BackgroundBorderColorFragment extends BaseFragment2 implements View.OnClickListener, RangeChangeCallback {
    // ─────────────────────────────────────────────────────────────────────────────
    // Fields
    // ─────────────────────────────────────────────────────────────────────────────

    public static final int DEFAULT_TAB = 0;

    /**
     * Bound to viewPager in portrait. onDestroyView nulls it, so later calls check for null first.
     */
    public TabLayout             tabLayout;
    public NonSwipeableViewPager viewPager;
    /**
     * Seek bar in the texture options panel; its first thumb value sets the pattern intensity. Its
     * listener is attached only in portrait.
     */
    public RangeSeekBar          patternSeekBar;

    /**
     * Each page copies this value when onViewCreated creates it, so it must be set before the view
     * is created for the pages to receive it.
     */
    public EditorFragment  listener;
    public ImageView       cancelButton;
    public ImageView       backButton;
    /**
     * Holds the pager pages, and its currentFragment tells refreshContent which page to update in
     * portrait.
     */
    public FragmentHolder2 pagerAdapter;
    public LinearLayout    optionsLayout;
    /**
     * Hidden in onCreateView; the back button hides it again and shows optionsLayout.
     */
    public LinearLayout    textureOptionLayout;
    public Activity        activity;

    // ─────────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────────

    @Override
    public final void onAttach(Activity activity) {
        // The adapter uses the child fragment manager, so the pages belong to this fragment. It is
        // created here, on attach, and again when the view is recreated.
        pagerAdapter = new FragmentHolder2(getChildFragmentManager(), 0);
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override public final void onDetach() {
        super.onDetach();
        if (activity != null) activity = null;
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        if (activity != null) activity = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cancel button works in both orientations; everything below the orientation check
        // runs only in portrait.
        if (cancelButton != null) cancelButton.setOnClickListener(this);

        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
            return;

        // onDestroyView nulls the adapter, so a view recreated without a new onAttach gets a fresh
        // adapter here.
        if (pagerAdapter == null) pagerAdapter = new FragmentHolder2(getChildFragmentManager(), 0);

        // Any failure while building pages is printed and swallowed, and setup then continues with
        // the listeners below.
        try {
            // The order of addFragment calls sets the tab positions: 0 off, 1 size, 2 solid, 3
            // gradient, 4 pattern.
            BorderOffFragment borderOff = new BorderOffFragment();
            borderOff.listener = this.listener;
            pagerAdapter.addFragment(borderOff, getString(R.string.btnBGBorderOff));

            BorderSizeFragment borderSize = new BorderSizeFragment();
            borderSize.listener = this.listener;
            pagerAdapter.addFragment(borderSize, getString(R.string.backgroundBorderSize));

            SolidColorFragment solid = new SolidColorFragment();
            solid.listener = this.listener;
            pagerAdapter.addFragment(solid, getString(R.string.btnSolid));

            GradientPickerFragment2 gradient = new GradientPickerFragment2();
            // The gradient page takes the editor through a field named presenter, not listener.
            gradient.presenter = this.listener;
            pagerAdapter.addFragment(gradient, getString(R.string.btnBgGradient));

            PatternFragment pattern = new PatternFragment();
            pattern.listener = this.listener;
            pagerAdapter.addFragment(pattern, getString(R.string.btnBgPattern));

            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // The limit equals the page count (5), so the pager keeps every page alive when the
            // user moves between tabs.
            viewPager.setOffscreenPageLimit(pagerAdapter.fragmentList.size());

            // Texture mode selects tab 1 (size) and any other mode selects tab 0 (off). Without
            // force, tab 1 is chosen only while tab 0 is selected.
            if (tabLayout != null)
                selectTab(BackgroundBorderState.isTextureMode ? 1 : 0, false);

        } catch (Throwable t) {
            t.printStackTrace();
        }

        tabLayout.addOnTabSelectedListener(new BackgroundTabListener(this));
        patternSeekBar.setOnRangeChangedListener(this);
        backButton.setOnClickListener(this);
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();

        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager = null;
        }
        // Dropping the adapter makes the next onViewCreated build a new one with new pages.
        if (pagerAdapter != null)
            pagerAdapter = null;

        // Clearing the listener releases this fragment from the button before the reference is
        // dropped.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.background_border_color_opt_fragment, container, false);
        // A failed lookup is printed, and the fields after it may stay null.
        try {
            cancelButton       = root.findViewById(R.id.btnCancel);
            viewPager          = root.findViewById(R.id.viewpager);
            tabLayout          = root.findViewById(R.id.tabLayout);
            optionsLayout      = root.findViewById(R.id.layOptions);
            textureOptionLayout = root.findViewById(R.id.layTextureOption);
            patternSeekBar     = root.findViewById(R.id.patternSeekbar);
            backButton         = root.findViewById(R.id.btnBack1);
            textureOptionLayout.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return root;
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Click handling
    // ─────────────────────────────────────────────────────────────────────────────

    @Override
    public final void onClick(View view) {
        // Only btnBack1 and btnCancel are handled; clicks from any other id return at once.
        int id = view.getId();
        if (id != R.id.btnBack1) {
            if (id != R.id.btnCancel) return;

            EditorFragment listener = this.listener;
            // The editor is closed before the surrounding panels are reset.
            if (listener != null) listener.closeEditor();

            FragmentActivity activity = getActivity();
            // getResources and the fragment manager need an attached fragment with a living
            // activity, so the method stops here otherwise.
            if (!AppUtils.isContextAlive(activity) || !isAdded()) return;
            FragmentManager fm = activity.getSupportFragmentManager();

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait, the options fragment registered under its class name is brought
                // back to its main view: sub-panel and opacity hidden, options shown.
                Fragment fragment = fm.findFragmentByTag(BackgroundOptionsFragment.class.getName());
                if (!(fragment instanceof BackgroundOptionsFragment)) return;

                BackgroundOptionsFragment optionsFragment = (BackgroundOptionsFragment) fragment;
                try {
                    if (optionsFragment.subFragmentContainer != null
                            && AppUtils.isContextAlive(optionsFragment.activity)) {
                        optionsFragment.subFragmentContainer.setVisibility(View.GONE);
                        optionsFragment.opacityLayout.setVisibility(View.GONE);
                        optionsFragment.optionsLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // force is true here, so in texture mode tab 1 is selected even when another tab,
                // such as 3, is current.
                if (tabLayout != null)
                    selectTab(BackgroundBorderState.isTextureMode ? 1 : 0, true);
            } else {
                try {
                    // In landscape, one entry is popped from the activity back stack when there is
                    // one.
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        } else {
            // The back button swaps the texture panel for the main options, and does nothing if
            // either layout is missing.
            if (optionsLayout == null || textureOptionLayout == null) return;
            optionsLayout.setVisibility(View.VISIBLE);
            textureOptionLayout.setVisibility(View.GONE);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // RangeChangeCallback — SeekBar change listener
    // ─────────────────────────────────────────────────────────────────────────────

    @Override
    public final void onRangeChanged(RangeSeekBar view) {
        // Range changes from any other seek bar are ignored by comparing view ids.
        if (patternSeekBar == null || view.getId() != patternSeekBar.getId()) return;

        // The value is truncated to int, and only 0, 25, 50, 75 and 100 map to levels 1 to 5. For
        // example, 50 gives 3, while 60 leaves the previous level unchanged.
        int progress = (int) view.getRangeSeekBarState()[0].value;
        switch (progress) {
            case 0:   BackgroundBorderState.intensityLevel = 1; break;
            case 25:  BackgroundBorderState.intensityLevel = 2; break;
            case 50:  BackgroundBorderState.intensityLevel = 3; break;
            case 75:  BackgroundBorderState.intensityLevel = 4; break;
            case 100: BackgroundBorderState.intensityLevel = 5; break;
        }

        // The editor receives the stored color and level even when the value matched no case.
        if (listener != null)
            listener.updateBackground(9999, null, BackgroundBorderState.colorHex,
                    BackgroundBorderState.intensityLevel);
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Public API
    // ─────────────────────────────────────────────────────────────────────────────

    public final void refreshContent() {
        // The tab is synced first, then the page contents.
        if (tabLayout != null)
            selectTab(BackgroundBorderState.isTextureMode ? 1 : 0, false);

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (pagerAdapter != null) {
                // In portrait, only the page the adapter reports as current is refreshed.
                Fragment current = pagerAdapter.currentFragment;

                if (current instanceof BorderSizeFragment) {
                    BorderSizeFragment borderSize = (BorderSizeFragment) current;
                    // The size page's label and seek bar both come from
                    // BackgroundBorderState.progress.
                    borderSize.updateValueText(BackgroundBorderState.progress);
                    if (borderSize.seekBar != null)
                        borderSize.seekBar.setProgress(BackgroundBorderState.progress);
                }
                if (current instanceof SolidColorFragment)
                    ((SolidColorFragment) current).refreshContent();

                if (current instanceof GradientPickerFragment2)
                    ((GradientPickerFragment2) current).refreshSelection();

                if (current instanceof PatternFragment)
                    ((PatternFragment) current).refreshContent();
            }

        } else {
            // In landscape, every page found by its class-name tag is refreshed; getActivity must
            // be non-null here. Each cast assumes that a fragment found under a tag is of that
            // class.
            FragmentManager fm = getActivity().getSupportFragmentManager();

            SolidColorFragment solid = (SolidColorFragment) fm.findFragmentByTag(SolidColorFragment.class.getName());
            if (solid != null) solid.refreshContent();

            GradientPickerFragment2 gradient = (GradientPickerFragment2) fm.findFragmentByTag(GradientPickerFragment2.class.getName());
            if (gradient != null) gradient.refreshSelection();

            PatternFragment pattern = (PatternFragment) fm.findFragmentByTag(PatternFragment.class.getName());
            if (pattern != null) pattern.refreshContent();

            BorderSizeFragment borderSize = (BorderSizeFragment) fm.findFragmentByTag(BorderSizeFragment.class.getName());
            if (borderSize != null) {
                borderSize.updateValueText(BackgroundBorderState.progress);
                if (borderSize.seekBar != null)
                    borderSize.seekBar.setProgress(BackgroundBorderState.progress);
            }
        }
    }

    /**
     * Selects a tab by position.
     *
     * @param position    0 = first tab, 1 = second tab
     * @param forceSelect if true, the second tab is selected even when a tab other than the first is selected
     */
    public final void selectTab(int position, boolean forceSelect) {
        // A missing tab layout, or a position with no tab, is ignored.
        if (tabLayout == null || tabLayout.getTabAt(position) == null) return;

        // Only position 1 respects the current selection: with tab 2 selected and force false,
        // nothing changes. Any other existing position, such as 3, selects tab 0.
        if (position == 1) {
            if (tabLayout.getSelectedTabPosition() != 0 && !forceSelect) return;
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) tab.select();
        } else {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) tab.select();
        }
    }
}
