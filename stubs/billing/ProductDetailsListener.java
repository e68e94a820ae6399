// Stand-in for the Play Billing library's product details response listener.
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetails(BillingResult result, List<h_2> details);
}
