package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;
import com.ui.view.NonSwipeableViewPager;

/**
 * Border page of the image panel: sub tabs Off, Size, Colour. Off turns the selected
 * sticker's border off, the others turn it on (TabSelectionListener4 through fragment, the
 * editor); Size sets its width, Colour opens the solid or gradient picker.
 */
public class StickerStrokeEditor extends PanelPageFragment {

    public static final int TAB_OFF = 0, TAB_SIZE = 1, TAB_COLOR = 2;

    /** The editor the border tabs switch the border on and off in. */
    public EditorFragment fragment;
    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;
    public FragmentHolder2 pagerAdapter;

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
        fragment = editor();
        if (tabLayout == null || viewPager == null) return;
        pagerAdapter = new FragmentHolder2(getChildFragmentManager(), 3);
        pagerAdapter.addFragment(new Fragment(), getString(R.string.btnBGBorderOff));
        ShadowOpacityFragment size = new ShadowOpacityFragment();
        size.listener = editor();
        pagerAdapter.addFragment(size, getString(R.string.backgroundBorderSize));
        StickerBorderColorPage color = new StickerBorderColorPage();
        color.editorFragment = editor();
        pagerAdapter.addFragment(color, getString(R.string.color));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        refreshUi();
        tabLayout.addOnTabSelectedListener(new TabSelectionListener4(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewPager != null) viewPager.setAdapter(null);
        viewPager = null;
        tabLayout = null;
        pagerAdapter = null;
    }

    /** Shows Off when the sticker has no border, else Size. */
    @Override
    public void refreshUi() {
        if (viewPager == null) return;
        boolean on = EditorConfig.strokeEnable == 1;
        int wanted = on ? Math.max(TAB_SIZE, viewPager.getCurrentItem()) : TAB_OFF;
        if (viewPager.getCurrentItem() != wanted) viewPager.setCurrentItem(wanted);
    }
}
