/*
 * Handles the exit dialog's buttons for an editor fragment. Positive collects one saved-card entry
 * from each sticker editor page, in pager order, and saves them as the design before the activity
 * finishes. Negative only finishes. Any other button leaves the editor open.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Answer to the editor's "leave the design?" question on back: save as draft stores the design's
 * pages in My Designs and closes the editor; discard closes it without saving; cancel stays.
 */
public final class DraftExitListener implements DialogClickListener {
    public final EditorFragment editor;

    public DraftExitListener(EditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the liveness check, so it closes even when the editor is
        // already gone.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (editor == null || !AppUtils.isContextAlive(editor.getActivity())) {
            return;
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (editor instanceof BottomPanelFragment) {
                BottomPanelFragment host = (BottomPanelFragment) editor;
                // Without stored design data, a blank CardDesign receives the pages.
                CardDesign design = host.designData != null ? host.designData : new CardDesign();
                ArrayList<JsonListObj> pages = new ArrayList<>();
                if (host.pagerAdapter != null) {
                    for (Fragment fragment : host.pagerAdapter.fragments) {
                        if (fragment instanceof StickerEditorFragment) {
                            pages.add(((StickerEditorFragment) fragment).buildSavedCardData());
                        }
                    }
                }
                // With no sticker pages nothing is saved, but the activity still finishes below.
                if (!pages.isEmpty()) {
                    design.setJsonListObjArrayList(pages);
                    BottomPanelFragment.saveDesignJson(host, design);
                }
            }
            editor.getActivity().finish();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            editor.getActivity().finish();
        }
    }
}
