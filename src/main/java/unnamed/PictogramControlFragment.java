/*
 * Turns four arrow buttons into press-and-hold nudge controls for an EditorFragment listener. On a
 * touch down it records a direction, moves once, marks the button pressed and posts a repeat
 * runnable after repeatDelay. On up or cancel it clears the sticker selection, removes the pending
 * repeat and unpresses the button. onViewCreated attaches the touch listeners only when all four
 * buttons were found, and onDestroyView detaches them and drops the references. listener is never
 * assigned in this class, so until it is set the buttons only toggle pressed state and schedule
 * repeats.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rollerbannermaker.R;

public class PictogramControlFragment extends BaseFragment2 implements View.OnClickListener, View.OnTouchListener {
    // Nudge button identifiers
    public final int rightDirection = 1;
    public final int topDirection = 2;
    public final int bottomDirection = 3;
    /**
     * Delay in milliseconds before the repeat runnable runs after a press.
     */
    public final int repeatDelay = 50;

    public ImageView topButton;
    /**
     * -1 until the first press. A press sets it to 0 for left, 1 for right, 3 for bottom and 2 for
     * top, and releasing a button does not reset it.
     */
    public int pressedDirection = -1;
    public ImageView bottomButton;
    public ImageView leftButton;
    public ImageView rightButton;
    public EditorFragment listener;
    /**
     * Both are created lazily on the first press and reused for later presses until onDestroy or
     * onDetach clears them.
     */
    public Handler repeatHandler;
    public DispatchRunnable repeatRunnable;

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // Only the edit-text button reacts to clicks; the arrows are handled through onTouch.
        if (id == R.id.btnEditText && listener != null) {
            listener.refreshStickerText();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.pictogram_control_fragment, viewgroup, false);
        rightButton = view.findViewById(R.id.btnControlRight);
        leftButton = view.findViewById(R.id.btnControlLeft);
        bottomButton = view.findViewById(R.id.btnControlBottom);
        topButton = view.findViewById(R.id.btnControlTop);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both onDestroy and onDetach remove pending repeats; whichever runs second finds null
        // fields and does nothing.
        if (repeatHandler != null && repeatRunnable != null) {
            repeatHandler.removeCallbacks(repeatRunnable);
            repeatHandler = null;
            repeatRunnable = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment as touch listener from each surviving button so the views no
        // longer call back into it.
        if (topButton != null) {
            topButton.setOnTouchListener(null);
            topButton = null;
        }
        if (bottomButton != null) {
            bottomButton.setOnTouchListener(null);
            bottomButton = null;
        }
        if (leftButton != null) {
            leftButton.setOnTouchListener(null);
            leftButton = null;
        }
        if (rightButton != null) {
            rightButton.setOnTouchListener(null);
            rightButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (repeatHandler != null && repeatRunnable != null) {
            repeatHandler.removeCallbacks(repeatRunnable);
            repeatHandler = null;
            repeatRunnable = null;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        motionevent.getAction();
        int action = motionevent.getAction();
        // Action 0 is ACTION_DOWN; 1 (ACTION_UP) and 3 (ACTION_CANCEL) end the press. Other
        // actions such as moves are consumed without effect.
        if (action != 0) {
            if (action == 1 || action == 3) {
                if (listener != null) {
                    listener.clearStickerSelection();
                }

                if (repeatHandler != null && repeatRunnable != null) {
                    repeatHandler.removeCallbacks(repeatRunnable);
                }

                view.setPressed(false);
            }
        } else {
            switch (view.getId()) {
                case R.id.btnControlRight:
                    pressedDirection = rightDirection;
                    if (listener != null) {
                        listener.moveRight();
                    }
                    break;

                case R.id.btnControlLeft:
                    pressedDirection = 0;
                    if (listener != null) {
                        listener.moveLeft();
                    }
                    break;

                case R.id.btnControlBottom:
                    pressedDirection = bottomDirection;
                    if (listener != null) {
                        listener.moveDown();
                    }
                    break;

                case R.id.btnControlTop:
                    pressedDirection = topDirection;
                    if (listener != null) {
                        listener.moveUp();
                    }
                    break;
            }

            view.setPressed(true);

            if (repeatHandler == null) {
                // A Handler created with no arguments uses the current thread's looper, here the
                // thread that delivers touch events.
                repeatHandler = new Handler();
            }
            Handler handler = repeatHandler;
            if (repeatRunnable == null) {
                repeatRunnable = new DispatchRunnable(this, 27);
            }
            handler.postDelayed(repeatRunnable, repeatDelay);
        }
        // Returning true for every action, including down, keeps the later up and cancel events
        // coming to this listener.
        return true;
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Listeners are attached only when all four buttons exist, so a layout missing any arrow
        // leaves every arrow inactive.
        if (rightButton != null && leftButton != null && bottomButton != null &&
                topButton != null) {
            rightButton.setOnTouchListener(this);
            leftButton.setOnTouchListener(this);
            bottomButton.setOnTouchListener(this);
            topButton.setOnTouchListener(this);
        }
    }
}
