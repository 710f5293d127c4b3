/*
 * Adapts a BufferedSource to InputStream by reading from the source's in-memory buffer. Whenever
 * that buffer is empty, it is refilled from the underlying source with a request of up to 8192
 * bytes. Every operation except close and toString first throws IOException if the source is
 * closed. End of data shows as -1 from read and as the returned total from transferTo.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class BufferedSourceInputStream extends InputStream {
   public final BufferedSource source;

   public BufferedSourceInputStream(BufferedSource source) {
      this.source = source;
   }

   @Override
   public final int available() throws IOException {
      BufferedSource bufferedSource = this.source;
      if (bufferedSource.closed) {
         throw new IOException("closed");
      } else {
         // Reports only bytes already buffered, without reading from the underlying source, capped
         // at Integer.MAX_VALUE because the long size can exceed an int.
         return (int)Math.min(bufferedSource.buffer.size, Integer.MAX_VALUE);
      }
   }

   @Override
   public final void close() {
      this.source.close();
   }

   @Override
   public final int read() throws IOException {
      BufferedSource bufferedSource = this.source;
      if (bufferedSource.closed) {
         throw new IOException("closed");
      } else {
         BufferWriter bufferWriter = bufferedSource.buffer;
         // A refill happens only when the buffer is empty; -1 from the underlying read means end
         // of data.
         if (bufferWriter.size == 0L && bufferedSource.source.read(bufferWriter, 8192L) == -1L) {
            return -1;
         } else {
            // Masking turns the signed byte into 0..255, so byte -1 becomes 255 and a data byte
            // never looks like the -1 end marker.
            return bufferWriter.readByte() & 255;
         }
      }
   }

   @Override
   public final int read(byte[] data, int offset, int byteCount) throws IOException {
      Intrinsics.checkNotNullParameter(data, "data");
      BufferedSource bufferedSource = this.source;
      if (bufferedSource.closed) {
         throw new IOException("closed");
      }
      AppLog.checkOffsetAndCount(data.length, offset, byteCount);
      BufferWriter bufferWriter = bufferedSource.buffer;
      if (bufferWriter.size == 0L && bufferedSource.source.read(bufferWriter, 8192L) == -1L) {
         return -1;
      }
      return bufferWriter.read(data, offset, byteCount);
   }

   @Override
   public final String toString() {
      return this.source + ".inputStream()";
   }

   @Override
   public final long transferTo(OutputStream out) throws IOException {
      Intrinsics.checkNotNullParameter(out, "out");
      BufferedSource bufferedSource = this.source;
      if (bufferedSource.closed) {
         throw new IOException("closed");
      } else {
         long total = 0L;

         while(true) {
            BufferWriter bufferWriter = bufferedSource.buffer;
            if (bufferWriter.size == 0L && bufferedSource.source.read(bufferWriter, 8192L) == -1L) {
               return total;
            } else {
               // remaining is a snapshot of the buffer size; the segment walk below writes exactly
               // that many bytes before the next refill.
               long remaining = bufferWriter.size;
               total += remaining;
               AppLog.checkOffsetAndCount(remaining, 0L, remaining);

               Segment next;
               for(Segment segment = bufferWriter.head; remaining > 0L; segment = next) {
                  Intrinsics.checkNotNull(segment);
                  // Writes each segment's unread span; for example, 10000 bytes held in segments
                  // of 8192 and 1808 go out as two writes.
                  int count = (int)Math.min(remaining, (long)(segment.limit - segment.pos));
                  out.write(segment.data, segment.pos, count);
                  segment.pos += count;
                  bufferWriter.size -= (long)count;
                  remaining -= (long)count;
                  // An emptied segment is unlinked from the head and returned to SegmentPool; a
                  // partly read one stays as the head.
                  if (segment.pos == segment.limit) {
                     next = segment.pop();
                     bufferWriter.head = next;
                     SegmentPool.recycle(segment);
                  } else {
                     next = segment;
                  }
               }
            }
         }
      }
   }
}
