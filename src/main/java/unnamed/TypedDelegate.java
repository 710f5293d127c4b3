package unnamed;

import android.view.ContentInfo;

/**
 * The listener object that screens create for their callbacks (dialog buttons, slider changes,
 * list taps, "load more" and scroll toggles, gradient picks, content info): target is the screen
 * and kind selects the branch. The branches themselves are PrimaryProvider's; this is the name
 * the screens create it under.
 */
public class TypedDelegate extends PrimaryProvider implements SelectionCallback, com.jaygoo.widget.OnRangeChangedListener {
    public TypedDelegate(Object target, int kind) {
        super(target, kind);
    }

    public TypedDelegate(int kind) {
        super(kind);
    }

    public TypedDelegate(CodedOutput output) {
        super(output);
    }

    public TypedDelegate(ContentInfo contentInfo) {
        super(contentInfo);
    }
}
