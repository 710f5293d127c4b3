/*
 * Continuation that resolves a race between completing and suspending through one integer,
 * _decision, changed only by compare-and-set on UPDATER. afterCompletion simply forwards to
 * afterResume. If the result arrives while the value is 0, it is switched to 2 and nothing is
 * resumed. If it arrives after the value is 1, the intercepted delegate is resumed with the
 * recovered result. Any other value throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceContinuation extends ContinuationBase
{
	/**
	 * The string must match the volatile int field name exactly, or newUpdater throws when the
	 * class initialises.
	 */
	public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnceContinuation.class, "_decision$volatile");
	private volatile int _decision$volatile;

	public OnceContinuation(qj context, Gj delegate)
	{
		super(context, delegate);
	}

	@Override
	public final void afterCompletion(Object result)
	{
		afterResume(result);
	}

	@Override
	public final void afterResume(Object result)
	{
		AtomicIntegerFieldUpdater updater;
		int decision;
		// 0 = undecided, 1 = suspended, 2 = resumed
		do
		{
			updater = UPDATER;
			decision = updater.get(this);
			// When the compare-and-set fails because another thread changed the value from 0, the
			// loop reads it again and takes the 1 or error branch.
			if(decision != 0)
			{
				if(decision != 1)
					throw new IllegalStateException("Already resumed");
				ByteStreams.resumeCancellable(ActivityStateCheckerC.intercepted(delegate), AppLog.recoverResult(result));
				return;
			}
		} while(!updater.compareAndSet(this, 0, 2));
	}
}
