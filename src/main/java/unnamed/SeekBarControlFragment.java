/*
 * Drives a text sticker's curve from a seek bar plus two step buttons, storing the curve as
 * progress offset by 360 so a curve of 0 sits at progress 360. Both dragging and button steps
 * reach onProgressChanged, which turns progress back into a curve, writes it to EditorConfig and
 * applies it to the selected TextSticker through the editor fragment reached via callback. Holding
 * a button steps once straight away and posts repeatRunnable on a Handler made on first use, after
 * repeatDelay ms; release or cancel removes it, and onDestroy and onDetach drop both. Listeners
 * are attached in onViewCreated and removed in onDestroyView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;
import com.ui.view.sticker.StickerView;

public class SeekBarControlFragment extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    public final int DIRECTION_RIGHT = 1;
    /**
     * Milliseconds between a button going down and the first run of repeatRunnable.
     */
    public final int repeatDelay = 200;
    public EditorFragment callback;
    /**
     * 0 after a left press, DIRECTION_RIGHT after a right press, -1 until either button has been
     * pressed.
     */
    public int direction = -1;
    public ImageView leftButton;
    /**
     * True while a step button is held; onProgressChanged treats programmatic progress changes as
     * user edits only while this is set.
     */
    public boolean pressed = false;
    public SeekBar seekBar;
    public Handler handler;
    public TaskRunner repeatRunnable;
    public ImageView rightButton;
    public TextView valueText;

    public SeekBarControlFragment() {
        int mode = EditorConfig.defaultMode;
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button is handled: it pops the parent manager's back stack when that
        // stack has entries and otherwise leaves navigation unchanged.
        if (view.getId() == R.id.btnCancel) {
            try {
                FragmentManager fm = getFragmentManager();
                if (fm == null || fm.getBackStackEntryCount() <= 0) {
                    getChildFragmentManager().getBackStackEntryCount();
                } else {
                    fm.popBackStack();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.text_curve_ui_control_fragment, viewGroup, false);
        try {
            this.valueText = (TextView) inflate.findViewById(R.id.txtValue);
            this.leftButton = (ImageView) inflate.findViewById(R.id.btnControlLeft);
            this.rightButton = (ImageView) inflate.findViewById(R.id.btnControlRight);
            this.seekBar = (SeekBar) inflate.findViewById(R.id.uiControl);
            if (this.seekBar != null) {
                // Progress holds the curve shifted by 360, so a curve of -90 gives progress 270.
                this.seekBar.setProgress((int) (EditorConfig.curveValue + 360.0f));
            }
            if (this.valueText != null) {
                // The int cast truncates toward zero, so a stored curve of -12.7 is shown as -12.
                this.valueText.setText(String.valueOf((int) EditorConfig.curveValue));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending repeat so it cannot run after the fragment is destroyed, then drops
        // the handler and runnable.
        if (!(this.handler == null || this.repeatRunnable == null)) {
            this.handler.removeCallbacks(this.repeatRunnable);
            this.handler = null;
            this.repeatRunnable = null;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each listener is cleared before its view is dropped so the old views stop calling back
        // into this fragment.
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        if (this.rightButton != null) {
            this.rightButton.setOnTouchListener(null);
            this.rightButton = null;
        }
        if (this.leftButton != null) {
            this.leftButton.setOnTouchListener(null);
            this.leftButton = null;
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Same cleanup as onDestroy; whichever runs first clears the fields, so the other finds
        // them null and skips it.
        if (!(this.handler == null || this.repeatRunnable == null)) {
            this.handler.removeCallbacks(this.repeatRunnable);
            this.handler = null;
            this.repeatRunnable = null;
        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int i,
                                  boolean z) {
        seekBar.getProgress();
        if (this.valueText != null) {
            float linetProgres = 0.0f;
            // setProgress from the step buttons reports fromUser false, so pressed, set in onTouch
            // before the step, is what lets button steps through; other programmatic changes go to
            // callback.syncCurveProgress instead.
            if (z || this.pressed) {
                float curve = (float) seekBar.getProgress();
                // Both branches equal progress minus 360: progress 500 gives 140, progress 100
                // gives -260, and exactly 360 keeps 0.
                if (curve > 360.0f) {
                    linetProgres = 360.0f - (720.0f - curve);
                } else if (curve < 360.0f) {
                    linetProgres = 0.0f - (360.0f - curve);
                }
                this.valueText.setText(String.valueOf((int) linetProgres));
                if (this.callback != null) {
                    // The curve is applied only while EditorConfig.curveMode is 1, which
                    // onStartTrackingTouch and both step methods set beforehand, and only when
                    // callback has an editor fragment, which is cast to StickerEditorFragment.
                    if (!(EditorConfig.curveMode != 1 || this.callback == null || !this.callback.hasEditorFragment())) {
                        StickerEditorFragment editorFragment = (StickerEditorFragment) this.callback.getEditorFragment();
                        EditorConfig.curveValue = linetProgres;
                        EditorConfig.curveMode = 1;
                        editorFragment.isEdited = true;
                        StickerView stickerView = editorFragment.stickerView2;
                        if (stickerView != null) {
                            Sticker currentSticker = stickerView.getCurrentSticker();
                            // Only text stickers take the curve; with any other sticker the stored
                            // value and the edited flag are still updated.
                            if (currentSticker != null && currentSticker instanceof TextSticker) {
                                TextSticker textSticker = (TextSticker) currentSticker;
                                textSticker.setTextCurve(linetProgres);
                                // After the curve is set, the type is set to 1 and the text
                                // resized; the sticker view then refreshes its current sticker and
                                // redraws.
                                textSticker.setCurrentType(1);
                                textSticker.resizeText();
                                if (editorFragment.stickerView2 != null) {
                                    editorFragment.stickerView2.refreshCurrentSticker();
                                    editorFragment.stickerView2.postInvalidate();
                                    editorFragment.stickerView2.invalidate();
                                }
                            }
                        }
                    }
                }
            } else if (this.callback != null) {
                this.callback.syncCurveProgress();
            }
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Sets curve mode before any drag change arrives, so onProgressChanged applies the dragged
        // value.
        EditorConfig.curveMode = 1;
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Called at the end of a drag and, from onTouch, when a held button is released while the
        // bar is short of the end that button moves toward.
        if (this.callback != null) {
            this.callback.openSelectedSticker();
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            int action = event.getAction();
            // Action 0 is ACTION_DOWN; 1 and 3 are ACTION_UP and ACTION_CANCEL, which end the
            // press.
            if (action != 0) {
                if (action == 1 || action == 3) {
                    if (AppUtils.isContextAlive(baseActivity)) {
                        switch (view.getId()) {
                            case R.id.btnControlLeft:
                                // For the left button that end is progress 0; a release exactly
                                // there does not count as the end of a tracking touch.
                                if (AppUtils.isContextAlive(baseActivity) && (this.seekBar != null && this.seekBar.getProgress() != 0)) {
                                    onStopTrackingTouch(this.seekBar);
                                }
                                this.pressed = false;
                                break;
                            case R.id.btnControlRight:
                                if (AppUtils.isContextAlive(baseActivity) && (this.seekBar != null && this.seekBar.getProgress() != this.seekBar.getMax())) {
                                    onStopTrackingTouch(this.seekBar);
                                }
                                this.pressed = false;
                                break;
                        }
                    }
                    // Removing the pending repeat stops stepping as soon as the finger lifts.
                    if (!(this.handler == null || this.repeatRunnable == null)) {
                        this.handler.removeCallbacks(this.repeatRunnable);
                    }
                    // This listener returns true, so the view's own touch handling never runs and
                    // its pressed state is set and cleared here instead.
                    view.setPressed(false);
                    this.pressed = false;
                }
            } else {
                // pressed must be set before the first step so that onProgressChanged accepts that
                // setProgress.
                this.pressed = true;
                switch (view.getId()) {
                    case R.id.btnControlLeft:
                        this.direction = 0;
                        stepBackward();
                        break;
                    case R.id.btnControlRight:
                        this.direction = DIRECTION_RIGHT;
                        stepForward();
                        break;
                }
                view.setPressed(true);
                // The Handler is made on the first press and bound to the looper of the thread
                // handling touches.
                if (this.handler == null) {
                    this.handler = new Handler();
                }
                // One TaskRunner is made and reused for every later press; it first runs 200 ms
                // after the press.
                this.handler.postDelayed(this.repeatRunnable == null ? this.repeatRunnable = new TaskRunner(this, 10) : this.repeatRunnable, (long) this.repeatDelay);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Returning true consumes every event, so this view keeps getting the move, up and cancel
        // events of the gesture.
        return true;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons must have been found, otherwise neither gets the touch listener.
        if (!(this.leftButton == null || this.rightButton == null)) {
            this.leftButton.setOnTouchListener(this);
            this.rightButton.setOnTouchListener(this);
        }
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads bar and label from EditorConfig.curveValue each time the fragment becomes
        // visible.
        if (isVisibleToUser) {
            syncProgressFromStore();
        }
    }

    private void stepBackward() {
        EditorConfig.curveMode = 1;
        // Stepping stops at progress 0.
        if (this.seekBar != null && this.seekBar.getProgress() != 0) {
            ProgressBar progressBar = this.seekBar;
            progressBar.setProgress(progressBar.getProgress() - 1);
        }
    }

    public final void stepForward() {
        EditorConfig.curveMode = 1;
        // Stops at the bar's maximum; below it, the bar and 1 are passed to
        // BundleUtils.incrementProgress.
        if (this.seekBar != null && this.seekBar.getProgress() != this.seekBar.getMax()) {
            BundleUtils.incrementProgress(this.seekBar, 1);
        }
    }

    public final void syncProgressFromStore() {
        try {
            // Same 360 offset as onCreateView: a curve of -45.7 gives 314.3, truncated to progress
            // 314, while the label shows -45.
            float curve = (float) ((int) (EditorConfig.curveValue + 360.0f));
            if (this.seekBar != null) {
                this.seekBar.setProgress((int) curve);
            }
            if (this.valueText != null) {
                this.valueText.setText(String.valueOf((int) EditorConfig.curveValue));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


}
