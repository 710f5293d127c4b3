package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The link types a sticker's link can take (website, phone, e-mail, social profiles, map
 * location ...), as read from the asset link_types.json. Each entry carries its id, type,
 * prefix, placeholder and icon; the last entry is the default type.
 */
public class LinkTypesResponse implements Serializable {

    @Expose
    @SerializedName("hyperlink_types")
    private ArrayList<StickerLinkJson> hyperLinkTypes = new ArrayList<>();

    /** Never null; an empty list when the JSON has none. */
    public ArrayList<StickerLinkJson> getHyperLinkTypes() {
        return hyperLinkTypes != null ? hyperLinkTypes : new ArrayList<>();
    }

    public void setHyperLinkTypes(ArrayList<StickerLinkJson> hyperLinkTypes) {
        this.hyperLinkTypes = hyperLinkTypes;
    }
}
