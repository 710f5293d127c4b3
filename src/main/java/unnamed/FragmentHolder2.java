package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter of the editor's option panels: an ordered list of pages with one tab title
 * each. fragmentList, fragments and pages name the same list, and titleList and titles the
 * same titles, as the panels read them under either name. currentFragment is the page the
 * pager shows now, so a panel can refresh just that page.
 */
public class FragmentHolder2 extends FragmentPagerAdapter {

    public final ArrayList<Fragment> fragmentList;
    public final ArrayList<Fragment> fragments;
    public final ArrayList<Fragment> pages;
    public final ArrayList<String> titleList;
    public final ArrayList<String> titles;
    public Fragment currentFragment;

    /**
     * @param expectedPages how many pages the panel adds; only sizes the lists up front.
     */
    public FragmentHolder2(@NonNull FragmentManager fragmentManager, int expectedPages) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        fragmentList = new ArrayList<>(Math.max(expectedPages, 0));
        fragments = fragmentList;
        pages = fragmentList;
        titleList = new ArrayList<>(Math.max(expectedPages, 0));
        titles = titleList;
    }

    public FragmentHolder2(@NonNull FragmentManager fragmentManager) {
        this(fragmentManager, 0);
    }

    /** Appends a page with its tab title; call notifyDataSetChanged or set the adapter after. */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    /** The page at index, or null when there is none. */
    @Nullable
    public Fragment getPage(int index) {
        return index >= 0 && index < fragmentList.size() ? fragmentList.get(index) : null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position < titleList.size() ? titleList.get(position) : "";
    }

    /**
     * Pages are told apart by their object, so a rebuilt list makes the pager drop the pages
     * that are gone instead of reusing them at the same positions.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragmentList.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragmentList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
