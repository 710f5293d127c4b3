/*
 * ListenerSet.Event that delivers one analytics callback to each AnalyticsListener by calling a
 * static DefaultAnalyticsCollector method. The two constructors take the int and long in opposite
 * order only to select the target. (eventTime, int, long) sets kind 0 and routes to P. (eventTime,
 * long, int) sets kind 1 and routes to c. Both targets receive the int before the long.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker3
    implements ListenerSet.Event
{
	public final int kind;
	public final AnalyticsListener.EventTime eventTime;
	public final int intValue;
	public final long longValue;

	public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, int first, long second)
	{
		kind = 0;
		this.eventTime = eventTime;
		intValue = first;
		longValue = second;
	}

	public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, long second, int first)
	{
		kind = 1;
		this.eventTime = eventTime;
		longValue = second;
		intValue = first;
	}

	@Override
	public final void invoke(Object obj)
	{
		switch(kind)
		{
		case 0:
			DefaultAnalyticsCollector.P(eventTime, intValue, longValue, (AnalyticsListener)obj);
			break;
		// Any kind other than 0 goes to c.
		default:
			AnalyticsListener.EventTime time = eventTime;
			long value = longValue;
			DefaultAnalyticsCollector.c(time, intValue, value, (AnalyticsListener)obj);
			break;
		}
	}
}
