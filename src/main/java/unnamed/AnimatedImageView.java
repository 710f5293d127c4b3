/*
 * ImageView that passes its own animation start and end callbacks on to an optional
 * AnimationListener, along with the Animation currently set on the view. It also recolors a
 * ShapeDrawable background in place rather than replacing it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class AnimatedImageView extends ImageView {
    public Animation.AnimationListener animationListener;

    public int backgroundColor;

    public AnimatedImageView(Context context) {
        super(context);
    }

    @Override
    public void onAnimationEnd() {
        // The superclass handling runs first, so the listener sees the view after its default end
        // processing.
        super.onAnimationEnd();
        if (animationListener != null) {
            final Animation animation = getAnimation();
            animationListener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            final Animation animation = getAnimation();
            animationListener.onAnimationStart(animation);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only a ShapeDrawable background is recolored. Any other background, or none, leaves both
        // the view and backgroundColor unchanged, and the superclass method is not called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            backgroundColor = color;
        }
    }
}
