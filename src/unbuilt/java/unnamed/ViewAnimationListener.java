/*
 * Drives show and hide animations of a popup-style view, with kind choosing how target is read.
 * Kind 0 is a ChipHolder acting on its owner PopupHolder, kind 1 is a PopupHolder, and any other
 * kind is an AnimationTarget that wraps one. Start makes the content visible; kind 1 also requests
 * insets on the content's parent. End forces full opacity, cancels and clears the holder's
 * animator, and for the wrapped kind also hides and resets the content and dismisses or re-insets
 * its container.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class ViewAnimationListener extends BaseAnimationListener {
    public final int kind;
    public final Object target;

    public ViewAnimationListener(Object holder, int i) {
        this.kind = i;
        this.target = holder;
    }

    @Override
    public void onAnimationStart() {
        Object holder = this.target;
        switch (this.kind) {
            // Kind 0 only shows the owner's content and makes no insets request, unlike kind 1.
            case 0:
                ((ChipHolder) holder).owner.contentView.setVisibility(View.VISIBLE);
                return;
            case 1: {
                PopupHolder popupHolder = (PopupHolder) holder;
                popupHolder.contentView.setVisibility(View.VISIBLE);
                // Insets are requested only when the content's parent is a View.
                if (popupHolder.contentView.getParent() instanceof View) {
                    View parent = (View) popupHolder.contentView.getParent();
                    WeakHashMap animatorMap = ViewSupport.animatorMap;
                    ViewSupportApi.requestApplyInsets(parent);
                }
                return;
            }
            // Start does nothing for the wrapped kind; its content is hidden only when the
            // animation ends.
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd() {
        int i = this.kind;
        Object holder = this.target;
        switch (i) {
            case 0: {
                ChipHolder chipHolder = (ChipHolder) holder;
                // Alpha is set to 1 so the content is fully opaque whatever value the animation
                // last applied.
                chipHolder.owner.contentView.setAlpha(1.0F);
                PopupHolder owner = chipHolder.owner;
                // The animator is cancelled and then set to null, so the holder stops referring to
                // the finished animation.
                owner.animator.cancel(null);
                owner.animator = null;
                return;
            }
            case 1: {
                PopupHolder popupHolder = (PopupHolder) holder;
                popupHolder.contentView.setAlpha(1.0F);
                popupHolder.animator.cancel(null);
                popupHolder.animator = null;
                return;
            }
            default: {
                AnimationTarget animationTarget = (AnimationTarget) holder;
                ((PopupHolder) animationTarget.holder).contentView.setVisibility(View.GONE);
                PopupHolder popupHolder = (PopupHolder) animationTarget.holder;
                PopupWindow popupWindow = popupHolder.popupWindow;
                // A popup window, when present, is dismissed; otherwise the inline content's
                // parent gets the insets request instead.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (popupHolder.contentView.getParent() instanceof View) {
                    View parent = (View) popupHolder.contentView.getParent();
                    WeakHashMap animatorMap = ViewSupport.animatorMap;
                    ViewSupportApi.requestApplyInsets(parent);
                }
                // The content is reset before the animator is dropped, and the root group then has
                // its insets requested as well.
                popupHolder.contentView.reset();
                popupHolder.animator.cancel(null);
                popupHolder.animator = null;
                ViewGroup rootGroup = popupHolder.rootGroup;
                WeakHashMap animatorMap = ViewSupport.animatorMap;
                ViewSupportApi.requestApplyInsets(rootGroup);
                return;
            }
        }
    }

}
