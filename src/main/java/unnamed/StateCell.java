package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A value shared between threads that is swapped atomically (compare-and-set).
 */
public final class StateCell {
    private final AtomicReference<Object> ref;

    public StateCell(Object initial) {
        this.ref = new AtomicReference<>(initial);
    }

    public Object getValue() {
        return ref.get();
    }

    public void setValue(Object value) {
        ref.set(value);
    }

    /** Sets the value to update only when it is still expected; true when it was swapped. */
    public boolean compareAndSet(Object expected, Object update) {
        return ref.compareAndSet(expected, update);
    }
}
