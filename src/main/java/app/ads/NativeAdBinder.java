/*
 * Callable that waits for a native ad and its assets, builds a component graph around them and
 * wires the graph's listeners into shared registries before handing back the graph's ad. call()
 * blocks on the ad future, then the asset future, and builds the graph from the request, the
 * signals, the ad and the JSON with the assets. It then registers custom-click handling, copies
 * listener bundles into the assets' registry and the service's adapter registry under their locks,
 * and hooks active-view tracking onto the ad's web view. A failure in either future propagates out
 * of call() as ExecutionException or InterruptedException.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class NativeAdBinder implements Callable {
    public final NativeAdAssembler service;

    public final futures.PendingFuture adFuture;
    public final futures.PendingFuture assetFuture;
    public final AdRequest request;
    public final AdSignals signals;
    public final JSONObject json;

    public NativeAdBinder(NativeAdAssembler service, ResultFuture adFuture, futures.PendingFuture assetFuture, AdRequest request, AdSignals signals, JSONObject json) {
        this.service = service;
        this.adFuture = adFuture;
        this.assetFuture = assetFuture;
        this.request = request;
        this.signals = signals;
        this.json = json;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Blocks until the ad future completes; if it fails, the asset future is never read.
        NativeAd nativeAd = (NativeAd) this.adFuture.get();
        NativeAdAssets assets = (NativeAdAssets) this.assetFuture.get();
        config.RequestModule requestModule = new config.RequestModule(this.request, this.signals, null);
        ComponentGraph2 graph = this.service.componentFactory.create(requestModule, new ValueSupplier(8, nativeAd), new modules.JsonModule(this.json, 4, assets));
        CustomClickHandler clickHandler = graph.customClickHandler();
        // The custom-click message is routed to the handler only when the handler has a listener
        // to forward to.
        if (clickHandler.listener != null) {
            clickHandler.gmsgRegistry.register("/nativeAdCustomClick", clickHandler);
        }
        NativeListenerBundle listeners = graph.listenerBundle();
        ListenerRegistry registry = assets.listenerRegistry;
        callbacks.AppEventCallback appEventCallback = listeners.appEventSource::dispatchAppEvent;
        // The five fields are written under the registry's monitor, so code that synchronizes on
        // it sees a set taken from one bundle.
        synchronized (registry) {
            registry.clickListener = listeners.clickListener;
            registry.eventListener = listeners.eventListener;
            registry.metadataListener = listeners.metadataListener;
            registry.videoListener = listeners.videoListener;
            registry.appEventCallback = appEventCallback;
        }
        AdSignals bundleSignals = listeners.signals;
        SignalOptions signalOptions = listeners.signalOptions;
        // The pending task is read under the assets' lock; when there is none, no signals callback
        // is attached, and otherwise the callback runs on the assets' executor.
        synchronized (assets) {
            TrackedFuture pendingTask = assets.pendingTask;
            if (pendingTask != null) {
                FutureUtils.addCallback(pendingTask, new SignalsCallback(bundleSignals, signalOptions), assets.executor);
            }
        }
        ActiveViewBinder activeView = graph.activeViewBinder();
        AdWebView webView = nativeAd.getWebView();
        // With no web view, getClass() acts only as a null check on the binder and no active-view
        // tracking is set up.
        if (webView == null) {
            activeView.getClass();
        } else {
            // The monitor observes the web view's view, with the attach, detach and binder
            // listeners all run on the binder's executor; the web view then routes track and
            // untrack messages back to the binder.
            activeView.monitor.setView(webView.getView());
            activeView.monitor.addListener(new WebViewAttachListener(webView), activeView.executor);
            activeView.monitor.addListener(new WebViewDetachListener(webView), activeView.executor);
            activeView.monitor.addListener(activeView.viewListener, activeView.executor);
            activeView.viewListener.webView = webView;
            webView.registerHandler("/trackActiveViewUnit", new MessageHandler(2, activeView));
            webView.registerHandler("/untrackActiveViewUnit", new EventHandler(1, activeView));
        }
        AdapterListenerBundle adapterListeners = graph.adapterListenerBundle();
        AdapterListenerRegistry adapterRegistry = this.service.adapterListeners.registry;
        callbacks.AppEventCallback adapterAppEventCallback = adapterListeners.appEventSource::dispatchAppEvent;
        synchronized (adapterRegistry) {
            // Re-entrant lock on the same registry.
            synchronized (adapterRegistry) {
                adapterRegistry.clickListener = adapterListeners.clickListener;
                adapterRegistry.eventListener = adapterListeners.eventListener;
                adapterRegistry.metadataListener = adapterListeners.metadataListener;
                adapterRegistry.videoListener = adapterListeners.videoListener;
                adapterRegistry.appEventCallback = adapterAppEventCallback;
            }
            // The open listener is set outside the inner block but still under the same registry
            // monitor as the other adapter fields.
            adapterRegistry.openListener = adapterListeners.openListener;
        }
        // Returns the ad produced by the graph once all wiring above has finished.
        return graph.getAd();
    }
}
