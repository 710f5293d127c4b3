package unnamed;

/** Holds the one CharPool of the process. */
public final class CharPoolHolder {
    public static final CharPool pool = new CharPool();

    private CharPoolHolder() {
    }
}
