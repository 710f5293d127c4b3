/*
 * Holds either a loaded typeface with status 0, or a status alone with a null typeface.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface typeface;
    public final int status;

    public TypefaceResult(int status) {
        this.typeface = null;
        this.status = status;
    }

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.status = 0;
    }
}
