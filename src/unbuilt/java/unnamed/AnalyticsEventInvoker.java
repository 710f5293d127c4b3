/*
 * Wraps an analytics event for a ListenerSet: it holds an event time, a long value and a type
 * code. When invoked for each listener it passes both values and the listener to one of four
 * static DefaultAnalyticsCollector methods chosen by the code. Codes 0, 1 and 2 each select their
 * own method, and any other code uses U.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final long timestampMs;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, long micros, int type) {
        this.eventType = type;
        this.eventTime = eventTime;
        // The constructor argument micros is stored in timestampMs unchanged.
        this.timestampMs = micros;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.eventType;
        // ListenerSet hands each listener in as an Object, so it is cast before dispatch.
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.S(this.eventTime, this.timestampMs, listener);
                return;
            case 1:
                DefaultAnalyticsCollector.C(this.eventTime, this.timestampMs, listener);
                return;
            case 2:
                DefaultAnalyticsCollector.H(this.eventTime, this.timestampMs, listener);
                return;
            default:
                DefaultAnalyticsCollector.U(this.eventTime, this.timestampMs, listener);
                return;
        }
    }
}
