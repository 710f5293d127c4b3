/*
 * Adapts three kinds of target to OutputStream, chosen by mode: 0 writes to a ByteOutput, 1 to a
 * BufferedByteSink, 2 to a FileOutputStream. The one-argument constructor always picks mode 1. The
 * two-argument one takes the mode as given, so the target must match it or the casts throw
 * ClassCastException.
 */
package unnamed;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class StreamWrapper extends OutputStream {
	public final int mode;
	public final Closeable target;

	public StreamWrapper(BufferedByteSink sink) {
		this.mode = 1;
		this.target = sink;
	}

	private final void reset() {
	}

	@Override
	public void close() throws IOException {
		switch (this.mode) {
			case 1:
				((BufferedByteSink) this.target).close();
				return;
			// Closing in mode 2 does nothing, leaving the file stream open; mode 0 falls through
			// to OutputStream.close, which also does nothing.
			case 2:
				return;
			default:
				super.close();
				return;
		}
	}

	@Override
	public void flush() throws IOException {
		switch (this.mode) {
			case 1:
				BufferedByteSink sink = (BufferedByteSink) this.target;
				// Flushing a closed sink is skipped without error, while writing to one throws
				// IOException.
				if (!sink.closed) {
					sink.flush();
					return;
				}
				return;
			case 2:
				((FileOutputStream) this.target).flush();
				return;
			default:
				super.flush();
				return;
		}
	}

	@Override
	public String toString() {
		switch (this.mode) {
			case 1:
				return ((BufferedByteSink) this.target) + ".outputStream()";
			default:
				return super.toString();
		}
	}

	@Override
	public final void write(int i) throws IOException {
		switch (this.mode) {
			case 0:
				((ByteOutput) this.target).writeByte(i);
				return;
			case 1:
				BufferedByteSink sink = (BufferedByteSink) this.target;
				if (sink.closed) {
					throw new IOException("closed");
				}
				// Only the low 8 bits of the int are stored, as OutputStream.write(int) requires,
				// and emitCompleteSegments runs after each write.
				sink.buffer.writeByte((byte) i);
				sink.emitCompleteSegments();
				return;
			default:
				((FileOutputStream) this.target).write(i);
				return;
		}
	}

	@Override
	public void write(byte[] bArr) throws IOException {
		switch (this.mode) {
			case 0:
				ByteOutput output = (ByteOutput) this.target;
				output.getClass();
				output.writeBytes(bArr, 0, bArr.length);
				return;
			case 2:
				Intrinsics.checkNotNull(bArr, "b");
				((FileOutputStream) this.target).write(bArr);
				return;
			default:
				// Mode 1 goes through OutputStream.write(byte[]), which calls the three-argument
				// write below with the whole array.
				super.write(bArr);
				return;
		}
	}

	@Override
	public final void write(byte[] bArr, int i, int i2) throws IOException {
		switch (this.mode) {
			case 0:
				((ByteOutput) this.target).writeBytes(bArr, i, i2);
				return;
			case 1:
				Intrinsics.checkNotNull(bArr, "data");
				BufferedByteSink sink = (BufferedByteSink) this.target;
				if (sink.closed) {
					throw new IOException("closed");
				}
				sink.buffer.write(bArr, i, i2);
				sink.emitCompleteSegments();
				return;
			default:
				Intrinsics.checkNotNull(bArr, "bytes");
				((FileOutputStream) this.target).write(bArr, i, i2);
				return;
		}
	}

	public StreamWrapper(Closeable closeable, int i) {
		this.mode = i;
		this.target = closeable;
	}
}
