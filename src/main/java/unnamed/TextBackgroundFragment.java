package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaygoo.widget.RangeSeekBar;
import com.rollerbannermaker.R;

/**
 * Background page of the text panel: the solid and custom buttons open the editor's colour
 * pickers for the box behind the selected text, the clear button removes it. When a texture
 * (selectedValue) is in use, the texture controls replace the buttons: a five-step range bar
 * sets the texture's zoom level (EditorConfig.zoomLevel 1 to 5; ActionRouter applies it) and
 * clear goes back to the buttons.
 */
public class TextBackgroundFragment extends PanelPageFragment implements View.OnClickListener {

    /** Colour picker modes of EditorFragment.openColorPicker for the text background. */
    public static final int PICK_SOLID = 1, PICK_CUSTOM = 2, PICK_CLEAR = 3;

    /** Name of the texture in use; "" for none. */
    public String selectedValue = "";
    public RangeSeekBar seekBar;
    /** The buttons row. */
    public View contentView;
    /** The texture controls shown instead of the buttons while a texture is used. */
    public View placeholderView;
    /** Clears the texture. */
    public View clearView;
    public View solidButton;
    public View customButton;
    public View noneButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_text_background_fragment, container, false);
        seekBar = view.findViewById(R.id.textureSeekbar);
        contentView = view.findViewById(R.id.layBackgroundButtons);
        placeholderView = view.findViewById(R.id.layTextureOption);
        clearView = view.findViewById(R.id.btnClearTexture);
        solidButton = view.findViewById(R.id.btnBgSolid);
        customButton = view.findViewById(R.id.btnBgCustom);
        noneButton = view.findViewById(R.id.btnBgNone);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (seekBar != null) {
            seekBar.setRange(0, 100);
            seekBar.setSteps(4);
        }
        for (View button : new View[]{clearView, solidButton, customButton, noneButton}) {
            if (button != null) button.setOnClickListener(this);
        }
        refreshUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (seekBar != null) seekBar.setOnRangeChangedListener(null);
        seekBar = null;
        contentView = placeholderView = clearView = null;
        solidButton = customButton = noneButton = null;
    }

    /** Moves the range bar to zoom level (1 to 5) without applying it. */
    public void applyZoomLevel(int level) {
        if (seekBar == null) return;
        int clamped = Math.max(1, Math.min(5, level));
        seekBar.setProgress((clamped - 1) * 25f);
    }

    @Override
    public void refreshUi() {
        boolean texture = selectedValue != null && !selectedValue.isEmpty();
        if (contentView != null) contentView.setVisibility(texture ? View.GONE : View.VISIBLE);
        if (placeholderView != null) placeholderView.setVisibility(texture ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        EditorFragment editor = editor();
        int id = view.getId();
        if (id == R.id.btnClearTexture) {
            selectedValue = "";
            if (seekBar != null) seekBar.setOnRangeChangedListener(null);
            if (editor != null) editor.openColorPicker(PICK_CLEAR);
            refreshUi();
        } else if (editor != null) {
            if (id == R.id.btnBgSolid) editor.openColorPicker(PICK_SOLID);
            else if (id == R.id.btnBgCustom) editor.openColorPicker(PICK_CUSTOM);
            else if (id == R.id.btnBgNone) editor.openColorPicker(PICK_CLEAR);
        }
    }
}
