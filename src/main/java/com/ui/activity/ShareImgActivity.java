package com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rollerbannermaker.R;
import com.ui.view.MyCardView;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.FileUtils;
import unnamed.ImageLoader;
import unnamed.ShareImgListener;

/**
 * The editor's export result (request 111): a preview of the saved image in a card of its
 * aspect ratio, with sharing of the image (and of the PDF when one was made), a way home and
 * back to the editor. A Drive backup problem of the save ("error_msg_for_google_drive") is shown
 * once. Extras: "img_path", "pdf_file_path", "re_edit_id", "error_msg_for_google_drive".
 */
public class ShareImgActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG = "ShareImgActivity";

    public MyCardView cardView;
    public ImageView previewImage;
    public ProgressBar progressBar;
    public TextView sharePdfButton;
    public boolean isImageLoaded;
    /** Set while another app has the share; cleared when this screen is back. */
    public boolean shareInProgress;
    public String imagePath;
    public String pdfPath;
    public int reEditId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_img);
        cardView = findViewById(R.id.layCard);
        previewImage = findViewById(R.id.imgPreview);
        progressBar = findViewById(R.id.progressBar);
        sharePdfButton = findViewById(R.id.btnSharePdf);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        sharePdfButton.setOnClickListener(this);

        Intent intent = getIntent();
        imagePath = intent.getStringExtra("img_path");
        pdfPath = intent.getStringExtra("pdf_file_path");
        reEditId = intent.getIntExtra("re_edit_id", -1);
        sharePdfButton.setVisibility(pdfPath != null && !pdfPath.isEmpty() ? View.VISIBLE : View.GONE);
        String driveMessage = intent.getStringExtra("error_msg_for_google_drive");
        if (savedInstanceState == null && driveMessage != null && !driveMessage.isEmpty()) {
            Toast.makeText(this, driveMessage, Toast.LENGTH_LONG).show();
        }
        if (imagePath != null && !imagePath.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            new ImageLoader(this).loadImage(previewImage, FileUtils.toFileUri(imagePath), new ShareImgListener(this, 1));
        } else {
            hideProgress();
            isImageLoaded = true;
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.btnHome) {
            Intent home = new Intent(this, NEWBusinessCardMainActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(home);
            finish();
        } else if (id == R.id.btnShare) {
            if (!shareInProgress && imagePath != null && !imagePath.isEmpty()) {
                shareInProgress = true;
                AppUtils.shareSingleImage(this, imagePath, "");
            }
        } else if (id == R.id.btnSharePdf) {
            if (!shareInProgress && pdfPath != null && !pdfPath.isEmpty()) {
                shareInProgress = true;
                AppUtils.sharePdf(this, pdfPath, "");
            }
        }
    }

    /** Also called by the paywall sheets when they close. */
    @Override
    public void onResume() {
        super.onResume();
        shareInProgress = false;
    }
}
