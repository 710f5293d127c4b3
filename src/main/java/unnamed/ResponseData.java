/*
 * Holds the font catalogue payload that Gson maps from JSON: the list of font families under
 * font_family and a next-page flag under is_next_page. Both fields start non-null, but the setters
 * accept null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The data of the font catalogue answer (and of the saved catalogue): the font families.
 */
public class ResponseData implements Serializable {
    /**
     * Expose only matters to Gson builders that serialize exposed fields alone.
     */
    @SerializedName("font_family")
    @Expose
    private ArrayList<FontCatalog> fontFamily = new ArrayList<>();
    @SerializedName("is_next_page")
    @Expose
    private Boolean isNextPage = Boolean.FALSE;

    public ArrayList<FontCatalog> getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(ArrayList<FontCatalog> fontFamily) {
        this.fontFamily = fontFamily;
    }

    public Boolean getIsNextPage() {
        return isNextPage;
    }

    public void setIsNextPage(Boolean isNextPage) {
        this.isNextPage = isNextPage;
    }
}
