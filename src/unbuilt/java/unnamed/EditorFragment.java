package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.rollerbannermaker.R;
import com.ui.view.CustomBorderImageView;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;

/**
 * Host fragment for the editor screen. Most actions forward to the StickerEditorFragment from
 * getEditorFragment() and do nothing when hasEditorFragment() is false, so each call has no effect
 * before that fragment is attached.
 */
public class EditorFragment extends BaseFragment2 implements View.OnClickListener, EditorCallback, AuthCallbacks, GoogleDriveCallback, View.OnTouchListener, EditorCallback2 {

    public CustomBorderImageView borderImage;
    public CancelableThreadTask actionHandler;
    public ImageFilter effectCallback;
    public ImageView btnBullet16;

    public ImageView bgImageLeft;
    public ImageView bgImageRight;
    public ImageView bgImageTop;
    public ImageView bgImageBottom;

    public RelativeLayout layTitle;

    public TextView titleText;

    public Activity activity;
    public DialogController dialogController;
    public RelativeLayout bottomToolbar;
    public FrameLayout frameContainer;

    public ImageView backgroundView;

    public ImageView addIcon;
    public ImageView addIcon2;

    public ImageView closeButton;

    public MaterialButton continueButton;

    public boolean hasSelection = false;
    public StickerHolder4 colorCallback;
    public DialogHelperPlaceholder dialogHelper;
    public ImageView btnBullet15;
    public ImageView btnBullet7;
    public LinearLayoutCompat btnPictogram;

    public ImageView btnBullet5;

    public ImageView btnBullet6;


    public LinearLayout bottomBar;


    public ImageView btnBullet8;

    public ImageView bottomImageView;
    public ImageView btnCopy;

    public boolean adapterDirty = false;

    public LinearLayoutCompat btnBackgroundImage;
    public TextView labelG;

    public TextView labelH;

    public TextView captionText;
    public TextView infoText;
    public Button actionButtonG0;
    public Button actionButtonH0;
    public Button actionButtonI0;

    public boolean buttonsEnabled = false;

    public AnimationTarget2 currentFilter = null;
    public Bitmap originalBitmap = null;

    public Bitmap previewBitmap = null;
    public float alphaH1 = 0.0F;


    public String fontName2 = "";

    public Gson gson;
    public ExportTask backgroundListener = null;
    public final ArrayList customFilters = new ArrayList<>();
    public int filterCount = 0;
    public int columnCount = 1;
    public Bitmap overlayBitmap = null;

    public int isFreeTemplate = -1;

    /**
     * Applies a background colour, gradient or tag. When borderImage exists, it also records these
     * in BackgroundBorderState, applies the border style and refreshes the options panel.
     */
    public final void updateBackground(Integer mainColor, GradientConfig gradient, String description, Integer presetId) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).applyPhotoSettings(mainColor, gradient, description, presetId);
        }

        AppCompatImageView border = this.borderImage;
        if (border != null) {
            // Clears the old bitmap before the new border style is drawn.
            border.setImageBitmap(null);

            // The shared state is written before applyBorderStyle and the options refresh, so both
            // run with the new values in place.
            BackgroundBorderState.enabled = true;
            BackgroundBorderState.color = mainColor;
            BackgroundBorderState.gradient = gradient;
            BackgroundBorderState.colorTag = description;
            BackgroundBorderState.intensity = presetId;

            if (hasEditorFragment()) {
                ((StickerEditorFragment) getEditorFragment()).applyBorderStyle(
                        mainColor,
                        gradient,
                        description,
                        presetId,
                        this.borderImage
                );
            }

            // Throws ClassCastException if activity is not a FragmentActivity.
            FragmentActivity host = (FragmentActivity) this.activity;

            // The fragment manager is queried only while the host is alive. A missing options
            // fragment is skipped.
            if (AppUtils.isContextAlive(host)) {
                BackgroundOptionsFragment fragment = (BackgroundOptionsFragment) host.getSupportFragmentManager().findFragmentByTag(BackgroundOptionsFragment.class.getName());
                if (fragment != null) {
                    fragment.refreshChildFragments();
                }
            }
        }
    }

    public final void applyTextStyle(String root, int from, int firstX, float secondX, float secondY, int colorX, int second, int colorY) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).applyTextEffect(root, from, firstX, secondX, secondY, colorX, second, colorY);

        }
    }

    /**
     * Slides the bottom bar in when the flag is true and out when it is false, over 700 ms with no
     * repeat. The listener tags 1 and 2 tell the two directions apart. Any Throwable is printed
     * and swallowed.
     */
    public final void animateToolbar(boolean i) {
        if (bottomBar != null) {


            try {
                if (hasEditorFragment()) {
                    ((StickerEditorFragment) getEditorFragment()).refreshStickerList();
                }

                // The flag is stored only after the sticker list refresh succeeds, and before the
                // animation plays.
                adapterDirty = i;
                if (i) {
                    YoYo.with(Techniques.SlideInLeft).duration(700L).repeat(0).withListener(new ToolbarAnimationListener(this, 1)).playOn(bottomBar);
                } else {
                    YoYo.with(Techniques.SlideOutLeft).duration(700L).repeat(0).withListener(new ToolbarAnimationListener(this, 2)).playOn(bottomBar);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }


    /**
     * Id 1 opens the colour dialog and id 2 the colour picker, both in mode 8. Other ids are
     * ignored. Without the ad-free purchase nothing opens, and while the host is alive an event
     * tagged s_color_pick or c_color_pick is sent instead.
     */
    public final void selectBorderMenu(int id) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();

            if (id != 1) {
                if (id != 2) {
                    return;
                } else {
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        fragment.showColorPicker(8);
                    } else {

                        Activity host = fragment.activity;
                        if (AppUtils.isContextAlive(host)) {
                            BundleUtils.sendEvent("extra_parameter_2", "sub_menu_background_border_solid", "come_from", "c_color_pick", fragment);
                        }
                        return;
                    }

                }
            } else {
                if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    fragment.removeLoadingOverlay();
                    fragment.showColorDialog(8);
                } else {
                    Activity host = fragment.activity;
                    if (AppUtils.isContextAlive(host)) {
                        BundleUtils.sendEvent("extra_parameter_2", "sub_menu_background_border_solid", "come_from", "s_color_pick", fragment);
                    }
                    return;
                }

            }

        }
    }


    /**
     * Applies a named text effect to the current TextSticker. The screen argument must not be
     * null, because a switch on a null String throws NullPointerException. Names other than the
     * four cases do nothing.
     */
    public final void applyTextEffect(String screen, int from, int to, float xPos, float translateY, int first, int lastInclusive, int total) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            switch (screen) {
                case "Hollow":
                    if (fragment.stickerView2 == null || fragment.stickerView2.getCurrentSticker() == null)
                        break;
                    Sticker sticker = fragment.stickerView2.getCurrentSticker();

                    if (sticker != null && sticker instanceof TextSticker) {
                        EditorConfig.textEffect = screen;
                        TextSticker sticker1 = (TextSticker) sticker;
                        // Stroke size is thickness divided by 12 in float arithmetic. A value of
                        // 24 gives 2.0 and a value of 5 gives about 0.42.
                        sticker1.setStrokeSize(to / 12.0F);

                        sticker1.setTextEffectThickness(to);
                        sticker1.resizeText();
                        fragment.stickerView2.invalidate();
                    }
                    break;
                case "Lift":
                    if (fragment.stickerView2 == null || fragment.stickerView2.getCurrentSticker() == null)
                        return;

                    Sticker dynamicSticker = fragment.stickerView2.getCurrentSticker();
                    // Lift records the effect and intensity before the type check, so they are
                    // stored even when the current sticker is not text.
                    EditorConfig.textEffect = screen;
                    EditorConfig.effectIntensity = from;

                    if (dynamicSticker != null && dynamicSticker instanceof TextSticker) {
                        TextSticker t = (TextSticker) dynamicSticker;
                        // Shadow and stroke are switched off before intensity is set. Neon does
                        // the same.
                        t.setShadowEnable(false);
                        t.setStrokeEnable(false);
                        t.setTextEffectIntensity(from);


                        t.resizeText();
                        fragment.stickerView2.invalidate();
                    }
                    break;
                case "Splice":
                    if (fragment.stickerView2 == null || fragment.stickerView2.getCurrentSticker() == null)
                        return;
                    Sticker sticker2 = fragment.stickerView2.getCurrentSticker();

                    if (sticker2 != null && sticker2 instanceof TextSticker) {
                        TextSticker sticker3 = (TextSticker) sticker2;
                        // Splice sets the same stroke and thickness as Hollow but leaves
                        // EditorConfig.textEffect unchanged.
                        sticker3.setStrokeSize(to / 12.0F);
                        sticker3.setTextEffectThickness(to);

                        sticker3.resizeText();
                        fragment.stickerView2.invalidate();
                    }
                    break;

                case "Neon":
                    if (fragment.stickerView2 == null || fragment.stickerView2.getCurrentSticker() == null)
                        return;

                    Sticker sticker5 = fragment.stickerView2.getCurrentSticker();

                    if (sticker5 != null && sticker5 instanceof TextSticker) {
                        EditorConfig.textEffect = screen;
                        EditorConfig.effectIntensity = from;


                        TextSticker sticker6 = (TextSticker) sticker5;
                        sticker6.setShadowEnable(false);
                        sticker6.setStrokeEnable(false);
                        sticker6.setTextEffectIntensity(from);
                        sticker6.resizeText();
                        fragment.stickerView2.invalidate();

                    }
                    break;


            }
        }
    }


    /**
     * Starts a background filter load on a CancelableThreadTask. This needs a live activity, an
     * attached fragment, a backgroundListener and an overlay bitmap that is not recycled.
     */
    public final void loadBackgroundFilter() {

        try {
            if (AppUtils.isActivityAlive(activity) && isAdded() && customFilters != null && backgroundListener != null) {
                if (overlayBitmap == null || overlayBitmap.isRecycled()) {
                    return;
                }


                // Runs only while columnCount is below filterCount. With 1 and 3 it loads, and
                // with 3 and 3 it does nothing.
                if (columnCount < filterCount) {
                    if (actionHandler != null) {
                        // Any running task is cancelled before a new one replaces it, so
                        // actionHandler holds at most one task.
                        actionHandler.cancel();
                        actionHandler = null;
                    }

                    LoadCallback callback = new LoadCallback(this);
                    LoadListener listener = new LoadListener(this);

                    CancelableThreadTask task = new CancelableThreadTask();
                    task.callback = callback;
                    task.listener = listener;

                    actionHandler = task;
                    actionHandler.start2();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure is swallowed and reported to Crashlytics, so a failed load never reaches
            // the caller.
            String fragmentError = AppUtils.buildFragmentErrorMessage("loadBackgroundCustomFilter()", "BackgroundCustomFilter is not Loaded");
            if (FirebaseCrashlytics.getInstance() != null) {
                ResultHelper.recordError(fragmentError, FirebaseCrashlytics.getInstance());
            }
        }
    }


    /**
     * Turns the background border on or off in BackgroundBorderState and on screen, then always
     * reapplies the default background.
     */
    public final void setBackgroundEnabled(boolean b) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            BackgroundBorderState.enabled = b;

            if (b) {
                EditorCallback2 listener = fragment.editorListener;
                if (listener != null) {
                    ((EditorFragment) listener).setBorderVisible(b);
                }

                // Ensure blur has a valid value
                if (BackgroundBorderState.blur < 0) {
                    // A negative blur is replaced with 15 before it is posted. A later
                    // setBackgroundBlur overwrites it.
                    BackgroundBorderState.blur = 15;
                }

                // Reset to black when no color, gradient or tag has been chosen yet
                boolean shouldResetColor = false;


                // The reset applies only when color is 9999 with no gradient and a null or empty
                // tag.
                if (BackgroundBorderState.color == 9999 && BackgroundBorderState.gradient == null) {
                    String colorTag = BackgroundBorderState.colorTag;
                    if (colorTag == null || colorTag.isEmpty()) {
                        shouldResetColor = true;
                    }
                }

                if (shouldResetColor) {
                    BackgroundBorderState.color = Color.BLACK;
                    BackgroundBorderState.gradient = null;
                    BackgroundBorderState.colorTag = "";


                    // The existing intensity is kept when colour, gradient and tag are reset.
                    fragment.applyBorderStyle(
                            Color.BLACK, null, "", BackgroundBorderState.intensity, fragment.borderImageView

                    );

                    // Also update parent
                    EditorCallback2 parentListener = fragment.editorListener;
                    if (parentListener != null) {
                        ((EditorFragment) parentListener).applyBackgroundFilter(
                                BackgroundBorderState.color,
                                null,
                                "",
                                BackgroundBorderState.intensity
                        );

                    }
                }

                // Post border update
                fragment.postBorderUpdate(BackgroundBorderState.blur);
            } else {
                // Disabling posts a blur of 0 but leaves the stored blur untouched, so re-enabling
                // restores the previous value.
                fragment.postBorderUpdate(0);
                EditorCallback2 listener = fragment.editorListener;
                if (listener != null) {
                    ((EditorFragment) listener).setBorderVisible(b);
                }
            }

            // Apply the default background
            fragment.applyDefaultBackground();


        }
    }

    /**
     * Same flow as selectBorderMenu, using mode 11 and the text-effects menu tag.
     */
    public final void openTextEffectsMenu(int id) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            if (id != 1) {
                if (id != 2) {
                    return;
                } else {
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        fragment.showColorPicker(11);
                    } else {

                        Activity host = fragment.hostActivity;
                        if (AppUtils.isContextAlive(host)) {
                            BundleUtils.sendEvent("extra_parameter_2", "sub_menu_text_effects", "come_from", "c_color_pick", fragment);
                        }
                        return;
                    }
                }
            } else {
                if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    fragment.removeLoadingOverlay();
                    fragment.showColorDialog(11);
                } else {
                    Activity host = fragment.hostActivity;
                    if (AppUtils.isContextAlive(host)) {
                        BundleUtils.sendEvent("extra_parameter_2", "sub_menu_text_effects", "come_from", "s_color_pick", fragment);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Shown only when isFreeTemplate is exactly 0 and the ad-free purchase is absent. The initial
     * value of -1 keeps it hidden.
     */
    public final void updateRemoveButton() {
        if (isFreeTemplate == 0 && !AppSettings.getListInstance().isPurchasedAdFree()) {
            if (continueButton != null) continueButton.setVisibility(View.VISIBLE);
        } else {
            if (continueButton != null) continueButton.setVisibility(View.GONE);
        }
    }

    /**
     * Setting a blur also forces the border on.
     */
    public final void setBackgroundBlur(int i) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            BackgroundBorderState.blur = i;
            BackgroundBorderState.enabled = true;
            fragment.postBorderUpdate(i);
        }
    }

    /**
     * Tool 1 and 2 move the text down and up on y, and 3 and 4 do the same on x. Other values are
     * ignored.
     */
    public final void moveStickerBy(int selectedTool) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            if (fragment.stickerView2 != null) {
                Sticker sticker = fragment.stickerView2.getCurrentSticker();
                // instanceof is false for null, so an empty selection also returns here.
                if (!(sticker instanceof TextSticker)) return;


                switch (selectedTool) {
                    case 3:
                        TextSticker sticker1 = (TextSticker) sticker;
                        sticker1.decX_new();
                        sticker1.resizeText();

                        fragment.stickerView2.postInvalidate();
                        break;


                    case 4:
                        TextSticker sticker4 = (TextSticker) sticker;
                        sticker4.incX_new();
                        sticker4.resizeText();
                        fragment.stickerView2.postInvalidate();
                        break;

                    case 1:
                        TextSticker sticker3 = (TextSticker) sticker;
                        sticker3.decY_new();
                        sticker3.resizeText();
                        fragment.stickerView2.postInvalidate();
                        break;
                    case 2:
                        TextSticker sticker2 = (TextSticker) sticker;
                        sticker2.incY_new();
                        sticker2.resizeText();
                        fragment.stickerView2.postInvalidate();
                        break;
                }


            }
        }
    }


    /**
     * There are three outcomes. Enabled gives an active button. Disabled without a selection gives
     * an inactive button and hasSelection false. Disabled with a selection gives an inactive
     * button but keeps hasSelection true.
     */
    public final void setCopyEnabled(boolean enabled, boolean hasSelection) {
        if (btnCopy != null) {
            if (enabled) {
                this.hasSelection = true;
                btnCopy.setEnabled(true);
                btnCopy.setImageResource(R.drawable.ic_editor_copy);
            } else if (!hasSelection) {
                this.hasSelection = false;
                btnCopy.setEnabled(false);
                btnCopy.setImageResource(R.drawable.ic_editor_copy_disable);

            } else {
                this.hasSelection = true;
                btnCopy.setEnabled(false);
                btnCopy.setImageResource(R.drawable.ic_editor_copy_disable);
            }
        }
    }


    public final void applyColorPair(int first, int lastInclusive) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            fragment.resetBackgroundState(first, lastInclusive);
        }
    }

    /**
     * The alpha is stored in EditorConfig and the background marked dirty even when no text
     * sticker is selected.
     */
    public final void setStickerAlpha(float i) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            EditorConfig.alpha = i;
            fragment.backgroundDirty = true;
            if (fragment.stickerView2 != null) {
                Sticker sticker = fragment.stickerView2.getCurrentSticker();
                if (sticker != null && sticker instanceof TextSticker) {
                    TextSticker sticker1 = (TextSticker) sticker;
                    // The cast truncates, so 127.9 becomes 127.
                    sticker1.setAlpha((int) i);
                    sticker1.resizeText();
                    fragment.stickerView2.postInvalidate();
                }
            }
        }
    }


    /**
     * Sends an image to BgRemoverManager for background removal. The fragment's custom image takes
     * priority over the selected sticker. Nothing happens while the sticker view is in editing
     * mode.
     */
    public final void removeBackground() {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            if (fragment.stickerView2 != null && fragment.stickerView2.isEditingActive) return;

            // The pick mode is set and any pending file is deleted before either source is
            // checked, so both happen even when no image is sent.
            fragment.pendingPickMode = 2;
            String pendingPath = fragment.pendingFilePath;
            if (pendingPath != null && pendingPath.length() > 0) {
                if (fragment.editorViewModel == null) {
                    fragment.editorViewModel = new FileStorage(fragment.activity);
                }


                FileStorage.deleteFile(fragment.pendingFilePath);

                fragment.pendingFilePath = null;
            }
            // Once a custom image exists, the method always returns here, whether or not its URL
            // was usable. The sticker branch is reached only when customImage is null.
            if (fragment.customImage != null) {
                try {
                    if (fragment.customImage.getUrl() != null && fragment.customImage.getUrl().length() > 0) {
                        String url = fragment.customImage.getUrl();
                        if (BgRemoverManager.getInstance() != null && AppUtils.isContextAlive(fragment.activity) && AppSettings.getListInstance() != null) {
                            BgRemoverManager manager = BgRemoverManager.getInstance();
                            manager.isPurchased = AppSettings.getListInstance().isPurchasedAdFree();
                            manager.loaded = true;
                            manager.callback = fragment;
                            manager.initialized = false;
                            manager.sourceName = url;
                            manager.sourceType = VideoSourceType.INTERNAL;
                            // Integer.parseInt throws NumberFormatException unless the app-id
                            // string resource holds an integer. The surrounding catch then ends
                            // the call without opening the library.
                            manager.appId = Integer.parseInt(fragment.getString(R.string.bg_remover_app_id));
                            BgRemoverManager.openLibrary(fragment.activity, null);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            }
            StickerView stickerView = fragment.stickerView2;
            if (stickerView != null) {
                Sticker sticker = stickerView.getCurrentSticker();
                // Only MaskSticker and OtherSticker are sent. Text stickers and a null selection
                // fall through to the return.
                if (sticker instanceof MaskSticker || (sticker instanceof OtherSticker)) {
                    try {
                        if (sticker.getUrl() != null && sticker.getUrl().length() > 0) {
                            String stickerFile = sticker.getUrl();
                            // Asset files are copied to a temporary folder first
                            if (sticker.getUrl().startsWith("file:///android_asset/")) {
                                String str = fragment.editorViewModel.getBasePath() + "/Temp";


                                // The Temp folder is deleted and recreated first, so it holds only
                                // the file from this call.
                                FileStorage.deleteDirectory(str);
                                FileStorage.createDirectory(str);
                                stickerFile = str + "/" + FileUtils.getFileName(sticker.getUrl());
                                FileUtils.copyFile(fragment.activity, sticker.getUrl(), stickerFile);
                            }
                            if (BgRemoverManager.getInstance() != null && AppUtils.isContextAlive(fragment.activity) && AppSettings.getListInstance() != null) {
                                BgRemoverManager manager2 = BgRemoverManager.getInstance();
                                manager2.isPurchased = AppSettings
                                        .getListInstance()
                                        .isPurchasedAdFree();
                                manager2.loaded = true;
                                manager2.callback = fragment;
                                manager2.initialized = false;
                                manager2.sourceName = stickerFile;
                                manager2.sourceType = VideoSourceType.INTERNAL;
                                manager2.appId = Integer.parseInt(fragment.getString(R.string.bg_remover_app_id));
                                BgRemoverManager.openLibrary(fragment.activity, null);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Throwable e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            }
            return;
        }
    }

    /**
     * Same flow using mode 6. Id 3 instead resets the background to fully transparent black with
     * the default colour mode, with no purchase check.
     */
    public final void applyTextColorMenu(int id) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();

            if (id != 1) {
                if (id != 2) {
                    if (id == 3) {
                        fragment.removeLoadingOverlay();
                        fragment.resetBackgroundState(Color.parseColor("#00000000"), EditorConstants.DEFAULT_COLOR_MODE);
                        return;
                    }
                    return;
                } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    fragment.showColorPicker(6);


                } else {
                    if (AppUtils.isContextAlive(fragment.hostActivity)) {
                        BundleUtils.sendEvent("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_background_color", fragment);
                    }
                    return;
                }
            } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                fragment.removeLoadingOverlay();
                fragment.showColorDialog(6);
            } else {
                if (AppUtils.isContextAlive(fragment.hostActivity)) {
                    BundleUtils.sendEvent("come_from", "s_color_pick", "extra_parameter_2", "sub_menu_background_color", fragment);
                }
                return;
            }
        }
    }


    /**
     * Moves the current sticker so its rotated bounds touch an edge of the sticker view, or
     * centres it on one axis. A locked fragment, or a hidden or locked sticker, shows the unlock
     * tooltip instead. The isAutoSize flag limits that tooltip to the first refusal.
     */
    public final void alignSticker(final String id) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            if (!fragment.isLocked) {

                if (fragment.stickerView2 != null && fragment.stickerView2.getCurrentSticker() != null) {
                    fragment.currentSticker = fragment.stickerView2.getCurrentSticker();
                    if (fragment.currentSticker == null || !fragment.currentSticker.isStickerVisible() || fragment.currentSticker.isStickerLock()) {
                        if (!fragment.isAutoSize) {
                            fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                            fragment.isAutoSize = true;


                        }
                    } else {
                        StickerView stickerView = fragment.stickerView2;


                        // The view's shared tempMatrix is loaded from the sticker's own matrix
                        // before each translate, so the move is relative to where the sticker is
                        // now.
                        Matrix matrix = stickerView.tempMatrix;

                        switch (id) {
                            case "Left":

                                if (stickerView.currentSticker != null) {
                                    matrix.set(stickerView.currentSticker.getMatrix());

                                    // Mapped bound points are four corners stored as x,y pairs, so
                                    // indices 0, 2, 4 and 6 are x values and 1, 3, 5 and 7 are y
                                    // values.
                                    float line1 = stickerView.currentSticker.getMappedBoundPoints()[0];

                                    float line2 = stickerView.currentSticker.getMappedBoundPoints()[2];


                                    float line3 = stickerView.currentSticker.getMappedBoundPoints()[4];

                                    float line4 = stickerView.currentSticker.getMappedBoundPoints()[6];

                                    // Shifts by minus the smallest corner x, so the leftmost
                                    // corner lands on 0. For corners at x 40, 120, 40 and 120 the
                                    // shift is -40, even when the sticker is rotated.
                                    matrix.postTranslate(-Math.min(Math.min(line1, line2), Math.min(line3, line4)), 0.0F);
                                    stickerView.currentSticker.setMatrix(matrix);

                                    stickerView.invalidate();
                                }

                                break;
                            case "Middle":

                                if (stickerView.currentSticker != null) {
                                    matrix.set(stickerView.currentSticker.getMatrix());
                                    // getHeight() / 2 is integer division. A height of 801 gives
                                    // 400, so centring can be off by half a pixel.
                                    matrix.postTranslate(0.0F, (stickerView.getHeight() / 2) - stickerView.currentSticker.getMappedCenterPoint().y);
                                    stickerView.currentSticker.setMatrix(matrix);

                                    stickerView.invalidate();
                                }


                                break;
                            case "Top":
                                if (stickerView.currentSticker != null) {

                                    matrix.set(stickerView.currentSticker.getMatrix());

                                    float line1 = stickerView.currentSticker.getMappedBoundPoints()[1];

                                    float line2 = stickerView.currentSticker.getMappedBoundPoints()[3];


                                    float line3 = stickerView.currentSticker.getMappedBoundPoints()[5];

                                    float line4 = stickerView.currentSticker.getMappedBoundPoints()[7];

                                    matrix.postTranslate(0.0F, -Math.min(Math.min(line1, line2), Math.min(line3, line4)));
                                    stickerView.currentSticker.setMatrix(matrix);

                                    stickerView.invalidate();


                                }
                                break;
                            case "Bottom":

                                if (stickerView.currentSticker != null) {
                                    matrix.set(stickerView.currentSticker.getMatrix());

                                    // The gap between the view bottom and each corner y. The
                                    // smallest gap belongs to the lowest corner. With height 800
                                    // and a lowest corner at 700, the sticker moves down by 100.
                                    float line1 = stickerView.getHeight() - stickerView.currentSticker.getMappedBoundPoints()[1];
                                    float line2 = stickerView.getHeight() - stickerView.currentSticker.getMappedBoundPoints()[3];

                                    float line3 = stickerView.getHeight() - stickerView.currentSticker.getMappedBoundPoints()[5];
                                    float line4 = stickerView.getHeight() - stickerView.currentSticker.getMappedBoundPoints()[7];

                                    matrix.postTranslate(0.0F, Math.min(Math.min(line1, line2), Math.min(line3, line4)));
                                    stickerView.currentSticker.setMatrix(matrix);
                                    stickerView.invalidate();
                                }


                                break;
                            case "Right":

                                if (stickerView.currentSticker != null) {
                                    matrix.set(stickerView.currentSticker.getMatrix());
                                    float line1 = stickerView.getWidth() - stickerView.currentSticker.getMappedBoundPoints()[0];

                                    float line2 = stickerView.getWidth() - stickerView.currentSticker.getMappedBoundPoints()[2];


                                    float line3 = stickerView.getWidth() - stickerView.currentSticker.getMappedBoundPoints()[4];

                                    float line4 = stickerView.getWidth() - stickerView.currentSticker.getMappedBoundPoints()[6];
                                    // Same as Bottom on the x axis. With width 1080 and a
                                    // rightmost corner at 1000, the shift is 80.
                                    matrix.postTranslate(Math.min(Math.min(line1, line2), Math.min(line3, line4)), 0.0F);
                                    stickerView.currentSticker.setMatrix(matrix);
                                    stickerView.invalidate();
                                }


                                break;
                            case "Center":

                                if (stickerView.currentSticker != null) {
                                    matrix.set(stickerView.currentSticker.getMatrix());
                                    matrix.postTranslate((stickerView.getWidth() / 2) - stickerView.currentSticker.getMappedCenterPoint().x, 0.0F);
                                    stickerView.currentSticker.setMatrix(matrix);
                                    stickerView.invalidate();
                                }
                                break;
                            default:
                                break;
                        }
                        // The layer listener is told about the sticker after every call, including
                        // an id that matched no case and moved nothing.
                        Sticker movedSticker = stickerView.currentSticker;
                        if (movedSticker != null) {
                            LayerChangeListener stickerChangeListener = stickerView.layerChangeListener;
                            if (stickerChangeListener != null) {
                                stickerChangeListener.onLayerChanged(movedSticker);
                            }
                        }
                        // The flags form two groups: Top, Middle and Bottom, then Left, Center and
                        // Right. Setting one clears only the other two in its own group.
                        switch (id) {
                            case "Middle":
                                EditorConfig.alignMiddle = true;
                                EditorConfig.alignTop = false;
                                EditorConfig.alignBottom = false;

                                break;
                            case "Top":
                                EditorConfig.alignTop = true;
                                EditorConfig.alignMiddle = false;
                                EditorConfig.alignBottom = false;
                                break;

                            case "Bottom":
                                EditorConfig.alignBottom = true;
                                EditorConfig.alignMiddle = false;
                                EditorConfig.alignTop = false;
                                break;
                            case "Left":
                                EditorConfig.alignLeft = true;
                                EditorConfig.alignCenter = false;
                                EditorConfig.alignRight = false;
                                break;
                            case "Right":
                                EditorConfig.alignRight = true;
                                EditorConfig.alignLeft = false;
                                EditorConfig.alignCenter = false;
                                break;
                            case "Center":
                                EditorConfig.alignCenter = true;
                                EditorConfig.alignLeft = false;
                                EditorConfig.alignRight = false;
                                break;
                            default:
                                break;
                        }


                    }

                }

            } else {
                if (!fragment.isAutoSize) {
                    fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                    fragment.isAutoSize = true;
                }

            }
        }
    }


    /**
     * Read storage is requested below API 33 and write storage below API 29. On API 33 and above
     * the list is empty.
     */
    public final void requestStoragePermissions() {
        if (AppUtils.isContextAlive(activity)) {

            ArrayList<String> arrayList = new ArrayList<>();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < 33) {
                arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (sdkInt < 29) {
                arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            Dexter
                    .withContext(activity)
                    .withPermissions(arrayList)
                    .withListener(
                            new PermissionsListener(this, 4)
                    )
                    .withErrorListener(new ObFontPermissionErrorListener(1))
                    .onSameThread()
                    .check();
        }
    }

}
