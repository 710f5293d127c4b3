package unnamed;

/** A mutable index. */
public class IndexHolder {
    public int value;

    public IndexHolder(int value) {
        this.value = value;
    }
}
