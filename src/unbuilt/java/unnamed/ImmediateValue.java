package unnamed;

import java.io.Serializable;

/**
 * A {@link LazyValue} that already holds its value. {@link #getValue()} returns the
 * value it was constructed with and {@link #isInitialized()} always returns {@code true}.
 */
public final class ImmediateValue implements LazyValue, Serializable {

    /** The underlying value provided. */
    private final Object value;

    //
    // Public Methods
    //

    /**
     * Constructs a new {@code ImmediateValue} with the given value.
     *
     * @param value value to be returned during {@link #getValue()}
     */
    public ImmediateValue(Object value) {
        // Null is accepted. Serialization succeeds only if the value itself is serializable.
        this.value = value;
    }

    /**
     * Returns the original value this instance was initialized with.
     *
     * @return the provided value
     */
    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Returns {@code true} since no actual lazy initialization is needed.
     *
     * @return {@code true}, always
     */
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        // A null value gives "null".
        return String.valueOf(getValue());
    }
}
