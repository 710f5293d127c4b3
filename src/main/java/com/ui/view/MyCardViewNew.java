package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The card that holds a design page on the editor screen: a plain card without corner radius or
 * elevation, so the page shows exactly as it will be exported. It keeps the page's aspect ratio:
 * it fills as much of the space its parent gives as that ratio allows.
 */
public class MyCardViewNew extends CardView {

    private float aspectRatio;
    private float pageWidth;
    private float pageHeight;
    /** The page editor to lay out again after a size change (may be null). */
    public Object restartTarget;

    public MyCardViewNew(Context context) {
        this(context, null);
    }

    public MyCardViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRadius(0f);
        setCardElevation(0f);
        setUseCompatPadding(false);
    }

    /** Takes the page's ratio (width / height) and its size in pixels, and lays itself out again. */
    public void setAspectRatio(float ratio, float width, float height) {
        this.aspectRatio = ratio;
        this.pageWidth = width;
        this.pageHeight = height;
        requestLayout();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /** Remembers the page editor whose page this card holds, to refresh it after the next layout. */
    public void setRestartActivity(Object editor) {
        this.restartTarget = editor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (maxWidth == 0) {
                maxWidth = Math.round(pageWidth);
            }
            if (maxHeight == 0) {
                maxHeight = Math.round(pageHeight);
            }
            int width = maxWidth;
            int height = Math.round(width / aspectRatio);
            if (maxHeight > 0 && height > maxHeight) {
                height = maxHeight;
                width = Math.round(height * aspectRatio);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
