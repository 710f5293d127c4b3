/*
 * Gives the raw List type its own name, adding no methods.
 */
package unnamed;

import java.util.List;

public interface ItemList2 extends List {

}
