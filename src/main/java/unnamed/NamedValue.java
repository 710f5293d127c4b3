package unnamed;

/**
 * A name with its value.
 */
public final class NamedValue {
    public Object name;
    public Object value;
}
