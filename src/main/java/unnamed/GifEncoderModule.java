/*
 * Gathers many unrelated callback implementations in one class, and the type fixed at construction
 * picks the branch taken by the border touch handlers and by toString; the other methods ignore
 * it. For Glide it writes a GIF drawable's source bytes to a file or copies them into a byte
 * resource, builds default request options and request managers, and reports no descendant
 * managers. A border gesture runs down, move, then up. Down marks the touch and may record the
 * image size. Move rebuilds moveMatrix from downMatrix and then rotates (type 19) or resizes the
 * current image. Up clears the touch and notifies the image's operation listener. These handlers
 * read the BorderView fields midPoint, downMatrix, oldRotation and oldDistance but never set them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.ByteBufferUtil;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.ui.view.BorderView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.json.JSONObject;

public final class GifEncoderModule implements
        RequestManagerTreeNode,
        Glide.RequestOptionsFactory,
        BorderTouchListener,
        StickerIconEvent,
        Consumer<Object>,
        Callable<Object>,
        ViewModelProvider.Factory,
        Runnable,
        SupportSQLiteOpenHelper.Factory,
        RequestManagerRetriever.RequestManagerFactory,
        PermissionRequestErrorListener,
        ResourceTranscoder<GifDrawable, byte[]>,
        ResourceEncoder<GifDrawable>,
        PickerCallback {

/**
 * Selects the behaviour: 19 switches the border handlers to rotation, 22 changes toString, and the
 * JSON constructor always sets 13; any other value takes the default branches.
 */
public final int type;

public GifEncoderModule(int type) {
    this.type = type;
}

/**
 * The JSON argument is never read, so the instance gets type 13 whatever the object holds.
 */
public GifEncoderModule(JSONObject json) {
    this.type = 13;
}

    private final void doNothing() {}

    private final void skip() {}

    private final void idle() {}

    private final void ignore(Object value) {}

    /**
     * Each call returns a new, empty, mutable list.
     */
    @Override
    public Object call() {
        return new ArrayList();
    }
    @Override
    public ViewModel create(Class modelClass) {
        // modelClass is ignored, and every call returns a new fragment-manager view model (a
        // library class that is not public, so it is made through its constructor by reflection).
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName("androidx.fragment.app.FragmentManagerViewModel").getDeclaredConstructor(boolean.class);
            constructor.setAccessible(true);
            return (ViewModel) constructor.newInstance(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The value must be a Throwable or the cast throws ClassCastException; it is wrapped in
     * UnhandledErrorException before it is reported.
     */
    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        ErrorReporter.report(new UnhandledErrorException(error));
    }

    /**
     * Every configuration field is passed unchanged to the framework helper's constructor.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        return new FrameworkSQLiteOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }


    /**
     * Permission-request errors are dropped here.
     */
    @Override
    public void onError(DexterError dexterError) {
    }

    /**
     * Each call gives a fresh set of default request options.
     */
    @Override
    public RequestOptions build() {
        return new RequestOptions();
    }

    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new RequestManager(glide, lifecycle, treeNode, context);
    }

    @Override
    public void run() {
    }

    /** As a request tree node this one has no descendants. */
    @Override
    public Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }

    /**
     * Writes the drawable's source buffer through a read-only view, so the drawable's own buffer
     * position is not moved. An IOException returns false, and the warning is logged only when the
     * tag is loggable at level 5 (WARN).
     */
    @Override
    public boolean encode(Resource<GifDrawable> value, File file, com.bumptech.glide.load.Options options) {
        boolean encoded;
        GifDrawable image = value.get();
        try {
            ByteBufferUtil.toFile(image.getBuffer().asReadOnlyBuffer(), file);
            encoded = true;
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    /**
     * Because asReadOnlyBuffer always yields a read-only buffer, the first check fails, slice
     * stays null and the bytes are copied. The backing array would be returned as it is only for a
     * writable buffer whose array starts at offset 0 and spans exactly its limit.
     */
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> resource, com.bumptech.glide.load.Options options) {
        ByteBuffer buffer = resource.get().getBuffer().asReadOnlyBuffer();
        byte[] bytes = null;
        ArraySlice slice = null;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            slice = new ArraySlice();
            slice.array = array;
            slice.offset = arrayOffset;
            slice.limit = limit;
        }
        if (slice == null || slice.offset != 0 || slice.limit != slice.array.length) {
            ByteBuffer readOnlyCopy = buffer.asReadOnlyBuffer();
            // The copy is sized to the limit and read from position 0, so a buffer with limit 1000
            // gives a 1000-byte array whatever its current position.
            byte[] copy = new byte[readOnlyCopy.limit()];
            ((Buffer) readOnlyCopy).position(0);
            readOnlyCopy.get(copy);
            bytes = copy;
        } else {
            bytes = buffer.array();
        }
        return new BytesResource(bytes);
    }

    /**
     * SOURCE makes Glide cache the original encoded data rather than a transformed resource.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(com.bumptech.glide.load.Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    /**
     * Type 19 only marks the touch. Other types also store the current image's size in startWidth
     * and startHeight, and the scaling move later multiplies that size by the distance ratio.
     */
    @Override
    public void onActionDown(BorderView borderView, MotionEvent motionEvent) {
        switch (this.type) {
            case 19:
                borderView.touching = true;
                return;
            default:
                borderView.touching = true;
                View view = borderView.currentImage;
                if (view != null) {
                    borderView.startWidth = view.getWidth();
                    borderView.startHeight = borderView.currentImage.getHeight();
                    motionEvent.getX();
                    motionEvent.getY();
                    return;
                }
                return;
        }
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent motionEvent) {
    }

    /**
     * Both branches reset moveMatrix to downMatrix first, so each move applies the whole change
     * since the touch began rather than adding to the previous move.
     */
    @Override
    public void onActionMove(BorderView borderView, MotionEvent motionEvent) {
        switch (this.type) {
            case 19:
                if (borderView.currentImage != null) {
                    PointF midPoint = borderView.midPoint;
                    float rotation = BorderView.calculateRotation(midPoint.x, midPoint.y, motionEvent.getX(), motionEvent.getY());
                    borderView.moveMatrix.set(borderView.downMatrix);
                    Matrix rotateMatrix = borderView.moveMatrix;
                    // The turn is the change from oldRotation: if the touch is now at 50 degrees
                    // around midPoint and oldRotation is 20, the copied matrix turns by 30.
                    float angle = rotation - borderView.oldRotation;
                    PointF rotatePivot = borderView.midPoint;
                    rotateMatrix.postRotate(angle, rotatePivot.x, rotatePivot.y);
                    borderView.updateRotation(borderView.currentImage.getMatrixAngle(borderView.moveMatrix), borderView.currentImage.getMatrixAngle(borderView.moveMatrix));
                    borderView.currentImage.getMatrixAngle(borderView.moveMatrix);
                    CustomImageView image = borderView.currentImage;
                    // The image's rotation is set to the angle read back from the rotated matrix.
                    image.setRotation(image.getMatrixAngle(borderView.moveMatrix));
                    return;
                }
                return;
            default:
                // Scaling needs currentImage, so nothing happens when no image is selected. The
                // ratio is distance over oldDistance: 150 over 100 gives 1.5, so a 200x100 start
                // size becomes 300x150.
                if (borderView.currentImage == null) {
                    return;
                }
                PointF origin = borderView.midPoint;
                float distance = BorderView.calculateDistance(origin.x, origin.y, motionEvent.getX(), motionEvent.getY());
                borderView.moveMatrix.set(borderView.downMatrix);
                float scale = distance / borderView.oldDistance;
                Matrix scaleMatrix = borderView.moveMatrix;
                PointF scalePivot = borderView.midPoint;
                scaleMatrix.postScale(scale, scale, scalePivot.x, scalePivot.y);
                float ratio = distance / borderView.oldDistance;
                float width = borderView.currentImage.getWidth();
                float height = borderView.currentImage.getHeight();
                int newWidth = (int) (borderView.startWidth * ratio);
                int newHeight = (int) (borderView.startHeight * ratio);
                View xTarget = borderView.currentImage;
                // Each axis shifts by half the growth so the image stays centred; width going from
                // 200 to 300 moves x left by 50. The growth is measured from the view's current
                // size, not from startWidth.
                xTarget.setX(xTarget.getX() - (newWidth - width) / 2.0f);
                View yTarget = borderView.currentImage;
                yTarget.setY(yTarget.getY() - (newHeight - height) / 2.0f);
                // The layout params take the new size, and requestLayout applies it on the next
                // layout pass.
                borderView.currentImage.getLayoutParams().width = (int) (borderView.startWidth * ratio);
                borderView.currentImage.getLayoutParams().height = (int) (ratio * borderView.startHeight);
                borderView.currentImage.requestLayout();
        }
    }

    /**
     * For sticker views only the release acts, passing code 1 to applyAction; down and move do
     * nothing.
     */
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.applyAction(1);
    }

    /**
     * Both types end the touch. When a selected image has an operation listener, they call
     * onStickerUpdated and redraw. Type 19 also stores the rotated image's size as the new start
     * size, because its down handler does not.
     */
    @Override
    public void onActionUp(BorderView borderView, MotionEvent motionEvent) {
        switch (this.type) {
            case 19:
                borderView.touching = false;
                CustomImageView current = borderView.currentImage;
                if (current != null && current.getOnStickerOperationListener() != null) {
                    borderView.startWidth = borderView.currentImage.getWidth();
                    borderView.startHeight = borderView.currentImage.getHeight();
                    borderView.currentImage.getOnStickerOperationListener().onStickerUpdated();
                    borderView.invalidate();
                    return;
                }
                return;
            default:
                borderView.touching = false;
                CustomImageView selected = borderView.currentImage;
                if (selected != null && selected.getOnStickerOperationListener() != null) {
                    borderView.currentImage.getOnStickerOperationListener().onStickerUpdated();
                    borderView.invalidate();
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 22:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }


}
