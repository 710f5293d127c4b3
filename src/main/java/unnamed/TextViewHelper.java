package unnamed;

import android.widget.TextView;

/** Keeps the text view a text helper (auto-size, compound drawables) works on. */
public class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
