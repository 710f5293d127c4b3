package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The design's last layer-order change, kept in its JSON ("changed_layer_json") next to the other
 * changed_* items so a re-opened design knows what was edited last: the layer ids from bottom to
 * top after the change. BannerJson deep-copies it with clone().
 */
public class UndoHistory implements Serializable, Cloneable {
    @SerializedName("layer_order")
    @Expose
    private ArrayList<Integer> layerOrder = new ArrayList<>();

    public ArrayList<Integer> getLayerOrder() {
        return layerOrder;
    }

    public void setLayerOrder(ArrayList<Integer> layerOrder) {
        this.layerOrder = layerOrder;
    }

    @Override
    public UndoHistory clone() throws CloneNotSupportedException {
        UndoHistory copy = (UndoHistory) super.clone();
        copy.layerOrder = layerOrder != null ? new ArrayList<>(layerOrder) : null;
        return copy;
    }

    @Override
    public String toString() {
        return "UndoHistory{layerOrder=" + layerOrder + '}';
    }
}
