/*
 * Contract for assembling a ContentPayload from extras, a data Uri and flags.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface IntentBuilder {
    void setExtras(Bundle extras);

    void setData(Uri data);

    void setFlags(int flags);

    ContentPayload build();
}
