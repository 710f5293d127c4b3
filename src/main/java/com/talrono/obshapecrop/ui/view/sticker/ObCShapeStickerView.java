/*
 * Shows stickers as stacked image layers: addSticker wraps each sticker's bitmap in a full-size
 * ImageView, and the frame layout handles placement and drawing order.
 */
package com.talrono.obshapecrop.ui.view.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.StickerInfo;

/**
 * The shape-crop canvas: each added sticker is shown centred and scaled to fit, the newest on top.
 */
public class ObCShapeStickerView extends FrameLayout {
    public ObCShapeStickerView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from an XML layout.
     */
    public ObCShapeStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(StickerInfo sticker) {
        // A missing sticker or bitmap adds nothing.
        if (sticker == null || sticker.bitmap == null) {
            return;
        }
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(sticker.bitmap);
        // Each new view is added after the earlier ones, so it draws on top of them.
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        invalidate();
    }
}
