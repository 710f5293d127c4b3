/*
 * Keeps one switch and the shared EditorConfig.autoAlignment value in step both ways. refreshUi
 * copies the stored value into the switch, and a tap on the switch writes the value back and
 * passes it to the editor as its "AutoParagraph" option.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.rollerbannermaker.R;

/**
 * Auto paragraph page of the text panel: a switch that makes the selected text wrap into
 * lines by itself as its box is resized (EditorConfig.autoAlignment 1) or keep its own line
 * breaks (0).
 */
public class AutoParagraphFragment extends PanelPageFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Null before onCreateView and after onDestroyView, so each method that uses it checks for
     * null first.
     */
    public SwitchCompat autoSwitch;
    /**
     * True only while refreshUi sets the switch itself, so onCheckedChanged can tell that change
     * from a user's tap and does not write the same value back.
     */
    public boolean updating;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_switch_fragment, container, false);
        autoSwitch = view.findViewById(R.id.swOption);
        if (autoSwitch != null) autoSwitch.setText(R.string.btnAutoParagraph);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshUi();
        // The listener is attached only after the first refreshUi, so showing the starting state
        // never reaches the editor.
        if (autoSwitch != null) autoSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that later refreshUi calls return early instead of touching a destroyed view.
        autoSwitch = null;
    }

    @Override
    public void refreshUi() {
        if (autoSwitch == null) return;
        updating = true;
        autoSwitch.setChecked(EditorConfig.autoAlignment == 1);
        updating = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (updating) return;
        // Turning the switch on stores 1 and off stores 0, which matches the == 1 test in
        // refreshUi.
        EditorConfig.autoAlignment = checked ? 1 : 0;
        EditorFragment editor = editor();
        // editor() can return null; the config value is still stored, so the next refreshUi shows
        // it.
        if (editor != null) editor.setEditorOption("AutoParagraph", checked);
    }
}
