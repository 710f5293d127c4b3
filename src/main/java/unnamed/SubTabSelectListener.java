package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Listener of the text panel's effect sub tabs (intensity, thickness, direction, colour): the
 * page of a newly selected tab is redrawn from the effect's current values.
 */
public final class SubTabSelectListener implements TabLayout.OnTabSelectedListener {

    public final SettingsHolder holder;

    public SubTabSelectListener(SettingsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (holder.tabPagerAdapter == null) return;
        Fragment page = holder.tabPagerAdapter.getPage(tab.getPosition());
        if (page instanceof PanelPageFragment) ((PanelPageFragment) page).refreshUi();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
