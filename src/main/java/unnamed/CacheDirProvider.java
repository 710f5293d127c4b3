package unnamed;

import android.content.Context;

/** Gives the context whose cache folder holds downloaded animation files. */
public class CacheDirProvider {
    public final Context context;

    public CacheDirProvider(Context context) {
        this.context = context.getApplicationContext();
    }
}
