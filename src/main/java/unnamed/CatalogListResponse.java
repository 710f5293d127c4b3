/*
 * A read-only mapping: the fields have getters but no setters, so their values come only from Gson
 * reading the reply. Either the data object or its list can be null when the server leaves them
 * out. CatalogResponseListener checks both before it reads the list.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The content server's list of catalogues of a sub-category (background or sticker tabs):
 * envelope {code, message, cause, data:{catalog_list:[...], is_next_page}}.
 */
public class CatalogListResponse implements Serializable {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("cause")
    private String cause;
    @Expose
    @SerializedName("data")
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCause() {
        return cause;
    }

    /**
     * Named getResponse, but it returns the data field.
     */
    public Data getResponse() {
        return data;
    }

    /** The data part: the catalogues. */
    public static class Data implements Serializable {
        @Expose
        @SerializedName("catalog_list")
        private ArrayList<CatalogItem> catalogList;
        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;

        public ArrayList<CatalogItem> getCatalogList() {
            return catalogList;
        }

        /**
         * A Boolean that is null when is_next_page is missing from the reply.
         */
        public Boolean getIsNextPage() {
            return isNextPage;
        }
    }
}
