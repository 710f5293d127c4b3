package unnamed;

import java.util.ArrayList;

/**
 * Receives a loaded list (the images a person picked, the files found), or onError when nothing
 * could be loaded.
 */
public interface ListResultCallback {
    void onListLoaded(ArrayList list);

    default void onError() {
    }
}
