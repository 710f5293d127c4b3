package com.ui.view.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of one image slot of a frame sticker: it holds the slot's image (CustomImageView) and
 * its empty placeholder, clipped to the slot.
 */
public class ParentFrameLayout extends FrameLayout {
    public ParentFrameLayout(Context context) {
        super(context);
        setClipChildren(true);
    }

    public ParentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
    }

    public ParentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(true);
    }
}
