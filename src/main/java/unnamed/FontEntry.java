package unnamed;

import android.graphics.Typeface;

/** A bundled font: its asset path ("fonts/name.ttf") and the loaded typeface. */
public class FontEntry {
    public String path;
    public Typeface typeface;
}
