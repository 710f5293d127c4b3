package unnamed;

/** A buffered image stream's buffer a and its mark limit c. */
public class w70 {
    public byte[] a;
    public int c;

    public w70(int bufferSize) {
        this.a = new byte[bufferSize];
    }
}
