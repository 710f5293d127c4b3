/*
 * Three-way setting: automatic, or explicitly enabled or disabled.
 */
package unnamed;

public enum TriState {
    AUTOMATIC,
    ENABLED,
    DISABLED;
    TriState() { }
}
