/*
 * Premium purchase screen. onCreate wires a BillingManager to a new BillingClient, a
 * purchase-result handler and a setup listener, then starts the connection. Once setup succeeds,
 * the product details arrive asynchronously on the manager. A tap on the purchase button builds
 * billing-flow parameters from those details and launches the purchase. If the details have not
 * arrived, the failure callback runs instead.
 */
package info.syviren.recover.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.premium.BaseActivity;
import app.premium.PremiumPrefs;

import info.syviren.recover.R;

import java.util.ArrayList;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.common.collect.ImmutableList;

public class PurchasesActivity extends BaseActivity {

    public TextView featuresText;
    public BillingManager billingManager;

    public void onClickPurchase(View v) {
        BillingManager manager = billingManager;
        ProductDetails product = manager.productDetails;
        // A tap before the details query answers, or after a failed setup, launches nothing and
        // reports onProductNotLoaded.
        if (product == null) {
            manager.listener.onProductNotLoaded();
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
        paramsBuilder.productDetails = product;
        // The offer token is copied only when the one-time offer is non-null; otherwise the check below
        // throws.
        if (product.getOneTimePurchaseOfferDetails() != null) {
            paramsBuilder.offerToken = product.getOneTimePurchaseOfferDetails().getOfferToken();
        }
        if (paramsBuilder.productDetails == null)
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        if (paramsBuilder.offerToken == null)
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParams = ImmutableList.of(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
        BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
        // The flow carries exactly one product, the one loaded by the details query.
        flowBuilder.productDetailsParamsList = new ArrayList<>(productDetailsParams);
        BillingFlowParams billingFlowParams = flowBuilder.build();
        // Opens the billing UI from this activity. The purchase outcome goes to the
        // PurchaseResultHandler given to the client, not back here.
        manager.billingClient.launchBillingFlow(this, billingFlowParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchases);
        featuresText = findViewById(R.id.tvFeatures);
        PremiumPrefs.loadPreferences(this);

        // Order matters: billingClient is stored on the manager before startConnection, because
        // the setup listener reads it to query product details.
        BillingManager manager = new BillingManager(new BillingListener());
        billingManager = manager;
        PurchaseResultHandler purchasesUpdatedListener = new PurchaseResultHandler(manager);
        BillingClient secureBillingClient = new BillingClient(this, purchasesUpdatedListener);
        manager.billingClient = secureBillingClient;
        secureBillingClient.startConnection(new BillingSetupListener(manager));
    }

    /**
     * Each callback posts its work with runOnUiThread, so the runnables run on the UI thread
     * whatever thread the billing code calls back on.
     */
    public final class BillingListener implements BillingManager.PurchaseCallback {
        public final PurchasesActivity activity = PurchasesActivity.this;

        @Override
        public void onProductNotLoaded() {
            runOnUiThread(new ProductNotLoadedRunnable(this));
        }

        @Override
        public void onBillingDisconnected() {
            runOnUiThread(new BillingDisconnectedRunnable(this));
        }
    }
}
