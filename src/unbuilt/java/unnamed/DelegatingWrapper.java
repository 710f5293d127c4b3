/*
 * Wrapper whose getValue returns whatever its delegate's getValue returns, with no value of its
 * own.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper implements ValueProvider {
    public final BaseWrapper delegate;

    public DelegatingWrapper(BytesHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final BytesHolder getValue() {
        return delegate.getValue();
    }
}
