package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Listener of the page border tabs (Off, Size, Solid, Gradient, Pattern) in the background
 * panel: Off turns the page border off, any other tab turns it on; either closes an open colour
 * editor.
 */
public final class BackgroundTabListener implements TabLayout.OnTabSelectedListener {

    public final BackgroundBorderColorFragment owner;

    public BackgroundTabListener(BackgroundBorderColorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        EditorFragment editor = owner.listener;
        if (editor == null) return;
        editor.setBackgroundEnabled(tab.getPosition() != 0);
        editor.closeEditor();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
