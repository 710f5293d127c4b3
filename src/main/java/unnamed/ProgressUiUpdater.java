/*
 * Stores a new playback state on the FilterFragment. If the fragment's parent is a
 * BackgroundOptionsFragment, it also syncs the parent's seek bar and value text to the shared
 * EditorConfig.progressValue, puts the parent in pattern mode and makes it the seek bar listener.
 * It then records the state as the pending value and swaps the options panel for the slider panel.
 * Any error during the parent update is printed and swallowed.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rollerbannermaker.R;


public final class ProgressUiUpdater {

    public final FilterFragment host;

    public ProgressUiUpdater(FilterFragment host) {
        this.host = host;
    }

    public final void update(ProgressMode.PlaybackState progressState) {
        // The state is stored before the parent check, so it is kept even when there is no
        // matching parent.
        host.progressState = progressState;

        if (!(host.getParentFragment() instanceof BackgroundOptionsFragment)) return;
        BackgroundOptionsFragment optionsFragment = (BackgroundOptionsFragment) host.getParentFragment();

        ProgressMode.PlaybackState state = host.progressState;
        try {
            if (optionsFragment.intensitySeekBar != null && optionsFragment.valueText != null) {
                int configState = EditorConfig.state;
                optionsFragment.valueText.setText(String.valueOf(EditorConfig.progressValue));
                // The text and the slider come from the static EditorConfig.progressValue, not
                // from the given state.
                optionsFragment.intensitySeekBar.setProgress(EditorConfig.progressValue);

                optionsFragment.mode = optionsFragment.MODE_PATTERN;
                // From now on the parent receives the seek bar's change callbacks.
                optionsFragment.intensitySeekBar.setOnSeekBarChangeListener(optionsFragment);

                optionsFragment.pendingValue = state;

                // Show the slider panel in place of the options panel; it slides in from the
                // bottom in portrait and from the right otherwise.
                if (optionsFragment.optionsLayout != null && optionsFragment.opacityLayout != null
                        && AppUtils.isContextAlive(optionsFragment.activity)
                        && optionsFragment.opacityLayout.getVisibility() != View.VISIBLE) {
                    // This is reached only when the slider panel is not already visible, so the
                    // enter animation does not replay.
                    Animation patternAnimation;
                    if (optionsFragment.isAdded()
                            && optionsFragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        patternAnimation = AnimationUtils.loadAnimation(optionsFragment.activity, R.anim.bottom_to_top_enter_anim);
                    } else {
                        patternAnimation = AnimationUtils.loadAnimation(optionsFragment.activity, R.anim.right_to_left_enter_anim);
                    }
                    // The animation is attached before the panel becomes visible, so it plays as
                    // the panel appears.
                    optionsFragment.opacityLayout.setAnimation(patternAnimation);
                    optionsFragment.opacityLayout.setVisibility(View.VISIBLE);
                    optionsFragment.optionsLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
