package unnamed;

/**
 * The font picker's link to the app's purchases: a PRO font catalogue opens the app's paywall,
 * which names the catalogue and font that were tapped.
 */
public class ObFontRepository {

    public void launchPurchaseFlow(BaseActivity activity, String catalogId, String fontName) {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        android.os.Bundle bundle = BundleUtils.bundleOf("come_from", "font",
                "extra_parameter_1", catalogId == null ? "" : catalogId,
                "extra_parameter_2", fontName == null ? "" : fontName);
        PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, null);
    }
}
