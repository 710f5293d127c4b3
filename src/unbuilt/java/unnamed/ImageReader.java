/*
 * A contract for one image source. It decodes a Bitmap with given options, reads orientation and
 * header type, and has a release call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;

public interface ImageReader {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    int getImageOrientation() throws IOException;

    ImageHeaderParser$ImageType getImageType() throws IOException;

    void release();
}
