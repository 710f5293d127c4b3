/*
 * Source of a value that can be read and told to refresh.
 */
package unnamed;

public interface ValueSource {
    Object getValue();

    void refresh();
}
