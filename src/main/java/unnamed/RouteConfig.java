package unnamed;

/**
 * How connections pick their routes: whether failed routes are retried and fast fallback between
 * addresses is used.
 */
public final class RouteConfig {
    public final boolean retryOnConnectionFailure;
    public final boolean fastFallback;

    public RouteConfig(boolean retryOnConnectionFailure, boolean fastFallback) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
        this.fastFallback = fastFallback;
    }
}
