package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;

/**
 * This interface declares no members. An implementer must satisfy both CoroutineScope and
 * SendChannel (a producer's scope).
 */
public interface CombinedListener2 extends CoroutineScope, SendChannel {
}
