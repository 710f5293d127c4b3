package unnamed;

/**
 * The analytics identity of the people profile: its distinct id and whether one was stored
 * before. The analytics library keeps the persisted copy; this store mirrors it for the people
 * messages the app builds. Callers lock on the store and call readIdentities() before reading.
 */
public class IdentityStore {
    public boolean loaded;
    public String peopleDistinctId;
    public boolean hadPersistedDistinctId;

    /** Marks the identities read; a distinct id already set counts as persisted. */
    public synchronized void readIdentities() {
        hadPersistedDistinctId = peopleDistinctId != null;
        loaded = true;
    }

    /** Records that the current distinct id is now persisted. */
    public synchronized void writeIdentities() {
        if (peopleDistinctId != null) {
            hadPersistedDistinctId = true;
        }
        loaded = true;
    }
}
