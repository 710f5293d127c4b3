/*
 * Runs one of four fixed updates on a BackgroundListFragment, chosen by the mode given at
 * construction. Mode 0 clears its itemClickPending flag, 1 appends an ImageItem with id -11, 2
 * appends a null entry, and any other mode removes the last entry. Each change to items is
 * followed by the matching adapter notification, which keeps the adapter in step with the list.
 */
package unnamed;

public final class AdapterUpdateRunnable implements Runnable {
    public final int mode;
    public final BackgroundListFragment owner;

    public AdapterUpdateRunnable(BackgroundListFragment list, int mode) {
        this.mode = mode;
        this.owner = list;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.owner.itemClickPending = false;
                return;
            case 1:
                BackgroundListFragment list = this.owner;
                try {
                    // Append the -11 placeholder item unless the last entry is already null or a placeholder
                    if (!(list.items.size() != 0 && (list.items.get(list.items.size() - 1) == null || ((ImageItem) list.items.get(list.items.size() - 1)).getImgId().intValue() == -11))) {
                        list.items.add(new ImageItem(-11));
                        list.adapter.notifyItemInserted(list.items.size() - 1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                BackgroundListFragment list2 = this.owner;
                try {
                    if (list2.items != null) {
                        list2.items.add(null);
                        list2.adapter.notifyItemInserted(list2.items.size() - 1);
                    }
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
                return;
            default:
                BackgroundListFragment list3 = this.owner;
                try {
                    if (list3.items != null) {
                        list3.items.remove(list3.items.size() - 1);
                        // After the removal, size() equals the removed entry's old index. For
                        // example, with 5 entries index 4 is removed and size() is then 4. On an
                        // empty list remove(-1) throws, and the catch only logs it.
                        list3.adapter.notifyItemRemoved(list3.items.size());
                    }
                } catch (Throwable e3) {
                    e3.printStackTrace();
                }
                return;
        }
    }
}
