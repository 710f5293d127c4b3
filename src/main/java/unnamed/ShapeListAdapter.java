/*
 * RecyclerView adapter for a grid of shape images that also holds a loading row and a refresh row
 * in the same list. getItemViewType maps a null entry to the loading row (1), an item whose image
 * id is -11 to the refresh row (2), and every other item to a shape cell (0). onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder sizes the cell, toggles the lock label,
 * starts the image load through imageLoader and sets the click listener. onViewRecycled clears
 * both image views through the same loader, so a reused cell does not keep an earlier load.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import java.util.ArrayList;

public final class ShapeListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public static final int VIEW_TYPE_ITEM = 0;
    /**
     * Cell size in pixels; it is applied only when both dimensions are above zero, otherwise the
     * layout's own size stays.
     */
    public float cellHeight;
    public float cellWidth;
    public ObCShapeListActivity activity;
    /**
     * Holds ShapeList.ShapeItem entries, or null entries that stand for the loading row.
     */
    public ArrayList items;
    /**
     * Must be set before binding or recycling, because both use it without a null check.
     */
    public ImageLoader imageLoader;
    public ShapeCropFragment selectListener;
    public ItemActionListener progressListener;
    public int imageHeight;
    public int imageWidth;
    public ObCShapeListActivity ownerActivity;
    public Boolean isEmpty;
    public ShapeDataSource dataSource;
    public Integer pageIndex;
    public String lastQuery;
    public Boolean isFirstLoad;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        ArrayList arrayList = this.items;
        if (arrayList.get(i) == null) {
            return 1;
        }
        if (arrayList.get(i) != null && ((ShapeList.ShapeItem) arrayList.get(i)).getImgId() != null && ((ShapeList.ShapeItem) arrayList.get(i)).getImgId() == -11) {
            return 2;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Loading rows get no binding at all, and refresh rows get only a click listener.
        if (holder instanceof ShapeViewHolder) {
            ShapeViewHolder shapeViewHolder = (ShapeViewHolder) holder;
            ShapeList.ShapeItem shapeItemObj = (ShapeList.ShapeItem) this.items.get(position);
            if (shapeItemObj != null) {
                float cellHeight = this.cellHeight;
                if (cellHeight > 0.0f) {
                    float cellWidth = this.cellWidth;
                    if (cellWidth > 0.0f) {
                        View view = shapeViewHolder.container;
                        if (view != null) {
                            // The cast truncates, so for example 120.7f becomes 120 px.
                            view.getLayoutParams().width = (int) cellWidth;
                            view.getLayoutParams().height = (int) cellHeight;
                            view.requestLayout();
                        }
                    }
                }
                ShapeSettings.getInstance().getClass();
                // The lock label is hidden for free items (isFree 1) or when the shape settings
                // report isUnlocked, and shown otherwise, including when isFree is null.
                if ((shapeItemObj.getIsFree() != null && shapeItemObj.getIsFree() == 1) || ShapeSettings.getInstance().isUnlocked) {
                    shapeViewHolder.proLabel.setVisibility(8);
                } else {
                    shapeViewHolder.proLabel.setVisibility(0);
                }
                // The overlay is hidden on every bind.
                shapeViewHolder.overlayView.setVisibility(8);
                // Items with no original image URL skip the load entirely, so the cell keeps only
                // what remained after the clears in onViewRecycled.
                if (shapeItemObj.getOriginalImg() != null && shapeItemObj.getOriginalImg().length() > 0) {
                    String originalImg = shapeItemObj.getOriginalImg();
                    View layoutBg = shapeViewHolder.progressLayout;
                    if (originalImg != null) {
                        try {
                            ShapeSettings.getInstance().getClass();
                            // While loading, the progress layout is shown and the placeholder is
                            // made invisible (4); the holder is handed to the callback so the
                            // callback can update it when the load ends.
                            if (layoutBg != null) {
                                layoutBg.setVisibility(0);
                            }
                            shapeViewHolder.placeholderImage.setVisibility(4);
                            shapeViewHolder.adapter.imageLoader.loadImage(shapeViewHolder.image, originalImg, new ImageLoadCallback(shapeViewHolder, 19), LoadPriority.HIGH);
                        } catch (Throwable th2) {
                            // If starting the load throws, the progress layout is hidden again and
                            // the cell is left without an image.
                            ShapeSettings.getInstance().getClass();
                            if (layoutBg != null) {
                                layoutBg.setVisibility(8);
                            }
                        }
                    } else {
                        ShapeSettings.getInstance().getClass();
                        if (layoutBg != null) {
                            layoutBg.setVisibility(8);
                        }
                    }
                }
                // The listener captures the position and item at bind time.
                shapeViewHolder.itemView.setOnClickListener(new ShapeClickListener(this, position, shapeItemObj));
            }
        } else if (holder instanceof RefreshViewHolder) {
            ((RefreshViewHolder) holder).itemView.setOnClickListener(new ClickHandler2(this, 21));
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ShapeCropLayouts.ob_cs_shape_image_item, parent,
                    false);
            return new ShapeViewHolder(this, view);
        }
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ShapeCropLayouts.ob_cs_view_loading_item, parent, false);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder(view);
            ((ProgressBar) view.findViewById(ShapeCropIds.loadMore)).setVisibility(0);
            return loadingViewHolder;
        }
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ShapeCropLayouts.ob_cs_view_refresh_item, parent, false);
            RefreshViewHolder refreshViewHolder = new RefreshViewHolder(view);
            ImageView imageView = (ImageView) view.findViewById(ShapeCropIds.btnLoadMore);
            return refreshViewHolder;
        }
        // Returning null would make RecyclerView fail, so getItemViewType must only yield 0, 1 or
        // 2.
        return null;
    }

    @Override
    public final void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ShapeViewHolder) {
            ShapeViewHolder viewHolder = (ShapeViewHolder) holder;
            ImageView imageUnlock = viewHolder.image;
            ImageLoader imgLoader = this.imageLoader;
            imgLoader.clear(imageUnlock);
            imgLoader.clear(viewHolder.placeholderImage);
        }
    }
}
