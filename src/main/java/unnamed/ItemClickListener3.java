package unnamed;

/**
 * Factory role shared by several small handlers: builds an image model loader from the loader
 * registry (the implementing classes name that step build, createDecoder, buildLoader or
 * createLoader; each default hands on to the next name, so a call to build reaches the one a
 * class overrides), creates a message digest, or formats a text.
 */
public interface ItemClickListener3 {
    default Loader2 build(ImageLoader registry) {
        return createDecoder(registry);
    }

    default Loader2 createDecoder(ImageLoader registry) {
        return buildLoader(registry);
    }

    default Loader2 buildLoader(ImageLoader registry) {
        return createLoader(registry);
    }

    default Loader2 createLoader(ImageLoader registry) {
        return null;
    }

    /** The same step over the image library's own loader registry. */
    default com.bumptech.glide.load.model.ModelLoader buildLoader(com.bumptech.glide.load.model.MultiModelLoaderFactory registry) {
        return null;
    }

    /** A fresh digest object, or null where the class makes none. */
    default Object createDigest() {
        return null;
    }

    /** The text formatted for display; unchanged by default. */
    default String formatString(String text) {
        return text;
    }
}
