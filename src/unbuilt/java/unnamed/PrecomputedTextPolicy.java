/*
 * Pool subclass whose match test accepts only PrecomputedText or PrecomputedTextWrapper; the int
 * goes unchanged to Pool.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextPolicy extends Pool {

    public PrecomputedTextPolicy(int i) {
        super(i);
    }

    @Override
    public final boolean matches(CharSequence charSequence) {
        return ((CharSequence) charSequence) instanceof PrecomputedText || (charSequence instanceof PrecomputedTextWrapper);
    }
}
