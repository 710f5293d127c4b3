package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a view at a width-to-height ratio: after setAspect the view's height follows its width.
 */
public class AspectRatioLayoutHelper {
    public final View view;
    public float aspect = 1f;
    public float contentWidth;
    public float contentHeight;

    public AspectRatioLayoutHelper(View view) {
        this.view = view;
    }

    /** Sets the ratio (width / height) and the content size it came from, then lays out again. */
    public void setAspect(float aspect, float width, float height) {
        if (Float.isNaN(aspect) || Float.isInfinite(aspect) || aspect <= 0f) {
            aspect = 1f;
        }
        this.aspect = aspect;
        this.contentWidth = width;
        this.contentHeight = height;
        if (view == null) {
            return;
        }
        final float ratio = aspect;
        view.post(() -> {
            int w = view.getWidth();
            if (w <= 0) {
                return;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int h = Math.round(w / ratio);
            if (params != null && params.height != h) {
                params.height = h;
                view.setLayoutParams(params);
            }
        });
    }
}
