package com.talrono.obfontpicker.ui.fragment;

/**
 * Help page: how to use the app's fonts with the Samsung keyboard.
 */
public class ObFontHowToUseSamsungFragment extends ObFontHowToUseWebFragment {
    @Override
    protected String helpUrl() {
        return "https://www.samsung.com/au/support/mobile-devices/customise-keyboard-layout/";
    }

    @Override
    protected int retryKind() {
        return 25;
    }
}
