/*
 * Tab listener that keeps the first tab's custom view in step with selection and shows or hides a
 * container by position. When the first tab is selected or unselected, it inflates a fresh custom
 * tab layout and styles the label as selected or default. It then swaps that layout in as the
 * tab's custom view, while other tabs keep theirs. Selecting a tab also flips the owner's
 * selectionState between zero and its default value.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;

public final class TabSelectionListener5 implements TabLayout.OnTabSelectedListener {
    public final SearchParentFragment owner;
    public TabSelectionListener5(SearchParentFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        SearchParentFragment owner = this.owner;
        if (owner.pagerAdapter != null && tab != null && tab.getPosition() == 0) {
            // A new view is inflated on each call rather than reusing the tab's current one, so
            // its label starts from the layout file before the default colour is applied.
            View defaultTabLayout = (LinearLayout) LayoutInflater.from(owner.hostActivity).inflate(R.layout.custom_tab_layout, null);
            TextView textView = defaultTabLayout.findViewById(R.id.txtTabName);
            if (textView != null && AppUtils.isActivityAlive(owner.hostActivity)) {
                textView.setTextColor(ResourceUtils.getColor(owner.hostActivity, R.color.defaultTabTextColor));
            }
            if (tab.getPosition() != -1 && owner.tabLayout.getTabAt(tab.getPosition()) != null) {
                // The tab is looked up again through the owner's TabLayout and its custom view is
                // cleared before the fresh layout is set.
                owner.tabLayout.getTabAt(tab.getPosition()).setCustomView(null);
                owner.tabLayout.getTabAt(tab.getPosition()).setCustomView(defaultTabLayout);
            }
        }
    }
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        RatioPagerAdapter ratioPagerAdapter;
        SearchParentFragment owner = this.owner;
        // Position 0 hides the container and any other position shows it; when the container
        // exists, tab must be non-null here, because the null check comes only further down.
        if (owner.tabContainer != null) {
            if (tab.getPosition() == 0) {
                owner.tabContainer.setVisibility(View.GONE);
            } else {
                owner.tabContainer.setVisibility(View.VISIBLE);
            }
        }
        if (owner.pagerAdapter != null && tab != null && tab.getPosition() == 0) {
            LinearLayout selectedTabLayout = (LinearLayout) LayoutInflater.from(owner.activity).inflate(R.layout.custom_tab_layout, null);
            TextView textView = selectedTabLayout.findViewById(R.id.txtTabName);
            if (textView != null) {
                owner.styleTabText(textView);
            }
            if (tab.getPosition() != -1 && owner.tabLayout.getTabAt(tab.getPosition()) != null) {
                owner.tabLayout.getTabAt(tab.getPosition()).setCustomView(null);
                owner.tabLayout.getTabAt(tab.getPosition()).setCustomView(selectedTabLayout);
            }
        }
        // selectionState works as a toggle: zero is replaced by the default and any other value is
        // reset to zero, so with a nonzero default, successive selections alternate between the
        // two.
        if (owner.selectionState == 0) {
            owner.selectionState = owner.defaultSelectionState;
            if (owner.pagerAdapter != null && tab != null && tab.getPosition() != 0) {
                ratioPagerAdapter = owner.pagerAdapter;
                int position = tab.getPosition();
                String str = ratioPagerAdapter.titles.get(position);
                ratioPagerAdapter = owner.pagerAdapter;
                int position2 = tab.getPosition();
                if (ratioPagerAdapter.tabIds.get(position2) != -1) {
                    str.getClass();
                }
            }
        } else {
            owner.selectionState = 0;
        }
    }
}
