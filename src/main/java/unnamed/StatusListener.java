/*
 * Callbacks for an operation's result, status codes, warnings, messages, details and completion.
 */
package unnamed;

public interface StatusListener {
    void onResult(BaseActivity activity,String status);
    void onStatus(int status, String message);
    void onWarning(String message);
    void onMessage(String message);
    void onDetail(String message);
    void onComplete();
}
