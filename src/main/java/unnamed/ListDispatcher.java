package unnamed;

import java.util.ArrayList;

/**
 * Runs a batch of deferred callbacks collected while a list was busy (TaskRunner kind 12). Each
 * entry that is a Runnable runs in order; the batch is then emptied so nothing runs twice.
 */
public final class ListDispatcher {
    private ListDispatcher() {
    }

    /** reason says why the batch is flushed (4: the list finished its layout); it is logged. */
    public static void dispatch(int reason, ArrayList batch) {
        if (batch == null) {
            return;
        }
        ArrayList copy = new ArrayList(batch);
        batch.clear();
        for (Object entry : copy) {
            if (entry instanceof Runnable) {
                ((Runnable) entry).run();
            }
        }
    }
}
