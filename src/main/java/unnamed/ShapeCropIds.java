package unnamed;

import com.rollerbannermaker.R;

/** View ids of the shape list's rows (loading row progress, refresh row button). */
public final class ShapeCropIds {

    public static final int loadMore = R.id.loadMore;
    public static final int btnLoadMore = R.id.btnLoadMore;

    private ShapeCropIds() {
    }
}
