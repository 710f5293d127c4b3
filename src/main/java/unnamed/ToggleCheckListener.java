/*
 * Reacts to a CompoundButton's checked state according to kind: kind 0 does nothing, and every
 * other kind treats the target as a PurchaseFreeTrialFragment. In that case it switches the
 * paywall between its trial and non-trial presentation. A checked switch moves selectedPlan to 6
 * and an unchecked one to 3, unless the plan is 5, which is left alone. The button and label texts
 * and two header views change only while the activity is alive and the fragment is added, and
 * updatePriceDetails runs last either way.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.rollerbannermaker.R;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Object target;
    public final int kind;

    public ToggleCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkbox, boolean checked) {
        switch (kind) {
            case 0:
                // The chip relays the change to its own listeners itself; that relay is private to Chip.
                break;
            default:
                // Any kind other than 0 requires the target to be a PurchaseFreeTrialFragment, or
                // this cast throws ClassCastException.
                PurchaseFreeTrialFragment fragment = (PurchaseFreeTrialFragment) target;
                // Example: plan 3 and checked gives plan 6 with the enabled background; plan 6 and
                // unchecked gives plan 3 with the disabled one; plan 5 keeps both its plan and its
                // background.
                if (fragment.selectedPlan != 5) {
                    if (checked) {
                        fragment.selectedPlan = 6;
                        fragment.freeAccessLayout.setBackgroundResource(R.drawable.bg_main_paywall_trial_switch);
                    } else {
                        fragment.selectedPlan = 3;
                        fragment.freeAccessLayout.setBackgroundResource(R.drawable.bg_main_paywall_trial_switch_disable);
                    }
                }

                // getString needs the fragment attached, so all text changes sit behind this
                // guard.
                if (AppUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
                    if (checked) {
                        // With plan 5 and the switch checked, this takes the plain continue text
                        // instead of continueLabel.
                        if (fragment.selectedPlan == 6) {
                            fragment.continueButton.setText(fragment.continueLabel);
                        } else if (AppUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
                            fragment.continueButton.setText(fragment.getString(R.string.btnContinue));
                        }
                        if (fragment.freeAccessText != null) {
                            fragment.freeAccessText.setText(fragment.getString(R.string.str_switch_plan_trial_switch_title));
                        }
                        if (fragment.cancelAnytimeText != null) {
                            fragment.cancelAnytimeText.setText(fragment.getString(R.string.str_switch_plan_trial_switch_desc));
                        }
                        if (fragment.dueTodayText != null) {
                            fragment.dueTodayText.setText(fragment.getString(R.string.str_switch_plan_due_today));
                        }
                        if (fragment.yearlyOfferLabel != null && fragment.yearlyOfferLabel.getVisibility() != View.VISIBLE) {
                            fragment.yearlyOfferLabel.setVisibility(View.VISIBLE);
                        }
                        if (fragment.twelveMonthHeader != null && fragment.twelveMonthHeader.getVisibility() != View.VISIBLE) {
                            fragment.twelveMonthHeader.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (fragment.continueButton != null) {
                            fragment.continueButton.setText(fragment.getString(R.string.btnContinue));
                        }
                        if (fragment.freeAccessText != null) {
                            fragment.freeAccessText.setText(fragment.getString(R.string.str_switch_plan_trial_switch_off_title));
                        }
                        if (fragment.cancelAnytimeText != null) {
                            fragment.cancelAnytimeText.setText(fragment.getString(R.string.str_switch_plan_trial_switch_off_desc));
                        }
                        if (fragment.dueTodayText != null) {
                            fragment.dueTodayText.setText(fragment.getString(R.string.str_single_plan_yearly));
                        }
                        if (fragment.yearlyOfferLabel != null) {
                            fragment.yearlyOfferLabel.setVisibility(View.GONE);
                        }
                        if (fragment.twelveMonthHeader != null) {
                            fragment.twelveMonthHeader.setVisibility(View.GONE);
                        }
                    }
                }

                // Called outside the guard, so prices are recomputed even when the texts were not
                // touched.
                fragment.updatePriceDetails();
        }
    }
}
