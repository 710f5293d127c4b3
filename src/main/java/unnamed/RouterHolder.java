package unnamed;

/**
 * The "load more" row of a list, with the router that loads the next page and that page.
 */
public class RouterHolder {
    public final ActionRouter router;
    public int position;

    public RouterHolder(ActionRouter router, int position) {
        this.router = router;
        this.position = position;
    }
}
