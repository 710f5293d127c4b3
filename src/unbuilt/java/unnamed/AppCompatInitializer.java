/*
 * When notified, installs the host's AppCompat view factory, then passes the bundle saved under
 * "androidx:appcompat" to the delegate's onCreate.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatInitializer implements ActivityReadyListener {
    public final BaseActivity host;

    public AppCompatInitializer(BaseActivity baseActivity) {
        this.host = baseActivity;
    }

    @Override // unnamed.ActivityReadyListener
    public final void restoreAppCompatState(ComponentActivity componentActivity) {
        AppCompatDelegate delegate = this.host.getDelegate();
        delegate.installViewFactory();
        // The registry returns this bundle once and removes it, so a later call gets null. When
        // nothing was saved, onCreate also receives null.
        Bundle state = this.host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(state);
    }
}
