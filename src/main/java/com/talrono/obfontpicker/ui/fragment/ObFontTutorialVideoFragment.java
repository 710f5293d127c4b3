package com.talrono.obfontpicker.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.rollerbannermaker.R;

import unnamed.ObFontBaseFragment;

/**
 * Font picker screen one of ObFontBaseFragmentActivity: the tutorial video on using the fonts,
 * played with the system's controls. The video's address comes in the argument "video_url", else
 * from the resource ob_font_tutorial_video_url; without one, or when it cannot play, a message
 * shows instead.
 */
public class ObFontTutorialVideoFragment extends ObFontBaseFragment {
    public VideoView videoView;
    public TextView messageView;

    @Override
    protected int titleResId() {
        return R.string.ob_font_tutorial_video_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        videoView = new VideoView(context);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setText(R.string.ob_font_tutorial_video_unavailable);
        messageView.setVisibility(View.GONE);
        root.addView(messageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = getArguments() != null ? getArguments().getString("video_url") : null;
        if (url == null || url.isEmpty()) {
            url = getString(R.string.ob_font_tutorial_video_url);
        }
        if (url.isEmpty()) {
            showMessage();
            return;
        }
        MediaController controller = new MediaController(view.getContext());
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnErrorListener((player, what, extra) -> {
            showMessage();
            return true;
        });
        videoView.setOnPreparedListener(player -> videoView.start());
        videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    private void showMessage() {
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
        }
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
    }
}
