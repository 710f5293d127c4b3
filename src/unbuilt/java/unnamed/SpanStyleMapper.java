/*
 * Maps a keyframe of text documents to one document. It copies the frame bounds and progress into
 * the shared target, with the start and end documents replaced by their text, then fills the
 * shared output document. The text comes from source's value and every style field from one of the
 * input documents. Both target and output are reused, so each call overwrites and returns the same
 * output object.
 */
package unnamed;

public final class SpanStyleMapper extends ValueModifier {
    public final RenderState target;
    public final ValueModifier source;
    public final TextDocument output;

    public SpanStyleMapper(RenderState frame, ValueModifier childRenderNode, TextDocument paintState) {
        super(7);
        this.target = frame;
        this.source = childRenderNode;
        this.output = paintState;
    }

    @Override
    public final Object transform(RenderState input) {
        RenderState mutable = this.target;
        mutable.startFrame = input.startFrame;
        mutable.endFrame = input.endFrame;
        mutable.startValue = ((TextDocument) input.startValue).text;
        mutable.endValue = ((TextDocument) input.endValue).text;
        mutable.linearProgress = input.linearProgress;
        mutable.interpolatedProgress = input.interpolatedProgress;
        mutable.overallProgress = input.overallProgress;

        String layer = (String) (Object) source.value;

        // The style switches only at exactly 1.0; at progress 0.99 the output still takes the
        // start document's font, size and colours.
        TextDocument state = (input.interpolatedProgress == 1.0f ? (TextDocument) input.endValue : (TextDocument) input.startValue);

        TextDocument output = this.output;

        output.text = layer;
        output.fontName = state.fontName;
        output.size = state.size;
        output.justification = state.justification;
        output.tracking = state.tracking;
        output.lineHeight = state.lineHeight;
        output.baselineShift = state.baselineShift;
        output.color = state.color;
        output.strokeColor = state.strokeColor;
        output.strokeWidth = state.strokeWidth;
        output.strokeOverFill = state.strokeOverFill;
        output.boxPosition = state.boxPosition;
        output.boxSize = state.boxSize;

        return output;
    }
}
