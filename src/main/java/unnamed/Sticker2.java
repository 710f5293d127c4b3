package unnamed;

/**
 * One sticker of the content server's sticker lists and sticker search (the same fields as any
 * catalogue image). An item with img_id -11 is the "load more" row a list appends at its end.
 */
public class Sticker2 extends ImageItem {
    public Sticker2() {
    }

    public Sticker2(Integer imgId) {
        super(imgId);
    }
}
