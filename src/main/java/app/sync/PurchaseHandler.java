/*
 * Serves as a cursor mapper, a guarded section, a store query and a Play Billing purchase listener
 * at once, casting the one target object to whatever type the called method needs. apply records
 * every cursor row as a dropped event, and execute requeues every transport context the store
 * knows about. onPurchasesUpdated grants premium, opens the permissions screen and acknowledges a
 * new purchase. The method that runs decides what target must be, so one instance fills only one
 * of these roles.
 */
package app.sync;

import android.content.Intent;
import android.database.Cursor;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.billing.BillingErrorReporter;
import app.billing.BillingSession;
import app.billing.ConsentManager;
import app.billing.NoOpAcknowledgeListener;
import app.premium.PremiumPrefs;
import guard.SyncGuard;
import info.syviren.recover.PermissionsActivity;
import info.syviren.recover.base.LoadingActivity;
import mapping.Mapper;
import metrics.DroppedEvents;
import store.EventStore;
import transport.TransportContext;

import java.util.List;

public final class PurchaseHandler implements SyncGuard.Section, Mapper, EventStore.Query, PurchasesUpdatedListener {

    /**
     * Must be an EventStore for apply, a TaskComponents for execute and a BillingSession for
     * onPurchasesUpdated; any other type fails with ClassCastException at the cast.
     */
    public final Object target;

    public PurchaseHandler(Object target) {
        this.target = target;
    }

    /**
     * Reads column 0 as an int build number and column 1 as the payload, and records each
     * remaining row as dropped for being too old; the cursor ends past its last row and is not
     * closed here.
     */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        EventStore sqlStore = (EventStore) target;

        while (cursor.moveToNext()) {
            int backendBuildNumber = cursor.getInt(0);
            String payload = cursor.getString(1);
            sqlStore.recordDropped(
                    backendBuildNumber, DroppedEvents.Reason.MESSAGE_TOO_OLD, payload);
        }
        return null;
    }

    /**
     * Every context returned by the store is scheduled again from attempt 1, and the result is
     * always null.
     */
    @Override
    public Object execute() {
        TaskComponents components = (TaskComponents) target;
        for (TransportContext context : (List<TransportContext>) components.store.getContexts()) {
            components.scheduler.schedule(context, 1);
        }

        return null;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        BillingSession billingSession = (BillingSession) target;
        int responseCode = result.getResponseCode();
        // Code 0 is Play Billing's OK; a null purchase list goes to the error branch even with
        // that code.
        if (responseCode == 0 && purchases != null) {
            // Only the first purchase in the list is read.
            Purchase purchase = (Purchase) purchases.get(0);
            LoadingActivity.ConsentCallback listener = (LoadingActivity.ConsentCallback) ConsentManager.listener;
            PremiumPrefs.setPremium(listener.activity, true);
            listener.activity.startActivity(new Intent(listener.activity, PermissionsActivity.class));

            String purchaseToken = purchase.getPurchaseToken();
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
            acknowledgePurchaseParams.purchaseToken = purchaseToken;
            billingSession.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new NoOpAcknowledgeListener());
        } else if (responseCode == 7) {
            LoadingActivity.ConsentCallback listener = (LoadingActivity.ConsentCallback) ConsentManager.listener;
            PremiumPrefs.setPremium(listener.activity, true);
            listener.activity.startActivity(new Intent(listener.activity, PermissionsActivity.class));
        } else {
            ((BillingErrorReporter) billingSession.errorListener).showError(responseCode);
        }
    }
}
