/*
 * Keeps the shadow widgets and EditorConfig in step in both directions. onViewCreated fixes the
 * slider range and fills the widgets from EditorConfig through refreshUi before any listener is
 * attached. Later user changes write EditorConfig first and then call the editor, choosing a text
 * or an image handler by inTextPanel. The updating flag stops the widget writes made by refreshUi
 * from being sent back to the editor. onDestroyView drops every view, and refreshUi then returns
 * early, so a call made while no view exists does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.rollerbannermaker.R;

/**
 * Shadow page of the text and image panels: a switch turns the selected sticker's shadow on or
 * off, sliders set its blur (0 to 100, a quarter of it in pixels, which EditorConfig.shadowRadius
 * and the page JSON keep) and opacity (0 to 100), the
 * colour buttons open the solid or custom colour picker. Values live in EditorConfig
 * (shadowRadius, shadowOpacity); the editor applies them to the sticker.
 */
public class ShadowFragment extends PanelPageFragment
        implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public SwitchCompat shadowSwitch;
    public SeekBar radiusSeekBar;
    public SeekBar opacitySeekBar;
    public TextView radiusText;
    public TextView opacityText;
    public View solidColorButton;
    public View customColorButton;
    /**
     * True only while refreshUi writes the switch and sliders; the change listeners check it and
     * ignore those writes.
     */
    public boolean updating;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_shadow_fragment, container, false);
        shadowSwitch = view.findViewById(R.id.swShadow);
        radiusSeekBar = view.findViewById(R.id.sbShadowRadius);
        opacitySeekBar = view.findViewById(R.id.sbShadowOpacity);
        radiusText = view.findViewById(R.id.txtShadowRadius);
        opacityText = view.findViewById(R.id.txtShadowOpacity);
        solidColorButton = view.findViewById(R.id.btnShadowColor);
        customColorButton = view.findViewById(R.id.btnShadowCustomColor);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both sliders run from 0 to 100; refreshUi clamps the stored values into that range.
        if (radiusSeekBar != null) radiusSeekBar.setMax(100);
        if (opacitySeekBar != null) opacitySeekBar.setMax(100);
        // Filled before listeners are attached, so the initial values are not sent to the editor.
        refreshUi();
        if (shadowSwitch != null) shadowSwitch.setOnCheckedChangeListener(this);
        if (radiusSeekBar != null) radiusSeekBar.setOnSeekBarChangeListener(this);
        if (opacitySeekBar != null) opacitySeekBar.setOnSeekBarChangeListener(this);
        if (solidColorButton != null) solidColorButton.setOnClickListener(this);
        if (customColorButton != null) customColorButton.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released here; refreshUi needs both sliders, so it returns early until a new
        // view is built.
        shadowSwitch = null;
        radiusSeekBar = null;
        opacitySeekBar = null;
        radiusText = null;
        opacityText = null;
        solidColorButton = null;
        customColorButton = null;
    }

    @Override
    public void refreshUi() {
        // Only the sliders are required; the switch and the two labels are each checked on their
        // own.
        if (radiusSeekBar == null || opacitySeekBar == null) return;
        updating = true;
        boolean enabled = EditorConfig.isShadowEnable;
        if (shadowSwitch != null) shadowSwitch.setChecked(enabled);
        // The radius is stored in pixels and shown at four times its value: 2.5 px gives
        // round(10.0) = 10, and 30 px gives 120, which is clamped to 100.
        int radius = Math.max(0, Math.min(100, Math.round(EditorConfig.shadowRadius * 4)));
        // Opacity is shown as stored, clamped to 0..100; for example, 130.0 shows 100.
        int opacity = Math.max(0, Math.min(100, (int) Math.round(EditorConfig.shadowOpacity)));
        radiusSeekBar.setProgress(radius);
        opacitySeekBar.setProgress(opacity);
        // The sliders can only be moved while the shadow is on.
        radiusSeekBar.setEnabled(enabled);
        opacitySeekBar.setEnabled(enabled);
        updating = false;
        // The labels are written directly as well, because setProgress with an unchanged value
        // fires no progress callback.
        if (radiusText != null) radiusText.setText(String.valueOf(radius));
        if (opacityText != null) opacityText.setText(String.valueOf(opacity));
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Ignores the setChecked call made by refreshUi.
        if (updating) return;
        EditorConfig.isShadowEnable = checked;
        if (radiusSeekBar != null) radiusSeekBar.setEnabled(checked);
        if (opacitySeekBar != null) opacitySeekBar.setEnabled(checked);
        EditorFragment editor = editor();
        if (editor != null) editor.onShadowToggle(checked);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The labels follow every change, including those from setProgress, before the guard
        // below.
        if (bar == radiusSeekBar && radiusText != null) radiusText.setText(String.valueOf(progress));
        if (bar == opacitySeekBar && opacityText != null) opacityText.setText(String.valueOf(progress));
        // Only user drags made outside refreshUi reach EditorConfig and the editor.
        if (updating || !fromUser) return;
        EditorFragment editor = editor();
        if (bar == radiusSeekBar) {
            // Slider 41 stores 10.25 px, while the image path below gets the integer 41 / 4 = 10.
            EditorConfig.shadowRadius = progress / 4f;
            // The text panel's handlers take texts only; an image's shadow has its own.
            if (editor != null && inTextPanel()) editor.onShadowBlurChange(progress);
            else if (editor != null) editor.applyShadowOpacity(progress / 4);
        } else if (bar == opacitySeekBar) {
            // Opacity is kept as the raw slider value, 0..100, with no scaling.
            EditorConfig.shadowOpacity = progress;
            if (editor != null && inTextPanel()) editor.onShadowOpacityChange(progress);
            else if (editor != null) editor.setStickerShadowOpacity(progress);
        }
    }

    /**
     * Nothing happens at touch start or end; values are sent during the drag itself.
     */
    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onClick(View view) {
        // Without an editor the click is dropped; any id other than the custom button's, the solid
        // button included, maps to code 1.
        EditorFragment editor = editor();
        if (editor == null) return;
        // 1 opens the solid colour picker, 2 the custom one.
        editor.onShadowColorPick(view.getId() == R.id.btnShadowCustomColor ? 2 : 1);
    }
}
