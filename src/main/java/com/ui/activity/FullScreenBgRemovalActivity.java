package com.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.rollerbannermaker.R;
import com.ui.view.zoomview.PreviewZoomLayout;

import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.ImageLoader;
import unnamed.TaskRunner;

/**
 * Full-screen preview of a picture whose background was removed: pinch or hold the zoom buttons
 * to zoom (TaskRunner kind 26 repeats each step while a button is held, dimming a button at its
 * limit); a single tap resets the zoom. Next returns the picture to the screen that opened this
 * one (RESULT_OK with EXTRA_IMAGE_PATH); close (ClickHandler2 kind 12) ends the screen.
 */
public class FullScreenBgRemovalActivity extends BaseActivity {
    public static final String TAG = "FullScreenBgRemovalActivity";
    public static final String EXTRA_IMAGE_PATH = "image_path";

    public PreviewZoomLayout zoomLayout;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public View nextButton;
    public ImageView previewImage;
    /** The zoom button being held (its view id). */
    public int pressedId;
    /** Duration of the zoom reset after a tap, in milliseconds. */
    public int zoomAnimationDuration = 300;
    public Handler hideHandler;
    public TaskRunner hideRunnable;
    private String imagePath;
    private GestureDetector tapDetector;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_bg_removal);
        zoomLayout = findViewById(R.id.layZoom);
        previewImage = findViewById(R.id.imgBgRemovedPreview);
        zoomInButton = findViewById(R.id.btnCanvasZoomIn);
        zoomOutButton = findViewById(R.id.btnCanvasZoomOut);
        nextButton = findViewById(R.id.btnBgRemovalNext);

        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        if (imagePath != null && !imagePath.isEmpty()) {
            new ImageLoader(this).loadImage(previewImage, imagePath.startsWith("/") ? "file://" + imagePath : imagePath, null);
        }

        hideHandler = new Handler(Looper.getMainLooper());
        hideRunnable = new TaskRunner(this, 26);
        findViewById(R.id.btnClose).setOnClickListener(new ClickHandler2(this, 12));
        nextButton.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra(EXTRA_IMAGE_PATH, imagePath);
            setResult(RESULT_OK, result);
            finish();
        });
        zoomInButton.setOnTouchListener(this::onZoomTouch);
        zoomOutButton.setOnTouchListener(this::onZoomTouch);
        tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                if (zoomLayout != null) {
                    zoomLayout.setZoomAnimationDuration(zoomAnimationDuration);
                    zoomLayout.setScale(getMinZoom());
                }
                updateZoomButtons();
                return true;
            }
        });
        previewImage.setOnTouchListener((v, event) -> tapDetector.onTouchEvent(event));
        updateZoomButtons();
    }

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
            zoomInButton.setImageAlpha(zoom >= (zoomLayout != null ? zoomLayout.getMaxZoom() : 4.0f) ? 128 : 255);
        }
        if (zoomOutButton != null) {
            zoomOutButton.setImageAlpha(zoom <= getMinZoom() ? 128 : 255);
        }
    }

    /** Also called by the paywall sheets when they close. */
    @Override
    public void onResume() {
        super.onResume();
        updateZoomButtons();
    }

    @Override
    protected void onDestroy() {
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
