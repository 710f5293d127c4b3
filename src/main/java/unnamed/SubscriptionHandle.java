package unnamed;

/**
 * The handle a stream gives its observer when it subscribes; the observer may keep it to stop
 * the stream.
 */
public interface SubscriptionHandle {
}
