package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that never grows taller than its maximum height (setMaxHeight, in pixels; 0 =
 * no limit), so a tall design preview in a card stays within the card.
 */
public class MaxHeightLinearLayout extends LinearLayout {

    private int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    /**
     * Makes the layout as wide as the given width (one grid column of the screen) and caps its
     * height at the same size, so every card in the grid has the same footprint.
     */
    public void applyScreenWidth(android.app.Activity activity, int screenWidth) {
        if (activity == null || screenWidth <= 0) {
            return;
        }
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = screenWidth;
            setLayoutParams(params);
        }
        setMaxHeight(screenWidth);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
