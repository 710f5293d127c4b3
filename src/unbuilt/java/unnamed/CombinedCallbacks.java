package unnamed;

/**
 * Convenience interface that combines {@link LoadCallback} and {@link ErrorCallback}.
 */
public interface CombinedCallbacks extends LoadCallback, ErrorCallback {
}
