/*
 * Holds a view with a map of captured values and a separate list; equality and hashing use only
 * the view and the map, and toString prints each map entry on its own line.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList c = new ArrayList();
    public View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues that = (TransitionValues) obj;
            // The view is compared by identity, not by equals.
            return this.view == that.view && this.values.equals(that.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null view; equal instances share the same view and map, so their hash codes
        // match.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String concatTwo = ResultHelper.concatTwo(StringHelper.joinToBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(this.view).append("\n").toString(), "    values:");
        for (String key : (Set<String>) this.values.keySet()) {
            concatTwo = concatTwo + "    " + key + ": " + values.get(key) + "\n";
        }
        return concatTwo;
    }
}
