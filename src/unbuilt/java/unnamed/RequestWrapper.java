/*
 * Adds nothing of its own; the wrapped request goes straight to BaseRequestWrapper.
 */
package unnamed;

public final class RequestWrapper extends BaseRequestWrapper {
   public RequestWrapper(WrappedRequest request) {
      super(request);
   }
}
