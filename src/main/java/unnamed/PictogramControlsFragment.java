package unnamed;

/**
 * Controls tab of the pictogram panel: the arrow buttons that move the selected pictogram,
 * repeating while held (PictogramControlFragment).
 */
public class PictogramControlsFragment extends PictogramControlFragment {

    /** Nothing to redraw: the arrows have no state. */
    public void refresh() {
    }
}
