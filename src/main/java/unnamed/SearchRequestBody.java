/*
 * A request body built with setters only and read back through Gson, which writes each @Expose
 * field under its @SerializedName key. Every field is a boxed Integer, so one never set stays null
 * rather than 0.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Request for the popular search tags of a sub-category: page by page, item_count tags each. */
public class SearchRequestBody {
    @Expose
    @SerializedName("sub_category_id")
    private Integer subCategoryId;
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("item_count")
    private Integer itemCount;
    /**
     * A numeric flag, not a boolean, so its JSON value is a number.
     */
    @Expose
    @SerializedName("is_template")
    private Integer isTemplate;
    /**
     * Also a numeric flag; the same key appears in SearchRequestBody2.
     */
    @Expose
    @SerializedName("is_cache_enable")
    private Integer isCacheEnable;

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setIsTemplate(Integer isTemplate) {
        this.isTemplate = isTemplate;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }
}
