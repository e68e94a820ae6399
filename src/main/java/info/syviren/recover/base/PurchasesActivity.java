package info.syviren.recover.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.premium.BaseActivity;
import app.premium.PremiumPrefs;

import info.syviren.recover.R;

import java.util.ArrayList;

import p6.c_2;
import p6.d_2;

import billing.e_2;
import billing.g_2;
import billing.h_2;

public class PurchasesActivity extends BaseActivity {

    public TextView featuresText;
    public BillingManager billingManager;

    /**
     * If product details have not arrived yet, reports onProductNotLoaded instead of starting the
     * purchase flow.
     */
    public void onClickPurchase(View v) {
        BillingManager manager = billingManager;
        h_2 product = manager.productDetails;
        if (product == null) {
            manager.listener.onProductNotLoaded();
            return;
        }
        g_2.b_2.a_2 paramsBuilder = new g_2.b_2.a_2();
        paramsBuilder.a = product;
        // The offer token is copied only when product.a() is non-null; otherwise the check below
        // throws.
        if (product.a() != null) {
            paramsBuilder.b = product.a().b;
        }
        if (paramsBuilder.a == null)
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        if (paramsBuilder.b == null)
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        d_2 productDetailsParams = c_2.n(new g_2.b_2(paramsBuilder));
        g_2.a_2 flowBuilder = new g_2.a_2();
        // The flow takes a list, here holding the single product's parameters.
        flowBuilder.a = new ArrayList<>(productDetailsParams);
        g_2 billingFlowParams = flowBuilder.a();
        manager.billingClient.A(this, billingFlowParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchases);
        featuresText = findViewById(R.id.tvFeatures);
        PremiumPrefs.loadPreferences(this);

        // Both callbacks post their work to the UI thread with runOnUiThread.
        BillingManager manager = new BillingManager(new BillingListener());
        billingManager = manager;
        PurchaseResultHandler purchasesUpdatedListener = new PurchaseResultHandler(manager);
        e_2 secureBillingClient = new e_2(this, purchasesUpdatedListener);
        // The client must be stored before setup starts, because BillingSetupListener queries the
        // product through manager.billingClient.
        manager.billingClient = secureBillingClient;
        secureBillingClient.C(new BillingSetupListener(manager));
    }

    public final class BillingListener implements BillingManager.PurchaseCallback {
        public final PurchasesActivity outer = PurchasesActivity.this;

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
