package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.core.worker.AutoSaveWorker;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.view.BorderView;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

// Editor screen fragment: moves and rotates stickers, shows the export options and saves templates.
public class BottomPanelFragment extends BaseFragment2 implements View.OnClickListener, ActivityResultHandler, ColorListener, ClickActionListener, View.OnTouchListener, EditorCallback {
    private static final String AUTO_SAVE_WORK_TAG = "auto_save_worker_request";
    public TextView dimensionOneSubLabel;
    public Activity activity;
    public CardPageAdapter pagerAdapter;

    public TextView dimensionTwoSubLabel;
    public ImageSaveHelper backgroundTool;

    public ArrayList items = new ArrayList<>();

    public LinearLayout dimensionOneContainer;
    public LinearLayout dimensionTwoContainer;
    public LinearLayout qualityOptionsContainer;
    public LinearLayout dimensionOptionsContainer;
    /**
     * Shared debounce clock for openShareSheet and openSizeSheet, in elapsedRealtime milliseconds.
     */
    public long lastClickTime = 0L;

    public SwitchCompat autoSaveSwitch;
    public ViewPager2 pageViewPager;
    public View rootView;
    public ScalableImageView previewImage;
    public LinearLayoutCompat bottomToolbar;
    public LinearLayoutCompat topToolbar;
    public ToolPanelAdapter toolPanelAdapter;
    public ToolPanelListener toolPanelListener;
    public ToolPanelController toolPanelController;
    public SyncAdapter dilationFilter;
    public TemplateInfo pendingTemplate = null;
    public boolean editModeEnabled = false;
    public boolean savePending = false;
    public boolean saveEnabled = true;
    public boolean isModified = false;

    public Gson gson;

    public TextView dimensionOneLabel;
    public TextView dimensionTwoLabel;
    public TextView thirdFormatTab;
    public TextView firstQualityOption;
    public TextView secondQualityOption;

    public TextView firstFormatTab;
    public TextView secondFormatTab;



    public int reEditId = -1;

    public CardSaveRequest multiPageData;
    public final ArrayList<BannerJson> jsonItemList = new ArrayList<>();


    public int currentIndex = 0;


    /**
     * Starts at 2, the same value used when no format has been stored.
     */
    public int exportFormat = 2;
    public int qualityDefaultId = 70;
    public int dimensionDefaultId = 1;

    public StickerHelper deleteDialogHelper;

    public int defaultQuality = 2;


    public Typeface primaryTypeface;
    public Typeface defaultTypeface;
    public ImageView btnBullet18;
    public ImageView btnBullet19;
    public ImageView btnBullet20;
    public TextView titleLabel;
    public ImageView boldButton;
    public ImageView closeButton;
    public ImageView arrowIcon;
    public ImageView menuButton;
    public ImageView undoButton;
    public ImageView redoButton;


    public PanelHost bottomSheetHolder;
    /**
     * Replaces one page's JSON in place. An empty list, a position outside 0..size-1 or a null
     * JSON is ignored with no message. Auto-save is scheduled only when multiPageData exists, so
     * single-page editing only updates the list.
     */
    public final void updatePageJson(int position, BannerJson updatedJson) {
        if (jsonItemList == null || jsonItemList.size() <= 0 || position < 0 || position >= jsonItemList.size() || updatedJson == null) {
            return;
        }

        jsonItemList.set(position, updatedJson);

        if (multiPageData != null) {
            multiPageData.setJsonListObjArrayList(jsonItemList);
            int currentId = reEditId;
            CardSaveRequest saveMcr = multiPageData;
            // The cache gets the new page list and reEditId before the work is enqueued, so it
            // already holds the latest state when the request is handed to the scheduler.
            MultiPageCache.getInstance().setMultiPageJsonList(saveMcr);
            MultiPageCache.getInstance().setReEditId(currentId);
            AnimationHost autoSaveRequest = new AnimationHost(AutoSaveWorker.class);
            ((LinkedHashSet) autoSaveRequest.tags).add(AUTO_SAVE_WORK_TAG);
            ScheduledWorkRequest autoSaveWorkRequest = autoSaveRequest.build();
            Activity context = this.baseActivity;
            KeyboardUtil.checkNotNullParameter(context, "context");
            WorkScheduler scheduler = WorkScheduler.getInstance(context);
            // The same string is both the work tag and the unique work name, and KEEP is the
            // policy used when a request under that name already exists. Each edit therefore does
            // not simply add another auto-save run.
            ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
            KeyboardUtil.checkNotNullParameter(policy, "existingWorkPolicy");
            List singletonList = KeyboardUtil.listOf(autoSaveWorkRequest);
            new WorkContinuationTask(scheduler, AUTO_SAVE_WORK_TAG, policy, singletonList).enqueue();
        }


    }

    public StickerHelper cloudSaveTask;


    public String currentFileName = "";

    public String lastAction = "";


    /**
     * Runs only when saving is enabled and a save was requested. savePending is cleared before any
     * other work, so a second call for the same save returns at once, even if this one fails
     * later.
     */
    public final void startSave(String str) {
        if (!saveEnabled) {
            return;
        }
        if (!savePending) {
            return;
        }
        savePending = false;
        currentIndex = 0;
        // A null or empty id only shows the retry message. The pending flag has already been
        // consumed, so a new request is needed.
        if (str == null || str.isEmpty()) {
            showSnackbar(getString(R.string.please_try_again));
        } else {
            try {
                // If the activity is gone, nothing else happens. savePending is already false, the
                // id is not stored and no message is shown.
                if (ActivityUtils.isContextAlive(activity)) {
                    currentFileId = str;
                    // The Drive step is taken only for ad-free purchasers or when the feature flag
                    // is on, and also needs a network and a signed-in account. Every other path
                    // ends the in-progress state and goes straight to sharing with an empty second
                    // argument.
                    if (PrefsManager.getListInstance().isPurchasedAdFree() || FeatureFlags.getInstance().isEnabled()) {
                        if (DriveManager.getInstance().isNetworkConnected(activity)) {
                            if (DriveManager.getInstance().loadLastSignedInAccount(activity)) {
                                // Stores the step reached as plain text.
                                lastAction = "afterTemplateSaved_Step1() > isSignedIn()";
                                deleteTemplateZipFromDrive2(str, false);
                            } else {
                                setSaveInProgress(false);
                                shareImage(str, "");
                            }
                        } else {
                            setSaveInProgress(false);
                            shareImage(str, "");
                        }
                    } else {
                        setSaveInProgress(false);
                        shareImage(str, "");
                    }
                }
            } catch (Throwable th) {
                cleanUpSave();
                showSnackbar(getString(R.string.please_try_again));
                th.printStackTrace();

            }
        }
    }

    public String currentFileId = "";


    public Bitmap overlayBitmap = null;
    public Bitmap originalBitmap = null;
    public Bitmap backgroundBitmap = null;
    public float alphaValue = 0.0f;
    public String fontName2 = "";
    /**
     * i selects the export format tab. Formats 1 and 2 show the dimension options, 3 shows the
     * quality options, and any other value only resets the styling. The first block gives every
     * tab the unselected look, but only when all of these views exist and the fragment is
     * attached. The chosen tab then gets a selected background, white text and primaryTypeface.
     */
    public final void updateOptionTabs(int i) {

        if (thirdFormatTab != null && firstFormatTab != null && secondFormatTab != null && firstQualityOption != null && secondQualityOption != null && dimensionOneContainer != null && dimensionTwoContainer != null && defaultTypeface != null && dimensionOneSubLabel != null && dimensionOneLabel != null && dimensionTwoLabel != null && dimensionTwoSubLabel != null && isAdded()) {
            thirdFormatTab.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, thirdFormatTab);
            thirdFormatTab.setTypeface(defaultTypeface);
            firstFormatTab.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, firstFormatTab);
            firstFormatTab.setTypeface(defaultTypeface);
            secondFormatTab.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, secondFormatTab);
            secondFormatTab.setTypeface(defaultTypeface);
            firstQualityOption.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, firstQualityOption);
            firstQualityOption.setTypeface(defaultTypeface);
            secondQualityOption.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, secondQualityOption);
            secondQualityOption.setTypeface(defaultTypeface);

            dimensionOneContainer.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, dimensionOneLabel);
            dimensionOneLabel.setTypeface(defaultTypeface);
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, dimensionOneSubLabel);
            dimensionOneSubLabel.setTypeface(defaultTypeface);

            dimensionTwoContainer.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, dimensionTwoLabel);
            dimensionTwoLabel.setTypeface(defaultTypeface);
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, dimensionTwoSubLabel);
            dimensionTwoSubLabel.setTypeface(defaultTypeface);
        }

        switch (i) {
            case 1: {
                if (ActivityUtils.isContextAlive(activity) && isAdded()) {
                    updateProVisibility(false);
                    View view = qualityOptionsContainer;
                    if (!(view == null || dimensionOptionsContainer == null)) {
                        // 8 is View.GONE and 0 is View.VISIBLE.
                        view.setVisibility(8);
                        dimensionOptionsContainer.setVisibility(0);
                    }
                    View view2 = firstFormatTab;
                    if (!(view2 == null || primaryTypeface == null)) {
                        view2.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                        ViewColorUtils.setTextColor(this, R.color.white, firstFormatTab);
                        firstFormatTab.setTypeface(primaryTypeface);
                    }
                    // dimensionDefaultId 1 or 2 decides which dimension container is highlighted;
                    // any other value highlights none.
                    if (dimensionDefaultId == 1) {
                        View view3 = dimensionOneContainer;
                        if (!(view3 == null || dimensionOneLabel == null || dimensionOneSubLabel == null || primaryTypeface == null)) {
                            view3.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionOneLabel);
                            dimensionOneLabel.setTypeface(primaryTypeface);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionOneSubLabel);
                            dimensionOneSubLabel.setTypeface(primaryTypeface);
                        }
                    } else if (dimensionDefaultId == 2) {
                        View view4 = dimensionTwoContainer;
                        if (!(view4 == null || dimensionOneLabel == null || dimensionOneSubLabel == null || primaryTypeface == null)) {
                            view4.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionTwoLabel);
                            dimensionTwoLabel.setTypeface(primaryTypeface);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionTwoSubLabel);
                            dimensionTwoSubLabel.setTypeface(primaryTypeface);
                        }
                    }
                    // The switch is checked only when the stored choices equal the current ones.
                    // Stored values fall back to format 2, quality 1 and dimension 1 when missing.
                    if (((SharedPreferences) PrefsManager.getListInstance().preferences).getInt("selected_format", 2) == exportFormat) {
                        formatMatches = true;
                        qualityMatches = ((SharedPreferences) PrefsManager.getListInstance().preferences).getInt("selected_quality", 1) == qualityDefaultId;
                        dimensionMatches = ((SharedPreferences) PrefsManager.getListInstance().preferences).getInt("selected_dimension", 1) == dimensionDefaultId;
                    } else {
                        formatMatches = false;
                    }
                    // The match flags are fields, so one not recomputed in this call keeps its
                    // earlier result. When the format differs, the quality and dimension results
                    // are not refreshed, but the switch is unchecked anyway.
                    if (!formatMatches || !qualityMatches || !dimensionMatches) {
                        SwitchCompat switchCompat = autoSaveSwitch;
                        if (switchCompat != null) {
                            switchCompat.setChecked(false);
                            return;
                        }
                        return;
                    }
                    SwitchCompat switchCompat2 = autoSaveSwitch;
                    if (switchCompat2 != null) {
                        switchCompat2.setChecked(true);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                if (ActivityUtils.isContextAlive(activity) && isAdded()) {
                    updateProVisibility(false);
                    View view5 = qualityOptionsContainer;
                    if (!(view5 == null || dimensionOptionsContainer == null)) {
                        view5.setVisibility(8);
                        dimensionOptionsContainer.setVisibility(0);
                    }
                    View view6 = secondFormatTab;
                    if (!(view6 == null || primaryTypeface == null)) {
                        view6.setBackgroundResource(R.drawable.bg_2_export_screen_selected);
                        ViewColorUtils.setTextColor(this, R.color.white, secondFormatTab);
                        secondFormatTab.setTypeface(primaryTypeface);
                    }
                    if (dimensionDefaultId == 1) {
                        View view7 = dimensionOneContainer;
                        if (!(view7 == null || dimensionTwoLabel == null || dimensionTwoSubLabel == null || primaryTypeface == null)) {
                            view7.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionOneLabel);
                            dimensionOneLabel.setTypeface(primaryTypeface);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionOneSubLabel);
                            dimensionOneSubLabel.setTypeface(primaryTypeface);
                        }
                    } else if (dimensionDefaultId == 2) {
                        View view8 = dimensionTwoContainer;
                        if (!(view8 == null || dimensionTwoLabel == null || dimensionTwoSubLabel == null || primaryTypeface == null)) {
                            view8.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionTwoLabel);
                            dimensionTwoLabel.setTypeface(primaryTypeface);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionTwoSubLabel);
                            dimensionTwoSubLabel.setTypeface(primaryTypeface);
                        }
                    }
                    // Format 2 compares only format and dimension.
                    if (((SharedPreferences) PrefsManager.getListInstance().preferences).getInt("selected_format", 2) == exportFormat) {
                        formatMatches = true;
                        dimensionMatches = ((SharedPreferences) PrefsManager.getListInstance().preferences).getInt("selected_dimension", 1) == dimensionDefaultId;
                    } else {
                        formatMatches = false;
                    }
                    if (!formatMatches || !dimensionMatches) {
                        SwitchCompat switchCompat3 = autoSaveSwitch;
                        if (switchCompat3 != null) {
                            switchCompat3.setChecked(false);
                            return;
                        }
                        return;
                    }
                    SwitchCompat switchCompat4 = autoSaveSwitch;
                    if (switchCompat4 != null) {
                        switchCompat4.setChecked(true);
                        return;
                    }
                    return;
                }
                return ;
            }
            case 3: {
                if (ActivityUtils.isContextAlive(activity) && isAdded()) {
                    // Only format 3 passes true to updateProVisibility.
                    updateProVisibility(true);
                    View view9 = qualityOptionsContainer;
                    if (!(view9 == null || dimensionOptionsContainer == null)) {
                        view9.setVisibility(0);
                        dimensionOptionsContainer.setVisibility(8);
                    }
                    View view10 = thirdFormatTab;
                    if (!(view10 == null || primaryTypeface == null)) {
                        view10.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                        ViewColorUtils.setTextColor(this, R.color.white, thirdFormatTab);
                        thirdFormatTab.setTypeface(primaryTypeface);
                    }
                    // defaultQuality 1 or 2 decides which quality option is highlighted; other
                    // values highlight none.
                    if (defaultQuality == 1) {
                        View view11 = firstQualityOption;
                        if (!(view11 == null || primaryTypeface == null)) {
                            view11.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, firstQualityOption);
                            firstQualityOption.setTypeface(primaryTypeface);
                        }
                    } else if (defaultQuality == 2) {
                        View view12 = secondQualityOption;
                        if (!(view12 == null || primaryTypeface == null)) {
                            view12.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, secondQualityOption);
                            secondQualityOption.setTypeface(primaryTypeface);
                        }
                    }
                    // Format 3 compares only format and quality.
                    if (((SharedPreferences) PrefsManager.getListInstance().preferences).getInt("selected_format", 2) == exportFormat) {
                        formatMatches = true;
                        qualityMatches = ((SharedPreferences) PrefsManager.getListInstance().preferences).getInt("selected_quality", 1) == defaultQuality;
                    } else {
                        formatMatches = false;
                    }
                    if (!formatMatches || !qualityMatches) {
                        SwitchCompat switchCompat5 = autoSaveSwitch;
                        if (switchCompat5 != null) {
                            switchCompat5.setChecked(false);
                            return;
                        }
                        return;
                    }
                    SwitchCompat switchCompat6 = autoSaveSwitch;
                    if (switchCompat6 != null) {
                        switchCompat6.setChecked(true);
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
    /**
     * Shared by every call of updateOptionTabs.
     */
    public boolean formatMatches = false;
    public boolean qualityMatches = false;
    public boolean dimensionMatches = false;

    /**
     * Nudges the selection 4 pixels to the right. A custom image moves unless its position is
     * locked, but the border view is realigned and marked modified either way.
     */
    public final void moveRight() {
        if (!hasEditorFragment()) {
            return;
        }
        EditorFragment fragment = (EditorFragment) getEditorFragment();
        CustomImageView customImageView = fragment.customImage;
        if (customImageView != null) {
            if (!customImageView.isPositionLocked) {
                customImageView.setX(customImageView.getX() + 4.0f);
                customImageView.invalidate();
            }
            fragment.resetBorderView();
            fragment.borderView.isModified = true;
        } else if (fragment.isLocked || fragment.currentSticker == null || fragment.stickerView2 == null) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else if (fragment.currentSticker.isStickerLock()) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else {
            fragment.isAutoSize = false;
            StickerView stickerView = fragment.stickerView;
            // Image stickers live on stickerView and every other sticker on stickerView2. An image
            // sticker therefore falls back to stickerView2 only when stickerView is null.
            if (stickerView == null || fragment.currentSticker == null || !(fragment.currentSticker instanceof ImageSticker)) {
                StickerView stickerView2 = fragment.stickerView2;
                if (stickerView2 != null) {
                    stickerView2.moveStickerRight();
                }
            } else {
                stickerView.moveStickerRight();
            }
        }
    }

    /**
     * styleId 1 to 3 sets exactly one of the three TextStyleConfig stroke flags. Any other id
     * leaves the flags unchanged but is still passed to setStrokeStyle. Only a TextSticker on
     * stickerView2 is affected.
     */
    public final void applyStrokeStyle(int styleId) {
        if (!hasEditorFragment()) {
            return;
        }
        EditorFragment fragment = (EditorFragment) getEditorFragment();
        if (fragment.stickerView2 != null) {
            Sticker currentSticker = fragment.stickerView2.getCurrentSticker();
            if (currentSticker != null && (currentSticker instanceof TextSticker)) {
                if (styleId != 1) {
                    if (styleId != 2) {
                        if (styleId == 3) {
                            TextStyleConfig.strokeStyleOneSelected = 0;
                            TextStyleConfig.strokeStyleTwoSelected = 0;
                            TextStyleConfig.strokeStyleThreeSelected = 1;
                        }
                    } else {
                        TextStyleConfig.strokeStyleOneSelected = 0;
                        TextStyleConfig.strokeStyleTwoSelected = 1;
                        TextStyleConfig.strokeStyleThreeSelected = 0;
                    }
                } else {
                    TextStyleConfig.strokeStyleOneSelected = 1;
                    TextStyleConfig.strokeStyleTwoSelected = 0;
                    TextStyleConfig.strokeStyleThreeSelected = 0;
                }
                ((TextSticker) currentSticker).setStrokeStyle(styleId);
                ((TextSticker) currentSticker).resizeText();
                fragment.stickerView2.invalidate();
                // Records the change as edit action 11 with the sticker.
                fragment.applyEditAction(11, currentSticker);
            }
        }
    }


    /**
     * Debounced by 1000 ms through lastClickTime, which openSizeSheet also uses with 500 ms. The
     * timestamp is updated before the activity check, so a call that shows nothing still blocks
     * the next one for a second.
     */
    public final void openShareSheet() {
        if (SystemClock.elapsedRealtime() - lastClickTime <= 1000) {
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                FragmentActivity context = getActivity();
                if (ActivityUtils.isContextAlive(context) && isAdded()) {
                    EditorSettingSheet fragment = new EditorSettingSheet();
                    fragment.premiumPresenter = this;
                    Bundle args = new Bundle();
                    args.putString("click_from", "editor_screen");
                    fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_Link);
                    if (!fragment.isAdded()) {
                        fragment.setArguments(args);
                        fragment.setCancelable(true);
                        fragment.premiumPresenter = this;
                        fragment.show(context.getSupportFragmentManager(), "Zq");
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }


    public int currentPosition = -1;
    /**
     * target picks the axis for stickers: 1 rotates about X, 2 about Y, 3 in the plane, and other
     * values do nothing. A custom image ignores target and is not lock-checked.
     */
    public final void rotateSticker(float degrees, int target) {
        if (!hasEditorFragment()) {
            return;
        }
        EditorFragment fragment = (EditorFragment) getEditorFragment();
        if (fragment.customImage != null) {
            BorderView borderView = fragment.borderView;
            if (borderView != null) {
                borderView.isModified = true;
                if (borderView.targetView != null) {
                    borderView.calculateCenter();
                    // Resetting rotationMatrix from baseMatrix before postRotate makes degrees an
                    // absolute angle, not an increment. Calling this twice with 30 leaves the view
                    // at 30 degrees, not 60, which matches setRotation on the next lines.
                    borderView.rotationMatrix.set(borderView.baseMatrix);
                    Matrix matrix = borderView.rotationMatrix;
                    PointF pivot = borderView.centerPoint;
                    matrix.postRotate(degrees, pivot.x, pivot.y);
                    borderView.targetView.setRotation(degrees);
                    borderView.invalidate();
                }
            }
        } else if (fragment.isLocked || fragment.currentSticker == null) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else if (fragment.currentSticker.isStickerLock()) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else {
            fragment.isAutoSize = false;
            // Without stickerView2, only an ImageSticker on stickerView can rotate, and target is
            // ignored.
            if (fragment.stickerView2 == null) {
                if (fragment.currentSticker instanceof ImageSticker) {
                    StickerView stickerView = fragment.stickerView;
                    if (stickerView != null) {
                        stickerView.rotateCurrentSticker(degrees);
                        fragment.stickerView.invalidate();
                        return;
                    }
                    return;
                }
                return;
            }
            Sticker sticker = fragment.currentSticker;
            if (sticker instanceof TextSticker) {
                if (target == 1) {
                    fragment.stickerView2.rotateCurrentStickerX(degrees);
                } else if (target == 2) {
                    fragment.stickerView2.rotateCurrentStickerY(degrees);
                } else if (target == 3) {
                    fragment.stickerView2.rotateCurrentSticker(degrees);
                }
            } else if (sticker instanceof DrawableSticker) {
                if (target == 1) {
                    fragment.stickerView2.rotateCurrentStickerX(degrees);
                } else if (target == 2) {
                    fragment.stickerView2.rotateCurrentStickerY(degrees);
                } else if (target == 3) {
                    fragment.stickerView2.rotateCurrentSticker(degrees);
                    fragment.stickerView2.postInvalidate();
                }
            } else if (sticker instanceof EmojiSticker) {
                if (target == 1) {
                    fragment.stickerView2.rotateCurrentStickerX(degrees);
                } else if (target == 2) {
                    fragment.stickerView2.rotateCurrentStickerY(degrees);
                } else if (target == 3) {
                    fragment.stickerView2.rotateCurrentSticker(degrees);
                    fragment.stickerView2.postInvalidate();
                }
            }
        }
    }

    /**
     * Debounced by 500 ms and needs rootView. Unlike openShareSheet, lastClickTime changes only
     * when this check passes.
     */
    public final void openSizeSheet() {
        if (SystemClock.elapsedRealtime() - lastClickTime > 500 && rootView != null) {
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                if (ActivityUtils.isContextAlive(getActivity())) {
                    CropSheetFragment fragment = new CropSheetFragment();
                    fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_);
                    Bundle args = new Bundle();
                    // The "orientation" argument carries ApiConstants.apiVersion as it stands.
                    args.putInt("orientation", ApiConstants.apiVersion);
                    if (!fragment.isAdded()) {
                        fragment.setCancelable(true);
                        fragment.listener = this;
                        fragment.setArguments(args);
                        fragment.show(getActivity().getSupportFragmentManager(), "u2");
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Sets the selected text sticker's size. A locked editor, or a missing, hidden or locked
     * sticker, shows the unlock tooltip once. A non-text sticker only clears isAutoSize.
     */
    public final void applyTextSize(int sizePx) {
        if (!hasEditorFragment()) {
            return;
        }
        EditorFragment fragment = (EditorFragment) getEditorFragment();
        if (fragment.isLocked) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else if (fragment.stickerView2 != null) {
            Sticker sticker = fragment.stickerView2.getCurrentSticker();
            if (sticker == null || !sticker.isStickerVisible() || sticker.isStickerLock()) {
                if (!fragment.isAutoSize) {
                    fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                    fragment.isAutoSize = true;
                }
                return;
            }
            fragment.isAutoSize = false;
            if (sticker instanceof TextSticker) {
                // The size is also written to the static TextStyleConfig.textSize, so it outlives
                // this sticker. It is applied as the maximum size before resizeText runs.
                float size = TextStyleConfig.textSize = sizePx;
                ((TextSticker) sticker).setMaxTextSize(size);
                ((TextSticker) sticker).setUpdatedTextSize(true);
                ((TextSticker) sticker).resizeText();
                if (fragment.stickerView2 != null) {
                    fragment.stickerView2.refreshCurrentSticker();
                    fragment.stickerView2.postInvalidate();
                }
                fragment.stickerView2.postInvalidate();
            }
        }
    }


    /**
     * Read and cleared by setPagerSwipeEnabled.
     */
    public boolean forceSwipeDisabled = false;
    /**
     * forceSwipeDisabled works once. It blocks swiping for this one call and then clears itself,
     * so the following call honours enabled again. With zero or one page, swiping is always off,
     * because there is nothing to swipe to.
     */
    public final void setPagerSwipeEnabled(boolean enabled) {

        pagerAdapter.pages.size();
        if (forceSwipeDisabled) {
            ViewPager2 pager = pageViewPager;
            if (pager != null) {
                pager.setUserInputEnabled(false);
            }
            forceSwipeDisabled = false;
        } else if (pagerAdapter != null && pagerAdapter.pages.size() > 1) {
            ViewPager2 pager = pageViewPager;
            if (pager != null) {
                pager.setUserInputEnabled(enabled);
            }
        } else {
            ViewPager2 pager = pageViewPager;
            if (pager != null) {
                pager.setUserInputEnabled(false);
            }
        }
    }

    /**
     * Nudges the selection 4 pixels up, since y decreases upward. A locked custom image stays put,
     * but its border view is still realigned and marked modified.
     */
    public final void moveUp() {
        if (!hasEditorFragment()) {
            return;
        }
        EditorFragment fragment = (EditorFragment) getEditorFragment();
        CustomImageView customImage = fragment.customImage;
        if (customImage != null) {
            new Matrix();
            if (!customImage.isPositionLocked) {
                customImage.setY(customImage.getY() - 4.0f);
                customImage.invalidate();
            }
            fragment.resetBorderView();
            fragment.borderView.isModified = true;
        } else if (fragment.isLocked) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else if (fragment.currentSticker == null) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else if (fragment.currentSticker.isStickerLock()) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else {
            fragment.isAutoSize = false;
            // Image stickers move on stickerView and all others on stickerView2.
            if (fragment.currentSticker instanceof ImageSticker) {
                fragment.stickerView.moveStickerUp();
            } else {
                fragment.stickerView2.moveStickerUp();
            }
        }
    }


}
