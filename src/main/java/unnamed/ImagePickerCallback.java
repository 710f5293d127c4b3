package unnamed;

/**
 * Receives the pictures a person picked (onListLoaded), or that nothing was picked (onEmpty).
 */
public interface ImagePickerCallback extends ListResultCallback {
    default void onEmpty() {
    }
}
