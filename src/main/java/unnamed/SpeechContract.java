package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Starts the given intent (speech recognition, the pre-trial paywall) for a result and hands the
 * result back as an {@link ActivityResult} (result code and data).
 */
public final class SpeechContract extends ActivityResultContract<Intent, Object> {

    public final int kind;

    public SpeechContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
