package unnamed;

/** A parent screen that shows the snack bar messages of its child pages. */
public interface SnackBarHost {
    void showSnackBar(String message);
}
