/*
 * Lists one family's fonts in rows built in code: a RelativeLayout holding a TextView. Binding
 * writes the font's name in that TextView and sets the font's typeface on it when one is found,
 * either the typeface cached on the FontInfo or one loaded by loadTypeface. A row whose url equals
 * TemplateSettings.selectedFontUrl gets the accent colour; all other rows are opaque black. Each
 * bind also sets a new IndexedClickListener on the row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The fonts of one family, each written in itself; a tap loads the font and applies it through
 * listener (IndexedClickListener kind 4), marking it in the list.
 */
public class FontSelectionHandler extends RecyclerView.Adapter<FontViewHolder> {
    public final Context context;
    /**
     * A raw list whose items are cast to FontInfo at bind time; null becomes an empty list.
     */
    public final ArrayList fonts;
    /** The family row this list belongs to. */
    public RecyclerView.ViewHolder holder;
    /**
     * FontGroupAdapter sets this on each bind of the family row.
     */
    public FunCallbackRouter listener;
    public RecyclerView recyclerView;

    public FontSelectionHandler(Context context, ArrayList fonts) {
        this.context = context;
        this.fonts = fonts == null ? new ArrayList() : fonts;
    }

    /** The typeface of a font file: an asset path ("fonts/...") or a file path or file url; null when it cannot be read. */
    public static Typeface loadTypeface(Context context, String fontUrl) {
        // Null or empty gives null without touching assets or files.
        if (fontUrl == null || fontUrl.isEmpty()) {
            return null;
        }
        try {
            if (fontUrl.startsWith("fonts/")) {
                return Typeface.createFromAsset(context.getAssets(), fontUrl);
            }
            return Typeface.createFromFile(fontUrl.replace("file://", ""));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout container = new RelativeLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(18f);
        container.addView(text);
        FontViewHolder holder = new FontViewHolder(container);
        holder.container = container;
        holder.text = text;
        // label and text are the same TextView, so the colour set on text is the label's colour.
        holder.label = text;
        return holder;
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        FontInfo font = (FontInfo) fonts.get(position);
        holder.text.setText(font.getFontName());
        // A typeface loaded here is not stored on the FontInfo, so each bind of a font without a
        // cached typeface reads it again.
        Typeface typeface = font.getTypeface() != null ? font.getTypeface() : loadTypeface(context, font.getFontUrl());
        if (typeface != null) {
            holder.text.setTypeface(typeface);
        }
        // A font with a null url is never shown as applied.
        boolean applied = font.getFontUrl() != null && font.getFontUrl().equals(TemplateSettings.selectedFontUrl);
        // 0xFF000000 is opaque black.
        holder.text.setTextColor(applied ? ResourceUtils.getColor(context, com.rollerbannermaker.R.color.colorAccent) : 0xFF000000);
        // Replaced on every bind, so a reused row reports the font it now shows.
        holder.itemView.setOnClickListener(new IndexedClickListener(this, 4, font, holder));
    }
}
