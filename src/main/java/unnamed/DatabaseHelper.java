package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of purchased catalogue items (fonts, stickers and other packs bought one by one):
 * table tbl_purchase_items with the catalogue id, the item type and the purchase time. One
 * helper per process, set up by the Application.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "ob_purchase_items.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_PURCHASE_ITEMS = "tbl_purchase_items";

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /** Creates the helper for the application once. */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
    }

    /** Opens the database now, creating its table on the first run. */
    public static synchronized void prepare() {
        if (instance != null) {
            instance.getWritableDatabase();
        }
    }

    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DatabaseHelper.initialize was not called");
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PURCHASE_ITEMS + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "catalog_id INTEGER NOT NULL, "
                + "item_type INTEGER NOT NULL, "
                + "purchase_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

}
