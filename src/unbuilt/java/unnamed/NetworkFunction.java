/*
 * Adapts a Guava Network into a Function whose behaviour is fixed by mode: mode 0 maps an edge to
 * its incident nodes, and any other mode delegates to one of two static ImmutableNetwork helpers.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

public final class NetworkFunction implements Function {

    public final int mode;
    public final Network network;

    public NetworkFunction(Network network, int mode) {
        this.mode = mode;
        this.network = network;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode){
            case 0:
                // incidentNodes rejects an object that is not an edge of network with
                // IllegalArgumentException.
                return network.incidentNodes(obj);
            case 1:
                return ImmutableNetwork.h(network, obj);
            default:
                return ImmutableNetwork.g(network, obj);
        }
    }
}
