package unnamed;

/**
 * A step a screen runs after a delay; kind picks it: 26 closes the second pre-trial page
 * (PreTrialV1SecondFragment.dismissIfAttached) once its time is up.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 26 && target instanceof PreTrialV1SecondFragment) {
            PreTrialV1SecondFragment.dismissIfAttached((PreTrialV1SecondFragment) target);
        }
    }
}
