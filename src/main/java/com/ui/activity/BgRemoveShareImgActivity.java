package com.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rollerbannermaker.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;

/**
 * Shows the image whose background was removed (path in the "img_path" extra) with buttons to
 * share it and to go back. The flags are cleared by the feedback and rating dialogs' callbacks;
 * overlayView is the progress cover hidden once work ends.
 */
public class BgRemoveShareImgActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "BgRemoveShareImgActivity";

    /** True while the rate-us dialog is showing. */
    public boolean H;
    /** True while the feedback dialog is showing. */
    public boolean I;
    /** True while a share or save is being prepared. */
    public boolean isBusy;
    /** Set once the user finished rating or sharing. */
    public boolean isCompleted;
    /** True while feedback is waiting to be sent. */
    public boolean isFeedbackPending;
    public View overlayView;

    private String imagePath;
    private Button shareButton;
    private Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        imagePath = intent != null ? intent.getStringExtra("img_path") : null;

        FrameLayout root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (imagePath != null) {
            if (imagePath.startsWith("content://")) {
                preview.setImageURI(Uri.parse(imagePath));
            } else {
                preview.setImageBitmap(BitmapFactory.decodeFile(imagePath.replace("file://", "")));
            }
        }
        column.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        shareButton = new Button(this);
        shareButton.setText(R.string.share);
        shareButton.setOnClickListener(this);
        column.addView(shareButton);
        backButton = new Button(this);
        backButton.setText(R.string.home);
        backButton.setOnClickListener(this);
        column.addView(backButton);
        root.addView(column);
        overlayView = new View(this);
        overlayView.setBackgroundColor(0x80000000);
        overlayView.setVisibility(View.GONE);
        root.addView(overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);
    }

    @Override
    public void onClick(View view) {
        if (view == shareButton) {
            if (!isBusy) {
                isBusy = true;
                AppUtils.shareImage(this, imagePath, "");
                isBusy = false;
                isCompleted = true;
            }
        } else if (view == backButton) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }
}
