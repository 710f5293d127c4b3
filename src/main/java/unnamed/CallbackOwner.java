package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The image request manager of one page: starts, pauses and clears the page's image loads with
 * the page's lifecycle (the library's RequestManager does the work).
 */
public class CallbackOwner extends RequestManager {
    public final Lifecycle lifecycle;
    /** The page lifecycle when it is the app's own dispatcher (it registers this manager). */
    public final EventDispatcher dispatcher;

    public CallbackOwner(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        this.lifecycle = lifecycle;
        this.dispatcher = lifecycle instanceof EventDispatcher ? (EventDispatcher) lifecycle : null;
    }
}
