/*
 * Thin pass-through over an Android SQLiteDatabase: transaction calls go straight to it, and query
 * runs a SqlQuery as a raw query with its arguments turned into strings.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * An open SQLite database with its transactions.
 */
public final class SqliteDatabase {
    public final SQLiteDatabase db;

    public SqliteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public Cursor query(SqlQuery query) {
        // Each argument goes through String.valueOf, so numbers are bound as text: 5 becomes "5".
        return db.rawQuery(query.sql, query.stringArgs());
    }
}
