package unnamed;

import java.util.ArrayList;

/**
 * A screen that shows one tab per content catalogue in a pager: it keeps the catalogues and a
 * toggle that flips on each page change (PageChangeHandler kind 4 stores the chosen catalogue id).
 */
public abstract class CatalogTabHost extends BaseFragment2 {

    public final ArrayList<CatalogItem> catalogList = new ArrayList<>();
    public int tabToggleState;
    public int tabToggleValue = 1;
}
