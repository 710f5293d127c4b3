/*
 * Helper bound to one AppCompatTextView that forwards the trim-level and retain-level callbacks,
 * with their integer, to the text view's own accessor methods.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewAutoSizeHelper extends TypedHolder2 {
    public final AppCompatTextView textView;
    public TextViewAutoSizeHelper(AppCompatTextView appCompatTextView) {
        super(appCompatTextView, 4);
        this.textView = appCompatTextView;
    }

    @Override
    public final void onTrimLevel(int i) {
        AppCompatTextView.access$1101(this.textView, i);
    }

    @Override
    public final void onRetainLevel(int i) {
        AppCompatTextView.access$1001(this.textView, i);
    }
}
