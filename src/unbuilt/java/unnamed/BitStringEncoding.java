/*
 * BytesBase subclass that writes its byte array with writeBytesField under field number 3. Its
 * size is computed by TypedHolder.sizeOfIntField from the array length. isLengthPrefixed always
 * returns false, even though the constructor flag is still passed to BytesBase.
 */
package unnamed;

import java.io.IOException;

public final class BitStringEncoding extends BytesBase {

	@Override
	public final boolean isLengthPrefixed() {
		return false;
	}
	
	@Override
	public final int sizeOf(boolean asLengthPrefixed) {
		return TypedHolder.sizeOfIntField(this.bytes.length, asLengthPrefixed);
	}

	@Override
	public final BytesHolder asBytesHolder() {
		return this;
	}

	@Override
	public final void writeTo(TypedHolder writer, boolean asLengthPrefixed) throws IOException {
		writer.writeBytesField(3, this.bytes, asLengthPrefixed);
	}

	public BitStringEncoding(byte[] data, boolean asLengthPrefixed) {
		super(data, asLengthPrefixed);
	}
	
}
