/*
 * Turns button taps into text alignment and style changes and keeps the buttons' selected state in
 * step with EditorConfig. onClick writes the new state or hands it to the editor, then refreshUi
 * re-marks every button from EditorConfig, so the highlighted buttons show the stored values
 * rather than the tap itself. Bold, italic and strike-through go to the editor by name, while
 * underline is set straight on the current text sticker. Views exist between onCreateView and
 * onDestroyView, so each use is null-checked.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rollerbannermaker.R;

/**
 * Alignment page of the text panel: left, centre and right alignment of the selected text
 * (EditorConfig.textAlign 1, 2, 3) and the bold, italic, underline and strike-through toggles
 * (EditorConfig.isTextBold, isTextItalic, isUnderline, isTextStrike). The selected buttons
 * follow those values.
 */
public class AlignmentFragment extends PanelPageFragment implements View.OnClickListener {

    /**
     * These numbers are what EditorConfig.textAlign holds; any other value leaves all three
     * alignment buttons unselected.
     */
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_RIGHT = 3;

    public TextView leftButton;
    public TextView centerButton;
    public TextView rightButton;
    public TextView boldButton;
    public TextView italicButton;
    public TextView underlineButton;
    public TextView strikeButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_alignment_fragment, container, false);
        leftButton = view.findViewById(R.id.btnTextAlignLeft);
        centerButton = view.findViewById(R.id.btnTextAlignCenter);
        rightButton = view.findViewById(R.id.btnTextAlignRight);
        boldButton = view.findViewById(R.id.btnTextBold);
        italicButton = view.findViewById(R.id.btnTextItalic);
        underlineButton = view.findViewById(R.id.btnTextUnderline);
        strikeButton = view.findViewById(R.id.btnTextStrike);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener serves all seven buttons; onClick tells them apart by view id, and a button
        // missing from the layout is skipped.
        for (View button : new View[]{leftButton, centerButton, rightButton, boldButton, italicButton, underlineButton, strikeButton}) {
            if (button != null) button.setOnClickListener(this);
        }
        refreshUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        leftButton = centerButton = rightButton = null;
        boldButton = italicButton = underlineButton = strikeButton = null;
    }

    /** Marks the button of EditorConfig.textAlign. */
    public void refreshAlignment() {
        int align = EditorConfig.textAlign;
        if (leftButton != null) leftButton.setSelected(align == ALIGN_LEFT);
        if (centerButton != null) centerButton.setSelected(align == ALIGN_CENTER);
        if (rightButton != null) rightButton.setSelected(align == ALIGN_RIGHT);
    }

    /** Marks the style toggles that are on. */
    public void refreshStyle() {
        if (boldButton != null) boldButton.setSelected(EditorConfig.isTextBold);
        if (italicButton != null) italicButton.setSelected(EditorConfig.isTextItalic);
        if (underlineButton != null) underlineButton.setSelected(EditorConfig.isUnderline);
        if (strikeButton != null) strikeButton.setSelected(EditorConfig.isTextStrike);
    }

    @Override
    public void refreshUi() {
        refreshAlignment();
        refreshStyle();
    }

    @Override
    public void onClick(View view) {
        EditorFragment editor = editor();
        int id = view.getId();
        if (id == R.id.btnTextAlignLeft || id == R.id.btnTextAlignCenter || id == R.id.btnTextAlignRight) {
            // Maps the tapped id to 1, 2 or 3; with no editor the value is only written to
            // EditorConfig.
            int align = id == R.id.btnTextAlignLeft ? ALIGN_LEFT : id == R.id.btnTextAlignCenter ? ALIGN_CENTER : ALIGN_RIGHT;
            if (editor != null) editor.applyTextAlign(align);
            else EditorConfig.textAlign = align;
        } else if (id == R.id.btnTextBold) {
            // The flag flips first and the new value is sent, so a tap with no editor still
            // changes the stored flag.
            EditorConfig.isTextBold = !EditorConfig.isTextBold;
            if (editor != null) editor.setEditorOption("Bold", EditorConfig.isTextBold);
        } else if (id == R.id.btnTextItalic) {
            EditorConfig.isTextItalic = !EditorConfig.isTextItalic;
            if (editor != null) editor.setEditorOption("Italic", EditorConfig.isTextItalic);
        } else if (id == R.id.btnTextUnderline) {
            EditorConfig.isUnderline = !EditorConfig.isUnderline;
            // Underline is applied to the current text sticker directly: set, resized and the
            // stickers redrawn; with no text sticker only the flag changes.
            TextSticker text = currentTextSticker();
            if (text != null) {
                text.setUnderline(EditorConfig.isUnderline);
                text.resizeText();
                redrawStickers();
            }
        } else if (id == R.id.btnTextStrike) {
            EditorConfig.isTextStrike = !EditorConfig.isTextStrike;
            if (editor != null) editor.setEditorOption("Strike", EditorConfig.isTextStrike);
        }
        // Re-marks every button from EditorConfig, so alignment shows whatever
        // EditorConfig.textAlign holds after the editor call.
        refreshUi();
    }
}
