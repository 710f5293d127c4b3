/*
 * Holds one shared default settings object, created when the interface is first initialized.
 */
package unnamed;

public interface ConfigDefaults {
    public static final IconAlignEvent DEFAULT_SETTINGS = new IconAlignEvent(14);
}
