package unnamed;

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

/**
 * A pager as a dots indicator sees it: add (a) and remove (f) its page listener, the current page
 * (d), move to a page (e), the page count, and whether it has pages (i) or none.
 */
public interface Y80 {
    default void a(OnPageChangeListenerHelper listener) {
    }

    default int d() {
        return 0;
    }

    default void e(int item) {
    }

    default void f() {
    }

    default int getCount() {
        return 0;
    }

    default boolean i() {
        return getCount() > 0;
    }

    default boolean isEmpty() {
        return getCount() == 0;
    }
}
