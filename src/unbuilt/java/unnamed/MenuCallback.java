package unnamed;

/** Work in progress. */
public interface MenuCallback {
}
