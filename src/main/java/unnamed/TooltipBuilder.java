package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small tooltip: text in a rounded box shown below (gravity 80, Gravity.BOTTOM) or above its
 * anchor view. Set the fields, then show(). It closes on a tap outside when cancelable, on a tap
 * on it when dismissOnClick, and tells dismissListener when it closes.
 */
public class TooltipBuilder {

    public final View anchor;
    public final int style;
    public boolean cancelable = true;
    public boolean dismissOnClick = true;
    public float cornerRadius = 8;
    public int gravity = Gravity.BOTTOM;
    public int padding = 8;
    public boolean arrowEnabled;
    public PopupWindow.OnDismissListener dismissListener;
    public String text = "";
    private PopupWindow popup;

    public TooltipBuilder(View anchor, int style) {
        this.anchor = anchor;
        this.style = style;
    }

    /** Shows the tooltip at its anchor (nothing when the anchor is not attached). */
    public void show() {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        float density = anchor.getResources().getDisplayMetrics().density;
        TextView label = new TextView(anchor.getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        int pad = Math.round(padding * density);
        label.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xDD000000);
        background.setCornerRadius(cornerRadius * density);
        label.setBackground(background);
        popup = new PopupWindow(label, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(cancelable);
        popup.setOnDismissListener(dismissListener);
        if (dismissOnClick) {
            label.setOnClickListener(v -> popup.dismiss());
        }
        if (gravity == Gravity.TOP) {
            label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -anchor.getHeight() - label.getMeasuredHeight());
        } else {
            popup.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
