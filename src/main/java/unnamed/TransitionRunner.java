package unnamed;

/**
 * One running fragment transition. complete() runs the end action (moving the fragment to its
 * final state) once, however often the transition reports its end.
 */
public class TransitionRunner {
    private final Runnable onComplete;
    private boolean completed;

    public TransitionRunner(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void complete() {
        if (completed) {
            return;
        }
        completed = true;
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
