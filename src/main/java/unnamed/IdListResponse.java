/*
 * Gson model for a response whose data object carries two integer id lists, read from the
 * json_id_list and catalog_id_list keys. The outer class adds only that data field on top of
 * BaseResponse.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * JSON RESPONSE ID LIST GETTER SETTER
 */
public class IdListResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private IdLists data;

    public IdLists getData() {
        return data;
    }

    public void setData(IdLists data) {
        this.data = data;
    }

    public class IdLists implements Serializable {
        @SerializedName("json_id_list")
        @Expose
        private ArrayList<Integer> jsonIdList = null;
        @SerializedName("catalog_id_list")
        @Expose
        private ArrayList<Integer> catalogIdList = null;

        public ArrayList<Integer> getCatalogIdList() {
            return catalogIdList;
        }

        public ArrayList<Integer> getJsonIdList() {
            return jsonIdList;
        }

        public void setCatalogIdList(ArrayList<Integer> catalogIdList) {
            this.catalogIdList = catalogIdList;
        }

        public void setJsonIdList(ArrayList<Integer> jsonIdList) {
            this.jsonIdList = jsonIdList;
        }
    }
}
