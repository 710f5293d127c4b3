/*
 * Exposes one method, keySet, which returns a raw Set of keys.
 */
package unnamed;

import java.util.Set;

public interface KeySetProvider
{
    Set keySet();
}
