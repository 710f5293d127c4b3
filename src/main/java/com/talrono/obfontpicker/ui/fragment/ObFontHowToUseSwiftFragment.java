package com.talrono.obfontpicker.ui.fragment;

/**
 * Help page: how to use the app's fonts with the SwiftKey keyboard.
 */
public class ObFontHowToUseSwiftFragment extends ObFontHowToUseWebFragment {
    @Override
    protected String helpUrl() {
        return "https://support.swiftkey.com/hc/en-us/articles/201764661-Can-I-use-Microsoft-SwiftKey-with-more-than-one-language-";
    }

    @Override
    protected int retryKind() {
        return 26;
    }
}
