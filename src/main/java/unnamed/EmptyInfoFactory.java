package unnamed;

/**
 * An info factory that knows no message class; INSTANCE stands first in the composite and a
 * second one stands in when the descriptor-based factory is missing.
 */
public final class EmptyInfoFactory implements InfoFactory {
    public static final EmptyInfoFactory INSTANCE = new EmptyInfoFactory(0);
    public final int kind;

    public EmptyInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        return false;
    }

    @Override
    public Object messageInfoFor(Class<?> messageType) {
        throw new IllegalStateException("This should never be called.");
    }
}
