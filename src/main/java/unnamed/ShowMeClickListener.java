package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of several confirm buttons, chosen by kind:
 * 2 - a gradient swatch of GradientAdapter: hands position and gradient to the adapter's
 *     listener;
 * 3 - "Yes" of My Designs' sync prompt: closes the prompt and goes on as its mode says (3 copy,
 *     4 delete, 5 the Drive refresh);
 * 4 - "Show me" of the editor's what's-new dialog: closes it and opens the feature it presents
 *     (1 link, 2 background remover);
 * 5 - "Yes" of the editor's sync prompt: closes it, marks the design for Drive sync and goes on
 *     as the prompt's mode says: 1 the link dialog, on to the save, which backs the design up;
 *     2 the leaving backup (syncNextPage stores the pages, uploads them and closes the editor).
 */
public final class ShowMeClickListener implements View.OnClickListener {

    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public ShowMeClickListener(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ShowMeClickListener(Object target, Object first, int second, int kind) {
        this(target, first, Integer.valueOf(second), kind);
    }

    public ShowMeClickListener(Object target, int first, Object second, int kind) {
        this(target, Integer.valueOf(first), second, kind);
    }

    private static void dismiss(Object dialog) {
        if (dialog instanceof Dialog && ((Dialog) dialog).isShowing()) {
            ((Dialog) dialog).dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                GradientAdapter adapter = (GradientAdapter) target;
                if (adapter.listener != null) adapter.listener.onItemClick((Integer) first, second);
                return;
            }
            case 3: {
                dismiss(first);
                MyDesignFragment fragment = (MyDesignFragment) target;
                if (!fragment.isAdded()) return;
                int mode = (Integer) second;
                if (mode == 3) MyDesignFragment.duplicateTemplateToDrive(fragment);
                else if (mode == 4) MyDesignFragment.handleTemplateDelete(fragment);
                else if (mode == 5) fragment.searchDatabaseFile(CopyRequestInfo.SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_3, 3);
                return;
            }
            case 4: {
                dismiss(second);
                EditorFragment editor = (EditorFragment) target;
                int feature = (Integer) first;
                if (!editor.isAdded()) return;
                if (feature == 1) editor.showLinkDialog();
                else if (feature == 2) editor.removeBackground();
                return;
            }
            case 5: {
                dismiss(first);
                EditorFragment editor = (EditorFragment) target;
                if (!editor.isAdded()) return;
                editor.setTemplateSyncStatus(true);
                int mode = (Integer) second;
                if (mode == 1) {
                    editor.showLinkDialog();
                } else if (mode == 2) {
                    editor.syncIndex = 0;
                    editor.pageJsonList.clear();
                    editor.syncNextPage("");
                }
                return;
            }
            default:
        }
    }
}
