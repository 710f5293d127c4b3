package unnamed;

/**
 * Picture filter of the effect panel; kind picks which filter (the editor makes kinds 0 and 1).
 */
public class ToolCallback extends FilterParameters {
    public ToolCallback(int kind) {
        super(kind);
    }
}
