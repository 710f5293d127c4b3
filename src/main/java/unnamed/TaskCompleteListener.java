package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ui.BusinessCardApplication;

/**
 * Completion of a background task, chosen by kind. Kind 8: the Remote Config fetch ended, so the
 * app's config document is read again and the trial images are cached from it (with the
 * defaults when the fetch failed).
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;

    public TaskCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 8) {
            Log.i("RemoteConfig", "fetchAndActivate done, successful: " + task.isSuccessful());
            RemoteConfigManager.getInstance().loadConfig();
            BusinessCardApplication.initOnRemoteConfigFetch();
        }
    }
}
