/*
 * Supplies the home banner's pages to a pager from two parallel lists the caller fills; only the
 * visible page is resumed.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the home banner: the fragments and their titles, in the same order.
 */
public final class BannerPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public BannerPagerAdapter(FragmentManager manager) {
        // With this behaviour, pages off screen stop at STARTED and only the current one reaches
        // RESUMED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than fragments yields an empty title rather than an
        // IndexOutOfBoundsException.
        return position < titles.size() ? titles.get(position) : "";
    }
}
