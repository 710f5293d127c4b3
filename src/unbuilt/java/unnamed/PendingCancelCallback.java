/*
 * When told active is true, it locks the owner and walks a snapshot of the tracked requests. Each
 * request that is neither complete nor cleared is cleared, then restarted at once unless the
 * tracker is paused, in which case it is queued in pendingRequests. A false argument does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class PendingCancelCallback implements CancelListener {
    public final CallbackOwner outer;
    public final TrackingState tracker;

    public PendingCancelCallback(CallbackOwner callbackOwner, TrackingState trackingState) {
        this.outer = callbackOwner;
        this.tracker = trackingState;
    }

    @Override
    public final void onCancel(boolean active) {
        if (active) {
            synchronized (this.outer) {
                TrackingState tracker = this.tracker;
                // Restart unfinished requests, or queue them while the tracker is paused.
                for (TrackedRequest request : (ArrayList<TrackedRequest>) CollectionUtil.snapshot((Set) tracker.requests)) {
                    // Requests that are already complete or cleared are left untouched.
                    if (!request.isComplete() && !request.isCleared()) {
                        request.clear();
                        if (!tracker.paused) {
                            request.begin();
                            continue;
                        }
                        ((HashSet) tracker.pendingRequests).add(request);
                    }
                }
            }
        }
    }
}
