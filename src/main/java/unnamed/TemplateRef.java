package unnamed;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The catalogue of picture filters the editor's effect panel offers, as the filter-list JSON
 * (filter_category_list, each with category_name and filter_list of filter_id / filter_name /
 * filter_image) that the editor reads into ProgressMode. The names are the effects the editor
 * knows how to apply.
 */
public class TemplateRef {
    /** The editor's filter effects, by category, in the order the panel lists them. */
    public static final String[][] CATEGORIES = {
            {"Adjust", "Brightness", "Contrast", "Exposure", "WhiteBalance", "Vibrance", "Gamma", "Hue", "Opacity",
                    "Luminance", "RGB", "ToneCurve", "ColorBalance", "LookUp"},
            {"Color", "SepiaTone", "Monochrome", "FalseColor", "Posterise", "Solarize", "Haze"},
            {"Blur", "GaussianBlur", "BoxBlur", "ZoomBlur", "Vignette"},
            {"Artistic", "Kuwahara", "Toon", "Emboss", "Crosshatch", "Swiri", "SphereRefraction", "DissolveBlend"},
            {"Edge", "ThresholdEdge", "SobelThreshold", "SobelEdge", "Dilation", "RGBDilation"},
    };

    public final Activity activity;

    public TemplateRef(Activity activity) {
        this.activity = activity;
    }

    /** The filter catalogue as JSON; ids count up from 1 across the categories. */
    public String getTemplateJson() {
        ProgressMode mode = new ProgressMode();
        ArrayList<ProgressMode.Category> categories = new ArrayList<>();
        int id = 1;
        for (String[] row : CATEGORIES) {
            ProgressMode.Category category = new ProgressMode.Category();
            category.setName(row[0]);
            ArrayList<ProgressMode.PlaybackState> filters = new ArrayList<>();
            for (int i = 1; i < row.length; i++) {
                ProgressMode.PlaybackState filter = new ProgressMode.PlaybackState();
                filter.setId(id++);
                filter.setName(row[i]);
                filter.setImage("");
                filters.add(filter);
            }
            category.setFilterList(filters);
            categories.add(category);
        }
        mode.setFilterCatList(categories);
        return new Gson().toJson(mode);
    }
}
