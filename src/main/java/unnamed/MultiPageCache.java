package unnamed;

/**
 * The design the editor asked to auto-save, with its re-edit id, kept for AutoSaveWorker (work runs
 * apart from the screen, so the pages wait here).
 */
public final class MultiPageCache {

    private static final MultiPageCache INSTANCE = new MultiPageCache();

    private CardDesign multiPageJsonList;
    private int reEditId = -1;

    private MultiPageCache() {
    }

    public static MultiPageCache getInstance() {
        return INSTANCE;
    }

    public synchronized CardDesign getMultiPageJsonList() {
        return multiPageJsonList;
    }

    public synchronized void setMultiPageJsonList(CardDesign design) {
        this.multiPageJsonList = design;
    }

    public synchronized int getReEditId() {
        return reEditId;
    }

    public synchronized void setReEditId(int reEditId) {
        this.reEditId = reEditId;
    }
}
