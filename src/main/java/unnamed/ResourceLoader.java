package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * Loader that produces a loaded Resource from the given options.
 */
public interface ResourceLoader {
   Resource<?> loadResource(Options options);
}
