package unnamed;

/**
 * Asks its factories in order for a message class's description; the first that knows the class
 * answers.
 */
public final class CompositeInfoFactory implements InfoFactory {
    public InfoFactory[] factories = new InfoFactory[0];

    @Override
    public boolean isSupported(Class<?> messageType) {
        for (InfoFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object messageInfoFor(Class<?> messageType) {
        for (InfoFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return factory.messageInfoFor(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
