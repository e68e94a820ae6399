// Stand-in for the Play Billing library's client. It connects at once, knows the one product
// premium_recover, and answers every purchase unpaid (user cancelled); only a test's own call,
// setting answerPaid, makes it answer paid. Nothing goes over the network.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public static final String PRODUCT_ID = "premium_recover";

    /** Set only by a test. */
    public static boolean answerPaid;

    public final Context context;
    public final PurchasesUpdatedListener purchasesListener;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /**
     * This stub reports setup finished with code 0 inside this call, while the library connects to
     * Play asynchronously and reports later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(0));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            if (PRODUCT_ID.equals(product.productId) && "inapp".equals(product.productType)) {
                details.add(new ProductDetails(PRODUCT_ID, "Recover Premium", "offer-" + PRODUCT_ID));
            }
        }
        listener.onProductDetailsResponse(new BillingResult(0), details);
    }

    /** The answer goes to the purchases listener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The library opens the Play purchase screen. This stub instead answers the purchases
        // listener within the call, with code 1 and no purchases unless a test has set answerPaid.
        if (!answerPaid) {
            purchasesListener.onPurchasesUpdated(new BillingResult(1), null);
            return new BillingResult(0);
        }
        try {
            BillingFlowParams.ProductDetailsParams product = params.productDetailsParamsList.get(0);
            JSONObject json = new JSONObject();
            json.put("orderId", "order-" + System.currentTimeMillis());
            json.put("productId", product.productDetails.getProductId());
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseToken", "token-" + product.offerToken);
            purchasesListener.onPurchasesUpdated(new BillingResult(0), Collections.singletonList(new Purchase(json)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new BillingResult(0);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(new BillingResult(params.purchaseToken == null ? 5 : 0));
    }
}
