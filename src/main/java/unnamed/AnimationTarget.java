package unnamed;

import android.widget.EditText;

/**
 * A small holder that several helpers share, each using its own fields: an edit text with its
 * emoji state, a popup holder or an activity that an animation or task finishes on, and a
 * callback run when an animation ends.
 */
public class AnimationTarget {
    public Object editText;
    public Object state;
    public Object holder;
    public Object activity;
    /** The file a task works on (such as the picture a shape crop opens). */
    public Object filePath;
    /** Run by onFinished with the target the animation ran on, if set. */
    public ResultCallback finishCallback;

    public AnimationTarget() {
    }

    public AnimationTarget(EditText editText) {
        this.editText = editText;
    }

    /** Called when the animation on target has finished. */
    public void onFinished(Object target) {
        if (finishCallback != null) {
            finishCallback.onResult(target);
        }
    }
}
