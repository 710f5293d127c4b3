package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * List adapter with two uses.
 * Link types (built with a context, an image loader and the link types): each row shows the
 * type's icon and name, the type whose id is selectedLinkId is highlighted, and a tap hands the
 * StickerLinkJson to listener or itemClickListener (ItemClickListener.onItemClick(int, Object)).
 * Background colours (built without arguments, colors set after): a strip of swatches whose
 * first entry (null) is "no colour"; selectedColor is the marked colour (-3 transparent, -2
 * none) and a tap sets the page background through listener, the editor.
 */
public class LinkTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Page background kind the editor takes for a plain colour. */
    public static final int BACKGROUND_COLOR = 2;

    public Context context;
    public ImageLoader imageLoader;
    public ArrayList linkTypes;
    public int selectedLinkId = -1;
    /** Tap receiver: an ItemClickListener for link types, the EditorFragment for colours. */
    public Object listener;
    public ItemClickListener itemClickListener;

    public ArrayList colors;
    public int selectedColor = -2;
    public final boolean colorMode;

    public LinkTypeAdapter(Context context, ImageLoader imageLoader, ArrayList linkTypes) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.linkTypes = linkTypes != null ? linkTypes : new ArrayList();
        this.colorMode = false;
    }

    public LinkTypeAdapter() {
        this.colorMode = true;
        this.colors = new ArrayList();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    @Override
    public int getItemCount() {
        if (colorMode) return colors == null ? 0 : colors.size();
        return linkTypes == null ? 0 : linkTypes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (colorMode) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.panel_option_item, parent, false);
            return new OptionListAdapter.OptionHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_link_type, parent, false);
        return new LinkHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (colorMode) {
            bindColor((OptionListAdapter.OptionHolder) holder, position);
        } else {
            bindLink((LinkHolder) holder, position);
        }
    }

    private void bindColor(OptionListAdapter.OptionHolder holder, int position) {
        Object item = colors.get(position);
        holder.label.setText(item == null ? "\u2205" : "");
        holder.swatch.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item != null) holder.swatch.setBackgroundColor((Integer) item);
        if (holder.proBadge != null) holder.proBadge.setVisibility(View.GONE);
        boolean selected = item == null ? selectedColor == -3 : selectedColor == (Integer) item;
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            Object picked = colors.get(pos);
            int color = picked == null ? Color.TRANSPARENT : (Integer) picked;
            selectedColor = picked == null ? -3 : color;
            EditorConfig.backgroundColor = String.format("#%08X", color);
            notifyDataSetChanged();
            if (listener instanceof EditorFragment) {
                ((EditorFragment) listener).applyColorPair(color, BACKGROUND_COLOR);
            }
        });
    }

    private void bindLink(LinkHolder holder, int position) {
        StickerLinkJson link = (StickerLinkJson) linkTypes.get(position);
        holder.name.setText(link.getLinkType());
        String icon = link.getLinkIcon();
        if (imageLoader != null && icon != null && !icon.isEmpty()) {
            imageLoader.loadImage(holder.icon, icon, new ImageCallback(13));
        }
        holder.itemView.setSelected(link.getLinkId() == selectedLinkId);
        holder.name.setTextColor(link.getLinkId() == selectedLinkId ? Color.parseColor("#2F80ED") : Color.BLACK);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            StickerLinkJson picked = (StickerLinkJson) linkTypes.get(pos);
            selectedLinkId = picked.getLinkId();
            notifyDataSetChanged();
            if (listener instanceof ItemClickListener) ((ItemClickListener) listener).onItemClick(pos, (Object) picked);
            if (itemClickListener != null && itemClickListener != listener) itemClickListener.onItemClick(pos, (Object) picked);
        });
    }

    /** Row of a link type: its icon and name. */
    public static class LinkHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public LinkHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imgLinkIcon);
            name = itemView.findViewById(R.id.txtLinkName);
        }
    }
}
