/*
 * Drives a grid RecyclerView of image cards in one of two modes fixed at construction: mode 0
 * holds AspectImageItem entries and can also show a header card, while every other mode holds
 * JsonListObj entries. getItemViewType maps each list entry to a row type: a null entry gives
 * loading row 1, jsonId -1 gives header -1, jsonId -11 gives refresh row 2, and anything else
 * gives image row 0. onCreateViewHolder inflates the layout for that pair of mode and row type,
 * and onBindViewHolder fills it. Image rows load their sample picture through the shared
 * ImageLoader, and onViewRecycled hands the same ImageView back to it. The constructor attaches a
 * span lookup and a load-more scroll listener to the grid, and since the items list is the
 * caller's own, the caller changes it and sends the notify calls.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rollerbannermaker.R;

import java.util.ArrayList;

public final class CategoryImageAdapter extends RecyclerView.Adapter {
    private static final String TAG = "CategoryImageAdapterNew";
    /**
     * Adapter mode; each overridden method switches on it with case 0 against all other values,
     * while the constructor instead singles out 1.
     */
    public final int viewType;

    public final Activity activity;
    /**
     * Raw list stored by reference, not copied, so entries the owner adds appear here directly;
     * entries are null for loading rows and otherwise must be JsonListObj, or AspectImageItem in
     * mode 0, because binding and getItemViewType cast them unchecked.
     */
    public final ArrayList items;

    /**
     * Computed once from the activity in the constructor and handed to every image holder's
     * sizeHelper on each bind.
     */
    public final int columnCount;

    public int loadedPages;
    public ImageLoader imageLoader;
    public Boolean hasMore;
    /**
     * Boxed paging flags; the constructor starts them at hasMore TRUE and loading FALSE, and
     * nothing else in this class changes them.
     */
    public Boolean loading;
    public Integer pageSize;
    public BaseFragment2 fragment;
    public SelectionCallback imageCache;
    public int selectedIndex;
    public ItemClickListener itemClickListener;

    /**
     * Builds the holder for a mode and row-type pair: the outer switch picks the mode and the
     * inner ifs test the row type from getItemViewType. In mode 0 image rows get
     * AspectImageViewHolder and refresh rows RefreshViewHolder2; in other modes they get
     * ImageItemViewHolder and RefreshItemViewHolder. Only mode 0 has a header branch.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        switch (this.viewType) {
            default:
                Log.i(TAG, "onCreateViewHolder: viewType "+viewType);
                if (viewType == 0) {
                    v = BundleUtils.inflate(parent, R.layout.view_aspect_ratio_cat_img, parent, false);
                    holder = new ImageItemViewHolder(this, v);
                } else if (viewType == 1) {
                    // for loading
                    v = BundleUtils.inflate(parent, R.layout.view_loading_item, parent, false);
                    holder = new LoadingViewHolder(v);
                    ProgressBar progressBar = v.findViewById(R.id.loadMore);
                } else if (viewType == 2) {
                    // for refresh
                    v = BundleUtils.inflate(parent, R.layout.view_refresh_item, parent, false);
                    holder = new RefreshItemViewHolder(v);
                    ImageView refresh = v.findViewById(R.id.btnLoadMore);
                }
                // This break stops the default branch from falling into case 0, which is written
                // after it; without it a non-zero mode would replace the holder it just built with
                // the mode-0 one.
                break;
            case 0:
                if (viewType == -1) {
                    v = BundleUtils.inflate(parent, R.layout.view_bg_remover_header, parent, false);
                    holder = new HeaderViewHolder(v);
                    CardView layTryNow = v.findViewById(R.id.layTryNow);
                    ImageView ivEraser = v.findViewById(R.id.btnEraser);
                    ImageView ivBgRemove = v.findViewById(R.id.btnBgRemove);
                    // The header images are loaded with the application context only while the
                    // activity is alive, and each view is null-checked so a layout without it is
                    // tolerated; the application context ties the Glide request to the app, not to
                    // this activity.
                    if (AppUtils.isContextAlive(activity) && ivEraser != null) {
                        Glide.with(activity.getApplicationContext())
                                .load(R.drawable.remove_bg_gif)
                                .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                                .into(ivEraser);
                    }
                    if (AppUtils.isContextAlive(activity) && ivBgRemove != null) {
                        Glide.with(activity.getApplicationContext())
                                .load(R.drawable.img_curve_bg_remove)
                                .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                                .into(ivBgRemove);
                    }
                } else if (viewType == 0) {
                    v = BundleUtils.inflate(parent, R.layout.view_aspect_ratio_cat_img, parent, false);
                    // Image holders receive the adapter itself, so binding reaches activity,
                    // columnCount and imageLoader through holder.adapter.
                    holder = new AspectImageViewHolder(this, v);
                } else if (viewType == 1) {
                    // for loading
                    v = BundleUtils.inflate(parent, R.layout.view_loading_item, parent, false);
                    holder = new LoadingViewHolder(v);
                    ProgressBar progressBar = v.findViewById(R.id.loadMore);
                } else if (viewType == 2) {
                    // for refresh
                    v = BundleUtils.inflate(parent, R.layout.view_refresh_item, parent, false);
                    holder = new RefreshViewHolder2(v);
                    ImageView refresh = v.findViewById(R.id.btnLoadMore);
                }
        }

        return holder;
    }

    /**
     * Both branches return the full list size, so null loading placeholders and header or refresh
     * markers count as rows.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Stores the list and loader, computes columnCount and wires the grid; a null recyclerView
     * skips the wiring, and a layout manager that is not a GridLayoutManager makes the cast throw
     * ClassCastException.
     */
    public CategoryImageAdapter(Activity activity, RecyclerView recyclerView, ImageLoader imageLoader, ArrayList arrayList, int viewType) {
        this.viewType = viewType;
        // Only mode 1 is split out here: it passes 3 to GridSpanLookup and 10 to
        // LoadMoreScrollListener, while every other mode, mode 0 included, passes 1 to both.
        switch (viewType) {
            case 1:
                hasMore = Boolean.TRUE;
                loading = Boolean.FALSE;
                pageSize = 1;
                this.activity = activity;
                this.imageLoader = imageLoader;
                this.items = arrayList;
                columnCount = DisplayUtils.getColumnCount(activity);
                arrayList.size();

                if (recyclerView != null) {
                    GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (grid != null) {
                        grid.setSpanSizeLookup(new GridSpanLookup(3, this, grid));
                    }
                    if (grid != null) {
                        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, grid, 10));
                    }
                }
                break;
            default:
                hasMore = Boolean.TRUE;
                loading = Boolean.FALSE;
                pageSize = 1;
                this.activity = activity;
                this.imageLoader = imageLoader;
                this.items = arrayList;
                columnCount = DisplayUtils.getColumnCount(activity);
                if (recyclerView != null) {
                    GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (grid != null) {
                        grid.setSpanSizeLookup(new GridSpanLookup(1, this, grid));
                    }
                    if (grid != null) {
                        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, grid, 1));
                    }
                }
        }
    }

    /**
     * Fills a holder by its instanceof class rather than by the row-type number, so loading rows
     * match no branch and keep their inflated layout unchanged.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final String extra;
        switch (viewType) {
            default:
                if (holder instanceof ImageItemViewHolder) {
                    ImageItemViewHolder itemHolder = (ImageItemViewHolder) holder;
                    JsonListObj jsonListObj = (JsonListObj) items.get(position);

                    float width = jsonListObj.getWidth();
                    float height = jsonListObj.getHeight();
                    // Aspect ratio is width over height in float, for example 1080 by 1920 gives
                    // 0.5625; a zero height yields Infinity or NaN rather than an exception.
                    float ratio = width / height;

                    // Both helpers are set on every bind because a recycled holder may last have
                    // shown an item of another shape.
                    itemHolder.sizeHelper.setup(itemHolder.adapter.activity, itemHolder.adapter.columnCount);
                    itemHolder.ratioHelper.setRatio(ratio, width, height);
                    // The container is shown only when a sample image exists. Otherwise it is
                    // hidden.
                    if (jsonListObj.getSampleImg() != null && jsonListObj.getSampleImg().length() > 0) {
                        extra = jsonListObj.getSampleImg();
                        if (extra != null) {
                            // Any Throwable raised while starting the load, Errors included, hides
                            // the container instead of escaping from the bind.
                            try {
                                itemHolder.container.setVisibility(View.VISIBLE);
                                // This mode requests LoadPriority.IMMEDIATE; the mode-0 call below
                                // passes no priority.
                                itemHolder.adapter.imageLoader.load(
                                        itemHolder.image,
                                        extra,
                                        new ImageLoadCallback(itemHolder, 27),
                                        LoadPriority.IMMEDIATE
                                );
                            } catch (Throwable w) {
                                itemHolder.container.setVisibility(View.GONE);
                            }
                        } else {
                            itemHolder.container.setVisibility(View.GONE);
                        }
                    } else {
                        itemHolder.container.setVisibility(View.GONE);
                    }

                    int totalPages = jsonListObj.getTotalPages();
                    TextView pageCount = itemHolder.pageCount;
                    // The counter is built only for multi-page items: totalPages 4 shows " 1 OF 4
                    // ", while 1 or 0 hides the label.
                    if (totalPages > 1) {
                        pageCount.setText(" 1 OF " + totalPages + " ");
                        pageCount.setVisibility(View.VISIBLE);
                    } else {
                        pageCount.setVisibility(View.GONE);
                    }

                    Log.i(TAG, "onBindViewHolder: jsonListObj.getIsFree() "+jsonListObj.getIsFree());
                    // The badge is visible only when getIsFree() is exactly 0 and the ad-free
                    // purchase flag is false; null or any other number hides it, and the explicit
                    // GONE branches reset recycled holders.
                    if (jsonListObj.getIsFree() != null && jsonListObj.getIsFree() == 0) {
                        if(!AppSettings.getListInstance().isPurchasedAdFree()){
                            itemHolder.freeBadge.setVisibility(View.VISIBLE);
                        }else{
                            itemHolder.freeBadge.setVisibility(View.GONE);
                        }
                    } else {
                        itemHolder.freeBadge.setVisibility(View.GONE);
                    }
                    // A new listener is made on every bind, capturing this holder and the item
                    // just bound, so a recycled holder never acts on its previous item.
                    itemHolder.itemView.setOnClickListener((new IndexedClickListener(this, 14, itemHolder, jsonListObj)));
                } else if (holder instanceof RefreshItemViewHolder) {
                    // load more
                    ((RefreshItemViewHolder) holder).itemView.setOnClickListener((new ClickListener(this, 7)));
                }
                break;
            case 0:
                if (holder instanceof AspectImageViewHolder) {
                    AspectImageViewHolder itemHolder = (AspectImageViewHolder) holder;
                    AspectImageItem aspectImageItem = (AspectImageItem) items.get(position);

                    float width = aspectImageItem.getWidth();
                    float height = aspectImageItem.getHeight();
                    float ratio = width / height;

                    itemHolder.sizeHelper.setup(itemHolder.adapter.activity, itemHolder.adapter.columnCount);
                    itemHolder.ratioHelper.setRatio(ratio, width, height);
                    if (aspectImageItem.getSampleImage() != null && aspectImageItem.getSampleImage().length() > 0) {
                        extra = aspectImageItem.getSampleImage();
                        if (extra != null) {
                            try {
                                itemHolder.container.setVisibility(View.VISIBLE);
                                itemHolder.adapter.imageLoader.load(
                                        itemHolder.image,
                                        extra,
                                        new ImageLoadCallback(itemHolder, 3)
                                );
                            } catch (Throwable w) {
                                itemHolder.container.setVisibility(View.GONE);
                            }
                        } else {
                            itemHolder.container.setVisibility(View.GONE);
                        }
                    }

                    int totalPages = aspectImageItem.getTotalPages();
                    TextView pageCount = itemHolder.pageCount;
                    if (totalPages > 1) {
                        pageCount.setText(" 1 OF " + totalPages + " ");
                        pageCount.setVisibility(View.VISIBLE);
                    } else {
                        pageCount.setVisibility(View.GONE);
                    }

                    if (aspectImageItem.getIsFree() != null && aspectImageItem.getIsFree() == 0) {
                        if(!AppSettings.getListInstance().isPurchasedAdFree()){
                            itemHolder.freeBadge.setVisibility(View.VISIBLE);
                        }else{
                            itemHolder.freeBadge.setVisibility(View.GONE);
                        }
                    } else {
                        itemHolder.freeBadge.setVisibility(View.GONE);
                    }
                    // Same pattern as the other mode but passing 0 where it passes 14; below,
                    // refresh and header rows get HeaderClickListener, the header also receiving
                    // its adapter position.
                    itemHolder.itemView.setOnClickListener((new IndexedClickListener(this, 0, itemHolder, aspectImageItem)));
                } else if (holder instanceof RefreshViewHolder2){
                    ((RefreshViewHolder2) holder).itemView.setOnClickListener((new HeaderClickListener(this)));
                } else if(holder instanceof HeaderViewHolder){
                    holder.itemView.setOnClickListener((new HeaderClickListener(this, position)));
                }
                break;
        }
    }

    /**
     * Passes an image row's ImageView to imageLoader.clear when its holder is recycled; holders
     * without an image only reach the superclass.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            default:
                super.onViewRecycled(holder);
                // Declared in the default branch yet also used in case 0, since a switch body is
                // one scope; each branch assigns it before reading it.
                ImageView image;
                if (holder instanceof ImageItemViewHolder) {
                    image = ((ImageItemViewHolder) holder).image;
                    imageLoader.clear(image);
                }
                break;
            case 0:
                super.onViewRecycled(holder);
                if (holder instanceof AspectImageViewHolder) {
                    image = ((AspectImageViewHolder) holder).image;
                    imageLoader.clear(image);
                }
                break;
        }
    }

    /**
     * Example: a null entry gives 1 (loading), jsonId -1 gives -1 (header), jsonId -11 gives 2
     * (refresh), and any other entry, one with a null jsonId included, gives 0 (image). An entry
     * of the wrong class for the mode makes the cast throw ClassCastException.
     */
    @Override
    public final int getItemViewType(int i) {
        switch (viewType) {
            default:
                return items.get(i) == null
                        ? 1
                        : ((JsonListObj) items.get(i)).getJsonId() != null && ((JsonListObj) items.get(i)).getJsonId().intValue() == -1
                        ? -1
                        : items.get(i) != null && ((JsonListObj) items.get(i)).getJsonId() != null && ((JsonListObj) items.get(i)).getJsonId().intValue() == -11 ? 2 : 0;
            case 0:
                return items.get(i) == null
                        ? 1
                        : ((AspectImageItem) items.get(i)).getJsonId() != null && ((AspectImageItem) items.get(i)).getJsonId().intValue() == -1
                        ? -1
                        : items.get(i) != null && ((AspectImageItem) items.get(i)).getJsonId() != null && ((AspectImageItem) items.get(i)).getJsonId().intValue() == -11 ? 2 : 0;
        }
    }
}
