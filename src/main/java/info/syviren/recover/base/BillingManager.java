/*
 * Holds the state shared by the purchase screen's billing pieces: the failure callback, the
 * client, and the product details. productDetails stays null until the details query answers.
 */
package info.syviren.recover.base;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

public final class BillingManager {
    public final PurchaseCallback listener;
    public ProductDetails productDetails;
    public BillingClient billingClient;

    public BillingManager(PurchaseCallback callback) {
        listener = callback;
    }

    public static final class ProductKey {
        public final String productId;

        public ProductKey(String productId) {
            this.productId = productId;
        }
    }

    public interface PurchaseCallback {
        void onProductNotLoaded();

        void onBillingDisconnected();
    }
}
