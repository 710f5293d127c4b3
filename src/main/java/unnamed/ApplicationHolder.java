package unnamed;

import android.app.Application;

/** Holds the running Application for code that has no context of its own. */
public final class ApplicationHolder {
    public static ApplicationHolder instance;
    public Application application;
}
