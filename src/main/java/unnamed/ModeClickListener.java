/*
 * Click handler that switches the editor's selected mode, choosing the mode from the type given at
 * construction. Type 0 selects mode 2, type 1 selects mode 3, and any other type selects mode 1.
 */
package unnamed;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final int type;
    public final SelectionAdapter textBgClickListener;

    public ModeClickListener(SelectionAdapter selectionAdapter, int type) {
        this.type = type;
        this.textBgClickListener = selectionAdapter;
    }

    @Override
    public final void onClick(View v) {
        SelectionAdapter selectionAdapter = this.textBgClickListener;
        switch (this.type) {
            case 0:
                {
                    // The adapter's frameLayout is read again on each click, so a later change is
                    // seen. A null value makes the click do nothing, and a value that is not an
                    // EditorFragment throws ClassCastException.
                    EditorFragment editorFragment = (EditorFragment) selectionAdapter.frameLayout;
                    if (editorFragment != null) {
                        editorFragment.setSelectedMode(2);
                    }
                    return;
                }
            case 1:
                {
                    EditorFragment editorFragment = (EditorFragment) selectionAdapter.frameLayout;
                    if (editorFragment != null) {
                        editorFragment.setSelectedMode(3);
                    }
                    return;
                }
            default:
                {
                    EditorFragment editorFragment = (EditorFragment) selectionAdapter.frameLayout;
                    if (editorFragment != null) {
                        editorFragment.setSelectedMode(1);
                    }
                    return;
                }
        }
    }
}
