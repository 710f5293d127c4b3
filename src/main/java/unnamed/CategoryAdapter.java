/*
 * Binds a list of categories into RecyclerView rows: each row shows the category name, starts
 * loading its thumbnail through the shared static image loader, gets a two-colour vertical
 * gradient chosen by row position, and passes clicks to a CategoryClickListener. No constructor
 * sets the public fields, so callers assign them. onCreateViewHolder looks up each row's views
 * once, and onBindViewHolder fills them for a position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public ItemClickListener listener;
    public String[] colors;
    public java.util.List items;
    public static ImageLoader imageLoader;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryItemViewHolder categoryViewHolder = (CategoryItemViewHolder) holder;
        // Every element of items must be an ApiResponse.Category, or this cast throws.
        ApiResponse.Category category = (ApiResponse.Category) items.get(position);
        categoryViewHolder.title.setText(category.getName());
        String image = category.getThumbnailImg();
        // With no thumbnail URL the spinner is hidden at once; if starting the load throws, the
        // catch hides it as well.
        if (image != null) {
            try {
                // The progress bar stays visible while the image loads.
                categoryViewHolder.progressBar.setVisibility(View.VISIBLE);
                imageLoader.load(
                        categoryViewHolder.thumbnail,
                        image,
                        new ImageLoadCallback(categoryViewHolder, 4),
                        LoadPriority.IMMEDIATE
                );
            } catch (Throwable thrown) {
                categoryViewHolder.progressBar.setVisibility(View.GONE);
            }
        } else {
            categoryViewHolder.progressBar.setVisibility(View.GONE);
        }
        // Each position takes two consecutive colour entries and wraps around the array: with six
        // colours, position 4 uses indices 8 % 6 = 2 and 9 % 6 = 3. colors must be non-empty and
        // hold strings that Color.parseColor accepts.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        Color.parseColor(colors[(2 * position) % colors.length]),
                        Color.parseColor(colors[(2 * position + 1) % colors.length])
                }
        );
        categoryViewHolder.layout.setBackground(gradientDrawable);
        categoryViewHolder.itemView.setOnClickListener(
                new CategoryClickListener(this, categoryViewHolder, category)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(context).inflate(
                R.layout.category_viewall_item,
                parent,
                false
        );
        CategoryItemViewHolder holder = new CategoryItemViewHolder(view);
        holder.title = view.findViewById(R.id.thumbnail_text);
        holder.thumbnail = view.findViewById(R.id.thumbnail_image);
        holder.layout = view.findViewById(R.id.LayRelative);
        holder.progressBar = view.findViewById(R.id.progressBar);
        return holder;
    }
}
