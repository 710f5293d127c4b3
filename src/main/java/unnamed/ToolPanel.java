package unnamed;

/**
 * Picture filter of the effect panel with no values of its own (the effect-detail filter).
 */
public class ToolPanel extends FilterParameters {
}
