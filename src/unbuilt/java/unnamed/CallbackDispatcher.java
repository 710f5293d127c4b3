package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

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
import com.yalantis.ucrop.UCropActivity;

import java.util.Objects;

/**
 * One class stands in for several callback interfaces. The int given at construction picks the
 * branch in each switch, so an instance fills one role.
 */
public final class CallbackDispatcher implements Bundleable.Creator, PermissionRequestErrorListener, TextInputLayout.LengthCounter, TransitionNotifier, WindowInsetsListener {
    public final int type;

    /**
     * The type is fixed for the life of the instance.
     */
    public CallbackDispatcher(int i) {
        this.type = i;
    }

    @Override // unnamed.WindowInsetsListener
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        // Type plays no part here; every instance returns the UCropActivity helper's result
        // unchanged.
        return UCropActivity.m(view, insets);
    }

    @Override // unnamed.TransitionNotifier
    public final void dispatchTransition(TransitionCallback callback, Transition2 transition2, boolean isReverse) {
        // Types 21 to 24 select start, end, cancel and pause, and any other value resumes. Only
        // start and end receive isReverse.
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
        return TextInputLayout.b(editable);
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        // Every branch returns normally, so a permission error ends here and nothing is rethrown.
        switch (this.type) {
            case 1:
                return;
            case 7:
                String str = ShareImgActivity.TAG;
                Objects.toString(dexterError);
                return;
            default:
                return;
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // A type without a case, such as 1, 7, 9, 10 or 21, falls through to VideoSize. A
        // mismatched type then reads the bundle as the wrong class instead of failing.
        switch (this.type) {
            case 0:
                return PercentageRating.b(bundle);
            case 2:
                return new PlaybackException(bundle);
            case 3:
                return PlaybackParameters.a(bundle);
            case 4:
                return Player.Commands.a(bundle);
            case 5:
                return Player.PositionInfo.a(bundle);
            case 6:
                return Rating.a(bundle);
            case 8:
                return StarRating.b(bundle);
            case 11:
                return ThumbRating.b(bundle);
            case 12:
                return Timeline.a(bundle);
            case 13:
                return Timeline.Period.a(bundle);
            case 14:
                return Timeline.Window.a(bundle);
            case 15:
                return TrackGroup.a(bundle);
            case 16:
                return TrackGroupArray.a(bundle);
            case 17:
                return TrackSelectionOverride.a(bundle);
            case 18:
                return TrackSelectionParameters.fromBundle(bundle);
            case 19:
                return Tracks.a(bundle);
            case 20:
                return Tracks.Group.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }
}
