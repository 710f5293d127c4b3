/*
 * Wraps one of three mappings as a Guava Function, chosen by the type code and applied with the
 * stored target: a value-graph lookup for an endpoint pair, string escaping, or an MP4 track
 * modification. apply() casts both the target and its input to the classes that code expects.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

public final class MappingFunction implements Function {
    // Selects which mapping apply() performs with the target.
    public final int type;
    /**
     * The graph, escaper or extractor used by apply(); its class must match the type code.
     */
    public final Object target;

    public MappingFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return AbstractValueGraph.e((ValueGraph) this.target, (EndpointPair) obj);
            case 1:
                return ((Escaper) this.target).escape((String) obj);
            // Handles type 2 and any other code not listed above.
            default:
                return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) obj);
        }
    }
}
