/*
 * Static wrappers around View, TextPaint and WindowInsets.Builder methods that the Android
 * platform added in API level 29. Each wrapper only forwards its arguments. Callers must check
 * Build.VERSION.SDK_INT before calling any of them.
 */
package unnamed;

import android.graphics.Insets;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper
{
	public static WindowInsets.Builder newBuilder()
    {
        return new WindowInsets.Builder();
	}

	/**
	 * The new builder starts from the values of the given insets, so only the insets types set
	 * afterwards differ.
	 */
	public static WindowInsets.Builder newBuilderFrom(WindowInsets insets){
        return new WindowInsets.Builder(insets);
    }

	public static void setViewTransitionAlpha(float alpha, View view){
        view.setTransitionAlpha(alpha);
    }

	public static void setViewTransitionVisibility(int visibility, View view){
        view.setTransitionVisibility(visibility);
    }

	/**
	 * Passing null removes any blend mode from the paint.
	 */
	public static void clearPaintBlendMode(TextPaint mainTextPaint){
        mainTextPaint.setBlendMode(null);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets value)
    {
        builder.setSystemWindowInsets(value);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets value)
    {
        builder.setStableInsets(value);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets value)
    {
        builder.setSystemGestureInsets(value);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets value)
    {
        builder.setMandatorySystemGestureInsets(value);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets value)
    {
        builder.setTappableElementInsets(value);
    }
}
