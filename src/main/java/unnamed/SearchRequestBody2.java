/*
 * The body of a sticker search, filled by setters and serialized by Gson under the @SerializedName
 * keys of the @Expose fields. It has no getters, so the values only leave the object as JSON.
 * Unlike SearchRequestBody, its sub-category id is a String.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request of a sticker search: the sub-category (graphics, shapes, text art or patterns), the
 * keyword, the page of item_count stickers, platform and country.
 */
public class SearchRequestBody2 {
    /**
     * A String here, while SearchRequestBody sends the same key as an Integer.
     */
    @Expose
    @SerializedName("sub_category_id")
    private String subCategoryId;
    /**
     * Carries the searched keyword.
     */
    @Expose
    @SerializedName("search_category")
    private String searchCategory;
    /**
     * page and item_count together select which slice of results comes back, item_count stickers
     * per page.
     */
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("item_count")
    private Integer itemCount;
    /**
     * Boxed like the other numbers, so a field never set stays null.
     */
    @Expose
    @SerializedName("platform")
    private Integer platform;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("is_cache_enable")
    private Integer isCacheEnable;

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }
}
