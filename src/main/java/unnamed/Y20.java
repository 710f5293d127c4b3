package unnamed;

/** Runs and stops background work by its start token (the work processor role of AppSettings). */
public interface Y20 {

    /** Stops the work the token started; reason is the stop reason code. True when it was running. */
    boolean stopWork(Gh0 token, int reason);
}
