package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Builds the drawable of a gradient fill (linear at an angle, radial with a radius, or sweep) from
 * its colours and puts it on a view: an image view shows it as its picture, any other view as its
 * background.
 */
public final class GradientDrawableBuilder {
    private final int type;
    private float angle;
    private float radius = 100f;
    private int[] colors = new int[] { 0xFF000000, 0xFFFFFFFF };

    private GradientDrawableBuilder(int type) {
        this.type = type;
    }

    public static GradientDrawableBuilder create() {
        return new GradientDrawableBuilder(GradientDrawable.LINEAR_GRADIENT);
    }

    public static GradientDrawableBuilder createLinear() {
        return create();
    }

    public static GradientDrawableBuilder linear() {
        return create();
    }

    /** A radial gradient with the given radius in pixels. */
    public static GradientDrawableBuilder createRadial(float radius) {
        GradientDrawableBuilder builder = new GradientDrawableBuilder(GradientDrawable.RADIAL_GRADIENT);
        builder.radius = radius > 0f ? radius : 100f;
        return builder;
    }

    public static GradientDrawableBuilder radial(float radius) {
        return createRadial(radius);
    }

    public static GradientDrawableBuilder createSweep() {
        return new GradientDrawableBuilder(GradientDrawable.SWEEP_GRADIENT);
    }

    public static GradientDrawableBuilder sweep() {
        return createSweep();
    }

    /** The direction of a linear gradient in degrees (0 left to right, 90 bottom to top). */
    public GradientDrawableBuilder setAngle(float angle) {
        this.angle = angle;
        return this;
    }

    public GradientDrawableBuilder angle(float angle) {
        return setAngle(angle);
    }

    public GradientDrawableBuilder setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors.length == 1 ? new int[] { colors[0], colors[0] } : colors;
        }
        return this;
    }

    public GradientDrawableBuilder setColors(Integer[] colors) {
        if (colors == null) {
            return this;
        }
        int[] values = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            values[i] = colors[i] == null ? 0 : colors[i];
        }
        return setColors(values);
    }

    public GradientDrawableBuilder colors(int[] colors) {
        return setColors(colors);
    }

    public GradientDrawableBuilder colors(Integer[] colors) {
        return setColors(colors);
    }

    private static GradientDrawable.Orientation orientationFor(float angle) {
        int step = Math.round(((angle % 360f) + 360f) % 360f / 45f) % 8;
        switch (step) {
            case 1:
                return GradientDrawable.Orientation.BL_TR;
            case 2:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TR_BL;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /** The gradient drawable for the settings so far. */
    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable(orientationFor(angle), colors);
        drawable.setGradientType(type);
        if (type == GradientDrawable.RADIAL_GRADIENT) {
            drawable.setGradientRadius(radius);
        }
        return drawable;
    }

    /** Shows the gradient on the view; a null view is ignored. */
    public void applyTo(View view) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = build();
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public void into(View view) {
        applyTo(view);
    }
}
