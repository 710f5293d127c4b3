package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The saved-designs database as one JSON document: the list of rows that is uploaded to Drive as
 * the backup file and read back on restore or refresh.
 */
public class DatabaseJsonList implements Serializable {
    @Expose
    @SerializedName("database_to_json")
    private ArrayList<CardRecord> databaseToJsonArrayList = new ArrayList<>();

    public ArrayList<CardRecord> getDatabaseToJsonArrayList() {
        return databaseToJsonArrayList;
    }

    public void setDatabaseToJsonArrayList(ArrayList<CardRecord> list) {
        this.databaseToJsonArrayList = list;
    }

    @Override
    public String toString() {
        return "DatabaseJsonList{databaseToJsonArrayList=" + databaseToJsonArrayList + "}";
    }
}
