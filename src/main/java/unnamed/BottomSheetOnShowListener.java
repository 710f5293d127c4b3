/*
 * Sizes and configures a bottom sheet dialog at the moment it is shown, using the integer type
 * given at construction to pick one of two layouts. Type 0 treats the fragment as a
 * CropSheetFragment, sets the sheet to 92% of screen height and stores the derived heights in
 * static fields of that class. Any other type treats it as an EditorSettingSheet whose sheet
 * height depends on the ad-free purchase state. Both branches collapse the sheet, set a peek
 * height, make it hideable and draggable, then give a content view a top margin of peek height
 * minus that view's height plus 10, placing it at the collapsed edge.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.R;

public final class BottomSheetOnShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialogFragment fragment;
    public final int type;

    public BottomSheetOnShowListener(BottomSheetDialogFragment fragment, int type) {
        this.type = type;

        this.fragment = fragment;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        // The type must match the fragment's class: type 0 casts to CropSheetFragment and every
        // other value casts to EditorSettingSheet, so a mismatch throws ClassCastException.
        switch (type) {
            case 0:
            {
                CropSheetFragment cropSheetFragment = (CropSheetFragment) fragment;


                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);

                // Without the sheet frame or either fragment view, nothing is resized and the
                // sheet keeps its default behaviour.
                if (bottomSheet == null ||
                        cropSheetFragment.previewView == null || cropSheetFragment.controlsView == null) {
                    break;
                }

                // The preview's layout params are kept on the fragment and edited again below when
                // the top margin is set.
                cropSheetFragment.params = (LinearLayout.LayoutParams) cropSheetFragment.previewView.getLayoutParams();


                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

                DisplayMetrics displayMetrics = new DisplayMetrics();

                ((Activity) cropSheetFragment.requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int maxRatio = 92;
                // Multiplies before dividing so integer truncation happens once: a 2000 px tall
                // display gives 2000 * 92 / 100 = 1840 px.
                layoutParams.height = (height * maxRatio) / 100;
                CropSheetFragment.sheetHeight = layoutParams.height;
                // Continuing the example, 1840 / 1.7 = 1082.35, which is truncated to a peek
                // height of 1082 px.
                int peekHeight = (int) (layoutParams.height / 1.7);
                bottomSheet.setLayoutParams(layoutParams);


                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
                BottomSheetBehavior.from(bottomSheet).setDraggable(true);
                // getHeight() is 0 until the preview has been laid out, in which case the anchor
                // becomes 10.
                CropSheetFragment.anchorHeight = cropSheetFragment.previewView.getHeight() + 10;
                // With a 400 px preview the anchor is 410 and the offset is 1082 - 410 = 672; an
                // anchor taller than the peek height makes the offset, and so the margin,
                // negative.
                CropSheetFragment.collapsedOffset = peekHeight - CropSheetFragment.anchorHeight;
                LinearLayout.LayoutParams layoutParams_ = cropSheetFragment.params;
                layoutParams_.topMargin = CropSheetFragment.collapsedOffset;

                cropSheetFragment.previewView.setLayoutParams(layoutParams_);
                break;
            }
            default:
            {

                EditorSettingSheet editorSettingSheet = (EditorSettingSheet) fragment;


                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                // Skips all sizing unless the activity is alive and the fragment is still added.
                if (AppUtils.isContextAlive(editorSettingSheet.activity) && editorSettingSheet.isAdded()) {
                    FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet == null ||
                            editorSettingSheet.bottomContainer == null) {
                        break;
                    }
                    editorSettingSheet.layoutParams = (LinearLayout.LayoutParams) editorSettingSheet.bottomContainer.getLayoutParams();
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    // Ad-free users get a shorter sheet: on a 2000 px display that is 900 px (45%)
                    // instead of 1200 px (60%).
                    if (AppSettings.getInstance().isPurchasedAdFree()) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((Activity) editorSettingSheet.requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                        layoutParams.height = (displayMetrics.heightPixels * 45) / 100;
                    } else {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((Activity) editorSettingSheet.requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        layoutParams.height = (displayMetrics.heightPixels * 60) / 100;
                    }


                    int sheetHeight = layoutParams.height;

                    // Unlike the crop branch, the peek height is the measured height of
                    // layCoordinate rather than a ratio of the sheet height.
                    int peekHeight = editorSettingSheet.layCoordinate.getHeight();

                    bottomSheet.setLayoutParams(layoutParams);

                    BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
                    BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
                    BottomSheetBehavior.from(bottomSheet).setHideable(true);

                    BottomSheetBehavior.from(bottomSheet).setDraggable(true);
                    int anchorHeight = editorSettingSheet.bottomContainer.getHeight() + 10;
                    // For a 300 px peek and a 120 px container, the anchor is 130 and the margin
                    // is 170.
                    int collapsedOffset = peekHeight - anchorHeight;


                    editorSettingSheet.layoutParams.topMargin = collapsedOffset;
                    editorSettingSheet.bottomContainer.setLayoutParams(editorSettingSheet.layoutParams);

                }
            }
            break;
        }


    }
}
