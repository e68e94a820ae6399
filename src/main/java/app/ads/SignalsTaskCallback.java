/*
 * Async step that starts one signal-collection run. It builds a generator for the request and
 * wires it to a new ad loader through a SignalBridge and listeners. It then collects signals with
 * the request's timeout and bundle, and maps the result through SignalsAsyncFunction on the
 * environment's executor. The incoming value is ignored; every input comes from fields set at
 * construction.
 */
package app.ads;

import concurrent.ListenableFuture;
import request.RequestParams;

public final class SignalsTaskCallback implements AsyncFunction {
    public final SignalsTaskEnvironment factory;
    public final AdRequestInfo request;
    public final SignalRequest adRequest;
    public final SignalsCompleter completer;

    public SignalsTaskCallback(SignalsTaskEnvironment factory, AdRequestInfo request, SignalRequest adRequest, SignalsCompleter completer) {
        this.factory = factory;
        this.request = request;
        this.adRequest = adRequest;
        this.completer = completer;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        SignalsTaskEnvironment factory = this.factory;
        AdRequestInfo request = this.request;
        SignalRequest adRequest = this.adRequest;

        AdConfig adConfig = (AdConfig) adRequest.requestConfig.adConfig;
        LocalSignalGenerator signalGenerator = factory.generatorFactory.createGenerator(factory.timeProvider.clock, request, adConfig);
        signalGenerator.setAdUnitId(request.adUnitId);

        // The holder starts empty and goes to the listener before the loader exists; it is filled
        // once load returns.
        LoaderHolder loaderHolder = new LoaderHolder();
        RequestParams params = new RequestParams(adRequest, request, null);

        SignalBridge signalBridge = new SignalBridge(new SignalLoaderListener(factory.context, factory.signalManager, loaderHolder, request, signalGenerator, factory.timeProvider, factory.signalsEnabled, factory.tracker, factory.adController), signalGenerator);
        SignalAdLoader loader = factory.adLoaderFactory.load(params, signalBridge);

        loaderHolder.setLoader(loader);
        loader.getPageState().addListener(new SignalsLoadListener(signalGenerator, 1), Executors.DIRECT);
        // The tracker is passed only when signal tracking was enabled at construction.
        loader.getPresenterState().attach(signalGenerator, true, factory.signalsEnabled ? factory.tracker : null);
        loader.getPresenterState();

        SignalsInfo signalsInfo = request.signalsInfo;
        return Futures.transform(SignalCollector.collect(signalGenerator, signalsInfo.timeoutMs, signalsInfo.signalBundle), new SignalsAsyncFunction(factory, signalGenerator, request, loader, 1), factory.executor);
    }
}
