package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Holds one instance per image filter in its fields; applyEffect configures and reuses them, so
 * settings from one call carry over to the next.
 */
public class EditorFragment extends BaseFragment2 implements View.OnClickListener, EditorCallback, AuthCallbacks, GoogleDriveCallback, View.OnTouchListener, EditorCallback2 {
    /**
     * Used to size a background view that has not been measured yet: 40 * density pixels.
     */
    public static float density;
    public static int defaultLevel = 3;
    public EdgeFilter thresholdEdgeFilter;
    public LayerState pageDialog;
    public ToonFilter toolPanelC;
    public BackgroundEditHelper toolPanelD;
    public VignetteFilter toolPanelE;
    public ColorPanel toolPanelF;
    public PanelHost toolPanelG;
    public ImageView btnBullet10;
    public ImageLoaderHelper imageLoader;
    public ImageView btnBullet16;
    public ImageView btnBullet17;
    public ImageView backgroundImage;
    public BlurParams boxBlurFilter;
    public BackgroundEditHelper brightnessFilter;
    public ColorBalanceFilter pageAdapter;
    public BackgroundEditHelper contrastFilter;
    public Activity activity;
    public ColorPanel colorPanel;
    public ImageFilter dilationFilter;
    public SearchTask dissolveBlendFilter;
    public FilterHolder currentFilter;
    public ImageView backgroundView;
    public FontPanel dialogHelper;
    public BackgroundEditHelper dataHolder;
    public StickerHolder4 colorCallback;
    public BackgroundEditHelper backgroundTool;
    public ImageView btnPagePrevious;
    public BlurParams callback;
    public ColorPanel hazeFilter;
    public BackgroundEditHelper hueFilter;
    public RelativeLayout filterContainer;
    public CanvasRatio filterList;
    public CloudSaveTask cloudSaveTask;
    public SearchTask lookupFilter;
    public BackgroundEditHelper deleteTask;
    public ImageView btnLayer;
    public CloudSaveTask monochromeFilter;
    public BackgroundEditHelper opacityFilter;
    public CloudSaveTask listener;
    public ImageFilter effectCallback;
    public FontManager2 rgbFilter;
    public PanelHost bottomSheetHolder;
    public EdgeFilter sobelEdgeFilter;
    public ItemTouchListener sobelThresholdFilter;
    public BackgroundEditHelper solarizeFilter;
    public AdjustmentPanel sphereRefractionFilter;
    public EffectPanel swirlFilter;
    public String currentFilterText = "";
    public AnimationTarget2 currentFilter2 = null;
    /**
     * Source after the intensity blur or custom filter; it may be the very same object as
     * backgroundBitmap.
     */
    public Bitmap originalBitmap = null;
    /**
     * Output of the type filter in applyEffect; it may be null or recycled.
     */
    public Bitmap previewBitmap = null;
    /**
     * Decoded source image; it is set to null at the start of every type 5 call.
     */
    public Bitmap backgroundBitmap = null;
    public float filterValue = 0.0f;
    public String filterName = "";
    public boolean enabled = false;
    public ExportTask backgroundListener = null;
    /**
     * Elements must be ProgressMode.PlaybackState, because applyEffect casts each one to that
     * type.
     */
    public final ArrayList customFilters = new ArrayList<>();
    public int columnCount = 1;
    public int currentIndex = 0;

    /**
     * Applies a background to the background image view: 1 loads an image, 2 a solid color,
     * 3 a gradient, 4 clears the preview bitmap, 5 loads an image and runs the configured
     * filters on it, 6 resets the view.
     */
    public final void applyEffect(String anyEffect, String uniqueCode, GradientConfig effect, int effectType) {
        try {
            switch (effectType) {
                case 1:
                    // A null anyEffect throws here and is passed to rethrowUnchecked; an empty one
                    // does nothing.
                    if (anyEffect.length() > 0) {
                        if (imageLoader != null) {
                            if (backgroundImage != null) {
                                // Clears any solid colour from an earlier type 2 call, so it does
                                // not show behind transparent parts of the loaded image.
                                backgroundImage.setBackgroundColor(Color.TRANSPARENT);
                                imageLoader.display(backgroundImage, anyEffect, new ImageCallback(4));
                            }
                        }
                    }
                    break;
                case 2:
                    if (!uniqueCode.isEmpty()) {
                        String colorCode = uniqueCode;
                        // Codes are accepted with or without the leading '#', e.g. "FF0000"
                        // becomes "#FF0000". After the prefix, parseColor accepts only RRGGBB or
                        // AARRGGBB digits.
                        if (!colorCode.startsWith("#")) {
                            colorCode = "#" + colorCode;
                        }
                        if (backgroundImage != null) {
                            // The image is removed because an ImageView draws its bitmap over the
                            // background colour, which would otherwise stay hidden.
                            backgroundImage.setImageBitmap(null);
                            imageLoader.clear(backgroundImage);
                            // An exact match on fully transparent black shows the bg_trans_image
                            // drawable rather than an invisible colour. Other transparent
                            // spellings, such as "#00FFFFFF", still go to parseColor.
                            if (colorCode.equals("#00000000")) {
                                backgroundImage.setBackgroundResource(com.rollerbannermaker.R.drawable.bg_trans_image);
                            } else {
                                backgroundImage.setBackgroundColor(Color.parseColor(colorCode));
                            }
                        }
                    }
                    break;
                case 3:
                    if (backgroundImage != null && effect != null) {
                        float viewWidth = backgroundImage.getWidth();
                        float viewHeight = backgroundImage.getHeight();
                        // getWidth and getHeight return 0 until the view is laid out, so 40 dp is
                        // used instead, e.g. 80 px at density 2. Only the radial case reads these
                        // sizes.
                        if (viewHeight == 0) viewHeight = density * 40;
                        if (viewWidth == 0) viewWidth = density * 40;

                        backgroundImage.setImageBitmap(null);
                        imageLoader.clear(backgroundImage);
                        // A gradient type other than 0, 1 or 2 leaves the view with no image and
                        // no new gradient.
                        if (effect.getGradientType() == 0) {
                            GradientDrawableBuilder builder = GradientDrawableBuilder.create();
                            builder.setAngle(effect.getAngle());
                            builder.setColors(AppUtils.parseColorArray(effect.getColorList()));
                            builder.into(backgroundImage);
                        } else if (effect.getGradientType() == 1) {
                            // A radius of 0 or below is reset to 100 on the passed config itself,
                            // so the caller's object keeps the new value.
                            if (effect.getGradientRadius() <= 0)
                                effect.setGradientRadius(100.0f);
                            // The radius is a percentage of the shorter side: 50 on an 800 x 400
                            // view gives 200 px.
                            float minDim = Math.min(viewWidth, viewHeight);
                            GradientDrawableBuilder builder = GradientDrawableBuilder.createRadial(effect.getGradientRadius() * minDim / 100.0f);
                            builder.setColors(AppUtils.parseColorArray(effect.getColorList()));
                            builder.into(backgroundImage);
                        } else if (effect.getGradientType() == 2) {
                            GradientDrawableBuilder builder = GradientDrawableBuilder.createSweep();
                            builder.setAngle(effect.getAngle());
                            builder.setColors(AppUtils.parseColorArray(effect.getColorList()));
                            builder.into(backgroundImage);
                        }
                    }
                    break;
                case 4:
                    // Only the preview is cleared; the view's background colour or gradient is
                    // left as it is.
                    setPreviewBitmap(null);
                    break;
                case 5:
                    // Cleared first so a bitmap from an earlier call is never filtered again when
                    // the new source fails to decode or is loaded asynchronously.
                    backgroundBitmap = null;
                    if (anyEffect.length() > 0) {
                        if (imageLoader != null) {
                            if (backgroundImage != null) {
                                backgroundImage.setBackgroundColor(Color.TRANSPARENT);
                                // Only these three schemes go to the asynchronous loader; any
                                // other non-empty string is opened as an asset path. On the loader
                                // path backgroundBitmap stays null from the reset above, so the
                                // filter block below is skipped on this call and the image arrives
                                // through the callback instead.
                                if (anyEffect.startsWith("http://") || anyEffect.startsWith("https://") || anyEffect.startsWith("file://")) {
                                    imageLoader.loadFromUrl(anyEffect, new ImageLoadCallback(this, 14), new ErrorCallback(3), LoadPriority.IMMEDIATE);
                                } else {
                                    Bitmap mainBitmap = null;
                                    if (AppUtils.isContextAlive(activity)) {
                                        InputStream stream = null;
                                        try {
                                            stream = activity.getResources().getAssets().open(anyEffect);
                                            mainBitmap = BitmapFactory.decodeStream(stream);
                                        } catch (IOException e1) {
                                            e1.printStackTrace();
                                        } finally {
                                            if (stream != null) {
                                                try {
                                                    stream.close();
                                                } catch (IOException e2) {
                                                    e2.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    // This is null when the asset is missing or cannot be decoded,
                                    // or when the activity is no longer alive. A null here skips
                                    // all filtering below, but the colour overlay at the end still
                                    // runs.
                                    backgroundBitmap = mainBitmap;
                                }
                                // Created once and reused afterwards. It stays null while the
                                // activity is not alive, and then no filter runs at all.
                                if (currentFilter2 == null) {
                                    if (AppUtils.isContextAlive(activity))
                                        currentFilter2 = new AnimationTarget2(activity, 17);
                                }
                                if (currentFilter2 != null) {
                                    // A recycled bitmap cannot be processed, so it is treated like
                                    // a missing one.
                                    if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                                        int blurPercent = EditorConfig.intensity;
                                        // EditorConfig.intensity is a percentage mapped to a 0..1
                                        // radius, e.g. 50 gives 0.5. At 0 or below no blur runs,
                                        // and originalBitmap is the same object as
                                        // backgroundBitmap.
                                        if (blurPercent > 0) {
                                            boxBlurFilter.setRadius(blurPercent * 0.01f);
                                            currentFilter2.addFilter(boxBlurFilter);
                                            originalBitmap = currentFilter2.process(backgroundBitmap);
                                        } else {
                                            originalBitmap = backgroundBitmap;
                                        }
                                        // A null or empty type selects the custom-filter path; any
                                        // other value runs one of the named filters.
                                        if (EditorConfig.type == null || EditorConfig.type.isEmpty()) {
                                            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                                                Objects.toString(originalBitmap);
                                                // customId is boxed; the null test must come first
                                                // because the comparison with -1 unboxes it.
                                                if (EditorConfig.customId != null && EditorConfig.customId != -1) {
                                                    if (originalBitmap != null && !originalBitmap.isRecycled() && backgroundListener != null) {
                                                        Bitmap customBitmap = null;
                                                        try {
                                                            // The first item whose id equals customId wins.
                                                            // Items are cast to ProgressMode.PlaybackState, so
                                                            // any other element type throws here and is handled
                                                            // by the catch below like a filter failure.
                                                            Iterator iterator = customFilters.iterator();
                                                            while (iterator.hasNext()) {
                                                                ProgressMode.PlaybackState item = (ProgressMode.PlaybackState) iterator.next();
                                                                if (item.getId().equals(EditorConfig.customId)) {
                                                                    customBitmap = backgroundListener.applyCustomFilter(item, originalBitmap, EditorConfig.customIndex);
                                                                    break;
                                                                }
                                                            }
                                                        } catch (Throwable e) {
                                                            e.printStackTrace();
                                                            String message = AppUtils.buildFragmentErrorMessage("getBitmapfromCustomFilterName()", "NoClassDefFoundError in " + "jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary");
                                                            if (FirebaseCrashlytics.getInstance() != null)
                                                                ResultHelper.recordError(message, FirebaseCrashlytics.getInstance());
                                                        }
                                                        // originalBitmap is replaced by the custom result
                                                        // even when that result is null. No matching id, or
                                                        // any Throwable from the lookup or the filter,
                                                        // leaves both originalBitmap and the preview null.
                                                        originalBitmap = customBitmap;
                                                        setPreviewBitmap(customBitmap);
                                                    } else {
                                                        setPreviewBitmap(originalBitmap);
                                                    }
                                                } else {
                                                    setPreviewBitmap(originalBitmap);
                                                }
                                            }
                                        } else {
                                            int filterLevel = EditorConfig.level;
                                            if (currentFilter2 == null) {
                                                if (AppUtils.isContextAlive(activity))
                                                    currentFilter2 = new AnimationTarget2(activity, 17);
                                            }
                                            if (currentFilter2 != null) {
                                                currentFilter2.addFilter(null);
                                                // Type names are matched exactly and
                                                // case-sensitively. An unknown name falls to
                                                // default, so the bitmap is processed without a type
                                                // filter. Each case turns EditorConfig.level into
                                                // the filter's own unit; the examples below use
                                                // level 50 unless noted.
                                                if (EditorConfig.type != null && !EditorConfig.type.isEmpty()) {
                                                    switch (EditorConfig.type) {
                                                        case "Vignette":
                                                            // Level 30 gives an inner radius of 0.3 and an outer
                                                            // radius of 0.6. The outer radius always stays 0.3
                                                            // beyond the inner one, around a fixed centre.
                                                            filterValue = filterLevel * 0.01f;
                                                            if (toolPanelE != null) {
                                                                toolPanelE.setCenter(new PointF(0.5f, 0.5f));
                                                                toolPanelE.setOuterRadius(filterValue + 0.3f);
                                                                toolPanelE.setInnerRadius(filterValue);
                                                                currentFilter2.addFilter(toolPanelE);
                                                            }
                                                            break;
                                                        case "Kuwahara":
                                                            // The cast truncates: level 50 gives 1.5, so 1, and
                                                            // levels below 34 give 0.
                                                            filterValue = filterLevel * 0.03f;
                                                            if (cloudSaveTask != null) {
                                                                cloudSaveTask.secondary = (int) filterValue;
                                                                this.cloudSaveTask.setChangeListener(new ValueChangeTask(cloudSaveTask, cloudSaveTask.primary, cloudSaveTask.secondary));
                                                                currentFilter2.addFilter(this.cloudSaveTask);
                                                            }
                                                            break;
                                                        case "Posterise":
                                                            // Level 0 gives 1, level 50 gives 128.5, so 128, and
                                                            // level 100 gives 256.
                                                            filterValue = filterLevel * 2.55f + 1;
                                                            if (listener != null) {
                                                                listener.primary = (int) filterValue;
                                                                listener.setValue(listener.primary, listener.secondary);
                                                                currentFilter2.addFilter(this.listener);
                                                            }
                                                            break;
                                                        case "ColorBalance":
                                                            // Level 40 gives shadows {0.2, 0.3, 0.1} and
                                                            // midtones {0.1, 0.3, 0.1}; the highlights do not
                                                            // depend on the level.
                                                            filterValue = filterLevel * 0.01f;
                                                            if (pageAdapter != null) {
                                                                float[] first = this.pageAdapter.shadows = new float[]{filterValue / 2.0f, 0.3f, filterValue / 4.0f};
                                                                this.pageAdapter.setValues(this.pageAdapter.shadowsLocation, first);
                                                                float[] second = this.pageAdapter.midtones = new float[]{0.1f, 0.3f, filterValue / 4.0f};
                                                                this.pageAdapter.setValues(this.pageAdapter.midtonesLocation, second);
                                                                ColorBalanceFilter colorBalanceFilter = this.pageAdapter;
                                                                colorBalanceFilter.preserveLuminance = true;
                                                                colorBalanceFilter.setChangeListener(new ValueChangeTask(colorBalanceFilter, colorBalanceFilter.preserveLuminanceLocation, 1));
                                                                float[] third = this.pageAdapter.highlights = new float[]{0.0f, 0.1f, 0.2f};
                                                                this.pageAdapter.setValues(this.pageAdapter.highlightsLocation, third);
                                                                currentFilter2.addFilter(this.pageAdapter);
                                                            }
                                                            break;
                                                        case "LookUp":
                                                            // Centred on zero: level 0 gives -1.5, 50 gives 0
                                                            // and 100 gives 1.5.
                                                            filterValue = filterLevel * 0.03f - 1.5f;
                                                            if (lookupFilter != null) {
                                                                lookupFilter.value = filterValue;
                                                                lookupFilter.setValue(filterValue, lookupFilter.valueLocation);
                                                                currentFilter2.addFilter(lookupFilter);
                                                            }
                                                            break;
                                                        case "GaussianBlur":
                                                            // Level 50 gives a blur size of 3.5.
                                                            filterValue = filterLevel * 0.07f;
                                                            if (callback != null) {
                                                                callback.blurSize = filterValue;
                                                                callback.setChangeListener(new TaskRunner(callback, 28));
                                                                currentFilter2.addFilter(callback);
                                                            }
                                                            break;
                                                        case "BoxBlur":
                                                            filterValue = filterLevel * 0.03f;
                                                            if (boxBlurFilter != null) {
                                                                boxBlurFilter.setRadius(filterValue);
                                                                currentFilter2.addFilter(boxBlurFilter);
                                                            }
                                                            break;
                                                        case "Brightness":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (brightnessFilter != null) {
                                                                brightnessFilter.setAmount(filterValue);
                                                                currentFilter2.addFilter(brightnessFilter);
                                                            }
                                                            break;
                                                        case "Contrast":
                                                            // Level 25 gives a strength of 1.0.
                                                            filterValue = filterLevel * 0.04f;
                                                            if (contrastFilter != null) {
                                                                contrastFilter.setStrength(filterValue);
                                                                currentFilter2.addFilter(contrastFilter);
                                                            }
                                                            break;
                                                        case "Exposure":
                                                            // Centred on zero: level 0 gives -5, 50 gives 0 and
                                                            // 100 gives 5.
                                                            filterValue = filterLevel * 0.1f - 5.0f;
                                                            if (dataHolder != null) {
                                                                dataHolder.setLevel(filterValue);
                                                                currentFilter2.addFilter(dataHolder);
                                                            }
                                                            break;
                                                        case "WhiteBalance":
                                                            // The temperature is fixed at 6000; only the tint
                                                            // follows the level, e.g. level 50 gives 128.
                                                            filterValue = filterLevel * 2.56f;
                                                            if (toolPanelF != null) {
                                                                toolPanelF.setTemperature(6000.0f);
                                                                toolPanelF.setTint(filterValue);
                                                                currentFilter2.addFilter(toolPanelF);
                                                            }
                                                            break;
                                                        case "Vibrance":
                                                            filterValue = filterLevel * 0.02f;
                                                            if (toolPanelD != null) {
                                                                toolPanelD.setSaturation(filterValue);
                                                                currentFilter2.addFilter(toolPanelD);
                                                            }
                                                            break;
                                                        case "SepiaTone":
                                                            filterValue = filterLevel * 0.05f;
                                                            if (bottomSheetHolder != null) {
                                                                bottomSheetHolder.value = filterValue;
                                                                bottomSheetHolder.setValue(filterValue, bottomSheetHolder.valueLocation);
                                                                currentFilter2.addFilter(bottomSheetHolder);
                                                            }
                                                            break;
                                                        case "Gamma":
                                                            filterValue = filterLevel * 0.03f;
                                                            if (backgroundTool != null) {
                                                                backgroundTool.value = filterValue;
                                                                backgroundTool.setValue(filterValue, backgroundTool.valueLocation);
                                                                currentFilter2.addFilter(backgroundTool);
                                                            }
                                                            break;
                                                        case "Toon":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (toolPanelC != null) {
                                                                toolPanelC.value = filterValue;
                                                                toolPanelC.setValue(filterValue, toolPanelC.valueLocation);
                                                                currentFilter2.addFilter(toolPanelC);
                                                            }
                                                            break;
                                                        case "Monochrome":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (monochromeFilter != null) {
                                                                float[] levels = new float[]{filterValue, 0.45f, 0.3f, filterValue};
                                                                monochromeFilter.setLevels(levels);
                                                                monochromeFilter.setValue(1f, monochromeFilter.secondary);
                                                                currentFilter2.addFilter(monochromeFilter);
                                                            }
                                                            break;
                                                        case "Hue":
                                                            // Level 100 gives 90.
                                                            filterValue = filterLevel * 0.9f;
                                                            if (hueFilter != null) {
                                                                hueFilter.setHue(filterValue);
                                                                currentFilter2.addFilter(hueFilter);
                                                            }
                                                            break;
                                                        case "Haze":
                                                            // Centred on zero: level 0 gives -3, 50 gives 0 and
                                                            // 100 gives 3. The second value is fixed at 0.1.
                                                            filterValue = filterLevel * 0.06f - 3.0f;
                                                            if (hazeFilter != null) {
                                                                hazeFilter.firstValue = filterValue;
                                                                hazeFilter.setValue(filterValue, hazeFilter.firstValueLocation);
                                                                hazeFilter.secondValue = 0.1f;
                                                                hazeFilter.setValue(0.1f, hazeFilter.secondValueLocation);
                                                                currentFilter2.addFilter(hazeFilter);
                                                            }
                                                            break;
                                                        case "SphereRefraction":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (sphereRefractionFilter != null) {
                                                                sphereRefractionFilter.firstValue = 0.3f;
                                                                sphereRefractionFilter.setValue(0.3f, sphereRefractionFilter.firstValueLocation);
                                                                sphereRefractionFilter.secondValue = filterValue;
                                                                sphereRefractionFilter.setValue(filterValue, sphereRefractionFilter.secondValueLocation);
                                                                currentFilter2.addFilter(sphereRefractionFilter);
                                                            }
                                                            break;
                                                        case "FalseColor":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (colorCallback != null) {
                                                                // Level 60 gives 0.6, so third is 0.2 and the array
                                                                // is {0.15, 0.3, 0.2, 0.01, 0.2, 0.2}.
                                                                float third = filterValue / 3.0f;
                                                                float[] secondColor = new float[]{filterValue / 4.0f, 0.3f, third, 0.01f, third, third};
                                                                this.colorCallback.colors = secondColor;
                                                                colorCallback.setValues(colorCallback.colorsLocation, secondColor);
                                                                currentFilter2.addFilter(colorCallback);
                                                            }
                                                            break;
                                                        case "DissolveBlend":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (dissolveBlendFilter != null) {
                                                                dissolveBlendFilter.value = filterValue;
                                                                dissolveBlendFilter.setValue(filterValue, dissolveBlendFilter.valueLocation);
                                                                currentFilter2.addFilter(dissolveBlendFilter);
                                                            }
                                                            break;
                                                        case "Opacity":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (opacityFilter != null) {
                                                                opacityFilter.value = filterValue;
                                                                opacityFilter.setValue(filterValue, opacityFilter.valueLocation);
                                                                currentFilter2.addFilter(opacityFilter);
                                                            }
                                                            break;
                                                        case "Solarize":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (solarizeFilter != null) {
                                                                solarizeFilter.value = filterValue;
                                                                solarizeFilter.setValue(filterValue, solarizeFilter.valueLocation);
                                                                currentFilter2.addFilter(solarizeFilter);
                                                            }
                                                            break;
                                                        case "Emboss":
                                                            filterValue = filterLevel * 0.04f;
                                                            if (dialogHelper != null) {
                                                                dialogHelper.setSpacing(filterValue);
                                                                currentFilter2.addFilter(dialogHelper);
                                                            }
                                                            break;
                                                        case "Swiri":
                                                            filterValue = filterLevel * 0.05f;
                                                            if (swirlFilter != null) {
                                                                swirlFilter.value = filterValue;
                                                                swirlFilter.setValue(filterValue, swirlFilter.valueLocation);
                                                                currentFilter2.addFilter(swirlFilter);
                                                            }
                                                            break;
                                                        case "ZoomBlur":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (toolPanelG != null) {
                                                                toolPanelG.value = filterValue;
                                                                toolPanelG.setValue(filterValue, toolPanelG.valueLocation);
                                                                currentFilter2.addFilter(toolPanelG);
                                                            }
                                                            break;
                                                        case "Luminance":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (deleteTask != null) {
                                                                deleteTask.value = filterValue;
                                                                deleteTask.setValue(filterValue, deleteTask.valueLocation);
                                                                currentFilter2.addFilter(deleteTask);
                                                            }
                                                            break;
                                                        case "RGB":
                                                            // Level 50 gives 3, so red is 1.2, green 3 and blue
                                                            // about 1.67; green always gets the largest factor.
                                                            filterValue = filterLevel * 0.04f + 1;
                                                            if (rgbFilter != null) {
                                                                rgbFilter.red = filterValue / 2.5f;
                                                                rgbFilter.setValue(rgbFilter.red, rgbFilter.redLocation);
                                                                rgbFilter.green = filterValue;
                                                                rgbFilter.setValue(rgbFilter.green, rgbFilter.greenLocation);
                                                                rgbFilter.blue = filterValue / 1.8f;
                                                                rgbFilter.setValue(rgbFilter.blue, rgbFilter.blueLocation);
                                                                currentFilter2.addFilter(rgbFilter);
                                                            }
                                                            break;
                                                        case "ToneCurve":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (pageDialog != null) {
                                                                PointF[] points = new PointF[]{new PointF(0f, 0.35f), new PointF(0.4f, 0.6f), new PointF(0.65f, 0.1f)};
                                                                pageDialog.setCurvePoints(points);
                                                                currentFilter2.addFilter(pageDialog);
                                                            }
                                                            break;
                                                        case "ThresholdEdge":
                                                            filterValue = filterLevel * 0.01f;
                                                            // Only the step at index 1 receives the weight. The
                                                            // filter list must hold at least two entries, and
                                                            // that entry must be a FilterStep; otherwise the
                                                            // exception reaches the outer catch.
                                                            if (thresholdEdgeFilter != null) {
                                                                ((FilterStep) this.thresholdEdgeFilter.filters.get(1)).setWeight(filterValue);
                                                                currentFilter2.addFilter(thresholdEdgeFilter);
                                                            }
                                                            break;
                                                        case "SobelThreshold":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (sobelThresholdFilter != null) {
                                                                this.sobelThresholdFilter.value = filterValue;
                                                                this.sobelThresholdFilter.setValue(filterValue, sobelThresholdFilter.valueLocation);
                                                                currentFilter2.addFilter(sobelThresholdFilter);
                                                            }
                                                            break;
                                                        case "SobelEdge":
                                                            filterValue = filterLevel * 0.05f;
                                                            // Same rule as ThresholdEdge: index 1 must exist and
                                                            // be a FilterStep.
                                                            if (sobelEdgeFilter != null) {
                                                                ((FilterStep) this.sobelEdgeFilter.filters.get(1)).setWeight(filterValue);
                                                                currentFilter2.addFilter(sobelEdgeFilter);
                                                            }
                                                            break;
                                                        case "Crosshatch":
                                                            // Level 100 gives 0.009; the step passed to setStep
                                                            // stays fixed at 0.03.
                                                            filterValue = filterLevel * 0.00009f;
                                                            if (colorPanel != null) {
                                                                colorPanel.setStep(0.03f);
                                                                colorPanel.secondValue = filterValue;
                                                                colorPanel.setValue(filterValue, colorPanel.secondValueLocation);
                                                                currentFilter2.addFilter(colorPanel);
                                                            }
                                                            break;
                                                        case "Dilation":
                                                            // A new ImageFilter is built on every call with a
                                                            // truncated radius: level 0 gives 1, and level 50
                                                            // gives 2.5, so 2. The second argument is the only
                                                            // difference from RGBDilation.
                                                            filterValue = filterLevel * 0.03f + 1.0f;
                                                            dilationFilter = new ImageFilter((int) filterValue, 0);
                                                            currentFilter2.addFilter(dilationFilter);
                                                            break;
                                                        case "RGBDilation":
                                                            filterValue = filterLevel * 0.03f + 1.0f;
                                                            effectCallback = new ImageFilter((int) filterValue, 1);
                                                            currentFilter2.addFilter(effectCallback);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                            // Works on originalBitmap, which already carries the
                                            // intensity blur when intensity is above 0. When
                                            // processing yields null or a recycled bitmap, the
                                            // preview falls back to the unblurred, unfiltered
                                            // backgroundBitmap.
                                            if (currentFilter2 != null) {
                                                if (originalBitmap != null && !originalBitmap.isRecycled()) {
                                                    Objects.toString(originalBitmap);
                                                    previewBitmap = currentFilter2.process(originalBitmap);
                                                    if (previewBitmap != null && !previewBitmap.isRecycled()) {
                                                        setPreviewBitmap(previewBitmap);
                                                    } else {
                                                        setPreviewBitmap(backgroundBitmap);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Runs whether or not a bitmap was produced. A null or empty
                                // colorHex removes any tint left from an earlier call. An
                                // unparsable string makes parseColor throw, and that reaches the
                                // outer catch.
                                if (EditorConfig.colorHex != null && !EditorConfig.colorHex.isEmpty()) {
                                    int baseColor = Color.parseColor(EditorConfig.colorHex);
                                    // colorAlpha is a percentage of the colour's own alpha,
                                    // rounded. At 50, an opaque "#FF0000" gives about 128 and
                                    // "#80FF0000" gives 64. setColorFilter with a plain colour
                                    // uses SRC_ATOP, so the tint covers only the non-transparent
                                    // pixels of the image.
                                    int transparency = Math.round(EditorConfig.colorAlpha * 0.01f * Color.alpha(baseColor));
                                    int red = Color.red(baseColor);
                                    int green = Color.green(baseColor);
                                    int blue = Color.blue(baseColor);
                                    backgroundImage.setColorFilter(Color.argb(transparency, red, green, blue));
                                } else {
                                    backgroundImage.clearColorFilter();
                                }
                            }
                        }
                    }
                    break;
                case 6:
                    // Resets the background colour, the bitmap and the loader state for the view
                    // together; the bitmap fields are not touched.
                    if (backgroundImage != null) {
                        backgroundImage.setBackgroundColor(Color.TRANSPARENT);
                        backgroundImage.setImageBitmap(null);
                        imageLoader.clear(backgroundImage);
                    }
                    break;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
}
