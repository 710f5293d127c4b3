/*
 * Adapts many unrelated callback interfaces onto one class, choosing behaviour by the integer kind
 * and by the runtime type of target. One group of methods builds people-profile updates for a
 * MixpanelTracker, reading the shared identity store under its lock and handing messages to the
 * tracker's worker. Another group keeps a map from WorkId to WorkToken. The rest forward UI events
 * (dialog buttons, item clicks, toggles, colour changes, menu and scroll callbacks, location
 * results) to the fragment, activity, view or continuation held in target. Most methods cast
 * target without checking it, so the caller must pair each holder with a target of the type that
 * method and kind expect.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.ui.BusinessCardApplication;
import com.ui.activity.ShareImgActivity;
import com.ui.fragment.background.bkg_options.pattern_catalog.BackgroundPatternActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Methods that implement the same interface method for different targets switch on kind; the
 * default branch of each switch handles every kind not listed, so an unexpected kind falls through
 * to whatever type the default branch casts to.
 */
public final class ActivityHolder implements OnCompleteListener, OnDialogButtonListener, MixpanelPeople, OptionListener, StatusCallback, TaskCallback, ResultCallback, PickerCallback, ItemClickListener, SelectionCallback, RefreshCallback, MenuBuilder.Callback {
    // Selects which behaviour this holder provides; the type of target depends on it.
    public final int kind;
    /**
     * Holds the object this holder acts on; its type differs per kind and per method, and a
     * mismatch shows up only as a ClassCastException when the method casts it.
     */
    public Object target;

    /**
     * Creates the holder's own target: kind 16 leaves target null, kind 20 gets an empty
     * LinkedHashMap for the WorkId methods, and any other kind gets an IconAlignEvent.
     */
    public ActivityHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                return;
            case 20:
                this.target = new LinkedHashMap();
                return;
            default:
                this.target = new IconAlignEvent(6);
                new HashMap(0, 0.75f);
                new LinkedHashSet();
                return;
        }
    }

    /**
     * Wraps an existing object; no check ties target's type to kind, so the caller must pass a
     * matching pair.
     */
    public ActivityHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Replaces the people distinct id and announces it to the tracker's worker. The identity store
     * is loaded lazily before writing, so an unloaded store is read first and the new id is not
     * overwritten by the later load. Both synchronized blocks lock the same identity object, and
     * Java monitors are reentrant, so the nested lock does not block.
     */
    public static void setDistinctId(ActivityHolder holder, String distinctId) {
        synchronized (((MixpanelTracker) holder.target).identity) {
            IdentityStore identityStore = ((MixpanelTracker) holder.target).identity;
            synchronized (identityStore) {
                if (!identityStore.loaded) {
                    identityStore.readIdentities();
                }
                identityStore.peopleDistinctId = distinctId;
                identityStore.writeIdentities();
            }
        }
        // The identify message is built after the lock is released and carries the new id with the
        // tracker token; message.what selects how the worker handles it.
        MixpanelTracker mixpanelTracker = (MixpanelTracker) holder.target;
        IdentifyDescription description = new IdentifyDescription(distinctId, mixpanelTracker.token);
        Message message = Message.obtain();
        message.what = 4;
        message.obj = description;
        mixpanelTracker.messages.worker.runMessage(message);
    }

    private final void onFlag(int i, Boolean bool) {
    }

    private final void onFlagData(int i, Boolean bool, Object obj) {
    }

    private final void onFlagPayload(int i, Boolean bool, Object obj) {
    }

    private final void onBundleFlag(int i, Bundle bundle) {
    }

    private final void onTextFlag(int i, String str) {
    }

    private final void onBundleEvent(int i, Bundle bundle) {
    }

    /**
     * Sets one people property unless tracking is opted out. The value is wrapped in a one-key
     * JSONObject and passed through setPeopleProperties, so device info is merged in as well.
     */
    public void setProperty(Object value, String name) {
        if (((MixpanelTracker) this.target).hasOptedOutTracking()) {
            return;
        }
        try {
            // With org.json, putting a null value removes the key instead of storing null, so a
            // null value sends only the device info.
            setPeopleProperties(new JSONObject().put(name, value));
        } catch (JSONException e) {
            Preconditions.logError("MixpanelAPI.API", "set", e);
        }
    }

    /**
     * Sends a "$set" people update made from the tracker's device info overlaid with
     * newProperties. Nothing is sent when tracking is opted out, and a JSONException is logged
     * instead of thrown.
     */
    public void setPeopleProperties(JSONObject newProperties) {
        MixpanelTracker mixpanelTracker = (MixpanelTracker) this.target;
        if (mixpanelTracker.hasOptedOutTracking()) {
            return;
        }
        try {
            // Starting from a copy of deviceInfo means keys present in both maps take the caller's
            // value. For example, deviceInfo {"$os":"Android"} plus {"plan":"pro"} gives
            // {"$os":"Android","plan":"pro"}.
            JSONObject properties = new JSONObject(mixpanelTracker.deviceInfo);
            Iterator<String> keys = newProperties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                properties.put(key, newProperties.get(key));
            }
            // The merged object becomes the value under "$set" in a message built by
            // buildPeopleMessage, which adds token, time and ids.
            MixpanelTracker.recordPeopleMessage(mixpanelTracker, buildPeopleMessage(properties, "$set"));
        } catch (JSONException e) {
            Preconditions.logError("MixpanelAPI.API", "Exception setting people properties", e);
        }
    }

    /**
     * Builds one people update. value goes under the operation key operation, such as "$set" or
     * "$add", with token, time in epoch milliseconds, persisted-id flag and metadata. $device_id is
     * omitted when there is no device id. $distinct_id and $user_id are both set to the people id
     * only when it is non-null.
     */
    public JSONObject buildPeopleMessage(Object value, String operation) throws JSONException {
        JSONObject message = new JSONObject();
        IdentityStore identityStore = ((MixpanelTracker) this.target).identity;
        String distinctId;
        // The store is read under its own lock so that a lazy load and the id read see one
        // consistent state.
        synchronized (identityStore) {
            if (!identityStore.loaded) {
                identityStore.readIdentities();
            }
            distinctId = identityStore.peopleDistinctId;
        }
        MixpanelTracker mixpanelTracker = (MixpanelTracker) this.target;
        String deviceId = mixpanelTracker.getDeviceId();
        message.put(operation, value);
        message.put("$token", mixpanelTracker.token);
        message.put("$time", System.currentTimeMillis());
        IdentityStore trackerIdentity = mixpanelTracker.identity;
        boolean hadPersistedDistinctId;
        // The persisted-id flag is read in a second locked block; readIdentities runs here only if
        // the store is still unloaded.
        synchronized (trackerIdentity) {
            if (!trackerIdentity.loaded) {
                trackerIdentity.readIdentities();
            }
            hadPersistedDistinctId = trackerIdentity.hadPersistedDistinctId;
        }
        message.put("$had_persisted_distinct_id", hadPersistedDistinctId);
        // A null device id leaves $device_id out of the message instead of writing a JSON null.
        if (deviceId != null) {
            message.put("$device_id", deviceId);
        }
        if (distinctId != null) {
            message.put("$distinct_id", distinctId);
            message.put("$user_id", distinctId);
        }
        message.put("$mp_metadata", mixpanelTracker.metadata.getMetadata(false));
        return message;
    }

    /**
     * Sends an "$add" update that raises the numeric people property name by amount. For example,
     * increment("cards", 2) sends {"$add":{"cards":2.0}, ...}; a negative amount lowers it.
     */
    public void increment(String name, double amount) {
        MixpanelTracker mixpanelTracker = (MixpanelTracker) this.target;
        if (mixpanelTracker.hasOptedOutTracking()) {
            return;
        }
        // The amount is boxed as a Double, so whole numbers are serialised with a fractional part.
        HashMap increments = new HashMap();
        increments.put(name, Double.valueOf(amount));
        if (!mixpanelTracker.hasOptedOutTracking()) {
            JSONObject properties = new JSONObject(increments);
            try {
                // A JSONException while building the message is logged and the update is dropped.
                MixpanelTracker.recordPeopleMessage(mixpanelTracker, buildPeopleMessage(properties, "$add"));
            } catch (JSONException e) {
                Preconditions.logError("MixpanelAPI.API", "Exception incrementing properties", e);
            }
        }
    }

    /**
     * Returns the token mapped to workId, creating and storing a new WorkToken on first use.
     * Lookup uses WorkId equality, so equal ids share one token. Target must be the LinkedHashMap
     * made by kind 20.
     */
    public WorkToken getOrCreateEntry(WorkId workId) {
        LinkedHashMap entries = (LinkedHashMap) this.target;
        Object token = entries.get(workId);
        if (token == null) {
            token = new WorkToken(workId);
            entries.put(workId, token);
        }
        return (WorkToken) token;
    }

    /**
     * Removes and returns the token for workId, or null when none was stored; a null id is
     * rejected by the Kotlin parameter check with an exception.
     */
    public WorkToken removeEntry(WorkId workId) {
        Intrinsics.checkNotNullParameter(workId, "id");
        return (WorkToken) ((LinkedHashMap) this.target).remove(workId);
    }

    /**
     * Removes every entry whose WorkId has the given workSpecId and returns their tokens.
     */
    public List removeMatching(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        LinkedHashMap entries = (LinkedHashMap) this.target;
        LinkedHashMap matches = new LinkedHashMap();
        // Entries are collected first and removed afterwards, because removing from entries
        // while iterating its entrySet would throw ConcurrentModificationException. The result
        // keeps insertion order and is empty when no WorkId has that workSpecId.
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            if (Intrinsics.areEqual(((WorkId) entry.getKey()).workSpecId, workSpecId)) {
                matches.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator it = matches.keySet().iterator();
        while (it.hasNext()) {
            entries.remove((WorkId) it.next());
        }
        // The returned list is built from matches, so it still holds the removed tokens after
        // entries no longer does.
        return CollectionUtils.toList(matches.values());
    }

    /**
     * Forwards an editor action to the fragment's host only while the editor reports ready; an
     * action arriving earlier is dropped, not queued.
     */
    public void dispatchEditorAction(EditorAction action) {
        EditorFragment editorFragment = (EditorFragment) this.target;
        if (editorFragment.isEditorReady()) {
            ((EditorHost) editorFragment.getEditorHost()).dispatchAction(action);
        }
    }

    /**
     * Removes the RecyclerView child at index, telling the RecyclerView that the child is detached
     * before the view is removed.
     */
    public void removeViewAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The detach notification and clearAnimation run while the view is still the child at
        // that index. A null child, such as an index out of range, skips them, but removeViewAt is
        // still called.
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            recyclerView.onChildDetachedFromWindow(child);
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    /**
     * Handles a background selection only in portrait orientation (orientation 1); in landscape
     * nothing happens.
     */
    @Override
    public void showSelection(String selection) {
        Fragment fragment = (BackgroundSettingsFragment) this.target;
        // The work needs the parent OptionsContainerFragment; without a parent the selection is
        // ignored.
        if (fragment.getResources().getConfiguration().orientation == 1) {
            OptionsContainerFragment parentFragment = (OptionsContainerFragment) fragment.getParentFragment();
            if (parentFragment != null) {
                parentFragment.showMode(EditorConfig.backgroundMode);
                parentFragment.rangeSlider.setOnRangeChangedListener(new AppSettings(parentFragment, selection));
                View closeButton = parentFragment.closeButton;
                if (closeButton != null) {
                    closeButton.setOnClickListener(parentFragment);
                }
                View loadingView = parentFragment.loadingView;
                // Loading view and content view are swapped only when both exist, so a half-built
                // layout is left as it is.
                if (loadingView != null && parentFragment.contentView != null) {
                    loadingView.setVisibility(8);
                    parentFragment.contentView.setVisibility(0);
                }
            }
        } else {
        }
    }

    /**
     * Kind 18 ignores this click. Other kinds ask the gradient fragment's editor to open a
     * sub-menu, and do nothing while that editor is null.
     */
    @Override
    public void onItemClick(int i, String str) {
        switch (this.kind) {
            case 18:
                break;
            default:
                EditorFragment editorFragment = ((GradientOptionsFragment) this.target).editorFragment;
                if (editorFragment != null) {
                    editorFragment.openSubMenu(3);
                }
                break;
        }
    }

    /**
     * Mirrors overflow menu state to the window callback: an open overflow menu is reported as a
     * closed panel. Otherwise the panel is prepared and reported as opened only if onPreparePanel
     * agrees.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        ToolbarMenuHost host = (ToolbarMenuHost) this.target;
        if (host.decorToolbar.toolbar.isOverflowMenuShowing()) {
            host.windowCallback.onPanelClosed(108, menuBuilder);
        } else if (host.windowCallback.onPreparePanel(0, null, menuBuilder)) {
            host.windowCallback.onMenuOpened(108, menuBuilder);
        }
    }

    /**
     * Returning false reports the item as not handled here, so the menu goes on to other handlers.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }

    /**
     * Shows the empty view when visible is true and hides it with GONE (8) otherwise. The
     * visibility is set only when it differs, which avoids needless layout passes.
     */
    @Override
    public void onToggled(boolean visible) {
        switch (this.kind) {
            case 21:
                ContentListFragment contentListFragment = (ContentListFragment) this.target;
                // Kind 21 targets a ContentListFragment whose empty view may be null, so it is
                // null-checked.
                if (visible) {
                    View emptyView = contentListFragment.emptyView;
                    if (emptyView != null && emptyView.getVisibility() != 0) {
                        contentListFragment.emptyView.setVisibility(0);
                    }
                } else {
                    View emptyView = contentListFragment.emptyView;
                    if (emptyView != null && emptyView.getVisibility() != 8) {
                        contentListFragment.emptyView.setVisibility(8);
                    }
                }
                return;
            default:
                // The default branch uses a TextFragment and dereferences emptyView without a null
                // check, so that view must already exist.
                TextFragment textFragment = (TextFragment) this.target;
                if (visible) {
                    if (textFragment.emptyView.getVisibility() != 0) {
                        textFragment.emptyView.setVisibility(0);
                        return;
                    }
                    return;
                } else if (textFragment.emptyView.getVisibility() != 8) {
                    textFragment.emptyView.setVisibility(8);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public void onStatus(int i, String str) {
    }

    /**
     * Applies the pattern at path as the background. The global background mode is set before
     * applyPattern runs, so code that reads EditorConfig.backgroundMode during the call sees the
     * new mode.
     */
    @Override
    public void onTabChanged(String path) {
        BackgroundSettingsFragment backgroundSettingsFragment = (BackgroundSettingsFragment) this.target;
        EditorConfig.backgroundMode = 3;
        EditorFragment editorFragment = backgroundSettingsFragment.editorFragment;
        if (editorFragment != null) {
            editorFragment.applyPattern(-1, null, path, 3);
        }
        if (backgroundSettingsFragment.adapter != null) {
            backgroundSettingsFragment.adapter.items.size();
        }
        // The adapter's selected id is copied from EditorConfig.backgroundSelection and the whole
        // list is redrawn; with no adapter this step is skipped.
        BackgroundAdapter adapter = backgroundSettingsFragment.adapter;
        if (adapter != null) {
            adapter.selectedId = EditorConfig.backgroundSelection;
            backgroundSettingsFragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int i, Bundle bundle) {
    }

    @Override
    public void onItemChecked(int i, Boolean bool, Object obj) {
    }

    /**
     * Kind 18 handles a tap in the image search list. Other kinds apply obj as a GradientConfig
     * through the editor fragment.
     */
    @Override
    public void onItemClick(int i, Object obj) {
        switch (this.kind) {
            case 18:
                ImageListFragment imageListFragment = (ImageListFragment) this.target;
                // While isClickLocked is set, taps are ignored. The lock is set first, and
                // unlockRunnable is posted 500 ms later, so rapid repeat taps do not start several
                // crops or purchases.
                if (!imageListFragment.isClickLocked) {
                    imageListFragment.isClickLocked = true;
                    Handler handler = imageListFragment.handler;
                    if (!(handler == null || imageListFragment.unlockRunnable == null)) {
                        handler.postDelayed(imageListFragment.unlockRunnable, 500L);
                    }
                    // Anything other than an ImageItem leaves the lock set and does nothing more.
                    if (obj instanceof ImageItem) {
                        imageListFragment.selectedItem = (ImageItem) obj;
                        imageListFragment.imageUrl = imageListFragment.selectedItem.getSampleImage();
                        // The id and free flag come from items at index i while the URL comes from
                        // obj, so the list and the clicked item must refer to the same entry.
                        imageListFragment.imageId = String.valueOf(((ImageItem) imageListFragment.items.get(i)).getImgId());
                        // The image may be used when its free flag is 1 or the user owns the
                        // ad-free purchase; isUnlocked below can also allow it.
                        if (((ImageItem) imageListFragment.items.get(i)).getIsFree() == 1 || AppSettings.getInstance().isPurchasedAdFree()) {
                            imageListFragment.canUse = true;
                        } else {
                            imageListFragment.canUse = false;
                        }
                        // The two analytics calls differ only in screen name, which depends on
                        // whether the search was opened from home; a null catalog name is logged
                        // as "".
                        if (imageListFragment.isFromHome) {
                            AnalyticsBundleFactory.logImageSelected(((ImageItem) imageListFragment.items.get(i)).getCatalog_name() != null ? ((ImageItem) imageListFragment.items.get(i)).getCatalog_name() : "", imageListFragment.imageId, imageListFragment.imageUrl, "home_backgrounds_search", "background", "" + imageListFragment.selectedItem.getIsFree(), imageListFragment.searchText);
                        } else {
                            AnalyticsBundleFactory.logImageSelected(((ImageItem) imageListFragment.items.get(i)).getCatalog_name() != null ? ((ImageItem) imageListFragment.items.get(i)).getCatalog_name() : "", imageListFragment.imageId, imageListFragment.imageUrl, "backgrounds_search", "background", "" + imageListFragment.selectedItem.getIsFree(), imageListFragment.searchText);
                        }
                        // Usable images with both aspect values non-zero go to cropping. Usable
                        // images with a zero aspect are returned directly. Images that are not
                        // usable open the purchase screen.
                        if (imageListFragment.canUse || ImageListFragment.isUnlocked(imageListFragment.imageId)) {
                            float f = imageListFragment.aspectX;
                            if (!(f == 0.0f || imageListFragment.aspectY == 0.0f)) {
                                try {
                                    Uri uri;
                                    // Web URLs are encoded before parsing, and other strings are
                                    // treated as local paths and turned into file URIs.
                                    if (imageListFragment.imageUrl.startsWith("https://") || imageListFragment.imageUrl.startsWith("http://")) {
                                        uri = Uri.parse(AppUtils.encodeUrl(imageListFragment.imageUrl));
                                    } else {
                                        uri = Uri.parse(FileUtils.toFileUriString(imageListFragment.imageUrl));
                                    }
                                    Uri uri2 = null;
                                    // The crop output gets a unique name from the current time in
                                    // the crop folder. When the activity is not valid, no output
                                    // URI exists and the crop is skipped.
                                    if (AppUtils.isActivityValid(imageListFragment.baseActivity)) {
                                        uri2 = Uri.fromFile(new File(FileUtils.getDirectoryPath(imageListFragment.baseActivity, BusinessCardApplication.UCROP_FOLDER), "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                                    }
                                    if (uri != null && uri2 != null) {
                                        // UCrop caps the result at 1024 by 1024 pixels and fixes
                                        // the chosen aspect ratio; its result is delivered to
                                        // baseActivity.
                                        UCrop crop = imageListFragment.applyCropOptions(UCrop.of(uri, uri2).withMaxResultSize(1024, 1024));
                                        crop.withAspectRatio(imageListFragment.aspectX, imageListFragment.aspectY);
                                        crop.start(imageListFragment.baseActivity);
                                        return;
                                    }
                                    return;
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                    return;
                                }
                            } else if (imageListFragment.orientation == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("img_path", imageListFragment.imageUrl);
                                intent.putExtra("orientation", imageListFragment.orientation);
                                imageListFragment.baseActivity.setResult(-1, intent);
                                imageListFragment.baseActivity.finish();
                                return;
                            } else {
                                Intent intent2 = new Intent();
                                intent2.putExtra("img_path", imageListFragment.imageUrl);
                                intent2.putExtra("orientation", imageListFragment.orientation);
                                imageListFragment.baseActivity.setResult(-1, intent2);
                                imageListFragment.baseActivity.finish();
                                return;
                            }
                        } else {
                            // The purchase screen opens only if the activity is valid and the
                            // fragment is still added. Empty image id and search text are left out
                            // of the bundle.
                            FragmentActivity activity = imageListFragment.getActivity();
                            if (AppUtils.isFragmentActivityValid(activity) && imageListFragment.isAdded()) {
                                Bundle bundle = BundleUtils.createBundle("come_from", "background");
                                if (imageListFragment.imageId != null && !imageListFragment.imageId.isEmpty()) {
                                    bundle.putString("extra_parameter_1", imageListFragment.imageId);
                                }
                                if (imageListFragment.searchText != null && !imageListFragment.searchText.isEmpty()) {
                                    bundle.putString("extra_parameter_2", imageListFragment.searchText);
                                }
                                if (imageListFragment.isFromHome) {
                                    bundle.putString("screen_name", "home_backgrounds_search");
                                } else {
                                    bundle.putString("screen_name", "backgrounds_search_screen");
                                }
                                PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new MultiCallbackHandler(15));
                            }
                            return;
                        }
                    }
                }
                return;
            default:
                EditorFragment editorFragment = ((GradientOptionsFragment) this.target).editorFragment;
                if (editorFragment != null) {
                    // The clicked item must be a GradientConfig; it is applied through the editor
                    // only while the editor fragment exists.
                    editorFragment.applyGradient(-1, (GradientConfig) obj, "", 2);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 18 ignores this. Other kinds open the custom gradient picker for ad-free users and send
     * all other users to the purchase screen.
     */
    @Override
    public void onItemChecked(int i, Boolean bool) {
        switch (this.kind) {
            case 18:
                break;
            default:
                // The dialog cannot be cancelled by tapping outside, and its choice is reported
                // through ItemCallback to the gradient fragment.
                if (AppSettings.getInstance().isPurchasedAdFree()) {
                    GradientOptionsFragment gradientOptionsFragment = (GradientOptionsFragment) this.target;
                    Activity activity = gradientOptionsFragment.baseActivity;
                    GradientPickerDialog dialog = GradientPickerDialog.newInstance(GradientPickerDialog.defaultStyle, activity);
                    dialog.listener = new ItemCallback(gradientOptionsFragment);
                    dialog.setCancelable(false);
                    // The dialog is prefilled from the current gradient config. The stored type is
                    // shifted up by one for the dialog, so stored 0 becomes 1 and stored 2 becomes
                    // 3, and any other stored type keeps the dialog's default.
                    if (EditorConfig.gradientConfig != null) {
                        dialog.setColors(AppUtils.toColorArray(EditorConfig.gradientConfig.getColorList()));
                        int gradientType = EditorConfig.gradientConfig.getGradientType();
                        if (gradientType == 0) {
                            dialog.setGradientType(1);
                        } else if (gradientType == 1) {
                            dialog.setGradientType(2);
                        } else if (gradientType == 2) {
                            dialog.setGradientType(3);
                        }
                    } else {
                        // With no current gradient, the dialog starts at type 1, the same as a
                        // stored type 0.
                        dialog.setGradientType(1);
                    }
                    dialog.show();
                    break;
                }
                GradientOptionsFragment gradientOptionsFragment2 = (GradientOptionsFragment) this.target;
                FragmentActivity activity2 = gradientOptionsFragment2.getActivity();
                if (AppUtils.isFragmentActivityValid(activity2) && gradientOptionsFragment2.isAdded()) {
                    // The purchase bundle records where the request came from and which sub-menu
                    // was open.
                    Bundle bundle = BundleUtils.createBundleWithExtra("come_from", "g_color_pick", "extra_parameter_2", "sub_menu_text_background_gradient");
                    bundle.putString("screen_name", "editor_screen");
                    PurchaseUtility.getInstance().openPurchaseScreen(activity2, bundle, new IconAlignEvent(10));
                }
                break;
        }
    }

    /**
     * Receives the result of a font-catalog operation as a Boolean and reloads the catalog, but
     * only while the presenter's activity is still alive.
     */
    @Override
    public void onResult(Object obj) {
        Boolean result = (Boolean) obj;
        AppLog.debug(FontCatalogPresenter.TAG, "Result was: " + result);
        FontCatalogPresenter fontCatalogPresenter = (FontCatalogPresenter) this.target;
        if (ActivityStateCheckerC.isActivityAlive(fontCatalogPresenter.baseActivity)) {
            fontCatalogPresenter.loadCatalog(false);
        }
    }

    /**
     * Posts the selection to the root view's message queue so it runs on the UI thread after the
     * current event finishes. Kind 21 skips it when the root view is null, while the default
     * branch needs a root view.
     */
    @Override
    public void onSelected(int position) {
        switch (this.kind) {
            case 21:
                View rootView = ((ContentListFragment) this.target).rootView;
                if (rootView != null) {
                    rootView.post(new DispatchRunnable4(position, 23, this));
                    return;
                }
                return;
            default:
                ((TextFragment) this.target).rootView.post(new DispatchRunnable4(position, 24, this));
                return;
        }
    }

    /**
     * Applies a picked brush colour and alpha to the drawing view and syncs both panels.
     */
    @Override
    public void onColorChanged(int color, int alpha) {
        DrawingFragment drawingFragment = (DrawingFragment) this.target;
        if (drawingFragment.drawingView != null) {
            // Alpha from 0 to 255 is scaled to a percentage and rounded. For example, alpha 128
            // gives round(12800 / 255) = round(50.2) = 50 and alpha 255 gives 100. Alpha outside
            // that range gives -1, and opacity then stays at its starting 255.
            float alphaValue = alpha;
            int opacity = 255;
            int percent;
            if (alphaValue >= 0.0f) {
                if (alphaValue <= 255.0f) {
                    percent = Math.round((alphaValue * 100.0f) / 255.0f);
                } else {
                    percent = -1;
                }
            } else {
                percent = -1;
            }
            if (percent < 0) {
            } else {
                opacity = percent;
            }
            ActionTarget actionTarget = drawingFragment.drawingView;
            // The opacity is stored only if the view accepts it as valid, but the colour is set in
            // any case.
            if (ActionTarget.isValidOpacity(opacity)) {
                actionTarget.opacity = opacity;
            }
            actionTarget.setCurrentBrushColor(color);
            // Each panel is updated only when present. brushColor on the fragment is updated only
            // inside the colour-panel branch, so it is left unchanged when that panel is null.
            OpacityPanel opacityPanel = drawingFragment.opacityPanel;
            if (opacityPanel != null) {
                opacityPanel.selectedOpacity = opacity;
                opacityPanel.refreshSelection();
            }
            BrushColorPanel colorPanel = drawingFragment.colorPanel;
            if (colorPanel != null) {
                drawingFragment.brushColor = color;
                colorPanel.selectedColor = color;
                colorPanel.refreshSelection();
            }
        }
    }

    /**
     * Opens the pattern catalog with the current orientation packed in a nested bundle under the
     * "bundle" extra.
     */
    @Override
    public void openPatternPicker() {
        BackgroundSettingsFragment backgroundSettingsFragment = (BackgroundSettingsFragment) this.target;
        Intent intent = new Intent(backgroundSettingsFragment.baseActivity, BackgroundPatternActivityPortrait.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", ApiEndpoints.orientation);
        intent.putExtra("bundle", bundle);
        // Starting from the fragment, not the activity, sends the result back to the fragment's
        // onActivityResult with request code 2712.
        backgroundSettingsFragment.startActivityForResult(intent, 2712);
    }

    /**
     * Merges the freshly downloaded catalog into the cached font JSON and saves it. Nothing is
     * written when the catalog is null, the font list is empty, or the cached JSON has no font
     * families.
     */
    @Override
    public void updateFontFamilyJson() {
        FontCatalogUpdater updater = (FontCatalogUpdater) this.target;
        if (updater.catalog != null) {
            ArrayList fonts = updater.fonts;
            if (fonts != null && fonts.size() > 0) {
                FontCatalog catalog = updater.catalog;
                int catalogId = catalog.getCatalogId();
                ArrayList<FontInfo> validFonts = new ArrayList<>();
                // Only fonts with a non-empty URL are kept, and each URL is rewritten to the local
                // path fontDirPath/catalogId/fontFile. For example, catalog 7 and file a.ttf give
                // fontDirPath + "/7/a.ttf".
                for (FontInfo fontItem : (ArrayList<FontInfo>) updater.fonts) {
                    if (fontItem.getFontUrl() != null && !fontItem.getFontUrl().equals("")) {
                        String fontFile = fontItem.getFontFile();
                        fontItem.setFontUrl(ActivityStateCheckerC.normalizeUrl(FontConfigManager.fontDirPath + "/" + catalogId + "/" + fontFile));
                        validFonts.add(fontItem);
                    }
                }
                catalog.setFontList(validFonts);
                // The cached JSON is parsed again on each call, so the list edited below is a
                // fresh copy that is written back at the end.
                String json = CachePrefs.getInstance().getFontJson();
                DataResponse response = FontConfigManager.getInstance().getGson().fromJson(json, DataResponse.class);
                if (response != null && response.getData() != null && response.getData().getFontFamily() != null && BundleUtils.getFontFamilyCount(response) > 0) {
                    try {
                        // Moved fonts are pruned from the misc catalog only when at least one move
                        // was recorded.
                        ArrayList movedFontUrls = updater.movedFontUrls;
                        if (movedFontUrls != null && movedFontUrls.size() > 0) {
                            AppLog.debug(FontCatalogUpdater.TAG, "updateFontFamilyJson: moveFiles size :" + updater.movedFontUrls.size());
                            // 17122018 is the id of the misc catalog
                            for (FontCatalog family : response.getData().getFontFamily()) {
                                if (family.getCatalogId().intValue() != 17122018) {
                                    continue;
                                }
                                AppLog.debug(FontCatalogUpdater.TAG, "updateFontFamilyJson: Is Misc Found :true");
                                if (family.getFontList() != null && family.getFontList().size() > 0) {
                                    // For each moved URL only the first matching misc entry is
                                    // removed. The inner loop breaks right after remove(i), so
                                    // shifting indexes never skips an entry.
                                    for (String movedUrl : (ArrayList<String>) updater.movedFontUrls) {
                                        AppLog.debug(FontCatalogUpdater.TAG, "updateFontFamilyJson: moved url :" + movedUrl);
                                        for (int i = 0; i < family.getFontList().size(); i++) {
                                            AppLog.debug(FontCatalogUpdater.TAG, "updateFontFamilyJson: Misc url :" + ((FontInfo) family.getFontList().get(i)).getFontUrl());
                                            if (((FontInfo) family.getFontList().get(i)).getFontUrl().equals(movedUrl)) {
                                                family.getFontList().remove(i);
                                                AppLog.debug(FontCatalogUpdater.TAG, "updateFontFamilyJson: REMOVED MOVED FILES FROM JSON");
                                                break;
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                            // Drop the misc catalog once it has no fonts left
                            for (int i = 0; i < response.getData().getFontFamily().size(); i++) {
                                if (((FontCatalog) response.getData().getFontFamily().get(i)).getCatalogId().intValue() == 17122018) {
                                    // A misc catalog that still has fonts stays. A misc catalog
                                    // with a null or empty list is removed, and only the first
                                    // misc catalog found is checked.
                                    if (((FontCatalog) response.getData().getFontFamily().get(i)).getFontList() != null
                                            && ((FontCatalog) response.getData().getFontFamily().get(i)).getFontList().size() != 0) {
                                        break;
                                    }
                                    response.getData().getFontFamily().remove(i);
                                    AppLog.debug(FontCatalogUpdater.TAG, "updateFontFamilyJson: MISC CATALOG REMOVED FROM JSON");
                                    break;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    // A cached family with the same catalog id takes all values from the new
                    // catalog. If none matches, the new catalog is inserted at index 0, so it
                    // becomes the first family.
                    Iterator<FontCatalog> iterator = response.getData().getFontFamily().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            response.getData().getFontFamily().add(0, updater.catalog);
                            break;
                        }
                        FontCatalog family = iterator.next();
                        // Null families are skipped. The match also clears the new catalog's
                        // corrupted flag before its values are copied.
                        if (family != null && family.getCatalogId().equals(updater.catalog.getCatalogId())) {
                            AppLog.debug(FontCatalogUpdater.TAG, "doAsync: *********** isMatch!! ");
                            updater.catalog.setCorruptedCatalog(Boolean.FALSE);
                            family.setAllValues(updater.catalog);
                            break;
                        }
                    }
                    // The edited response is serialised with the shared Gson instance and replaces
                    // the cached font JSON.
                    CachePrefs.getInstance().setFontJson(FontConfigManager.getInstance().getGson().toJson(response));
                    return;
                }
            }
        }
    }

    /**
     * Negates the platform's scaled vertical scroll factor, so a positive scroll value moves
     * content the other way.
     */
    @Override
    public float getScrollFactor() {
        return -android.view.ViewConfiguration.get(((NestedScrollView) this.target).getContext()).getScaledVerticalScrollFactor();
    }

    /**
     * A zero velocity starts no fling and returns false. Otherwise any running fling is stopped
     * before the new one starts, and true is returned.
     */
    @Override
    public boolean fling(float velocity) {
        if (velocity == 0.0f) {
            return false;
        }
        stopFling();
        ((NestedScrollView) this.target).fling((int) velocity);
        return true;
    }

    @Override
    public void stopFling() {
        ((NestedScrollView) this.target).fling(0);
    }

    /**
     * Handles permission-explanation dialogs. For kinds 4, 19 and the default branch, the negative
     * button (-2) only cancels, and the positive button (-1) cancels and opens this app's system
     * settings page. Other buttons do nothing.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 4:
                if (which != -2) {
                    if (which == -1) {
                        // The dialog is cancelled before settings open, so it is gone when the
                        // user returns.
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        PictureFragment pictureFragment = (PictureFragment) this.target;
                        try {
                            if (AppUtils.isActivityValid(pictureFragment.baseActivity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", pictureFragment.baseActivity.getPackageName(), null));
                                pictureFragment.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        return;
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            // The default branch serves every kind not listed, using a StickerMainFragment and
            // request code 101 for the settings result.
            default:
                if (which != -2) {
                    if (which == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        StickerMainFragment stickerMainFragment = (StickerMainFragment) this.target;
                        try {
                            if (AppUtils.isActivityValid(stickerMainFragment.baseActivity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", stickerMainFragment.baseActivity.getPackageName(), null));
                                String fontMainTag = ObFontMainActivity.TAG;
                                stickerMainFragment.startActivityForResult(intent, 101);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        return;
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
            // Kind 8 answers only the positive button. It saves the confirmation flag with
            // apply(), which writes asynchronously, and then starts font picking. This branch does
            // not cancel the dialog itself.
            case 8:
                if (which == -1) {
                    CachePrefs prefs = CachePrefs.getInstance();
                    AppLog.debug("ObFontSessionManager", "KeyIsShowConfirmation changed to: " + Boolean.TRUE);
                    prefs.editor.putBoolean("ob_font_is_confirmation", true);
                    prefs.editor.apply();
                    ((ObFontCustomFragment) this.target).startFontPicking();
                    return;
                }
                return;
            // Kind 19 acts from the ShareImgActivity itself; the settings page opens only when
            // that activity is still valid.
            case 19:
                if (which != -2) {
                    if (which == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        ShareImgActivity shareImgActivity = (ShareImgActivity) this.target;
                        try {
                            if (AppUtils.isActivityValid(shareImgActivity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", shareImgActivity.getPackageName(), null));
                                shareImgActivity.startActivityForResult(intent, 123);
                                return;
                            }
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            return;
                        }
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Rebuilds the purchase free-trial screen from its current state.
     */
    @Override
    public void onRefresh() {
        ((PurchaseFreeTrialFragment) this.target).refreshView();
    }

    /**
     * Kind 1 returns a cache summary made from fixed values. The hit rate is guarded against a
     * zero access count, so it reads hitRate=0%. Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 1: {
                String description;
                synchronized ((IconAlignEvent) this.target) {
                    int accesses = 0 + 0;
                    description = "LruCache[maxSize=16,hits=0,misses=0,hitRate=" + (accesses != 0 ? 0 * 100 / accesses : 0) + "%]";
                }
                return description;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Kind 0 handles the device-location request. Every other kind bridges a Task to a coroutine
     * continuation.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                // A failed location task is ignored; only successful tasks continue.
                if (task.isSuccessful()) {
                    String tag = LocationPickerFragment.TAG;
                    Log.i(tag, "onComplete: **************** ");
                    Object result = task.getResult();
                    LocationPickerFragment locationPickerFragment = (LocationPickerFragment) this.target;
                    // A non-null result is treated as a Location. The map is centred on it at zoom
                    // 20, the current position is stored, and a place search with an empty query
                    // is run.
                    if (result != null) {
                        Log.i(tag, "onComplete: ****************  IF ");
                        Log.i(tag, "onComplete: ****************  lat " + ((Location) task.getResult()).getLatitude());
                        Log.i(tag, "onComplete: ****************  long " + ((Location) task.getResult()).getLongitude());
                        Log.i(tag, "onComplete: ****************  long " + ((Location) task.getResult()).getSpeed());
                        Log.i(tag, "onComplete: ****************  long " + ((Location) task.getResult()).getAccuracy());
                        LatLng latLng = new LatLng(((Location) task.getResult()).getLatitude(), ((Location) task.getResult()).getLongitude());
                        LocationPickerFragment.setCurrentLatLong(locationPickerFragment, latLng);
                        locationPickerFragment.searchPlaces("");
                        Log.i(tag, "onComplete: ****************  LatLng lat " + latLng.latitude);
                        Log.i(tag, "onComplete: ****************  LatLng longitude " + latLng.longitude);
                        LocationPickerFragment.getMap(locationPickerFragment).moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20.0f));
                        locationPickerFragment.updateMarkerVisibility();
                        // On the first successful fix the marker button is clicked for the user
                        // once; markFirstTimeDone runs first so this is not repeated.
                        if (LocationPickerFragment.getBtnMarker(locationPickerFragment) != null && LocationPickerFragment.isFirstTime(locationPickerFragment)) {
                            LocationPickerFragment.markFirstTimeDone(locationPickerFragment);
                            LocationPickerFragment.getBtnMarker(locationPickerFragment).performClick();
                            return;
                        }
                        return;
                    }
                    // A successful task can still carry no location. Then the current-location
                    // button is clicked once on the first attempt; otherwise DelayedRunnable is
                    // posted on the main looper 1000 ms later.
                    if (task.getException() != null) {
                        task.getException().printStackTrace();
                        task.getException().getMessage();
                    }
                    Log.i(tag, "getDeviceLocation: task.getResult() == null");
                    if (LocationPickerFragment.getBtnCurrentLocation(locationPickerFragment) != null && LocationPickerFragment.isFirstTime(locationPickerFragment)) {
                        LocationPickerFragment.markFirstTimeDone(locationPickerFragment);
                        LocationPickerFragment.getBtnCurrentLocation(locationPickerFragment).performClick();
                        return;
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 16), 1000L);
                    return;
                }
                return;
            default:
                Exception exception = task.getException();
                kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.target;
                // The exception is checked before cancellation, so a failed task resumes the
                // continuation with that failure even if it is also cancelled.
                if (exception == null) {
                    // A cancelled task cancels the continuation with no cause; any other completed
                    // task resumes it with the task's result, which may be null.
                    if (task.isCanceled()) {
                        continuation.cancel(null);
                        return;
                    } else {
                        continuation.resumeWith(ResultUtils.constructor_impl(task.getResult()));
                        return;
                    }
                } else {
                    continuation.resumeWith(ResultUtils.constructor_impl(ActivityStateCheckerC.createFailure(exception)));
                    return;
                }
        }
    }
}
