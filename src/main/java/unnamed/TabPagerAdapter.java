package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter whose page list a panel rebuilds while it is shown: the text effect sub tabs,
 * the pictogram tabs, the background option tabs, the help tabs. reset and clearFragments
 * empty it and tell the pager, so the old pages go before the new ones are added.
 */
public class TabPagerAdapter extends FragmentHolder2 {

    /** The fragment that holds the pager; null when the host is an activity. */
    public final Fragment host;

    public TabPagerAdapter(Fragment host, @NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
        this.host = host;
    }

    public TabPagerAdapter(@NonNull FragmentManager fragmentManager) {
        this(null, fragmentManager);
    }

    /** Removes every page and title and lets the pager drop their views. */
    public void clearFragments() {
        fragmentList.clear();
        titleList.clear();
        currentFragment = null;
        notifyDataSetChanged();
    }

    /** Same as clearFragments: starts an empty page list for a new set of sub tabs. */
    public void reset() {
        clearFragments();
    }
}
