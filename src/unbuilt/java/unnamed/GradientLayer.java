/*
 * Draws a shape filled with a linear or radial gradient for an animation layer. The constructor
 * creates animations for colors, opacity, start and end points, plus optional blur and drop
 * shadow. It registers each on the base layer and listens to it, so any update invalidates the
 * drawable. draw merges the collected path pieces into one path and fills it with a shader cached
 * per quantized progress. addValueCallback overrides values at run time.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class GradientLayer implements DrawableContent, KeyPathElement, KeyPathTarget {
	public final BaseLayer layer;
	public final String name;
	public StaticValueAnimation startColorKey;
	public StaticValueAnimation endColorKey;
	public BaseAnimation blurRadius;
	public final boolean hidden;
	public final ContentDrawable drawable;
	public final GradientType gradientType;
	public final int cacheSteps;
	public final ValueAnimation gradientColors;
	public final IntegerKeyframeAnimation opacity;
	public final ValueAnimation startPoint;
	public final ValueAnimation endPoint;
	public DropShadowHandler dropShadow;
	public final LongCache linearCache = new LongCache();
	public final LongCache radialCache = new LongCache();
	public final Path path = new Path();
	public final CompatPaint paint = new CompatPaint(1, 0);
	public final RectF bounds = new RectF();
	public final ArrayList pathContents = new ArrayList();
	/**
	 * Last blur radius applied, so a new mask filter is created only when the radius changes.
	 */
	public float previousBlurRadius = 0.0f;

	public GradientLayer(ContentDrawable contentDrawable, LottieImageAsset lottieImageAsset, BaseLayer baseLayer, GradientFillModel model) {
		this.layer = baseLayer;
		this.name = model.name;
		this.hidden = model.hidden;
		this.drawable = contentDrawable;
		this.gradientType = model.gradientType;
		this.path.setFillType(model.fillType);
		// Number of cache buckets: the duration divided by 32 and truncated, so 320 gives 10;
		// under 32 it is 0, and every frame then gets the same key.
		this.cacheSteps = (int) (lottieImageAsset.getDuration() / 32.0f);
		BaseAnimation colorsAnimation = model.gradientColors.createAnimation();
		this.gradientColors = (ValueAnimation) colorsAnimation;
		colorsAnimation.addUpdateListener(this);
		baseLayer.addAnimation(colorsAnimation);
		BaseAnimation opacityAnimation = model.opacity.createAnimation();
		this.opacity = (IntegerKeyframeAnimation) opacityAnimation;
		opacityAnimation.addUpdateListener(this);
		baseLayer.addAnimation(opacityAnimation);
		BaseAnimation startAnimation = model.startPoint.createAnimation();
		this.startPoint = (ValueAnimation) startAnimation;
		startAnimation.addUpdateListener(this);
		baseLayer.addAnimation(startAnimation);
		BaseAnimation endAnimation = model.endPoint.createAnimation();
		this.endPoint = (ValueAnimation) endAnimation;
		endAnimation.addUpdateListener(this);
		baseLayer.addAnimation(endAnimation);
		if (baseLayer.getBlurEffect() != null) {
			BaseAnimation blurAnimation = ((AnimatableFloat) baseLayer.getBlurEffect().blurriness).createAnimation();
			this.blurRadius = blurAnimation;
			blurAnimation.addUpdateListener(this);
			baseLayer.addAnimation(this.blurRadius);
		}
		if (baseLayer.getDropShadowEffect() != null) {
			this.dropShadow = new DropShadowHandler(this, baseLayer, baseLayer.getDropShadowEffect());
		}
	}

	@Override
	public final void onValueChanged() {
		this.drawable.invalidateSelf();
	}

	@Override
	public final void setContents(List list, List list2) {
		// Only PathContent items from the second list are kept, appended to any gathered before.
		for (int i = 0; i < list2.size(); i++) {
			Content content = (Content) list2.get(i);
			if (content instanceof PathContent) {
				this.pathContents.add((PathContent) content);
			}
		}
	}

	@Override
	public final void addValueCallback(ColorFilter colorFilter, ValueModifier valueModifier) {
		PointF pointF = DrawDefaults.pointA;
		// Keys are matched by reference, not equals; Integer.valueOf caches small values, so a
		// boxed 4 obtained through valueOf matches here.
		if ((Object) colorFilter == Integer.valueOf(4)) {
			this.opacity.setValueCallback(valueModifier);
			return;
		}
		BaseLayer baseLayer = this.layer;
		// A new color-filter override first removes the previous one from the layer, so only one
		// stays registered.
		if (colorFilter == DrawDefaults.COLOR_FILTER) {
			StaticValueAnimation previous = this.startColorKey;
			if (previous != null) {
				baseLayer.removeAnimation(previous);
			}
			StaticValueAnimation animation = new StaticValueAnimation(valueModifier, null);
			this.startColorKey = animation;
			animation.addUpdateListener(this);
			baseLayer.addAnimation(this.startColorKey);
			return;
		}
		if (colorFilter == DrawDefaults.GRADIENT_COLOR) {
			StaticValueAnimation previous = this.endColorKey;
			if (previous != null) {
				baseLayer.removeAnimation(previous);
			}
			// Cached shaders hold the old colors, so both caches are cleared whenever the color
			// override changes.
			this.linearCache.clear();
			this.radialCache.clear();
			StaticValueAnimation animation = new StaticValueAnimation(valueModifier, null);
			this.endColorKey = animation;
			animation.addUpdateListener(this);
			baseLayer.addAnimation(this.endColorKey);
			return;
		}
		if (colorFilter == DrawDefaults.BLUR_RADIUS) {
			// An existing blur animation takes the callback in place; otherwise a new static
			// animation becomes the blur source.
			BaseAnimation blurAnimation = this.blurRadius;
			if (blurAnimation != null) {
				blurAnimation.setValueCallback(valueModifier);
				return;
			}
			StaticValueAnimation animation = new StaticValueAnimation(valueModifier, null);
			this.blurRadius = animation;
			animation.addUpdateListener(this);
			baseLayer.addAnimation(this.blurRadius);
			return;
		}
		// Shadow keys work only when the layer has a drop shadow effect; without one, or for any
		// unknown key, the call does nothing.
		DropShadowHandler shadow = this.dropShadow;
		if ((Object) colorFilter == Integer.valueOf(5) && shadow != null) {
			shadow.colorAnimation.setValueCallback(valueModifier);
			return;
		}
		if (colorFilter == DrawDefaults.SHADOW_OPACITY && shadow != null) {
			shadow.setOpacityCallback(valueModifier);
			return;
		}
		if (colorFilter == DrawDefaults.SHADOW_DIRECTION && shadow != null) {
			shadow.directionAnimation.setValueCallback(valueModifier);
			return;
		}
		if (colorFilter == DrawDefaults.SHADOW_DISTANCE && shadow != null) {
			shadow.distanceAnimation.setValueCallback(valueModifier);
		} else {
			if (colorFilter != DrawDefaults.SHADOW_RADIUS || shadow == null) {
				return;
			}
			shadow.radiusAnimation.setValueCallback(valueModifier);
		}
	}

	@Override
	public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
		MiscUtils.resolveKeyPath(keyPath, i, arrayList, keyPath2, this);
	}

	@Override
	public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
		Path path = this.path;
		path.reset();
		int i = 0;
		while (true) {
			ArrayList arrayList = this.pathContents;
			if (i >= arrayList.size()) {
				path.computeBounds(rectF, false);
				// Grows the bounds by one unit on each side, so (10, 10, 50, 30) becomes (9, 9,
				// 51, 31).
				rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
				return;
			} else {
				path.addPath(((PathContent) arrayList.get(i)).getPath(), matrix);
				i++;
			}
		}
	}

	/**
	 * Applies the color override when one is set. If the lengths match, it writes the override
	 * into the given array and returns that array; otherwise it returns a new array of the
	 * override's length. Without an override the input comes back unchanged.
	 */
	public final int[] resolveColors(int[] iArr) {
		StaticValueAnimation colorsCallback = this.endColorKey;
		if (colorsCallback != null) {
			Integer[] numArr = (Integer[]) colorsCallback.getValue();
			int i = 0;
			if (iArr.length == numArr.length) {
				while (i < iArr.length) {
					iArr[i] = numArr[i].intValue();
					i++;
				}
			} else {
				iArr = new int[numArr.length];
				while (i < numArr.length) {
					iArr[i] = numArr[i].intValue();
					i++;
				}
			}
		}
		return iArr;
	}

	@Override
	public final void draw(Canvas canvas, Matrix matrix, int i) {
		if (this.hidden) {
			return;
		}
		TriState triState = ImageConfig.defaultMode;
		Path path = this.path;
		path.reset();
		int i3 = 0;
		while (true) {
			ArrayList arrayList = this.pathContents;
			if (i3 >= arrayList.size()) {
				break;
			}
			path.addPath(((PathContent) arrayList.get(i3)).getPath(), matrix);
			i3++;
		}
		path.computeBounds(this.bounds, false);
		GradientType linear = GradientType.LINEAR;
		GradientType type = this.gradientType;
		BaseAnimation colorsAnimation = this.gradientColors;
		BaseAnimation endAnimation = this.endPoint;
		BaseAnimation startAnimation = this.startPoint;
		Shader shader;
		if (type == linear) {
			// The quantized progress key is checked first, so a new LinearGradient is built only
			// for a step not seen before.
			long cacheKey = cacheKey();
			LongCache linearGradients = this.linearCache;
			shader = (LinearGradient) linearGradients.get(cacheKey);
			if (shader == null) {
				PointF pointF = (PointF) startAnimation.getValue();
				PointF pointF2 = (PointF) endAnimation.getValue();
				GradientColors gradient = (GradientColors) colorsAnimation.getValue();
				int[] resolveColors = resolveColors(gradient.colors);
				float f = pointF.x;
				float f2 = pointF.y;
				float f3 = pointF2.x;
				float f4 = pointF2.y;
				Shader.TileMode tileMode = Shader.TileMode.CLAMP;
				float[] fArr = gradient.positions;
				shader = new LinearGradient(f, f2, f3, f4, resolveColors, fArr, tileMode);
				linearGradients.put(cacheKey, shader);
			}
		} else {
			long cacheKey2 = cacheKey();
			LongCache radialGradients = this.radialCache;
			RadialGradient radialGradient = (RadialGradient) radialGradients.get(cacheKey2);
			if (radialGradient == null) {
				PointF pointF3 = (PointF) startAnimation.getValue();
				PointF pointF4 = (PointF) endAnimation.getValue();
				GradientColors gradient2 = (GradientColors) colorsAnimation.getValue();
				int[] resolveColors2 = resolveColors(gradient2.colors);
				float f5 = pointF3.x;
				float f6 = pointF3.y;
				// The radius is the distance from the start point to the end point, so (0, 0) and
				// (3, 4) give 5. A zero distance becomes 0.001 because RadialGradient rejects a
				// radius that is not positive.
				float hypot = (float) Math.hypot(pointF4.x - f5, pointF4.y - f6);
				if (hypot <= 0.0f) {
					hypot = 0.001f;
				}
				Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
				float[] fArr2 = gradient2.positions;
				radialGradient = new RadialGradient(f5, f6, hypot, resolveColors2, fArr2, tileMode2);
				radialGradients.put(cacheKey2, radialGradient);
			}
			shader = radialGradient;
		}
		// The path was built under this matrix, so the shader gets the same one to keep the
		// gradient aligned with the shape.
		shader.setLocalMatrix(matrix);
		CompatPaint compatPaint = this.paint;
		compatPaint.setShader(shader);
		StaticValueAnimation colorFilterAnimation = this.startColorKey;
		if (colorFilterAnimation != null) {
			compatPaint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
		}
		BaseAnimation blurAnimation = this.blurRadius;
		if (blurAnimation != null) {
			float floatValue = ((Float) blurAnimation.getValue()).floatValue();
			// A zero radius clears the blur; a nonzero radius replaces the mask filter only when
			// it differs from the last radius applied.
			if (floatValue == 0.0f) {
				compatPaint.setMaskFilter(null);
			} else if (floatValue != this.previousBlurRadius) {
				compatPaint.setMaskFilter(new BlurMaskFilter(floatValue, BlurMaskFilter.Blur.NORMAL));
			}
			this.previousBlurRadius = floatValue;
		}
		DropShadowHandler shadow = this.dropShadow;
		if (shadow != null) {
			shadow.applyTo(compatPaint);
		}
		// Scales the parent alpha by opacity as a percentage: 255 with opacity 50 gives 127.5,
		// truncated to 127, then clamped to 0..255.
		int alpha = (int) (i / 255.0f * ((Integer) this.opacity.getValue()).intValue() / 100.0f * 255.0f);
		PointF pointF5 = MiscUtils.tempPoint;
		compatPaint.setAlpha(Math.max(0, Math.min(255, alpha)));
		canvas.drawPath(path, compatPaint);
		TriState triState2 = ImageConfig.defaultMode;
	}

	@Override
	public final String getName() {
		return this.name;
	}

	/**
	 * Rounds each animation's progress to one of cacheSteps buckets. Starting from 17, each
	 * nonzero bucket multiplies the key by 31 and by the bucket; a zero bucket leaves it
	 * unchanged. With 10 steps, start 0.5, end 1.0 and colors 0, the key is 17*31*5 = 2635, then
	 * 2635*31*10 = 816850. Progress values that round to the same buckets reuse one shader.
	 */
	public final int cacheKey() {
		int round = Math.round(this.startPoint.progress * this.cacheSteps);
		int round2 = Math.round(this.endPoint.progress * this.cacheSteps);
		int round3 = Math.round(this.gradientColors.progress * this.cacheSteps);
		int i = 17;
		if (round != 0) {
			i = 527 * round;
		}
		if (round2 != 0) {
			i = i * 31 * round2;
		}
		return round3 != 0 ? i * 31 * round3 : i;
	}
}
