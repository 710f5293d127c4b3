package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The swatch colours the editor's colour pages offer, in display order (white and black first,
 * then the hues from red round to pink, then greys), and their options for an option list.
 */
public final class ColorPalette {

    public static final String[] HEX = {
            "#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
            "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107",
            "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#DA1024", "#EF9A9A", "#1A237E"
    };

    private ColorPalette() {
    }

    /** One option per swatch; the option value is the colour as a decimal int string. */
    public static List<OptionListAdapter.Option> options() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        for (String hex : HEX) {
            int color = Color.parseColor(hex);
            list.add(new OptionListAdapter.Option("", String.valueOf(color), color));
        }
        return list;
    }
}
