/*
 * A BaseKey subclass with two shared instances, first and second, both built with the value 19.
 */
package unnamed;

public final class FixedSizeKey extends BaseKey {

    public static final FixedSizeKey first = new FixedSizeKey(19);
    public static final FixedSizeKey second = new FixedSizeKey(19);

    public FixedSizeKey(int value) {
        super(value);
    }
}
