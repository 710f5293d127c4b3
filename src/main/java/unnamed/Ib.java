package unnamed;

/** A size: width b and height c, in pixels. */
public class Ib {
    public final int b;
    public final int c;

    public Ib(int width, int height) {
        this.b = width;
        this.c = height;
    }
}
