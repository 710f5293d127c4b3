/*
 * Lifecycle states of a load, from pending through completion, failure or clearing.
 */
package unnamed;

public enum LoadStatus {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED
}
