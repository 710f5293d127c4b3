/*
 * The constructor reads five settings from the given meta-data into final fields, using keys made
 * of the prefix plus a setting name. metaData is read directly, so it must not be null. Defaults:
 * upload limit 40, flush interval 60000 (60 × 1000), flush on background true, app-open event
 * disabled true, events endpoint null.
 */
package unnamed;

import android.os.Bundle;

/**
 * Tracker configuration read from the app's manifest meta-data ("com.mixpanel.android.MPConfig.*"
 * keys), with the library's defaults where a key is absent.
 */
public class ConfigBundle {
    private static final String PREFIX = "com.mixpanel.android.MPConfig.";

    public final Bundle metaData;
    public final int bulkUploadLimit;
    public final int flushInterval;
    public final boolean flushOnBackground;
    public final boolean disableAppOpenEvent;
    public final String eventsEndpoint;

    public ConfigBundle(Bundle metaData) {
        this.metaData = metaData;
        this.bulkUploadLimit = metaData.getInt(PREFIX + "BulkUploadLimit", 40);
        this.flushInterval = metaData.getInt(PREFIX + "FlushInterval", 60 * 1000);
        this.flushOnBackground = metaData.getBoolean(PREFIX + "FlushOnBackground", true);
        this.disableAppOpenEvent = metaData.getBoolean(PREFIX + "DisableAppOpenEvent", true);
        this.eventsEndpoint = metaData.getString(PREFIX + "EventsEndpoint", null);
    }
}
