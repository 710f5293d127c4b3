package com.ui.obgallarylib.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own gallery: a grid of the device's photos, newest first; tapping one returns its
 * content Uri as the activity result (the intent's data), like ACTION_PICK. Shows
 * {@link #emptyView} when there are no photos. {@link #backgroundView} is the screen's root,
 * whose dimmed background is cleared once the grid is shown.
 */
public class PhotoPickerActivity extends AppCompatActivity {
    public View backgroundView;
    public View emptyView;
    private final List<Uri> photos = new ArrayList<>();
    private RecyclerView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x99000000);
        grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setBackgroundColor(Color.WHITE);
        root.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView empty = new TextView(this);
        empty.setText("No photos found");
        empty.setGravity(Gravity.CENTER);
        empty.setVisibility(View.GONE);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backgroundView = root;
        emptyView = empty;
        setContentView(root);
        grid.setAdapter(new PhotoAdapter());
    }

    /** Reloads the photos (also called by paywalls when the user's PRO state changed). */
    @Override
    public void onResume() {
        super.onResume();
        loadPhotos();
    }

    private void loadPhotos() {
        photos.clear();
        String[] projection = {MediaStore.Images.Media._ID};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                "_size > ? or _size is null", new String[]{"0"}, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                while (cursor.moveToNext()) {
                    photos.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn)));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (grid != null && grid.getAdapter() != null) {
            grid.getAdapter().notifyDataSetChanged();
        }
        emptyView.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        backgroundView.setBackgroundColor(0);
    }

    private void pick(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
        finish();
    }

    private final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
            Uri uri = photos.get(position);
            Glide.with(holder.itemView).load(uri).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> pick(uri));
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
