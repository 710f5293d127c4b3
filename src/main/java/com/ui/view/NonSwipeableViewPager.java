package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the user cannot swipe: touches are neither intercepted nor consumed, so pages
 * change only through its tabs or setCurrentItem. Used for the editor's option panels, whose
 * pages hold seek bars and lists that need the horizontal drags themselves.
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /** Switches pages without the scroll animation, as no swipe ever shows the neighbours. */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
