package unnamed;

import android.view.View;

/**
 * "Not now" (kind 0) and close (kind 1) of the Pro-features dialog: both close it; the design is
 * not exported with Pro features unless they are bought.
 */
public final class ProDialogClickListener implements View.OnClickListener {

    public final ProFeatureDialog host;
    public final int kind;

    public ProDialogClickListener(ProFeatureDialog host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (host != null) {
            host.dismiss();
        }
    }
}
