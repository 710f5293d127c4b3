/*
 * Every size reaches the editor through applySize, whether it comes from a preset chip, the custom
 * input or that input's cancellation; applySize stores selectedSize, refreshes the preview and
 * chips through showSize, and forwards the size. onCreate seeds selectedSize from TextStyleConfig
 * before onCreateView builds the chips, so the first showSize already marks the current size. The
 * custom input takes a snapshot of the size first, so a cancel or an unreadable entry restores it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rollerbannermaker.R;

/**
 * The editor's text size sheet (BottomPanelFragment.openSizeSheet): a preview of the size on top
 * (previewView) and the sizes below (controlsView): preset sizes and a custom size typed in. A
 * chosen size goes to the editor (BottomPanelFragment.applyTextSize). BottomSheetOnShowListener 0
 * sizes the sheet and keeps the preview above its collapsed edge (sheetHeight, anchorHeight,
 * collapsedOffset).
 */
public class CropSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Static, so these measurements are shared by every instance of the sheet rather than held per
     * dialog.
     */
    public static int sheetHeight;
    public static int anchorHeight;
    public static int collapsedOffset;
    public static final int[] PRESET_SIZES = {12, 16, 20, 24, 32, 40, 48, 64, 80, 96, 120};

    /** The editor panel that applies the size (BottomPanelFragment). */
    public Object listener;
    public View previewView;
    public View controlsView;
    public LinearLayout.LayoutParams params;
    public TextView previewText;
    public LinearLayout sizeList;
    public int orientation = 1;
    public int selectedSize = 40;
    /** The size before the custom size input opened; a cancelled input goes back to it. */
    public int sizeBeforeInput = 40;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orientation = getArguments().getInt("orientation", 1);
        }
        // A zero or negative stored size keeps the default 40; the cast truncates, so a stored
        // 36.7 becomes 36.
        if (TextStyleConfig.textSize > 0) {
            selectedSize = (int) TextStyleConfig.textSize;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetOnShowListener(this, 0));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_text_size, container, false);
        previewView = view.findViewById(R.id.layPreview);
        controlsView = view.findViewById(R.id.layControls);
        previewText = view.findViewById(R.id.txtPreview);
        sizeList = view.findViewById(R.id.laySizes);
        view.findViewById(R.id.btnCustomSize).setOnClickListener(this);
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        for (int size : PRESET_SIZES) {
            TextView chip = new TextView(inflater.getContext());
            chip.setText(String.valueOf(size));
            chip.setGravity(Gravity.CENTER);
            // Twelve density-independent pixels converted to pixels for this screen, e.g. 24 px at
            // a density of 2; computed again for each chip.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            chip.setPadding(pad, pad, pad, pad);
            // The boxed size is read back by the click lambda and compared in showSize, so the tag
            // must stay an Integer.
            chip.setTag(size);
            chip.setOnClickListener(v -> applySize((Integer) v.getTag()));
            sizeList.addView(chip);
        }
        showSize();
        return view;
    }

    /** Remembers the current size before the custom size input opens. */
    public void prepareCrop() {
        sizeBeforeInput = selectedSize;
    }

    /** Shows the size and hands it to the editor. */
    public void applySize(int size) {
        // Zero or negative sizes, such as a typed 0, are dropped without touching the preview or
        // the editor.
        if (size <= 0) return;
        selectedSize = size;
        showSize();
        if (listener instanceof BottomPanelFragment) {
            ((BottomPanelFragment) listener).applyTextSize(size);
        }
    }

    private void showSize() {
        if (previewText != null) {
            // The preview is capped at 160 px so large sizes still fit; a chosen 200 previews as
            // 160 while 200 still goes to the editor.
            previewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(selectedSize, 160));
        }
        if (sizeList != null) {
            for (int i = 0; i < sizeList.getChildCount(); i++) {
                View chip = sizeList.getChildAt(i);
                // A custom size that matches no preset leaves every chip unselected and dimmed.
                chip.setSelected(Integer.valueOf(selectedSize).equals(chip.getTag()));
                chip.setAlpha(chip.isSelected() ? 1f : 0.6f);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose) {
            dismiss();
        } else if (v.getId() == R.id.btnCustomSize && getActivity() != null) {
            // Must run before the dialog opens, because both fallbacks below restore this
            // snapshot.
            prepareCrop();
            EditText input = new EditText(getActivity());
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setText(String.valueOf(selectedSize));
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.custom_size)
                    .setView(input)
                    .setPositiveButton(R.string.apply, (d, w) -> {
                        try {
                            applySize(Integer.parseInt(input.getText().toString().trim()));
                        } catch (NumberFormatException e) {
                            // An empty entry or digits too large for an int throw here, so the
                            // previous size is applied again and sent to the editor again.
                            applySize(sizeBeforeInput);
                        }
                    })
                    .setNegativeButton(R.string.cancel, (d, w) -> applySize(sizeBeforeInput))
                    .show();
        }
    }
}
