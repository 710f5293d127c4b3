package unnamed;

/**
 * The font family list of the font search screen (the screen it belongs to).
 */
public class FamilyHolder {
    public final ObFontTutorialFragment fragment;

    public FamilyHolder(ObFontTutorialFragment fragment) {
        this.fragment = fragment;
    }
}
