/*
 * Applies Android's big-text notification style to the loader's builder: the expanded title and
 * long text always, the summary line only when hasSummary is set.
 */
package unnamed;

import android.app.Notification;

public final class BigTextNotificationStyle extends NotificationStyle {
   public CharSequence bigText;

   @Override
   public final void applyStyle(ImageLoader imageLoader) {
      Notification.BigTextStyle style = new Notification.BigTextStyle((Notification.Builder)imageLoader.builder).setBigContentTitle(this.contentTitle).bigText(this.bigText);
      if (this.hasSummary) {
         style.setSummaryText(this.summaryText);
      }

   }

   @Override
   public final String getStyleName() {
      return "ZP";
   }
}
