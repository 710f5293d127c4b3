package unnamed;

/**
 * Picture filter of the effect panel with no values of its own (the editor's adapter-provider filter).
 */
public class PageAdapter extends FilterParameters {
}
