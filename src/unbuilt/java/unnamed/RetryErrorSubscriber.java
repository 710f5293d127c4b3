/*
 * Job whose retry check returns true for a child-cancellation error without cancelling, and
 * otherwise returns whatever cancelWith reports for the error.
 */
package unnamed;

public final class RetryErrorSubscriber extends ScopedJob {

  public RetryErrorSubscriber(ContinuationRef parent, CoroutineContext coroutineContext) {
    super(parent, coroutineContext);
  }

  @Override
  public final boolean shouldRetry(Throwable error) {
    if (error instanceof ChildCancelledException) {
      return true;
    }
    return cancelWith(error);
  }
}
