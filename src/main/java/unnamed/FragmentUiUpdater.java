/*
 * Reacts to a value chosen in a FilterFragment by updating its parent fragment when that parent is
 * a ColorPickerDialog or a FrameStickerFragment; any other parent, or none, is ignored. Both
 * branches run the same two steps. First, the intensity label and seek bar are reset to
 * EditorConfig.intensity and the value is stored on the parent. Second, the opacity panel slides
 * in while the options and sub-fragment panels are hidden. Any exception in a branch is printed
 * and swallowed, which can leave the UI partly updated rather than crashing.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;

public final class FragmentUiUpdater {
    public final FilterFragment fragment;

    public FragmentUiUpdater(FilterFragment fragment) {
        this.fragment = fragment;
    }

    public void updateUi(String value) {
        Fragment parent = fragment.getParentFragment();
        if (parent != null && parent instanceof ColorPickerDialog) {
            ColorPickerDialog dialog = (ColorPickerDialog) parent;
            try {
                int intensity = EditorConfig.defaultValue;
                // sourceName is set only when both the label and the seek bar exist, so it stays
                // unchanged while the dialog's views are not yet created.
                if (dialog.valueText != null && dialog.controlSeekBar != null) {
                    dialog.valueText.setText(String.valueOf(EditorConfig.intensity));
                    dialog.controlSeekBar.setProgress(EditorConfig.intensity);
                    dialog.controlSeekBar.setOnSeekBarChangeListener(dialog);
                    dialog.sourceName = value;
                }
                // The panel switch runs only while the opacity panel is not already visible, so
                // repeated selections don't replay the animation, and only while the host activity
                // is alive.
                if (dialog.subFragmentLayout != null && dialog.optionsLayout != null
                        && dialog.opacityLayout != null && AppUtils.isContextAlive(dialog.activity)
                        && dialog.opacityLayout.getVisibility() != View.VISIBLE) {
                    Animation animation;
                    // Portrait uses a bottom-to-top entry. Landscape, or a dialog not yet added
                    // (where getResources would throw), uses right-to-left.
                    if (dialog.isAdded() && dialog.getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_PORTRAIT) {
                        animation = AnimationUtils.loadAnimation(dialog.activity,
                                R.anim.bottom_to_top_enter_anim);
                    } else {
                        animation = AnimationUtils.loadAnimation(dialog.activity,
                                R.anim.right_to_left_enter_anim);
                    }
                    // The animation is attached before the panel becomes visible, so it plays as
                    // the panel appears.
                    dialog.opacityLayout.setAnimation(animation);
                    dialog.opacityLayout.setVisibility(View.VISIBLE);
                    dialog.optionsLayout.setVisibility(View.GONE);
                    dialog.subFragmentLayout.setVisibility(View.GONE);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else if (parent != null && parent instanceof FrameStickerFragment) {
            // Same sequence as the dialog branch, with intensitySeekBar and the value stored in
            // stickerKey.
            FrameStickerFragment sticker = (FrameStickerFragment) parent;
            try {
                int intensity = EditorConfig.defaultValue;
                if (sticker.valueText != null && sticker.intensitySeekBar != null) {
                    sticker.valueText.setText(String.valueOf(EditorConfig.intensity));
                    sticker.intensitySeekBar.setProgress(EditorConfig.intensity);
                    sticker.intensitySeekBar.setOnSeekBarChangeListener(sticker);
                    sticker.stickerKey = value;
                }
                if (sticker.subFragmentLayout != null && sticker.optionsLayout != null
                        && sticker.opacityLayout != null && AppUtils.isContextAlive(sticker.activity)
                        && sticker.opacityLayout.getVisibility() != View.VISIBLE) {
                    Animation animation;
                    if (sticker.isAdded() && sticker.getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_PORTRAIT) {
                        animation = AnimationUtils.loadAnimation(sticker.activity,
                                R.anim.bottom_to_top_enter_anim);
                    } else {
                        animation = AnimationUtils.loadAnimation(sticker.activity,
                                R.anim.right_to_left_enter_anim);
                    }
                    sticker.opacityLayout.setAnimation(animation);
                    sticker.opacityLayout.setVisibility(View.VISIBLE);
                    sticker.optionsLayout.setVisibility(View.GONE);
                    sticker.subFragmentLayout.setVisibility(View.GONE);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
