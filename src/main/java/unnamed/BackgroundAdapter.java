/*
 * Feeds a RecyclerView grid of ImageItem thumbnails, with three looks picked by the constructor's
 * mode: 0, 1, or any other value. getItemViewType sorts each entry of items into a regular card
 * (0), a loading footer for a null entry (1), or a refresh footer for an item whose image id is
 * -11 (2). onCreateViewHolder inflates a holder for that type and mode. onBindViewHolder sizes the
 * card, starts the thumbnail load through imageLoader, shows a lock label on paid items the user
 * has not unlocked, and wires click handlers. items and imageLoader must be set before rows are
 * counted or bound, and itemWidth and itemHeight must be set before binding if cards are to be
 * resized.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.Collections;

public final class BackgroundAdapter extends RecyclerView.Adapter {
    public static final int TYPE_STICKER = 0;
    public static final int TYPE_LOADING = 0;
    
    /**
     * Chosen once at construction and read by every override; 0 and 1 get their own branches and
     * every other value shares the default branch, so each mode's bind branch only recognises the
     * holder classes its own create branch makes.
     */
    public final int mode;
    
    /**
     * Card width in pixels applied on bind; cards are resized only when both this and itemHeight
     * are above zero, otherwise a card keeps its inflated size.
     */
    public float itemWidth;
    
    /**
     * In modes other than 0 this is the fixed card height; in mode 0 it only gates resizing, since
     * the height there comes from the image's aspect ratio.
     */
    public float itemHeight;
    
    public int spanCount;
    
    /**
     * Overwritten with the id of each item as it is bound, so after scrolling it holds the last
     * bound row's id; the lock check reads it as text.
     */
    public String lastImgId;
    
    /**
     * Rows in display order; a null entry stands for the loading footer and an ImageItem with
     * image id -11 for the refresh footer, and every other entry must be an ImageItem or the casts
     * in binding fail.
     */
    public ArrayList items;
    
    /**
     * Loads thumbnails on bind and clears them on recycle; it must be non-null once rows are
     * bound.
     */
    public ImageLoader imageLoader;
    
    public SelectionCallback listener;
    
    public int pageIndex;
    
    public BaseFragment2 primaryLoader;
    
    public BaseFragment2 secondaryLoader;
    
    public Boolean showAds;
    
    public Integer selectedId;
    
    public Boolean showLoader;
    
    /**
     * When true, no card shows the lock label, whatever the item's free flag or the unlocked id
     * list says.
     */
    public boolean isPro;
    
    public BackgroundAdapter(final int mode) {
        super();
        this.mode = mode;
    }
    
    @Override
    public final int getItemCount() {
        // Every mode counts the whole list, footer entries included, because null and -11 entries
        // take up rows of their own; a null items list makes this throw NullPointerException.
        switch (this.mode) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }
    
    // 1 = loading footer (null item), 2 = refresh footer (image id -11), 0 = regular item
    @Override
    public final int getItemViewType(final int position) {
        switch (this.mode) {
            case 0: {
                final ArrayList itemList = this.items;
                // The null test comes first so the ImageItem casts below never run on null.
                // Example: items [img(id 5), img(id -11), null] give types 0, 2, 1.
                if (itemList.get(position) == null) {
                    return 1;
                }
                // getImgId is compared with null before the -11 test because unboxing a null id
                // would throw NullPointerException.
                if (itemList.get(position) != null && ((ImageItem) itemList.get(position)).getImgId() != null && ((ImageItem) itemList.get(position)).getImgId() == -11) {
                    return 2;
                }
                break;
            }
            case 1: {
                final ArrayList itemList = this.items;
                if (itemList.get(position) == null) {
                    return 1;
                }
                if (itemList.get(position) != null && ((ImageItem) itemList.get(position)).getImgId() != null && ((ImageItem) itemList.get(position)).getImgId() == -11) {
                    return 2;
                }
                break;
            }
            default: {
                final ArrayList itemList = this.items;
                if (itemList.get(position) == null) {
                    return 1;
                }
                if (itemList.get(position) != null && ((ImageItem) itemList.get(position)).getImgId() != null && ((ImageItem) itemList.get(position)).getImgId() == -11) {
                    return 2;
                }
                break;
            }
        }
        // Reached by any non-null ImageItem whose id is null or not -11.
        return TYPE_STICKER;
    }
    
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // Only mode 0 logs the attach; every mode still calls the superclass.
        switch (this.mode) {
            case 0: {
                Log.i("BackgroundAdapter_NEW", "onAttachedToRecyclerView");
                super.onAttachedToRecyclerView(recyclerView);
                return;
            }
            default: {
                super.onAttachedToRecyclerView(recyclerView);
            }
        }
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A holder whose class the current mode does not create falls through every instanceof
        // test and is left as it is.
        switch (this.mode) {
            case 0: {
                // The footer branches after this one set full span on StaggeredGridLayoutManager
                // params so a footer fills the whole row; that cast throws ClassCastException
                // under any other layout manager.
                if (holder instanceof ImageItemViewHolder2) {
                    final ImageItemViewHolder2 itemHolder = (ImageItemViewHolder2) holder;
                    final ImageItem item = (ImageItem) this.items.get(position);
                    // Resizing needs itemHeight and itemWidth above zero; otherwise the card keeps
                    // the size from card_sticker.
                    if (item != null && this.itemHeight > 0.0F) {
                        final float width = this.itemWidth;
                        if (width > 0.0F) {
                            // The width is truncated to int and kept for the square fallback
                            // below.
                            final int cardWidth = itemHolder.cardView.getLayoutParams().width = (int) width;
                            final float height = item.getHeight();
                            final View card = itemHolder.cardView;
                            // keep the image's aspect ratio when its size is known, else make the card square
                            if (height != 0.0F && item.getWidth() != 0.0F) {
                                // Example: itemWidth 200 and a 1080 by 1920 image give 1920 * 200
                                // / 1080 = 355.5, truncated to 355 pixels high.
                                card.getLayoutParams().height = (int) (item.getHeight() * width / item.getWidth());
                            } else {
                                card.getLayoutParams().height = cardWidth;
                            }
                            // requestLayout makes the new width and height take effect even when a
                            // recycled card was already laid out at another size.
                            card.requestLayout();
                        }
                    }
                    String compressedImg;
                    // An empty compressed image path counts as none, so no load starts and the
                    // spinner is hidden rather than left spinning.
                    if (item.getCompressedImg() != null && item.getCompressedImg().length() > 0) {
                        compressedImg = item.getCompressedImg();
                    } else {
                        compressedImg = null;
                    }
                    if (compressedImg != null) {
                        // 0 is View.VISIBLE and 8 below is View.GONE; the spinner is shown, then
                        // the load is handed to imageLoader with an ImageLoadCallback bound to
                        // this holder and tag 0.
                        itemHolder.loadingIndicator.setVisibility(0);
                        final ImageLoadListener loadListener = new ImageLoadCallback(itemHolder, 0);
                        this.imageLoader.loadImage(itemHolder.thumbnail, compressedImg, loadListener);
                    } else {
                        itemHolder.loadingIndicator.setVisibility(8);
                    }
                    // String.valueOf turns the id into the text form compared against the unlocked
                    // id list; for example, id 42 becomes "42".
                    this.lastImgId = String.valueOf(item.getImgId());
                    // The lock label is considered only for non-pro users and for items whose
                    // isFree is anything but 1.
                    if (!this.isPro && item.getIsFree() != 1) {
                        final String imgId = this.lastImgId;
                        // Unlocked ids are read again from AppPreferences on every bind and copied
                        // into a list for contains; a null or empty array means nothing is
                        // unlocked. Example: id "42" with unlocked {"7", "42"} hides the label,
                        // while id "9" shows it.
                        final String[] unlockedIds = AppPreferences.getInstance().getUnlockedIds();
                        boolean contains;
                        if (unlockedIds != null && unlockedIds.length > 0) {
                            final ArrayList<String> list = new ArrayList<>();
                            Collections.addAll(list, unlockedIds);
                            if (list.size() > 0) {
                                contains = list.contains(imgId);
                            } else {
                                contains = false;
                            }
                        } else {
                            contains = false;
                        }
                        if (!contains) {
                            itemHolder.overlayImage.setVisibility(0);
                        } else {
                            itemHolder.overlayImage.setVisibility(8);
                        }
                    } else {
                        itemHolder.overlayImage.setVisibility(8);
                    }
                    // A fresh listener is attached on every bind because a reused holder may now
                    // show a different item; this adapter, the holder and tag 1 are passed along.
                    itemHolder.itemView.setOnClickListener(new AdapterItemClickListener(1, this, itemHolder));
                } else if (holder instanceof RefreshViewHolder3) {
                    ((RefreshViewHolder3) holder).itemView.setOnClickListener(new ClickHandler2(this, 3));
                    ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                } else if (holder instanceof LoadingViewHolder2) {
                    ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                }
                return;
            }
            // Mode 1 gives every card the same itemWidth by itemHeight, for example 200 by 300,
            // with no aspect-ratio fitting, and sets no full span on footers.
            case 1: {
                if (holder instanceof StickerHolder) {
                    final StickerHolder stickerHolder = (StickerHolder) holder;
                    final ImageItem item = (ImageItem) this.items.get(position);
                    final float height = this.itemHeight;
                    if (height > 0.0F) {
                        final float width = this.itemWidth;
                        if (width > 0.0F) {
                            stickerHolder.cardView.getLayoutParams().width = (int) width;
                            final View card = stickerHolder.cardView;
                            card.getLayoutParams().height = (int) height;
                            card.requestLayout();
                        }
                    }
                    // Here lastImgId is recorded before the thumbnail load rather than after it,
                    // which yields the same id.
                    this.lastImgId = String.valueOf(item.getImgId());
                    String compressedImg;
                    if (item.getCompressedImg() != null && item.getCompressedImg().length() > 0) {
                        compressedImg = item.getCompressedImg();
                    } else {
                        compressedImg = null;
                    }
                    if (compressedImg != null) {
                        stickerHolder.progressBar.setVisibility(0);
                        // Same load flow as mode 0, with tag 23 given to the callback.
                        final ImageLoadListener loadListener = new ImageLoadCallback(stickerHolder, 23);
                        this.imageLoader.loadImage(stickerHolder.thumbnail, compressedImg, loadListener);
                    } else {
                        stickerHolder.progressBar.setVisibility(8);
                    }
                    if (!this.isPro && item.getIsFree() != 1) {
                        final String imgId = this.lastImgId;
                        final String[] unlockedIds = AppPreferences.getInstance().getUnlockedIds();
                        boolean contains;
                        if (unlockedIds != null && unlockedIds.length > 0) {
                            final ArrayList<String> list = new ArrayList<>();
                            Collections.addAll(list, unlockedIds);
                            if (list.size() > 0) {
                                contains = list.contains(imgId);
                            } else {
                                contains = false;
                            }
                        } else {
                            contains = false;
                        }
                        if (!contains) {
                            stickerHolder.icon.setVisibility(0);
                        } else {
                            stickerHolder.icon.setVisibility(8);
                        }
                    } else {
                        stickerHolder.icon.setVisibility(8);
                    }
                    // Mode 1 passes tag 18 to the click listener; the refresh footer gets a
                    // LoadMoreClickListener with tag 3, and the loading footer gets no binding at
                    // all.
                    stickerHolder.itemView.setOnClickListener(new AdapterItemClickListener(18, this, stickerHolder));
                } else if (holder instanceof RefreshHolder) {
                    ((RefreshHolder) holder).itemView.setOnClickListener(new LoadMoreClickListener(this, 3));
                }
                return;
            }
            // Every mode other than 0 and 1 binds the card_sticker_v2 holders; its sizing and lock
            // logic match mode 1.
            default: {
                if (holder instanceof TemplateViewHolder) {
                    final TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
                    final ImageItem item = (ImageItem) this.items.get(position);
                    final float height = this.itemHeight;
                    if (height > 0.0F) {
                        final float width = this.itemWidth;
                        if (width > 0.0F) {
                            templateViewHolder.cardView.getLayoutParams().width = (int) width;
                            final View card = templateViewHolder.cardView;
                            card.getLayoutParams().height = (int) height;
                            card.requestLayout();
                        }
                    }
                    String compressedImg;
                    if (item.getCompressedImg() != null && item.getCompressedImg().length() > 0) {
                        compressedImg = item.getCompressedImg();
                    } else {
                        compressedImg = null;
                    }
                    if (compressedImg != null) {
                        templateViewHolder.progressBar.setVisibility(0);
                        final ImageLoadCallback loadListener = new ImageLoadCallback(templateViewHolder, 1);
                        this.imageLoader.loadImage(templateViewHolder.thumbnail, compressedImg, loadListener);
                    } else {
                        templateViewHolder.progressBar.setVisibility(8);
                    }
                    this.lastImgId = String.valueOf(item.getImgId());
                    if (!this.isPro && item.getIsFree() != 1) {
                        final String imgId = this.lastImgId;
                        final String[] unlockedIds = AppPreferences.getInstance().getUnlockedIds();
                        boolean contains;
                        if (unlockedIds != null && unlockedIds.length > 0) {
                            final ArrayList<String> list = new ArrayList<>();
                            Collections.addAll(list, unlockedIds);
                            if (list.size() > 0) {
                                contains = list.contains(imgId);
                            } else {
                                contains = false;
                            }
                        } else {
                            contains = false;
                        }
                        if (!contains) {
                            templateViewHolder.icon.setVisibility(0);
                        } else {
                            templateViewHolder.icon.setVisibility(8);
                        }
                    } else {
                        templateViewHolder.icon.setVisibility(8);
                    }
                    // Tag 27 is used for card clicks, and tag 13 for the refresh footer's
                    // LoadMoreClickListener below.
                    templateViewHolder.itemView.setOnClickListener(new AdapterItemClickListener(27, this, templateViewHolder));
                } else if (holder instanceof RefreshV2Holder) {
                    ((RefreshV2Holder) holder).itemView.setOnClickListener(new LoadMoreClickListener(this, 13));
                }
                return;
            }
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType comes from getItemViewType: 0 is a card, 1 the loading footer, 2 the refresh
        // footer. Views are looked up once here so binding need not search the layout again.
        switch (this.mode) {
            case 0: {
                final View cardLayout;
                RecyclerView.ViewHolder holder = null;
                if (viewType == 0) {
                    // Modes 0 and 1 share the card_sticker layout but wrap it in different holder
                    // classes, which onBindViewHolder relies on to choose its branch.
                    cardLayout = ResultHelper.inflateLayout(parent, R.layout.card_sticker, null);
                    final ImageItemViewHolder2 imageItemViewHolder2 = new ImageItemViewHolder2(cardLayout);
                    holder = imageItemViewHolder2;
                    imageItemViewHolder2.thumbnail = (ImageView)cardLayout.findViewById(R.id.stickerThumb);
                    imageItemViewHolder2.loadingIndicator = (ProgressBar)cardLayout.findViewById(R.id.progressBar);
                    imageItemViewHolder2.overlayImage = (ImageView)cardLayout.findViewById(R.id.proLabel);
                    imageItemViewHolder2.cardView = (CardView)cardLayout.findViewById(R.id.tagItem);
                }
                else if (viewType == 1) {
                    final View loadingView = BundleUtils.inflate(parent, R.layout.view_loading_item, parent, false);
                    final LoadingViewHolder2 loadingViewHolder2 = new LoadingViewHolder2(loadingView);
                    holder = loadingViewHolder2;
                    final ProgressBar progressBar = (ProgressBar)loadingView.findViewById(R.id.loadMore);
                }
                else if (viewType == 2) {
                    final View refreshView = BundleUtils.inflate(parent, R.layout.view_refresh_item, parent, false);
                    final RefreshViewHolder3 refreshViewHolder3 = new RefreshViewHolder3(refreshView);
                    holder = refreshViewHolder3;
                    final ImageView loadMoreButton = (ImageView)refreshView.findViewById(R.id.btnLoadMore);
                }
                return holder;
            }
            case 1: {
                final View cardLayout;
                RecyclerView.ViewHolder holder = null;
                if (viewType == 0) {
                    cardLayout = ResultHelper.inflateLayout(parent, R.layout.card_sticker, null);
                    final StickerHolder stickerHolder = new StickerHolder(cardLayout);
                    holder = stickerHolder;
                    stickerHolder.thumbnail = (ImageView)cardLayout.findViewById(R.id.stickerThumb);
                    stickerHolder.progressBar = (ProgressBar)cardLayout.findViewById(R.id.progressBar);
                    stickerHolder.cardView = (CardView)cardLayout.findViewById(R.id.tagItem);
                    stickerHolder.icon = (ImageView)cardLayout.findViewById(R.id.proLabel);
                }
                else if (viewType == 1) {
                    final View loadingView = BundleUtils.inflate(parent, R.layout.view_loading_item, parent, false);
                    final LoadingViewHolder loadingViewHolder = new LoadingViewHolder(loadingView);
                    holder = loadingViewHolder;
                    final ProgressBar progressBar = (ProgressBar)loadingView.findViewById(R.id.loadMore);
                }
                else if (viewType == 2) {
                    final View refreshView = BundleUtils.inflate(parent, R.layout.view_refresh_item, parent, false);
                    final RefreshHolder refreshHolder = new RefreshHolder(refreshView);
                    holder = refreshHolder;
                    final ImageView loadMoreButton = (ImageView)refreshView.findViewById(R.id.btnLoadMore);
                }
                return holder;
            }
            default: {
                final View cardLayout;
                RecyclerView.ViewHolder holder = null;
                if (viewType == 0) {
                    // The default mode inflates card_sticker_v2 instead and looks up the same view
                    // ids in it.
                    cardLayout = ResultHelper.inflateLayout(parent, R.layout.card_sticker_v2, null);
                    final TemplateViewHolder templateViewHolder = new TemplateViewHolder(cardLayout);
                    holder = templateViewHolder;
                    templateViewHolder.thumbnail = (ImageView)cardLayout.findViewById(R.id.stickerThumb);
                    templateViewHolder.progressBar = (ProgressBar)cardLayout.findViewById(R.id.progressBar);
                    templateViewHolder.cardView = (CardView)cardLayout.findViewById(R.id.tagItem);
                    templateViewHolder.icon = (ImageView)cardLayout.findViewById(R.id.proLabel);
                }
                else if (viewType == 1) {
                    final View loadingView = BundleUtils.inflate(parent, R.layout.view_loading_item, parent, false);
                    final LoadingViewHolder loadingViewHolder = new LoadingViewHolder(loadingView);
                    holder = loadingViewHolder;
                    final ProgressBar progressBar = (ProgressBar)loadingView.findViewById(R.id.loadMore);
                }
                else if (viewType == 2) {
                    final View refreshView = BundleUtils.inflate(parent, R.layout.view_refresh_item, parent, false);
                    final RefreshV2Holder refreshV2Holder = new RefreshV2Holder(refreshView);
                    holder = refreshV2Holder;
                    final ImageView loadMoreButton = (ImageView)refreshView.findViewById(R.id.btnLoadMore);
                }
                return holder;
            }
        }
    }
    
    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder holder) {
        // Each mode calls the superclass first, then clears the thumbnail through imageLoader only
        // for its own card holder; footers carry no image and are passed over.
        switch (this.mode) {
            case 0: {
                super.onViewRecycled(holder);
                if (holder instanceof ImageItemViewHolder2) {
                    final ImageView thumbnail = ((ImageItemViewHolder2) holder).thumbnail;
                    this.imageLoader.clearImage(thumbnail);
                }
                return;
            }
            case 1: {
                super.onViewRecycled(holder);
                if (holder instanceof StickerHolder) {
                    final ImageView thumbnail = ((StickerHolder) holder).thumbnail;
                    this.imageLoader.clearImage(thumbnail);
                }
                return;
            }
            default: {
                super.onViewRecycled(holder);
                if (holder instanceof TemplateViewHolder) {
                    final ImageView thumbnail = ((TemplateViewHolder) holder).thumbnail;
                    this.imageLoader.clearImage(thumbnail);
                }
                return;
            }
        }
    }
}
