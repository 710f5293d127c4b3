package unnamed;

/**
 * Deferred steps of the design blog list, posted on the list: 0 adds the loading row, 1 removes
 * it (no further page), 2 closes the loading state after the last page.
 */
public final class LearnDesignTask implements Runnable {

    public final LearnDesignFragment fragment;
    public final int kind;

    public LearnDesignTask(LearnDesignFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        LearnDesignFragment f = fragment;
        if (kind == 0) {
            if (f.adapter != null) {
                f.items.add(null);
                f.adapter.notifyItemInserted(f.items.size() - 1);
            }
        } else {
            f.removeLoadingIndicator();
        }
    }
}
