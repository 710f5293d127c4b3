package unnamed;

/** Path of an image file and its pixel size; -1 while the size has not been read yet. */
public class ImageSize {
    public String path;
    public int width = -1;
    public int height = -1;
}
