package unnamed;

import java.io.Serializable;

/**
 * Receives the result code of a baseline-profile install, with its detail (an exception for the
 * failing codes 6, 7 and 8).
 */
public interface ProfileCallback {
    default void onProfileResult(int resultCode, Serializable data) {
    }
}
