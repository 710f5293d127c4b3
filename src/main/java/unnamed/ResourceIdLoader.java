package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * The image loader's loader for models given as Android resource ids of a context (drawables,
 * raw images). kind names the data it hands on: 0 an input stream, 1 a drawable, 2 a file
 * descriptor.
 */
public class ResourceIdLoader implements Loader2 {
    public final Context context;
    public final int kind;

    public ResourceIdLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** True for an Integer model that names a resource of the context. */
    @Override
    public boolean handles(Object model) {
        if (!(model instanceof Integer) || context == null) {
            return false;
        }
        try {
            return context.getResources().getResourceName((Integer) model) != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
