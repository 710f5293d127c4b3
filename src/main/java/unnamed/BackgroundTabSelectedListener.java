package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Listener of the background panel's tabs (Edit, Blur, Scale, Filter, Effect, Blend, Border):
 * a newly selected tab closes an open colour editor and the intensity bar, and its page is
 * redrawn from the background's values.
 */
public final class BackgroundTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final BackgroundOptionsFragment owner;

    public BackgroundTabSelectedListener(BackgroundOptionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (owner.callback != null) owner.callback.closeEditor();
        if (owner.opacityLayout != null && owner.optionsLayout != null && owner.opacityLayout.getVisibility() == View.VISIBLE) {
            owner.opacityLayout.setVisibility(View.GONE);
            owner.optionsLayout.setVisibility(View.VISIBLE);
        }
        if (owner.pagerAdapter == null) return;
        Fragment page = owner.pagerAdapter.getPage(tab.getPosition());
        if (page instanceof PanelPageFragment) ((PanelPageFragment) page).refreshUi();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
