/*
 * Flow that runs its upstream with a wrapped collector. Type 0 wraps the collector in a
 * GatedCollector with a fresh BooleanValue on each call to collect. Any other type wraps it in a
 * MappingCollector that applies the transform. A suspension marker from upstream is returned as is
 * so the caller suspends; otherwise the result is VoidResult.INSTANCE.
 */
package unnamed;

public final class TransformingFlow implements ValueFlow {
    public final ValueFlow upstream;
    public final int type;
    public final LambdaContinuationBase transform;

    public TransformingFlow(ValueFlow upstream, TransformFunction function, int type) {
        this.type = type;
        // Both branches store the same fields. The function must be a LambdaContinuationBase, or
        // the cast throws.
        switch (type) {
            case 1:
                this.upstream = upstream;
                this.transform = (LambdaContinuationBase) function;
                return;
            default:
                this.upstream = upstream;
                this.transform = (LambdaContinuationBase) function;
                return;
        }
    }

    @Override
    public final Object collect(ValueCollector collector, ResumeHandle completion) {
        switch (this.type) {
            case 0:
                BooleanValue booleanValue = new BooleanValue();
                GatedCollector gatedCollector = new GatedCollector(booleanValue, collector, (TransformFunction) this.transform);
                Object gatedResult = this.upstream.collect(gatedCollector, completion);
                return gatedResult == SuspensionMarker.COROUTINE_SUSPENDED ? gatedResult : VoidResult.INSTANCE;
            default:
                MappingCollector mappingCollector = new MappingCollector(collector, (TransformFunction) this.transform);
                Object mappedResult = this.upstream.collect(mappingCollector, completion);
                return mappedResult == SuspensionMarker.COROUTINE_SUSPENDED ? mappedResult : VoidResult.INSTANCE;
        }
    }
}
