/*
 * Takes the answer to a product details query and keeps the first product's details on the consent
 * BillingSession, where the Premium button reads them.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Keeps the consent dialog's product details for its Premium button.
 */
public final class ConsentProductDetailsListener implements ProductDetailsResponseListener {
    public final BillingSession session;

    public ConsentProductDetailsListener(BillingSession session) {
        this.session = session;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        // Code 0 is BillingResponseCode.OK. An error or an empty list leaves any earlier details
        // in place.
        if (result.getResponseCode() == 0 && !details.isEmpty()) {
            session.productDetails = details.get(0);
        }
    }
}
