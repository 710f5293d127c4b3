package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The custom background filters of a template, as read from the template's JSON: filter
 * categories, each with its filters. A filter (PlaybackState) has an id, the id a page
 * background stores as its custom filter, a name and a preview image; the background panel
 * lists them after a "None" entry and the editor applies the one picked.
 */
public class ProgressMode implements Serializable {

    @Expose
    @SerializedName("filter_category_list")
    private ArrayList<Category> filterCatList = new ArrayList<>();

    public ArrayList<Category> getFilterCatList() {
        return filterCatList;
    }

    public void setFilterCatList(ArrayList<Category> filterCatList) {
        this.filterCatList = filterCatList;
    }

    /** A named group of filters. */
    public static class Category implements Serializable {

        @Expose
        @SerializedName("category_name")
        private String name;

        @Expose
        @SerializedName("filter_list")
        private ArrayList<PlaybackState> filterList = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<PlaybackState> getFilterList() {
            return filterList != null ? filterList : new ArrayList<>();
        }

        public void setFilterList(ArrayList<PlaybackState> filterList) {
            this.filterList = filterList;
        }
    }

    /** One custom filter: its id, name and preview image. */
    public static class PlaybackState implements Serializable {

        @Expose
        @SerializedName("filter_id")
        private Integer id = -1;

        @Expose
        @SerializedName("filter_name")
        private String name = "";

        @Expose
        @SerializedName("filter_image")
        private String image = "";

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public String toString() {
            return "PlaybackState{id=" + id + ", name='" + name + "'}";
        }
    }
}
