package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;

/**
 * The target an image load was going into, as a load listener sees it; hands its lifecycle
 * calls on to Glide's target.
 */
public class DataTarget implements LifecycleListener {
    public final Target<?> target;

    public DataTarget(Target<?> target) {
        this.target = target;
    }

    @Override
    public void onStart() {
        if (target != null) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        if (target != null) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (target != null) {
            target.onDestroy();
        }
    }
}
