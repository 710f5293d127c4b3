/*
 * Runs one of twenty-six actions chosen by the kind field, each of which casts target to the type
 * that action expects and uses position as its argument. The constructors fix every field before
 * run() reads them. The paging branches share one sequence: take the last element off a backing
 * list, tell the adapter about the removal at the list's new size, then ask the host for more
 * data. The remaining branches toggle a colour, report a font failure, notify init callbacks,
 * scroll a ruler picker, or scroll a RecyclerView.
 */
package unnamed;

import android.util.Log;

import com.talrono.obdrawing.ui.view.rulerpicker.ObDrawingRulerValuePicker;
import com.talrono.obdrawing.ui.view.rulerpicker.ObDrawingVerticalRulerValuePicker;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable whose work is selected by {@code kind}; most kinds drop the trailing
 * loading item of a paged list and then request the next page.
 */
public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run(). It must match the runtime type of target, because each branch
     * casts target without checking it first.
     */
    public final int kind;
    /**
     * The type depends on kind. Kinds 4, 14 and 15 and the default branch use it directly. The
     * other branches unwrap it to reach a fragment, activity or list host.
     */
    public final Object target;
    /**
     * The meaning depends on the branch. It is the argument to toggleColor for kind 0, the failure
     * reason for kind 2, the init state for kind 4 and the ruler value for kinds 14 and 15. The
     * paging branches pass it on to their load call, and the default branch uses it as the adapter
     * index.
     */
    public final int position;
    /**
     * Set only by the list constructor and handed to onFailed() in kind 4; the other constructors
     * leave it null.
     */
    private Throwable throwable;

    /**
     * Generic form; the caller must pair kind with a target of the matching type.
     */
    public DispatchRunnable4(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
    /**
     * Stores the RecyclerView as target and position as the adapter index that run() later passes
     * to smoothScrollToPosition.
     */
    public DispatchRunnable4(int position, androidx.recyclerview.widget.RecyclerView target) {
        this.kind = 25;
        this.position = position;
        this.target = target;
    }

    /**
     * Copies initCallbacks into a new ArrayList after the null check, so later changes to the
     * caller's list do not change which callbacks run. The state goes into position and is
     * compared with 1 in run().
     */
    public DispatchRunnable4(List initCallbacks, int state, Throwable throwable) {
        this.kind = 4;
        java.util.Objects.requireNonNull(initCallbacks, "initCallbacks cannot be null");
        this.target = new ArrayList(initCallbacks);
        this.position = state;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        // Shared scratch variable: the loop index for the init callbacks and the clamped step
        // count for the ruler branches.
        int i;
        int position = this.position;
        Object obj = this.target;
        // Every case ends in its own return, so no branch falls through into the next.
        switch (this.kind) {
            case 0:
                // Unwraps the holder's value as the fragment and hands it to the static
                // toggleColor together with position.
                ColorBackgroundFragment.toggleColor((ColorBackgroundFragment) ((TypedHolder) obj).value, position);
                return;
            case 1:
                try {
                    BackgroundListFragment backgroundListFragment = (BackgroundListFragment) ((MultiCallbackAdapter) obj).target;
                    backgroundListFragment.items.size();
                    ArrayList items = backgroundListFragment.items;
                    // Drops the trailing entry. On an empty list remove(-1) throws
                    // IndexOutOfBoundsException, which the catch below prints, so no further page
                    // is requested.
                    items.remove(items.size() - 1);
                    // After the removal, size() equals the index the dropped entry had. With 11
                    // entries the last one is at index 10, the list shrinks to 10, and
                    // notifyItemRemoved(10) targets exactly that row.
                    backgroundListFragment.adapter.notifyItemRemoved(backgroundListFragment.items.size());
                    // Asks for more data only after the list and the adapter agree, passing
                    // position through with TRUE.
                    backgroundListFragment.onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                androidx.core.provider.FontsContractCompat.FontRequestCallback fontRetrievalCallback = (androidx.core.provider.FontsContractCompat.FontRequestCallback) ((CallbackRouter) obj).target;
                if (fontRetrievalCallback != null) {
                    // The wrapper's target may be null, and in that case the failure code in
                    // position goes nowhere.
                    fontRetrievalCallback.onTypefaceRequestFailed(position);
                }
                return;
            case 3:
                try {
                    CategoryFragment categoryFragment = (CategoryFragment) ((TypedHolder) obj).value;
                    categoryFragment.items.size();
                    ArrayList items = categoryFragment.items;
                    items.remove(items.size() - 1);
                    categoryFragment.adapter.notifyItemRemoved(categoryFragment.items.size());
                    categoryFragment.onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                // When built by the list constructor, this is the copy rather than the caller's
                // list, so edits to the original do not affect this loop.
                ArrayList callbacks = (ArrayList) obj;
                int size = callbacks.size();
                // State 1 calls onInitialized() on every callback in list order; any other value
                // calls onFailed() on every callback.
                if (position != 1) {
                    for (int j = 0; j < size; j++) {
                        ((androidx.emoji2.text.EmojiCompat.InitCallback) callbacks.get(j)).onFailed(this.throwable);
                    }
                    return;
                }
                for (i = 0; i < size; i++) {
                    ((androidx.emoji2.text.EmojiCompat.InitCallback) callbacks.get(i)).onInitialized();
                }
                return;
            case 5:
                try {
                    HomeTemplatesFragment homeTemplatesFragment = (HomeTemplatesFragment) ((TypedHolder) obj).value;
                    homeTemplatesFragment.templateItems.size();
                    ArrayList templateItems = homeTemplatesFragment.templateItems;
                    // Same trim, notify and load sequence as kind 1, applied to the template list
                    // and its adapter.
                    templateItems.remove(templateItems.size() - 1);
                    homeTemplatesFragment.templateAdapter.notifyItemRemoved(homeTemplatesFragment.templateItems.size());
                    homeTemplatesFragment.onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                try {
                    HomeSearchFragment homeSearchFragment = (HomeSearchFragment) ((ItemActionListener) obj).target;
                    ArrayList popularTagItems = homeSearchFragment.popularTagItems;
                    // Unlike kinds 1, 3 and 5, this branch first checks the list, its size and the
                    // adapter. The load-more call sits inside that check, so an empty or missing
                    // list leaves everything untouched.
                    if (popularTagItems != null && popularTagItems.size() > 0 && homeSearchFragment.popularTagAdapter != null) {
                        homeSearchFragment.popularTagItems.size();
                        ArrayList loadedTags = ((HomeSearchFragment) ((ItemActionListener) obj).target).popularTagItems;
                        loadedTags.remove(loadedTags.size() - 1);
                        HomeSearchFragment fragment = (HomeSearchFragment) ((ItemActionListener) obj).target;
                        fragment.popularTagAdapter.notifyItemRemoved(fragment.popularTagItems.size());
                        ((HomeSearchFragment) ((ItemActionListener) obj).target).onPopularTagLoadMore(position, Boolean.TRUE);
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                TypedDelegate typedDelegate = (TypedDelegate) obj;
                try {
                    HomeSearchFragment homeSearchFragment = (HomeSearchFragment) typedDelegate.target;
                    homeSearchFragment.templateItems.size();
                    ArrayList templateItems = ((HomeSearchFragment) typedDelegate.target).templateItems;
                    // The check guards only the removal. The onLoadMore call below sits outside
                    // it, so the next page is requested even when nothing was trimmed.
                    if (templateItems != null && templateItems.size() > 0 && homeSearchFragment.templateAdapter != null) {
                        ArrayList loadedItems = ((HomeSearchFragment) typedDelegate.target).templateItems;
                        loadedItems.remove(loadedItems.size() - 1);
                        HomeSearchFragment fragment = (HomeSearchFragment) typedDelegate.target;
                        fragment.templateAdapter.notifyItemRemoved(fragment.templateItems.size());
                    }
                    ((HomeSearchFragment) typedDelegate.target).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                try {
                    SearchTagFragment searchTagFragment = (SearchTagFragment) ((ItemActionListener) obj).target;
                    ArrayList tagList = SearchTagFragment.getTagList(searchTagFragment);
                    // Reads the list and the adapter through static accessors on the fragment. As
                    // with kind 6, both the trim and onPopularTagLoadMore happen only when the
                    // list is non-empty and the adapter exists.
                    if (tagList != null && tagList.size() > 0 && SearchTagFragment.getTagAdapter(searchTagFragment) != null) {
                        SearchTagFragment.getTagList((SearchTagFragment) ((ItemActionListener) obj).target).size();
                        SearchTagFragment.getTagList((SearchTagFragment) ((ItemActionListener) obj).target).remove(SearchTagFragment.getTagList((SearchTagFragment) ((ItemActionListener) obj).target).size() - 1);
                        SearchTagFragment.getTagAdapter((SearchTagFragment) ((ItemActionListener) obj).target).notifyItemRemoved(SearchTagFragment.getTagList((SearchTagFragment) ((ItemActionListener) obj).target).size());
                        ((SearchTagFragment) ((ItemActionListener) obj).target).onPopularTagLoadMore(position, Boolean.TRUE);
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                try {
                    SearchTagFragment searchTagFragment = (SearchTagFragment) ((TypedDelegate) obj).target;
                    SearchTagFragment.getSampleJsonList(searchTagFragment).size();
                    // Same shape as kind 7: the check covers only the trim, and onLoadMore below
                    // runs either way.
                    if (SearchTagFragment.getSampleJsonList((SearchTagFragment) ((TypedDelegate) obj).target) != null && SearchTagFragment.getSampleJsonList((SearchTagFragment) ((TypedDelegate) obj).target).size() > 0 && SearchTagFragment.getBgImageAdapter((SearchTagFragment) ((TypedDelegate) obj).target) != null) {
                        SearchTagFragment.getSampleJsonList((SearchTagFragment) ((TypedDelegate) obj).target).remove(SearchTagFragment.getSampleJsonList((SearchTagFragment) ((TypedDelegate) obj).target).size() - 1);
                        SearchTagFragment.getBgImageAdapter((SearchTagFragment) ((TypedDelegate) obj).target).notifyItemRemoved(SearchTagFragment.getSampleJsonList((SearchTagFragment) ((TypedDelegate) obj).target).size());
                    }
                    ((SearchTagFragment) ((TypedDelegate) obj).target).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                try {
                    // Logs the size before the trim, so the logged number is one more than the
                    // count the adapter ends with.
                    Log.i("LearnDesignFragment", "List Size : " + ((LearnDesignFragment) ((ItemActionListener) obj).target).items.size());
                    ArrayList items = ((LearnDesignFragment) ((ItemActionListener) obj).target).items;
                    items.remove(items.size() - 1);
                    LearnDesignFragment learnDesignFragment = (LearnDesignFragment) ((ItemActionListener) obj).target;
                    learnDesignFragment.adapter.notifyItemRemoved(learnDesignFragment.items.size());
                    ((LearnDesignFragment) ((ItemActionListener) obj).target).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                try {
                    ViewHolderHost viewHolderHost = (ViewHolderHost) ((CallbackHandler) obj).target;
                    viewHolderHost.items.size();
                    ArrayList items = viewHolderHost.items;
                    items.remove(items.size() - 1);
                    viewHolderHost.adapter.notifyItemRemoved(viewHolderHost.items.size());
                    viewHolderHost.onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 12:
                try {
                    ItemListHost itemListHost = (ItemListHost) ((ActionRouter) obj).target;
                    ArrayList items = itemListHost.items;
                    // Guarded like kind 6, with the load-more call inside the check.
                    if (items != null && items.size() > 0 && itemListHost.adapter != null) {
                        itemListHost.items.size();
                        ArrayList loadedItems = ((ItemListHost) ((ActionRouter) obj).target).items;
                        loadedItems.remove(loadedItems.size() - 1);
                        ItemListHost host = (ItemListHost) ((ActionRouter) obj).target;
                        host.adapter.notifyItemRemoved(host.items.size());
                        ((ItemListHost) ((ActionRouter) obj).target).onLoadMore(position, Boolean.TRUE);
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 13:
                try {
                    ObCShapeListActivity obCShapeListActivity = (ObCShapeListActivity) ((ItemActionListener) obj).target;
                    ArrayList shapeList = obCShapeListActivity.shapeList;
                    // Guarded like kind 6, but the follow-up call is loadShapes rather than
                    // onLoadMore.
                    if (shapeList != null && shapeList.size() > 0 && obCShapeListActivity.shapeAdapter != null) {
                        ArrayList loadedShapes = ((ObCShapeListActivity) ((ItemActionListener) obj).target).shapeList;
                        loadedShapes.remove(loadedShapes.size() - 1);
                        ObCShapeListActivity activity = (ObCShapeListActivity) ((ItemActionListener) obj).target;
                        activity.shapeAdapter.notifyItemRemoved(activity.shapeList.size());
                        ((ObCShapeListActivity) ((ItemActionListener) obj).target).loadShapes(position, Boolean.TRUE);
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 14:
                ObDrawingRulerValuePicker obDrawingRulerValuePicker = (ObDrawingRulerValuePicker) obj;
                HorizontalRuler horizontalRuler = obDrawingRulerValuePicker.ruler;
                int horizontalMin = horizontalRuler.minValue;
                // Clamp the value into the ruler's range before scrolling to it
                if (position < horizontalMin) {
                    i = 0;
                } else {
                    int horizontalMax = horizontalRuler.maxValue;
                    // The offset is counted in steps from minValue and capped at maxValue minus
                    // minValue. With min 10 and max 50, a value of 30 gives 20, a value of 70
                    // gives 40 and a value of 5 gives 0.
                    i = position > horizontalMax ? horizontalMax - horizontalMin : position - horizontalMin;
                }
                // Scrolls horizontally to the offset times stepWidth. With stepWidth 20 and an
                // offset of 20 the target x is 400, and y stays 0.
                obDrawingRulerValuePicker.scrollView.smoothScrollTo(horizontalRuler.stepWidth * i, 0);
                return;
            case 15:
                ObDrawingVerticalRulerValuePicker obDrawingVerticalRulerValuePicker = (ObDrawingVerticalRulerValuePicker) obj;
                VerticalRuler verticalRuler = obDrawingVerticalRulerValuePicker.ruler;
                int verticalMin = verticalRuler.minValue;
                if (position < verticalMin) {
                    i = 0;
                } else {
                    int verticalMax = verticalRuler.maxValue;
                    // Same clamp as kind 14, using the vertical ruler's bounds.
                    i = position > verticalMax ? verticalMax - verticalMin : position - verticalMin;
                }
                // Moves along y only, by the offset times stepHeight; x stays 0.
                obDrawingVerticalRulerValuePicker.scrollView.smoothScrollTo(0, verticalRuler.stepHeight * i);
                return;
            case 16:
                try {
                    ObFontTutorialFragment obFontTutorialFragment = ((FamilyHolder) obj).fragment;
                    // The check covers a null list and a null adapter but not an empty list. An
                    // empty list still reaches remove(-1) and ends in the catch.
                    if (obFontTutorialFragment.fontFamilies != null && obFontTutorialFragment.obFontSearchFamilyAdapter != null) {
                        obFontTutorialFragment.fontFamilies.remove(obFontTutorialFragment.fontFamilies.size() - 1);
                        obFontTutorialFragment.obFontSearchFamilyAdapter.notifyItemRemoved(obFontTutorialFragment.fontFamilies.size());
                        obFontTutorialFragment.onLoadMore(position, Boolean.TRUE);
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 17:
                try {
                    ObFontTutorialFragment obFontTutorialFragment = ((TagHolder) obj).fragment;
                    // No check here: a null or empty tagList throws, the catch prints it, and
                    // onLoadMore is skipped.
                    obFontTutorialFragment.tagList.remove(obFontTutorialFragment.tagList.size() - 1);
                    obFontTutorialFragment.adapter.notifyItemRemoved(obFontTutorialFragment.tagList.size());
                    obFontTutorialFragment.onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 18:
                try {
                    PagedListHost pagedListHost = (PagedListHost) ((ItemActionListener) obj).target;
                    pagedListHost.items.size();
                    ArrayList items = pagedListHost.items;
                    items.remove(items.size() - 1);
                    pagedListHost.adapter.notifyItemRemoved(pagedListHost.items.size());
                    pagedListHost.onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 19:
                try {
                    ImageListFragment imageListFragment = ((ImageHolder) obj).fragment;
                    imageListFragment.items.size();
                    ArrayList items = imageListFragment.items;
                    items.remove(items.size() - 1);
                    imageListFragment.adapter.notifyItemRemoved(imageListFragment.items.size());
                    // After the trim, posts an ImageLoadingRunnable built with 5 to the
                    // RecyclerView's queue. It then requests the page with FALSE, unlike the TRUE
                    // the other paging branches pass.
                    imageListFragment.recyclerView.post(new ImageLoadingRunnable(imageListFragment, 5));
                    imageListFragment.requestPage(position, Boolean.FALSE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 20:
                try {
                    ImageListFragment imageListFragment = (ImageListFragment) ((CallbackHandler) obj).target;
                    imageListFragment.images.size();
                    ArrayList images = ((ImageListFragment) ((CallbackHandler) obj).target).images;
                    // Works on the images list and imageAdapter of the same fragment type as kind
                    // 19, but goes straight to onLoadMore with TRUE and posts nothing.
                    images.remove(images.size() - 1);
                    imageListFragment.imageAdapter.notifyItemRemoved(imageListFragment.images.size());
                    ((ImageListFragment) ((CallbackHandler) obj).target).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 21:
                try {
                    StickerSearchFragment stickerSearchFragment = ((TagRefreshListener) obj).fragment;
                    stickerSearchFragment.popularTags.size();
                    ArrayList popularTags = stickerSearchFragment.popularTags;
                    popularTags.remove(popularTags.size() - 1);
                    stickerSearchFragment.tagAdapter.notifyItemRemoved(stickerSearchFragment.popularTags.size());
                    // Same post-then-request pattern as kind 19: a ListLoadingRunnable built with
                    // 5 is posted to the popular-tags recycler before requestPopularTags runs with
                    // FALSE.
                    stickerSearchFragment.popularTagsRecycler.post(new ListLoadingRunnable(stickerSearchFragment, 5));
                    stickerSearchFragment.requestPopularTags(position, Boolean.FALSE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 22:
                try {
                    StickerSearchFragment stickerSearchFragment = (StickerSearchFragment) ((ItemActionListener) obj).target;
                    stickerSearchFragment.stickers.size();
                    ArrayList stickers = ((StickerSearchFragment) ((ItemActionListener) obj).target).stickers;
                    stickers.remove(stickers.size() - 1);
                    // Notifies stickerAdapter at the new size of the stickers list, which is the
                    // index just removed.
                    stickerSearchFragment.stickerAdapter.notifyItemRemoved(stickerSearchFragment.stickers.size());
                    ((StickerSearchFragment) ((ItemActionListener) obj).target).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 23:
                try {
                    ActivityListHost activityListHost = (ActivityListHost) ((ActivityHolder) obj).target;
                    activityListHost.items.size();
                    ArrayList items = activityListHost.items;
                    // Same trim, notify and load sequence as kind 1, here for the host held in the
                    // holder's target.
                    items.remove(items.size() - 1);
                    activityListHost.adapter.notifyItemRemoved(activityListHost.items.size());
                    activityListHost.onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 24:
                try {
                    TextFragment textFragment = (TextFragment) ((ActivityHolder) obj).target;
                    textFragment.items.size();
                    ArrayList items = textFragment.items;
                    // Same sequence again for the text fragment, reached through the same holder
                    // type as kind 23.
                    items.remove(items.size() - 1);
                    textFragment.adapter.notifyItemRemoved(textFragment.items.size());
                    textFragment.onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            // Reached by kind 25 from the RecyclerView constructor and by any kind outside 0 to
            // 24. The target must then be a RecyclerView, and a wrong type throws out of run() because this branch
            // has no catch.
            default:
                ((androidx.recyclerview.widget.RecyclerView) obj).smoothScrollToPosition(position);
                return;
        }
    }
}
