package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;

/**
 * Tab changes of a tabbed picker. Sticker screen (StickerMainFragment): the search tab (0) hides
 * the search button and shows its custom tab label highlighted, the catalogue tabs show the button
 * again. Text settings (SettingsHolder): a new tab returns to its options list.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final Object owner;

    public TabSelectListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (owner instanceof StickerMainFragment) {
            StickerMainFragment f = (StickerMainFragment) owner;
            boolean searchTab = tab != null && tab.getPosition() == 0;
            if (f.searchButton != null) {
                f.searchButton.setVisibility(searchTab ? View.GONE : View.VISIBLE);
            }
            if (searchTab) {
                styleSearchTab(f, tab, true);
            }
        } else if (owner instanceof SettingsHolder) {
            ((SettingsHolder) owner).hideOptions();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (owner instanceof StickerMainFragment && tab != null && tab.getPosition() == 0) {
            styleSearchTab((StickerMainFragment) owner, tab, false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private static void styleSearchTab(StickerMainFragment f, TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null || !ContextUtils.isActivityAlive(f.baseActivity)) return;
        TextView label = tab.getCustomView().findViewById(R.id.txtTabName);
        if (label != null) {
            label.setTextColor(ResourceUtils.getColor(f.baseActivity, selected ? R.color.white : R.color.defaultTabTextColor));
        }
    }
}
