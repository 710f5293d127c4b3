package unnamed;

/** Work in progress. */
public class ImageLoadCallback2 {
}
