/*
 * Inflates the position page, binds its ten icons to fields, and sends each click to the matching
 * align or move call on the editor fragment. After the view is created and after every click, it
 * posts a tint pass, so the dimming reflects the sticker's latest place. The icon fields are set
 * in onCreateView, read in onViewCreated and refreshUi, and cleared in onDestroyView, so they are
 * only non-null while the view exists.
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
 * Position page of the text, image and frame panels: six buttons align the selected sticker
 * on the page (left, centre, right, top, middle, bottom) and four arrows nudge it. Icons whose
 * move is not possible now are dimmed from EditorConfig's ...IconDimmed flags (ActionRunnable
 * tints them).
 */
public class StickerFragment extends PanelPageFragment implements View.OnClickListener {

    /** Kind of ActionRunnable that tints the ten icons. */
    public static final int TINT_ICONS = 29;

    /**
     * First to sixth hold align left, center, right, top, middle and bottom; seventh to tenth hold
     * move left, up, right and down, in the order onCreateView binds them.
     */
    public ImageView firstIcon;
    public ImageView secondIcon;
    public ImageView thirdIcon;
    public ImageView fourthIcon;
    public ImageView fifthIcon;
    public ImageView sixthIcon;
    public ImageView seventhIcon;
    public ImageView eighthIcon;
    public ImageView ninthIcon;
    public ImageView tenthIcon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment host adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.panel_position_fragment, container, false);
        firstIcon = view.findViewById(R.id.btnAlignLeft);
        secondIcon = view.findViewById(R.id.btnAlignCenter);
        thirdIcon = view.findViewById(R.id.btnAlignRight);
        fourthIcon = view.findViewById(R.id.btnAlignTop);
        fifthIcon = view.findViewById(R.id.btnAlignMiddle);
        sixthIcon = view.findViewById(R.id.btnAlignBottom);
        seventhIcon = view.findViewById(R.id.btnMoveLeft);
        eighthIcon = view.findViewById(R.id.btnMoveUp);
        ninthIcon = view.findViewById(R.id.btnMoveRight);
        tenthIcon = view.findViewById(R.id.btnMoveDown);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null check is needed because findViewById returns null when the layout lacks one of
        // the ids.
        for (ImageView icon : icons()) {
            if (icon != null) icon.setOnClickListener(this);
        }
        // Runs one tint pass so the icons are dimmed correctly when the page first appears.
        refreshUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view hierarchy; after this, icons() returns ten
        // nulls.
        firstIcon = secondIcon = thirdIcon = fourthIcon = fifthIcon = null;
        sixthIcon = seventhIcon = eighthIcon = ninthIcon = tenthIcon = null;
    }

    /**
     * Builds a new array on each call, in field order, and may contain nulls.
     */
    private ImageView[] icons() {
        return new ImageView[]{firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon,
                sixthIcon, seventhIcon, eighthIcon, ninthIcon, tenthIcon};
    }

    @Override
    public void refreshUi() {
        // getView() is null before creation or after destruction, and then nothing is posted; post
        // defers the tint to the view's UI queue.
        View view = getView();
        if (view != null) view.post(new ActionRunnable(this, TINT_ICONS));
    }

    @Override
    public void onClick(View view) {
        // With no editor (page detached), the click is ignored and no refresh runs.
        EditorFragment editor = editor();
        if (editor == null) return;
        int id = view.getId();
        // The string keys must match what alignSticker expects; an id that matches no branch still
        // falls through to the refresh.
        if (id == R.id.btnAlignLeft) editor.alignSticker("Left");
        else if (id == R.id.btnAlignCenter) editor.alignSticker("Center");
        else if (id == R.id.btnAlignRight) editor.alignSticker("Right");
        else if (id == R.id.btnAlignTop) editor.alignSticker("Top");
        else if (id == R.id.btnAlignMiddle) editor.alignSticker("Middle");
        else if (id == R.id.btnAlignBottom) editor.alignSticker("Bottom");
        else if (id == R.id.btnMoveLeft) editor.moveLeft();
        else if (id == R.id.btnMoveUp) editor.moveUp();
        else if (id == R.id.btnMoveRight) editor.moveRight();
        else if (id == R.id.btnMoveDown) editor.moveDown();
        // Refreshes after every click because a move can change which moves remain possible.
        refreshUi();
    }
}
