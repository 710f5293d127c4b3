package unnamed;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab changes of the how-to-use screen (learn tools, learn design): each chosen tab is logged
 * with its title, so the help pages people read can be counted.
 */
public final class HowToUseTabListener implements TabLayout.OnTabSelectedListener {
    public final HowToUseFragment fragment;

    public HowToUseTabListener(HowToUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        if (tab == null || manager == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("source", HowToUseFragment.class.getName());
        params.putString("tab", String.valueOf(tab.getText()));
        manager.logEvent(params, "how_to_use_tab_selected");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
