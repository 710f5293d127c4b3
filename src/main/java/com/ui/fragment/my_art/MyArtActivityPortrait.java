package com.ui.fragment.my_art;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppSettings;
import unnamed.FileStorage;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.ListResultCallback;
import unnamed.MediaPicker;
import unnamed.PickedImage;
import unnamed.PurchaseUtility;

/**
 * "My art" screen opened from the editor (request 1712): a grid of the user's own images kept in
 * the app's "my_art" folder, newest first, with an "add new" card at the end. Adding copies a
 * gallery image into that folder; it is a Pro feature, so without the ad-free purchase the
 * paywall opens instead. Tapping an image finishes with RESULT_OK and "img_path",
 * "logo_sticker_type" 6 and "orientation", so the editor places it as a sticker.
 */
public class MyArtActivityPortrait extends BaseFragmentActivity implements ItemClickListener, ListResultCallback, View.OnClickListener {
    public static final String TAG = "MyArtActivityPortrait";
    public static final String FOLDER = "my_art";

    public final ArrayList<File> artFiles = new ArrayList<>();
    public ItemAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ProgressBar progressBar;
    public MediaPicker galleryPicker;
    public String artFolder;
    public int orientation = 1;
    public boolean stickerReplace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_art_portrait);
        Bundle args = getIntent() != null ? getIntent().getBundleExtra("bundle") : null;
        if (args != null) {
            orientation = args.getInt("orientation", 1);
            stickerReplace = args.getBoolean("sticker_replace", false);
        }
        artFolder = new FileStorage(this).getRootPath() + File.separator + FOLDER;
        FileStorage.mkdirs(artFolder);

        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        progressBar = findViewById(R.id.progressBar);
        View back = findViewById(R.id.btnBack);
        if (back != null) {
            back.setOnClickListener(this);
        }
        adapter = new ItemAdapter(1);
        adapter.items = artFiles;
        adapter.dataSource = new ImageLoader(this);
        adapter.listener = this;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        loadArt();
    }

    /** Reads the folder again: newest images first, then the "add new" card (a null entry). */
    public void loadArt() {
        artFiles.clear();
        File[] files = new File(artFolder).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            artFiles.addAll(Arrays.asList(files));
        }
        if (emptyView != null) {
            emptyView.setVisibility(artFiles.isEmpty() ? View.VISIBLE : View.GONE);
        }
        artFiles.add(null);
        adapter.notifyDataSetChanged();
    }

    /** Adds an image from the gallery, for Pro users only. */
    public void addNewArt() {
        if (!AppSettings.getListInstance().isPurchasedAdFree()) {
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "my_art");
            PurchaseUtility.getInstance().openPurchaseScreen(this, bundle, null);
            return;
        }
        galleryPicker = new MediaPicker(this, MediaPicker.TYPE_GALLERY);
        galleryPicker.callback = this;
        galleryPicker.multiSelect = false;
        galleryPicker.pick();
    }

    /** Returns the chosen image to the editor. */
    public void returnArt(File file) {
        if (file == null || !file.isFile()) return;
        Intent result = new Intent();
        result.putExtra("img_path", file.getAbsolutePath());
        result.putExtra("logo_sticker_type", 6);
        result.putExtra("sticker_replace", stickerReplace);
        result.putExtra("orientation", orientation);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MediaPicker.REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
            if (galleryPicker == null) {
                galleryPicker = new MediaPicker(this, MediaPicker.TYPE_GALLERY);
                galleryPicker.callback = this;
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            galleryPicker.handleResult(data);
        }
    }

    /** The picked image is copied into the art folder (called off the main thread). */
    @Override
    public void onListLoaded(ArrayList list) {
        PickedImage image = list != null && !list.isEmpty() ? (PickedImage) list.get(0) : null;
        boolean copied = false;
        if (image != null && image.originalPath != null) {
            String name = "art_" + System.currentTimeMillis() + extensionOf(image.originalPath);
            copied = FileStorage.copyFile(image.originalPath, artFolder + File.separator + name);
        }
        final boolean ok = copied;
        runOnUiThread(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (ok) {
                loadArt();
            } else {
                Toast.makeText(this, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onError() {
        runOnUiThread(() -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            Toast.makeText(this, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
        });
    }

    private static String extensionOf(String path) {
        int dot = path.lastIndexOf('.');
        return dot >= 0 && dot > path.lastIndexOf(File.separatorChar) ? path.substring(dot) : ".png";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

    /** A tap on an image (its File) returns it; a tap on the "add new" card (null) adds one. */
    @Override
    public void onItemClick(int position, Object item) {
        if (item instanceof File) {
            returnArt((File) item);
        } else if (item == null) {
            addNewArt();
        }
    }

    @Override
    public void onItemClick(int position, String path) {
        if (path != null) {
            returnArt(new File(path));
        } else {
            addNewArt();
        }
    }

    @Override
    public void onItemClick(int position, Bundle args) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked, Object item) {
    }
}
