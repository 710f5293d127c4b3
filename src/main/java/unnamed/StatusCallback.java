package unnamed;

/** Told about the state of a background job: a status code with its message, and catalogue updates to save. */
public interface StatusCallback {
    default void onStatus(int status, String message) {
    }

    default void updateFontFamilyJson() {
    }
}
