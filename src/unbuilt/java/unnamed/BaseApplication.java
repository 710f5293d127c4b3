package unnamed;

import android.app.Application;

/**
 * Base of the app's Application class: keeps the running application so code without a context
 * can reach it.
 */
public class BaseApplication extends Application {

    private static BaseApplication current;

    /** The application of this process, or null before onCreate. */
    public static BaseApplication getCurrent() {
        return current;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
    }
}
