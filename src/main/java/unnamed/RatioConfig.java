package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The preset canvas sizes of the create-your-own screen, as the asset custom_ratio.json lists them. */
public class RatioConfig implements Serializable {
    @SerializedName("customRatio")
    private ArrayList<CanvasRatio> customRatio;

    public ArrayList<CanvasRatio> getCustomRatio() {
        return customRatio;
    }
}
