/*
 * Routes callbacks from many editor, picker, download, share, dialog and list-layout components to
 * whatever object is stored in target. Where one interface method serves several roles, kind
 * chooses the behaviour. Each callback casts target to the type it needs, so the constructor used
 * and the kind given must match the listener role the instance is registered for. Several methods
 * read and write the static EditorConfig state (zoom level, colors, offsets, scales) before
 * calling into EditorFragment. Another group treats target as a SpinConfig and replaces it through
 * SpinConfig.copyWith, and addMigrations treats it as a map of migrations keyed by start and end
 * version.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaygoo.widget.RangeSeekBar;
import com.karumi.dexter.R;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.ShareImgActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one role: kind and target are fixed by the constructor used, except that the
 * SpinConfig setters and setColors swap target for a new config. Methods of other roles stay
 * callable, but they cast target to a type it does not have and throw ClassCastException.
 */
public final class ActionRouter
        implements
        CropListener,
        DiagnosticListener,
        LayoutAccessor,
        ShareListener,
        ProgressListener,
        TaskCallback,
        StateListener,
        OnDialogButtonListener,
        PickerCallback,
        CheckListener,
        ItemClickListener,
        DialogClickListener,
        ShareProgressListener,
        com.jaygoo.widget.OnRangeChangedListener,
        CelebrationListener
{
    /**
     * Shared instance built lazily by getInstance with kind 12 and no target.
     */
    public static ActionRouter instance;

    // region fields
    // selects which callback behaviour this instance provides
    public final int kind;
    /**
     * Object each callback acts on. Its type depends on the constructor and kind, and every method
     * casts it without checking, so a mismatch fails with ClassCastException at the call.
     */
    public Object target;
    // endregion

    // region constructors
    public ActionRouter(int kind) {
        this.kind = kind;
        // Kind 20 needs a LinkedHashMap because addMigrations casts target to one; every other
        // kind passed here gets a TimedCache created with 500L.
        switch (kind) {
            case 20:
                this.target = new java.util.LinkedHashMap();
                break;
            default:
                this.target = new TimedCache(500L);
                break;
        }
    }

    /**
     * Leaves target null; the boolean only selects this overload. getInstance relies on it, so
     * logEvent2 on the shared instance logs nothing until target is set to a FirebaseAnalytics
     * object.
     */
    public ActionRouter(int kind, boolean dummy) {
        this.kind = kind;
    }

    public ActionRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionRouter(View target) {
        this.kind = 23;
        // WindowInsetsController exists from API 30, so only newer devices use KeyboardInsetsController.
        // Older ones fall back to LegacyCallbackHandler.
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardInsetsController handler = new KeyboardInsetsController(target, 26);
            handler.view = target;
            this.target = handler;
        } else {
            this.target = new LegacyCallbackHandler(target, 26);
        }
    }

    /**
     * Builds the same kind 23 handler as the View constructor but with no view, injecting the
     * given controller instead. The parameter type exists only from API 30, so older devices must
     * use the View overload.
     */
    public ActionRouter(WindowInsetsController controller) {
        this.kind = 23;
        KeyboardInsetsController handler = new KeyboardInsetsController(null, 26);
        handler.insetsController = controller;
        this.target = handler;
    }

    /**
     * Kind 13 stores in target a SpinConfig built from fixed defaults and the given callback.
     * setListener, setColors, setDuration and the other setters later replace it with results of
     * SpinConfig.copyWith.
     */
    public ActionRouter(SpinCallback callback) {
        this.kind = 13;

        StyleOption[] styleOptions = { StyleOption.FIRST, StyleOption.SECOND, StyleOption.THIRD };
        List<StyleOption> styleList = CollectionsKt.listOf(styleOptions);

        // Four integers used as the default color list; setColors replaces the list as a whole.
        Integer[] friendlyColors = {
                0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF
        };
        List<Integer> colorList = CollectionsKt.listOf(friendlyColors);

        // Two BoundsProvider singletons form the default list that setGradients replaces.
        BoundsProvider[] friendlyBounds = {
                EmptyContext2.INSTANCE,
                SharedBounds.instance
        };
        List<BoundsProvider> boundsList = CollectionsKt.listOf(friendlyBounds);

        DefaultEasing easing = new DefaultEasing();
        RotationSettings rotation = new RotationSettings();

        SpinConfig config = new SpinConfig(
                0,
                360,
                30.0f,
                0f,
                0.9f,
                styleList,
                colorList,
                boundsList,
                2000L,
                true,
                easing,
                0,
                rotation,
                callback
        );
        this.target = config;
    }
    // endregion

    // region singleton
    public static ActionRouter getInstance() {
        // Only the first call creates the object; later calls return it, so whichever caller sets
        // its target affects every user of the shared instance.
        if (instance == null) {
            instance = new ActionRouter(12, false);
        }
        return instance;
    }
    // endregion

    public void logEvent2(String eventName, Bundle params) {
        // A null target passes the cast and skips logging; any other non-FirebaseAnalytics target
        // throws ClassCastException here.
        FirebaseAnalytics firebaseAnalytics = ((FirebaseAnalytics) this.target);
        if (firebaseAnalytics != null) {
            // Each sent event is also written to logcat at error level with its name and params;
            // params must not be null because toString is called on it.
            Log.e("AnalyticsManager",  "logEvent :> EventName : " + eventName+ "--"+params.toString());
            firebaseAnalytics.logEvent(eventName, params);
        }
    }

    public void setListener(AnimationListener listener) {
        // Each SpinConfig setter follows this pattern: read the current config, then pass the new
        // value to copyWith. The other arguments are zeros, false or nulls plus a fixed trailing
        // number, and the result is stored back in target.
        SpinConfig current = (SpinConfig) this.target;
        this.target = SpinConfig.copyWith(current, 0, 0f, 0f, null, null, null, 0L, false, listener, 15359);
    }

    public void resetScale() {
        SpinConfig current = (SpinConfig) this.target;
        this.target = SpinConfig.copyWith(current, 0, 1.0f, 5.0f, null, null, null, 0L, false, null, 16371);
    }

    public void setGradients(BoundsProvider... gradients) {
        SpinConfig current = (SpinConfig) this.target;
        // CollectionUtils.toList turns the varargs array into the List copyWith takes; calling
        // with no arguments passes an empty array.
        List<BoundsProvider> list = CollectionUtils.toList(gradients);
        this.target = SpinConfig.copyWith(current, 0, 0f, 0f, null, null, list, 0L, false, null, 16255);
    }

    public void setStyles(StyleOption... styles) {
        SpinConfig current = (SpinConfig) this.target;
        List<StyleOption> list = CollectionUtils.toList(styles);
        this.target = SpinConfig.copyWith(current, 0, 0f, 0f, list, null, null, 0L, false, null, 16351);
    }

    public void resetAngle() {
        SpinConfig current = (SpinConfig) this.target;
        // Takes no input and passes 360 in the first slot, where the other setters pass 0.
        this.target = SpinConfig.copyWith(current, 360, 0f, 0f, null, null, null, 0L, false, null, 16381);
    }

    public void setDuration(long duration) {
        SpinConfig current = (SpinConfig) this.target;
        // The caller's duration goes in the long slot, where the other setters pass 0L.
        this.target = SpinConfig.copyWith(current, 0, 0f, 0f, null, null, null, duration, false, null, 16127);
    }

    // region handle methods
    private final void handleObjectA(int actionId, Object argument) {
    }

    private final void handleObjectB(int actionId, Object argument) {
    }

    private final void handleBundleA(int actionId, Bundle bundle) {
    }

    private final void handleBundleB(int actionId, Bundle bundle) {
    }

    private final void handleBundleC(int actionId, Bundle bundle) {
    }

    private final void handleBooleanA(int actionId, Boolean value) {
    }

    private final void handleBooleanB(int actionId, Boolean value, Object argument) {
    }

    private final void handleBooleanC(int actionId, Boolean value, Object argument) {
    }

    private final void handleBooleanD(int actionId, Boolean value, Object argument) {
    }
    // endregion

    @Override
    public void onCropRequested() {
        int stateId = ObCShapeMainActivity.stateId;
        ObCShapeMainActivity activity = (ObCShapeMainActivity) this.target;
        // target must be the ObCShapeMainActivity this router was built for; the crop work itself
        // happens in handleCropRequest.
        activity.handleCropRequest();
    }

    @Override
    public void onDialogButton(DialogInterface dialogInterface, int buttonIndex) {
        // Kind 8 serves a dialog owned by ObFontMainActivity; every other kind assumes target is a
        // PickImageFragment. Both branches share the button logic and differ only in who launches
        // the settings screen and which request code is used.
        switch (this.kind) {
            case 8:
                // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. Negative only
                // dismisses; positive dismisses and then opens this app's system details screen.
                // Any other index, such as the neutral button, does nothing.
                if (buttonIndex != -2) {
                    if (buttonIndex == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        String TAG = ObFontMainActivity.TAG;
                        ObFontMainActivity activity = (ObFontMainActivity) this.target;
                        activity.getClass();
                        try {
                            // Launching is skipped when the activity is no longer active; 101 is
                            // the request code the activity gets back in onActivityResult.
                            if (ActivityStateCheckerC.isActive(activity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivityForResult(intent, 101);
                            }
                        } catch (Throwable e) {
                            // Any failure to start the settings screen is printed and swallowed;
                            // the dialog has already been cancelled by then.
                            e.printStackTrace();
                        }
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                break;
            default:
                if (buttonIndex != -2) {
                    if (buttonIndex == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        // The fragment launches the intent itself, so its own onActivityResult
                        // receives request code 1502. The package name comes from the fragment's
                        // stored activity.
                        PickImageFragment fragment = (PickImageFragment) this.target;
                        fragment.getClass();
                        try {
                            if (AppUtils.isContextAlive(fragment.activity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                                fragment.startActivityForResult(intent, 1502);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                break;
        }
    }

    @Override
    public int getDecoratedLeftOffset(View view) {
        // Decorated left includes item decoration insets; subtracting the left margin gives the
        // outer edge. Example: decorated left 40 with leftMargin 8 returns 32. The view must carry
        // RecyclerView.LayoutParams or the cast fails.
        ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public int getPaddingLeftValue() {
        // target must be the RecyclerView.LayoutManager given at construction, as for the other
        // layout accessors here.
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public void setScrollPosition(int position) {
        // Delegates directly; any bounds check on position is left to the CatalogHost.
        CatalogHost catalogHost = (CatalogHost) this.target;
        catalogHost.scrollTo(position);
    }

    /**
     * An empty title opens the editor's color picker with argument 3; a non-empty one configures
     * the parent TextBackgroundFragment for that value. A null title throws on isEmpty.
     */
    public void applyFragmentTitle(String fragmentTitle) {
        boolean isEmpty = fragmentTitle.isEmpty();
        ToolHolder toolHolder = (ToolHolder) this.target;
        if (isEmpty) {
            EditorFragment editor = toolHolder.editorFragment;
            if (editor != null) {
                editor.openColorPicker(3);
            }
        } else {
            // getParentFragment returns null when this holder is not nested in a fragment, and
            // then nothing happens.
            TextBackgroundFragment textBackgroundFragment = (TextBackgroundFragment) toolHolder.getParentFragment();
            if (textBackgroundFragment != null) {
                textBackgroundFragment.selectedValue = fragmentTitle;
                // Restores the shared EditorConfig.zoomLevel into the fragment before the seek bar
                // is wired.
                textBackgroundFragment.applyZoomLevel(EditorConfig.zoomLevel);
                RangeSeekBar rangeSeekBar = textBackgroundFragment.seekBar;
                if (rangeSeekBar != null) {
                    // A kind 27 router whose target is this fragment receives seek bar changes in
                    // onRangeChanged, which maps the value back to EditorConfig.zoomLevel.
                    rangeSeekBar.setOnRangeChangedListener(new ActionRouter(textBackgroundFragment, 27));
                }
                View clearView = textBackgroundFragment.clearView;
                if (clearView != null) {
                    clearView.setOnClickListener(textBackgroundFragment);
                }
                textBackgroundFragment.selectedValue = fragmentTitle;
                View contentView = textBackgroundFragment.contentView;
                if (contentView != null) {
                    View placeholderView = textBackgroundFragment.placeholderView;
                    if (placeholderView != null) {
                        // 8 and 0 are View.GONE and View.VISIBLE, so the content is hidden and the
                        // placeholder shown. This happens only when both views exist; one missing
                        // view leaves both unchanged.
                        contentView.setVisibility(8);
                        placeholderView.setVisibility(0);
                    }
                }
            }
        }
    }

    @Override
    public void finishActivity() {
        PurchaseFragment purchaseFragment = (PurchaseFragment) this.target;
        // Finishes the host activity only while it is still valid and the fragment is attached;
        // otherwise the call is ignored.
        if (AppUtils.isActivityValid(purchaseFragment.baseActivity) && purchaseFragment.isAdded()) {
            purchaseFragment.baseActivity.finish();
        }
    }

    /**
     * Indexes migrations as start version to a TreeMap of end version to migration, inside the
     * LinkedHashMap created by the kind 20 constructor. Start versions keep insertion order and
     * end versions sort ascending. A null array is rejected before the loop; an empty one changes
     * nothing.
     */
    public void addMigrations(Migration... migrations) {
        Intrinsics.checkNotNull((Object) migrations, "migrations");
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            LinkedHashMap migrationMap = (LinkedHashMap) this.target;
            Object existingMap = migrationMap.get(Integer.valueOf(startVersion));
            // The first migration for a start version creates its inner map. Example: adding 1 to
            // 2 and then 1 to 3 yields {1: {2: m12, 3: m13}}.
            if (existingMap == null) {
                TreeMap newMap = new TreeMap();
                migrationMap.put(Integer.valueOf(startVersion), newMap);
                existingMap = newMap;
            }
            TreeMap endVersionMap = (TreeMap) existingMap;
            int endVersion = migration.endVersion;
            // A repeated start and end pair is allowed: the old entry is logged under the ROOM tag
            // and then replaced, so the last migration added wins.
            if (endVersionMap.containsKey(Integer.valueOf(endVersion))) {
                StringBuilder message = new StringBuilder("Overriding migration ");
                message.append(endVersionMap.get(Integer.valueOf(endVersion)));
                message.append(" with ");
                message.append(migration);
                Log.w("ROOM", message.toString());
            }
            endVersionMap.put(Integer.valueOf(endVersion), migration);
        }
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadProgress(DownloadProgress downloadProgress) {
        String TAG = ObFontFreeFragment.TAG;
        AppLog.info(TAG, " PRDownloader onProgress " + downloadProgress);
        // Multiplies before dividing so integer division still yields whole percents: 512 of 2048
        // bytes gives 51200 / 2048 = 25.
        int percent = (int) ((downloadProgress.currentBytes * 100) / downloadProgress.totalBytes);
        AppLog.debug(ObFontFreeFragment.TAG, "PRDownloader onProgress: per" + percent);
        ObFontFreeFragment fragment = (ObFontFreeFragment) this.target;
        // target must be the ObFontFreeFragment that started the download; it receives the percent
        // on each progress callback.
        fragment.updateProgress(percent);
    }

    @Override
    public void refreshView() {
        FontCatalogPresenter presenter = (FontCatalogPresenter) this.target;
        // target must be a FontCatalogPresenter; the refresh itself is handled there.
        presenter.refresh();
    }

    // region overload_methods

    @Override
    public void onItemChecked(int position, Boolean checked) {
        // Kind 21 ignores the check and kind 25 opens the gradient picker or the purchase flow.
        // Every other kind reapplies the current text effect when a non-default font is active.
        switch (this.kind) {
            case 21:
                break;
            case 25:
                // Only users with the ad-free purchase get the gradient picker; others are sent to
                // the purchase screen.
                boolean isPaid = AppSettings.getListInstance().isPurchasedAdFree();
                ThemeHolder holder = (ThemeHolder) this.target;
                if (isPaid) {
                    EditorFragment editorFragment = holder.editorFragment;
                    if (editorFragment != null) {
                        editorFragment.closeEditor();
                    }
                    Activity hostActivity = holder.hostActivity;
                    int viewHeight = GradientPickerDialog.defaultStyle;
                    GradientPickerDialog gradientDialog = GradientPickerDialog.newInstance(viewHeight, hostActivity);
                    // Picker results go to a CallbackRouter bound to the same holder, and
                    // setCancelable(false) keeps back or outside taps from cancelling the dialog.
                    gradientDialog.listener = new CallbackRouter(holder, 0);
                    gradientDialog.setCancelable(false);
                    // Prefills from the shared gradient: stored types 0, 1 and 2 become dialog
                    // types 1, 2 and 3, and any other stored type leaves the dialog type unset.
                    // With no stored gradient, type 1 is used.
                    GradientConfig savedConfig = EditorConfig.sharedGradient;
                    if (savedConfig != null) {
                        gradientDialog.setColors(AppUtils.parseColorArray(savedConfig.getColorList()));
                        int gradientType = EditorConfig.sharedGradient.getGradientType();
                        if (gradientType != 0) {
                            if (gradientType != 1) {
                                if (gradientType == 2) {
                                    gradientDialog.setGradientType(3);
                                }
                            } else {
                                gradientDialog.setGradientType(2);
                            }
                        } else {
                            gradientDialog.setGradientType(1);
                        }
                    } else {
                        gradientDialog.setGradientType(1);
                    }
                    gradientDialog.show();
                } else {
                    FragmentActivity activity = holder.getActivity();
                    // The purchase screen opens only while the activity is valid and the holder
                    // attached; the bundle records where the request came from and the screen
                    // name.
                    if (AppUtils.isActivityValid(activity) && holder.isAdded()) {
                        Bundle bundle = BundleUtils.createBundle("come_from", "g_color_pick", "extra_parameter_2", "sub_menu_sticker_fill_gradient");
                        bundle.putString("screen_name", "editor_screen");
                        PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new MultiCallbackHandler(25));
                    }
                }
                break;
            default:
                TextEffectHolder textHolder = (TextEffectHolder) this.target;
                if (textHolder.editorFragment != null) {
                    // Nothing is reapplied while the default font family is selected. Otherwise
                    // the style is reapplied with an empty effect name, textScale for both axes
                    // and altColor.
                    String activeTypeface = EditorConfig.currentFontFamily;
                    String defaultTypeface = EditorConfig.defaultFontFamily;
                    if (!activeTypeface.equals(defaultTypeface)) {
                        EditorFragment editorFragment = textHolder.editorFragment;
                        int offsetX = EditorConfig.offsetX;
                        int offsetY = EditorConfig.offsetY;
                        float textScale = EditorConfig.textScale;
                        editorFragment.applyTextStyle("", offsetX, offsetY, textScale, textScale, EditorConfig.altColor, EditorConfig.effectValueA, EditorConfig.effectValueB);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemChecked(int position, Boolean checked, Object item) {
        int kind = this.kind;
    }

// endregion

    @Override
    public void onItemClick(int position, Bundle bundle) {
        int kind = this.kind;
    }

    @Override
    public View getChildViewAt(int position) {
        // Returns the attached child at this index as reported by the LayoutManager in target.
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getChildAt(position);
    }

    @Override
    public int getDecoratedRightOffset(View view) {
        // Adds the right margin to the decorated right to get the outer edge, mirroring the left
        // offset: decorated right 200 with rightMargin 8 returns 208.
        ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public void onItemClick(int position, Object item) {
        switch (this.kind) {
            case 21:
                break;
            case 25:
                // For kind 25 the item must be a GradientConfig, applied as the sticker filter;
                // kind 21 and the other kinds ignore the click.
                EditorFragment editor = ((ThemeHolder) this.target).editorFragment;
                if (editor != null) {
                    editor.applyStickerFilterItem((GradientConfig) item);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendFeedback(String feedback) {
        String TAG = ShareImgActivity.TAG;
        ShareImgActivity activity = (ShareImgActivity) this.target;
        // Opens an email with the subject FeedBack (app name) and the given text as body, then
        // clears shareInProgress on the activity.
        AppUtils.sendEmailWithAppInfo(activity, "FeedBack (" + activity.getString(R.string.app_name) + ")", feedback);
        activity.shareInProgress = false;
    }

    public void setColors(ArrayList colors) {
        Intrinsics.checkNotNull(colors, "colors");
        // Rejects a null list, then stores in target the config copy that copyWith builds with
        // these colors.
        SpinConfig spinConfig = (SpinConfig) this.target;
        this.target = SpinConfig.copyWith(spinConfig, 0, 0.0f, 0.0f, null, colors, null, 0L, false, null, 16319);
    }

    @Override
    public void onItemClick(int i, String str) {
        // Starts at 5 so Glitch, whose case leaves it untouched, selects case 5. Unknown names map
        // to -1, which matches no case and applies nothing.
        int i2 = 5;
        switch (this.kind) {
            default:
                TextEffectHolder holder = (TextEffectHolder) this.target;
                if (holder.editorFragment != null) {
                    // Matching is exact and case-sensitive: Hollow 0, Splice 1, Echo 2, Lift 3,
                    // Neon 4, Glitch 5. The name itself is also passed on to applyTextStyle.
                    switch (str) {
                        case "Echo":
                            i2 = 2;
                            break;
                        case "Splice":
                            i2 = 1;
                            break;
                        case "Neon":
                            i2 = 4;
                            break;
                        case "Hollow":
                            i2 = 0;
                            break;
                        case "Lift":
                            i2 = 3;
                            break;
                        case "Glitch":
                            break;
                        default:
                            i2 = -1;
                            break;
                    }
                    // Every case ends in applyTextStyle with the name, the shared offsets and the
                    // effect values; the cases differ in scale pair and in how the color is
                    // chosen.
                    switch (i2) {
                        case 0:
                            // Saves the current color as lastColor unless it is the transparent
                            // color, so the cases that fall back to lastColor still get the last
                            // non-transparent pick.
                            if (EditorConfig.currentColor != Color.parseColor(ApiEndpoints.transparentColor)) {
                                EditorConfig.lastColor = EditorConfig.currentColor;
                            }
                            holder.editorFragment.applyTextStyle(str, EditorConfig.offsetX, EditorConfig.offsetY, EditorConfig.scaleX, EditorConfig.scaleY, EditorConfig.activeColor, EditorConfig.effectValueA, EditorConfig.effectValueB);
                            break;
                        case 1:
                            int altTone;
                            // Splice takes its tone from the first available source: the sticker
                            // gradient's first color, then the sticker image's dominant color,
                            // then the current color. Gradient and image colors are blended with
                            // -1 at 0.4 by ColorMath.blend, while the plain color goes through
                            // AppUtils.lightenColor.
                            GradientConfig config2 = EditorConfig.stickerGradient;
                            if (config2 != null) {
                                EditorConfig.activeColor = AppUtils.parseFirstColor(config2.getColorList());
                                altTone = ColorMath.blend(EditorConfig.activeColor, -1, 0.4f);
                            } else {
                                String str4 = EditorConfig.stickerImagePath;
                                if (str4 == null || str4.isEmpty()) {
                                    // A transparent current color leaves activeColor as it was and
                                    // lightens lastColor instead.
                                    if (EditorConfig.currentColor != Color.parseColor(ApiEndpoints.transparentColor)) {
                                        int currentColor = EditorConfig.currentColor;
                                        EditorConfig.lastColor = currentColor;
                                        EditorConfig.activeColor = currentColor;
                                        altTone = AppUtils.lightenColor(currentColor);
                                    } else {
                                        altTone = AppUtils.lightenColor(EditorConfig.lastColor);
                                    }
                                } else {
                                    EditorConfig.activeColor = AppUtils.getDominantColor(holder.hostActivity, EditorConfig.stickerImagePath);
                                    altTone = ColorMath.blend(EditorConfig.activeColor, -1, 0.4f);
                                }
                            }
                            holder.editorFragment.applyTextStyle(str, EditorConfig.offsetX, EditorConfig.offsetY, EditorConfig.scaleX, EditorConfig.scaleY, altTone, EditorConfig.effectValueA, EditorConfig.effectValueB);
                            break;
                        case 2:
                            // Echo uses the same source order as Splice but passes the resulting
                            // activeColor unchanged. It reads the image color through hostContext
                            // rather than hostActivity.
                            GradientConfig config3 = EditorConfig.stickerGradient;
                            if (config3 != null) {
                                EditorConfig.activeColor = AppUtils.parseFirstColor(config3.getColorList());
                            } else {
                                String str22 = EditorConfig.stickerImagePath;
                                if (str22 == null || str22.isEmpty()) {
                                    // Here transparency is tested by comparing the formatted ARGB
                                    // hex with the transparent color string, not by parsing it as
                                    // the other cases do.
                                    if (!AppUtils.formatArgbHex(EditorConfig.currentColor).equals(ApiEndpoints.transparentColor)) {
                                        EditorConfig.lastColor = EditorConfig.currentColor;
                                    }
                                    EditorConfig.activeColor = EditorConfig.lastColor;
                                } else {
                                    EditorConfig.activeColor = AppUtils.getDominantColor(holder.hostContext, EditorConfig.stickerImagePath);
                                }
                            }
                            holder.editorFragment.applyTextStyle(str, EditorConfig.offsetX, EditorConfig.offsetY, EditorConfig.scaleX, EditorConfig.scaleY, EditorConfig.activeColor, EditorConfig.effectValueA, EditorConfig.effectValueB);
                            break;
                        case 3:
                            if (EditorConfig.currentColor != Color.parseColor(ApiEndpoints.transparentColor)) {
                                EditorConfig.lastColor = EditorConfig.currentColor;
                            }
                            // Lift and Neon pass textScale for both axes; Hollow, Splice, Echo and
                            // Glitch pass scaleX and scaleY.
                            holder.editorFragment.applyTextStyle(str, EditorConfig.offsetX, EditorConfig.offsetY, EditorConfig.textScale, EditorConfig.textScale, EditorConfig.activeColor, EditorConfig.effectValueA, EditorConfig.effectValueB);
                            break;
                        case 4:
                            // Neon follows Echo's source order for activeColor, reading the image
                            // color through hostActivity.
                            GradientConfig config4 = EditorConfig.stickerGradient;
                            if (config4 != null) {
                                EditorConfig.activeColor = AppUtils.parseFirstColor(config4.getColorList());
                            } else {
                                String str3 = EditorConfig.stickerImagePath;
                                if (str3 == null || str3.isEmpty()) {
                                    if (EditorConfig.currentColor != Color.parseColor(ApiEndpoints.transparentColor)) {
                                        EditorConfig.lastColor = EditorConfig.currentColor;
                                    }
                                    EditorConfig.activeColor = EditorConfig.lastColor;
                                } else {
                                    EditorConfig.activeColor = AppUtils.getDominantColor(holder.hostActivity, EditorConfig.stickerImagePath);
                                }
                            }
                            holder.editorFragment.applyTextStyle(str, EditorConfig.offsetX, EditorConfig.offsetY, EditorConfig.textScale, EditorConfig.textScale, EditorConfig.activeColor, EditorConfig.effectValueA, EditorConfig.effectValueB);
                            break;
                        case 5:
                            if (EditorConfig.currentColor != Color.parseColor(ApiEndpoints.transparentColor)) {
                                EditorConfig.lastColor = EditorConfig.currentColor;
                            }
                            holder.editorFragment.applyTextStyle(str, EditorConfig.offsetX, EditorConfig.offsetY, EditorConfig.scaleX, EditorConfig.scaleY, EditorConfig.activeColor, EditorConfig.effectValueA, EditorConfig.effectValueB);
                            break;
                    }
                }
                break;
            case 21:
                // Kind 21 handles a tap on search result i. The loading flag drops further taps
                // until it is cleared, and searchRunnable, when it and the handler exist, is
                // posted to run 500 ms later.
                StickerSearchFragment searchFragment = (StickerSearchFragment) this.target;
                // Type 5 results load str through the image loader and finish in ItemLoadCallback
                // with this router and the position; all other types resolve here at once.
                if (searchFragment.logoStickerType != 5) {
                    if (!searchFragment.loading) {
                        searchFragment.loading = true;
                        if (searchFragment.handler != null && searchFragment.searchRunnable != null) {
                            searchFragment.handler.postDelayed(searchFragment.searchRunnable, 500L);
                        }
                        searchFragment.searchKeyword = str;
                        // The category is the tapped item's image id as text; a position outside
                        // stickers throws.
                        searchFragment.categoryName = String.valueOf(((ImageItem) searchFragment.stickers.get(i)).getImgId());
                        int isFree = (((ImageItem) searchFragment.stickers.get(i)).getIsFree());
                        // An item is usable directly when it is free (isFree 1) or the user has
                        // the ad-free purchase.
                        if (isFree == 1 || AppSettings.getListInstance().isPurchasedAdFree()) {
                            searchFragment.searchActive = true;
                        } else {
                            searchFragment.searchActive = false;
                        }
                        if (searchFragment.searchKeyword != null && searchFragment.categoryName != null) {
                            int i3 = searchFragment.logoStickerType;
                            String screenName = null;
                            String itemType = null;
                            // The sticker type picks the analytics screen and item names: 2 shape,
                            // 3 text art, 4 background, and anything else in this branch graphic.
                            if (i3 == 2) {
                                screenName = "shapes_search";
                                itemType = "shape";
                            } else if (i3 == 3) {
                                screenName = "text_arts_search";
                                itemType = "text_art";
                            } else if (i3 == 4) {
                                screenName = "backgrounds_search";
                                itemType = "background";
                            } else if (i3 != 5) {
                                itemType = "graphic";
                                screenName = "graphics_search";
                            } else {
                                itemType = "pattern";
                                screenName = "patterns_search";
                            }
                            // A missing catalog name is sent as an empty string.
                            String str5 = "";
                            if (((ImageItem) searchFragment.stickers.get(i)).getCatalog_name() != null) {
                                str5 = ((ImageItem) searchFragment.stickers.get(i)).getCatalog_name();
                            }
                            AnalyticsBundleFactory.build(
                                    str5,
                                    searchFragment.categoryName,
                                    searchFragment.searchKeyword,
                                    screenName,
                                    itemType,
                                    DateUtils.formatValue(isFree, ""),
                                    searchFragment.searchTag
                            );
                        }
                        StickerSearchFragment.containsPopularTag(searchFragment.categoryName);
                        // Locked items outside the popular tags go through logSearchScreen; free,
                        // purchased or popular-tag items finish the search with the selection.
                        if (!searchFragment.searchActive && !StickerSearchFragment.containsPopularTag(searchFragment.categoryName)) {
                            searchFragment.logSearchScreen(searchFragment.logoStickerType);
                        } else {
                            searchFragment.finishWithSelection(searchFragment.logoStickerType);
                        }
                    }
                } else if (!searchFragment.loading) {
                    searchFragment.loading = true;
                    if (searchFragment.handler != null && searchFragment.searchRunnable != null) {
                        searchFragment.handler.postDelayed(searchFragment.searchRunnable, 500L);
                    }
                    searchFragment.imageLoader.load(str, new ImageCallback(9), new ItemLoadCallback(this, i));
                }
                break;
            case 25:
                // Kind 25 applies sticker fill 3 when an editor exists; the position and string
                // are ignored.
                EditorFragment editorFragment = ((ThemeHolder) this.target).editorFragment;
                if (editorFragment != null) {
                    editorFragment.applyStickerFill(3);
                    break;
                }
                break;
        }
    }

    @Override
    public void onShareStart() {
        String TAG = ShareImgActivity.TAG;
        ShareImgActivity shareImgActivity = (ShareImgActivity) this.target;
        // All three share callbacks only reset shareInProgress on the activity; the progress value
        // is ignored.
        shareImgActivity.shareInProgress = false;
    }

    @Override
    public void onShareDone() {
        String TAG = ShareImgActivity.TAG;
        ShareImgActivity shareImgActivity = (ShareImgActivity) this.target;
        shareImgActivity.shareInProgress = false;
    }

    @Override
    public void onShareProgress(float progress) {
        String TAG = ShareImgActivity.TAG;
        ShareImgActivity shareImgActivity = (ShareImgActivity) this.target;
        shareImgActivity.shareInProgress = false;
    }

    @Override
    public void selectItemAt(int position) {
        // Closes the editor first. Then, when a nested editor fragment exists, it applies the
        // color at this position with false as second argument. target must be a ToolbarHolder.
        ToolbarHolder holder = (ToolbarHolder) this.target;
        holder.getClass();
        EditorFragment editor = holder.editorFragment;
        if (editor != null) {
            editor.closeEditor();
            if (editor.hasEditorFragment()) {
                ((StickerEditorFragment) editor.getEditorFragment()).applySelectedColor(position, false);
            }
        }
    }

    public void resetRange() {
        SpinConfig spinConfig = (SpinConfig) this.target;
        // Unlike the other setters, passes true in the boolean slot, with its own trailing number.
        this.target = SpinConfig.copyWith(spinConfig, 0, 0f, 0f, null, null, null, 0L, true, null, 15871);
    }

    public void resetPadding() {
        SpinConfig spinConfig = (SpinConfig) this.target;
        // Passes only zeros, false and nulls plus its own trailing number, so the result depends
        // entirely on copyWith.
        this.target = SpinConfig.copyWith(spinConfig, 0, 0f, 0f, null, null, null, 0L, false, null, 16382);
    }

    @Override
    public void updateFontFamilies() {
        // Merges the selected font family into the cached catalog JSON and saves it. It runs only
        // when the selected family and its list exist and the list is non-empty. The family's font
        // list is first rebuilt from the fonts matching its catalog id.
        ObFontTutorialFragment fragment = (ObFontTutorialFragment) this.target;
        if (fragment.selectedFontFamily != null && fragment.selectedFontList != null) {
            if (fragment.selectedFontList.size() > 0) {
                fragment.selectedFontFamily.setFontList(ObFontTutorialFragment.findFontsByCatalog(fragment, fragment.selectedFontFamily.getCatalogId()));
                DataResponse dataResponse = ObFontTutorialFragment.loadCachedData(fragment, CachePrefs.getInstance().getCachedJson());
                // Continues only when the cached JSON yields a response with at least one font
                // family; otherwise nothing is saved.
                if (dataResponse != null && dataResponse.getData() != null && dataResponse.getData().getFontFamily() != null && BundleUtils.countFontFamilies(dataResponse) > 0) {
                    try {
                        // URLs in moveFiles are removed from the misc catalog's font list. Errors
                        // in this pruning are printed, and the merge below still runs.
                        if (fragment.moveFiles != null && fragment.moveFiles.size() > 0) {
                            String TAG = ObFontTutorialFragment.getLogTag();
                            AppLog.debug(TAG, "updateFontFamilyJson: moveFiles size :" + fragment.moveFiles.size());
                            // 17122018 is the catalog id of the misc font catalog
                            FontCatalog fontCatalog = null;
                            int i = 0;
                            // Linear search that stops at the first misc catalog; fontCatalog
                            // stays null when none exists, which skips the pruning.
                            while (true) {
                                if (i >= dataResponse.getData().getFontFamily().size()) {
                                    break;
                                } else if (dataResponse.getData().getFontFamily().get(i).getCatalogId().intValue() == 17122018) {
                                    fontCatalog = dataResponse.getData().getFontFamily().get(i);
                                    String logTag = ObFontTutorialFragment.getLogTag();
                                    AppLog.debug(logTag, "updateFontFamilyJson: Is Misc Found :" + true);
                                    break;
                                } else {
                                    i++;
                                }
                            }
                            if (fontCatalog != null && fontCatalog.getFontList() != null && fontCatalog.getFontList().size() > 0) {
                                Iterator<String> movedUrlIterator = fragment.moveFiles.iterator();
                                while (movedUrlIterator.hasNext()) {
                                    String movedUrl = movedUrlIterator.next();
                                    String logTag = ObFontTutorialFragment.getLogTag();
                                    AppLog.debug(logTag, "updateFontFamilyJson: moved url :" + movedUrl);
                                    // Removes only the first font whose URL equals the moved URL,
                                    // then breaks, so the loop never indexes past the shortened
                                    // list.
                                    for (int j = 0; j < fontCatalog.getFontList().size(); j++) {
                                        AppLog.debug(ObFontTutorialFragment.getLogTag(), "updateFontFamilyJson: Misc url :" + fontCatalog.getFontList().get(j).getFontUrl());
                                        if (fontCatalog.getFontList().get(j).getFontUrl().equals(movedUrl)) {
                                            fontCatalog.getFontList().remove(j);
                                            AppLog.debug(ObFontTutorialFragment.getLogTag(), "updateFontFamilyJson: REMOVED MOVED FILES FROM JSON");
                                            break;
                                        }
                                    }
                                }
                            }
                            // Drops the misc catalog once pruning leaves its list null or empty;
                            // the loop stops at the first misc entry either way.
                            for (int index = 0; index < dataResponse.getData().getFontFamily().size(); index++) {
                                if (dataResponse.getData().getFontFamily().get(index).getCatalogId().intValue() == 17122018) {
                                    if (dataResponse.getData().getFontFamily().get(index).getFontList() == null || dataResponse.getData().getFontFamily().get(index).getFontList().size() == 0) {
                                        dataResponse.getData().getFontFamily().remove(index);
                                        AppLog.debug(ObFontTutorialFragment.getLogTag(), "updateFontFamilyJson: MISC CATALOG REMOVED FROM JSON");
                                        break;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Updates in place the cached family whose catalog id matches and marks the
                    // selection as not corrupted. With no match, the selection is inserted at the
                    // front. Example: cached ids [7, 9] with selected 9 updates the second entry,
                    // while selected 4 gives [4, 7, 9].
                    Iterator<FontCatalog> familyIterator = dataResponse.getData().getFontFamily().iterator();
                    while (true) {
                        if (!familyIterator.hasNext()) {
                            dataResponse.getData().getFontFamily().add(0, fragment.selectedFontFamily);
                            break;
                        }
                        FontCatalog family = familyIterator.next();
                        if (family != null && family.getCatalogId().equals(fragment.selectedFontFamily.getCatalogId())) {
                            fragment.selectedFontFamily.setCorruptedCatalog(Boolean.FALSE);
                            family.setAllValues(fragment.selectedFontFamily);
                            break;
                        }
                    }
                    // The pruned and merged response is written back to the cache through the
                    // fragment.
                    ObFontTutorialFragment.saveCachedData(fragment, dataResponse);
                }
            }
        }
    }

    @Override
    public void updateAngleAndOffset(int position, Object item) {
        int defaultStyle = GradientPickerDialog.defaultStyle;
        GradientPickerDialog dialog = (GradientPickerDialog) this.target;
        // Positions 0 to 7 select angles in 45° steps from 0 to 315; any other position keeps the
        // previous angle.
        switch (position) {
            case 0:
                dialog.angle = 0;
                break;
            case 1:
                dialog.angle = 45;
                break;
            case 2:
                dialog.angle = 90;
                break;
            case 3:
                dialog.angle = 135;
                break;
            case 4:
                dialog.angle = 180;
                break;
            case 5:
                dialog.angle = 225;
                break;
            case 6:
                dialog.angle = 270;
                break;
            case 7:
                dialog.angle = 315;
                break;
            default:
                break;
        }

        // Rotates by the gap between the old offset and the new one, then stores 360 minus angle
        // as the new offset. Example: angle 90 left offset 270; position 4 sets angle 180, rotates
        // by 270 - 180 = 90, sets offset 180 and shows 180°.
        GradientPickerDialog.rotateGradient(dialog, dialog.rotationOffset - (360 - dialog.angle));
        int angle = dialog.angle;
        dialog.rotationOffset = 360 - angle;
        TextView angleLabel = dialog.angleLabel;
        if (angleLabel != null) {
            angleLabel.setText(angle + "°");
        }
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar) {
        // Only the first state's value is read, truncated to int. Exactly 0, 25, 50, 75 and 100
        // set zoom levels 1 to 5 and reapply the selected background option. Any other value, such
        // as 30, or 24.9 truncated to 24, changes nothing.
        int level = (int) rangeSeekBar.getRangeSeekBarState()[0].value;
        TextBackgroundFragment bgFragment = (TextBackgroundFragment) this.target;
        if (level != 0) {
            if (level != 25) {
                if (level != 50) {
                    if (level != 75) {
                        if (level == 100) {
                            EditorConfig.zoomLevel = 5;
                            EditorFragment editor = bgFragment.editorFragment;
                            if (editor != null) {
                                editor.applyOption(-1, null, bgFragment.selectedValue, 3);
                            }
                        }
                    } else {
                        EditorConfig.zoomLevel = 4;
                        EditorFragment editor = bgFragment.editorFragment;
                        if (editor != null) {
                            editor.applyOption(-1, null, bgFragment.selectedValue, 3);
                        }
                    }
                } else {
                    EditorConfig.zoomLevel = 3;
                    EditorFragment editor = bgFragment.editorFragment;
                    if (editor != null) {
                        editor.applyOption(-1, null, bgFragment.selectedValue, 3);
                    }
                }
            } else {
                EditorConfig.zoomLevel = 2;
                EditorFragment editor = bgFragment.editorFragment;
                if (editor != null) {
                    editor.applyOption(-1, null, bgFragment.selectedValue, 3);
                }
            }
        } else {
            EditorConfig.zoomLevel = 1;
            EditorFragment editor = bgFragment.editorFragment;
            if (editor != null) {
                editor.applyOption(-1, null, bgFragment.selectedValue, 3);
            }
        }
    }

    @Override
    public int getVisibleRightEdge() {
        // Right edge of the content area, width minus right padding: 1080 - 24 gives 1056.
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target;
        int endSpacing = layoutManager.getWidth() - layoutManager.getPaddingRight();
        return endSpacing;
    }
}
