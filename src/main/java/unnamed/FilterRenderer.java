package unnamed;

import android.graphics.Bitmap;

/**
 * Runs the background filter the editor set (a BlurFilter) over a picture.
 */
public class FilterRenderer {

    private BlurFilter filter;

    public void setFilter(BlurFilter filter) {
        this.filter = filter;
    }

    public BlurFilter getFilter() {
        return filter;
    }

    /** The filtered picture; without a filter the picture itself. */
    public Bitmap applyFilter(Bitmap source) {
        return filter == null ? source : filter.apply(source);
    }
}
