package unnamed;

import android.view.View;

/**
 * Click on a category card: hands the category to the adapter's listener, which opens that
 * category's templates.
 */
public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final CategoryItemViewHolder holder;
    public final ApiResponse.Category category;

    public CategoryClickListener(CategoryAdapter adapter, CategoryItemViewHolder holder, ApiResponse.Category category) {
        this.adapter = adapter;
        this.holder = holder;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(holder.getBindingAdapterPosition(), (Object) category);
        }
    }
}
