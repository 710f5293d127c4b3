/*
 * Declares async loading, by single Uri or all at once, returning ListenableFutures.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class FutureLoader {
   public abstract ListenableFuture loadUri(Uri uri);

   public abstract ListenableFuture loadAll();
}
