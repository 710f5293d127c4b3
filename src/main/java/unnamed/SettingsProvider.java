package unnamed;

/**
 * Holds the scheduler that DispatchRunnable2 kind 20 (a decompiled WorkManager callback) hands a
 * work spec to. Nothing in the app creates that kind.
 */
public class SettingsProvider {
    public WorkSpecScheduler settings;
}
