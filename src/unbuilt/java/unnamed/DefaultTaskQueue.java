/*
 * A final subclass of BaseTaskQueue that adds no members of its own.
 */
package unnamed;

public final class DefaultTaskQueue extends BaseTaskQueue {}
