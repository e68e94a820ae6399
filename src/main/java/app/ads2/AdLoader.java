package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import adsdk.AdDetails;
import adsdk.RequestOptions;

import checks.ThreadChecks;

import adclient.ClientRegistry;
import adclient.RequestParams;
import adclient.RequestParcels;

import adtasks.LoadTask;

import app.ads.AdExecutors;
import app.ads.AdSwitches;
import app.ads.AdManager;
import app.ads.AdLog;
import app.ads.AdFlag;
import app.ads.AdLoadListener;
import app.ads.AdSession;
import app.ads.LoadCallback;
import app.ads.AdFlags;

/**
 * Loads an ad for an ad unit and gives access to the loaded ad.
 */
public abstract class AdLoader {

    public abstract void showAd(Activity activity);

    /**
     * Loads an ad, on a background thread when that is enabled, else on the calling thread.
     *
     * @param context  Calling context
     * @param adUnitId Your ad unit ID
     * @param request  Your ad request
     * @param callback The callback to be called when loading is complete.
     */
    public static void load(
            final Context context,
            final String adUnitId,
            final RequestOptions request,
            AdLoadListener callback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        // The null checks above run first, so a null argument fails the same way on any thread.
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        // Flags are initialised before either background switch below is read.
        AdFlags.init(context);
        // Loading moves to a background task only when both this switch and the registry flag are
        // true; otherwise it runs on the UI thread.
        if ((Boolean) AdSwitches.loadInBackground.value()) {
            AdFlag flag = AdFlags.loadInBackground;
            if ((Boolean) ClientRegistry.instance.flags.read(flag)) {
                AdExecutors.background.execute(new LoadTask(context, adUnitId, request, callback, 2));
                return;
            }
        }

        AdLog.debug("Loading on UI thread");
        AdSession adRequest = new AdSession(context, adUnitId);
        // request is not null-checked; on this path it is dereferenced here.
        RequestParams adParams = request.params;
        try {
            AdManager adManager = adRequest.manager;
            // With no manager nothing is loaded, and this method never calls the callback.
            if (adManager != null) {
                adManager.load(RequestParcels.create(adRequest.context, adParams), new LoadCallback(callback, adRequest));
            }
        } catch (RemoteException e) {
            // A remote failure is only logged; this method does not report it to the callback.
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    public abstract AdDetails getAdapter();
}
