/*
 * Builds its whole layout in code in onCreate and keeps the editing state in fields: the two
 * colours, the type, the angle and which colour slot is being edited. Every control changes one of
 * these fields and then calls updatePreview, which builds a fresh drawable through
 * GradientDrawableBuilder for the preview view. setColors and setGradientType may be called before
 * the dialog is shown; they only store their values until onCreate creates the views. Apply turns
 * the internal type 1 to 3 into the stored 0 to 2 and adds a radius taken from the preview's
 * width.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The gradient maker: a dialog where a person picks the gradient's type (linear, radial or
 * sweep), its start and end colours from a palette, and the angle of a linear gradient, seeing a
 * live preview. Apply hands the gradient to listener (with 1: it may be used), Cancel closes it.
 */
public class GradientPickerDialog extends Dialog {
    /** The standard look; the only mode the app uses. */
    public static final int DEFAULT_MODE = 0;
    public static final int defaultStyle = DEFAULT_MODE;

    /**
     * Each entry becomes one swatch in onCreate, in this order, and every swatch gets an equal
     * share of the row's width.
     */
    private static final int[] PALETTE = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4,
            0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF000000, 0xFFFFFFFF
    };

    public GradientListener listener;
    public final int mode;
    /**
     * Always exactly two entries: index 0 is the start colour and index 1 the end colour.
     */
    private int[] colors = { 0xFF2196F3, 0xFFE91E63 };
    /** 1 linear, 2 radial, 3 sweep (the stored types 0, 1, 2 plus one). */
    private int gradientType = 1;
    /** Angle of a linear gradient in degrees, 0 to 359. */
    public int angle;
    /** Step the rotate buttons turn the gradient by. */
    public int rotationOffset = 45;
    /** Shows the current angle. */
    public TextView angleLabel;
    private SeekBar angleBar;
    /**
     * 0 or 1, the index into colors that a swatch click overwrites; it starts at 0 to match the
     * Start radio, which is checked first.
     */
    private int editingColor;
    private View preview;
    private RadioGroup typeGroup;

    public GradientPickerDialog(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public static GradientPickerDialog newInstance(int mode, Activity activity) {
        return new GradientPickerDialog(activity, mode);
    }

    /** The starting colours; the first two are used (one colour is repeated). */
    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            // For example, {A} becomes {A, A} and {A, B, C} becomes {A, B}. A new array is made
            // each time, so swatch clicks never write into the caller's array.
            this.colors = new int[] { colors[0], colors.length > 1 ? colors[1] : colors[0] };
        }
        // Before onCreate the preview is null, so this only refreshes the label if it exists.
        updatePreview();
    }

    /** 1 linear, 2 radial, 3 sweep. */
    public void setGradientType(int gradientType) {
        // Out-of-range values such as 0 or 4 leave the previous type in place.
        if (gradientType >= 1 && gradientType <= 3) {
            this.gradientType = gradientType;
        }
        if (typeGroup != null) {
            typeGroup.check(gradientType);
        }
        updatePreview();
    }

    /**
     * Converts dp to pixels and rounds; at density 2.0, dp(16) gives 32 px.
     */
    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(16), dp(16), dp(16));
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(getContext());
        title.setText("Gradient");
        title.setTextSize(18f);
        root.addView(title);

        preview = new View(getContext());
        // Full width and 120dp high. Its width reads 0 until the first layout pass, which is why
        // the radius code falls back to fixed values.
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(120)));

        typeGroup = new RadioGroup(getContext());
        typeGroup.setOrientation(RadioGroup.HORIZONTAL);
        String[] names = { "Linear", "Radial", "Sweep" };
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(getContext());
            // The button ids 1, 2 and 3 equal the internal type values, so the checked id can be
            // stored in gradientType without any mapping.
            button.setId(i + 1);
            button.setText(names[i]);
            typeGroup.addView(button);
        }
        // Checking the button before the listener is attached means this initial check triggers no
        // update.
        typeGroup.check(gradientType);
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            gradientType = checkedId;
            updatePreview();
        });
        root.addView(typeGroup);

        RadioGroup colorSlot = new RadioGroup(getContext());
        colorSlot.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton start = new RadioButton(getContext());
        start.setId(View.generateViewId());
        start.setText("Start colour");
        RadioButton end = new RadioButton(getContext());
        end.setId(View.generateViewId());
        end.setText("End colour");
        colorSlot.addView(start);
        colorSlot.addView(end);
        colorSlot.check(start.getId());
        // The start button's id is captured so the lambda can tell the two slots apart; any other
        // checked id means the end slot (index 1).
        final int startId = start.getId();
        colorSlot.setOnCheckedChangeListener((group, checkedId) -> editingColor = checkedId == startId ? 0 : 1);
        root.addView(colorSlot);

        LinearLayout palette = new LinearLayout(getContext());
        palette.setOrientation(LinearLayout.HORIZONTAL);
        for (final int color : PALETTE) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(28), 1f);
            params.setMargins(dp(1), dp(4), dp(1), dp(4));
            swatch.setOnClickListener(v -> {
                // Writes into the dialog's own array. Apply hands out a clone, so gradients
                // already applied keep their colours.
                colors[editingColor] = color;
                updatePreview();
            });
            palette.addView(swatch, params);
        }
        root.addView(palette);

        angleLabel = new TextView(getContext());
        root.addView(angleLabel);
        angleBar = new SeekBar(getContext());
        // The bar reaches 360 while angle stays between 0 and 359: dragging to the far right gives
        // 360 % 360 = 0, the same angle as the far left.
        angleBar.setMax(360);
        // Starts from any angle set before the dialog was shown, for example by rotateGradient.
        angleBar.setProgress(angle);
        angleBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from rotateGradient reports fromUser false, so this branch skips it
                // and the preview is not rebuilt twice.
                if (fromUser) {
                    angle = progress % 360;
                    updatePreview();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(angleBar);

        LinearLayout rotateRow = new LinearLayout(getContext());
        Button rotateLeft = new Button(getContext());
        // The labels are built once from rotationOffset. Changing the offset later changes the
        // step but not the text.
        rotateLeft.setText("-" + rotationOffset + "\u00B0");
        rotateLeft.setOnClickListener(v -> rotateGradient(this, -rotationOffset));
        Button rotateRight = new Button(getContext());
        rotateRight.setText("+" + rotationOffset + "\u00B0");
        rotateRight.setOnClickListener(v -> rotateGradient(this, rotationOffset));
        rotateRow.addView(rotateLeft);
        rotateRow.addView(rotateRight);
        root.addView(rotateRow);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> cancel());
        Button apply = new Button(getContext());
        apply.setText("Apply");
        apply.setOnClickListener(v -> {
            if (listener != null) {
                // Half the preview's width in pixels, or 100 when the preview has not been laid
                // out yet.
                float radius = preview.getWidth() > 0 ? preview.getWidth() / 2f : 100f;
                // gradientType - 1 turns the internal 1 to 3 into the stored 0 to 2. The angle is
                // passed even for radial and sweep, and the free flag is always 1.
                listener.applyGradient(new GradientInfo(colors.clone(), gradientType - 1, angle, radius), 1);
            }
            // The dialog closes even when no listener is set.
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(apply);
        root.addView(buttons);

        setContentView(root);
        // At this point the preview has no width yet, so a radial gradient is drawn with the 80dp
        // fallback radius.
        updatePreview();
    }

    /** Turns the gradient by the given degrees (negative turns it back). */
    public static void rotateGradient(GradientPickerDialog dialog, int degrees) {
        // The double modulo keeps the result between 0 and 359 for negative steps: 0 - 45 gives
        // -45, plus 360 gives 315, and 315 % 360 stays 315. Likewise 315 + 45 gives 0.
        dialog.angle = ((dialog.angle + degrees) % 360 + 360) % 360;
        if (dialog.angleBar != null) {
            // The bar exists only after onCreate; its listener ignores this non-user change.
            dialog.angleBar.setProgress(dialog.angle);
        }
        dialog.updatePreview();
    }

    private void updatePreview() {
        if (angleLabel != null) {
            // Shown for every type, although only the linear preview uses the angle.
            angleLabel.setText("Angle: " + angle + "\u00B0");
        }
        if (preview == null) {
            return;
        }
        GradientDrawableBuilder builder;
        // 2 is radial, with half the preview's width or 80dp before layout as its radius; 3 is
        // sweep; anything else is drawn as linear at the current angle.
        if (gradientType == 2) {
            builder = GradientDrawableBuilder.createRadial(preview.getWidth() > 0 ? preview.getWidth() / 2f : dp(80));
        } else if (gradientType == 3) {
            builder = GradientDrawableBuilder.createSweep();
        } else {
            builder = GradientDrawableBuilder.createLinear().setAngle(angle);
        }
        // colors always has two entries, so the builder uses the array as it is without doubling a
        // single colour.
        GradientDrawable drawable = builder.setColors(colors).build();
        // Each call replaces the background with a new drawable, so no earlier state carries over.
        preview.setBackground(drawable);
    }
}
