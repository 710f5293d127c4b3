package unnamed;

/** Thrown by MediaPicker when the camera or gallery screen cannot be started. */
public class ImagePickException extends Exception {
    public ImagePickException(String message) {
        super(message);
    }

    public ImagePickException(String message, Throwable cause) {
        super(message, cause);
    }
}
