/*
 * Passes its view and the fixed argument 3 to MapIterator's constructor.
 */
package unnamed;

import android.view.View;

public final class CardPlaceholderHolder extends MapIterator {
    public CardPlaceholderHolder(View view) {
        super(view, 3);
    }
}
