/*
 * Static helpers used across the app: small string and builder shortcuts, logging under the "FA"
 * tag or a given tag, Crashlytics non-fatal reports, a content provider existence query, and list,
 * map and view shortcuts. The class has no fields, so no helper keeps state between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.android.exoplayer2.util.Log;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ResultHelper {
   /** A new thread-safe map (the billing manager's purchase and product stores). */
   public static java.util.Map createStore() {
      return java.util.Collections.synchronizedMap(new java.util.HashMap());
   }

   /**
    * The scion argument is ignored; the message goes to Log.i under the tag "FA".
    */
   public static void logInfo(Object scion, String message) {
      Log.i("FA", message);
   }

   /**
    * Returns true when at least one row at uri has column equal to id, using "column = ?" with the
    * id as the bound argument; for id 42 and column "_id" the selection is "_id = ?" with args
    * {"42"}. A missing resolver or a null cursor gives false, and an exception closes the cursor
    * before it is rethrown.
    */
   public static boolean rowExists(long id, TimestampFormatter formatter, Uri uri, String column) {
      Long boxedId = id;
      Cursor cursor = null;
      Boolean exists;
      query: {
         try {
            ContentResolver resolver = formatter.contentResolver;
            if(resolver == null) {
               exists = Boolean.FALSE;
               break query;
            }

            cursor = resolver.query(uri, (String[])null, column.concat(" = ?"), new String[]{String.valueOf(boxedId)}, (String)null);
            if(cursor != null) {
               if(cursor.getCount() > 0) {
                  cursor.close();
                  exists = Boolean.TRUE;
               } else {
                  cursor.close();
                  exists = Boolean.FALSE;
               }
            } else {
               exists = Boolean.FALSE;
               if(cursor == null) {
                  break query;
               }
            }
         } catch (Throwable e) {
            if(cursor != null) {
               cursor.close();
            }

            throw e;
         }

         cursor.close();
      }

      return exists;
   }

   public static void logError(Object scion, String message) {
      Log.e("FA", message);
   }

   /**
    * Solves factor*multiplier + x*divisor = total for x: (2, 3, 10, 2) gives (10 - 6) / 2 = 2. A
    * zero divisor gives infinity or NaN, not an exception.
    */
   public static float solveLinearTerm(float factor, float multiplier, float total, float divisor) {
      return (total - factor * multiplier) / divisor;
   }

   public static int sumFour(int first, int second, int third, int fourth) {
      return first + second + third + fourth;
   }

   /**
    * The message is prefix followed by the code: prefix "code " and 5 give "code 5".
    */
   public static void logWarningWithCode(int code, String prefix, String tag) {
      Log.w(tag, new StringBuilder(prefix).append(code).toString());
   }

   /**
    * With a null root the inflated view is returned unattached; with a root it is added to that
    * root, and the root is returned.
    */
   public static View inflateLayout(ViewGroup parent, int layoutId, ViewGroup root) {
      return LayoutInflater.from(parent.getContext()).inflate(layoutId, root);
   }

   /**
    * The first getProducts result is discarded; the count is the size of the second call.
    */
   public static int getPurchaseItemCount(Purchase purchase) {
      purchase.getProducts();
      return purchase.getProducts().size();
   }

   /** Number of products the purchase covers. */
   public static int getProductCount(Purchase purchase) {
      return getPurchaseItemCount(purchase);
   }

   /** Records the report as a non-fatal exception in Crashlytics. */
   public static void logCrashlytics(String report, com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
      crashlytics.recordException(new Throwable(report));
   }

   public static void logCrashlyticsMessage(String report, com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
      logCrashlytics(report, crashlytics);
   }

   public static void logException(String report, com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
      logCrashlytics(report, crashlytics);
   }

   /**
    * The returned descriptor carries an AtProtobuf property with the given tag number.
    */
   public static FieldDescriptor addProtoTag(int tag, FieldDescriptor.Builder builder) {
      return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
   }

   /**
    * Unlike logCrashlytics, this wraps the message in an Exception rather than a bare Throwable.
    */
   public static void recordError(String message, FirebaseCrashlytics crashlytics) {
      crashlytics.recordException(new Exception(message));
   }

   /**
    * Advances the iterator by one element. An exhausted iterator throws NoSuchElementException,
    * and a null element throws NullPointerException before the exception is built; the element's
    * class is not used.
    */
   public static ClassCastException createClassCastException(Iterator iterator) {
      iterator.next().getClass();
      return new ClassCastException();
   }

   /**
    * Offset counts back from the end: 1 gives the last element, and 0 or an offset above the size
    * throws IndexOutOfBoundsException.
    */
   public static Object getFromEndArrayList(int offset, ArrayList list) {
      return list.get(list.size() - offset);
   }

   /**
    * (3, 4, "size ", "x") gives "size 3x4".
    */
   public static String concatIntsAndStrings(int first, int second, String prefix, String separator) {
      return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
   }

   /**
    * The builder is changed in place, and its whole content, not just the added label, is
    * returned.
    */
   public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
      builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
      return builder.toString();
   }

   public static String appendObject(Object value, String prefix) {
      return new StringBuilder(prefix).append(value).toString();
   }

   public static String concatTwo(String first, String second) {
      return first + second;
   }

   public static String concatThree(String first, String second, String third) {
      return first + second + third;
   }

   public static String prependString(String prefix, StringBuilder builder) {
      return new StringBuilder(prefix).append((Object)builder).toString();
   }

   /**
    * Also mutates the given builder: one holding "n=" with 7 and ';' ends up holding and returning
    * "n=7;".
    */
   public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static Object getFromEndList(int offset, List list) {
      return list.get(list.size() - offset);
   }

   /**
    * Same pattern as concatIntsAndStrings plus a suffix, returned as a builder so callers can keep
    * appending.
    */
   public static StringBuilder buildMixed(int first, int second, String prefix, String separator, String suffix) {
      return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
   }

   public static StringBuilder newBuilderWith(String text) {
      return new StringBuilder().append(text);
   }

   /**
    * Both strings are wrapped, but only the holder for second is returned; wrapThreeStrings
    * likewise returns only the one for third.
    */
   public static StringHolder wrapStrings(String first, String second) {
      new StringHolder(first);
      return new StringHolder(second);
   }

   public static StringBuilder buildWithLong(String prefix, String suffix, long value) {
      return new StringBuilder(prefix).append(value).append(suffix);
   }

   public static StringHolder wrapThreeStrings(String first, String second, String third) {
      new StringHolder(first);
      new StringHolder(second);
      return new StringHolder(third);
   }

   public static StringBuilder buildConcat(String first, String second, String third) {
      return new StringBuilder(first).append(second).append(third);
   }

   public static List newSynchronizedList() {
      return Collections.synchronizedList(new ArrayList());
   }

   /**
    * If the two keys are equal, the second value overwrites the first.
    */
   public static void putTwoEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
      map.put(firstKey, Integer.valueOf(firstValue));
      map.put(secondKey, Integer.valueOf(secondValue));
   }

   public static void setTextColorFromRes(Activity activity, int colorRes, TextView textView) {
      textView.setTextColor(activity.getResources().getColor(colorRes));
   }

   /**
    * Shows the SeekBar's current progress as a decimal number.
    */
   public static void setProgressText(SeekBar seekBar, TextView textView) {
      textView.setText(String.valueOf(seekBar.getProgress()));
   }
}
