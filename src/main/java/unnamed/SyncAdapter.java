package unnamed;

/**
 * Picture filter of the effect panel made with a pass count and a kind (the editor makes kinds 0 and 1 with one pass).
 */
public class SyncAdapter extends FilterParameters {
    public final int passes;

    public SyncAdapter(int passes, int kind) {
        super(kind);
        this.passes = passes;
    }
}
