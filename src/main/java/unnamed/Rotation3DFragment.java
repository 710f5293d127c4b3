/*
 * Binds two 0 to 360 sliders to EditorConfig.xAngle and yAngle and pushes user changes to the
 * current sticker of the page editor's stickerView2. refreshUi copies the stored angles into the
 * sliders while the updating flag is set, so those programmatic progress changes are not written
 * back. onProgressChanged writes only real user drags, rotates the sticker on the matching axis
 * and redraws. Listeners are attached after the first refreshUi, and onDestroyView nulls the view
 * references so later refreshUi calls return early.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rollerbannermaker.R;

/**
 * 3D rotation page of the image panel: two sliders, 0 to 360 degrees, tilt the selected
 * sticker about the horizontal (x) and vertical (y) axis. The angles live in EditorConfig
 * xAngle and yAngle (360 = flat).
 */
public class Rotation3DFragment extends PanelPageFragment implements SeekBar.OnSeekBarChangeListener {

    public SeekBar xSeekBar;
    public SeekBar ySeekBar;
    public TextView xValueText;
    public TextView yValueText;
    public boolean updating;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_direction_fragment, container, false);
        xSeekBar = view.findViewById(R.id.sbDirectionX);
        ySeekBar = view.findViewById(R.id.sbDirectionY);
        xValueText = view.findViewById(R.id.txtDirectionX);
        yValueText = view.findViewById(R.id.txtDirectionY);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The max must be set before refreshUi, or setProgress would clamp angles to the SeekBar
        // default maximum of 100.
        if (xSeekBar != null) xSeekBar.setMax(360);
        if (ySeekBar != null) ySeekBar.setMax(360);
        refreshUi();
        if (xSeekBar != null) xSeekBar.setOnSeekBarChangeListener(this);
        if (ySeekBar != null) ySeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        xSeekBar = ySeekBar = null;
        xValueText = yValueText = null;
    }

    @Override
    public void refreshUi() {
        if (xSeekBar == null || ySeekBar == null) return;
        updating = true;
        // Math.round then % 361 keeps 360 as 360 but wraps larger values; for example 365.4 rounds
        // to 365 and becomes 4.
        xSeekBar.setProgress(Math.round(EditorConfig.xAngle) % 361);
        ySeekBar.setProgress(Math.round(EditorConfig.yAngle) % 361);
        updating = false;
        showValues();
    }

    private void showValues() {
        if (xValueText != null && xSeekBar != null) xValueText.setText(xSeekBar.getProgress() + "\u00B0");
        if (yValueText != null && ySeekBar != null) yValueText.setText(ySeekBar.getProgress() + "\u00B0");
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        showValues();
        // The degree text follows every change, but only user drags outside refreshUi update the
        // config and the sticker.
        if (updating || !fromUser) return;
        StickerEditorFragment page = pageEditor();
        // Any bar other than xSeekBar is treated as the y bar.
        if (bar == xSeekBar) {
            EditorConfig.xAngle = progress;
            if (page != null && page.stickerView2 != null) page.stickerView2.rotateCurrentStickerX(progress);
        } else {
            EditorConfig.yAngle = progress;
            if (page != null && page.stickerView2 != null) page.stickerView2.rotateCurrentStickerY(progress);
        }
        redrawStickers();
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
