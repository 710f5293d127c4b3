/*
 * Switches the stroke mode of the editor's fragment as tabs change. Tab 0 turns stroke off and
 * tabs 1 to 3 turn it on, each then closing the fragment's editor. Other positions, unselection
 * and reselection do nothing, and nothing happens while editor.fragment is null.
 */
package unnamed;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener4 implements TabLayout.OnTabSelectedListener {
    public final StickerStrokeEditor editor;

    public TabSelectionListener4(StickerStrokeEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {

        // Position alone decides the mode, so reordering the tabs changes which one disables
        // stroke.
        switch (tab.getPosition()) {
            case 0:

                if (editor.fragment != null) {
                    Log.i("jj0", "onTabSelected: OnStickerStrokeEnable 1111111111");
                    editor.fragment.setStrokeEnabled(false);

                    editor.fragment.closeEditor();
                }

                break;

            case 1:
            case 2:
            case 3:
                if (editor.fragment != null) {
                    editor.fragment.setStrokeEnabled(true);
                    editor.fragment.closeEditor();
                }

                break;

            default:
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
