package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the full-height paywall sheets (free-trial and trial-offer paywalls): opens the sheet
 * fully expanded in the subclass's theme, knows whether it runs on a tablet (where the subclass
 * shows its content as a centred card, {@link #resizableView}), and routes the back key through
 * {@link #handleBackPressed()} so a hard paywall can refuse to close.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    /** The activity the sheet is attached to. */
    public Activity baseActivity;
    /** Smallest screen width of 600dp or more. */
    public boolean isTabletLayout;
    /** The card a subclass sizes by percentage on tablets. */
    public View resizableView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        baseActivity = getActivity();
        isTabletLayout = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Theme of the sheet; 0 keeps the default bottom-sheet theme. */
    public int getBottomSheetStyle() {
        return 0;
    }

    @Override
    public int getTheme() {
        int style = getBottomSheetStyle();
        return style != 0 ? style : super.getTheme();
    }

    /**
     * Called on the back key (and by subclasses on close): returns true when the sheet may be
     * closed, after doing the screen's closing work.
     */
    public boolean handleBackPressed() {
        return true;
    }

    /** DialogKeyListener kind 1 asks this before closing the sheet on back. */
    public boolean canDismissOnBack() {
        return handleBackPressed();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogKeyListener(this, 1));
        dialog.setOnShowListener(shown -> {
            if (!(shown instanceof BottomSheetDialog)) {
                return;
            }
            FrameLayout sheet = ((BottomSheetDialog) shown).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                if (isTabletLayout) {
                    sheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                }
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    /** Closes the sheet if it is still shown (also after the state was saved). */
    public void dismissSheet() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
