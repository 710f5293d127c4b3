package unnamed;

import com.rollerbannermaker.R;

/** Row layouts of the shape list: a shape cell, the loading row and the refresh row. */
public final class ShapeCropLayouts {

    public static final int ob_cs_shape_image_item = R.layout.ob_cs_shape_image_item;
    public static final int ob_cs_view_loading_item = R.layout.ob_cs_view_loading_item;
    public static final int ob_cs_view_refresh_item = R.layout.ob_cs_view_refresh_item;

    private ShapeCropLayouts() {
    }
}
