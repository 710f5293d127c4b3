package unnamed;

import com.bumptech.glide.load.engine.GlideException;

/** Why an image load failed: wraps Glide's exception (null when Glide gave none). */
public class LoadError extends Exception {
    public final GlideException glideException;

    public LoadError(GlideException glideException) {
        super(glideException == null ? "image load failed" : glideException.getMessage(), glideException);
        this.glideException = glideException;
    }


    /** The causes Glide recorded (empty when none). */
    public java.util.List<Throwable> getCauses() {
        return glideException == null ? java.util.Collections.<Throwable>emptyList() : glideException.getCauses();
    }
}
