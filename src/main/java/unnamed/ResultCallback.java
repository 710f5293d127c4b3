/*
 * Callback that receives one result as a plain Object, which implementers must cast.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object result);
}
