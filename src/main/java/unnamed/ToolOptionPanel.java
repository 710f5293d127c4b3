package unnamed;

/**
 * Picture filter of the effect panel with no values of its own (the tool-option filter).
 */
public class ToolOptionPanel extends FilterParameters {
}
