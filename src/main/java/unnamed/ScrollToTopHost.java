package unnamed;

/**
 * A list screen with a scroll-to-top button that its list's scrolling shows and hides.
 */
public interface ScrollToTopHost {
    void showScrollToTop(boolean visible);
}
