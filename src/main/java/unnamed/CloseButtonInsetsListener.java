/*
 * An insets listener that reads the status-bar and navigation-bar insets on each dispatch. It
 * turns them into a top margin on the close button and a bottom padding on the bottom view. The
 * insets are passed on unconsumed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the trial-offer sheet's close button below the status bar (6dp under it) and its bottom
 * view above the navigation bar, whatever the window insets are.
 */
public final class CloseButtonInsetsListener implements OnApplyWindowInsetsListener {
    public final TrialOfferFragment fragment;
    public final View closeButton;
    public final View bottomView;

    public CloseButtonInsetsListener(TrialOfferFragment fragment, View closeButton, View bottomView) {
        this.fragment = fragment;
        this.closeButton = closeButton;
        this.bottomView = bottomView;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        Insets status = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets navigation = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        if (closeButton != null && closeButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
            // Density converts the 6dp gap to pixels. For example, a status top of 63px at density
            // 2.625 gives 63 + 15.75 = 78.75, which is truncated to 78.
            float density = closeButton.getResources().getDisplayMetrics().density;
            params.topMargin = (int) (Math.max(status.top, 0) + 6 * density);
            // Setting the params again requests a layout, so the new margin takes effect.
            closeButton.setLayoutParams(params);
        }
        if (bottomView != null) {
            // Only the bottom padding is replaced. It is overwritten rather than added to, so
            // repeated inset dispatches do not pile up.
            bottomView.setPadding(bottomView.getPaddingLeft(), bottomView.getPaddingTop(), bottomView.getPaddingRight(),
                    Math.max(navigation.bottom, 0));
        }
        // Returning the insets unchanged lets them keep reaching other views.
        return insets;
    }
}
