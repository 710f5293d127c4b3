/*
 * Closes every stream it handles with REFUSED_STREAM and a null second argument.
 */
package unnamed;

public final class StreamResetHandler extends StreamListener {
    @Override
    public final void handle(StreamChannel stream) {
        stream.close(StreamErrorCode.REFUSED_STREAM, null);
    }
}
