package unnamed;

/**
 * Collects TrackerOptions values before they are copied into the options; flags holds which of
 * them the caller set (a bit per option).
 */
public class TrackerOptionsBuilder {
    public final int flags;
    public Object superProperties;
    public Object featureFlagsContext;

    public TrackerOptionsBuilder(int flags) {
        this.flags = flags;
    }
}
