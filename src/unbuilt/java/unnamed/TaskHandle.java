/*
 * Marker interface for a task Handle, with no members of its own.
 */
package unnamed;

public interface TaskHandle extends Handle {
}
