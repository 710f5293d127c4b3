package unnamed;

import java.util.List;

/**
 * An animatable value read from an animation file: its keyframes, whether it is a single static
 * value, the animation that plays it, and the image-loading state it starts from.
 */
public interface StateFactory {
    default List getList() {
        return null;
    }

    default boolean isSingleItem() {
        return true;
    }

    default BaseAnimation createSequence() {
        return null;
    }

    default RatingState buildState() {
        return new RatingState();
    }

    default void noop() {
    }
}
