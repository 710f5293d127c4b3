package unnamed;

/**
 * Short access to the app's stored settings (purchase state, session token and the rest), as
 * some screens name it: getListInstance returns the one AppSettings instance.
 */
public final class App {

    private App() {
    }

    public static AppSettings getListInstance() {
        return AppSettings.getListInstance();
    }
}
