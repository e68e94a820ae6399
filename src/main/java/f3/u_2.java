package f3;

import com.android.billingclient.api.BillingResult;

import billing.ProductDetailsListener;
import billing.h_2;

import app.billing.BillingSession;

import java.util.List;

/**
 * Keeps the consent dialog's product details for its Premium button.
 */
public final class u_2 implements ProductDetailsListener {
    public final BillingSession session;

    public u_2(BillingSession session) {
        this.session = session;
    }

    @Override
    public void onProductDetails(BillingResult result, List<h_2> details) {
        if (result.a == 0 && !details.isEmpty()) {
            session.productDetails = details.get(0);
        }
    }
}
