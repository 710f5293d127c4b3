/*
 * Declares static native getters for dialog color settings, each returning a String produced by
 * native code through JNI. The class keeps no Java state, so the getters are independent and can
 * be called in any order.
 */
package ua3.Dialog.customize;

public class Colors {
    /**
     * These getters have no Java body. Calling one before the native library that implements it is
     * linked throws UnsatisfiedLinkError.
     */
    public native static String getDialogBgTopColor();
    public native static String getDialogBgBottomColor();
    public native static String getStrokeColor();
    public native static String getMessageBgTopColor();
    public native static String getMessageBgBottomColor();
    public native static String getTitleBgLeftColor();
    public native static String getTitleBgRightColor();
    public native static String getTitleBoxBgColor();
    public native static String getSeparatorColor();
    public native static String getTitleTextColor();
    public native static String getSubtitleTextColor();
    public native static String getMessageTextColor();
    public native static String getButtonBgTopColor();
    public native static String getButtonBgBottomColor();
    public native static String getIconStrokeColor();
    public native static String getButtonTextColor();
    /**
     * The switch getters come in unchecked and checked pairs. The format of each returned String
     * is set by the native side, not by this class.
     */
    public native static String getSwitchThumbColor();
    public native static String getSwitchTrackColor();
    public native static String getSwitchBgColor();
    public native static String getSwitchCheckedThumbColor();
    public native static String getSwitchCheckedTrackColor();
    public native static String getSwitchTextColor();
};
