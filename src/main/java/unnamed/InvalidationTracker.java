package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Watches a database's tables for changes: writes mark rows of the modification log as
 * invalidated, and a refresh (DispatchRunnable kind 8) reads the changed table ids and tells the
 * observers.
 */
public class InvalidationTracker {
    public final TrackedDatabase database;
    /** Set when a refresh was asked for and has not run yet. */
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    private final Map<Object, TableObserver> observerMap = new LinkedHashMap<>();
    /** The observers, as entries (key, observer). */
    public final Set<Map.Entry<Object, TableObserver>> observers = observerMap.entrySet();
    /** Counts refreshes; must be set before a refresh finds changes. */
    public PlaybackClock clock;
    public boolean initialized = true;

    public InvalidationTracker(TrackedDatabase database) {
        this.database = database;
    }

    public void addObserver(Object key, TableObserver observer) {
        synchronized (observers) {
            observerMap.put(key, observer);
        }
    }

    public void removeObserver(Object key) {
        synchronized (observers) {
            observerMap.remove(key);
        }
    }

    /** True while the tracker is set up and the database is open. */
    public boolean hasPendingWork() {
        return initialized && database.isOpen();
    }

    /** Asks for a refresh on the database's executor. */
    public void refreshVersionsAsync() {
        if (pendingRefresh.compareAndSet(false, true)) {
            new Thread(new DispatchRunnable(this, 8)).start();
        }
    }

    /** A database with the lock that guards it while it is checked. */
    public static class TrackedDatabase {
        public final SQLiteOpenHelper helper;
        public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        private volatile SQLiteDatabase mDatabase;

        public TrackedDatabase(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public TrackedDatabase getOpenHelper() {
            return this;
        }

        public SqliteDatabase getWritableDatabase() {
            return new SqliteDatabase(mDatabase = helper.getWritableDatabase());
        }

        public boolean isOpen() {
            SQLiteDatabase db = mDatabase;
            return db != null && db.isOpen();
        }

        public Cursor query(SqlQuery query, Object cancellationSignal) {
            return (mDatabase = helper.getWritableDatabase()).rawQuery(query.sql, query.stringArgs());
        }
    }
}
