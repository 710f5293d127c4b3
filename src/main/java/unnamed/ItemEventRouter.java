/*
 * Routes view clicks, item clicks and check events from lists to one of several fragments, picking
 * the fragment class by the type given at construction and casting host to it. Where a handler
 * acts on type 2 it uses MyDesignFragment. In the object and check handlers, 1 uses
 * HomeTemplatesFragment; in the object handler, 0 uses CategoryFragment. Types without their own
 * branch treat host as an ImageFragment. Several branches set a fragment busy flag before acting
 * and post the fragment's runnable 500 ms later, so repeat taps are ignored while the flag stays
 * set. The handlers gate pro content on purchase state and feature flags, then open editors,
 * purchase screens, Drive sync or dialogs on the fragment's activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationBarView;
import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;

/**
 * Single ItemClickListener used across several fragments.
 * Uses an int 'type' to delegate to the correct fragment.
 */
public final class ItemEventRouter implements ItemClickListener {

    /**
     * Cast to a concrete fragment class at each use. It must be the class that type maps to in the
     * handler being called, or the cast throws ClassCastException.
     */
    public final androidx.fragment.app.Fragment host;
    public final int type;


    public ItemEventRouter(androidx.fragment.app.Fragment fragment2, int type) {
        this.type = type;
        this.host = fragment2;
    }

    /**
     * The type parameter here is the view-kind code from the adapter, separate from this.type,
     * which picks the fragment.
     */
    public void onViewClick(View view, int type) {

        switch (this.type) {
            // Every router type except 2 lands here and treats host as an ImageFragment. Only view
            // kind 0 is handled.
            default: {
                ImageFragment f = (ImageFragment) host;
                switch (type) {
                    case 0: {
                        if (view == null) return;
                        // clickHandled turns later taps into no-ops until it is cleared.
                        // pendingRunnable is posted to run 500 ms after the first tap.
                        if (f.clickHandled) return;
                        f.clickHandled = true;
                        if (f.handler != null && f.pendingRunnable != null) f.handler.postDelayed(f.pendingRunnable, 500);
                        // Users without the ad-free purchase take the free path and purchasers
                        // take the pro path; both are static ImageFragment helpers that receive
                        // the fragment.
                        if (!AppSettings.getListInstance().isPurchasedAdFree()) {
                            ImageFragment.onFreeUserClick(f);
                        } else {
                            ImageFragment.onProUserClick(f);
                        }
                        break;
                    }
                }
                break;
            }
            case 2: {
                MyDesignFragment f = (MyDesignFragment) host;
                switch (type) {
                    // View kind 1 starts a My Design refresh through Drive.
                    case 1: {
                        boolean isProEnabled = AppSettings.getListInstance().isPurchasedAdFree();
                        // The refresh is blocked only when the user has not bought ad-free and the
                        // feature flag is off. Either one alone lets it continue.
                        if (!isProEnabled && !FeatureFlags.getInstance().isFeatureEnabled()) {
                            f.showPurchaseRequired();
                        } else if (AppUtils.isContextAlive(f.activity) && f.isAdded()) {
                            boolean isLoggedIn = DriveManager.getInstance().isSignedIn(f.activity);
                            if (isLoggedIn) {
                                // The connectivity check is made only while the activity is alive.
                                // If it is not alive, the code goes on to the sync steps without
                                // checking.
                                if (AppUtils.isContextAlive(f.activity)) {
                                    boolean isNetworkAvailable = DriveManager.getInstance().isNetworkConnected(f.activity);
                                    if (!isNetworkAvailable) {
                                        String msg = f.activity.getString(R.string.no_internet_connection);
                                        f.showMessage(msg);
                                        return;
                                    }
                                }
                                // Sync steps run in a fixed order: database 1, then 2, then the
                                // optional dialog, then 3. For example, with db1 synced and db2
                                // not, only the version 2 search starts on this tap.
                                if (!AppSettings.getListInstance().isGoogleDriveDb1Synced()) {
                                    f.searchDatabaseFile(CopyRequestInfo.SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE, 1);
                                } else if (!AppSettings.getListInstance().isGoogleDriveDb2Synced()) {
                                    f.searchDatabaseFile(CopyRequestInfo.SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_2, 2);
                                } else if (((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("is_showing_sync_dialog", true)) {
                                    MyDesignFragment.showSyncTemplateDialog(f, 5);
                                } else {
                                    f.searchDatabaseFile(CopyRequestInfo.SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_3, 3);
                                }
                            } else {
                                if (AppUtils.isContextAlive(f.activity)) {
                                    boolean isNetworkAvailable = DriveManager.getInstance().isNetworkConnected(f.activity);
                                    if (!isNetworkAvailable) {
                                        String msg = f.activity.getString(R.string.no_internet_connection);
                                        f.showMessage(msg);
                                        return;
                                    }
                                }
                                // Sync state and the progress indicator are set before signIn, and
                                // lastStep records which step started sign-in.
                                f.isSyncing = true;
                                f.showSyncProgress();
                                f.lastStep = "onItemClick() > CatalogID=1 > performSignIn()";
                                DriveManager.getInstance().signIn(f.activity, CopyRequestInfo.PERFORM_MY_DESIGN_REFRESH);
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(int position, Bundle bundle) {

        switch (this.type) {

        }
    }

    @Override
    public void onItemClick(int position, String path) {

        // Types 0, 1 and 2 ignore path clicks. Any other type treats host as an ImageFragment and
        // hands the chosen image back as the activity's result.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                ImageFragment f = (ImageFragment) host;
                if (f.clickHandled) return;
                f.clickHandled = true;
                if (f.handler != null && f.pendingRunnable != null) f.handler.postDelayed(f.pendingRunnable, 500);
                // The temporary directory is created on demand before anything is copied into it.
                FileStorage fs = f.getFileStorage();
                if (!fs.exists(f.tempDirPath)) {
                    fs = f.getFileStorage();
                    fs.createDirectory(f.tempDirPath);
                }
                // The destination is tempDirPath, File.separator and the source file name joined
                // together. The copy is made only when isFileReady reports false for it, so an
                // image already there is not copied again.
                String fileName = FileUtils.getFileName(path);
                String destinationPath = DateUtils.joinPath(new StringBuilder().append(f.tempDirPath), File.separator, fileName);
                fs = f.getFileStorage();
                if (!fs.isFileReady(destinationPath)) {
                    FileStorage copyStorage = f.getFileStorage();
                    String origin = FileUtils.getFile(path).getAbsolutePath();
                    copyStorage.copyFile(origin, destinationPath);
                }

                String imgPath = FileUtils.resolveImagePath(destinationPath);
                // Stops if the activity is gone or no usable path came back; trim makes a
                // whitespace-only path count as empty.
                if (!AppUtils.isContextAlive(f.activity) || imgPath == null || imgPath.trim().isEmpty()) return;
                Intent intent;
                // Orientation 1 selects EditorActivity and any other value selects
                // LandScapEditorActivity, with the same extras. The intent is not started: it
                // becomes the activity's OK result and the activity finishes, so whoever opened
                // this screen receives img_path.
                if (f.orientation == 1) {
                    intent = new Intent(f.activity, EditorActivity.class);
                    intent.putExtra("img_path", imgPath);
                    intent.putExtra("orientation", f.orientation);
                    intent.putExtra("logo_sticker_type", 6);
                    intent.putExtra("is_galley_sticker_click", false);
                    f.activity.setResult(Activity.RESULT_OK, intent);
                    f.activity.finish();
                } else {
                    intent = new Intent(f.activity, LandScapEditorActivity.class);
                    intent.putExtra("img_path", imgPath);
                    intent.putExtra("orientation", f.orientation);
                    intent.putExtra("logo_sticker_type", 6);
                    intent.putExtra("is_galley_sticker_click", false);
                    f.activity.setResult(Activity.RESULT_OK, intent);
                    f.activity.finish();
                }

                break;
            }
        }
    }

    @Override
    public void onItemClick(int type, Object data) {

        // The first parameter is not read; dispatch uses this.type, and types other than 0, 1 and
        // 2 do nothing.
        switch (this.type) {
            case 0: {
                CategoryFragment f = (CategoryFragment) host;
                // Same tap guard as the image branch, using CategoryFragment's own flag and
                // runnable.
                if (f.clickHandled) return;
                f.clickHandled = true;
                if (f.handler != null && f.pendingRunnable != null) f.handler.postDelayed(f.pendingRunnable, 500);
                try {
                    if (data != null) {
                        // Null and anything that is not an AspectImageItem are ignored.
                        if (data instanceof AspectImageItem) {
                            data.toString();
                            f.selectedCard = (AspectImageItem) data;
                            CategoryFragment.onCardSelected(f, f.selectedCard);
                            // An isFree of 0 marks a pro card; any other value goes straight to
                            // the editor.
                            if (f.selectedCard.getIsFree() == 0) {
                                boolean isPurchasedAdFree = AppSettings.getListInstance().isPurchasedAdFree();
                                if (!isPurchasedAdFree) {
                                    // From here isPurchasedAdFree holds the trial flag. The
                                    // purchase test on the next line was already false to reach
                                    // this point, so the trial flag alone decides: true opens the
                                    // editor, false opens the purchase screen.
                                    isPurchasedAdFree = FeatureFlags.getInstance().isTrialEnabled();
                                    if (isPurchasedAdFree && !AppSettings.getListInstance().isPurchasedAdFree()) {
                                        f.gotoEditScreen();
                                    } else {
                                        FragmentActivity activity = f.getActivity();
                                        if (AppUtils.isContextAlive(f.getActivity())) {
                                            Bundle bundle = new Bundle();
                                            String comeFrom = "free_card";
                                            // This branch is reached only when isFree was 0, so
                                            // come_from ends up as pro_card here.
                                            if (f.selectedCard.getIsFree() != null) {
                                                int isFreeValue = f.selectedCard.getIsFree();
                                                if (isFreeValue == 0) {
                                                    comeFrom = "pro_card";
                                                } else {
                                                    comeFrom = "free_card";
                                                }
                                                bundle.putString("come_from", comeFrom);
                                            } else {
                                                bundle.putString("come_from", comeFrom);
                                            }
                                            // The card's json id is sent as text.
                                            // extra_parameter_2 is added only when the fragment
                                            // holds a non-empty value.
                                            if (f.selectedCard.getJsonId() != null)
                                                bundle.putString("extra_parameter_1", f.selectedCard.getJsonId() + "");
                                            if (f.extraParameter2 != null && !f.extraParameter2.isEmpty()) {
                                                bundle.putString("extra_parameter_2", f.extraParameter2);
                                            }
                                            bundle.putString("screen_name", "category_screen");
                                            // The purchase screen gets the analytics bundle plus
                                            // an IconRemoveEvent built with 5.
                                            IconRemoveEvent showDialogObj = new IconRemoveEvent(5);
                                            PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, showDialogObj);
                                        }
                                    }
                                } else {
                                    f.gotoEditScreen();
                                }
                            } else {
                                f.gotoEditScreen();
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            }
            case 1: {
                HomeTemplatesFragment f = (HomeTemplatesFragment) host;
                // HomeTemplatesFragment guards repeat taps with isRefreshing and pendingTask
                // instead of clickHandled.
                if (f.isRefreshing) return;
                f.isRefreshing = true;
                if (f.handler != null && f.pendingTask != null) f.handler.postDelayed(f.pendingTask, 500);
                if (data != null) {
                    if (data instanceof JsonListObj) {
                        data.toString();
                        f.selectedTemplate = (JsonListObj) data;
                        // AnalyticsBundleFactory.reset runs first. Each value below is then both
                        // stored in the static AnalyticsParams fields and put in the template_tap
                        // event bundle.
                        AnalyticsBundleFactory.reset();
                        Bundle bundle = new Bundle();
                        if (f.selectedTemplate.getJsonId() != null) {
                            AnalyticsParams.templateId = String.valueOf(f.selectedTemplate.getJsonId());
                            bundle.putString("template_id", String.valueOf(f.selectedTemplate.getJsonId()));
                        }

                        String comeFrom;
                        // template_name is the sample image's file name and is sent only when a
                        // sample image path is set.
                        if (f.selectedTemplate.getSampleImg() != null && !f.selectedTemplate.getSampleImg().isEmpty()) {
                            comeFrom = FileUtils.getFileName(f.selectedTemplate.getSampleImg());
                            AnalyticsParams.templateName = comeFrom;
                            bundle.putString("template_name", comeFrom);
                        }

                        // is_pro_template is the isFree value converted by intToFlag. The tap
                        // source and template type are fixed strings for this screen.
                        comeFrom = AnalyticsManager.intToFlag(f.selectedTemplate.getIsFree());
                        AnalyticsParams.isProTemplate = comeFrom;
                        bundle.putString("is_pro_template", comeFrom);
                        comeFrom = "home_menu_templates";
                        AnalyticsParams.templateTapFrom = comeFrom;
                        bundle.putString("template_tap_from", comeFrom);
                        comeFrom = "normal_template";
                        AnalyticsParams.templateType = comeFrom;
                        bundle.putString("template_type", comeFrom);
                        // The category name comes from the template's catalog name, falling back
                        // to featuredLabel. With neither, the key is left out.
                        if (f.selectedTemplate.getCatalog_name() != null && !f.selectedTemplate.getCatalog_name().isEmpty()) {
                            comeFrom = f.selectedTemplate.getCatalog_name();
                            AnalyticsParams.templateCategoryName = comeFrom;
                            bundle.putString("template_category_name", comeFrom);
                        } else if (f.featuredLabel != null && !f.featuredLabel.isEmpty()) {
                            comeFrom = f.featuredLabel;
                            AnalyticsParams.templateCategoryName = comeFrom;
                            bundle.putString("template_category_name", comeFrom);
                        }

                        AnalyticsManager.getInstance().logEvent(bundle, "template_tap");
                        int isFreeValue = f.selectedTemplate.getIsFree();
                        boolean isPurchasedAdFree;
                        // Free templates and ad-free purchasers open the template directly. Only a
                        // pro template for a non-purchaser goes through the checks below.
                        if (isFreeValue == 0) {
                            isPurchasedAdFree = AppSettings.getListInstance().isPurchasedAdFree();
                            if (!isPurchasedAdFree) {
                                FragmentActivity activity = f.getActivity();
                                // If the activity is gone or the fragment is detached, the tap
                                // does nothing further.
                                if (AppUtils.isContextAlive(activity) && f.isAdded()) {
                                    new Intent(f.activity, BaseFragmentActivity.class);
                                    Bundle bundle1 = new Bundle();
                                    String comeFromStatus = "free_card";
                                    // As in the category branch, isFree is 0 here, so come_from is
                                    // pro_card.
                                    if (f.selectedTemplate.getIsFree() != null) {
                                        isFreeValue = f.selectedTemplate.getIsFree();
                                        if (isFreeValue == 0) {
                                            comeFromStatus = "pro_card";
                                        } else {
                                            comeFromStatus = "free_card";
                                        }
                                        bundle1.putString("come_from", comeFromStatus);
                                    } else {
                                        bundle1.putString("come_from", comeFromStatus);
                                    }

                                    if (f.selectedTemplate.getJsonId() != null) {
                                        bundle1.putString("extra_parameter_1", f.selectedTemplate.getJsonId() + "");
                                    }

                                    // extra_parameter_2 is always Featured on this screen.
                                    bundle1.putString("extra_parameter_2", "Featured");
                                    // Trial users open the template anyway. Others see the
                                    // purchase screen with a DialogAction built with 0.
                                    isPurchasedAdFree = FeatureFlags.getInstance().isTrialEnabled();
                                    if (isPurchasedAdFree && !AppSettings.getListInstance().isPurchasedAdFree()) {
                                        f.openSelectedTemplate();
                                    } else {
                                        if (AppUtils.isContextAlive(f.getActivity())) {
                                            DialogAction showDialogObj = new DialogAction(0);
                                            PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle1, showDialogObj);
                                        }
                                    }
                                }
                            } else {
                                f.openSelectedTemplate();
                            }
                        } else {
                            f.openSelectedTemplate();
                        }
                    }
                }
                break;
            }
            case 2: {
                MyDesignFragment f = (MyDesignFragment) host;
                // MyDesignFragment guards taps with hasPendingRefresh and refreshRunnable.
                if (f.hasPendingRefresh) return;
                f.hasPendingRefresh = true;
                if (f.handler != null && f.refreshRunnable != null) f.handler.postDelayed(f.refreshRunnable, 500);
                try {
                    if (data != null && data instanceof CardDesign) {
                        data.toString();
                        f.currentDesign = (CardDesign) data;
                        f.pendingObject = f.currentDesign;
                        // The design is stored in both currentDesign and pendingObject, and
                        // shouldGotoEdit is set to true. Then the static gotoMyDesignEditScreen
                        // runs, followed by gotoEditScreen, in that order.
                        f.shouldGotoEdit = true;
                        MyDesignFragment.gotoMyDesignEditScreen(f);
                        f.gotoEditScreen();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
                break;
        }
    }

    /**
     * Dispatch uses this.type. Type 0 does nothing, 1 and 2 have their own branches, and any other
     * type is an ImageFragment delete request.
     */
    @Override
    public void onItemChecked(int position, Boolean selected, Object data) {

        switch (this.type) {
            case 0:
                break;
            default: {
                ImageFragment f = (ImageFragment) host;
                if (f.clickHandled) return;
                f.clickHandled = true;
                if (f.handler != null && f.pendingRunnable != null) f.handler.postDelayed(f.pendingRunnable, 500);
                try {
                    String alertMessage = f.getString(R.string.del_dialog);
                    String title = f.getString(R.string.del_card_title);
                    String positiveButtonText = f.getString(R.string.yes);
                    String negativeButtonText = f.getString(R.string.no);
                    // Builds a delete confirmation with localized title, message and yes/no
                    // labels. The BitmapDialogHandler listener receives the item position, the
                    // code 5 and this router.
                    ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(title, alertMessage, positiveButtonText, negativeButtonText);
                    BitmapDialogHandler dialogCallBack = new BitmapDialogHandler(position, 5, this);
                    dialogFragment.listener = dialogCallBack;
                    // The dialog is built and shown only while the activity is alive and not
                    // finishing and the fragment is attached. A null dialog is skipped.
                    if (AppUtils.isContextAlive(f.activity) && f.isAdded() && !f.activity.isFinishing()) {
                        Dialog dialog = dialogFragment.buildDialog(f.activity);
                        if (dialog != null) dialog.show();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            }
            case 1: {
                HomeTemplatesFragment f = (HomeTemplatesFragment) host;
                if (AppUtils.isContextAlive(f.activity) && f.isAdded()) {
                    // backgroundPath is reset to -1 and currentPage is set to 4 before the tab
                    // check, and those values decide the branches below.
                    HomeTemplatesFragment.backgroundPath = -1;
                    NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) f.activity;
                    activity.currentPage = 4;
                    NavigationBarView bottomNavigation = activity.bottomNavigationView;
                    if (bottomNavigation != null) {
                        int itemID = bottomNavigation.getSelectedItemId();
                        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                        // Only the My Design and Templates tabs react. With any other selected
                        // tab, or no bottom navigation, nothing happens after the reset.
                        if (itemID == R.id.home_my_design) {
                            Class<?> myDesignFragmentClass = MyDesignFragment.class;
                            // Fragments are looked up with their class name as the tag, so they
                            // are found only if they were added under that tag.
                            MyDesignFragment myDesignFragment = (MyDesignFragment) manager.findFragmentByTag(myDesignFragmentClass.getName());
                            // currentPage was just set to 4, so this test is false and
                            // gotoEditScreen runs on a found fragment.
                            if (activity.currentPage == 3) {
                                if (myDesignFragment != null) myDesignFragment.gotoCanvasAutoResize();
                            } else if (myDesignFragment != null) myDesignFragment.gotoEditScreen();
                        } else if (itemID == R.id.home_template) {
                            Class<?> templatesFragmentClass = HomeTemplatesFragment.class;
                            HomeTemplatesFragment templatesFragment = (HomeTemplatesFragment) manager.findFragmentByTag(templatesFragmentClass.getName());
                            if (templatesFragment != null) {
                                int counter = HomeTemplatesFragment.backgroundPath;
                                // backgroundPath was just set to -1, so the else path runs. It
                                // switches the activity to the My Design menu when the found
                                // fragment is alive and attached.
                                if (counter != -1) {
                                    if (counter == 1) templatesFragment.openSelectedTemplate();
                                } else {
                                    if (AppUtils.isContextAlive(templatesFragment.activity) && templatesFragment.isAdded()) {
                                        NEWBusinessCardMainActivity act = (NEWBusinessCardMainActivity) templatesFragment.activity;
                                        act.gotoMyDesignMenu();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                MyDesignFragment f = (MyDesignFragment) host;
                try {
                    // A CardDesign becomes the current and pending design, and shouldGotoEdit
                    // mirrors the checked state. The bottom sheet is shown for any data, including
                    // null or another type.
                    if (data != null && data instanceof CardDesign) {
                        f.currentDesign = (CardDesign) data;
                        f.pendingObject = f.currentDesign;
                        f.shouldGotoEdit = selected;
                    }
                    MyDesignFragment.showBottomSheet(f, data, position);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            break;
        }
    }

    private void handleStringUpdate(int fileType, String value) {

    }

    private void handleStringSelection(int actionType, String treated) {

    }

    private void handleBundleAction(int type, Bundle extras) {

    }

    private void handleStringEvent(int actionType, String targetPosition) {

    }

    private void handleBundleUpdate(int position, Bundle extras) {

    }

    private void handleBundleEvent(int action, Bundle extras) {

    }

    private void handleBundleSelection(int requestCode, Bundle lottieAnimationView) {

    }

    private void handleObjectSelection(int enableProAdsUpdate, Object intro) {

    }

    private void handleCheckedResult(int timeSlots, Boolean resolution, Object isAdFreeVariant3Enabled) {

    }


}
