package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.textview.MaterialTextView;

/**
 * Applies an animator's current value; kind 6 is the settings screen's highlight of the editor
 * settings title (its background runs through the animated colour when opened from the editor).
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public AnimationUpdateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (kind == 6 && owner instanceof SettingFragment) {
            MaterialTextView title = SettingFragment.getTxtEditorSetting((SettingFragment) owner);
            Object value = animator.getAnimatedValue();
            if (title != null && value instanceof Integer) {
                title.setBackgroundColor((Integer) value);
            }
        }
    }
}
