/*
 * Accepts Uri models whose scheme is http or https, then turns the Uri into a WebUrl built from
 * its full string and passes it, with the same size and options, to the delegate.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link Loader2} that wraps a {@link WebUrl} {@link Loader2} and adapts {@link Uri}s to
 * {@link WebUrl}s.
 */
public final class HttpUrlLoader implements Loader2 {
  public static final Set SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet(Arrays.asList("http", "https")));
  public final Loader2 delegate;

  public HttpUrlLoader(Loader2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean isHandled(Object model) {
    // Set lookup is case-sensitive, so only lower-case http and https match and a null scheme
    // gives false; a non-Uri model throws ClassCastException.
    return SUPPORTED_SCHEMES.contains(((Uri) model).getScheme());
  }

  @Override
  public final LoadRequest buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
    return this.delegate.buildLoadData(
        new WebUrl(((Uri) model).toString()), width, height, options);
  }
}
