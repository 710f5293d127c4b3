/*
 * Keeps one value in step between a seek bar and a pair of buttons you can press and hold. The
 * pressed flag lets onProgressChanged treat changes a button makes as user input. A press steps
 * the value once, then posts a repeat runnable of kind 2, and release or cancel removes that
 * runnable. syncValue reads the value from config and posts ProgressRunnable kind 0 or 1 to the
 * seek bar; it runs on creation and whenever the fragment becomes visible.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;

/**
 * Edits EditorConfig.pictogramVerticalSpacing in the range 0 to 300 through a seek bar and two
 * hold-to-repeat buttons. Each value is reported to callback with mode 2.
 */
public class ZoomSeekBarFragment extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {

    /**
     * The editor that receives the values. While it is null, nothing is reported.
     */
    public EditorFragment callback;

    public TextView valueText;
    public SeekBar seekBar;
    public ImageView zoomOutButton;
    public ImageView zoomInButton;

    /**
     * Delay before the repeat runnable first runs after a button press.
     */
    public final int repeatDelayMillis = 200;
    public Handler handler;
    public ProgressRunnable repeatRunnable;

    /**
     * Records the last pressed button: 1 for zoom in, 0 for zoom out, and -1 before any press.
     */
    public int pressedAction = -1;
    public final int actionZoomIn = 1;

    /**
     * Set to true on ACTION_DOWN. It is set back to false on release, on cancel and at the end of
     * a seek bar drag.
     */
    public boolean pressed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pictogram_ui_item_fragment, container, false);

        try {
            zoomInButton = view.findViewById(R.id.btnZoomIn);
            zoomOutButton = view.findViewById(R.id.btnZoomOut);
            valueText = view.findViewById(R.id.txtValue);
            seekBar = view.findViewById(R.id.uiControl);
            // Runs before the listeners and the maximum are set. The seek bar update is posted, so
            // it runs later on the UI thread.
            syncValue();
        } catch (Throwable th) {
            th.printStackTrace();
        }

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (zoomInButton != null && zoomOutButton != null) {
            zoomInButton.setOnTouchListener(this);
            zoomOutButton.setOnTouchListener(this);
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
            // The maximum is set here, and syncValue runs again afterwards, so the posted update
            // sees the limit of 300.
            seekBar.setMax(300);
        }

        syncValue();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The runnable is removed only when both the handler and the runnable exist. onDetach does
        // the same.
        if (handler != null && repeatRunnable != null) {
            handler.removeCallbacks(repeatRunnable);
            handler = null;
            repeatRunnable = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (handler != null && repeatRunnable != null) {
            handler.removeCallbacks(repeatRunnable);
            handler = null;
            repeatRunnable = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the view references and their listeners. The handler is kept until onDetach or
        // onDestroy.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (valueText != null) {
            valueText = null;
        }

        if (zoomInButton != null) {
            zoomInButton.setOnTouchListener(null);
            zoomInButton = null;
        }

        if (zoomOutButton != null) {
            zoomOutButton.setOnTouchListener(null);
            zoomOutButton = null;
        }
    }

    public void syncValue() {
        try {
            int value = EditorConfig.pictogramVerticalSpacing;
            // Values up to 300 are shown as they are. A larger value, such as 450, shows 300 and
            // posts runnable kind 1 in place of kind 0.
            if (value <= 300) {
                if (this.seekBar != null) {
                    this.seekBar.post(new ProgressRunnable(this, 0));
                }

                if (this.valueText != null) {
                    this.valueText.setText(String.valueOf(value));
                }
            } else {
                if (this.seekBar != null) {
                    this.seekBar.post(new ProgressRunnable(this, 1));
                }

                if (this.valueText != null) {
                    this.valueText.setText(String.valueOf(300));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // Pops the parent manager's back stack when it has entries.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A change made in code while no button is held, such as the one syncValue posts, only
        // ends the preview. Changes from a drag or from a button press are reported as spacing
        // with mode 2.
        if (!fromUser && !pressed) {
            if (this.callback != null) {
                this.callback.finishPreview();
            }
        } else if (this.callback != null) {
            // If progress is negative, it is reset to 0 and 0 is reported.
            if (seekBar.getProgress() >= 0) {
                this.callback.applyItemSpacing(seekBar.getProgress(), 2);

                if (this.valueText != null) {
                    ResultHelper.setProgressText(seekBar, this.valueText);
                }
            } else {
                seekBar.setProgress(0);

                this.callback.applyItemSpacing(0, 2);

                if (this.valueText != null) {
                    this.valueText.setText(String.valueOf(0));
                }
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The end of a drag clears the sticker selection and the pressed flag. The button release
        // path also calls this method.
        if (this.callback != null) {
            this.callback.clearStickerSelection();
        }

        pressed = false;
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);

        // Reloads the value from config each time the page becomes visible.
        if (z) {
            syncValue();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Set before setProgress so the onProgressChanged it triggers reports the
                    // step.
                    pressed = true;

                    switch (view.getId()) {
                        case R.id.btnZoomIn:
                            pressedAction = actionZoomIn;
                            zoomIn();
                            break;

                        case R.id.btnZoomOut:
                            pressedAction = 0;
                            if (seekBar != null) {
                                // Steps down by 1 and stops at 0. When the progress changes,
                                // applyItemSpacing is called twice: once from onProgressChanged
                                // and once from updateValue.
                                seekBar.setProgress(Math.max(0, seekBar.getProgress() - 1));
                                updateValue(seekBar.getProgress());
                            }
                            break;
                    }

                    view.setPressed(true);

                    // The handler and the repeat runnable are created once and then reused, so
                    // removeCallbacks on release matches the instance that was posted.
                    if (handler == null) {
                        handler = new Handler();
                    }
                    Handler handler = this.handler;

                    if (repeatRunnable == null) {
                        repeatRunnable = new ProgressRunnable(this, 2);
                    }
                    handler.postDelayed(repeatRunnable, (long) repeatDelayMillis);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release at the limit (300 for zoom in, 0 for zoom out) or with no seek bar
                    // calls deleteSticker. Any other release ends tracking through
                    // onStopTrackingTouch.
                    if (AppUtils.isContextAlive(baseActivity)) {
                        switch (view.getId()) {
                            case R.id.btnZoomIn:
                                if (AppUtils.isContextAlive(baseActivity)) {
                                    if (seekBar == null || seekBar.getProgress() == 300) {
                                        if (callback != null) {
                                            callback.deleteSticker();
                                            break;
                                        }
                                    } else if (seekBar != null) {
                                        onStopTrackingTouch(seekBar);
                                    }
                                    break;
                                }

                                break;

                            case R.id.btnZoomOut:
                                if (AppUtils.isContextAlive(baseActivity)) {
                                    if (seekBar == null || seekBar.getProgress() == 0) {
                                        if (callback != null) {
                                            callback.deleteSticker();
                                            break;
                                        }
                                    } else if (seekBar != null) {
                                        onStopTrackingTouch(seekBar);
                                    }
                                    break;
                                }
                                break;
                        }
                    }
                    // The pending repeat is removed even when the activity check above failed, so
                    // holding always stops on release.
                    if (this.handler != null) {
                        if (repeatRunnable != null) {
                            this.handler.removeCallbacks(repeatRunnable);
                        }
                    }
                    view.setPressed(false);
                    pressed = false;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Every touch is consumed, so the buttons never receive click events.
        return true;
    }

    public void zoomIn() {
        Log.i("W00", "performControlRight: 1111111");
        if (this.seekBar != null) {
            // Steps up by 1 and stops at 300, so a value of 300 stays 300.
            this.seekBar.setProgress(Math.min(300, this.seekBar.getProgress() + 1));
            updateValue(this.seekBar.getProgress());
        }
    }

    public void updateValue(int value) {
        if (this.callback != null) {
            // Values outside 0 to 300 are ignored. Neither the text nor the callback changes.
            if (value >= 0 && value <= 300) {
                if (this.valueText != null) {
                    this.valueText.setText(String.valueOf(value));
                }

                callback.applyItemSpacing(value, 2);
            }
        }
    }
}
