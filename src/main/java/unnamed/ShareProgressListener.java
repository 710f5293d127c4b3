package unnamed;

/** Follows a share: it started, how far it got (0..1), and that it is done. */
public interface ShareProgressListener {
    void onShareStart();

    void onShareProgress(float progress);

    void onShareDone();
}
