package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image-loading options of the app (Glide request options): the defaults every request starts
 * from, and options that only set how results are cached.
 */
public class RatingState extends RequestOptions {
    /** Options that cache as strategy says (a DiskCacheStrategy); anything else keeps the defaults. */
    public static RatingState fromSource(Object strategy) {
        RatingState options = new RatingState();
        if (strategy instanceof DiskCacheStrategy) {
            options.diskCacheStrategy((DiskCacheStrategy) strategy);
        }
        return options;
    }
}
