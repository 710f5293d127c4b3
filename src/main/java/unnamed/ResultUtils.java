package unnamed;

/**
 * Builds the value a suspended call is resumed with. A successful value stands for itself; a
 * failure is the object ActivityStateCheckerC.createFailure made.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object constructor_impl(Object value) {
        return value;
    }
}
