package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Shimmer over the purchase button that leaves the button fully opaque: a light band sweeps
 * across it. The library's colour highlight paints its colours in place of the content (SRC_IN),
 * so an alpha mask is used with a full base alpha: only the band lets the white panel show through.
 * {@link #startShimmerAnimation()} waits for the first layout when the view has no size yet;
 * {@link #preDrawListener} is that wait, so a screen can remove it when it goes away.
 */
public class ShimmerWithoutAlpha extends ShimmerFrameLayout {
    /** Starts the shimmer once the view is measured; null when not waiting. */
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public ShimmerWithoutAlpha(Context context) {
        super(context);
        init();
    }

    public ShimmerWithoutAlpha(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShimmerWithoutAlpha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setShimmer(new Shimmer.AlphaHighlightBuilder()
                .setBaseAlpha(1f)
                .setHighlightAlpha(0.6f)
                .setDuration(1500L)
                .setAutoStart(false)
                .build());
    }

    public void startShimmerAnimation() {
        if (getWidth() > 0 && getHeight() > 0) {
            startShimmer();
            return;
        }
        if (preDrawListener != null) {
            return;
        }
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                preDrawListener = null;
                startShimmer();
                return true;
            }
        };
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    public void stopShimmerAnimation() {
        if (preDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            preDrawListener = null;
        }
        stopShimmer();
    }
}
