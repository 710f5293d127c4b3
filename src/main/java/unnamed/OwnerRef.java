package unnamed;

/**
 * Holds the screen a posted task acts on, so the task can be built before the screen is known to
 * be ready and read it when it runs.
 */
public class OwnerRef {
    public Object owner;

    public OwnerRef(Object owner) {
        this.owner = owner;
    }
}
