/*
 * Sets the blur of the selected sticker with a seek bar and two one-step buttons. The value is
 * kept in the static EditorConfig.opacity. A fragment argument can set it in onCreate, and the
 * views read it when built and again when the page becomes visible. A finished drag or a button
 * tap writes it back and applies it through the EditorFragment listener's sticker editor. Dragging
 * only updates the number shown; the value is applied when tracking stops.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

public class StickerBlurFragment extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar seekBar;
    public ImageView leftButton;
    public ImageView rightButton;
    public TextView valueText;
    public EditorFragment listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {

            // getInt returns 0 when the key is absent, so any arguments bundle without "opacity"
            // resets the shared value to 0.
            EditorConfig.opacity = arguments.getInt("opacity");


        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_control_fragment, container,false);
        // A null view makes a call in this block throw, and the catch stops the rest of the setup,
        // so progress and text may stay unset. Later code null-checks each view.
        try {

            valueText = view.findViewById(R.id.txtValue);

            rightButton = view.findViewById(R.id.btnControlRight);

            leftButton = view.findViewById(R.id.btnControlLeft);

            seekBar = view.findViewById(R.id.sbControl);


            // The float is truncated toward zero, so 12.7 shows as 12.
            seekBar.setProgress((int) EditorConfig.opacity);


            valueText.setText(String.valueOf((int) EditorConfig.opacity));

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached here, after onCreateView has found the views. The buttons are
        // wired only when both of them exist.
        if (rightButton != null && leftButton != null) {
            rightButton.setOnClickListener(this);
            leftButton.setOnClickListener(this);
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }


    }

    @Override
    public void onDestroyView() {
        // Clearing the listeners and fields means later syncFromSettings calls skip the views of
        // the destroyed layout.
        super.onDestroyView();


        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (valueText != null) {

            valueText = null;

        }


        if (leftButton != null) {
            leftButton.setOnClickListener(null);
            leftButton = null;
        }

        if (rightButton != null) {
            rightButton.setOnClickListener(null);
            rightButton = null;
        }

        if (valueText != null) {
            valueText = null;

        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible re-reads the static value, so a value changed elsewhere while
        // hidden is shown again.
        if (isVisibleToUser) {
            syncFromSettings();
        }
    }

    public final void syncFromSettings() {
        try {
            float value = EditorConfig.opacity;
            if (seekBar != null) {
                seekBar.setProgress((int) value);
            }
            if (valueText != null) {
                valueText.setText(String.valueOf((int) EditorConfig.opacity));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnControlLeft:
                // The bound checks skip both the step and the apply call when the bar is already
                // at 0 or at its maximum.
                if (seekBar != null && seekBar.getProgress() != 0) {
                    BundleUtils.decreaseProgress(seekBar, 1);
                    // Calling onStopTrackingTouch directly applies the stepped value, just as the
                    // end of a drag would.
                    onStopTrackingTouch(seekBar);
                }
                break;
            case R.id.btnControlRight:
                if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                    BundleUtils.increaseProgress(seekBar, 1);
                    onStopTrackingTouch(seekBar);
                }
                break;

            case R.id.btnCancel:

                try {
                    FragmentManager fGManager = getFragmentManager();
                    // Pops the back stack of the fragment's manager when it has entries.
                    if (fGManager != null && fGManager.getBackStackEntryCount() > 0) {
                        fGManager.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (valueText != null) {
            // Only the label follows the drag; the value is applied in onStopTrackingTouch.
            ResultHelper.setProgressText(seekBar, valueText);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Does nothing without a listener. The value is stored and applied only when a sticker
        // editor exists, while onnStickerKeySettingsUpdated is called in either case.
        if (listener != null) {
            int progress = seekBar.getProgress();
            if (listener.hasStickerEditor()) {
                StickerEditorFragment editor = (StickerEditorFragment) listener.getStickerEditor();
                float value = progress;
                EditorConfig.opacity = value;
                // Apply the blur to the selected image sticker, or else to the current sticker
                CustomImageView currentImage = editor.currentImageSticker;
                if (currentImage != null && editor.imageStickerContainer != null) {
                    currentImage.setStickerBlurChange(value);
                    editor.imageStickerContainer.refreshSticker(editor.currentImageSticker);
                } else {
                    StickerView stickerView = editor.stickerView;
                    if (stickerView != null) {
                        stickerView.setBlurValuesOnCurrentSticker((int) value);
                        editor.stickerView.refreshView();
                    }
                }
            }
            listener.onnStickerKeySettingsUpdated();
        }
    }


}
