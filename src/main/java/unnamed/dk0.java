/*
 * Packs a processor, a start token and a stop reason into a Runnable so that stopping the work can
 * be queued to another thread, where run calls stopWork with them.
 */
package unnamed;

/** Stops the work a token started, on the task thread. */
public class dk0 implements Runnable {
    public final Y20 processor;
    public final Gh0 token;
    public final boolean stopInForeground;
    public final int reason;

    public dk0(Y20 processor, Gh0 token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
        processor.stopWork(token, reason);
    }
}
