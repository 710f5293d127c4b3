package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of an activity started for a result (an ActivityResult with its code and
 * data).
 */
public interface ActivityResultListener extends ActivityResultCallback<Object> {
    @Override
    void onActivityResult(Object result);
}
