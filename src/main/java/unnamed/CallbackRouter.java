/*
 * Routes the callbacks of several listener interfaces through one object whose behaviour depends
 * on the constructor-chosen `type` and on `target`, which each callback casts to the class it
 * needs. Billing results are forwarded to a proxy billing activity's stored ResultReceiver before
 * that activity finishes. A stream can be copied into a file with a buffer borrowed from a byte
 * pool. Gradient picks become GradientColor values that are pushed to an editor fragment and an
 * adapter. Blend-mode clicks restyle the current text sticker, pager commands step a ViewPager2
 * back, and text-theme picks are applied or gated behind the purchase screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zze;
import com.ui.view.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallbackRouter implements BillingResultListener, GradientListener, ItemClickListener, ResetListener, ItemCheckListener, PagerActionListener {

    public static CallbackRouter instance;
    /** Ratings read from the user_ratings.json asset by the application (type 10 holder). */
    public org.json.JSONObject userRatings;
    /**
     * Each callback casts this to the class it expects, so it must match the callback in use or
     * that callback throws ClassCastException.
     */
    public Object target;
    /**
     * Only some callbacks branch on it: 0 selects the theme-holder path in onGradientChanged, and
     * 4 enables blend modes in onItemClick(int, String) but turns onItemClick(int, Object) into a
     * no-op.
     */
    public final int type;

    public CallbackRouter(int type) {
        this.type = type;
    }

    /**
     * Type 2 holder whose target is a pool with no core threads and no practical thread limit;
     * idle threads end after 60 seconds, and the SynchronousQueue hands each task straight to a
     * thread, starting a new one when none is free.
     */
    public CallbackRouter(WorkerThreadFactory threadFactory) {
        this.type = 2;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public CallbackRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onBillingResult(Object result) {
        String str;
        ActivityResult activityResult = (ActivityResult) result;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) target;
        Intent intent = activityResult.data;
        int intExtra = zze.zzf(intent, "ProxyBillingActivityV2").getResponseCode();
        // Read reflectively; null when the field is missing or unreadable, and then no result is
        // sent.
        ResultReceiver resultReceiver = (ResultReceiver) readField(proxyBillingActivityV2, "zzd");
        if (resultReceiver != null) {
            // A null data intent sends null extras instead of failing.
            Bundle extras = intent == null ? null : intent.getExtras();
            resultReceiver.send(intExtra, extras);
        }
        int i = activityResult.resultCode;
        // Example: resultCode -1 (RESULT_OK) with response code 0 logs nothing, while resultCode 0
        // or any nonzero response code logs both values.
        if (i != -1 || intExtra != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("External offer dialog finished with resultCode: ");
            sb.append(i);
            sb.append(" and billing's responseCode: ");
            sb.append(intExtra);
            str = "ProxyBillingActivityV2";
            zze.zzl(str, sb.toString());
        }
        // Reached on every path, so the proxy activity closes whether or not the result was a
        // success.
        proxyBillingActivityV2.finish();
    }

    /**
     * Copies the stream into the file using a pooled buffer; returns false if writing fails.
     */
    @Override
    public boolean encode(Object data, File file, com.bumptech.glide.load.Options options) {
        // The input stream is not closed here and stays owned by the caller.
        InputStream stream = (InputStream) data;
        ByteArrayPool pool = (ByteArrayPool) target;
        // Borrows a 65536-byte array; the finally block returns it to the pool on every path so
        // the pool is not drained.
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            // Creates the file or truncates an existing one before writing.
            outputStream = new FileOutputStream(file);
            int read;
            // read returns -1 at end of stream, and only the bytes read are written, so a final
            // chunk of 1000 bytes writes exactly 1000.
            while ((read = stream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failure while closing count as a failed encode; the
            // later close in finally has no effect on a stream that is already closed.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // The IOException is logged only when the tag allows DEBUG (level 3); otherwise it is
            // swallowed, and false is returned either way.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            pool.put(buffer);
        }
        return success;
    }

    @Override
    public void onGradientChanged(GradientInfo gradientInfo, int isFree) {
        // Both branches build the same GradientColor (angle, radius, type, colors as hex strings,
        // free flag); type 0 sends it to a ThemeHolder through applyStickerFilterItem, and any
        // other type sends it to a StickerHolder3 through forwardStickerItem.
        if (type == 0) {
            GradientColor gradientColor = new GradientColor();
            // A null or empty color array ends the call, so no partial gradient reaches the editor
            // or the adapter.
            if (gradientInfo.getColorArray() != null && gradientInfo.getColorArray().length > 0) {
                gradientColor.setAngle((float) gradientInfo.getAngle());
                gradientColor.setGradientRadius(gradientInfo.getGradientRadius());
                gradientColor.setGradientType(gradientInfo.getGradientType());
                gradientColor.setColorList(AppUtils.toHexColorStrings(gradientInfo.getColorArray()));
                gradientColor.setIsFree(isFree);
                gradientColor.toString();
                ThemeHolder themeHolder = (ThemeHolder) target;
                // The editor fragment and the adapter may each be absent and are updated
                // independently.
                if (themeHolder.editorFragment != null) {
                    themeHolder.editorFragment.applyStickerFilterItem(gradientColor);
                }
                if (themeHolder.adapter != null) {
                    themeHolder.adapter.selectedGradient = gradientColor;
                    themeHolder.adapter.notifyDataSetChanged();
                }
            }
        } else {
            GradientColor gradientColor = new GradientColor();
            if (gradientInfo.getColorArray() != null && gradientInfo.getColorArray().length > 0) {
                gradientColor.setAngle((float) gradientInfo.getAngle());
                gradientColor.setGradientRadius(gradientInfo.getGradientRadius());
                gradientColor.setGradientType(gradientInfo.getGradientType());
                gradientColor.setColorList(AppUtils.toHexColorStrings(gradientInfo.getColorArray()));
                gradientColor.setIsFree(isFree);
                gradientColor.toString();
                StickerHolder3 stickerHolder3 = (StickerHolder3) target;
                if (stickerHolder3.editorFragment != null) {
                    stickerHolder3.editorFragment.forwardStickerItem(-1, gradientColor, "", 2);
                }

                if (stickerHolder3.adapter != null) {
                    stickerHolder3.adapter.selectedGradient = gradientColor;
                    stickerHolder3.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Clicks carrying a Bundle are ignored.
     */
    @Override
    public void onItemClick(int i, Bundle stickerView) {
    }

    /**
     * Check events are ignored in both overloads.
     */
    @Override
    public void onItemChecked(int i, Boolean z) {
    }

    @Override
    public void onItemChecked(int i, Boolean z, Object obj) {
    }

    @Override
    public void onItemClick(int i, String blendMode) {
        // Only type 4 reacts; every other type leaves this click without effect.
        switch(type) {
            case 4:
                // An empty name, a missing editor fragment or no hosted editor ends the call with
                // nothing changed.
                if (!blendMode.isEmpty() && ((BackgroundFilterFragment) target).editorFragment != null && ((BackgroundFilterFragment) target).editorFragment.hasEditorFragment()) {
                    StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) ((BackgroundFilterFragment) target).editorFragment.getEditorFragment();
                    StickerView stickerView = stickerEditorFragment.stickerView2;
                    // Blend modes apply only when the current sticker is a TextSticker; other
                    // sticker kinds are left untouched.
                    if (stickerView != null && stickerView.getCurrentSticker() != null && stickerEditorFragment.stickerView2.getCurrentSticker() instanceof TextSticker) {
                        switch(blendMode) {
                            case "Screen" -> {
                                EditorConfig.blendMode = "Screen";
                                stickerEditorFragment.stickerView2.setBlendModeOnCurrentTextSticker("Screen");
                            }
                            case "Exclusion" -> {
                                EditorConfig.blendMode = "Exclusion";
                                stickerEditorFragment.stickerView2.setBlendModeOnCurrentTextSticker("Exclusion");
                            }
                            case "Difference" -> {
                                EditorConfig.blendMode = "Difference";
                                stickerEditorFragment.stickerView2.setBlendModeOnCurrentTextSticker("Difference");
                            }
                            case "Softlight" -> {
                                EditorConfig.blendMode = "Softlight";
                                stickerEditorFragment.stickerView2.setBlendModeOnCurrentTextSticker("Softlight");
                            }
                            case "None" -> {
                                EditorConfig.blendMode = "None";
                                stickerEditorFragment.stickerView2.setBlendModeOnCurrentTextSticker("None");
                            }
                            case "Color" -> {
                                EditorConfig.blendMode = "Color";
                                stickerEditorFragment.stickerView2.setBlendModeOnCurrentTextSticker("Color");
                            }
                            case "Overlay" -> {
                                EditorConfig.blendMode = "Overlay";
                                stickerEditorFragment.stickerView2.setBlendModeOnCurrentTextSticker("Overlay");
                            }
                            case "Multiply" -> {
                                EditorConfig.blendMode = "Multiply";
                                stickerEditorFragment.stickerView2.setBlendModeOnCurrentTextSticker("Multiply");
                            }
                            case "Hardlight" -> {
                                EditorConfig.blendMode = "Hardlight";
                                stickerEditorFragment.stickerView2.setBlendModeOnCurrentTextSticker("Hardlight");
                            }
                            case "Lighten" -> {
                                EditorConfig.blendMode = "Lighten";
                                stickerEditorFragment.stickerView2.setBlendModeOnCurrentTextSticker("Lighten");
                            }
                            case "Darken" -> {
                                EditorConfig.blendMode = "Darken";
                                stickerEditorFragment.stickerView2.setBlendModeOnCurrentTextSticker("Darken");
                            }
                            // An unknown name leaves the sticker and EditorConfig.blendMode
                            // unchanged, yet applyEditAction below still runs for the current
                            // sticker.
                            default -> {
                            }
                        }
                        // Runs after the switch, so every recognised mode is first stored in the
                        // static EditorConfig.blendMode and set on the sticker.
                        stickerEditorFragment.applyEditAction(11, stickerEditorFragment.stickerView2.getCurrentSticker());
                    }
                }
                break;
        }
    }

    @Override
    public boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments viewHolder) {
        ViewPager2 myViewPager2 = (ViewPager2) view;
        // The index is read from the view passed in, even when the page change goes to target;
        // example: current item 3 gives 2.
        int currentItem = myViewPager2.getCurrentItem() - 1;

        ViewPager2 viewPager2 = target instanceof ViewPager2 ? (ViewPager2) target : myViewPager2;
        // When user input is disabled nothing moves, but true is still returned.
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(currentItem, true);
        }
        return true;
    }

    @Override
    public void onItemClick(int postion, Object obj) {
        // Type 4 ignores this click; all other types treat target as a TextFragment handling a
        // text-theme pick.
        switch (type) {
            case 4:
                break;
            default:
                TextFragment textFragment = (TextFragment) target;
                // A null payload, or one that is not a JsonListObj, has no effect.
                if (obj == null) {
                    return;
                }
                try {
                    if (obj instanceof JsonListObj) {
                        obj.toString();
                        JsonListObj jsonListObj = (JsonListObj) obj;
                        // The analytics event is sent only when both the theme adapter and the
                        // activity reference are set.
                        if (!(textFragment.themeAdapter == null || textFragment.activityRef == null)) {
                            AnalyticsBundleFactory.logTrendingCategoryValuesEvent(textFragment.sourceScreen, String.valueOf(jsonListObj.getJsonId()), jsonListObj.getSampleImg(), "text_themes", "text_theme", jsonListObj.getIsFree() + "", "");
                        }
                        // A nonzero isFree value or the ad-free purchase applies the theme
                        // directly; example: isFree 0 without the purchase falls through to the
                        // purchase screen.
                        if (jsonListObj.getIsFree() != 0 || AppSettings.getListInstance().isPurchasedAdFree()) {
                            textFragment.selectedTheme = jsonListObj;
                            // A theme with a null id is still stored as selected but is not
                            // applied.
                            if (jsonListObj.getJsonId() != null) {
                                TextFragment.applyTheme(textFragment, textFragment.selectedTheme.getJsonId());
                                return;
                            }
                            return;
                        }
                        FragmentActivity activity = textFragment.getActivity();
                        // The purchase screen opens only while the activity is alive and the
                        // fragment is attached.
                        if (AppUtils.isActivityAlive(activity) && textFragment.isAdded()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("come_from", "text_theme");
                            bundle.putString("extra_parameter_1", jsonListObj.getJsonId() + "");
                            String str = textFragment.sourceScreen;
                            // extra_parameter_2 is left out when the source screen is null or
                            // empty.
                            if (str != null && !str.isEmpty()) {
                                bundle.putString("extra_parameter_2", textFragment.sourceScreen);
                            }
                            bundle.putString("screen_name", "text_theme_screen");
                            PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new IconAlignEvent(12));
                        }
                    }
                } catch (Throwable th) {
                    // Any failure while handling the theme is printed and swallowed, so the click
                    // does not propagate an exception.
                    th.printStackTrace();
                }
        }
    }

    /** The value of a private field of the given object (a library activity's result receiver), or null. */
    private static Object readField(Object owner, String name) {
        try {
            // getDeclaredField searches only the runtime class itself, so a field declared in a
            // superclass yields null.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            // Lifts the private access check; a runtime refusal is caught below and also yields
            // null.
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private void onBundle(int postion, Bundle bundle) {
    }

    private void onBundle1(int position, Bundle bundle) {
    }

    private void onString(int position, String obj1) {
    }

    private void onObject(int position, Object obj1) {
    }

    private void onBoolean(int position, Boolean obj1) {
    }

    private void onTwoVars(int position, Boolean obj1) {
    }

    private void onTwoVars(int position, Boolean obj1, Object obj2) {
    }

    private void onTwoVars1(int position, Boolean obj1, Object obj2) {
    }

    @Override
    public void onVoid() {
    }
}
