/*
 * Singleton continuation whose context is EmptyContext.INSTANCE and whose resumeWith discards any
 * result it receives.
 */
package unnamed;

public final class EmptyContinuation implements Continuation {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    public static final EmptyContext CONTEXT = EmptyContext.INSTANCE;

    @Override
    public CoroutineContext getContext() {
        return CONTEXT;
    }

    @Override
    public void resumeWith(Object obj) {
    }
}
