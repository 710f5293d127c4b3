package unnamed;

/** One step of the local database's schema upgrade: from startVersion to endVersion. */
public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /** Changes the database from startVersion to endVersion. */
    public abstract void migrate(android.database.sqlite.SQLiteDatabase database);

    @Override
    public String toString() {
        return "Migration " + startVersion + " -> " + endVersion;
    }
}
