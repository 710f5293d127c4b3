/*
 * Declares the callbacks an adapter sends to observers for whole-data and item-range changes;
 * subclasses must implement five of them, and the policy hook does nothing by default.
 */
package unnamed;

public abstract class AdapterDataObserver {
    public abstract void onChanged();

    public abstract void onItemRangeChanged(int positionStart, int itemCount, Object payload);

    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    public abstract void onItemRangeMoved(int fromPosition, int toPosition, int itemCount);

    public abstract void onItemRangeRemoved(int positionStart, int itemCount);

    public void onStateRestorationPolicyChanged() {
    }
}
