package unnamed;

/** Told that the user asked to crop the current shape. */
public interface CropListener {
    void onCropRequested();
}
