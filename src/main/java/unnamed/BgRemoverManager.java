/*
 * Process-wide holder for a background-remover screen: one shared object, reached through
 * getInstance, keeps the bottom sheets, callbacks, session fields and tutorial image addresses
 * that the remover activity reads and writes. openLibrary is static; it launches the remover
 * activity for a result and then resets resultCode on the shared object. showFeedBackSheet builds,
 * expands and shows a sheet that cannot be dragged or cancelled, and only then wires its close and
 * submit buttons. prepareVideo first tears down any player held by the shared VideoPlayerHolder
 * and then builds a new looping ExoPlayer bound to the given view, so the holder keeps one player
 * at a time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

public final class BgRemoverManager {

    /**
     * Created lazily by getInstance; because it is public, assigning it directly replaces the
     * shared object for every caller.
     */
    public static BgRemoverManager instance;
    public Context context;

    // Core components
    public ObBgRemoverMainActivity activity;
    public BottomSheetDialog optionsSheet;
    /**
     * Overwritten with a new dialog on every showFeedBackSheet call.
     */
    public BottomSheetDialog feedbackSheet;
    public BottomSheetDialog infoSheet;
    public View rootView = null;
    public StatusListener callback;

    // State management
    public String sourceTag = "";
    public String sourceName = "";
    public String sourceId = "";
    /**
     * openLibrary resets this to -1 on every launch attempt, including the case where neither an
     * activity nor a fragment could start the screen.
     */
    public int resultCode = -1;
    public boolean isLoaded = false;
    public boolean isPlaying = false;
    public boolean isInitialized = false;
    /** Whether the user bought the Pro (ad-free) plan; the editor sets it before opening the remover. */
    public boolean isPurchased = false;

    // Source type management
    public VideoSourceType sourceType = VideoSourceType.INTERNAL;

    public int selectedIndex = 0;
    public String title = "";

    // Tutorial image URLs
    public String surfaceFirstUrl = "https://assets.example/app_static_resource/how_to_use_bg_remover/ob_bg_remover_surface_first.webp";
    public String surfaceSecondUrl = "https://assets.example/app_static_resource/how_to_use_bg_remover/ob_bg_remover_surface_second.webp";
    public String backgroundFirstUrl = "https://assets.example/app_static_resource/how_to_use_bg_remover/ob_bg_remover_background_first.webp";
    public String backgroundSecondUrl = "https://assets.example/app_static_resource/how_to_use_bg_remover/ob_bg_remover_background_second.webp";
    public String lightingFirstUrl = "https://assets.example/app_static_resource/how_to_use_bg_remover/ob_bg_remover_lighting_first.webp";
    public String lightingSecondUrl = "https://assets.example/app_static_resource/how_to_use_bg_remover/ob_bg_remover_lighting_second.webp";
    public String takeCareFirstUrl = "https://assets.example/app_static_resource/how_to_use_bg_remover/ob_bg_remover_take_care_first.webp";
    public String takeCareSecondUrl = "https://assets.example/app_static_resource/how_to_use_bg_remover/ob_bg_remover_take_care_second.webp";
    public String flashUrl = "https://assets.example/app_static_resource/how_to_use_bg_remover/ob_bg_remover_flash.webp";

    public String lastVideoPath = "";
    public String lastShareUrl = "";
    /** Session token, app id and picked-from-gallery flag the remover screen sends with the image. */
    public String authToken = "";
    public int appId;
    public boolean fromPicker;

    /** The removal service's base URL: the setting ob_bg_remover.server_url (a server on this machine). */
    public String getServerUrl() {
        // Returns the empty string, not null, when the property is not set.
        return System.getProperty("ob_bg_remover.server_url", "");
    }

    // ================================
    // Singleton Pattern
    // ================================

    public static BgRemoverManager getInstance() {
        // The first call creates the object and every later call returns that same object.
        if (instance == null) {
            instance = new BgRemoverManager();
        }
        return instance;
    }

    // ================================
    // Activity Launch Methods
    // ================================



    public static void openLibrary(Activity activity, Fragment fragment) {
        // Does nothing unless the remover's preferences (set up by the Application) exist.
        if (BgRemoverPrefs.getInstance() != null) {
            // Launches the remover activity with request code 2699; a non-null activity takes
            // precedence over the fragment, and when the fragment is used the result is delivered
            // to that fragment rather than to its host activity.
            Log.i("FQ", "openLibrary");
            try {
                Intent intent = new Intent();
                if (activity != null) {
                    intent.setClass(activity, ObBgRemoverMainActivity.class);
                    activity.startActivityForResult(intent, 2699);
                } else if (fragment != null && fragment.getActivity() != null) {
                    intent.setClass(fragment.getActivity(), ObBgRemoverMainActivity.class);
                    fragment.startActivityForResult(intent, 2699);
                } else {
                    // With no usable caller nothing is launched and only a log line is written,
                    // but resultCode is still reset below.
                    Log.i("FQ", "you must call from() first");
                }
                // getInstance creates the object when it is missing, so this check always passes.
                if (BgRemoverManager.getInstance() != null) {
                    BgRemoverManager.getInstance().resultCode = -1;
                }
            } catch (Throwable e) {
                // Any failure during the launch is printed and swallowed, so the caller gets no
                // signal that the screen did not open.
                e.printStackTrace();
            }
        }
    }



    public void showFeedBackSheet(ObBgRemoverMainActivity activity) {
        // Runs in two phases: the try block builds the dialog and inflates its layout, and the
        // second block configures and shows it only if both steps succeeded; a null activity
        // leaves inflate null, so nothing is shown.
        Log.i("FQ", "showFeedBackSheet");
        View inflate = null;
        try {
            if (activity != null) {
                this.feedbackSheet = new BottomSheetDialog(activity, BgRemoverStyles.ObBgRemoverAppBottomSheetDialogTheme);
                inflate = activity.getLayoutInflater().inflate(BgRemoverLayouts.ob_bg_remover_bottom_sheet_feedback, null);
                this.feedbackSheet.setContentView(inflate);
                if (this.feedbackSheet != null) {
                    // The key listener is the sheet's only key handling, since
                    // setCancelable(false) below stops the back key from dismissing it.
                    this.feedbackSheet.setOnKeyListener(new FeedbackKeyListener(this, 0));
                }
            } else {
                Log.i("FQ", "you must call from() first");
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        if (inflate != null && this.feedbackSheet != null) {
            ImageView closeFeedbackSheet = (ImageView) inflate.findViewById(BgRemoverIds.btnCloseFeedBackSheet);
            EditText feedbackMessage = (EditText) inflate.findViewById(BgRemoverIds.editTextFeedBackSheet);
            LinearLayout submitFeedback = (LinearLayout) inflate.findViewById(BgRemoverIds.btnSubmitFeedBackSheet);
            // State 3 is STATE_EXPANDED; with dragging and outside-touch cancelling both turned
            // off, dismissing the sheet is left to the button and key listeners.
            this.feedbackSheet.getBehavior().setState(3);
            this.feedbackSheet.getBehavior().setDraggable(false);
            this.feedbackSheet.setCancelable(false);
            this.feedbackSheet.setCanceledOnTouchOutside(false);
            this.feedbackSheet.show();
            // The buttons are wired only once the dialog reports that it is showing; each
            // findViewById result may be null and is checked separately.
            if (this.feedbackSheet.isShowing()) {
                if (closeFeedbackSheet != null) {
                    closeFeedbackSheet.setOnClickListener(new CloseClickListener(this, 4));
                }
                if (submitFeedback != null) {
                    // The EditText itself is passed rather than its text, so the typed message is
                    // read when the user clicks, not now.
                    submitFeedback.setOnClickListener(new IndexedClickListener(this, 3, feedbackMessage, activity));
                }
            }
        }
    }

    public void prepareVideo(String videoPath, StyledPlayerView playerView, ProgressBar progressBar, RelativeLayout rlLoading, LinearLayout controlsContainer) {
        // Does nothing unless the path is non-empty and both playerView and rlLoading are
        // non-null.
        Log.i("FQ", "prepareVideo:videoPath " + videoPath);
        if (videoPath != null && !videoPath.isEmpty() && playerView != null && rlLoading != null) {
            // The player holder is a lazily created static object shared across the process.
            if (VideoPlayerHolder.instance == null) {
                VideoPlayerHolder.instance = new VideoPlayerHolder();
            }
            VideoPlayerHolder obVideoPlayer = VideoPlayerHolder.instance;
            // This callback receives the progress and loading views; it is stored below as the
            // holder's listener.
            ImageLoader controlsCallback = new ImageLoader(this, progressBar, controlsContainer, rlLoading);
            try {
                // Any earlier player is stopped and released first so its resources are not kept;
                // failures here are printed and ignored, so a new player is still built.
                ExoPlayer exoPlayer = obVideoPlayer.player;
                if (exoPlayer != null) {
                    exoPlayer.stop();
                    obVideoPlayer.player.release();
                    obVideoPlayer.player = null;
                }
                if (obVideoPlayer.playerView != null) {
                    obVideoPlayer.playerView = null;
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
            obVideoPlayer.playerView = playerView;
            AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(obVideoPlayer.context, factory);
            // Decoder fallback lets ExoPlayer try another decoder when the first one fails to
            // initialise.
            DefaultRenderersFactory fallback = new DefaultRenderersFactory(obVideoPlayer.context.getApplicationContext()).setEnableDecoderFallback(true);
            // Media loads through DefaultDataSource, which accepts file, content and http(s) URIs,
            // so videoPath can be any of these.
            obVideoPlayer.player = new ExoPlayer.Builder(obVideoPlayer.context, fallback).setTrackSelector(trackSelector).setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(obVideoPlayer.context))).build();
            StyledPlayerView styledPlayerView = obVideoPlayer.playerView;
            if (styledPlayerView != null) {
                styledPlayerView.setPlayer(obVideoPlayer.player);
                obVideoPlayer.playerView.setUseController(false);
                // Resize mode 3 is RESIZE_MODE_FILL, which stretches the video to the view's size
                // without keeping its aspect ratio.
                obVideoPlayer.playerView.setResizeMode(3);
                obVideoPlayer.surfaceView = obVideoPlayer.playerView.getVideoSurfaceView();
            }
            obVideoPlayer.listener = controlsCallback;
            ExoPlayer exoPlayer2 = obVideoPlayer.player;
            // The outer check already guarantees a non-empty path, so only a null player can skip
            // this block.
            if (exoPlayer2 != null && videoPath.length() > 0) {
                Log.i("IQ", "prepareVideo: videoPath : ".concat(videoPath));
                MediaItem item = MediaItem.fromUri(videoPath);
                if (obVideoPlayer.player.getMediaItemCount() > 0) {
                    obVideoPlayer.player.clearMediaItems();
                }
                obVideoPlayer.player.setMediaItem(item);
                // Repeat mode 2 is REPEAT_MODE_ALL, so the video loops; playback starts as soon as
                // preparation finishes, from window 0 at 0 ms.
                obVideoPlayer.player.setRepeatMode(2);
                obVideoPlayer.player.setPlayWhenReady(true);
                obVideoPlayer.player.setVolume(1.0f);
                obVideoPlayer.player.seekTo(0, 0L);
                // The holder itself is registered as the player's listener; the callback stored
                // above is a separate field on the holder.
                obVideoPlayer.player.addListener(obVideoPlayer);
                obVideoPlayer.player.prepare();
            }
            View view = obVideoPlayer.surfaceView;
            // The surface is attached explicitly only when the styled view renders into a
            // SurfaceView; any other surface keeps the binding made by setPlayer.
            if (view != null && (exoPlayer2 = obVideoPlayer.player) != null && (view instanceof SurfaceView)) {
                exoPlayer2.setVideoSurfaceView((SurfaceView) view);
            }
        }
    }
}
