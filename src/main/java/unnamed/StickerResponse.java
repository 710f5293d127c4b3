/*
 * Gson model for a sticker API response. The outer "data" key holds a StickerData page, and that
 * page carries the sticker list, a next-page flag and a total record count.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StickerResponse extends BaseResponse implements Serializable {

  @SerializedName("data")
  @Expose
  private StickerResponse.StickerData data;

  public StickerResponse.StickerData getData() {
    return data;
  }

  public void setData(StickerResponse.StickerData data) {
    this.data = data;
  }

  /**
   * As a non-static inner class, each instance keeps a hidden reference to its enclosing
   * StickerResponse, and Java serialization writes that outer object out along with it.
   */
  public class StickerData implements Serializable {
    /**
     * Boxed fields stay null when the JSON omits their key, so unboxing them without a check
     * throws.
     */
    @SerializedName("is_next_page")
    @Expose
    private Boolean isNextPage;
    /**
     * The nested key is also named "data" and fills the sticker list; the list stays null if the
     * key is absent.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Sticker2> stickerList = null;
    @SerializedName("total_record")
    @Expose
    private Integer totalRecord;

    public Boolean getIsNextPage() {
      return isNextPage;
    }

    public void setIsNextPage(Boolean isNextPage) {
      this.isNextPage = isNextPage;
    }

    public ArrayList<Sticker2> getStickerList() {
      return stickerList;
    }

    public void setStickerList(ArrayList<Sticker2> stickerList) {
      this.stickerList = stickerList;
    }

    public Integer getTotalRecord() {
      return totalRecord;
    }

    public void setTotalRecord(Integer totalRecord) {
      this.totalRecord = totalRecord;
    }
  }
}
