package unnamed;

import java.io.Serializable;

/**
 * Holds no elements: get finds nothing, fold returns its input, and plus yields the other context.
 */
public final class EmptyContext implements Gj, Serializable {
    private static final long serialVersionUID = 0L;
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public <E extends Ej> E get(Fj key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, Ky operation) {
        return initial;
    }

    @Override
    public Gj plus(Gj context) {
        return context;
    }

    @Override
    public Gj minusKey(Fj key) {
        return this;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Deserializing returns the shared INSTANCE, so only one instance exists.
     */
    private final Object readResolve() {
        return INSTANCE;
    }
}
