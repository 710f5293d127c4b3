/*
 * Reacts only to tab selection; reselect and unselect are no-ops. Each instance is built around
 * exactly one owner: a ColorPickerDialog, whose editor is closed on any selection, or a
 * ColorSettingsFragment, whose tab position decides whether text stroke is switched on or off
 * before its editor is closed.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

/** Updates the editor when a tab is selected. */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final ColorSettingsFragment fragment;
    /** Set instead of fragment for the image panel's tabs. */
    public final ColorPickerDialog dialog;

    public TabSelectionListener(ColorSettingsFragment fragment) {
        this.fragment = fragment;
        this.dialog = null;
    }

    public TabSelectionListener(ColorPickerDialog dialog) {
        this.fragment = null;
        this.dialog = dialog;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // In the image panel any tab change closes the editor's open colour editor.
        if (dialog != null) {
            if (dialog.editorListener != null) {
                dialog.editorListener.closeEditor();
            }
            return;
        }
        tab.getPosition();
        int position = tab.getPosition();
        ColorSettingsFragment fragment = this.fragment;
        // Positions 1 to 4 turn stroke on and close the editor when one exists; any other non-zero
        // position does nothing; position 0 turns stroke off only when EditorConfig.selectedItems
        // is empty, then closes the editor in either case.
        if (position != 0) {
            if (position == 1 || position == 2 || position == 3 || position == 4) {
                EditorFragment editor = fragment.editorFragment;
                if (editor != null) {
                    editor.toggleTextStroke(true);
                    fragment.editorFragment.closeEditor();
                }
            }
        } else if (fragment.editorFragment != null) {
            if (EditorConfig.selectedItems.isEmpty()) {
                fragment.editorFragment.toggleTextStroke(false);
            }
            fragment.editorFragment.closeEditor();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}
}
