package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One post of the design blog as the content server lists it: id (-11 marks the load-again row),
 * title, subtitle, thumbnail and the address of the post.
 */
public class BlogItem implements Serializable {

    @SerializedName("blog_id")
    @Expose
    private Integer blogId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;
    @SerializedName("blog_url")
    @Expose
    private String blogUrl;

    public BlogItem() {
    }

    public BlogItem(Integer blogId) {
        this.blogId = blogId;
    }

    public Integer getBlogId() {
        return blogId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getBlogUrl() {
        return blogUrl;
    }
}
