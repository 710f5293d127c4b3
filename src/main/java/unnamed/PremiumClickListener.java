package unnamed;

import android.view.View;

/**
 * "Get Premium" of the Pro-features dialog: closes it and opens the purchase screen, telling it
 * which Pro items (fonts, filter, file) the design uses.
 */
public final class PremiumClickListener implements View.OnClickListener {

    public final ProFeatureDialog host;
    public final String fontName;
    public final String fontName2;
    public final String filterName;
    public final String fileName;
    public final String path;

    public PremiumClickListener(ProFeatureDialog host, String fontName, String fontName2, String filterName, String fileName, String path) {
        this.host = host;
        this.fontName = fontName;
        this.fontName2 = fontName2;
        this.filterName = filterName;
        this.fileName = fileName;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        if (host == null) {
            return;
        }
        host.dismiss();
        String items = (fontName == null ? "" : fontName) + "," + (fontName2 == null ? "" : fontName2) + "," + (filterName == null ? "" : filterName);
        Analytics.openProScreen("come_from", "pro_feature_dialog", "extra_parameter_2", items, host.editor);
    }
}
