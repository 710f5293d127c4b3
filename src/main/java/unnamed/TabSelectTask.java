/*
 * When run, selects the first tab of the color fragment's tab layout, and does nothing if the
 * layout or its first tab is missing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectTask implements Runnable {
	public final ColorFragment owner;

	public TabSelectTask(ColorFragment colorFragment) {
		this.owner = colorFragment;
	}

	@Override
	public final void run() {
		ColorFragment colorFragment = this.owner;
		TabLayout tabLayout = colorFragment.tabLayout;
		if (tabLayout != null && tabLayout.getTabAt(0) != null) {
			colorFragment.tabLayout.getTabAt(0).select();
		}
	}
}
