/*
 * Copies thirteen view id resources from the app's R class into static constants for the picker's
 * list-item layouts. The class holds no state, and the private constructor at its end stops it
 * from ever being instantiated.
 */
package unnamed;

import com.rollerbannermaker.R;

/** View ids of the font picker's list items. */
public final class ObFontViewIds {
    public static final int container = R.id.container;
    public static final int text1 = R.id.text1;
    public static final int imgFontSample = R.id.imgFontSample;
    public static final int freeLabel = R.id.freeLabel;
    public static final int shimmer_view_container = R.id.shimmer_view_container;
    public static final int progressBar = R.id.progressBar;
    public static final int imgBrandingLogo = R.id.imgBrandingLogo;
    public static final int proLabel = R.id.proLabel;
    public static final int txtFontFamilyName = R.id.txtFontFamilyName;
    public static final int obfontclickView = R.id.obfontclickView;
    public static final int obfontlayoutFHostFront = R.id.obfontlayoutFHostFront;
    public static final int ob_font_loadMore = R.id.ob_font_loadMore;
    public static final int btnLoadMore = R.id.btnLoadMore;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private ObFontViewIds() {
    }
}
