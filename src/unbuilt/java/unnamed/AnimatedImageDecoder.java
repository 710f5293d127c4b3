/*
 * Decodes animated images through the platform ImageDecoder, for sources that are a ByteBuffer
 * (sourceType 0) or an InputStream (any other value). handles reads the image type using the
 * header parsers and array pool held by the ValueModifier. It accepts animated WebP on any API
 * level, but animated AVIF only from Android 12 (API S). decode wraps the source and passes it,
 * with the requested size and options, to ValueModifier.decodeSource.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AnimatedImageDecoder implements ClassRegistry {
  public final int sourceType;
  public final ValueModifier decoder;

  public AnimatedImageDecoder(ValueModifier decoder, int type) {
    this.sourceType = type;
    this.decoder = decoder;
  }

  @Override
  public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
    ImageHeaderParser$ImageType type;
    switch (sourceType) {
      case 0:
        type =
            DisplayUtils.getBufferImageType(
                (ArrayList) decoder.headerParsers, (ByteBuffer) source);
        break;
      default:
        ValueModifier decoder = this.decoder;
        type = DisplayUtils.getStreamImageType(
                (ArrayList) decoder.headerParsers, (InputStream) source, (ByteArrayPool) decoder.arrayPool);
        break;
    }
    return type == ImageHeaderParser$ImageType.ANIMATED_WEBP
        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && type == ImageHeaderParser$ImageType.ANIMATED_AVIF);
  }

  @Override
  public LoadedResource decode(
      @NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
    ImageDecoder.Source imageSource;
    switch (sourceType) {
      case 0:
        imageSource = ImageDecoder.createSource((ByteBuffer) source);
        break;
      default:
        // A stream source is first converted with ByteBufferUtils.fromStream, so both cases reach
        // ImageDecoder.createSource with a ByteBuffer.
        imageSource = ImageDecoder.createSource(
                ByteBufferUtils.fromStream((InputStream) source));
        break;
    }
    return ValueModifier.decodeSource(imageSource, width, height, options);
  }
}
