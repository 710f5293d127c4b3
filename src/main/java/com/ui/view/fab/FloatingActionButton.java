package com.ui.view.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A round action button of a floating action menu; taps go to the listener set on it (kept in
 * onClickListener so the menu can hand its own clicks on).
 */
public class FloatingActionButton extends AppCompatImageButton {
    public View.OnClickListener onClickListener;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        super.setOnClickListener(listener == null ? null : new unnamed.ClickHandler2(this, 7));
    }
}
