package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter of a tabbed screen (canvas sizes, backgrounds, stickers): parallel lists of page
 * fragments, tab titles and catalogue ids, kept in step by addPage(). currentFragment is the page
 * on screen, so the host can hand it activity results; host is the fragment that owns the pager.
 */
public class RatioPagerAdapter extends FragmentStatePagerAdapter {
    public final Fragment host;
    public final ArrayList<Fragment> pages = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<Integer> ids = new ArrayList<>();
    /** The same list as ids. */
    public final ArrayList<Integer> tabIds = ids;
    /** The same list as ids. */
    public final ArrayList<Integer> values = ids;
    public Fragment currentFragment;

    public RatioPagerAdapter(Fragment host, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.host = host;
    }

    /** Appends a page with its catalogue id and tab title. */
    public void addPage(int id, Fragment fragment, String title) {
        pages.add(fragment);
        titles.add(title);
        ids.add(id);
    }

    /** Removes every page. */
    public void reset() {
        pages.clear();
        titles.clear();
        ids.clear();
        currentFragment = null;
    }

    /** The page at position, or null outside the list. */
    public Fragment getFragmentAt(int position) {
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position >= 0 && position < titles.size() ? titles.get(position) : "";
    }

    /** Pages are rebuilt when the lists change, so every old page is dropped. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
