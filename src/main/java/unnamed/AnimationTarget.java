package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

/**
 * A small holder that several helpers share, each using its own fields: a custom-tab launch
 * (intent and its start-animation bundle, opened by launchUrl), an edit text with its emoji
 * state, a popup holder or an activity that an animation or task finishes on, and a callback run
 * when an animation ends.
 */
public class AnimationTarget {
    public Object intent;
    public Bundle startAnimationBundle;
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

    /** A custom-tab launch of the given intent. */
    public AnimationTarget(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    /** Opens the url with the held intent (a browser or custom tab). */
    public void launchUrl(Context context, Uri url) {
        Intent launch = (Intent) intent;
        launch.setData(url);
        if (!(context instanceof android.app.Activity)) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(launch, startAnimationBundle);
    }

    /** Called when the animation on target has finished. */
    public void onFinished(Object target) {
        if (finishCallback != null) {
            finishCallback.onResult(target);
        }
    }
}
