package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intent that opens a web page in a custom tab (the browser's in-app tab): share
 * menu, URL bar hiding and toolbar colour are passed as the custom-tab extras.
 */
public class CustomTabActivityHelper {
    private static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    private static final String EXTRA_DEFAULT_SHARE_MENU_ITEM = "android.support.customtabs.extra.SHARE_MENU_ITEM";
    private static final String EXTRA_ENABLE_URLBAR_HIDING = "android.support.customtabs.extra.ENABLE_URLBAR_HIDING";

    /** Toolbar extras (e.g. "android.support.customtabs.extra.TOOLBAR_COLOR"). */
    public Bundle toolbarParams;
    private boolean shareMenu;
    private boolean urlBarHiding;

    public void enableShareMenu() {
        shareMenu = true;
    }

    public void enableUrlBarHiding() {
        urlBarHiding = true;
    }

    /** The launch: an ACTION_VIEW intent carrying the custom-tab extras. */
    public AnimationTarget build() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle session = new Bundle();
        session.putBinder(EXTRA_SESSION, null);
        intent.putExtras(session);
        intent.putExtra(EXTRA_DEFAULT_SHARE_MENU_ITEM, shareMenu);
        intent.putExtra(EXTRA_ENABLE_URLBAR_HIDING, urlBarHiding);
        if (toolbarParams != null) {
            intent.putExtras(toolbarParams);
        }
        return new AnimationTarget(intent, null);
    }
}
