/*
 * A fragment with four arrow buttons that drive shadow moves while held. onCreateView finds the
 * buttons and onViewCreated attaches touch listeners to them. A press records a direction, calls
 * the EditorFragment listener's startShadowMove and posts a ShadowRepeatRunnable on a Handler
 * after 100 ms; release or cancel clears the listener's sticker selection and removes pending
 * posts. The cancel button reports to the listener and pops the back stack. onDestroyView drops
 * the buttons, while onDestroy and onDetach remove pending posts and release the activity, handler
 * and runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;

public class ShadowAngleFragment extends BaseFragment2 implements View.OnClickListener, View.OnTouchListener {
    /**
     * Set from the inherited baseActivity in onAttach, not from the Context argument; cleared in
     * onDestroy and onDetach.
     */
    public Activity activity;
    public Handler handler;
    /**
     * Created on the first press and reused for later presses; it receives this fragment and 0.
     */
    public ShadowRepeatRunnable repeatRunnable;
    public ImageView topButton;
    public ImageView rightButton;
    public ImageView leftButton;
    public ImageView bottomButton;
    public EditorFragment listener;
    /**
     * Direction codes stored in pressedDirection are top 2, right 1, bottom 3 and, for left, the
     * literal 0. They differ from the codes sent to startShadowMove: top 1, bottom 2, left 3,
     * right 4.
     */
    public final int directionTop = 2;
    /**
     * -1 until the first press; release leaves the last direction in place.
     */
    public int pressedDirection = -1;
    public final int directionRight = 1;
    public final int directionBottom = 3;
    /**
     * Milliseconds between a press and the first run of repeatRunnable.
     */
    public final int repeatDelay = 100;

    public ShadowAngleFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only the cancel button is handled; other clicks do nothing.
        if (view.getId() == R.id.btnCancel) {
            EditorFragment editorFragment = this.listener;
            if (editorFragment != null) {
                editorFragment.onShadowAngleCancel();
            }

            try {
                FragmentManager fragmentManager = getFragmentManager();
                // Pops the parent manager's stack only when it has entries; any exception is
                // printed and swallowed, so the cancel handling still finishes.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }



    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the container adds the view itself.
        View v = layoutInflater.inflate(R.layout.shadow_angle_fragment, viewGroup, false);
        this.topButton = v.findViewById(R.id.btnControlTop);
        this.bottomButton = v.findViewById(R.id.btnControlBottom);
        this.leftButton = v.findViewById(R.id.btnControlLeft);
        this.rightButton = v.findViewById(R.id.btnControlRight);

        return v;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy and onDetach run the same cleanup; whichever runs second finds the fields null
        // and skips.
        if (this.activity != null) {
            this.activity = null;
        }

        // Handler and runnable are created together on the first press, so checking both also
        // covers a fragment that was never pressed.
        if (this.handler != null && this.repeatRunnable != null) {
            this.handler.removeCallbacks(this.repeatRunnable);
            this.handler = null;
            this.repeatRunnable = null;
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing the touch listeners and nulling the buttons releases the old view hierarchy
        // while the fragment itself lives on.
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
    public final void onDetach() {
        super.onDetach();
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
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, while 1 (ACTION_UP) and 3 (ACTION_CANCEL) end the hold. Other
        // actions, such as a move, fall through but are still consumed.
        if (action != 0) {
            if (action == 1 || action == 3) {
                EditorFragment editorFragment = this.listener;
                if (editorFragment != null) {
                    editorFragment.clearStickerSelection();
                }

                // Removes every pending post of repeatRunnable when the finger lifts or the
                // gesture is cancelled.
                if (this.handler != null && this.repeatRunnable != null) {
                    this.handler.removeCallbacks(this.repeatRunnable);
                }

                view.setPressed(false);
            }
        } else {
            switch (view.getId()) {
                case R.id.btnControlBottom:
                    this.pressedDirection = this.directionBottom;
                    EditorFragment bottomListener = this.listener;
                    if (bottomListener != null) {
                        bottomListener.startShadowMove(2);
                    }
                    break;
                case R.id.btnControlLeft:
                    this.pressedDirection = 0;
                    EditorFragment leftListener = this.listener;
                    if (leftListener != null) {
                        leftListener.startShadowMove(3);
                    }
                    break;
                case R.id.btnControlRight:
                    this.pressedDirection = this.directionRight;
                    EditorFragment rightListener = this.listener;
                    if (rightListener != null) {
                        rightListener.startShadowMove(4);
                    }
                    break;
                case R.id.btnControlTop:
                    this.pressedDirection = this.directionTop;
                    EditorFragment topListener = this.listener;
                    if (topListener != null) {
                        topListener.startShadowMove(1);
                    }
                    break;
            }

            // A down on any view, even one with no matching id, presses the view and schedules the
            // runnable.
            view.setPressed(true);
            if (this.handler == null) {
                // new Handler() binds to the calling thread's looper, which is the main thread for
                // touch callbacks.
                this.handler = new Handler();
            }

            Handler currentHandler = this.handler;
            if (this.repeatRunnable == null) {
                this.repeatRunnable = new ShadowRepeatRunnable(this, 0);
            }

            // A second down before release posts the same runnable again; release removes all
            // pending copies at once.
            currentHandler.postDelayed(this.repeatRunnable, (long)this.repeatDelay);
        }

        // Returning true for ACTION_DOWN is what makes the view deliver the following up or cancel
        // events to this listener.
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Listeners are set only when all four buttons were found; if any is missing, none of them
        // respond.
        if (this.leftButton != null && this.bottomButton != null && this.rightButton != null) {
            View top = this.topButton;
            if (top != null) {
                top.setOnTouchListener(this);
                this.bottomButton.setOnTouchListener(this);
                this.leftButton.setOnTouchListener(this);
                this.rightButton.setOnTouchListener(this);
            }
        }

    }
}
