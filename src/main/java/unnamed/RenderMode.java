package unnamed;

/**
 * Rendering choice. HARDWARE and SOFTWARE are fixed, and AUTOMATIC decides from device conditions.
 */
public enum RenderMode
{
    AUTOMATIC,

    HARDWARE,

    SOFTWARE;

    /**
     * Returns <tt>true</tt> if software rendering should be used, <tt>false</tt> otherwise.
     * @param sdkInt Android SDK version
     * @param isLowMemoryDevice whether the device is a low memory device
     * @param renderFailures number of rendering failures
     * @return <tt>true</tt> if software rendering should be used or <tt>false</tt> otherwise
     */
    public boolean useSoftwareRendering(int sdkInt, boolean isLowMemoryDevice,int renderFailures) {
        boolean useSoftwareRendering = false;

        switch (this){
            case HARDWARE:
                useSoftwareRendering = false;
                break;
            case SOFTWARE:
                useSoftwareRendering = true;
                break;
            // Checks run in order. For example, SDK 30 on a device that is not low on memory gives
            // software after 5 failures and hardware after 4.
            case AUTOMATIC:
                // Low memory devices below API 28 use software rendering
                if (isLowMemoryDevice && (sdkInt < 28)) {
                    useSoftwareRendering = true;
                    break;
                }
                // More than four render failures switch to software rendering
                if (renderFailures > 4) {
                    useSoftwareRendering = true;
                    break;
                }
                // Otherwise software rendering only up to API 25
                useSoftwareRendering = sdkInt <= 25;
                break;
        }

        return useSoftwareRendering;
    }

}
