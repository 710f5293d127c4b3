/*
 * Holds the bundled icon list that Gson fills from the JSON key "icons", with one IconJsonItem per
 * icon.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The bundled icon list (key "icons").
 */
public class IconJsonList {
    @SerializedName("icons")
    @Expose
    private ArrayList<IconJsonItem> obIconsArrayList = new ArrayList<>();

    /**
     * Returns the live list itself, so changes made by callers show up here too.
     */
    public ArrayList<IconJsonItem> getObIconsArrayList() {
        return obIconsArrayList;
    }
}
