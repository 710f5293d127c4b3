package unnamed;

/**
 * Deferred steps of the home search tab, posted on its lists or handler: 0 adds the loading row
 * to the templates, 1 removes it, 2 adds the loading row to the popular tags, 3 removes it,
 * 4 ends the tap guard, 5 and 6 close the loading state of the finished template / tag list.
 */
public final class UiTaskRunnable implements Runnable {

    public final HomeSearchFragment fragment;
    public final int kind;

    public UiTaskRunnable(HomeSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        HomeSearchFragment f = fragment;
        switch (kind) {
            case 0:
                if (f.templateItems != null && f.templateAdapter != null) {
                    f.templateItems.add(null);
                    f.templateAdapter.notifyItemInserted(f.templateItems.size() - 1);
                }
                break;
            case 1:
            case 5:
                f.stopTemplateRefresh();
                break;
            case 2:
                if (f.popularTagItems != null && f.popularTagAdapter != null) {
                    f.popularTagItems.add(null);
                    f.popularTagAdapter.notifyItemInserted(f.popularTagItems.size() - 1);
                }
                break;
            case 3:
            case 6:
                f.hideTagLoadingView();
                break;
            case 4:
                f.stateFlag = false;
                break;
            default:
                break;
        }
    }
}
