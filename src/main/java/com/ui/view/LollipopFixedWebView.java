package com.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    /**
     * On Lollipop, getContext() then returns the derived context, not the passed-in one, such as an Activity.
     */
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        // On Lollipop, build the WebView on a context that carries a fresh, empty configuration
        super(getFixedContext(context), attrs);

    }

    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

}
