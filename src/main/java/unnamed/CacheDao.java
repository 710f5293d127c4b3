package unnamed;

/**
 * Picture filter of the effect panel; kind picks which filter (the editor makes kinds 0 and 1).
 */
public class CacheDao extends FilterParameters {
    public CacheDao(int kind) {
        super(kind);
    }
}
