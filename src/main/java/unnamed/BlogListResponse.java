/*
 * Holds one parsed page of blog entries: Gson fills the fields by their JSON keys, and callers
 * read them through the getters, with the entries and paging flags nested in Data.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the design blog (getBlogListByUser): {code, message, cause, data: {result,
 * is_next_page, total_record}}.
 */
public class BlogListResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the answer carries no data object, so check it before reading the page.
     */
    public Data getData() {
        return data;
    }

    /** The page itself. */
    public static class Data implements Serializable {
        @SerializedName("result")
        @Expose
        private ArrayList<BlogItem> result;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        public ArrayList<BlogItem> getResult() {
            return result;
        }

        /**
         * Boxed, so null when the key is absent; unboxing it directly would throw.
         */
        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }
    }
}
