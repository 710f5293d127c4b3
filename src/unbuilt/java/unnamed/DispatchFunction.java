/*
 * Three-argument function whose branch is chosen by kind. Kind 0 passes first, second and the
 * third argument, cast to CoroutineContext, to Ey0.e. Any other kind sets lO.g to null for first
 * and calls f(null) on it, and both branches return Unit.INSTANCE.
 */
package unnamed;

public final class DispatchFunction implements Ly {
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        switch (kind) {
            case 0: {
                CoroutineContext coroutineContext = (CoroutineContext) context;
                Ey0.e((Gy) first, second, coroutineContext);
                return Unit.INSTANCE;
            }
            default: {
                lO lock = (lO) first;
                lO.g.set(lock, null);

                lock.f(null);

                return Unit.INSTANCE;
            }
        }
    }
}
