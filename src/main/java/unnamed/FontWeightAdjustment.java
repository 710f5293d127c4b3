/*
 * Immutable value holding one integer weight adjustment, with equality and hashing based only on
 * that integer and a text form that names it.
 */
package unnamed;

public final class FontWeightAdjustment {
    public final int fontWeightAdjustment;
    public FontWeightAdjustment(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontWeightAdjustment)) {
            return false;
        }
        return fontWeightAdjustment == ((FontWeightAdjustment) other).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        // Hashes the integer alone, which keeps hashing consistent with equals.
        return Integer.hashCode(fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return ResultHelper.appendIntAndChar(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), fontWeightAdjustment, ')');
    }
}
