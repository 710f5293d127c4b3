package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Hears the answer of a product details query: its outcome and the details found. */
public interface g40 {

    void a(BillingResult result, List list);
}
