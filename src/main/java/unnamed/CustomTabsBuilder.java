package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intent that opens a link in a browser custom tab (the protocol of androidx.browser's
 * CustomTabsIntent, whose library is not in the build): title shown, URL bar hidden on scroll,
 * toolbar colour from {@link #colorSchemeParams}. {@link #build()} gives the AnimationTarget whose
 * launchUrl opens the link.
 */
public final class CustomTabsBuilder {
    private static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    private static final String EXTRA_TITLE_VISIBILITY = "android.support.customtabs.extra.TITLE_VISIBILITY";
    private static final String EXTRA_ENABLE_URLBAR_HIDING = "android.support.customtabs.extra.ENABLE_URLBAR_HIDING";

    /** Extras of the default colour scheme, e.g. the toolbar colour. */
    public Bundle colorSchemeParams;
    private boolean showTitle;
    private boolean hideUrlBar;

    public CustomTabsBuilder showTitle() {
        showTitle = true;
        return this;
    }

    public CustomTabsBuilder hideUrlBar() {
        hideUrlBar = true;
        return this;
    }

    public AnimationTarget build() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle session = new Bundle();
        session.putBinder(EXTRA_SESSION, null);
        intent.putExtras(session);
        intent.putExtra(EXTRA_TITLE_VISIBILITY, showTitle ? 1 : 0);
        intent.putExtra(EXTRA_ENABLE_URLBAR_HIDING, hideUrlBar);
        if (colorSchemeParams != null) {
            intent.putExtras(colorSchemeParams);
        }
        return new AnimationTarget(intent, null);
    }
}
