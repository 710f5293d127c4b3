/*
 * Response wrapper that adds a "data" object to whatever BaseResponse carries; a JSON reply
 * without a "data" key leaves getData() returning null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private ResponseData data;

    public ResponseData getData() {
        return this.data;
    }

    public void setData(ResponseData responseData) {
        this.data = responseData;
    }
}
