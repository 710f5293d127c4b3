package unnamed;

import android.widget.ScrollView;

/**
 * A screen part whose scroll view is scrolled to the end once its picture has loaded.
 */
public class ScrollHolder {
    public ScrollView scrollView;

    public ScrollHolder(ScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
