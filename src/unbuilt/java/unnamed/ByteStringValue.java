/*
 * Holds raw bytes as an encodable string value. It encodes them as a bytes field with tag 27 and
 * compares and hashes by content, so two instances over equal arrays are equal.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteStringValue extends EncodableValue implements StringValue {
   public final byte[] bytes;

   public ByteStringValue(byte[] bytes) {
      this.bytes = bytes;
   }

   @Override
   public final String getString() {
      return ByteStrings.fromByteArray(this.bytes);
   }

   @Override
   public final int hashCode() {
      return Preconditions.hashBytes(this.bytes);
   }

   @Override
   public final boolean valueEquals(EncodableValue other) {
      // Arrays.equals compares element by element; a value of any other class is never equal.
      if (!(other instanceof ByteStringValue)) {
         return false;
      } else {
         byte[] otherBytes = ((ByteStringValue)other).bytes;
         return Arrays.equals(this.bytes, otherBytes);
      }
   }

   @Override
   public final void encode(TypedHolder out, boolean withTag) throws IOException {
      out.writeBytesField(27, this.bytes, withTag);
   }

   @Override
   public final boolean isConstructed() {
      return false;
   }

   @Override
   public final int encodedLength(boolean withTag) {
      return TypedHolder.sizeOfIntField(this.bytes.length, withTag);
   }

   @Override
   public final String toString() {
      return ByteStrings.fromByteArray(this.bytes);
   }
}
