/*
 * Adapts one analytics event to ListenerSet.Event. invoke passes the stored event time and boolean
 * flag, with the listener cast to AnalyticsListener, to one of four static
 * DefaultAnalyticsCollector methods chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
   public final int kind;
   public final AnalyticsListener.EventTime eventTime;
   public final boolean flag;

   public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, int kind,boolean flag) {
      this.kind=kind;
      this.eventTime=eventTime;
      this.flag=flag;
   }

   @Override
   public final void invoke(Object listener) {
      int kind=this.kind;
      // Kinds 0, 1 and 2 each have their own method; any other kind falls through to the last one.
      switch(kind){
         case 0:
            DefaultAnalyticsCollector.q0(this.eventTime, this.flag, (AnalyticsListener)listener);
            break;
         case 1:
            DefaultAnalyticsCollector.G(this.eventTime, this.flag, (AnalyticsListener)listener);
            break;
         case 2:
            DefaultAnalyticsCollector.x(this.eventTime, this.flag, (AnalyticsListener)listener);
            break;
         default:
            DefaultAnalyticsCollector.L(this.eventTime, this.flag, (AnalyticsListener)listener);
      }

   }
}
