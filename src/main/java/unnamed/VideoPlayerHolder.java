package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The one video player of the background remover's guide: the player, its view and surface,
 * and a listener that follows playback (loading and controls); the holder passes the player's
 * state changes on to that listener.
 */
public final class VideoPlayerHolder implements Player.Listener {
    public static VideoPlayerHolder instance;

    public Context context;
    public ExoPlayer player;
    public StyledPlayerView playerView;
    public View surfaceView;
    public Player.Listener listener;

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (listener != null) {
            listener.onPlaybackStateChanged(playbackState);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (listener != null) {
            listener.onIsPlayingChanged(isPlaying);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (listener != null) {
            listener.onPlayerError(error);
        }
    }
}
