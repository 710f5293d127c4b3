package unnamed;

/**
 * What is known about an emoji found in a text: its id and flags (bit 4: the text already shows
 * it, so no span is needed).
 */
public final class us0 {
    public final int id;
    public int c;

    public us0(int id, int flags) {
        this.id = id;
        this.c = flags;
    }
}
