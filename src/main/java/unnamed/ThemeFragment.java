package unnamed;

/**
 * Theme page of the text panel: preset gradients for the selected text's fill. A tap hands the
 * gradient to the editor, which fills the text with it.
 */
public class ThemeFragment extends ThemeHolder {

    @Override
    public void onGradientClick(GradientColor gradient) {
        EditorFragment editor = editor();
        if (editor != null) editor.onGradientChange(gradient);
    }
}
