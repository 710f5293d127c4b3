package unnamed;

/** Asked to reload what a screen shows. */
public interface RefreshCallback {
    void onRefresh();
}
