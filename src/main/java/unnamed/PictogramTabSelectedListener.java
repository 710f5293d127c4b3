package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener of the pictogram panel: a newly selected tab closes any open colour editor,
 * redraws its page from the pictogram's values, and schedules the icon page's refresh.
 */
public final class PictogramTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final PictogramMainFragment owner;

    public PictogramTabSelectedListener(PictogramMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (owner.listener != null) owner.listener.closeEditor();
        if (owner.pagerAdapter != null) {
            Fragment page = owner.pagerAdapter.getPage(tab.getPosition());
            if (page instanceof PanelPageFragment) ((PanelPageFragment) page).refreshUi();
        }
        if (owner.handler != null && owner.refreshTask != null) {
            owner.handler.removeCallbacks(owner.refreshTask);
            owner.handler.postDelayed(owner.refreshTask, 200L);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
