/*
 * Shares one lazily compiled SQL statement among callers off the main thread. acquire hands out
 * the cached statement when it flips the in-use flag from false to true; while that statement is
 * taken, each other caller gets a freshly compiled one. release resets the flag only when given
 * the cached statement, so it must be returned there, or every later acquire compiles anew.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public abstract class SharedSqlStatement {
    public final LocalDatabase database;
    public final AtomicBoolean statementInUse;
    public final LazyValue statement;

    public SharedSqlStatement(LocalDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.statementInUse = new AtomicBoolean(false);
        this.statement = Lazies.lazy(new StatementFactory(this));
    }

    public abstract String sql();

    public final PlaybackClock acquire() {
        this.database.assertNotMainThread();
        if (this.statementInUse.compareAndSet(false, true)) {
            return (PlaybackClock) this.statement.getValue();
        }
        return createStatement();
    }

    public final PlaybackClock createStatement() {
        String sql = sql();
        LocalDatabase db = this.database;
        db.assertNotMainThread();
        db.assertNotSuspendingTransaction();
        return db.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }

    public final void release(PlaybackClock statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        if (statement == ((PlaybackClock) this.statement.getValue())) {
            this.statementInUse.set(false);
        }
    }
}
