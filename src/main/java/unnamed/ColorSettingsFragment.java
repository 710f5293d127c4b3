package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;
import com.ui.view.NonSwipeableViewPager;

/**
 * Stroke page of the text panel (its "Background Border" tab): sub tabs Off, Size, Colour,
 * Opacity and Style. Choosing Off turns the text stroke off, any other tab turns it on
 * (TabSelectionListener). tabToggleState flips between 0 and tabToggleValue on every page
 * change (PageChangeHandler kind 6).
 */
public class ColorSettingsFragment extends PanelPageFragment {

    public static final int TAB_OFF = 0, TAB_SIZE = 1, TAB_COLOR = 2, TAB_OPACITY = 3, TAB_STYLE = 4;

    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;
    public FragmentHolder2 pagerAdapter;
    public int tabToggleState;
    public int tabToggleValue = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_tabs_fragment, container, false);
        tabLayout = view.findViewById(R.id.subTabLayout);
        viewPager = view.findViewById(R.id.subViewpager);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewPager == null || tabLayout == null) return;
        pagerAdapter = new FragmentHolder2(getChildFragmentManager(), 5);
        StrokeOffFragment off = new StrokeOffFragment();
        off.listener = editor();
        pagerAdapter.addFragment(off, getString(R.string.btnBGBorderOff));
        pagerAdapter.addFragment(StrokeSettingPage.newInstance(StrokeSettingPage.MODE_WIDTH, editor()), getString(R.string.backgroundBorderSize));
        pagerAdapter.addFragment(StrokeOptionPage.newInstance(StrokeOptionPage.MODE_COLOR, editor()), getString(R.string.color));
        pagerAdapter.addFragment(StrokeSettingPage.newInstance(StrokeSettingPage.MODE_OPACITY, editor()), getString(R.string.btnOpacity));
        pagerAdapter.addFragment(StrokeOptionPage.newInstance(StrokeOptionPage.MODE_STYLE, editor()), getString(R.string.btnStrokeStyle));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new PageChangeHandler(this, 6));
        refreshUi();
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewPager != null) viewPager.setAdapter(null);
        viewPager = null;
        tabLayout = null;
        pagerAdapter = null;
    }

    /** Shows Off when the text has no stroke, else Size; then refreshes the shown page. */
    @Override
    public void refreshUi() {
        if (viewPager == null) return;
        int wanted = EditorConfig.isStrokeEnable ? Math.max(TAB_SIZE, viewPager.getCurrentItem()) : TAB_OFF;
        if (viewPager.getCurrentItem() != wanted) viewPager.setCurrentItem(wanted);
        if (pagerAdapter != null && pagerAdapter.currentFragment instanceof PanelPageFragment) {
            ((PanelPageFragment) pagerAdapter.currentFragment).refreshUi();
        }
    }

    /** Selects the sub tab at index (the Off page asks for Size once the stroke is on). */
    public void selectOption(int index) {
        if (tabLayout == null) return;
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) tab.select();
    }
}
