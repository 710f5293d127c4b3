package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The layer order of a page as saved with it: the sticker ids from bottom to top.
 */
public class LayerJson implements Serializable {

    @SerializedName("layer_ids")
    @Expose
    private ArrayList<Integer> layerIds = new ArrayList<>();

    public ArrayList<Integer> getLayerIds() {
        return layerIds;
    }

    public void setLayerIds(ArrayList<Integer> layerIds) {
        this.layerIds = layerIds;
    }
}
