/*
 * Model loader whose behaviour depends on kind. Kind 0 forwards to a wrapped ClassRegistry and
 * wraps any result in an ImageResource with the Resources held in extra. Kind 1 accepts only
 * android.resource Uris and wraps the drawable from a UriLoader to the requested size, using the
 * BitmapPool in extra. Every other kind accepts any model, treats it as an InputStream and decodes
 * it with the wrapped StreamDecoder. The two-argument constructor always gives kind 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class TypedModelLoader implements ClassRegistry {
   public final int kind;
   public final Object wrapped;
   public final Object extra;

   public TypedModelLoader(Resources resourcesList, ClassRegistry classRegistryList) {
      this.kind = 0;
      this.extra = resourcesList;
      this.wrapped = classRegistryList;
   }

   public TypedModelLoader(int kind, Object wrapped, Object extra) {
      this.kind = kind;
      this.wrapped = wrapped;
      this.extra = extra;
   }

   @Override
   public boolean handles(Object model, Options options) throws IOException {
      switch (this.kind) {
         case 0: {
            return ((ClassRegistry) this.wrapped).handles(model, options);
         }
         case 1: {
            // The model is cast to Uri, so kind 1 expects Uri models only.
            return "android.resource".equals(((Uri) model).getScheme());
         }
         default: {
            return true;
         }
      }
   }

   @Override
   public LoadData buildLoadData(Object model, int width, int height, Options options) throws IOException {
      ImageResource resource;
      switch (this.kind) {
         case 0: {
            LoadData wrappedData = ((ClassRegistry) this.wrapped).buildLoadData(model, width, height, options);
            return wrappedData == null ? null : new ImageResource((Resources) this.extra, wrappedData);
         }
         case 1: {
            UriLoader wrappedLoader = (UriLoader) this.wrapped;
            Uri uri = (Uri) model;
            LoadData wrappedData = wrappedLoader.buildLoadData(uri, options);
            if (wrappedData == null) {
               resource = null;
            } else {
               Drawable drawable = (Drawable) ((ResourceHolder) wrappedData).get();
               resource = DrawableWrapper.wrap((BitmapPool) this.extra, drawable, width, height);
            }
            return resource;
         }
         default: {
            InputStream stream = (InputStream) model;
            RecyclableBufferedInputStream buffered;
            boolean releaseStream = false;
            // A stream that is already a RecyclableBufferedInputStream is used as it is; any other
            // stream is wrapped with the ByteArrayPool in extra and marked for release here.
            if (stream instanceof RecyclableBufferedInputStream) {
               buffered = (RecyclableBufferedInputStream) stream;
            } else {
               buffered = new RecyclableBufferedInputStream(stream, (ByteArrayPool) this.extra);
               releaseStream = true;
            }
            ArrayDeque<RecyclableBuffer> pool = RecyclableBuffer.POOL;
            RecyclableBuffer buffer;
            // RecyclableBuffer.POOL is a shared static ArrayDeque, which is not thread-safe, so
            // each poll and offer locks it; an empty pool yields a fresh buffer.
            synchronized (pool) {
               buffer = (RecyclableBuffer) pool.poll();
            }
            if (buffer == null) {
               buffer = new RecyclableBuffer();
            }
            buffer.stream = buffered;
            BufferReader bufferWriter = new BufferReader(buffer);
            AppSettings callback = new AppSettings(buffered, buffer);
            try {
               StreamDecoder sd = (StreamDecoder) this.wrapped;
               resource = sd.decode(new AnimationTarget2(bufferWriter, sd.bitmapPool, sd.arrayPool), width, height, options, callback);
            } finally {
               buffer.exception = null;
               buffer.stream = null;
               synchronized (pool) {
                  pool.offer(buffer);
               }
               if (releaseStream) {
                  buffered.release();
               }
            }
            return resource;
         }
      }
   }
}
