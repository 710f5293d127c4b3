package com.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;
import com.ui.view.zoomview.PreviewZoomLayout;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.ImageLoader;
import unnamed.MultiViewAdapter;
import unnamed.PreviewItem;
import unnamed.TaskRunner;

/**
 * Full-screen preview of a design's pages (from "my designs"): the page images one under the
 * other in a zoom frame. Pinch zooms; holding a zoom button zooms step by step (TaskRunner 25,
 * repeated through hideHandler while pressedId is held) until a limit, where the button dims.
 * The close button (ClickHandler2 11) ends the screen.
 * Extras: EXTRA_IMAGES (the page images), EXTRA_WIDTH and EXTRA_HEIGHT (the canvas size).
 */
public class FullScreenActivity extends BaseActivity {
    public static String TAG = "FullScreenActivity";
    public static final String EXTRA_IMAGES = "preview_images";
    public static final String EXTRA_WIDTH = "sample_width";
    public static final String EXTRA_HEIGHT = "sample_height";

    public PreviewZoomLayout zoomLayout;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public ImageView closeButton;
    public RecyclerView previewList;
    public MultiViewAdapter adapter;
    public final ArrayList<PreviewItem> pages = new ArrayList<>();
    /** The zoom button being held (its view id), read by each zoom step. */
    public int pressedId;
    public Handler hideHandler;
    public TaskRunner hideRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        zoomLayout = findViewById(R.id.layZoom);
        zoomInButton = findViewById(R.id.btnCanvasZoomIn);
        zoomOutButton = findViewById(R.id.btnCanvasZoomOut);
        closeButton = findViewById(R.id.btnClose);
        previewList = findViewById(R.id.recyclerPreview);

        float width = getIntent().getFloatExtra(EXTRA_WIDTH, 1080f);
        float height = getIntent().getFloatExtra(EXTRA_HEIGHT, 1080f);
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images != null) {
            for (String image : images) {
                pages.add(new PreviewItem(image, width, height, 0));
            }
        }
        adapter = new MultiViewAdapter(0);
        adapter.itemsList = pages;
        adapter.context = this;
        adapter.altList = new ImageLoader(this);
        previewList.setLayoutManager(new LinearLayoutManager(this));
        previewList.setAdapter(adapter);

        hideHandler = new Handler(Looper.getMainLooper());
        hideRunnable = new TaskRunner(this, 25);
        closeButton.setOnClickListener(new ClickHandler2(this, 11));
        zoomInButton.setOnTouchListener(this::onZoomTouch);
        zoomOutButton.setOnTouchListener(this::onZoomTouch);
        updateZoomButtons();
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onZoomTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedId = view.getId();
                hideHandler.removeCallbacksAndMessages(null);
                hideHandler.post(hideRunnable);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hideHandler.removeCallbacksAndMessages(null);
                pressedId = 0;
                updateZoomButtons();
                return true;
            default:
                return true;
        }
    }

    /** The smallest zoom of the frame. */
    public float getMinZoom() {
        return zoomLayout != null ? zoomLayout.minScale : 1.0f;
    }

    /** Dims a zoom button whose limit is reached. */
    public void updateZoomButtons() {
        float zoom = zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0f;
        if (zoomInButton != null) {
            zoomInButton.setImageAlpha(zoom >= (zoomLayout != null ? zoomLayout.getMaxZoom() : 4.0f) ? 152 : 255);
        }
        if (zoomOutButton != null) {
            zoomOutButton.setImageAlpha(zoom <= getMinZoom() ? 152 : 255);
        }
    }

    /** Also called by the paywall sheets when they close, so a purchase shows at once. */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
