/*
 * Callback contract for a load: started, finished, or failed with a message.
 */
package unnamed;

public interface LoadCallback {
   void onLoadStarted();

   void onLoadFinished();

   void onLoadFailed(String message);
}
