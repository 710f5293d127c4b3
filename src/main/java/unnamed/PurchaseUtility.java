/*
 * Chooses and shows a purchase or trial screen for an activity, based on the remote config and on
 * whether the billing manager reports free trials as enabled. openPurchaseScreen and
 * openOnBoardingTrialScreen read the purchase or onboarding section of the config. They pick a
 * single-plan sheet, a switch-plan sheet or the signup activity, and hand off to the two sheet
 * openers or to launchSignupActivity. Each sheet opener keeps the last fragment it created and a
 * static flag, and uses them with a fragment-manager tag lookup to decide whether to add a new
 * sheet. Every entry point first checks that the activity is alive.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ui.activity.BaseFragmentActivity;

import java.util.Objects;

public final class PurchaseUtility {
    /**
     * Created on the first getInstance call and reused while non-null; the two fragment fields
     * below live on it.
     */
    public static PurchaseUtility instance;
    /**
     * Set by openFreeTrialSinglePlanScreen when it adds a sheet and checked to skip adding
     * another; static, so every instance shares it, unlike the fragment field it pairs with.
     */
    public static boolean singlePlanShown;
    /**
     * Plays the same role as singlePlanShown, for openSwitchPlanTrialScreen.
     */
    public static boolean switchPlanShown;
    /**
     * The last sheet created by openSwitchPlanTrialScreen, kept so the next call can judge whether
     * switchPlanShown is stale.
     */
    public PurchaseFreeTrialFragment switchPlanFragment;
    public TrialOfferFragment singlePlanFragment;

    public static PurchaseUtility getInstance() {
        if (instance == null) {
            instance = new PurchaseUtility();
        }
        return instance;
    }

    /**
     * Static and checks liveness itself, so any caller can use it without its own check; the
     * caller's bundle goes under "bundle" next to the int 3 under "EXTRA_FRAGMENT_SIGNUP".
     */
    public static void launchSignupActivity(FragmentActivity fragmentActivity, Bundle bundle) {
        if (AppUtils.isContextAlive(fragmentActivity)) {
            Intent intent = new Intent(fragmentActivity, BaseFragmentActivity.class);
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            fragmentActivity.startActivity(intent);
        }
    }

    public final void openFreeTrialSinglePlanScreen(FragmentActivity fragmentActivity, Bundle bundle, PickerCallback upsellHelper) {
        Log.i("PurchaseUtility", "openPurchaseFreeTrialSinglePlanVersionScreenAsBSDFragment: ");
        if (AppUtils.isContextAlive(fragmentActivity)) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            // A sheet already attached under this tag ends the call without adding another, and
            // the flag is cleared at that point.
            Fragment myFr = supportFragmentManager.findFragmentByTag(TrialOfferFragment.class.getName());
            if (myFr != null && myFr.isAdded()) {
                singlePlanShown = false;
                return;
            }
            // A true flag is cleared when the old sheet has no activity, or when it belongs to a
            // different activity and is still added there and is visible or state-saved. Example:
            // sheet visible on activity A, call from B: the flag goes false and a new sheet is
            // added to B. If the old sheet's activity is this same one, the flag stays true and
            // nothing is added.
            if (this.singlePlanFragment != null) {
                FragmentActivity rootActivity = this.singlePlanFragment.getActivity();
                if (rootActivity == null || fragmentActivity.equals(rootActivity) || !singlePlanShown) {
                    if (rootActivity == null && singlePlanShown) {
                        singlePlanShown = false;
                    }
                } else if (this.singlePlanFragment.isAdded() && (this.singlePlanFragment.isVisible() || this.singlePlanFragment.isStateSaved())) {
                    singlePlanShown = false;
                }
            }
            if (!singlePlanShown) {
                singlePlanShown = true;
                this.singlePlanFragment = new TrialOfferFragment();
                this.singlePlanFragment.setCancelable(false);
                this.singlePlanFragment.setArguments(bundle);
                // The callback and host are written into public fields of the fragment, not into
                // its arguments bundle.
                TrialOfferFragment trialOfferFragment = this.singlePlanFragment;
                trialOfferFragment.upsellHelper = upsellHelper;
                trialOfferFragment.hostActivity = fragmentActivity;
                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                backStackRecord.add(this.singlePlanFragment, TrialOfferFragment.class.getName());
                // commitAllowingStateLoss lets the add go through after the activity has saved its
                // state, where a plain commit would throw.
                backStackRecord.commitAllowingStateLoss();
                // Posts PurchaseUtilityTask, built with this instance and 0, to the main thread
                // 300 ms later; the switch-plan opener posts no such task.
                new Handler(Looper.getMainLooper()).postDelayed(new PurchaseUtilityTask(this, 0), 300L);
            }
        }
    }

    /**
     * Returns true only when a sheet was requested. A live activity with no sheet chosen,
     * including a missing config or purchase config, gets the signup activity and false. A dead
     * activity gets neither.
     */
    public final boolean openPurchaseScreen(FragmentActivity fragmentActivity, Bundle bundle, PickerCallback upsellHelper) {
        if (AppUtils.isContextAlive(fragmentActivity)) {
            RemoteConfig config = RemoteConfigManager.getInstance().getConfig();
            if (config != null && config.getPurchaseConfig() != null) {
                boolean isRevenueCatPurchaseFreeTrialType = BillingManager.getInstance().isFreeTrialEnabled();
                String freeTrialType = null;
                // freeTrialType stays null unless trials are enabled and a non-empty type is
                // configured. With trials disabled, every sheet branch is therefore skipped and
                // only the signup launch remains.
                if (isRevenueCatPurchaseFreeTrialType && !(config.getPurchaseConfig().getFreeTrialType() == null || config.getPurchaseConfig().getFreeTrialType().isEmpty())) {
                    freeTrialType = config.getPurchaseConfig().getFreeTrialType();
                }
                if (freeTrialType != null && freeTrialType.equalsIgnoreCase("free_trial_paywall_single_plan_version") && config.getPurchaseConfig().getSinglePlanConfig() != null) {
                    openFreeTrialSinglePlanScreen(fragmentActivity, bundle, upsellHelper);
                    return true;
                } else if (freeTrialType == null || !freeTrialType.equalsIgnoreCase("free_trial_paywall_switch_version") || config.getPurchaseConfig().getSwitchPlanConfig() == null) {
                    if (isRevenueCatPurchaseFreeTrialType) {
                        if (!(config.getPurchaseConfig().getTrialOffer() == null || config.getPurchaseConfig().getTrialOffer().getEnabled() == null || config.getPurchaseConfig().getTrialOffer().getEnabled().isEmpty())) {
                            if (config.getPurchaseConfig().getTrialOffer().getEnabled().equalsIgnoreCase("1")) {
                                openSwitchPlanTrialScreen(fragmentActivity, bundle, upsellHelper);
                                return true;
                            }
                        }
                    }
                    // Falls back to the top-level trial offer, under the same enabled "1" rule,
                    // once the purchase-level offer did not match.
                    if (isRevenueCatPurchaseFreeTrialType && config.getTrialOffer() != null && config.getTrialOffer().getEnabled() != null && !config.getTrialOffer().getEnabled().isEmpty() && config.getTrialOffer().getEnabled().equalsIgnoreCase("1")) {
                        openSwitchPlanTrialScreen(fragmentActivity, bundle, upsellHelper);
                        return true;
                    }
                } else {
                    openSwitchPlanTrialScreen(fragmentActivity, bundle, upsellHelper);
                    return true;
                }
            }
            launchSignupActivity(fragmentActivity, bundle);
        } else {
            Objects.toString(fragmentActivity);
            Objects.toString(bundle);
        }
        return false;
    }

    /**
     * Mirrors openFreeTrialSinglePlanScreen for PurchaseFreeTrialFragment and switchPlanShown,
     * storing the callback as dismissListener.
     */
    public final void openSwitchPlanTrialScreen(FragmentActivity fragmentActivity, Bundle bundle, PickerCallback upsellHelper) {
        Log.i("PurchaseUtility", "openPurchaseSwitchPlanTrialOfferScreenAsBSDFragment: ");
        if (AppUtils.isContextAlive(fragmentActivity)) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Fragment myFr = supportFragmentManager.findFragmentByTag(PurchaseFreeTrialFragment.class.getName());
            if (myFr != null && myFr.isAdded()) {
                switchPlanShown = false;
                return;
            }
            if (this.switchPlanFragment != null) {
                FragmentActivity rootActivity = this.switchPlanFragment.getActivity();
                if (rootActivity == null || fragmentActivity.equals(rootActivity) || !switchPlanShown) {
                    if (rootActivity == null && switchPlanShown) {
                        switchPlanShown = false;
                    }
                } else if (this.switchPlanFragment.isAdded() && (this.switchPlanFragment.isVisible() || this.switchPlanFragment.isStateSaved())) {
                    switchPlanShown = false;
                }
            }
            if (!switchPlanShown) {
                switchPlanShown = true;
                this.switchPlanFragment = new PurchaseFreeTrialFragment();
                this.switchPlanFragment.setCancelable(false);
                this.switchPlanFragment.setArguments(bundle);
                PurchaseFreeTrialFragment purchaseFreeTrialFragment = this.switchPlanFragment;
                purchaseFreeTrialFragment.dismissListener = upsellHelper;
                purchaseFreeTrialFragment.hostActivity = fragmentActivity;
                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                backStackRecord.add(this.switchPlanFragment, PurchaseFreeTrialFragment.class.getName());
                backStackRecord.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Works like openPurchaseScreen on the onboarding section, but is gated by onboardingTrialFlag
     * equal to "1" in any case and a present onboarding config; with the gate closed it returns
     * false and launches nothing.
     */
    public final boolean openOnBoardingTrialScreen(FragmentActivity fragmentActivity, Bundle bundle, PickerCallback upsellHelper) {
        Log.i("PurchaseUtility", "openTrialScreenFromOnBoardingFlow:");
        if (AppUtils.isContextAlive(fragmentActivity)) {
            RemoteConfig config = RemoteConfigManager.getInstance().getConfig();
            if (config != null && config.getOnboardingTrialFlag() != null && !config.getOnboardingTrialFlag().isEmpty() && config.getOnboardingTrialFlag().equalsIgnoreCase("1") && config.getOnboardingConfig() != null) {
                boolean isRevenueCatPurchaseFreeTrialType = BillingManager.getInstance().isFreeTrialEnabled();
                String freeTrialType = null;
                if (isRevenueCatPurchaseFreeTrialType && config.getOnboardingConfig().getOnboardingFreeTrialType() != null && !config.getOnboardingConfig().getOnboardingFreeTrialType().isEmpty()) {
                    freeTrialType = config.getOnboardingConfig().getOnboardingFreeTrialType();
                }
                if (freeTrialType != null && freeTrialType.equalsIgnoreCase("free_trial_paywall_single_plan_version") && config.getOnboardingConfig().getSinglePlanConfig() != null) {
                    openFreeTrialSinglePlanScreen(fragmentActivity, bundle, upsellHelper);
                    return true;
                } else if (freeTrialType == null || !freeTrialType.equalsIgnoreCase("free_trial_paywall_switch_version") || config.getOnboardingConfig().getSwitchPlanConfig() == null) {
                    if (isRevenueCatPurchaseFreeTrialType) {
                        if (!(config.getOnboardingConfig().getTrialOffer() == null || config.getOnboardingConfig().getTrialOffer().getEnabled() == null || config.getOnboardingConfig().getTrialOffer().getEnabled().isEmpty())) {
                            if (config.getOnboardingConfig().getTrialOffer().getEnabled().equalsIgnoreCase("1")) {
                                openSwitchPlanTrialScreen(fragmentActivity, bundle, upsellHelper);
                                return true;
                            }
                        }
                    }
                    // There is no top-level fallback here. An onboarding trial offer that is
                    // present but not enabled sends the user to signup, finishes this activity and
                    // returns true with no sheet shown. With no offer at all, the result is false.
                    if (config.getOnboardingConfig().getTrialOffer() != null) {
                        launchSignupActivity(fragmentActivity, bundle);
                        fragmentActivity.finish();
                        return true;
                    }
                } else {
                    openSwitchPlanTrialScreen(fragmentActivity, bundle, upsellHelper);
                    return true;
                }
            }
        }
        return false;
    }

    /** The single-plan trial sheet (the template-save flow's name for it). */
    public final void openSinglePlanTrialScreen(FragmentActivity fragmentActivity, Bundle bundle, PickerCallback upsellHelper) {
        openFreeTrialSinglePlanScreen(fragmentActivity, bundle, upsellHelper);
    }

    /** The switch-plan trial sheet (the template-save flow's name for it). */
    public final void openSwitchTrialScreen(FragmentActivity fragmentActivity, Bundle bundle, PickerCallback upsellHelper) {
        openSwitchPlanTrialScreen(fragmentActivity, bundle, upsellHelper);
    }

    /** The full purchase screen, hosted by BaseFragmentActivity. */
    public static void openTrialScreen(FragmentActivity fragmentActivity, Bundle bundle) {
        // Unlike the sheet openers, this starts a separate activity instead of adding a fragment,
        // and being static it needs no instance.
        launchSignupActivity(fragmentActivity, bundle);
    }
}
