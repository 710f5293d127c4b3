package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.util.ArrayList;

/**
 * The photo picker's grid over the loader's cursor of MediaStore photos, three to a row; a tap
 * records the photo in selectedItems and hands its content Uri to the picker.
 */
public class ListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PhotoPickerActivity activity;
    /** The photos picked so far, each with how often it was picked. */
    public final ArrayList<SelectionItem> selectedItems = new ArrayList<>();
    private Cursor cursor;

    public ListAdapter2(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    /** Takes the new cursor (null to let go of the old one) and redraws the grid. */
    public void swapCursor(Cursor newCursor) {
        cursor = newCursor;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(2, 2, 2, 2);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        cursor.moveToPosition(position);
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
        Glide.with(holder.itemView).load(uri).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            for (SelectionItem existing : selectedItems) {
                if (uri.equals(existing.value)) {
                    existing.count++;
                    activity.pick(uri);
                    return;
                }
            }
            SelectionItem item = new SelectionItem();
            item.value = uri;
            item.count = 1;
            selectedItems.add(item);
            activity.pick(uri);
        });
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }
}
