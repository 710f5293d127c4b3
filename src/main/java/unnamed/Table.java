package unnamed;

import java.util.HashMap;

/** One PDF cross-reference section: its kind, its trailer and the byte offset of each object. */
public class Table {
    public Reference source;
    public Dictionary trailer;
    public final HashMap<ObjectKey, Long> objectKeyOffsetMap = new HashMap<>();
}
