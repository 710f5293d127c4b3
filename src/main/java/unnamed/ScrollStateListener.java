package unnamed;

/**
 * A list's scroll state: the scroll-to-top button shows or hides (onToggled), and the end was
 * reached so a further page is wanted (onSelected with the item count).
 */
public interface ScrollStateListener extends SelectionCallback {
}
