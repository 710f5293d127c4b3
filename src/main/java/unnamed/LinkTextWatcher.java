package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rollerbannermaker.R;

/**
 * Watches the link field of a link sheet (kind 0: the image panel's TextLinkOptionFragment,
 * kind 1: the text panel's TextLinkOptionFragment2). While the field holds text the clear and
 * apply buttons show, the apply button reading "add" for a new link and "done" when the sheet
 * opened with one (initialValue); the preview line shows the link as it will be opened, with
 * the link type's prefix (or https://) unless the text already starts with http.
 */
public final class LinkTextWatcher implements TextWatcher {

    public final Object fragment;
    public final String initialValue;
    public final int kind;

    public LinkTextWatcher(Object fragment, String initialValue, int kind) {
        this.fragment = fragment;
        this.initialValue = initialValue == null ? "" : initialValue;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String value = editable == null ? "" : editable.toString().trim();
        Button apply;
        ImageView clear;
        TextView preview;
        StickerLinkJson type;
        if (kind == 0) {
            TextLinkOptionFragment sheet = (TextLinkOptionFragment) fragment;
            apply = sheet.applyButton;
            clear = sheet.clearButton;
            preview = sheet.linkText;
            type = sheet.selectedLinkType;
            if (!sheet.isAdded()) return;
        } else {
            TextLinkOptionFragment2 sheet = (TextLinkOptionFragment2) fragment;
            apply = sheet.applyButton;
            clear = sheet.clearButton;
            preview = sheet.linkTextView;
            type = sheet.selectedLinkType;
            if (!sheet.isAdded()) return;
        }
        boolean empty = value.isEmpty();
        if (clear != null) clear.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (apply != null) {
            apply.setVisibility(empty && initialValue.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            apply.setText(initialValue.isEmpty() ? R.string.link_add : R.string.link_done);
        }
        if (preview != null) {
            if (empty) {
                preview.setText("");
            } else if (value.startsWith("http://") || value.startsWith("https://")) {
                preview.setText(value);
            } else {
                String prefix = type != null && type.getLinkPrefix() != null && !type.getLinkPrefix().isEmpty()
                        ? type.getLinkPrefix() : EditorState.defaultLinkPrefix;
                preview.setText(prefix + value);
            }
        }
    }
}
