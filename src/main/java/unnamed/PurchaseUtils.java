package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database checks of stored items.
 */
public final class PurchaseUtils {
    private PurchaseUtils() {
    }

    /**
     * True when the table has a row whose column equals id. The database helper must be a
     * SQLiteOpenHelper; names of table and column come from the app, the id is a parameter.
     */
    public static boolean rowExists(int id, Object dbHelper, String table, String column) {
        if (!(dbHelper instanceof SQLiteOpenHelper) || table == null || column == null) {
            return false;
        }
        try (Cursor cursor = ((SQLiteOpenHelper) dbHelper).getReadableDatabase()
                .rawQuery("SELECT 1 FROM " + table + " WHERE " + column + " = ? LIMIT 1", new String[] { String.valueOf(id) })) {
            return cursor.moveToFirst();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
