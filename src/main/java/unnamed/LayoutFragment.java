/*
 * Builds a page of four arrows and turns each arrow tap into moveLeft, moveUp, moveDown or
 * moveRight on the editor returned by the inherited editor() method. The colour flag is read once,
 * in onCreate, from the arguments. The button fields hold views from onCreateView until
 * onDestroyView. Listeners are attached in onViewCreated, after onCreateView has filled those
 * fields.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rollerbannermaker.R;

/**
 * Edit page of the frame panel: arrows that nudge the selected frame left, up, down and
 * right. The "isStickerColorChange" argument tells whether the frame's colour can be changed,
 * which the panel's colour tab follows.
 */
public class LayoutFragment extends PanelPageFragment implements View.OnClickListener {

    public ImageView leftButton;
    public ImageView topButton;
    public ImageView bottomButton;
    public ImageView rightButton;
    public boolean isStickerColorChange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flag keeps its default of false.
        if (getArguments() != null) isStickerColorChange = getArguments().getBoolean("isStickerColorChange");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pictogram_control_fragment, container, false);
        leftButton = view.findViewById(R.id.btnControlLeft);
        topButton = view.findViewById(R.id.btnControlTop);
        bottomButton = view.findViewById(R.id.btnControlBottom);
        rightButton = view.findViewById(R.id.btnControlRight);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null check skips any arrow the layout does not contain, so a missing id cannot throw
        // here.
        for (View button : new View[]{leftButton, topButton, bottomButton, rightButton}) {
            if (button != null) button.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views, so a fragment that outlives its view holds none of them.
        leftButton = topButton = bottomButton = rightButton = null;
    }

    /**
     * Left empty because the arrows show no state that would need updating.
     */
    @Override
    public void refreshUi() {
    }

    @Override
    public void onClick(View view) {
        EditorFragment editor = editor();
        // A tap that comes while no editor is available is ignored.
        if (editor == null) return;
        int id = view.getId();
        // Buttons are told apart by id, and any other id does nothing.
        if (id == R.id.btnControlLeft) editor.moveLeft();
        else if (id == R.id.btnControlTop) editor.moveUp();
        else if (id == R.id.btnControlBottom) editor.moveDown();
        else if (id == R.id.btnControlRight) editor.moveRight();
    }
}
