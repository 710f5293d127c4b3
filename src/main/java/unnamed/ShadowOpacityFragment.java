/*
 * Panel that edits the sticker stroke size through a seek bar and two one-step buttons. The bar is
 * seeded from EditorConfig.strokeSize and refreshed by syncFromSettings when the page becomes
 * visible. Each committed value, from a drag or a step, goes through onStopTrackingTouch, which
 * writes EditorConfig.strokeSize and the sticker view's stroke size and then asks the
 * EditorFragment listener to refresh. Cancel closes the editor and pops the back stack.
 * onDestroyView drops the widget references, and onDestroy and onDetach drop the activity
 * reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;
import com.ui.view.sticker.StickerView;

public class ShadowOpacityFragment extends BaseFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public Activity activity;
    public ImageView leftButton;
    public AppCompatSeekBar seekBar;
    public TextView valueText;
    public EditorFragment listener;
    public ImageView rightButton;

    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity reference held by the base class instead of the context argument.
        this.activity = baseActivity;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btnCancel) {
            if (id != R.id.btnControlLeft) {
                // The step buttons act only in portrait orientation, so in landscape their clicks
                // are ignored.
                if (id == R.id.btnControlRight && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // The max check stops overshoot: progress 9 of max 10 becomes 10, and 10 stays
                    // 10. setProgress does not fire onStopTrackingTouch, so the commit is called
                    // by hand.
                    if (this.seekBar != null && this.seekBar.getProgress() != this.seekBar.getMax()) {
                        this.seekBar.getProgress();
                        this.seekBar.setProgress(this.seekBar.getProgress() + 1);
                        onStopTrackingTouch(this.seekBar);
                    }
                }
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Step down stops at 0 in the same way, e.g. progress 1 becomes 0 and 0 stays 0.
                if (this.seekBar != null && this.seekBar.getProgress() != 0) {
                    this.seekBar.getProgress();
                    this.seekBar.setProgress(this.seekBar.getProgress() - 1);
                    onStopTrackingTouch(this.seekBar);
                }
            }
        } else {
            if (this.listener != null) {
                this.listener.closeEditor();
            }
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // One entry is popped only when the parent manager has a back stack; otherwise
                // nothing is popped.
                if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                    getChildFragmentManager().getBackStackEntryCount();
                } else {
                    fragmentManager.popBackStack();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.shadow_opacity_fragment, viewGroup, false);
        this.valueText = (TextView) inflate.findViewById(R.id.txtValue);
        this.leftButton = (ImageView) inflate.findViewById(R.id.btnControlLeft);
        this.rightButton = (ImageView) inflate.findViewById(R.id.btnControlRight);
        this.seekBar = (AppCompatSeekBar) inflate.findViewById(R.id.sbControl);
        // The (int) cast drops any fraction of the stored size before it is used as progress.
        this.seekBar.setProgress((int) EditorConfig.strokeSize);
        // This repeats the seeding only when stroke is enabled, so a disabled stroke leaves the
        // progress set just above.
        syncFromSettings();
        return inflate;
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        if (this.seekBar != null) {
            // Listeners are detached before the fields are nulled, so the widgets no longer point
            // back at this fragment.
            this.seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) null);
            this.seekBar = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener((View.OnClickListener) null);
            this.leftButton = null;
        }
        if (this.rightButton != null) {
            this.rightButton.setOnClickListener((View.OnClickListener) null);
            this.rightButton = null;
        }
    }

    public void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    public void onProgressChanged(SeekBar seekBar, int n, boolean b) {
        // valueText is null after onDestroyView, so late progress callbacks update no text.
        if (this.valueText != null) {
            SeekBarUtils.setProgressText(seekBar, this.valueText);
        }

    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.listener != null) {
            int progress = seekBar.getProgress();
            // The global size and the sticker view are written only when a sticker editor exists,
            // but the refresh below runs whenever a listener is set.
            if (this.listener.hasStickerEditor()) {
                StickerEditorFragment editorFragment = (StickerEditorFragment) this.listener.getStickerEditor();
                EditorConfig.strokeSize = progress;
                StickerView stickerView = editorFragment.stickerView2;
                if (stickerView != null) {
                    stickerView.setStickerStrokeSize(progress);
                }
            }
        }
        if (this.listener != null) {
            this.listener.refreshSticker();
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.leftButton != null && (this.rightButton != null)) {
            this.leftButton.setOnClickListener(this);
            this.rightButton.setOnClickListener(this);
        }
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
        if (this.valueText != null) {
            // Unlike syncFromSettings, this shows the stored size even when stroke is disabled.
            this.valueText.setText(String.valueOf((int) EditorConfig.strokeSize));
        }
    }

    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Becoming visible re-reads EditorConfig, so values changed elsewhere appear when the page
        // is shown.
        if (z) {
            syncFromSettings();
        }
    }

    public final void syncFromSettings() {
        try {
            // When stroke is disabled the controls keep their current values. Any exception is
            // printed and swallowed.
            if (EditorConfig.isStrokeEnabled) {
                if (this.seekBar != null) {
                    this.seekBar.setProgress((int) (EditorConfig.strokeSize));
                }
                if (this.valueText != null) {
                    this.valueText.setText(String.valueOf((int) (EditorConfig.strokeSize)));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
