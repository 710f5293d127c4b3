/*
 * Cancels one stream when invoked. It reports the error code to the listener, sends a reset with
 * CANCEL for the stream id, and removes the id from the connection's active streams under the
 * connection's lock. An IOException from these steps is ignored, and Unit is returned either way.
 */
package unnamed;

import java.io.IOException;

public final class CancelStreamTask implements NoArgFunction {
    public final CompositionHolder connection;
    public final int streamId;
    public final BufferWriter listener;
    public final int errorCode;

    /**
     * The boolean argument is not kept.
     */
    public CancelStreamTask(CompositionHolder connection, int i, BufferWriter listener, int errorCode, boolean z) {
        this.connection = connection;
        this.streamId = i;
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        CompositionHolder connection = this.connection;
        int streamId = this.streamId;
        BufferWriter transferListener = this.listener;
        int errorCode = this.errorCode;
        try {
            // Drop the pending data, reset the stream and forget it
            connection.session.getClass();
            transferListener.onError(errorCode);
            connection.streamManager.sendReset(streamId, StreamErrorCode.CANCEL);
            synchronized (connection) {
                connection.activeStreams.remove(streamId);
            }
        } catch (IOException unused) {
        }
        return Unit.INSTANCE;
    }
}
