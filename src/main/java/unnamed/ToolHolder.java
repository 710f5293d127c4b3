package unnamed;

import androidx.fragment.app.Fragment;

/** A tool page inside an editor option panel; it works on the editor it was opened from. */
public class ToolHolder extends Fragment {
    public EditorFragment editorFragment;
}
