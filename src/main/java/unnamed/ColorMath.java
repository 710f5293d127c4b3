package unnamed;

import android.graphics.Color;

/** Colour arithmetic. */
public final class ColorMath {
    private ColorMath() {
    }

    /** Mixes from toward to by ratio (0 gives from, 1 gives to), channel by channel with alpha. */
    public static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        float a = Color.alpha(from) * inverse + Color.alpha(to) * ratio;
        float r = Color.red(from) * inverse + Color.red(to) * ratio;
        float g = Color.green(from) * inverse + Color.green(to) * ratio;
        float b = Color.blue(from) * inverse + Color.blue(to) * ratio;
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
