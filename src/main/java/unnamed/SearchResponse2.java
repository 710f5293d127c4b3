/*
 * The parsed answer to a sticker search: Gson fills the @Expose fields from the JSON keys named in
 * @SerializedName, and callers read the outer status through the getters, then the page through
 * getData. It has no setters, so only deserialization fills it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of a sticker search: envelope {code, message, cause, data:{result:[...], is_next_page,
 * total_record}}.
 */
public class SearchResponse2 implements Serializable {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("cause")
    private String cause;
    /**
     * Null when the JSON carries no "data" object, so callers check getData before reading the
     * page.
     */
    @Expose
    @SerializedName("data")
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /** The data part: one page of stickers. */
    public static class Data implements Serializable {
        /**
         * The JSON key is "data" again, so the sticker array sits at data.data in the raw answer
         * while the field is named result.
         */
        @Expose
        @SerializedName("data")
        private ArrayList<Sticker2> result;
        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;
        @Expose
        @SerializedName("total_record")
        private Integer totalRecord;

        public ArrayList<Sticker2> getResult() {
            return result;
        }

        /**
         * Boxed and never defaulted: a missing key gives null, not false.
         */
        public Boolean getIsNextPage() {
            return isNextPage;
        }

        /**
         * Also null when the key is missing.
         */
        public Integer getTotalRecord() {
            return totalRecord;
        }
    }
}
