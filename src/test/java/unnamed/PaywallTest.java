/*
 * Drives the Go Pro path under Robolectric: from the home screen, settings then the premium button
 * open the paywall, which is checked for the prices that BillingStore's catalogue yields. The test
 * then buys and has the purchase screen answer cancelled, then restores against a store whose
 * purchase lists are empty. After each step it checks that the ad-free flag stays false. The
 * ContentServer starts once before the class's tests and stops after all of them.
 */
package unnamed;

import static com.ui.fragment.intro.OnboardingTrialTest.launch;
import static com.ui.fragment.intro.OnboardingTrialTest.launchWithStore;
import static com.ui.fragment.intro.OnboardingTrialTest.shownOffer;
import static com.ui.fragment.intro.OnboardingTrialTest.text;
import static com.ui.fragment.intro.OnboardingTrialTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.rollerbannermaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.BillingStore;
import stubs.ContentServer;

/**
 * Go Pro, from the home screen with the billing stand-in as the store: the paywall shows the
 * store's prices, a purchase ends unpaid and a restore finds nothing.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class PaywallTest {

    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // pointApp sets the server_config system properties before any activity launches, so the
        // app's requests go to this loopback server.
        server = ContentServer.start().pointApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void thePaywallShowsTheStorePricesBuyEndsUnpaidAndRestoreFindsNothing() {
        launchWithStore();
        NEWBusinessCardMainActivity home = (NEWBusinessCardMainActivity) launch();
        home.findViewById(R.id.home_setting).performClick();
        // The premium button may not exist yet right after the settings click, so its lookup is
        // polled.
        waitFor(() -> home.findViewById(R.id.btnPremium) != null);
        home.findViewById(R.id.btnPremium).performClick();
        PurchaseFreeTrialFragment paywall = shownOffer(home);
        // The yearly trial plan's 19990000 micros format as $19.99, its P3D phase gives the free
        // days, and the weekly plan's 1990000 micros give $1.99. Waiting on this text lets the
        // product details arrive first.
        waitFor(() -> text(paywall, R.id.txtPerYearPrice).equals("then $19.99 / year"));
        assertEquals("3 days free", text(paywall, R.id.txtTwelveMonthHeader));
        assertEquals("$1.99 / week", text(paywall, R.id.txtWeeklyPlanPrice));

        paywall.getView().findViewById(R.id.btnSubsPurchase).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent flow = shadowOf(home).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        // Robolectric only records the started intent, so ProxyBillingActivity is built here from
        // that intent to run the flow.
        Activity storeFlow = Robolectric.buildActivity(ProxyBillingActivity.class, flow).setup().get();
        // Delivers RESULT_CANCELED with response code USER_CANCELED, so no purchase reaches the
        // app.
        BillingStore.leavePurchaseScreen(storeFlow);
        waitFor(storeFlow::isFinishing);
        assertFalse(AppSettings.getListInstance().isPurchasedAdFree());

        paywall.getView().findViewById(R.id.txtViewRestorePurchase).performClick();
        // The snackbar is looked for in the paywall dialog's window, not the activity's.
        waitFor(() -> paywall.getDialog().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = paywall.getDialog().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(home.getString(R.string.purchase_text_nothing_to_restore), message.getText().toString());
        assertFalse(AppSettings.getListInstance().isPurchasedAdFree());
    }
}
