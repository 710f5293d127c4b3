/*
 * Reacts to tab changes in a BackgroundFragment's TabLayout. Selecting a tab hides the fragment's
 * search button for the first tab and shows it for any other. Selecting or leaving the first tab
 * replaces its custom view with a freshly inflated layout, styled by the fragment on selection and
 * given the default text color when unselected. Each selection also flips pendingIndex between 0
 * and secondaryMode.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;

public final class TabSelectionListener3 implements TabLayout.OnTabSelectedListener {

    public TabSelectionListener3(BackgroundFragment fragment) {
        this.owner = fragment;
    }

    public final BackgroundFragment owner;

    @Override public final void onTabReselected(TabLayout.Tab resultOutput) {}

    @Override public final void onTabSelected(TabLayout.Tab eventData) {
        BackgroundFragment fragment = this.owner;
        if (fragment.searchButton != null) {
            if (eventData.getPosition() == 0) { fragment.searchButton.setVisibility(View.GONE); }
            else { fragment.searchButton.setVisibility(View.VISIBLE); }
        }

        // Only position 0 gets a new custom view, and a new layout is inflated on every such
        // selection.
        if (fragment.pagerAdapter != null && eventData != null && eventData.getPosition() == 0) {
            LinearLayout customLayout = (LinearLayout) LayoutInflater.from(fragment.context)
                    .inflate(R.layout.custom_tab_layout, null);

            TextView txtTabName = customLayout.findViewById(R.id.txtTabName);

            if (txtTabName != null) { fragment.styleTabText(txtTabName); }

            // getPosition() is checked against -1 because a tab not attached to a TabLayout
            // reports that value; the view is cleared to null before the new layout is set.
            if (eventData.getPosition() != -1 && fragment.tabLayout.getTabAt(eventData.getPosition()) != null) {
                fragment.tabLayout.getTabAt(eventData.getPosition()).setCustomView(null);
                fragment.tabLayout.getTabAt(eventData.getPosition()).setCustomView(customLayout);
            }
        }

        // pendingIndex alternates: 0 becomes secondaryMode and any other value becomes 0, so with
        // secondaryMode 3, successive selections give 3, 0, 3.
        if (fragment.pendingIndex == 0) {
            fragment.pendingIndex = fragment.secondaryMode;

            if (fragment.pagerAdapter != null && eventData != null) {
                if (eventData.getPosition() != 0) {
                    String tag = fragment.pagerAdapter.titles.get(eventData.getPosition());
                    int type = fragment.pagerAdapter.values.get(eventData.getPosition());
                }
            }
        } else { fragment.pendingIndex = 0; }
    }

    /**
     * Mirrors the position-0 branch of selection, but colors the text with defaultTabTextColor
     * instead of calling styleTabText.
     */
    @Override public final void onTabUnselected(TabLayout.Tab eventData) {
        BackgroundFragment fragment = this.owner;
        if (fragment.pagerAdapter != null && eventData != null && eventData.getPosition() == 0) {
            LinearLayout customLayout = (LinearLayout) LayoutInflater.from(fragment.context)
                    .inflate(R.layout.custom_tab_layout, null);

            TextView txtTabName = customLayout.findViewById(R.id.txtTabName);

            // The default text color is applied only while AppUtils.isContextAlive reports the
            // context alive.
            if (txtTabName != null &&
                    AppUtils.isContextAlive(fragment.context))
                txtTabName.setTextColor(ResourceUtils.getColor(fragment.context, R.color.defaultTabTextColor));

            if (eventData.getPosition() != -1 && fragment.tabLayout.getTabAt(eventData.getPosition()) != null) {
                fragment.tabLayout.getTabAt(eventData.getPosition()).setCustomView(null);
                fragment.tabLayout.getTabAt(eventData.getPosition()).setCustomView(customLayout);
            }
        }
    }
}
