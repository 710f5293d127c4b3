/*
 * Holds a string, a long and a Z60 given to the constructor and returns them through r90
 * overrides: d returns the long, k returns the Z60, and e parses the string with qx0.k, giving
 * null when the string is null or the parse throws IllegalArgumentException.
 */
package unnamed;

public final class h70 extends r90 {
    public final String b;
    public final long c;
    public final Z60 d;
    
    public h70(final String b, final long c, final Z60 d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
    
    @Override
    public final long d() {
        return this.c;
    }
    
    @Override
    public final bM e() {
        bM parsed = null;
        final String typeString = this.b;
        if (typeString != null) {
            final g80 companion = bM.b;
            try {
                parsed = qx0.k(typeString);
            }
            // an unparsable value leaves the result null
            catch (IllegalArgumentException ex) {}
        }
        return parsed;
    }
    
    @Override
    public final Xa k() {
        return this.d;
    }
}
