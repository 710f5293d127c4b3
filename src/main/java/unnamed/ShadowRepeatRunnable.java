package unnamed;

/**
 * Repeats a held arrow of the shadow panel: while the arrow stays pressed it moves the shadow one
 * more step in the pressed direction and runs again after the panel's repeat delay. kind 0 is
 * ShadowAngleFragment (press codes 0 left, 1 right, 2 top, 3 bottom; move codes 3, 4, 1, 2).
 */
public final class ShadowRepeatRunnable implements Runnable {
    public final ShadowAngleFragment fragment;
    public final int kind;

    public ShadowRepeatRunnable(ShadowAngleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ShadowAngleFragment fragment = this.fragment;
        if (fragment.handler == null || fragment.listener == null) {
            return;
        }
        int moveCode;
        switch (fragment.pressedDirection) {
            case 0:
                moveCode = 3;
                break;
            case 1:
                moveCode = 4;
                break;
            case 2:
                moveCode = 1;
                break;
            case 3:
                moveCode = 2;
                break;
            default:
                return;
        }
        fragment.listener.startShadowMove(moveCode);
        fragment.handler.postDelayed(this, fragment.repeatDelay);
    }
}
