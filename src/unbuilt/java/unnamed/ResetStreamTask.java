/*
 * Task that cancels one stream: it sends a reset with ErrorCode.CANCEL for streamId through the
 * connection's writer. It then removes the stream from the connection's streams map while holding
 * the connection's lock. An IOException is swallowed, and invoke returns UnitValue.INSTANCE in
 * every case.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class ResetStreamTask implements NoArgFunction {
   public final int kind;
   public final CompositionHolder connection;
   public final int streamId;
   public final List unused;

   public ResetStreamTask(CompositionHolder connection, int streamId, List unused) {
      this.kind = 0;
      this.connection = connection;
      this.streamId = streamId;
      this.unused = unused;
   }

   /**
    * Only sets kind to 1, and flag is not stored; invoke runs the same steps for both kinds.
    */
   public ResetStreamTask(CompositionHolder connection, int streamId, List unused, boolean flag) {
      this.kind = 1;
      this.connection = connection;
      this.streamId = streamId;
      this.unused = unused;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0: {
            CompositionHolder connection = this.connection;
            int streamId = this.streamId;
            try {
               // Lets the IOException handler compile when the writer declares no checked exception
               if (false) {
                  throw (IOException) null;
               }
               connection.writer.rstStream(streamId, ErrorCode.CANCEL);
               // Removal happens only after the reset is written; if rstStream throws, the stream
               // stays in the map.
               synchronized (connection) {
                  connection.streams.remove(streamId);
               }
            } catch (IOException ignored) {
            }
            return UnitValue.INSTANCE;
         }
         default: {
            CompositionHolder connection = this.connection;
            int streamId = this.streamId;
            try {
               if (false) {
                  throw (IOException) null;
               }
               connection.writer.rstStream(streamId, ErrorCode.CANCEL);
               synchronized (connection) {
                  connection.streams.remove(streamId);
               }
            } catch (IOException ignored) {
            }
            return UnitValue.INSTANCE;
         }
      }
   }
}
