/*
 * Bundles five unrelated callback roles into one class: ExoPlayer bundle deserialization, Dexter
 * permission-error handling, TextInputLayout length counting, transition event forwarding and
 * window-insets padding. An int chosen at construction selects the behaviour inside each
 * switch-based method, while the insets and length methods ignore it. The same number is read by
 * every switch, so an instance built for one role still answers the others with whatever its
 * number maps to there: a transition instance of type 21 also deserializes bundles as VideoSize.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.Transition;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.ui.activity.ShareImgActivity;


public final class CallbackDispatcher implements Bundleable.Creator, PermissionRequestErrorListener, TextInputLayout.LengthCounter, TransitionNotifier, OnApplyWindowInsetsListener {
    /**
     * Fixed at construction and read by dispatchTransition, onError and fromBundle. The values 0
     * to 20, except 1, 7, 9 and 10, each choose a creator. The values 21 to 24 each choose a
     * transition event.
     */
    public final int type;

    public CallbackDispatcher(int i) {
        this.type = i;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Type plays no part here; every instance pads the view by the system bars (the crop
        // screen's edge-to-edge handling) and passes the insets on unchanged.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override // unnamed.TransitionNotifier
    public final void dispatchTransition(TransitionCallback callback, Transition transition2, boolean isReverse) {
        // Only 21 to 24 are matched explicitly, and every other type falls through to
        // onTransitionResume, including types meant for fromBundle. isReverse reaches only the
        // start and end callbacks; cancel, pause and resume receive just the transition.
        switch (this.type) {
            case 21:
                callback.onTransitionStart(transition2, isReverse);
                return;
            case 22:
                callback.onTransitionEnd(transition2, isReverse);
                return;
            case 23:
                callback.onTransitionCancel(transition2);
                return;
            case 24:
                callback.onTransitionPause(transition2);
                return;
            default:
                callback.onTransitionResume(transition2);
                return;
        }
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        // A null Editable counts as 0 characters instead of throwing; otherwise the plain char
        // count is used, so "abc" gives 3.
        return editable != null ? editable.length() : 0;
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        switch (this.type) {
            case 1:
                return;
            case 7:
                String str = ShareImgActivity.TAG;
                return;
            default:
                return;
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Each case delegates to that class's own creator, so the class that wrote the bundle's
        // keys is the one that reads them. Unlisted types, such as 1, 7, 9, 10 and anything above
        // 20, fall into the default and yield a VideoSize.
        switch (this.type) {
            case 0:
                return PercentageRating.CREATOR.fromBundle(bundle);
            case 2:
                return PlaybackException.CREATOR.fromBundle(bundle);
            case 3:
                return PlaybackParameters.CREATOR.fromBundle(bundle);
            case 4:
                return Player.Commands.CREATOR.fromBundle(bundle);
            case 5:
                return Player.PositionInfo.CREATOR.fromBundle(bundle);
            case 6:
                return Rating.CREATOR.fromBundle(bundle);
            case 8:
                return StarRating.CREATOR.fromBundle(bundle);
            case 11:
                return ThumbRating.CREATOR.fromBundle(bundle);
            case 12:
                return Timeline.CREATOR.fromBundle(bundle);
            case 13:
                return Timeline.Period.CREATOR.fromBundle(bundle);
            case 14:
                return Timeline.Window.CREATOR.fromBundle(bundle);
            case 15:
                return TrackGroup.CREATOR.fromBundle(bundle);
            case 16:
                return TrackGroupArray.CREATOR.fromBundle(bundle);
            case 17:
                return TrackSelectionOverride.CREATOR.fromBundle(bundle);
            case 18:
                // TrackSelectionParameters is rebuilt through its static fromBundle method rather
                // than through a CREATOR field.
                return TrackSelectionParameters.fromBundle(bundle);
            case 19:
                return Tracks.CREATOR.fromBundle(bundle);
            case 20:
                return Tracks.Group.CREATOR.fromBundle(bundle);
            default:
                return VideoSize.CREATOR.fromBundle(bundle);
        }
    }
}
