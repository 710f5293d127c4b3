/*
 * Shows the files of the app's private "my_images" folder as a three-column grid, newest first,
 * and opens the editor with the path of a tapped picture. onAttach sets up the folders, the
 * storage helper and a main-thread handler. onCreateView builds the views in code, and
 * onViewCreated attaches the adapter and runs the first refreshList. refreshList reads the folder
 * on the calling thread and fills items, which the adapter reads by position. A tap stores its
 * path in pendingObject before gotoEditScreen reads it, so that order matters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;
import com.ui.activity.EditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The "my images" page: the pictures the person saved in the app's image folder (newest first),
 * in a grid; tapping one opens the editor with it. While a tap is handled further taps are
 * ignored for half a second (clickHandled, reset by pendingRunnable). The fields hold what the
 * page's listeners share: the selected design or template, sync state and the folders used.
 */
public class ImageFragment extends BaseFragment2 {
    public static final String The = "ImageFragment";

    public Activity activity;
    public RecyclerView recyclerView;
    public ImageGridAdapter adapter;
    public ProgressBar progressBar;
    public TextView emptyView;
    /**
     * Absolute paths as Strings, read by position by ImageGridAdapter; imageFiles gets a copy of
     * the same paths on each refresh.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList imageFiles = new ArrayList();
    /** Folder of the saved pictures. */
    public String imageDir;
    /** Folder pictures are copied to before they are opened. */
    public String tempDirPath;
    /**
     * Sent to the editor as the "orientation" extra; stays 1 unless something sets it.
     */
    public int orientation = 1;
    public boolean loading;
    /**
     * Set true by a tap and cleared by pendingRunnable, which the adapter posts 500 ms later;
     * while true, taps return at once.
     */
    public boolean clickHandled;
    public boolean isRefreshing;
    public boolean isSyncing;
    public boolean hasPendingRefresh;
    public boolean shouldGotoEdit;
    public String lastStep = "";
    public String extraParameter2 = "";
    public String featuredLabel = "";
    public Handler handler;
    public Runnable pendingRunnable;
    public Runnable pendingTask;
    public Runnable refreshRunnable;
    public CardDesign currentDesign;
    /**
     * Holds the tapped path; gotoEditScreen acts only when it is a String.
     */
    public Object pendingObject;
    public AspectImageItem selectedCard;
    public JsonListObj selectedTemplate;
    private FileStorage fileStorage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        fileStorage = new FileStorage(context);
        // Lies under the internal files directory; refreshList passes it to
        // FileStorage.createFolder before every listing.
        imageDir = new File(context.getFilesDir(), "my_images").getAbsolutePath();
        tempDirPath = new File(context.getCacheDir(), "image_temp").getAbsolutePath();
        // Bound to the main looper, so the delayed reset of clickHandled runs on the same thread
        // as the click listeners that read it.
        handler = new Handler(Looper.getMainLooper());
        // This is the runnable the grid's click listener posts.
        pendingRunnable = () -> clickHandled = false;
        pendingTask = () -> clickHandled = false;
        refreshRunnable = () -> clickHandled = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        // Three columns, matching the cell size of widthPixels / 3 in onCreateViewHolder.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        root.addView(recyclerView);
        emptyView = new TextView(context);
        emptyView.setText("No saved images yet");
        emptyView.setVisibility(View.GONE);
        // Centred over the grid and hidden until updateEmptyState finds no items.
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must be set before refreshList so its notifyDataSetChanged reaches the grid;
        // refreshList still checks for null because onAttach-time callers may reach it first.
        adapter = new ImageGridAdapter(this);
        recyclerView.setAdapter(adapter);
        refreshList();
    }

    public FileStorage getFileStorage() {
        return fileStorage;
    }

    public FileStorage storage() {
        return fileStorage;
    }

    /** The saved pictures, newest first. */
    public ArrayList<String> getSavedImages() {
        ArrayList<String> paths = new ArrayList<>();
        // A null folder path, or listFiles returning null (missing folder or read error), gives an
        // empty list instead of an exception.
        File[] files = imageDir != null ? new File(imageDir).listFiles() : null;
        if (files != null) {
            // Sorts by lastModified descending: files stamped 100 and 200 come out as 200, then
            // 100.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Entries that are not plain files, such as subfolders, are left out.
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /** Reads the image folder again and shows it. */
    public void refreshList() {
        // loading is true only inside this synchronous call; the progress bar is shown and hidden
        // again within it.
        loading = true;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        FileStorage.createFolder(imageDir);
        // items is cleared before refilling, so a file deleted since the last refresh drops out of
        // the grid.
        items.clear();
        items.addAll(getSavedImages());
        imageFiles.clear();
        imageFiles.addAll(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Hiding progress and then checking emptiness shows the "No saved images yet" text only
        // when the folder held no files.
        hideProgress();
        updateEmptyState();
        loading = false;
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void updateEmptyState() {
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** Marks the picture at position as selected in the grid. */
    public void updateSelection(int position) {
        if (adapter != null) {
            // -1 means no cell is marked; notifyDataSetChanged rebinds every cell so the old
            // highlight is cleared as well.
            adapter.selected = position;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * After the list was reloaded: keeps the marked picture if it is still in the list, else
     * clears the mark.
     */
    public void updateSelection() {
        if (adapter != null) {
            // With selected 5 and only 3 items after a reload, the mark becomes -1; with selected
            // 1 it stays 1.
            updateSelection(adapter.selected < items.size() ? adapter.selected : -1);
        }
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showToast(String message) {
        if (activity != null && message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showPurchaseRequired() {
        // The toast reads the app_name string followed by ": Pro".
        showToast(getString(R.string.app_name) + ": Pro");
    }

    public void showSyncProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /** Looks for the designs database backup to restore (the sync step); refreshes the list after. */
    public void searchDatabaseFile(CopyRequestInfo request, int attempt) {
        // Records the call as text in lastStep, formatting request through its toString; the list
        // is then read again.
        lastStep = "searchDatabaseFile(" + request + ", " + attempt + ")";
        refreshList();
    }

    /** Opens the picture the person picked (pendingObject or the selected one) in the editor. */
    public void gotoEditScreen() {
        // A pendingObject that is not a String, or a detached fragment with no activity, makes
        // this a no-op.
        String path = pendingObject instanceof String ? (String) pendingObject : null;
        if (path == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, EditorActivity.class);
        // The editor receives the absolute path under "img_path" and the current orientation under
        // "orientation".
        intent.putExtra("img_path", path);
        intent.putExtra("orientation", orientation);
        startActivity(intent);
    }

    public void openSelectedTemplate() {
        gotoEditScreen();
    }

    /** The storage permission was granted: the list is read. */
    public void continueAfterPermission() {
        refreshList();
    }

    public static void onFreeUserClick(ImageFragment fragment) {
        fragment.gotoEditScreen();
    }

    public static void onProUserClick(ImageFragment fragment) {
        fragment.gotoEditScreen();
    }

    /** The grid of saved pictures. */
    public static final class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ImageFragment fragment;
        public int selected = -1;
        private final ImageLoader imageLoader;

        public ImageGridAdapter(ImageFragment fragment) {
            this.fragment = fragment;
            this.imageLoader = new ImageLoader(fragment.requireContext());
        }

        @Override
        public int getItemCount() {
            return fragment.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Square cells one third of the screen width: on a 1080-pixel-wide screen each cell is
            // 360 × 360.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(4, 4, 4, 4);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String path = String.valueOf(fragment.items.get(position));
            imageLoader.loadImage((ImageView) holder.itemView, "file://" + path, null);
            // The selected position gets the colour 0xFF2196F3 and every other cell gets 0,
            // transparent, so recycled cells lose an old highlight.
            holder.itemView.setBackgroundColor(position == selected ? 0xFF2196F3 : 0);
            holder.itemView.setOnClickListener(v -> {
                // Drops a second tap that arrives before the 500 ms reset.
                if (fragment.clickHandled) {
                    return;
                }
                fragment.clickHandled = true;
                fragment.handler.postDelayed(fragment.pendingRunnable, 500L);
                // Set before gotoEditScreen, which reads the path from this field and not from a
                // parameter.
                fragment.pendingObject = path;
                fragment.gotoEditScreen();
            });
        }
    }
}
