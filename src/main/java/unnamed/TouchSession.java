package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Records, once per process, that the first screen has been drawn. */
public final class TouchSession {
    private static final TouchSession INSTANCE = new TouchSession();

    public final AtomicBoolean firstDrawDone = new AtomicBoolean(false);

    public static TouchSession getInstance() {
        return INSTANCE;
    }
}
