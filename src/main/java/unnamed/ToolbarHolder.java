package unnamed;

import androidx.fragment.app.Fragment;

/** The colour strip of the editor's sticker toolbar; a picked colour goes to the sticker editor. */
public class ToolbarHolder extends Fragment {
    public EditorFragment editorFragment;
}
