/*
 * Holds one static ItemActionListener built from five Palette.create() values.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ItemActionListener defaultConfig = new ItemActionListener(Palette.create(), Palette.create(),
            Palette.create(), Palette.create(), Palette.create());
}
