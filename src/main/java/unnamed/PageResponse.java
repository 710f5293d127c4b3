package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a catalogue search answer: the matching catalogues (featured ones shown above the
 * list), the matching pictures, and whether a further page exists.
 */
public class PageResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private PageData data;

    public PageData getData() {
        return data;
    }

    public void setData(PageData data) {
        this.data = data;
    }

    /** The page's content. */
    public static class PageData implements Serializable {
        @SerializedName("catalog_list")
        @Expose
        private ArrayList<CatalogItem> catalogList = new ArrayList<>();
        @SerializedName("content_list")
        @Expose
        private ArrayList<ImageItem> contentList = new ArrayList<>();
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage = Boolean.FALSE;

        public ArrayList<CatalogItem> getCatalogList() {
            return catalogList;
        }

        public ArrayList<ImageItem> getContentList() {
            return contentList;
        }

        public Boolean getIsNextPage() {
            return isNextPage;
        }
    }
}
