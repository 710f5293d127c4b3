/*
 * Wraps a ResultHost as a one-argument Kotlin function whose generic invoke rejects any non-null
 * argument with ClassCastException and passes null on to the typed overload.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback2 extends Lambda implements Function1 {
    final ResultHost outer;

    public ResultCallback2(ResultHost resultHost) {
        // The 1 given to the Lambda base declares the function's arity.
        super(1);
        this.outer = resultHost;
    }

    @Override
    public Object invoke(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
        return invoke((ResultData) null);
    }

    public final Object invoke(ResultData it) {
        Intrinsics.checkNotNull(it, "it");
        throw null;
    }
}
