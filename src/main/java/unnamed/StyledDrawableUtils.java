package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * View helpers: per-view state kept weakly (running property animators, view tags, cached
 * drawables), handing insets to a view's own inset handling, and recording the attributes a view
 * was styled from (for the layout inspector).
 */
public final class StyledDrawableUtils {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap viewTags = new WeakHashMap();
    public static final WeakHashMap drawableCache = new WeakHashMap();

    private StyledDrawableUtils() {
    }

    /** Lets the view apply the insets the standard way and returns what it left. */
    public static WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets) {
        if (insets == null) {
            return null;
        }
        return WindowInsetsWrapper.wrap(ViewCompat.onApplyWindowInsets(view, insets.unwrap()));
    }

    public static void saveAttributeDataForStyleable(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray, defStyleAttr, 0);
    }

    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray, defStyleAttr);
    }
}
