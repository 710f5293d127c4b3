package unnamed;

/**
 * Loads further pages of tags for the font search screen (host).
 */
public class TagSearchPresenter extends TagHolder {
    public final ObFontTutorialFragment host;

    public TagSearchPresenter(ObFontTutorialFragment host) {
        super(host);
        this.host = host;
    }
}
