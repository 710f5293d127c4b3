/*
 * Shared codec that holds a configuration and a serializers module. encodeToString borrows a char
 * buffer from a shared pool, runs JsonEncoder into it and releases the writer. decodeFromString
 * parses with a streaming decoder and fails unless the whole input was consumed.
 */
package unnamed;

public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();
    public final JsonConfig configuration;
    public final ItemActionListener serializersModule;
    public final TypedHolder pool;

    public final String encodeToString(DeserializationStrategy serializer, Object value) {
        final BitmapDialogHandler result = new BitmapDialogHandler(3);
        CharPool charPool = CharPoolHolder.pool;
        char[] array;
        // Reuse a pooled char buffer when one is available.
        synchronized (charPool) {
            // The pool is locked while a buffer is taken, so two threads never receive the same
            // array.
            BufferDeque arrays = charPool.arrays;
            boolean empty = arrays.isEmpty();
            array = null;
            // The last pooled array is taken, and charsTotal drops by its length to keep the
            // pool's char count current.
            char[] pooled = (char[]) (empty ? null : arrays.removeLast());
            if (pooled != null) {
                charPool.charsTotal -= pooled.length;
                array = pooled;
            }
        }

        // With an empty pool, a fresh 128-char buffer is used.
        result.buffer = array == null ? new char[128] : array;
        try {
            JsonEncoder.encode(this, result, serializer, value);
            return result.toString();
        } finally {
            // release runs in finally, so it happens even when encoding throws.
            result.release();
        }
    }

    public final Object decodeFromString(DeserializationStrategy deserializer, String string) {
        JsonReader2 lexer = AssetReader.createLexer(this, string);
        Object result = (new StreamingDecoder(this, NodeKind.OBJ, lexer, deserializer.getDescriptor())).decode(deserializer);
        // Token 10 marks the end of the input.
        if (lexer.nextToken() != 10) {
            // position - 1 is the character the lexer read last, which is the one named in the
            // message.
            int position = lexer.position - 1;
            JsonReader2.fail(lexer, "Expected EOF after parsing, but had " + lexer.source.charAt(position) + " instead", 0, null, 6);
            throw null;
        } else {
            return result;
        }
    }

    public JsonCodec() {
        JsonConfig config = new JsonConfig();
        ItemActionListener module = DefaultConfig.defaultConfig;
        this.configuration = config;
        this.serializersModule = module;
        this.pool = new TypedHolder(20);
    }
}
