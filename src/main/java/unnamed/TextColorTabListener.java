package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Listener of the Solid and Gradient tabs of the image panel's colour page: a newly selected
 * tab closes any open colour editor and its page marks the sticker's colour again.
 */
public final class TextColorTabListener implements TabLayout.OnTabSelectedListener {

    public final TextColorOptionFragment owner;

    public TextColorTabListener(TextColorOptionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (owner.listener != null) owner.listener.closeEditor();
        if (owner.pagerAdapter == null) return;
        Fragment page = owner.pagerAdapter.getPage(tab.getPosition());
        if (page instanceof PresenterImpl) ((PresenterImpl) page).refreshView();
        else if (page instanceof ThemeHolder) ((ThemeHolder) page).refreshView();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
