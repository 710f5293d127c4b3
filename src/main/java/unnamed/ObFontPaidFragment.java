package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The font picker's "Paid" tab: the Pro font families of the saved catalogue (isFree 0). Picking a
 * font returns it like the free tab does, but only with a purchase; without one the paywall opens.
 */
public class ObFontPaidFragment extends ObFontFreeFragment {
    public static final String TAG = "ObFontPaidFragment";

    /** Reads the paid families from the saved catalogue again. */
    @Override
    public void refreshList() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        families.clear();
        DataResponse data = ObFontTutorialFragment.loadCachedData(null, null);
        if (data != null && data.getData() != null && data.getData().getFontFamily() != null) {
            for (Object item : data.getData().getFontFamily()) {
                FontCatalog family = (FontCatalog) item;
                if (family != null && (family.getIsFree() == null || family.getIsFree() != 1)) {
                    families.add(family);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(families.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFontApplied(int position, String fontUrl, Typeface typeface) {
        if (AppSettings.getInstance().isPurchasedAdFree() || FeatureFlags.getInstance().isPremiumUnlocked()) {
            super.onFontApplied(position, fontUrl, typeface);
            return;
        }
        FragmentActivity host = getActivity();
        if (AppUtils.isActivityAlive(host) && isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "font_picker");
            bundle.putString("screen_name", "font_picker_screen");
            PurchaseUtility.getInstance().openPurchaseScreen(host, bundle, null);
        }
    }
}
