/*
 * Sends app events to Firebase Analytics and, for an allowlisted subset, to Mixpanel through one
 * lazily created shared instance. logEvent and logEventChecked first scan the bundle for empty or
 * null keys, keys over 40 characters and values over 100 characters, passing the context to
 * AppUtils.isContextAlive for each. They then add design count, app-open count, pro status and,
 * when set, the app-open source. A name of 1 to 40 characters goes to Firebase and then to
 * sendMixpanelEvent. The context, Firebase and Mixpanel fields are public and assigned outside
 * this class, and a null sink is skipped.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Iterator;

import org.json.JSONObject;

public final class AnalyticsManager {
   /**
    * Created on the first getInstance call and returned by every later call.
    */
   public static AnalyticsManager instance;
   public Context context;
   public FirebaseAnalytics firebaseAnalytics;
   public MixpanelTracker mixpanel;

   public static AnalyticsManager getInstance() {
      if (instance == null) {
         instance = new AnalyticsManager();
      }

      return instance;
   }

   /**
    * Maps 1 to "0" and 0 to "1"; any other value, such as 2 or -1, gives an empty string.
    */
   public static String intToFlag(int value) {
      String flag;
      if (value == 1) {
         flag = "0";
      } else if (value == 0) {
         flag = "1";
      } else {
         flag = "";
      }

      return flag;
   }

   public final void logEvent(Bundle bundle, String eventName) {
      if (bundle != null) {
         Iterator<String> keys = bundle.keySet().iterator();

         // Keys over 40 chars and values over 100 chars are reported, then values are stored as strings.
         while(keys.hasNext()) {
            String key = keys.next();
            if (key == null || key.isEmpty() || key.length() > 40) {
               AppUtils.isContextAlive(this.context);
            }

            // Each value is written back under the same key as its toString form, so an Integer 5
            // becomes the string "5"; a null value is stored back as a null string.
            Object raw = bundle.get(key);
            String value = raw == null ? null : raw.toString();
            if (value == null || value.isEmpty() || value.length() > 100) {
               AppUtils.isContextAlive(this.context);
            }

            bundle.putString(key, value);
         }
      }

      // A null bundle skips the scan and gets a fresh Bundle so the common fields can still be
      // added.
      if (bundle == null) {
         bundle = new Bundle();
      }

      // These common fields replace any values the caller put under the same keys.
      bundle.putString("design_count", "" + AppSettings.getListInstance().getTotalDesignCount());
      bundle.putString("app_open_count", "" + AppSettings.getListInstance().getAppOpenCount());
      String proFlag;
      if (AppSettings.getListInstance().isPurchasedAdFree()) {
         proFlag = "1";
      } else {
         proFlag = "0";
      }

      bundle.putString("is_pro_user", proFlag);
      if (!AnalyticsParams.appOpenFrom.isEmpty()) {
         bundle.putString("app_open_from", AnalyticsParams.appOpenFrom);
      }

      // eventName must not be null here, since isEmpty is called on it; an empty or
      // over-40-character name is sent nowhere and the context goes to AppUtils.isContextAlive
      // instead.
      if (!eventName.isEmpty() && eventName.length() <= 40) {
         FirebaseAnalytics analytics = this.firebaseAnalytics;
         if (analytics != null) {
            analytics.logEvent(eventName, bundle);
            bundle.toString();
         }

         this.sendMixpanelEvent(bundle, eventName);
      } else {
         AppUtils.isContextAlive(this.context);
      }
   }

   public final void sendMixpanelEvent(Bundle bundle, String eventName) {
      // Nothing reaches Mixpanel until remote config is set, and only when its is_mixpanel_enable
      // string equals "1".
      FirebaseRemoteConfig remoteConfig = FeatureFlags.getInstance().remoteConfig;
      if (remoteConfig != null) {
         String mixpanelEnabled = remoteConfig.getString("is_mixpanel_enable");
         Object offerEvent;
         // When commonOfferFlow is false the comparison is against Boolean.FALSE, which no String
         // equals, so that clause admits nothing.
         if (AnalyticsParams.commonOfferFlow) {
            offerEvent = "p_s_o_f_common";
         } else {
            offerEvent = Boolean.FALSE;
         }

         boolean tracked;
         // Any name starting with open_ passes the prefix check, which already covers
         // open_splash_screen; other names must match a listed one exactly.
         if (eventName.equals("open_splash_screen") || eventName.equals("intro_screen_open") || eventName.equals("trust_screen_open") || eventName.equals("trust_cta_start") || eventName.equals(offerEvent) || eventName.equals("menu_save") || eventName.equals("p_s_f_common") || eventName.startsWith("open_") || eventName.equals("template_tap") || eventName.equals("content_tap") || eventName.equals("y_t_o_f_common") || eventName.equals("template_search") || eventName.equals("editor_first_change_done") || eventName.equals("pretrial_free_screen_open") || eventName.equals("pretrial_reminder_screen_open") || eventName.equals("reedit_push_notification_trigger")) {
            tracked = true;
         } else {
            tracked = false;
         }

         if (mixpanelEnabled.equals("1") && tracked) {
            JSONObject properties = new JSONObject();
            Iterator<String> keys = bundle.keySet().iterator();

            try {
               String designCount = bundle.getString("design_count");
               MixpanelTracker tracker = this.mixpanel;
               if (tracker != null) {
                  ActivityHolder holder = tracker.holder;
                  // design_count, is_pro_user and app_open_count are also set on the tracker's
                  // holder, value first and property name second; design_count only when
                  // non-empty.
                  if (designCount != null && !designCount.isEmpty()) {
                     holder.setProperty(designCount, "design_count");
                  }

                  StringBuilder proFlag = new StringBuilder();
                  String flag;
                  if (AppSettings.getListInstance().isPurchasedAdFree()) {
                     flag = "1";
                  } else {
                     flag = "0";
                  }

                  proFlag.append(flag);
                  proFlag.append("");
                  holder.setProperty(proFlag.toString(), "is_pro_user");
                  holder.setProperty(AppSettings.getListInstance().getAppOpenCount(), "app_open_count");

                  // Every bundle entry, including the common fields added by the caller, is copied
                  // into the JSON properties through JSONObject.wrap.
                  while(keys.hasNext()) {
                     String key = keys.next();
                     properties.put(key, JSONObject.wrap(bundle.get(key)));
                  }

                  MixpanelTracker currentTracker = this.mixpanel;
                  // The event is tracked under its trimmed name, while the allowlist and flush
                  // checks use the untrimmed one.
                  String trimmedName = eventName.trim();
                  // An opted-out tracker records nothing, but the flush below still runs for the
                  // listed names.
                  if (!currentTracker.isOptedOut()) {
                     currentTracker.track(trimmedName, properties, false);
                  }

                  properties.toString();
                  // These events are sent right away instead of waiting for the next batch.
                  if (eventName.equals("open_splash_screen") || eventName.equals("open_home_screen") || eventName.equals("menu_save") || eventName.equals("open_editor_screen") || eventName.equals("p_s_f_common")) {
                     Log.i("AnalyticsManager", "logMixPanelEvents: " + eventName + " -- Event Flush");
                     MixpanelTracker flushTracker = this.mixpanel;
                     if (flushTracker != null) {
                        flushTracker.flush();
                     }
                  }
               }
            } catch (Throwable e) {
               AppUtils.isContextAlive(this.context);
            }
         }
      }
   }

   /**
    * Same flow as logEvent except the bundle must be non-null, values are not rewritten as
    * strings, and a null name takes the else branch instead of failing.
    */
   public final void logEventChecked(Bundle bundle, String eventName) {
      Iterator<String> keys = bundle.keySet().iterator();

      while(keys.hasNext()) {
         String key = keys.next();
         if (key == null || key.isEmpty() || key.length() > 40) {
            AppUtils.isContextAlive(this.context);
         }

         Object raw = bundle.get(key);
         String value = raw == null ? null : raw.toString();
         if (value == null || value.isEmpty() || value.length() > 100) {
            AppUtils.isContextAlive(this.context);
         }
      }

      bundle.putString("design_count", "" + AppSettings.getListInstance().getTotalDesignCount());
      bundle.putString("app_open_count", "" + AppSettings.getListInstance().getAppOpenCount());
      String proFlag;
      if (AppSettings.getListInstance().isPurchasedAdFree()) {
         proFlag = "1";
      } else {
         proFlag = "0";
      }

      bundle.putString("is_pro_user", proFlag);
      if (!AnalyticsParams.appOpenFrom.isEmpty()) {
         bundle.putString("app_open_from", AnalyticsParams.appOpenFrom);
      }

      if (eventName != null && !eventName.isEmpty() && eventName.length() <= 40) {
         FirebaseAnalytics analytics = this.firebaseAnalytics;
         if (analytics != null) {
            analytics.logEvent(eventName, bundle);
            bundle.toString();
         }

         this.sendMixpanelEvent(bundle, eventName);
      } else {
         AppUtils.isContextAlive(this.context);
      }

   }

   /** Same as logEvent. */
   public final void trackEvent(Bundle bundle, String eventName) {
      logEvent(bundle, eventName);
   }
}
