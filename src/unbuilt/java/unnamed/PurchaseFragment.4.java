package unnamed;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Purchase screen that fills each subscription card with live store prices when they are
 * available, or with preset strings when they are not.
 */
public class PurchaseFragment extends BaseFragment implements View.OnClickListener, PurchaseCallback {

    private String appNAME = "CardMaker";
    private String LIVE_WEEKLY_PURCHASE_ID = "", LIVE_MONTHLY_PURCHASE_ID = "", LIVE_SIX_MONTHLY_PURCHASE_ID = "", LIVE_TWELVE_MONTHLY_PURCHASE_ID = "", app_subs_description = "", app_name_pro = "";
    private String ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = "";
    private String PRICE_CURRENCY = "";
    private String ACTIVE_DEFAULT_SIX_MONTH_OFFER = "";
    private String ACTIVE_DEFAULT_TWELVE_MONTH_OFFER = "";
    private String app_subs_description_weekly_price = "";
    private String ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_PER_WEEK_OF_SIX_MONTHLY = "";
    private String ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY = "";
    private String app_subs_description_monthly_price = "";
    private String app_subs_description_six_monthly_price = "";
    private String app_subs_description_yearly_price = "";
    private String price_tag_per_month = "", price_tag_per_week = "", price_tag_per_six_month = "";
    private String ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE = "";
    private String ACTIVE_MONTHLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_MONTH_OFFER_LABEL = "", ACTIVE_SIX_MONTH_OFFER_LABEL = "", ACTIVE_TWELVE_MONTH_OFFER_LABEL = "";
    private TextView txtAppNamePro, txtSubsDescription;
    private TextView txtOneWeekFullPrice, txtWeeklyPriceDetails;
    private TextView txtSixMonthFullPrice, txtSixMonthlyPrice, txtSixMonthActivePlan;
    private TextView txtTwelveMonthFullPriceDetails, txtTwaleMonthActivePlan;
    private TextView txtOneMonthPrice, txtSixMonthPrice, txtTwelveMonthPrice, keywordOneMonths, keywordSixMonths, keywordTwelveMonths;
    private TextView txtPerWeekPriceForOneMonth, txtMonthlyPrice, txtYearlyPrice;
    private LinearLayout lnrOneMonth, lnrSixMonth, lnrTwelveMonth;
    private LinearLayout LaySixMonthActivePlan, LayTwelveMonthActivePlan;
    private String current_available_smallest_plan_id;
    private long smallest_plan_price_amount_in_micros;

    /**
     * Refreshes the weekly, monthly, six-month and twelve-month cards in turn. A plan whose ID is
     * null or empty is skipped, and its views keep their previous text. Each block checks its own
     * views for null, so it can run before the layout is bound without failing on them.
     */
    public final void updateSubsPriceByCurrency2(String SubPriceState) {

        if (LIVE_WEEKLY_PURCHASE_ID != null && !LIVE_WEEKLY_PURCHASE_ID.isEmpty()) {
            // The last argument joins the caller's state with a section name. It is the only part
            // that differs between the four lookups besides the ID.
            PriceInfo weeklyPriceInfo = PriceStore.findPriceInfo(baseActivity, this.LIVE_WEEKLY_PURCHASE_ID, "PURCHASE_SCREEN_V1", SubPriceState + "> updateSubsPriceByCurrency() \n" + " setWeeklyPriceDetails() ");
            if (weeklyPriceInfo != null) {
                if (txtOneWeekFullPrice != null && txtWeeklyPriceDetails != null) {
                    this.txtOneWeekFullPrice.setText(PriceStore.formatPrice(this.ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE, weeklyPriceInfo.formattedPrice));
                    // If the template has no format specifier, String.format ignores the price
                    // argument, and an empty template gives an empty label.
                    this.txtWeeklyPriceDetails.setText(String.format(this.app_subs_description_weekly_price, PriceStore.formatPrice(this.ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE, weeklyPriceInfo.formattedPrice)));
                }

            } else {
                try {
                    if (txtOneWeekFullPrice != null && txtWeeklyPriceDetails != null) {
                        this.txtOneWeekFullPrice.setText(this.ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE);
                        this.txtWeeklyPriceDetails.setText(String.format(this.app_subs_description_weekly_price, this.ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

        }

        if (LIVE_MONTHLY_PURCHASE_ID != null && !LIVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            PriceInfo monthlyPriceInfo = PriceStore.findPriceInfo(baseActivity, this.LIVE_MONTHLY_PURCHASE_ID, "PURCHASE_SCREEN_V1", SubPriceState + "> updateSubsPriceByCurrency() \n" + " setMonthlyPriceDetails()");
            if (monthlyPriceInfo != null) {
                // Store prices come in micros: 4990000 / 1E06F gives 4.99. The float keeps about
                // seven significant digits, enough for these labels.
                float monthly_sku_price_in_float = monthlyPriceInfo.priceAmountMicros / 1E06F;

                if (txtOneMonthPrice != null && txtMonthlyPrice != null) {
                    // An empty formatted price falls back to updateOneMonthPrices(), just like a
                    // missing lookup or missing views, so every path fills the one-month card
                    // somehow.
                    if (monthlyPriceInfo.formattedPrice == null || monthlyPriceInfo.formattedPrice.isEmpty()) {

                        updateOneMonthPrices();
                    } else {
                        String currencySymbol = PriceStore.getCurrencySymbol(monthlyPriceInfo, this.PRICE_CURRENCY);
                        String displayPrice = PriceStore.formatPrice(this.ACTIVE_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice);
                        txtOneMonthPrice.setText(displayPrice);
                        txtMonthlyPrice.setText(String.format(this.app_subs_description_monthly_price, PriceStore.formatPrice(this.ACTIVE_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice)));

                        if (txtPerWeekPriceForOneMonth != null && lnrOneMonth != null && keywordOneMonths != null) {

                            // current_available_smallest_plan_id must be set before this runs.
                            // Here a null throws out of the method, because this branch has no try
                            // block.
                            if (current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID)) {
                                lnrOneMonth.setVisibility(View.VISIBLE);
                                txtPerWeekPriceForOneMonth.setVisibility(View.VISIBLE);

                                // Converts the monthly total to a per-week figure: 9.99 / 4.34524
                                // is about 2.30, and Math.ceil makes it 3, so the label shows
                                // whole units rounded up, never down.
                                float PER_WEEK_AMOUNT_FROM_ONE_MONTHLY = (float) (monthly_sku_price_in_float / 4.34524);
                                txtPerWeekPriceForOneMonth.setText(currencySymbol + ((int) (Math.ceil(PER_WEEK_AMOUNT_FROM_ONE_MONTHLY))) + price_tag_per_week);
                                // The first two arguments follow one pattern across all plans: the
                                // first is 5, 1 or 2 when the base plan is weekly, monthly or
                                // six-monthly; the second is 1, 2 or 3 for the one-, six- and
                                // twelve-month card. Keep the pair matched to the branch.
                                float ONE_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(5, 1, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                                keywordOneMonths.setText(String.format(ACTIVE_MONTH_OFFER_LABEL, ((int) Math.ceil(ONE_MONTH_OFFER_PERCENTAGE)) + "%"));
                            } else {
                                txtPerWeekPriceForOneMonth.setVisibility(View.GONE);
                                lnrOneMonth.setVisibility(View.GONE);

                            }
                        }
                    }
                } else {
                    updateOneMonthPrices();
                }
            } else {
                updateOneMonthPrices();
            }
        }

        if (LIVE_SIX_MONTHLY_PURCHASE_ID != null && !LIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) {
            PriceInfo monthlyPriceInfo = PriceStore.findPriceInfo(baseActivity, this.LIVE_SIX_MONTHLY_PURCHASE_ID, "PURCHASE_SCREEN_V1", SubPriceState + "> updateSubsPriceByCurrency() \n" + " setSixMonthPriceByCurrency() ");
            if (monthlyPriceInfo != null) {
                float ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT = monthlyPriceInfo.priceAmountMicros / 1E06F;
                // Six-month total divided by 6, for example 29.99 / 6 = 4.998, shown as 5. Only
                // the monthly-base branch uses it, with price_tag_per_month.
                float ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT_PER_WEEK = ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT / 6f;

                // Nothing in this plan is written unless every listed view exists.
                if (txtSixMonthPrice != null && txtSixMonthFullPrice != null && txtSixMonthlyPrice != null && keywordSixMonths != null && txtSixMonthActivePlan != null && lnrSixMonth != null && LaySixMonthActivePlan != null) {

                    String currencySymbol = PriceStore.getCurrencySymbol(monthlyPriceInfo, this.PRICE_CURRENCY);


                    txtSixMonthFullPrice.setText(PriceStore.formatPrice(this.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice));
                    txtSixMonthlyPrice.setText(String.format(this.app_subs_description_six_monthly_price, PriceStore.formatPrice(this.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice)));

                    // On a successful lookup the active-plan markers are always hidden before the
                    // base-plan branch runs.
                    if (txtSixMonthActivePlan != null)
                        txtSixMonthActivePlan.setVisibility(View.GONE);
                    if (LaySixMonthActivePlan != null)
                        LaySixMonthActivePlan.setVisibility(View.GONE);

                    // Exactly one branch runs, chosen by which plan is the smallest available. The
                    // cheaper base is tested first, and the card is hidden when no base matches.
                    if (current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID)) {
                        txtSixMonthPrice.setVisibility(View.VISIBLE);
                        lnrSixMonth.setVisibility(View.VISIBLE);



                        // Six-month total shown per week: 129.99 / 26.0715 is about 4.99, shown as
                        // 5 with price_tag_per_week.
                        txtSixMonthPrice.setText(currencySymbol + ((int) Math.ceil(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT / 26.0715f)) + price_tag_per_week);
                        float SIX_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(5, 2, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                        keywordSixMonths.setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL, ((int) Math.ceil(SIX_MONTH_OFFER_PERCENTAGE)) + "%"));

                    } else if (current_available_smallest_plan_id.equals(LIVE_MONTHLY_PURCHASE_ID)) {
                        txtSixMonthPrice.setVisibility(View.VISIBLE);
                        lnrSixMonth.setVisibility(View.VISIBLE);

                        txtSixMonthPrice.setText(currencySymbol + ((int) Math.ceil(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT_PER_WEEK)) + price_tag_per_month);
                        float SIX_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(1, 2, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                        keywordSixMonths.setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL, ((int) Math.ceil(SIX_MONTH_OFFER_PERCENTAGE)) + "%"));
                    } else {
                        txtSixMonthPrice.setVisibility(android.view.View.GONE);
                        lnrSixMonth.setVisibility(android.view.View.GONE);
                    }
                }
            } else {
                // Fallback when the store has no price: the configured amount strings are shown as
                // they are. Any throw, such as from a malformed format template, is caught here,
                // so only this plan's remaining views are left unchanged and the later plans still
                // update.
                try {
                    if (txtSixMonthPrice != null && txtSixMonthFullPrice != null && txtSixMonthlyPrice != null && lnrSixMonth != null && keywordSixMonths != null) {

                        this.txtSixMonthFullPrice.setText(this.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
                        this.txtSixMonthlyPrice.setText(String.format(this.app_subs_description_six_monthly_price, this.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT));

                        // Only the weekly-base fallback also requires that
                        // hasAlreadyPurchasedSku() is false. The monthly-base fallback does not
                        // check it.
                        if ((current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID)) && (!hasAlreadyPurchasedSku())) {

                            txtSixMonthPrice.setVisibility(android.view.View.VISIBLE);
                            lnrSixMonth.setVisibility(android.view.View.VISIBLE);
                            lnrSixMonth.setVisibility(android.view.View.VISIBLE);

                            // Fallback per-period text is the currency code, a space and the
                            // preset amount string, with no rounding applied.
                            txtSixMonthPrice.setText(PRICE_CURRENCY + " " + ACTIVE_PER_WEEK_OF_SIX_MONTHLY + price_tag_per_week);
                            keywordSixMonths.setText(ACTIVE_DEFAULT_SIX_MONTH_OFFER);
                        } else if ((current_available_smallest_plan_id.equals(LIVE_MONTHLY_PURCHASE_ID))) {
                            txtSixMonthPrice.setVisibility(android.view.View.VISIBLE);
                            lnrSixMonth.setVisibility(android.view.View.VISIBLE);
                            lnrSixMonth.setVisibility(android.view.View.VISIBLE);

                            txtSixMonthPrice.setText(PRICE_CURRENCY + " " + ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY + price_tag_per_month);
                            keywordSixMonths.setText(ACTIVE_DEFAULT_SIX_MONTH_OFFER);

                        } else {
                            txtSixMonthPrice.setVisibility(android.view.View.GONE);
                            lnrOneMonth.setVisibility(android.view.View.GONE);
                            lnrSixMonth.setVisibility(android.view.View.GONE);
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();

                }
            }
        }

        if (LIVE_TWELVE_MONTHLY_PURCHASE_ID != null && !LIVE_TWELVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            PriceInfo monthlyPriceInfo = PriceStore.findPriceInfo(baseActivity, this.LIVE_TWELVE_MONTHLY_PURCHASE_ID, "PURCHASE_SCREEN_V1", SubPriceState + "> updateSubsPriceByCurrency() \n" + " setTwelveMonthPriceByCurrency() ");
            if (monthlyPriceInfo != null) {
                float ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT = monthlyPriceInfo.priceAmountMicros / 1E06F;
                // Yearly total divided by 12, for example 59.99 / 12 = 4.999, shown as 5. Only the
                // monthly-base branch uses it, with price_tag_per_month.
                float ACTIVE_TWELVE_MONTHLY_PURCHASE_PRICE_PER_WEEK_IN_FLOAT = ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT / 12f;
                // Yearly total halved, for example 59.99 / 2 = 29.995, shown as 30. Only the
                // six-monthly-base branch uses it, with price_tag_per_six_month.
                float ACTIVE_TWELVE_MONTHLY_PURCHASE_PER_SIX_MONTH_AMOUNT_IN_FLOAT = ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT / 2f;

                // Nothing in this plan is written unless every listed view exists.
                // LayTwelveMonthActivePlan is checked separately below.
                if (txtTwelveMonthPrice != null && txtTwelveMonthFullPriceDetails != null && txtYearlyPrice != null && keywordTwelveMonths != null && txtTwaleMonthActivePlan != null && lnrTwelveMonth != null) {

                    String currencySymbol = PriceStore.getCurrencySymbol(monthlyPriceInfo, this.PRICE_CURRENCY);


                    txtTwelveMonthFullPriceDetails.setText(PriceStore.formatPrice(this.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice));
                    txtYearlyPrice.setText(String.format(this.app_subs_description_yearly_price, PriceStore.formatPrice(this.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice)));

                    if (txtTwaleMonthActivePlan != null)
                        txtTwaleMonthActivePlan.setVisibility(android.view.View.GONE);
                    if (LayTwelveMonthActivePlan != null)
                        LayTwelveMonthActivePlan.setVisibility(android.view.View.GONE);

                    if (current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID)) {
                        txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                        // Yearly total shown per week: 99.99 / 52.1429 is about 1.92, shown as 2.
                        txtTwelveMonthPrice.setText(currencySymbol + ((int) Math.ceil(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT / 52.1429f)) + price_tag_per_week);
                        float TWELVE_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(5, 3, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                        keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, ((int) Math.ceil(TWELVE_MONTH_OFFER_PERCENTAGE)) + "%"));

                    } else if (current_available_smallest_plan_id.equals(LIVE_MONTHLY_PURCHASE_ID)) {
                        txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                        txtTwelveMonthPrice.setText(currencySymbol + ((int) Math.ceil(ACTIVE_TWELVE_MONTHLY_PURCHASE_PRICE_PER_WEEK_IN_FLOAT)) + price_tag_per_month);
                        float TWELVE_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(1, 3, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                        keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, ((int) Math.ceil(TWELVE_MONTH_OFFER_PERCENTAGE)) + "%"));
                    } else if (current_available_smallest_plan_id.equals(LIVE_SIX_MONTHLY_PURCHASE_ID)) {
                        txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                        txtTwelveMonthPrice.setText(currencySymbol + ((int) Math.ceil(ACTIVE_TWELVE_MONTHLY_PURCHASE_PER_SIX_MONTH_AMOUNT_IN_FLOAT)) + price_tag_per_six_month);
                        float TWELVE_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(2, 3, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                        keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, ((int) Math.ceil(TWELVE_MONTH_OFFER_PERCENTAGE)) + "%"));
                    } else {
                        txtTwelveMonthPrice.setVisibility(android.view.View.GONE);
                        lnrTwelveMonth.setVisibility(android.view.View.GONE);
                    }
                }
            } else {
                try {

                    if (txtTwelveMonthPrice != null && txtTwelveMonthFullPriceDetails != null && txtYearlyPrice != null && lnrTwelveMonth != null && keywordTwelveMonths != null) {

                        this.txtTwelveMonthFullPriceDetails.setText(this.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);
                        this.txtYearlyPrice.setText(String.format(this.app_subs_description_yearly_price, this.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT));

                        // Same rule as the six-month fallback: the weekly base also requires that
                        // no SKU is already purchased.
                        if ((current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID)) && (!hasAlreadyPurchasedSku())) {
                            txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                            txtTwelveMonthPrice.setText(PRICE_CURRENCY + " " + ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY + price_tag_per_week);
                            keywordTwelveMonths.setText(ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);
                        } else if ((current_available_smallest_plan_id.equals(LIVE_MONTHLY_PURCHASE_ID))) {
                            txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                            txtTwelveMonthPrice.setText(PRICE_CURRENCY + " " + ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY + price_tag_per_month);
                            keywordTwelveMonths.setText(ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);
                        } else if ((current_available_smallest_plan_id.equals(LIVE_SIX_MONTHLY_PURCHASE_ID))) {
                            txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                            txtTwelveMonthPrice.setText(PRICE_CURRENCY + " " + ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY + price_tag_per_six_month);
                            keywordTwelveMonths.setText(ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);
                        } else {
                            txtTwelveMonthPrice.setVisibility(android.view.View.GONE);
                            lnrTwelveMonth.setVisibility(android.view.View.GONE);
                            lnrTwelveMonth.setVisibility(android.view.View.GONE);
                        }
                    }

                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }

        // Runs after all the plan blocks, whether or not any price was found.
        if (txtAppNamePro != null) {
            txtAppNamePro.setText(String.format(this.app_name_pro, this.appNAME));
        }
        if (txtSubsDescription != null) {
            this.txtSubsDescription.setText(String.format(this.app_subs_description, this.appNAME));
        }
    }

}
