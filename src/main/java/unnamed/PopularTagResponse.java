/*
 * Gson model of one popular-tag page, filled by reflection from the JSON keys named on each field.
 * It has getters only, so code reads a response and never builds one.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of popular search tags: {code, message, cause, data: {result, is_next_page,
 * total_record}}.
 */
public class PopularTagResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("cause")
    @Expose
    private String cause;
    /**
     * Null when the JSON has no "data" key; the success listener then treats the page as empty
     * with no next page.
     */
    @SerializedName("data")
    @Expose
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

    public Data getData() {
        return data;
    }

    /** The page itself. */
    public static class Data implements Serializable {
        @SerializedName("result")
        @Expose
        private ArrayList<PopularTagItem> result;
        /**
         * Boxed, so a missing key leaves it null, which the success listener reads as false.
         */
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        public ArrayList<PopularTagItem> getResult() {
            return result;
        }

        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }
    }
}
