package unnamed;

/**
 * Argument and result checks: each throws NullPointerException naming what was null and
 * otherwise returns the value unchanged.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T checkNotNullWithName(T value, String name) {
        return checkParameterNotNull(value, name);
    }

    public static <T> T checkNotNullParameter(T value, String name) {
        return checkParameterNotNull(value, name);
    }

    public static <T> T checkParameter(T value, String name) {
        return checkParameterNotNull(value, name);
    }

    public static <T> T checkParameterNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return value;
    }

    public static <T> T checkExpressionNotNull(T value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return value;
    }

    public static <T> T checkValueNotNull(T value, String expression) {
        return checkExpressionNotNull(value, expression);
    }
}
