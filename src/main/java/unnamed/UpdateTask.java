package unnamed;

/**
 * Deferred steps of the home templates tab, posted on the grid or a handler: 0 adds the loading
 * row, 1 removes it (no further page), 2 marks the grid as complete, 3 ends the tap guard after a
 * template tap, 4 loads the grid again five seconds after start when nothing arrived.
 */
public final class UpdateTask implements Runnable {

    public final HomeTemplatesFragment fragment;
    public final int kind;

    public UpdateTask(HomeTemplatesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        HomeTemplatesFragment f = fragment;
        switch (kind) {
            case 0:
                if (f.templateItems != null && f.templateAdapter != null) {
                    f.templateItems.add(null);
                    f.templateAdapter.notifyItemInserted(f.templateItems.size() - 1);
                }
                break;
            case 1:
            case 2:
                f.hideLoadingFooter();
                break;
            case 3:
                f.isRefreshing = false;
                break;
            case 4:
                if (AppUtils.isContextAlive(f.activity) && f.isAdded() && f.templateItems != null && f.templateItems.isEmpty()) {
                    f.refreshTemplates();
                }
                break;
            default:
                break;
        }
    }
}
