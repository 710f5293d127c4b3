package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card that keeps the aspect ratio of the design it shows: after setRatio its height follows
 * its width (or, when the height is the limit, the width follows the height).
 */
public class MyCardView extends CardView {

    private float ratio;

    public MyCardView(Context context) {
        super(context);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** ratio = width / height of the content; 0 or an invalid value lets the card size freely. */
    public void setRatio(float ratio, float width, float height) {
        this.ratio = (Float.isNaN(ratio) || Float.isInfinite(ratio) || ratio <= 0f) ? 0f : ratio;
        requestLayout();
    }

    public float getRatio() {
        return ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        boolean widthLimited = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        boolean heightLimited = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED;
        if (widthLimited && (!heightLimited || width / ratio <= height)) {
            height = Math.round(width / ratio);
        } else if (heightLimited) {
            width = Math.round(height * ratio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
