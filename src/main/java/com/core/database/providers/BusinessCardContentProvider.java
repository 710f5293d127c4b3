package com.core.database.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The design store: a content provider over the app's SQLite database. Table re_edit_card holds
 * one saved design per row (its CardDesign JSON, created/updated times and the Drive sync info,
 * device flag and status that ReEditCardDao reads and writes); table catalog_master keeps the
 * catalogs the home screen caches, keyed by sync_catalog_id. Uris: CONTENT_URI for the designs
 * (append an id for one row), catalogUri for the catalogs.
 */
public class BusinessCardContentProvider extends ContentProvider {

    public static final String AUTHORITY = "com.rollerbannermaker.provider.businesscard";
    public static final String DATABASE_NAME = "business_card.db";
    public static final int DATABASE_VERSION = 1;

    /** Table of saved designs. */
    public static final String tableName = "re_edit_card";
    /** Table of cached catalogs. */
    public static final String catalogTableName = "catalog_master";

    /** Uri of the saved designs; the other names below are the same Uri as the callers name it. */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + tableName);
    public static final Uri RE_EDIT_URI = CONTENT_URI;
    public static final Uri reEditUri = CONTENT_URI;
    public static final Uri f = CONTENT_URI;
    public static final Uri catalogUri = Uri.parse("content://" + AUTHORITY + "/" + catalogTableName);

    private static final int RE_EDIT = 1;
    private static final int RE_EDIT_ID = 2;
    private static final int CATALOG = 3;
    private static final int CATALOG_ID = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, tableName, RE_EDIT);
        MATCHER.addURI(AUTHORITY, tableName + "/#", RE_EDIT_ID);
        MATCHER.addURI(AUTHORITY, catalogTableName, CATALOG);
        MATCHER.addURI(AUTHORITY, catalogTableName + "/#", CATALOG_ID);
    }

    private DatabaseHelper databaseHelper;

    /** Creates the two tables of the design store. */
    static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "json_data TEXT, "
                    + "created_time TEXT, "
                    + "updated_time TEXT, "
                    + "sync_template_info TEXT DEFAULT '', "
                    + "sync_template_device INTEGER DEFAULT 0, "
                    + "sync_template_status INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + catalogTableName + " ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "sync_catalog_id INTEGER, "
                    + "name TEXT, "
                    + "json_data TEXT, "
                    + "created_time TEXT, "
                    + "updated_time TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }
    }

    @Override
    public boolean onCreate() {
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    private static String table(int match) {
        switch (match) {
            case RE_EDIT:
            case RE_EDIT_ID:
                return tableName;
            case CATALOG:
            case CATALOG_ID:
                return catalogTableName;
            default:
                throw new IllegalArgumentException("Unknown uri");
        }
    }

    /** Adds "id = ?" for a Uri that ends in a row id; the id goes in as a parameter. */
    private static String withId(int match, Uri uri, String selection, String[] args, java.util.List<String> outArgs) {
        if (args != null) {
            java.util.Collections.addAll(outArgs, args);
        }
        if (match == RE_EDIT_ID || match == CATALOG_ID) {
            outArgs.add(uri.getLastPathSegment());
            return TextUtils.isEmpty(selection) ? "id = ?" : "(" + selection + ") AND id = ?";
        }
        return selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(match));
        java.util.List<String> args = new java.util.ArrayList<>();
        String where = withId(match, uri, selection, selectionArgs, args);
        Cursor cursor = builder.query(databaseHelper.getReadableDatabase(), projection, where,
                args.toArray(new String[0]), null, null, sortOrder);
        if (cursor != null && getContext() != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int match = MATCHER.match(uri);
        String kind = (match == RE_EDIT_ID || match == CATALOG_ID) ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/";
        return kind + AUTHORITY + "." + table(match);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        long id = databaseHelper.getWritableDatabase().insert(table(match), null, values);
        if (id < 0) {
            return null;
        }
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        java.util.List<String> args = new java.util.ArrayList<>();
        String where = withId(match, uri, selection, selectionArgs, args);
        int count = databaseHelper.getWritableDatabase().delete(table(match), where, args.toArray(new String[0]));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        java.util.List<String> args = new java.util.ArrayList<>();
        String where = withId(match, uri, selection, selectionArgs, args);
        int count = databaseHelper.getWritableDatabase().update(table(match), values, where, args.toArray(new String[0]));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    private void notifyChange(Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
