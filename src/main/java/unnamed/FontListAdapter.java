package unnamed;

import java.util.ArrayList;

/**
 * The font families of the editor's font panel (holder is the panel page); a family opens to
 * show its fonts.
 */
public class FontListAdapter extends FontGroupAdapter {
    public FontPickerHolder holder;

    public FontListAdapter(ArrayList<FontCatalog> items, FontPickerHolder holder) {
        super(items);
        this.holder = holder;
    }
}
