package unnamed;

import java.util.ArrayList;

/**
 * Deferred steps of the tag search screen, posted on its lists or handler: 0 adds the loading row
 * to the templates, 1 removes it, 2 adds the loading row to the tags, 3 removes it, 4 ends the tap
 * guard, 5 and 6 close the loading state of the finished template / tag list.
 */
public final class SearchCallback2 implements Runnable {

    public final SearchTagFragment fragment;
    public final int kind;

    public SearchCallback2(SearchTagFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        SearchTagFragment f = fragment;
        switch (kind) {
            case 0: {
                ArrayList list = SearchTagFragment.getSampleJsonList(f);
                TemplateAdapter2 adapter = SearchTagFragment.getBgImageAdapter(f);
                if (list != null && adapter != null) {
                    list.add(null);
                    adapter.notifyItemInserted(list.size() - 1);
                }
                break;
            }
            case 1:
            case 5:
                f.removeLoadingFromBgList();
                break;
            case 2: {
                ArrayList list = SearchTagFragment.getTagList(f);
                PopularTagAdapter adapter = SearchTagFragment.getTagAdapter(f);
                if (list != null && adapter != null) {
                    list.add(null);
                    adapter.notifyItemInserted(list.size() - 1);
                }
                break;
            }
            case 3:
            case 6:
                f.removeLoadingFromTags();
                break;
            case 4:
                SearchTagFragment.setClicked(f, false);
                break;
            default:
                break;
        }
    }
}
