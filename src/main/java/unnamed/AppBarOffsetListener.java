/*
 * Forwards every app bar offset change to the owning location picker fragment, which decides
 * whether the map counts as expanded.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final LocationPickerFragment owner;

    public AppBarOffsetListener(LocationPickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset goes to the fragment's static handler unchanged.
        LocationPickerFragment.setMapExpanded(this.owner, i);
    }
}
