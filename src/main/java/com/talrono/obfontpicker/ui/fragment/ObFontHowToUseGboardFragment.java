package com.talrono.obfontpicker.ui.fragment;

/**
 * Help page: how to use the app's fonts with Gboard.
 */
public class ObFontHowToUseGboardFragment extends ObFontHowToUseWebFragment {
    @Override
    protected String helpUrl() {
        return "https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en";
    }

    @Override
    protected int retryKind() {
        return 24;
    }
}
