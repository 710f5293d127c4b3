/*
 * Holds an Rb or Vb as an hc and forwards d() and toString() to it.
 */
package unnamed;

public class ForwardingWrapper implements hc {
	hc delegate;

	public ForwardingWrapper(Rb delegate) {
		this.delegate = delegate;
	}

	public ForwardingWrapper(Vb delegate) {
		this.delegate = delegate;
	}

	@Override
	public Tb d() {
		return delegate.d();
	}

	@Override
	public String toString() {
		return delegate.toString();
	}

}
