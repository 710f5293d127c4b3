package com.talrono.obinhouseads.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ObAdsNonSwipeableViewPager extends ViewPager {

    public ObAdsNonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Replace the pager's internal scroller with one of fixed duration
            Field mScroller;
            // Looked up by the name "o"; if that field is missing or of another type, the
            // exception is caught and the pager keeps its default scroller.
            mScroller = ViewPager.class.getDeclaredField("o");
            mScroller.setAccessible(true);
            ObAdsNonSwipeableViewPager.FixedDurationScroller scroller = new ObAdsNonSwipeableViewPager.FixedDurationScroller(getContext());
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Child views still receive touches; pages change only through setCurrentItem.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

    public final class FixedDurationScroller extends Scroller {

        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        /**
         * Durations are in milliseconds, so every animated page change takes 350 ms whatever the
         * distance.
         */
        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {

            // Call super with a fixed duration, ignoring the requested one
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }


}
