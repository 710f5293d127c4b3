/*
 * Declares one check reporting whether two ArrayLists match as a pair.
 */
package unnamed;

import java.util.ArrayList;

public interface PairMatcher {
    boolean matchesPair(ArrayList one, ArrayList two);
}
