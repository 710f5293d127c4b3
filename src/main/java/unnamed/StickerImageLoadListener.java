/*
 * Image-load callback for one frame sticker in StickerEditorFragment. It captures the sticker's
 * position, size, angle, scale, ratio, flip and matrix when the load is requested. On success it
 * copies the FrameImageSticker's opacity, blur, filter, tone settings and color onto the
 * CustomImageView. It then adds the bitmap to editor.frameStickerView, using b(...) for a new
 * sticker and c(...) with canvas size, flip, matrix and offsets for a re-edited one. Success and
 * failure both increment editor.loadingCount, and whichever makes it equal frameStickerCount
 * dismisses the progress dialog. Both paths return false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ui.view.sticker.CustomImageView;

public final class StickerImageLoadListener
    implements ImageLoadListener
{
	public final StickerEditorFragment editor;
	public final CustomImageView imageView;
	public final FrameImageSticker sticker;
	public final View view;
	public final float stickerWidth;
	public final float stickerHeight;
	public final float stickerX;
	public final float stickerY;
	public final float stickerAngle;
	public final float stickerScale;
	public final double stickerRatio;
	public final JsonListObj jsonListObj;
	public final int flipType;
	/**
	 * Only the array reference is stored, so later writes to that array by the caller are seen
	 * when the load completes.
	 */
	public final float[] matrixValues;
	public final float offsetX;
	public final float offsetY;

	public StickerImageLoadListener(StickerEditorFragment editor, CustomImageView imageView, FrameImageSticker sticker, View view, float stickerWidth, float stickerHeight, float stickerX, float stickerY, 
			float stickerAngle, float stickerScale, double stickerRatio, JsonListObj jsonListObj, int flipType, float[] matrixValues, 
			float offsetX, float offsetY)
	{
		this.editor = editor;
		this.imageView = imageView;
		this.sticker = sticker;
		this.view = view;
		this.stickerWidth = stickerWidth;
		this.stickerHeight = stickerHeight;
		this.stickerX = stickerX;
		this.stickerY = stickerY;
		this.stickerAngle = stickerAngle;
		this.stickerScale = stickerScale;
		this.stickerRatio = stickerRatio;
		this.jsonListObj = jsonListObj;
		this.flipType = flipType;
		this.matrixValues = matrixValues;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public final boolean onLoadFailed(LoadError error, Object model, DataTarget target, boolean isFirstResource)
	{
		// A failed load is still counted in loadingCount, so the progress dialog can close.
		editor.loadingCount++;
		// With frameStickerCount 3, the third completion (success or failure) brings loadingCount
		// to 3 and dismisses the dialog. A frameStickerCount of 0 never dismisses here.
		if(editor.loadingCount != 0 && editor.frameStickerCount != 0 && editor.loadingCount == editor.frameStickerCount)
			editor.dismissProgressDialog();
		return false;
	}

	@Override
	public final boolean onResourceReady(Object resource, Object model, DataTarget target, DataSource dataSource, boolean isFirstResource)
	{
		// The resource is expected to be a Bitmap. This cast sits outside the try below.
		Bitmap bitmap = (Bitmap)resource;
		JsonListObj jsonListObj = this.jsonListObj;
		StickerEditorFragment editor = this.editor;
		CustomImageView imageView = this.imageView;
		FrameImageSticker sticker = this.sticker;
		try
		{
			imageView.setUrl(sticker.getStickerImage());
			imageView.setOpacity(sticker.getOpacity());
			imageView.setStickerBlurChange(sticker.getBlurValue());
			imageView.setStickerBlendFilter(sticker.getBlendFilter());
			imageView.setStickerFilterName(sticker.getFilterName());
			imageView.setStickerFilterValue(sticker.getFilterValue());
			imageView.setStickerBrightnessChange(sticker.getBrightness());
			imageView.setStickerContrastChange(sticker.getContrast());
			imageView.setStickerExposureChange(sticker.getExposure());
			imageView.setStickerSaturationChange(sticker.getSaturation());
			imageView.setStickerWarmthChange(sticker.getWarmth());
			imageView.setStickerSharpnessChange(sticker.getSharpness());
			imageView.setStickerHighlightChange(sticker.getHighlights());
			imageView.setStickerVignetteChange(sticker.getVignette());
			// The color counts as set only when it is non-null and non-empty. The same test drives
			// both the sticker flag and the view flag.
			boolean hasColor;
			if(sticker.getColor() != null && !sticker.getColor().isEmpty())
				hasColor = true;
			else
				hasColor = false;
			sticker.setStickerColorChange(hasColor);
			if(sticker.getColor() != null && !sticker.getColor().isEmpty())
				hasColor = true;
			else
				hasColor = false;
			imageView.setStickerColorChange(hasColor);
			if(sticker.getColor() != null && !sticker.getColor().isEmpty())
			{
				// The color string is normalised before Color.parseColor. If it still cannot be
				// parsed, IllegalArgumentException jumps to the catch and the sticker is not added
				// to the view.
				imageView.setColor(Color.parseColor(AppUtils.normalizeColor(sticker.getColor())));
			}
			// getReEdited() chooses the restore path, which also needs the JsonListObj canvas size
			// and the saved flip, matrix and offsets.
			if(!sticker.getReEdited())
				editor.frameStickerView.b(view, bitmap, editor.stickerCounter, stickerWidth, stickerHeight, stickerX, stickerY, stickerAngle, stickerScale, StickerEditorFragment.canvasDensity, stickerRatio);
			else
				editor.frameStickerView.c(editor.stickerCounter, bitmap, view, sticker, stickerWidth, stickerHeight, jsonListObj.getCanvasWidth(), jsonListObj.getCanvasHeight(), stickerX, stickerY, stickerAngle, stickerScale, stickerRatio, flipType, matrixValues, offsetX, offsetY);
		}
		catch(Throwable throwable)
		{
			// After any failure inside the try, control still reaches the counting below, so the
			// dialog can close.
			throwable.printStackTrace();
		}
		editor.loadingCount++;
		// Dismiss the progress dialog once every frame sticker has loaded
		if(editor.loadingCount != 0 && editor.frameStickerCount != 0 && editor.loadingCount == editor.frameStickerCount)
			editor.dismissProgressDialog();
		return false;
	}
}
