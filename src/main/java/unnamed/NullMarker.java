package unnamed;

/**
 * Stands for null inside atomic cells and queues that cannot hold null.
 */
public final class NullMarker {
    public final String name;

    public NullMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
