/*
 * Runnable that sets a ColorPickerDialog's tabs to their starting position. When showLinkPanel is
 * set, it selects tab 16 if the feature flag is enabled and tab 15 otherwise, and does nothing
 * when that tab doesn't exist. When showLinkPanel is not set, it moves the view pager to page 0,
 * but only if the tab layout has at least one tab.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabSelector implements Runnable {
    public final ColorPickerDialog fragment;

    public TabSelector(ColorPickerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.showLinkPanel) {
            TabLayout tabLayout;
            if (FeatureFlags.getInstance().isEnabled()) {
                tabLayout = fragment.tabLayout;
                if (tabLayout != null && tabLayout.getTabAt(16) != null) {
                    fragment.tabLayout.getTabAt(16).select();
                }
            } else {
                tabLayout = fragment.tabLayout;
                if (tabLayout != null && tabLayout.getTabAt(15) != null) {
                    fragment.tabLayout.getTabAt(15).select();
                }
            }
        } else {
            TabLayout tabLayout = fragment.tabLayout;
            if (tabLayout != null && tabLayout.getTabCount() > 0) {
                fragment.viewPager.setCurrentItem(0);
            }
        }
    }
}
