package unnamed;

/**
 * Settings of new connections: the task runner, the connect, read, write and socket timeouts in
 * milliseconds, the ping interval, whether failures are retried and redirects followed, and the
 * route choice.
 */
public final class ConnectionSettings {
    public final TaskQueueRunner runner;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;
    public final int socketTimeoutMillis;
    public final int pingIntervalMillis;
    public final boolean retryOnConnectionFailure;
    public final boolean followRedirects;
    public final RouteConfig routeConfig;

    public ConnectionSettings(TaskQueueRunner runner, int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis,
            int socketTimeoutMillis, int pingIntervalMillis, boolean retryOnConnectionFailure, boolean followRedirects, RouteConfig routeConfig) {
        this.runner = runner;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.writeTimeoutMillis = writeTimeoutMillis;
        this.socketTimeoutMillis = socketTimeoutMillis;
        this.pingIntervalMillis = pingIntervalMillis;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
        this.followRedirects = followRedirects;
        this.routeConfig = routeConfig;
    }
}
