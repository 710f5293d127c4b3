package unnamed;

/**
 * Gives the description of a message class (its fields and how they are encoded) when it knows
 * the class.
 */
public interface InfoFactory {
    boolean isSupported(Class<?> messageType);

    Object messageInfoFor(Class<?> messageType);
}
