package app.billing;

import com.android.billingclient.api.BillingResult;

import billing.ProductDetailsListener;
import billing.h_2;

import java.util.List;

/**
 * Keeps the consent dialog's product details for its Premium button.
 */
public final class ConsentProductDetailsListener implements ProductDetailsListener {
    public final BillingSession session;

    public ConsentProductDetailsListener(BillingSession session) {
        this.session = session;
    }

    @Override
    public void onProductDetails(BillingResult result, List<h_2> details) {
        if (result.a == 0 && !details.isEmpty()) {
            session.productDetails = details.get(0);
        }
    }
}
