package unnamed;

/**
 * A list of content thumbnails whose taps go to callbackRouter.
 */
public class ListHolder {
    public CallbackRouter callbackRouter;

    public ListHolder(CallbackRouter callbackRouter) {
        this.callbackRouter = callbackRouter;
    }
}
