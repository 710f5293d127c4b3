package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The pages of the open design in the editor's page pager (ViewPager2): one page editor per page,
 * each with a tab title (empty). fragments, fragmentList and pages are the same list, and titles
 * and titleList the same titles.
 */
public class CardPageAdapter extends FragmentStateAdapter {

    public final Fragment host;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<Fragment> pages = fragments;
    public final ArrayList<Fragment> fragmentList = fragments;
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<String> titleList = titles;

    public CardPageAdapter(@NonNull Fragment host, @NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.host = host;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }

    /** The page at index, or null. */
    public Fragment getPage(int index) {
        return index >= 0 && index < fragments.size() ? fragments.get(index) : null;
    }
}
