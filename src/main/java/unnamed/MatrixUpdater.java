package unnamed;

import com.ui.view.scalableimageview.ScalableImageView;

/**
 * Puts a saved background transform back on the background image view once it is laid out
 * (ActionRunnable kind 18): scale type 1 resets the view, 2 fits it, 3 applies the saved matrix.
 */
public class MatrixUpdater {
    /** The saved transform: its scale type and, for type 3, the nine matrix values. */
    public static class Transform {
        private final Integer isScaleType;
        private final float[] values;

        public Transform(Integer isScaleType, float[] values) {
            this.isScaleType = isScaleType;
            this.values = values;
        }

        public Integer getIsScaleType() {
            return isScaleType;
        }

        public float[] getValues() {
            return values;
        }
    }

    public final StickerEditorFragment editor;
    public final ScalableImageView view;
    public final Transform transform;

    public MatrixUpdater(StickerEditorFragment editor, ScalableImageView view, Transform transform) {
        this.editor = editor;
        this.view = view;
        this.transform = transform;
    }
}
