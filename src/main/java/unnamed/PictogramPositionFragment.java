package unnamed;

/**
 * Position tab of the pictogram panel: aligns the selected pictogram on the page and nudges
 * it, like the other panels' position page (StickerFragment).
 */
public class PictogramPositionFragment extends StickerFragment {
}
