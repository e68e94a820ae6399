package info.syviren.recover.base;

import billing.e_2;
import billing.h_2;

public final class BillingManager {
    public final PurchaseCallback listener;
    /**
     * onClickPurchase treats null as not yet loaded and reports onProductNotLoaded.
     */
    public h_2 productDetails;
    public e_2 billingClient;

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
