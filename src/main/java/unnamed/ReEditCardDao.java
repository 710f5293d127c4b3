/*
 * Stores and reads saved card designs through the ContentResolver at
 * BusinessCardContentProvider.CONTENT_URI, with one row per design. Each row holds the design's
 * JSON in json_data, plus timestamps and the sync_template_info, sync_template_device and
 * sync_template_status columns. Writes build ContentValues, either through the static builders or
 * inline, and most updates call notifyChange on the URI afterwards. Reads parse json_data with the
 * lazily built Gson into CardDesign objects and attach the row id through setReEdit_Id. The design
 * total in AppSettings is raised by insertAll and insertJson and lowered by deleteCard;
 * insertTemplate leaves it unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReEditCardDao {

    /**
     * Taken from the context once. Every method checks it for null and skips the provider work
     * when it is null.
     */
    public final ContentResolver resolver;
    
    /**
     * Created on first use by getGson, which the constructor already calls; the methods read it
     * only through getGson.
     */
    public Gson gson;

    public ReEditCardDao(Context context) {
        this.resolver = context.getContentResolver();
        getGson();
    }

    /**
     * Values for a new design: the sync info is an empty string and the status is 0, and both
     * timestamps come from TimestampFormatter. sync_template_device is left unset.
     */
    public static ContentValues buildCardValues(String jsonString) {
        ContentValues cv = new ContentValues();
        cv.put("json_data", jsonString);
        cv.put("created_time", TimestampFormatter.getTimestamp());
        cv.put("updated_time", TimestampFormatter.getTimestamp());
        cv.put("sync_template_info", "");
        cv.put("sync_template_status", 0);
        return cv;
    }

    /**
     * Like buildCardValues, but it records the given sync info and sets sync_template_device to
     * false; the status still starts at 0.
     */
    public static ContentValues buildCardValuesWithInfo(String jsonString, String syncInfo) {
        ContentValues cv = new ContentValues();
        cv.put("json_data", jsonString);
        cv.put("created_time", TimestampFormatter.getTimestamp());
        cv.put("updated_time", TimestampFormatter.getTimestamp());
        cv.put("sync_template_info", syncInfo);
        cv.put("sync_template_device", false);
        cv.put("sync_template_status", 0);
        return cv;
    }

    /**
     * For true, only the status becomes 1 and the stored sync info is kept. For false, the status
     * returns to 0 and sync_template_info is emptied, which also takes the row out of
     * getUnsyncedData's non-empty selection.
     */
    public static ContentValues buildStatusValues(boolean synced) {
        ContentValues cv = new ContentValues();
        if (synced) {
            cv.put("sync_template_status", 1);
        } else {
            cv.put("sync_template_status", 0);
            cv.put("sync_template_info", "");
        }
        return cv;
    }

    /**
     * Inserts a list of CardRecord rows, in the same shape getUnsyncedData builds, each with
     * status 1, sync_template_device false and updated_time copied from its created time. The
     * design total grows by the full list size, counting null entries and inserts that return
     * null. For example, a list of 3 with one null gives 2 inserts and raises the total by 3.
     */
    public final void insertAll(final DatabaseJsonList restoreBackupList) {
        ArrayList<CardRecord> list = new ArrayList(restoreBackupList.getDatabaseToJsonArrayList());
        if (list.size() > 0) {
            Uri uri = BusinessCardContentProvider.CONTENT_URI;
            ContentResolver cr = this.resolver;
            if (cr != null && uri != null) {
                int i = 0;
                while (i < list.size()) {
                    if (list.get(i) != null) {
                        CardRecord record = list.get(i);
                        record.toString();
                        ContentValues cv = new ContentValues();
                        cv.put("json_data", record.getJsonData());
                        cv.put("created_time", record.getCreatedTime());
                        cv.put("sync_template_info", record.getSyncTemplateInfo());
                        cv.put("updated_time", record.getCreatedTime());
                        cv.put("sync_template_status", 1);
                        cv.put("sync_template_device", false);
                        Uri inserted = cr.insert(uri, cv);
                        if (inserted != null) {
                            inserted.toString();
                            inserted.getLastPathSegment();
                        }
                    }
                    i++;
                }
                // Only reached when both the resolver and the URI are present, so nothing is
                // counted otherwise.
                int totalDesignCount = AppSettings.getListInstance().getTotalDesignCount();
                AppSettings.getListInstance().setTotalDesignCount(totalDesignCount + list.size());
            }
        }
    }

    /**
     * Inserts one new design and returns the last path segment of the Uri the provider returns. It
     * returns "-1" when the resolver or URI is null, when the insert returns null, or when
     * anything throws. The design total is raised by 1 only after a non-null insert result.
     */
    public final String insertJson(final String jsonString) {
        try {
            Uri uri = BusinessCardContentProvider.CONTENT_URI;
            ContentResolver cr = this.resolver;
            if (cr != null && uri != null) {
                Uri inserted = cr.insert(uri, buildCardValues(jsonString));
                if (inserted != null) {
                    inserted.toString();
                    inserted.getLastPathSegment();
                    int totalDesignCount = AppSettings.getListInstance().getTotalDesignCount();
                    AppSettings.getListInstance().setTotalDesignCount(totalDesignCount + 1);
                    return inserted.getLastPathSegment();
                }
            }
            return "-1";
        } catch (Throwable e) {
            e.printStackTrace();
            return "-1";
        }
    }

    /**
     * Same as insertJson, but it stores the given sync info through buildCardValuesWithInfo and
     * leaves the AppSettings design total unchanged.
     */
    public final String insertTemplate(final String jsonData, final String syncTemplateInfo) {
        try {
            Uri uri = BusinessCardContentProvider.CONTENT_URI;
            ContentResolver cr = this.resolver;
            if (cr != null && uri != null) {
                Uri inserted = cr.insert(uri, buildCardValuesWithInfo(jsonData, syncTemplateInfo));
                if (inserted != null) {
                    inserted.toString();
                    inserted.getLastPathSegment();
                    return inserted.getLastPathSegment();
                }
            }
            return "-1";
        } catch (Throwable e) {
            e.printStackTrace();
            return "-1";
        }
    }

    /**
     * Overwrites a design's JSON and sync info by row id, sets sync_template_device to true and
     * resets the status to 0. With updateTimeCheck true, the old updated_time is kept, so the row
     * keeps its place in the updated_time ordering the read methods use. With false, the row is
     * stamped now.
     */
    public final void updateCard(final String jsonData, final String syncTemplateInfo, final int id, final boolean updateTimeCheck) {
        Boolean template = true;
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver cr = this.resolver;
        if (cr != null && uri != null) {
            ContentValues cv = new ContentValues();
            cv.put("json_data", jsonData);
            cv.put("sync_template_info", syncTemplateInfo);
            cv.put("sync_template_device", template);
            cv.put("sync_template_status", 0);
            if (!updateTimeCheck) {
                cv.put("updated_time", TimestampFormatter.getTimestamp());
            }
            String column = "id =?";
            String[] args = new String[]{String.valueOf(id)};
            cr.update(uri, cv, column, args);
            // Observers of CONTENT_URI are notified after the update even when no row matched.
            cr.notifyChange(uri, null);
        }
    }

    /**
     * Returns -1 without calling the provider when the resolver or URI is null; otherwise it
     * returns the count the provider's delete reports. The id is an int, so concatenating it into
     * the selection can only add digits and a sign.
     */
    public final int deleteCard(final int id) {
        int cur;
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver cr = this.resolver;
        if (cr == null) {
            cur = -1;
            return cur;
        } else if (uri == null) {
            cur = -1;
            return cur;
        } else {
            cur = cr.delete(uri, "id = " + id, null);
            // The total is lowered whenever the delete ran and the total is not 0, even if 0 rows
            // were deleted. For example, deleting an unknown id returns 0 and still takes the
            // total from 5 to 4. A total of 0 is left as it is.
            if (cur != -1 && AppSettings.getListInstance().getTotalDesignCount() != 0) {
                AppSettings.getListInstance().setTotalDesignCount(AppSettings.getListInstance().getTotalDesignCount() - 1);
            }
            return cur;
        }
    }

    /**
     * Returns every stored design as a CardDesign, most recently updated first. Rows whose
     * json_data parses to null are skipped, and an empty list is returned when the resolver, URI
     * or cursor is null.
     */
    public final ArrayList getAllMultiPageData() {
        CardDesign jsonListData;
        ArrayList<CardDesign> cardDataList = new ArrayList();
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver cr = this.resolver;
        if (cr != null && uri != null) {
            String sortOrder = "updated_time DESC";
            Cursor cursor = cr.query(uri, null, null, null, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        jsonListData = getGson().fromJson(cursor.getString(cursor.getColumnIndex("json_data")), CardDesign.class);
                        if (jsonListData != null) {
                            Log.e("ReEditDAO", "getAllMultiPageJsonData: data: " + jsonListData.toString());
                            jsonListData.setReEdit_Id(cursor.getInt(cursor.getColumnIndex("id")));
                            // When a row's JSON has no page list, the same JSON is parsed again as
                            // a single JsonListObj and wrapped in a one-element list, so the
                            // design still gets a page list whenever that parse succeeds.
                            if (jsonListData.getJsonListObjArrayList() == null) {
                                JsonListObj singleObj = getGson().fromJson(cursor.getString(cursor.getColumnIndex("json_data")), JsonListObj.class);
                                if (!(singleObj == null)) {
                                    ArrayList tempArray = new ArrayList();
                                    tempArray.add(singleObj);
                                    jsonListData.setJsonListObjArrayList(tempArray);
                                }
                            }
                            // Each of the three sync columns is applied only when its string value
                            // is non-null; otherwise the CardDesign keeps its own value.
                            // sync_template_device counts as true for any stored value above 0.
                            if (cursor.getString(cursor.getColumnIndex("sync_template_info")) != null) {
                                DriveDataInformation syncInfo = getGson().fromJson(cursor.getString(cursor.getColumnIndex("sync_template_info")), DriveDataInformation.class);
                                jsonListData.setSyncTemplateInfo(syncInfo);
                            }
                            if (cursor.getString(cursor.getColumnIndex("sync_template_device")) != null) {
                                boolean sameDevice = cursor.getInt(cursor.getColumnIndex("sync_template_device")) > 0;
                                jsonListData.setSyncTemplateFromSameDevice(sameDevice);
                            }
                            if (cursor.getString(cursor.getColumnIndex("sync_template_status")) != null) {
                                jsonListData.setSyncTemplateStatus(cursor.getInt(cursor.getColumnIndex("sync_template_status")));
                            }
                            cardDataList.add(jsonListData);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        String.valueOf(cardDataList.size());
        return cardDataList;
    }

    /**
     * Built once and cached. serializeSpecialFloatingPointValues lets Gson write NaN and infinite
     * float or double values instead of rejecting them.
     */
    public final Gson getGson() {
        if (this.gson == null) {
            this.gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }
        return this.gson;
    }

    /**
     * Reads only the first row of a query sorted by updated_time, with LIMIT 1 appended to the
     * sort order, and returns it with its row id set. It returns null when there is no row or the
     * JSON parses to null. Unlike getAllMultiPageData, it fills in neither the sync fields nor the
     * single-page fallback.
     */
    public final CardDesign getLatestMultiPageData() {
        CardDesign jsonListData = null;
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver cr = this.resolver;
        if (cr != null && uri != null) {
            String sortOrder = "updated_time DESC LIMIT 1";
            Cursor cursor = cr.query(uri, null, null, null, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    CardDesign jsonListData2 = getGson().fromJson(cursor.getString(cursor.getColumnIndex("json_data")), CardDesign.class);
                    if (jsonListData2 != null) {
                        jsonListData2.setReEdit_Id(cursor.getInt(cursor.getColumnIndex("id")));
                    }
                    jsonListData = jsonListData2;
                }
                cursor.close();
            }
        }
        return jsonListData;
    }

    /**
     * Returns the design whose id column equals the given id, without the sync fields or the
     * single-page fallback. If several rows match, each overwrites the previous one, so the last
     * row the cursor yields is returned. It returns null when none match.
     */
    public final CardDesign getMultiPageData(final int id) {
        CardDesign jsonListData = null;
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver cr = this.resolver;
        if (cr != null && uri != null) {
            String sortOrder = "updated_time DESC";
            Cursor cursor = cr.query(uri, null, "id = ?", new String[]{String.valueOf(id)}, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        jsonListData = getGson().fromJson(cursor.getString(cursor.getColumnIndex("json_data")), CardDesign.class);
                        if (jsonListData != null) {
                            jsonListData.setReEdit_Id(cursor.getInt(cursor.getColumnIndex("id")));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        return jsonListData;
    }


    /**
     * Collects every row whose sync_template_info is non-empty, whatever its sync_template_status,
     * as raw CardRecord strings in the shape insertAll consumes. sync_template_device is always
     * reported as false. An empty wrapper, not null, is returned when nothing matches or the
     * provider is unavailable.
     */
    public final DatabaseJsonList getUnsyncedData() {
        DatabaseJsonList databaseJsonList = new DatabaseJsonList();
        ArrayList<CardRecord> unsyncedList = new ArrayList();
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver cr = this.resolver;

        if (cr != null && uri != null) {
            String selection = "sync_template_info IS NOT NULL AND sync_template_info != ''";

            Cursor cursor = cr.query(uri, null, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        CardRecord record = new CardRecord();
                        record.setId(cursor.getString(cursor.getColumnIndex("id")));
                        record.setCreatedTime(cursor.getString(cursor.getColumnIndex("created_time")));
                        record.setUpdatedTime(cursor.getString(cursor.getColumnIndex("updated_time")));
                        record.setJsonData(cursor.getString(cursor.getColumnIndex("json_data")));
                        record.setSyncTemplateInfo(cursor.getString(cursor.getColumnIndex("sync_template_info")));
                        record.setSyncTemplateFromSameDevice(false);
                        unsyncedList.add(record);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        databaseJsonList.setDatabaseToJsonArrayList(unsyncedList);
        databaseJsonList.toString();
        return databaseJsonList;
    }

    /**
     * Parses the sync_template_info of the row with this id into a DriveDataInformation. It
     * returns null when no row matches, and the last matching row wins if there are several.
     */
    public final DriveDataInformation getSyncTemplateInfo(final int id) {
        DriveDataInformation syncInfo = null;
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver cr = this.resolver;
        if (cr != null && uri != null) {
            String sortOrder = "updated_time DESC";
            Cursor cursor = cr.query(uri, null, "id = ?", new String[]{String.valueOf(id)}, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        syncInfo = getGson().fromJson(cursor.getString(cursor.getColumnIndex("sync_template_info")), DriveDataInformation.class);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        return syncInfo;
    }

    /**
     * Changes only the JSON and stamps updated_time now. The sync columns keep their values,
     * unlike updateCard, which resets the status to 0.
     */
    public final void updateJsonData(final int id, final String jsonData) {
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver cr = this.resolver;
        if (cr != null && uri != null) {
            ContentValues cv = new ContentValues();
            cv.put("json_data", jsonData);
            cv.put("updated_time", TimestampFormatter.getTimestamp());
            String column = "id =?";
            String[] args = new String[]{String.valueOf(id)};
            cr.update(uri, cv, column, args);
            cr.notifyChange(uri, null);
        }
    }

    /**
     * Applies buildStatusValues to one row: success marks it synced, and failure clears its sync
     * info and status. Errors are logged, never thrown.
     */
    public final void updateSyncStatus(final Integer id, final boolean success) {
        try {
            Uri uri = BusinessCardContentProvider.CONTENT_URI;
            ContentResolver cr = this.resolver;
            if (cr != null && uri != null) {
                ContentValues cv = buildStatusValues(success);
                String selection = "id =?";
                String[] args = new String[]{String.valueOf(id)};
                cr.update(uri, cv, selection, args);
                cr.notifyChange(uri, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets each listed Integer id to unsynced, with one update and one notification per id. The
     * loop exits through the return once the iterator is empty. An element that is not an Integer
     * throws a ClassCastException, which ends the loop and is only logged, so the later ids are
     * left unchanged.
     */
    public final void resetSyncStatuses(ArrayList ids) {
        try {
            Uri uri = BusinessCardContentProvider.CONTENT_URI;
            Iterator iterator = ids.iterator();
            while (true) {
                ContentResolver cr;
                if (!iterator.hasNext()) {
                    return;
                }
                Integer id = (Integer) iterator.next();
                cr = this.resolver;
                if (cr != null && uri != null) {
                    ContentValues cv = buildStatusValues(false);
                    String selection = "id =?";
                    String[] args = new String[]{String.valueOf(id)};
                    cr.update(uri, cv, selection, args);
                    cr.notifyChange(uri, null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as resetSyncStatuses, but for String ids, which are passed to the selection unchanged.
     */
    public final void resetSyncStatusesByIds(ArrayList ids) {
        try {
            Uri uri = BusinessCardContentProvider.CONTENT_URI;
            Iterator iterator = ids.iterator();
            while (true) {
                ContentResolver cr;
                if (!iterator.hasNext()) {
                    return;
                }
                String id = (String) iterator.next();
                cr = this.resolver;
                if (cr != null && uri != null) {
                    ContentValues cv = buildStatusValues(false);
                    String selection2 = "id =?";
                    String[] args = new String[]{id};
                    cr.update(uri, cv, selection2, args);
                    cr.notifyChange(uri, null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** The Drive sync information of the saved design with this id (null for a null id). */
    public final DriveDataInformation getDriveInfo(final Integer id) {
        // The null check comes first because passing a null Integer to getSyncTemplateInfo's int
        // parameter would throw on unboxing.
        return id == null ? null : getSyncTemplateInfo(id);
    }
}
