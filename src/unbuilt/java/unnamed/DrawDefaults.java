/*
 * A pool of shared constants: boxed floats from 0 to 18 plus 12.1, scratch points, a path builder,
 * a colour filter, an empty Integer array, the default typeface, a 1x1 ALPHA_8 bitmap, a Path and
 * a text tag. All are created once when the interface is first initialised. The PointF and Path
 * instances are mutable and shared by every user, so one caller's writes are seen by the next.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface DrawDefaults {
    public static final PointF pointA = new PointF();
    public static final PointF pointB = new PointF();
    public static final Float sizeSmall = Float.valueOf(15.0f);
    public static final Float sizeMedium = Float.valueOf(16.0f);
    public static final Float sizeLarge = Float.valueOf(17.0f);
    public static final PointF pointC = new PointF();
    public static final PointF pointD = new PointF();
    public static final Float zeroValue = Float.valueOf(0.0f);
    public static final PointF pointE = new PointF();
    public static final PathBuilder pathBuilder = new PathBuilder();
    public static final Float unitValue = Float.valueOf(1.0f);
    /**
     * baseValue and offsetValue refer to the same object as zeroValue, not to new boxes.
     */
    public static final Float baseValue = DrawDefaults.zeroValue;
    public static final Float offsetValue = DrawDefaults.baseValue;
    public static final Float scaleTwo = Float.valueOf(2.0f);
    public static final Float scaleThree = Float.valueOf(3.0f);
    public static final Float scaleFour = Float.valueOf(4.0f);
    public static final Float scaleFive = Float.valueOf(5.0f);
    public static final Float scaleSix = Float.valueOf(6.0f);
    public static final Float scaleSeven = Float.valueOf(7.0f);
    public static final Float scaleEight = Float.valueOf(8.0f);
    public static final Float scaleNine = Float.valueOf(9.0f);
    public static final Float scaleTen = Float.valueOf(10.0f);
    public static final Float scaleEleven = Float.valueOf(11.0f);
    public static final Float scaleTwelve = Float.valueOf(12.0f);
    public static final Float scaleTwelvePointOne = Float.valueOf(12.1f);
    public static final Float scaleThirteen = Float.valueOf(13.0f);
    public static final Float scaleFourteen = Float.valueOf(14.0f);
    /**
     * These three alias sizeSmall, sizeMedium and sizeLarge, so each pair is the same Float
     * instance.
     */
    public static final Float defaultSmall = DrawDefaults.sizeSmall;
    public static final Float defaultMedium = DrawDefaults.sizeMedium;
    public static final Float defaultLarge = DrawDefaults.sizeLarge;
    public static final Float scaleEighteen = Float.valueOf(18.0f);
    public static final ColorFilter colorFilter = new ColorFilter();
    /**
     * Zero-length array, usable wherever an empty Integer array is needed without allocating one.
     */
    public static final Integer[] integerArray = new Integer[0];
    public static final Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * A one-pixel alpha-only bitmap is allocated at class initialisation and lives for the whole
     * process.
     */
    public static final Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    public static final Path drawPath = new Path();
    /**
     * Filled through a static method that returns "dynamic_text".
     */
    public static final String dynamicTextTag = createDynamicTextTag();

    static String createDynamicTextTag() {
        return "dynamic_text";
    }
}
