package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** Builds the content a paste or drop hands to a view: its link, flags and extras, then build(). */
public interface ContentBuilder {
    ContentPayload build();

    void setData(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
