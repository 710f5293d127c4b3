package unnamed;

/**
 * The text-effect list of the text panel: a tap on a different effect goes to actionRouter, a tap
 * on the selected one opens its settings through effectSelector. query and callback are the
 * effect search's text and listener.
 */
public class SearchHolder extends SelectionAdapter {
    public ActionRouter actionRouter;
    public EffectSelector effectSelector;
    public Object callback;
    public String query = "";

    public SearchHolder(int kind) {
        super(kind);
        selectedValue = "";
    }
}
