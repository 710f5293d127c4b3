package com.ui.obgallarylib.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.CallbackHandler;
import unnamed.DispatchRunnable;
import unnamed.ListAdapter2;
import unnamed.ParcelableRecord;
import unnamed.PhotoLoaderCallbacks;

/**
 * The app's own gallery: a grid of the device's photos, newest first, loaded by the album loader
 * (PhotoLoaderCallbacks over all albums); tapping one returns its content Uri as the activity
 * result (the intent's data), like ACTION_PICK. Shows {@link #emptyView} when there are no
 * photos. {@link #backgroundView} is the screen's root, whose dimmed background is cleared once
 * the grid is shown.
 */
public class PhotoPickerActivity extends AppCompatActivity {
    public View backgroundView;
    public View emptyView;
    private PhotoLoaderCallbacks albumLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x99000000);
        RecyclerView grid = new RecyclerView(this);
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
        albumLoader = new PhotoLoaderCallbacks();
        albumLoader.activity = this;
        albumLoader.adapter = new ListAdapter2(this);
        albumLoader.loaderManager = getLoaderManager();
        // Only its target is read: the screen whose empty view the loader shows or hides.
        albumLoader.listener = new CallbackHandler(this, -1);
        grid.setAdapter(albumLoader.adapter);
    }

    /** Reloads the photos (also called by paywalls when the user's PRO state changed). */
    @Override
    public void onResume() {
        super.onResume();
        Bundle args = new Bundle();
        args.putParcelable("ARGS_ALBUM", new ParcelableRecord(ParcelableRecord.ALL_ALBUMS));
        albumLoader.loaderManager.restartLoader(0, args, albumLoader);
        backgroundView.post(new DispatchRunnable(this, 26));
    }

    public void pick(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
        finish();
    }
}
