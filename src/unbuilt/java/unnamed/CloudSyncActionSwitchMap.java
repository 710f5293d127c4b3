/*
 * Translates each CloudSyncAction constant into a fixed case number from 1 to 12, so a switch can
 * index this array by the constant's ordinal and then branch on the stored number, which stays the
 * same even if the enum's order changes.
 */
package unnamed;

public abstract class CloudSyncActionSwitchMap {
    /**
     * Sized from the enum as loaded at run time; any constant not assigned below keeps the default
     * 0, which matches no case number.
     */
    public static final int[] $SwitchMap$unnamed$CloudSyncAction = new int[CloudSyncAction.values().length];

    static {
        // Each assignment sits in its own try so that a constant missing from the loaded enum
        // raises NoSuchFieldError only for that entry and the rest still fill; for instance
        // DELETE_SAVED_TEMPLATE_ZIP still maps to 5 if an earlier name fails.
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.UPLOAD_SAVED_TEMPLATE_ZIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.UPLOAD_AUTO_SAVE_SYNC_TEMPLATE_ZIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.UPLOAD_SAVED_DATABASE_FILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.UPLOAD_AUTO_SAVE_DATABASE_FILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.DELETE_SAVED_TEMPLATE_ZIP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.DELETE_AUTO_SAVE_SYNC_TEMPLATE_ZIP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.DELETE_SAVED_DATABASE_FILE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.DELETE_AUTO_SAVE_DATABASE_FILE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.SEARCH_SAVED_DATABASE_FILE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.SEARCH_AUTO_SAVE_DATABASE_FILE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.PERFORM_SAVED_SIGN_IN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CloudSyncAction[CloudSyncAction.PERFORM_AUTO_SAVE_SIGN_IN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
