// Stand-in for the Play Billing library's client. It connects at once, knows the one product
// premium_recover, and answers every purchase unpaid (user cancelled); only a test's own call,
// setting answerPaid, makes it answer paid. Nothing goes over the network.
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 {
    public static final String PRODUCT_ID = "premium_recover";

    /** Set only by a test. */
    public static boolean answerPaid;

    public final Context context;
    public final PurchaseResultListener purchasesListener;

    public e_2(Context context, PurchaseResultListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /** Starts the connection. */
    public void C(f_2 stateListener) {
        stateListener.a(new BillingResult(0));
    }

    /** Queries product details. */
    public void B(k_2 params, ProductDetailsListener listener) {
        List<h_2> details = new ArrayList<>();
        for (k_2.b_2 product : params.products) {
            if (PRODUCT_ID.equals(product.productId) && "inapp".equals(product.productType)) {
                details.add(new h_2(PRODUCT_ID, "Recover Premium", "offer-" + PRODUCT_ID));
            }
        }
        listener.onProductDetails(new BillingResult(0), details);
    }

    /** Launches the billing flow; the answer goes to the purchases listener. */
    public BillingResult A(Activity activity, g_2 params) {
        if (!answerPaid) {
            purchasesListener.onPurchaseResult(new BillingResult(1), null);
            return new BillingResult(0);
        }
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "order-" + System.currentTimeMillis());
            json.put("productId", params.products.get(0).details.productId);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseToken", "token-" + params.products.get(0).offerToken);
            purchasesListener.onPurchaseResult(new BillingResult(0), Collections.singletonList(new Purchase(json)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new BillingResult(0);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgeListener listener) {
        listener.onAcknowledged(new BillingResult(params.a == null ? 5 : 0));
    }
}
