/*
 * Request body that Gson turns into JSON for the paged catalogue calls. Each field maps to the
 * snake_case key in its @SerializedName and is marked @Expose. Every field is an Integer or a
 * String, so a field that is never set stays null. Five fields have setters only: is_cache_enable,
 * platform, country_code and bcp_language_code; code can set these but not read them back from the
 * object.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * JSON body of the paged catalogue requests (templates, categories, tags, backgrounds, blog):
 * which sub-category or catalog, which page and how many items, the search term and the cache
 * flag. Fields left null are not sent.
 */
public class BackgroundRequest implements Serializable {

    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    /**
     * Page number and item count together pick the slice of results returned.
     */
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("item_count")
    @Expose
    private Integer itemCount;
    /**
     * The cache flag is an Integer, not a Boolean, so the JSON carries a number for it.
     */
    @SerializedName("is_cache_enable")
    @Expose
    private Integer isCacheEnable;
    /**
     * Search term, or null when the request is not a search.
     */
    @SerializedName("search_category")
    @Expose
    private String searchCategory;
    @SerializedName("platform")
    @Expose
    private Integer platform;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("bcp_language_code")
    @Expose
    private String bcpLanguageCode;

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPage() {
        return page;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    /**
     * Setter only; the value cannot be read back from this object.
     */
    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public String getSearchCategory() {
        return searchCategory;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setBcpLanguageCode(String bcpLanguageCode) {
        this.bcpLanguageCode = bcpLanguageCode;
    }
}
