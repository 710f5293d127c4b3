package unnamed;

/**
 * Size tab of the pictogram panel: 10 to 200 for the selected pictogram's size (the editor
 * keeps its aspect ratio).
 */
public class PictogramZoomFragment extends SubEditorFragment {
}
