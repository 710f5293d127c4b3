/*
 * Runs the texture history strip of the background panel. onViewCreated builds the callbacks
 * object and the adapter, fills the adapter from a newline-joined list in the texture_history
 * preferences, and marks the texture currently named in EditorConfig. A tap on a history tile, or
 * a path returned for request 2712, goes through onTexturePicked. It moves that path to the front,
 * saves the list again and hands the path to both callbacks. The adapter's item list is what
 * saveHistory writes, and the "+" tile sits before it, so each list position is one more than its
 * item index.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The texture page of the background panel: the textures picked before (newest first) and a "+"
 * tile that opens the pattern catalogue (request 2712). Picking a texture applies it as the
 * design's background (through MultiCallbackAdapter: onTextureSelected shows the texture
 * controls of the parent page, onTextCommitted applies it and marks it).
 */
public class TextureFragment extends PanelPageFragment {
    private static final String PREFS = "texture_history";
    private static final String KEY = "paths";

    public Activity activity;
    public RecyclerView recyclerView;
    public TextureAdapter adapter;
    /** Scroll-to-top button of the list, shown by its scrolling. */
    public View bottomTopImage;
    /**
     * Created in onViewCreated before the adapter is attached, because tile clicks go through it.
     */
    public MultiCallbackAdapter callbacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is the whole view: a single horizontal row of tiles.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (editor == null) {
            editor = editor();
        }
        callbacks = new MultiCallbackAdapter(this, 30);
        adapter = new TextureAdapter(this);
        // History is read before the adapter is set, so the first layout already shows the saved
        // textures.
        adapter.items.addAll(loadHistory());
        recyclerView.setAdapter(adapter);
        applyTexture();
    }

    private SharedPreferences prefs() {
        return requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private ArrayList<String> loadHistory() {
        String saved = prefs().getString(KEY, "");
        ArrayList<String> paths = new ArrayList<>();
        // An empty saved string is skipped, because splitting it would give one empty path. split
        // without a limit also drops trailing empty pieces.
        if (!saved.isEmpty()) {
            paths.addAll(Arrays.asList(saved.split("\n")));
        }
        return paths;
    }

    private void saveHistory() {
        // Written in list order, newest first, and joined with \n so loadHistory reads the same
        // order back. apply writes in the background.
        prefs().edit().putString(KEY, android.text.TextUtils.join("\n", adapter.items)).apply();
    }

    /** Marks the texture the design uses now (EditorConfig.selectedTexture). */
    public void applyTexture() {
        // refreshUi may run before the view exists; the null check then skips the update.
        if (adapter != null) {
            adapter.setSelected(EditorConfig.selectedTexture);
            // The whole list is refreshed because both the old and the new selected tiles need
            // their highlight changed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshUi() {
        applyTexture();
    }

    /** A texture was picked: it goes first in the list and is applied. */
    public void onTexturePicked(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        // Removing first keeps each path once: picking a texture already at index 3 moves it to
        // the front instead of adding a duplicate.
        adapter.items.remove(path);
        adapter.items.add(0, path);
        saveHistory();
        callbacks.onTextureSelected(path);
        callbacks.onTextCommitted(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of request 2712 that carry data are handled, so a cancelled pick
        // changes nothing.
        if (requestCode == 2712 && resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("pattern_img_path");
            // The pattern_img_path extra is preferred, with img_path as the fallback. If both are
            // missing, onTexturePicked ignores the null.
            if (path == null) {
                path = data.getStringExtra("img_path");
            }
            onTexturePicked(path);
        }
    }

    /** The texture tiles: "+" first, then the picked textures. */
    public static final class TextureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final TextureFragment fragment;
        public final ArrayList<String> items = new ArrayList<>();
        public String selected = "";
        private final ImageLoader imageLoader;

        public TextureAdapter(TextureFragment fragment) {
            this.fragment = fragment;
            this.imageLoader = new ImageLoader(fragment.requireContext());
        }

        public void setSelected(String texture) {
            selected = texture == null ? "" : texture;
        }

        @Override
        public int getItemCount() {
            // One more than the history, for the leading "+" tile.
            return items.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Tiles are 64dp square, while the margins and padding are raw pixels.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, context.getResources().getDisplayMetrics());
            FrameLayout tile = new FrameLayout(context);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(8, 8, 8, 8);
            tile.setLayoutParams(params);
            tile.setPadding(4, 4, 4, 4);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Every tile holds both children, the image at index 0 and the "+" label at index 1,
            // so onBindViewHolder can use any holder for either role.
            TextView plus = new TextView(context);
            plus.setText("+");
            plus.setTextSize(28f);
            plus.setGravity(Gravity.CENTER);
            tile.addView(plus, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(tile) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameLayout tile = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) tile.getChildAt(0);
            TextView plus = (TextView) tile.getChildAt(1);
            // Position 0 is the "+" tile. The image is cleared because a recycled holder may still
            // show a texture.
            if (position == 0) {
                plus.setVisibility(View.VISIBLE);
                image.setImageDrawable(null);
                tile.setBackgroundColor(Color.LTGRAY);
                tile.setOnClickListener(v -> fragment.callbacks.openBackgroundPicker());
                return;
            }
            // Shifted by one past the "+" tile, so position 1 is items[0], the newest texture.
            final String path = items.get(position - 1);
            plus.setVisibility(View.GONE);
            imageLoader.loadImage(image, path.startsWith("/") ? "file://" + path : path, null);
            // The highlight uses an exact string match with selected, which applyTexture sets from
            // EditorConfig.
            tile.setBackgroundColor(path.equals(selected) ? 0xFF2196F3 : Color.TRANSPARENT);
            // path is final, so the click handler keeps the value bound here even after the holder
            // is reused.
            tile.setOnClickListener(v -> fragment.onTexturePicked(path));
        }
    }
}
