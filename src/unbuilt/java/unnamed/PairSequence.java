/*
 * Two-element encoded structure that pairs an identifier with a value. getInstance returns a
 * PairSequence unchanged and null for null. Any other object is read as an ObjectSequence that
 * must hold exactly two elements: the first becomes identifier and the second becomes value.
 * toPrimitive writes them back in the same order.
 */
package unnamed;

import java.util.Enumeration;

public final class PairSequence extends EncodableObject {
    public panX identifier;
    public EncodedValue value;

    public static PairSequence getInstance(Object obj) {
        if (obj instanceof PairSequence) {
            return (PairSequence) obj;
        }
        if (obj != null) {
            ObjectSequence sequence = ObjectSequence.getInstance(obj);
            PairSequence pairSequence = new PairSequence();
            // Any size other than 2, e.g. 3, throws before either field is read.
            if (sequence.size() != 2) {
                throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
            }
            Enumeration elements = sequence.getObjects();
            pairSequence.identifier = panX.getInstance(elements.nextElement());
            pairSequence.value = EncodedValue.getInstance(elements.nextElement());
            return pairSequence;
        }
        return null;
    }

    @Override
    public final BytesHolder toPrimitive() {
        // Element order must mirror getInstance, identifier then value, so encoding and parsing
        // round-trip.
        FieldTag vector = new FieldTag(2);
        vector.add(this.identifier);
        vector.add(this.value);
        EncodedSequence encodedSequence = new EncodedSequence(vector);
        encodedSequence.encodedLength = -1;
        return encodedSequence;
    }
}
