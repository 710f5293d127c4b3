package unnamed;

import java.util.ArrayList;

/**
 * A grid of selectable option tiles (see SelectionAdapter); values holds the tiles' values when
 * they differ from what is shown.
 */
public class GridAdapter extends SelectionAdapter {
    public ArrayList values = new ArrayList();

    public GridAdapter(int kind) {
        super(kind);
    }
}
