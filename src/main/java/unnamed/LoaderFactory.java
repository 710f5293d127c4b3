package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Builds an image model loader from the loader registry (the string and uri loaders hand a string
 * model on to the registry's uri loader for the wanted data class), and the request manager of a
 * page.
 */
public interface LoaderFactory {
    default ModelLoader createUriLoader(MultiModelLoaderFactory registry) {
        return null;
    }

    /** Builds the loader of bundled assets (file:///android_asset/ uris). */
    default Loader2 createAssetProvider(ImageLoader registry) {
        return null;
    }

    /** Builds the request manager of a page (its lifecycle and its place in the page tree). */
    default CallbackOwner createGlideRequest(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
            com.bumptech.glide.manager.RequestManagerTreeNode treeNode, android.content.Context context) {
        return new CallbackOwner(glide, lifecycle, treeNode, context);
    }
}
