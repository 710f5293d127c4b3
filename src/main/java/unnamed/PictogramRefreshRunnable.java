package unnamed;

/**
 * Posted by the pictogram panel after a tab change: refreshes the icon page so it marks the
 * pictogram's icon.
 */
public final class PictogramRefreshRunnable implements Runnable {

    public final PictogramMainFragment owner;

    public PictogramRefreshRunnable(PictogramMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.isAdded()) owner.refreshIconPage();
    }
}
