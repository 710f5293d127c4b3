package unnamed;

/** An entry of a sticker category list; id -11 marks the "loading more" row. */
public class ProductItem {
    private final int imgId;

    public ProductItem(int imgId) {
        this.imgId = imgId;
    }

    public int getImgId() {
        return imgId;
    }
}
