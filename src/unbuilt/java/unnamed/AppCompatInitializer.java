package unnamed;

import androidx.activity.ComponentActivity;

public final class AppCompatInitializer implements ActivityReadyListener {
    public final BaseActivity host;

    public AppCompatInitializer(BaseActivity baseActivity) {
        this.host = baseActivity;
    }

    @Override // unnamed.ActivityReadyListener
    public final void restoreAppCompatState(ComponentActivity componentActivity) {
        // The steps run in this order: prepare the delegate, read the "androidx:appcompat"
        // saved-state entry, then apply the state.
        AppLocaleManager delegate = this.host.getDelegate();
        delegate.prepare();
        this.host.getSavedStateRegistry().a("androidx:appcompat");
        delegate.applyState();
    }
}
