package unnamed;

/** Fetches the data of one asset (a stream or a file descriptor) for a loader. */
public interface DataFetcher {
    /** The type of data this fetcher returns. */
    Class getDataClass();
}
