/*
 * Moves the selected sticker with four hold-to-repeat arrow buttons and, in portrait only, offers
 * cancel, replace-sticker and eraser buttons. Every action goes through callback: presses call its
 * move methods, releases call clearStickerSelection, and the picker and eraser paths reach the
 * StickerEditorFragment it holds to start activities for result. A press moves once straight away
 * and posts repeatRunnable on a Handler made on first use, after repeatDelay ms; release or cancel
 * removes it. Views are found in onCreateView, wired in onViewCreated and unwired in
 * onDestroyView, and the handler and cached activity are dropped in onDestroy and onDetach.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;
import com.ui.eraser.EraserActivity;
import com.ui.fragment.my_art.MyArtActivityPortrait;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

public class StickerControlsFragment extends BaseFragment2 implements View.OnClickListener, View.OnTouchListener {
    /**
     * 0 for left, or DIRECTION_RIGHT, DIRECTION_TOP or DIRECTION_BOTTOM after a press on that
     * arrow; -1 until the first press.
     */
    public int direction = -1;
    public final int DIRECTION_BOTTOM = 3;
    public final int DIRECTION_RIGHT = 1;
    public final int DIRECTION_TOP = 2;
    /**
     * Copy of baseActivity taken in onAttach and cleared in onDestroy and onDetach.
     */
    public Activity activity;
    public LinearLayout addToGalleryButton;
    public ImageView cancelButton;
    public EditorFragment callback;
    public ImageView leftButton;
    public Handler handler;
    /**
     * Milliseconds between a press and the first run of repeatRunnable.
     */
    public final int repeatDelay = 50;
    public ActionRunnable repeatRunnable;
    public ImageView bottomButton;
    public ImageView rightButton;
    public LinearLayout eraserButton;
    public ImageView topButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        EditorFragment iEditorCallbacks;
        // Each id maps to one action; the cancel case first deselects the sticker, then pops the
        // parent manager's back stack when it has entries.
        switch (view.getId()) {
            case R.id.btnAddToGallery:
                iEditorCallbacks = this.callback;
                if (iEditorCallbacks != null && iEditorCallbacks.hasEditorFragment()) {
                    // The editor fragment is cast to StickerEditorFragment; the picker opens only
                    // when callback exists and reports one.
                    openStickerPicker((StickerEditorFragment) iEditorCallbacks.getEditorFragment());
                }
                break;
            case R.id.btnCancel:

                if (this.callback != null) {
                    this.callback.deselectSticker();
                }
                try {
                    FragmentManager fm = getFragmentManager();
                    if (fm == null || fm.getBackStackEntryCount() <= 0) {
                        getChildFragmentManager().getBackStackEntryCount();
                        break;
                    } else {
                        fm.popBackStack();
                        break;
                    }
                }catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            case R.id.btnEraser:
                toggleEraser(this.callback);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getBoolean("isStickerColorChange");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_fragment_main_sub, container, false);
        this.rightButton = view.findViewById(R.id.btnControlRight);
        this.leftButton = view.findViewById(R.id.btnControlLeft);
        this.bottomButton = view.findViewById(R.id.btnControlBottom);
        this.topButton = view.findViewById(R.id.btnControlTop);
        // The arrows are always looked up, but cancel, gallery and eraser are found only when
        // attached and in portrait; otherwise those fields stay null and onViewCreated skips them.
        if (!isAdded()) {
            return view;
        }
        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            return view;
        }
        this.cancelButton = view.findViewById(R.id.btnCancel);
        this.addToGalleryButton = view.findViewById(R.id.btnAddToGallery);
        this.eraserButton = view.findViewById(R.id.btnEraser);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the cached activity and removing any pending repeat keeps posted work from
        // running after destruction.
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.handler != null && this.repeatRunnable != null) {
            this.handler.removeCallbacks(this.repeatRunnable);
            this.handler = null;
            this.repeatRunnable = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each listener is cleared before its view is dropped so the old views hold no reference
        // back to this fragment.
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.addToGalleryButton != null) {
            this.addToGalleryButton.setOnClickListener(null);
            this.addToGalleryButton = null;
        }
        if (this.eraserButton != null) {
            this.eraserButton.setOnClickListener(null);
            this.eraserButton = null;
        }
        if (this.topButton != null) {
            this.topButton.setOnTouchListener(null);
            this.topButton = null;
        }
        if (this.bottomButton != null) {
            this.bottomButton.setOnTouchListener(null);
            this.bottomButton = null;
        }
        if (this.leftButton != null) {
            this.leftButton.setOnTouchListener(null);
            this.leftButton = null;
        }
        if (this.rightButton != null) {
            this.rightButton.setOnTouchListener(null);
            this.rightButton = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            // Same cleanup as onDestroy; the null checks let whichever runs second skip it.
            this.activity = null;
        }
        if (this.handler != null && this.repeatRunnable != null) {
            this.handler.removeCallbacks(this.repeatRunnable);
            this.handler = null;
            this.repeatRunnable = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        event.getAction();
        int action = event.getAction();
        // Action 0 is ACTION_DOWN; 1 (ACTION_UP) and 3 (ACTION_CANCEL) end the press, and other
        // actions such as moves are consumed with no effect.
        if (action != 0) {
            if (action == 1 || action == 3) {
                if (this.callback != null) {
                    // A release clears the sticker selection through callback, whichever arrow was
                    // held, then stops the pending repeat.
                    this.callback.clearStickerSelection();
                }
                if (!(this.handler == null || this.repeatRunnable == null)) {
                    this.handler.removeCallbacks(this.repeatRunnable);
                }
                // The listener returns true, so the view's own pressed handling never runs and the
                // state is managed here.
                view.setPressed(false);
            }
        } else {
            // The move is made once straight away; without a callback only direction is recorded.
            switch (view.getId()) {
                case R.id.btnControlBottom:
                    this.direction = this.DIRECTION_BOTTOM;
                    if (this.callback != null) {
                        this.callback.moveDown();
                        break;
                    }
                    break;
                case R.id.btnControlLeft:
                    this.direction = 0;
                    if (this.callback != null) {
                        this.callback.moveLeft();
                        break;
                    }
                    break;
                case R.id.btnControlRight:
                    this.direction = this.DIRECTION_RIGHT;
                    if (this.callback != null) {
                        this.callback.moveRight();
                        break;
                    }
                    break;
                case R.id.btnControlTop:
                    this.direction = this.DIRECTION_TOP;
                    if (this.callback != null) {
                        this.callback.moveUp();
                        break;
                    }
                    break;
            }
            view.setPressed(true);
            if (this.handler == null) {
                this.handler = new Handler();
            }
            // One ActionRunnable is made on the first press and reused, first running 50 ms after
            // each press.
            this.handler.postDelayed(this.repeatRunnable == null ? this.repeatRunnable = new ActionRunnable(this, 10) : this.repeatRunnable, (long) this.repeatDelay);
        }
        // Consuming every event keeps the rest of the gesture, including the release, coming to
        // this listener.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gallery and eraser are wired together and only if both were found, which happens only in
        // portrait.
        if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (addToGalleryButton != null && eraserButton != null) {
                addToGalleryButton.setOnClickListener(this);
                eraserButton.setOnClickListener(this);
            }
        }
        // All four arrows must be present, or none of them gets the touch listener.
        if (rightButton != null && leftButton != null && bottomButton != null && topButton != null) {
            rightButton.setOnTouchListener(this);
            leftButton.setOnTouchListener(this);
            bottomButton.setOnTouchListener(this);
            topButton.setOnTouchListener(this);
        }
        if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && cancelButton
                != null) {
            this.cancelButton.setOnClickListener(this);
        }
    }

    // Opens the picker that replaces the currently selected sticker.
    private void openStickerPicker(StickerEditorFragment editorFragment) {
        // Nothing happens without a sticker view, a live activity and an added fragment; the
        // result goes back to the editor fragment under request code 1712.
        StickerView stickerView = editorFragment.stickerView2;
        if (stickerView != null) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                // Stickers of type 6 go to MyArtActivityPortrait; others go to
                // StickerActivityPortrait with the current type, or with 1 when nothing is
                // selected.
                if (currentSticker != null && currentSticker.getStickerType() == 6) {
                    Intent intent = new Intent(editorFragment.activity, MyArtActivityPortrait.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orientation", AppSettings.getListInstance().orientation);
                    bundle.putBoolean("sticker_replace", true);
                    bundle.putInt("logo_sticker_type", 6);
                    intent.putExtra("bundle", bundle);
                    editorFragment.startActivityForResult(intent, 1712);
                } else {
                    Intent intent = new Intent(editorFragment.activity, StickerActivityPortrait.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orientation", AppSettings.getListInstance().orientation);
                    bundle.putBoolean("sticker_replace", true);
                    if (currentSticker != null) {
                        bundle.putInt("logo_sticker_type", currentSticker.getStickerType());
                    } else {
                        bundle.putInt("logo_sticker_type", 1);
                    }
                    intent.putExtra("bundle", bundle);
                    editorFragment.startActivityForResult(intent, 1712);
                }
            }
        }
    }

    /**
     * Starts EraserActivity under request code 1422 with the image path resolved by the editor
     * fragment, taken from customImage when that exists and otherwise from the current sticker if
     * it is a MaskSticker or OtherSticker.
     */
    private void toggleEraser(EditorFragment editorFragment) {
        if (editorFragment != null && editorFragment.hasEditorFragment()) {
            StickerEditorFragment editorFragment2 = (StickerEditorFragment) editorFragment.getEditorFragment();
            CustomImageView customImage = editorFragment2.customImage;
            if (customImage != null) {
                try {
                    // A null or empty URL on customImage skips the launch without trying the
                    // current sticker, because the sticker branch runs only when customImage is
                    // null.
                    if (!(customImage.getUrl() == null || editorFragment2.customImage.getUrl().length() <= 0)) {
                        editorFragment2.customImage.getUrl();
                        Intent intent = new Intent(editorFragment2.activity, EraserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("img_path", editorFragment2.resolveImagePath(editorFragment2.customImage.getUrl()));
                        intent.putExtras(bundle);
                        editorFragment2.startActivityForResult(intent, 1422);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } else if (editorFragment2.stickerView2 != null) {
                Sticker currentSticker = editorFragment2.stickerView2.getCurrentSticker();
                // The instanceof checks also rule out a null current sticker.
                if ((currentSticker instanceof MaskSticker) || (currentSticker instanceof OtherSticker)) {
                    try {
                        if (!(currentSticker.getUrl() == null || currentSticker
                                .getUrl().length() <= 0)) {
                            currentSticker.getUrl();
                            Intent intent = new Intent(editorFragment2.activity, EraserActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("img_path", editorFragment2.resolveImagePath(currentSticker.getUrl()));
                            intent.putExtras(bundle);
                            editorFragment2.startActivityForResult(intent, 1422);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        }
    }
}
