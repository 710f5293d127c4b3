package unnamed;

/**
 * Gives out a data source rewound to its start (getValue) so it can be read again, and releases
 * it when reading is over (cleanup, which refresh hands on to).
 */
public interface StreamRewinder extends ValueSource {
    default void cleanup() {
    }

    @Override
    default void refresh() {
        cleanup();
    }
}
