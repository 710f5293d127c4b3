package unnamed;

/** Kind of a PDF cross-reference section: a classic table or a stream. */
public enum Reference {
    TABLE,
    STREAM
}
