package com.talrono.obfontpicker.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import unnamed.ClickHandler2;

/**
 * A help page of the font picker: a keyboard maker's instructions for using fonts with its
 * keyboard, shown in a web view with a progress bar; when the page cannot load, an error text
 * with a retry (ClickHandler2 with retryKind) shows instead.
 */
public abstract class ObFontHowToUseWebFragment extends Fragment {
    public WebView webView;
    public ProgressBar progressBar;
    public View errorView;
    /** True while the error view is shown. */
    public boolean isShowErrorWiew;

    /** The instructions page. */
    protected abstract String helpUrl();

    /** The ClickHandler2 kind that reloads this page. */
    protected abstract int retryKind();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        webView = new WebView(context);
        root.addView(webView);
        progressBar = new ProgressBar(context);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout error = new LinearLayout(context);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText("The page could not be loaded. Tap to try again.");
        error.addView(message);
        error.setVisibility(View.GONE);
        errorView = error;
        root.addView(error, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorView.setOnClickListener(new ClickHandler2(this, retryKind()));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView v, String url, Bitmap favicon) {
                showProgressBarWithoutHide();
            }

            @Override
            public void onPageFinished(WebView v, String url) {
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(isShowErrorWiew ? View.VISIBLE : View.GONE);
                webView.setVisibility(isShowErrorWiew ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView v, WebResourceRequest request, WebResourceError error) {
                if (request == null || request.isForMainFrame()) {
                    isShowErrorWiew = true;
                }
            }
        });
        showProgressBarWithoutHide();
        webView.loadUrl(helpUrl());
    }

    /** Shows the progress bar and hides the error view (the page stays as it is). */
    public void showProgressBarWithoutHide() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }
}
