package unnamed;

/**
 * Chosen once, at class load, so later property changes have no effect. Only the value "true" (any
 * case) selects the main dispatcher.
 */
public abstract class MainDispatcherHolder {
    public static final DelaySource mainDispatcher;

    static {
        String delayValue = null;
        try {
            delayValue = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ex) {
            // The property can't be read; it is treated as unset.
        }

        // The main dispatcher is only used when the property is explicitly set to true
        if (delayValue != null ? !Boolean.parseBoolean(delayValue) : true) {
            mainDispatcher = DefaultDelayExecutor.INSTANCE;
        } else {
            MainDispatcherBase main = MainDispatcherSource.dispatcher;
            mainDispatcher = !(main instanceof DelaySource) ? DefaultDelayExecutor.INSTANCE : (DelaySource) main;
        }
    }
}
