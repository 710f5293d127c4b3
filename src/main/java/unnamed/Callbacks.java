/*
 * Callback contract with one method per outcome: success, failure or cancellation.
 */
package unnamed;

public interface Callbacks {
    void onSuccess();

    void onFailure();

    void onCancel();
}
