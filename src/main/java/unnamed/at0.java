package unnamed;

import android.text.Spannable;

/**
 * A text that collects emoji spans (the original text is not changed when it is not spannable).
 */
public final class at0 {
    public final Spannable text;

    public at0(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
