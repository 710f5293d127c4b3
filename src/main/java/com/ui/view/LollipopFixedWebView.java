package com.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    /**
     * getContext() then returns the derived context, not the passed-in one, such as an Activity.
     */
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        // Build the WebView on a context that carries a fresh, empty configuration
        super(context.createConfigurationContext(new Configuration()), attrs);

    }

}
