package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

/**
 * Tab changes of the font picker's main screen: the pager follows the chosen tab, and coming back
 * to the downloaded tab lists the fonts again (one may have been downloaded meanwhile).
 */
public final class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ObFontMainActivity activity;

    public MainTabSelectedListener(ObFontMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (activity.viewPager != null && tab != null && activity.viewPager.getCurrentItem() != tab.getPosition()) {
            activity.viewPager.setCurrentItem(tab.getPosition());
        }
        if (tab != null && tab.getPosition() == 0) {
            ObFontMainActivity.notifyDownloadFragment(activity);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
