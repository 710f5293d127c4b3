package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * The "Edit" tab of the text tools: four arrows that move the selected text. Pressing an arrow
 * moves it once; holding it repeats the move every repeatDelay ms (TaskRunner kind 16) until the
 * finger lifts.
 */
public class MediaStateTask extends Fragment implements View.OnTouchListener {
    public EditorFragment editorFragment;
    /** Same editor as editorFragment; the repeat task reads this one. */
    public EditorFragment editor;
    public Handler handler;
    public TaskRunner repeatRunnable;
    public int repeatDelay = 100;
    /** Arrow held now: 0 left, stateRight, stateNudge (down) or stateUp; -1 none. */
    public int state = -1;
    public final int stateRight = 1;
    public final int stateNudge = 2;
    public final int stateUp = 3;

    private Button upButton;
    private Button downButton;
    private Button leftButton;
    private Button rightButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        leftButton = arrow(row, "\u2190");
        upButton = arrow(row, "\u2191");
        downButton = arrow(row, "\u2193");
        rightButton = arrow(row, "\u2192");
        return row;
    }

    private Button arrow(LinearLayout row, String label) {
        Button button = new Button(row.getContext());
        button.setText(label);
        button.setOnTouchListener(this);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        editor = editorFragment;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (view == rightButton) {
                state = stateRight;
                if (editor != null) editor.moveRight();
            } else if (view == leftButton) {
                state = 0;
                if (editor != null) editor.moveLeft();
            } else if (view == downButton) {
                state = stateNudge;
                if (editor != null) editor.moveDown();
            } else if (view == upButton) {
                state = stateUp;
                if (editor != null) editor.moveUp();
            }
            view.setPressed(true);
            if (handler == null) {
                handler = new Handler();
            }
            if (repeatRunnable == null) {
                repeatRunnable = new TaskRunner(this, 16);
            }
            handler.postDelayed(repeatRunnable, repeatDelay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (handler != null && repeatRunnable != null) {
                handler.removeCallbacks(repeatRunnable);
            }
            state = -1;
            view.setPressed(false);
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        if (handler != null && repeatRunnable != null) {
            handler.removeCallbacks(repeatRunnable);
        }
        super.onDestroyView();
    }
}
