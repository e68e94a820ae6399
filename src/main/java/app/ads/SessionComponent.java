/*
 * Builds the object graph for one session. The constructor turns an AppComponent, a
 * RequestComponent, a RequestContext and a SessionStore into sixty-five Provider fields, each
 * wrapped with ScopedProvider.of, and later factories take earlier providers as inputs. Several
 * providers draw on SetProvider instances, which merge a list of single providers with a second
 * list of collection-style entries. The other methods only read this graph: createSessionState and
 * createFacadeState call get() on many providers and assemble one state object each, and each
 * getter returns one provider's value cast to the type its caller expects. All fields are final
 * and are set only in the constructor.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import client.ClientFactory;
import common.UiFactory;
import defaults.Defaults;
import dispatch.DispatcherModule;
import inject.SetProviderBuilder;
import listeners.ListenerRegistry;
import request.RequestContext;
import timing.ClockModule;
import util.Guard;

public final class SessionComponent extends SessionComponentBase {
    public final AppComponent config;
    public final RequestComponent settings;
    /**
     * Created here and shared by queueProvider, loaderProvider and the store binding that feeds
     * the poller set.
     */
    public final EventQueue eventQueue;
    /**
     * Besides feeding resourceCache and the params, headers and timing providers, it is read again
     * in createSessionState for request info, timing, request id and a new trace.
     */
    public final RequestContext clockFactory;
    public final SessionStore sessionStore;
    /**
     * A registry of its own, separate from the local one used for the pipeline set, that is handed
     * only to sinkFactoryProvider.
     */
    public final ListenerRegistry listenerSet;
    /**
     * A fresh Guard that only lifecycleProvider receives; the lifecycle factory in the observer
     * set gets sessionStore in its place.
     */
    public final Guard lockHolder;
    /**
     * Built from the RequestContext and passed to many of the factories below, so it must exist
     * before any of them.
     */
    public final ResourceCache resourceCache;
    public final Provider sessionProvider;
    public final Provider queueProvider;
    public final Provider tokenProvider;
    public final Provider contextProvider;
    public final Provider clientProvider;
    public final Provider configProvider;
    public final Provider cacheProvider;
    public final Provider networkProvider;
    public final Provider requestProvider;
    public final Provider pipelineProvider;
    public final Provider dispatcherProvider;
    public final Provider sinkProvider;
    public final Provider encoderProvider;
    public final Provider clockProvider;
    public final Provider decoderProvider;
    public final Provider rendererProvider;
    public final Provider mediaProvider;
    public final Provider trackProvider;
    public final Provider playerProvider;
    public final Provider bufferProvider;
    public final Provider sourceProvider;
    public final Provider analyticsProvider;
    public final Provider listenerProvider;
    public final Provider dispatchProvider;
    public final Provider streamProvider;
    public final Provider factoryProvider;
    public final Provider routerProvider;
    public final Provider schedulerProvider;
    public final Provider mixerProvider;
    public final Provider uiProvider;
    public final Provider controllerProvider;
    public final Provider trackerProvider;
    public final Provider viewProvider;
    public final Provider presenterProvider;
    public final Provider stateProvider;
    public final Provider modelProvider;
    public final Provider holderProvider;
    public final Provider adapterProvider;
    public final Provider formatterProvider;
    public final Provider handlerProvider;
    public final Provider loaderProvider;
    public final Provider observerProvider;
    public final Provider storeProvider;
    public final Provider registryProvider;
    public final Provider monitorProvider;
    public final Provider pollerProvider;
    public final Provider filterProvider;
    public final Provider transformProvider;
    public final Provider validatorProvider;
    public final Provider resolverProvider;
    public final Provider parserProvider;
    public final Provider throttleProvider;
    public final Provider indexProvider;
    public final Provider hubProvider;
    public final Provider bridgeProvider;
    public final Provider notifierProvider;
    public final Provider exporterProvider;
    public final Provider proxyProvider;
    public final Provider tunerProvider;
    public final Provider batchProvider;
    public final Provider lifecycleProvider;
    public final Provider sinkFactoryProvider;
    public final Provider probeProvider;
    public final Provider aggregateProvider;
    public final Provider facadeProvider;

    // Wires the scoped providers of this session and the sets they contribute to.
    public SessionComponent(AppComponent config, RequestComponent settings, RequestContext clockFactory, SessionStore sessionStore) {
        this.config = config;
        this.settings = settings;
        this.eventQueue = new EventQueue();
        // This local registry is used only by registryBinding in the pipeline set and is never
        // stored in a field.
        ListenerRegistry sourceRegistry = new ListenerRegistry();
        this.clockFactory = clockFactory;
        this.sessionStore = sessionStore;
        this.listenerSet = new ListenerRegistry();
        this.lockHolder = new Guard();
        this.resourceCache = new ResourceCache(clockFactory);
        // Order matters from here on: each provider passed into a factory must already be
        // assigned, so sessionProvider comes before queueProvider, and contextProvider comes
        // before clientProvider.
        this.sessionProvider = ScopedProvider.of(new SessionFactory(settings.applicationContext, this.resourceCache, config.sessionInfo, 2));
        this.queueProvider = ScopedProvider.of(new QueueFactory(this.eventQueue, this.sessionProvider));
        this.tokenProvider = ScopedProvider.of(new TokenFactory(config.tokenSource, 2));
        // Network chain: context feeds client, client feeds config and cache, token also feeds
        // cache, and networkProvider then combines token, config and cache.
        this.contextProvider = ScopedProvider.of(new ContextFactory(this.resourceCache, 1));
        this.clientProvider = ScopedProvider.of(new ClientFactory(config.clientSettings, this.contextProvider, settings.pipelineFactory, 1));
        this.configProvider = ScopedProvider.of(new ConfigFactory(config.appContext, this.clientProvider, 1));
        this.cacheProvider = ScopedProvider.of(new CacheFactory(this.clientProvider, this.tokenProvider, Defaults.CACHE_POLICY, 0));
        this.networkProvider = ScopedProvider.of(new NetworkFactory(this.tokenProvider, this.configProvider, config.clock, this.cacheProvider, config.networkConfig, 0));
        // This one executor is passed to many of the factories and bindings below; the separate
        // config.executor appears only where a factory takes both.
        ExecutorProvider executor = ListenerRegistry.EXECUTOR;
        this.requestProvider = ScopedProvider.of(new RequestFactory(this.networkProvider, executor, this.contextProvider, 0));
        // storeAdapter wraps sessionStore once and is reused by storeSource, MediaFactory and
        // ComponentFactory.
        SessionStoreAdapter storeAdapter = new SessionStoreAdapter(sessionStore);
        SessionStoreSource storeSource = new SessionStoreSource(storeAdapter);
        ListenerBinding registryBinding = new ListenerBinding(sourceRegistry, storeSource, 2);
        int initialCapacity = SetProvider.INITIAL_CAPACITY;
        // Capacities match the adds: queueProvider and registryBinding make 2 single providers,
        // while pipelineSources, pipelineExtras and requestProvider make 3 entries in the second
        // list. The adds interleave, but each list keeps its own order.
        List pipelineProviders = new ArrayList<>(2);
        List pipelineCollections = new ArrayList<>(3);
        pipelineCollections.add(settings.pipelineSources);
        pipelineCollections.add(settings.pipelineExtras);
        pipelineProviders.add(this.queueProvider);
        pipelineCollections.add(this.requestProvider);
        pipelineProviders.add(registryBinding);
        SetProvider pipelineSet = new SetProvider(pipelineProviders, pipelineCollections);
        this.pipelineProvider = ScopedProvider.of(new PipelineFactory(pipelineSet, 0));
        // dispatcherProvider feeds the sink, analytics, listener, tracker, formatter, registry and
        // resolver providers, and createSessionState reads it as well.
        this.dispatcherProvider = ScopedProvider.of(DispatcherModule.FACTORY);
        this.sinkProvider = ScopedProvider.of(new SinkFactory(this.dispatcherProvider, config.clock, 1));
        // The params and headers providers are plain objects over clockFactory, not scoped; params
        // goes to the media, player and buffer factories, and headers goes only to the renderer.
        RequestParamsProvider paramsProvider = new RequestParamsProvider(clockFactory);
        RequestHeadersProvider headersProvider = new RequestHeadersProvider(clockFactory);
        this.encoderProvider = ScopedProvider.of(new EncoderFactory(config.appContext, 3));
        this.clockProvider = ScopedProvider.of(ClockModule.FACTORY);
        // Depends on encoderProvider and clockProvider, so both must be built just before it.
        this.decoderProvider = ScopedProvider.of(new DecoderFactory(config.appContext, config.deviceInfo, this.encoderProvider, this.clockProvider, executor, config.persistence, config.executor, 0));
        this.rendererProvider = ScopedProvider.of(new RendererFactory(config.settingsStore, config.preferences, this.resourceCache, headersProvider, this.decoderProvider, settings.requestConfig));
        SessionStoreFactory storeFactory = new SessionStoreFactory(2, sessionStore);
        this.mediaProvider = ScopedProvider.of(new MediaFactory(config.appContext, config.clock, config.executor, paramsProvider, this.resourceCache, settings.mediaOptions, this.rendererProvider, storeFactory, storeAdapter, config.connectivity, settings.mediaExtras, config.displayInfo, settings.requestConfig, settings.mediaListener));
        // This ConfigFactory takes mediaProvider and the executor, and it is used only as a member
        // of the UI set.
        ConfigFactory mediaConfig = new ConfigFactory(this.mediaProvider, executor, 2);
        this.trackProvider = ScopedProvider.of(new TrackFactory(this.resourceCache, config.trackInfo, 0));
        TrackBinding trackBinding = new TrackBinding(this.trackProvider, executor, 3);
        this.playerProvider = ScopedProvider.of(new PlayerFactory(config.appContext, config.playerConfig, config.permissions, paramsProvider, this.resourceCache, config.settingsStore, 1));
        this.bufferProvider = ScopedProvider.of(new BufferFactory(config.appContext, config.playerConfig, paramsProvider, this.resourceCache, config.settingsStore, config.logger, settings.requestLogger, 0));
        // Combines the player and buffer providers built just above, then joins the router set as
        // a single provider.
        this.sourceProvider = ScopedProvider.of(new SessionFactory(this.playerProvider, executor, this.bufferProvider, 1));
        this.analyticsProvider = ScopedProvider.of(new AnalyticsFactory(this.dispatcherProvider, config.clock, 1));
        this.listenerProvider = ScopedProvider.of(new ListenerFactory(this.dispatcherProvider, config.clock, 1));
        // One single provider, listenerProvider, and one list entry, settings.dispatchListeners,
        // which matches both capacities of 1.
        List dispatchProviders = new ArrayList<>(1);
        List dispatchCollections = new ArrayList<>(1);
        dispatchCollections.add(settings.dispatchListeners);
        dispatchProviders.add(this.listenerProvider);
        SetProvider dispatchSet = new SetProvider(dispatchProviders, dispatchCollections);
        this.dispatchProvider = ScopedProvider.of(new DispatchFactory(dispatchSet, this.resourceCache, 1));
        // These two unscoped wrappers, over dispatchProvider and mediaProvider, exist only to be
        // added to the router set.
        TrackFactory dispatchTrack = new TrackFactory(this.dispatchProvider, executor, 1);
        TrackBinding mediaBinding = new TrackBinding(this.mediaProvider, executor, 1);
        this.streamProvider = ScopedProvider.of(new StreamFactory(this.networkProvider, executor, this.contextProvider, 0));
        this.factoryProvider = ScopedProvider.of(new ComponentFactory(config.appContext, storeAdapter, this.resourceCache, config.clientSettings, settings.modelFactory, 0));
        // factoryProvider is wrapped three times: componentBinding for the router set,
        // componentListeners for the observer set and componentPoller for the poller set.
        ComponentBinding componentBinding = new ComponentBinding(sessionStore, this.factoryProvider, 1);
        // Seven single providers: two settings routes, sourceProvider, analyticsProvider,
        // dispatchTrack, mediaBinding and componentBinding. Three list entries: two settings route
        // sets and streamProvider.
        List routerProviders = new ArrayList<>(7);
        List routerCollections = new ArrayList<>(3);
        routerProviders.add(settings.primaryRoute);
        routerProviders.add(settings.secondaryRoute);
        routerCollections.add(settings.primaryRouteSet);
        routerCollections.add(settings.secondaryRouteSet);
        routerProviders.add(this.sourceProvider);
        routerProviders.add(this.analyticsProvider);
        routerProviders.add(dispatchTrack);
        routerProviders.add(mediaBinding);
        routerCollections.add(this.streamProvider);
        routerProviders.add(componentBinding);
        SetProvider routerSet = new SetProvider(routerProviders, routerCollections);
        this.routerProvider = ScopedProvider.of(new RouterFactory(0, routerSet));
        RequestTimingProvider timingProvider = new RequestTimingProvider(clockFactory);
        // schedulerProvider depends on routerProvider, so the whole router set must be finished
        // first. It is then wrapped into bindings for the UI, validator, index and batch sets, and
        // createSessionState reads it too.
        this.schedulerProvider = ScopedProvider.of(new SchedulerFactory(this.routerProvider, this.resourceCache, config.executor, executor, timingProvider, 0));
        SchedulerBinding schedulerBinding = new SchedulerBinding(sessionStore, this.schedulerProvider);
        MixerInput mixerInput = new MixerInput(config.appContext, settings.environment);
        MixerOutput mixerOutput = new MixerOutput(sessionStore);
        // mixerInput and mixerOutput are plain objects consumed only here; mixerBinding then puts
        // mixerProvider into the UI set.
        this.mixerProvider = ScopedProvider.of(new MixerFactory(mixerInput, config.appContext, config.audioConfig, mixerOutput, settings.modelFactory));
        MixerBinding mixerBinding = new MixerBinding(sessionStore, this.mixerProvider);
        // Six single providers: uiSource, uiOverlay, sinkProvider, mediaConfig, trackBinding and
        // mixerBinding. Three list entries: the two settings sets and schedulerBinding.
        List uiProviders = new ArrayList<>(6);
        List uiCollections = new ArrayList<>(3);
        uiProviders.add(settings.uiSource);
        uiCollections.add(settings.uiSourceSet);
        uiCollections.add(settings.uiOverlaySet);
        uiProviders.add(settings.uiOverlay);
        uiProviders.add(this.sinkProvider);
        uiProviders.add(mediaConfig);
        uiProviders.add(trackBinding);
        uiCollections.add(schedulerBinding);
        uiProviders.add(mixerBinding);
        SetProvider uiSet = new SetProvider(uiProviders, uiCollections);
        // uiProvider is reused by storeProvider, exporterProvider, aggregateProvider and
        // facadeProvider, and getMixer returns its value.
        this.uiProvider = ScopedProvider.of(new UiFactory(uiSet, 4));
        this.controllerProvider = ScopedProvider.of(new ControllerFactory(this.playerProvider, executor, this.bufferProvider, 2));
        this.trackerProvider = ScopedProvider.of(new QueueFactory(this.dispatcherProvider, config.clock, 2));
        this.viewProvider = ScopedProvider.of(new ListenerFactory(config.viewConfig, settings.environment, 0));
        this.presenterProvider = ScopedProvider.of(new PresenterFactory(this.viewProvider, executor, 0));
        DispatchFactory mediaDispatch = new DispatchFactory(this.mediaProvider, executor, 0);
        // Five single providers: two settings entries, controllerProvider, trackerProvider and
        // mediaDispatch. Three list entries: two settings sets and presenterProvider, which was
        // built just before from viewProvider.
        List stateProviders = new ArrayList<>(5);
        List stateCollections = new ArrayList<>(3);
        stateProviders.add(settings.stateSource);
        stateProviders.add(settings.stateOverlay);
        stateCollections.add(settings.stateSourceSet);
        stateCollections.add(settings.stateOverlaySet);
        stateProviders.add(this.controllerProvider);
        stateProviders.add(this.trackerProvider);
        stateCollections.add(this.presenterProvider);
        stateProviders.add(mediaDispatch);
        SetProvider stateSet = new SetProvider(stateProviders, stateCollections);
        this.stateProvider = ScopedProvider.of(new UiFactory(stateSet, 3));
        ModelBinding modelBinding = new ModelBinding(this.mediaProvider, executor, 1);
        // The model set holds only modelBinding as a single provider and only settings.modelSet in
        // its second list.
        List modelProviders = new ArrayList<>(1);
        List modelCollections = new ArrayList<>(1);
        modelCollections.add(settings.modelSet);
        modelProviders.add(modelBinding);
        SetProvider modelSet = new SetProvider(modelProviders, modelCollections);
        this.modelProvider = ScopedProvider.of(new ModelFactory(modelSet, 3));
        this.holderProvider = ScopedProvider.of(new HolderFactory(this.resourceCache, config.preferences, 0));
        SinkFactory holderSink = new SinkFactory(this.holderProvider, executor, 0);
        // The adapter set, like the model set, pairs one wrapper (holderSink, over holderProvider)
        // with one settings set.
        List adapterProviders = new ArrayList<>(1);
        List adapterCollections = new ArrayList<>(1);
        adapterCollections.add(settings.adapterSet);
        adapterProviders.add(holderSink);
        SetProvider adapterSet = new SetProvider(adapterProviders, adapterCollections);
        this.adapterProvider = ScopedProvider.of(new AdapterFactory(adapterSet, 3));
        this.formatterProvider = ScopedProvider.of(new FormatterFactory(this.dispatcherProvider, config.clock, 1));
        // formatterProvider is the handler set's only single provider, next to
        // settings.handlerSet.
        List handlerProviders = new ArrayList<>(1);
        List handlerCollections = new ArrayList<>(1);
        handlerCollections.add(settings.handlerSet);
        handlerProviders.add(this.formatterProvider);
        SetProvider handlerSet = new SetProvider(handlerProviders, handlerCollections);
        this.handlerProvider = ScopedProvider.of(new TokenFactory(handlerSet, 4));
        this.loaderProvider = ScopedProvider.of(new LoaderFactory(this.eventQueue, this.sessionProvider, 2));
        TrackFactory mediaTrack = new TrackFactory(this.mediaProvider, executor, 2);
        ListenerBinding componentListeners = new ListenerBinding(sessionStore, this.factoryProvider, 1);
        LifecycleFactory sessionLifecycle = new LifecycleFactory(sessionStore, settings.applicationContext, config.clientSettings, this.resourceCache, settings.environment, 1);
        // The builder is sized (8, 4) to match the eight addProvider and four
        // addCollectionProvider calls below; the last four single providers are loaderProvider,
        // mediaTrack, componentListeners and sessionLifecycle.
        SetProviderBuilder observerBuilder = new SetProviderBuilder(8, 4);
        observerBuilder.addProvider(settings.firstObserver);
        observerBuilder.addCollectionProvider(settings.firstObserverSet);
        observerBuilder.addProvider(settings.secondObserver);
        observerBuilder.addProvider(settings.thirdObserver);
        observerBuilder.addCollectionProvider(settings.secondObserverSet);
        observerBuilder.addCollectionProvider(settings.thirdObserverSet);
        observerBuilder.addCollectionProvider(settings.fourthObserverSet);
        observerBuilder.addProvider(settings.fourthObserver);
        observerBuilder.addProvider(this.loaderProvider);
        observerBuilder.addProvider(mediaTrack);
        observerBuilder.addProvider(componentListeners);
        observerBuilder.addProvider(sessionLifecycle);
        SetProvider observerSet = observerBuilder.build();
        this.observerProvider = ScopedProvider.of(new TokenFactory(observerSet, 3));
        // storeProvider reads uiProvider, so it must come after the UI set, and storeBinding then
        // ties it to the shared eventQueue.
        this.storeProvider = ScopedProvider.of(new ModelFactory(this.uiProvider, 1));
        StoreBinding storeBinding = new StoreBinding(this.eventQueue, this.storeProvider, 1);
        this.registryProvider = ScopedProvider.of(new TrackFactory(this.dispatcherProvider, config.clock, 3));
        this.monitorProvider = ScopedProvider.of(new SessionFactory(this.networkProvider, executor, this.contextProvider, 0));
        PollerBinding componentPoller = new PollerBinding(sessionStore, this.factoryProvider, 1);
        // Three single providers (storeBinding, registryProvider, componentPoller) and two list
        // entries (settings.pollerSet and monitorProvider).
        List pollerProviders = new ArrayList<>(3);
        List pollerCollections = new ArrayList<>(2);
        pollerCollections.add(settings.pollerSet);
        pollerProviders.add(storeBinding);
        pollerProviders.add(this.registryProvider);
        pollerCollections.add(this.monitorProvider);
        pollerProviders.add(componentPoller);
        SetProvider pollerSet = new SetProvider(pollerProviders, pollerCollections);
        this.pollerProvider = ScopedProvider.of(new ContextFactory(pollerSet, 2));
        // The filter set has no single providers at all; the immutable empty list works only
        // because nothing is added to it.
        List filterProviders = Collections.emptyList();
        List filterCollections = new ArrayList<>(1);
        filterCollections.add(settings.filterSet);
        SetProvider filterSet = new SetProvider(filterProviders, filterCollections);
        this.filterProvider = ScopedProvider.of(new FilterFactory(filterSet));
        this.transformProvider = ScopedProvider.of(new RequestFactory(this.playerProvider, executor, this.bufferProvider, 1));
        ValidatorBinding schedulerValidator = new ValidatorBinding(sessionStore, this.schedulerProvider, 3);
        // transformProvider is the only single provider, and schedulerValidator, the only list
        // entry, wraps schedulerProvider.
        List validatorProviders = new ArrayList<>(1);
        List validatorCollections = new ArrayList<>(1);
        validatorProviders.add(this.transformProvider);
        validatorCollections.add(schedulerValidator);
        SetProvider validatorSet = new SetProvider(validatorProviders, validatorCollections);
        this.validatorProvider = ScopedProvider.of(new PipelineFactory(validatorSet, 1));
        this.resolverProvider = ScopedProvider.of(new ConfigFactory(this.dispatcherProvider, config.clock, 3));
        AnalyticsFactory mediaAnalytics = new AnalyticsFactory(this.mediaProvider, executor, 0);
        SchedulerListenerBinding schedulerListener = new SchedulerListenerBinding(sessionStore, this.schedulerProvider, 1);
        this.parserProvider = ScopedProvider.of(new ParserFactory(config.appContext, settings.requestConfig, 1));
        ParserBinding parserBinding = new ParserBinding(sessionStore, this.parserProvider, 3);
        // Three single providers (resolverProvider, mediaAnalytics, parserBinding) and two list
        // entries (settings.indexSet and schedulerListener). The set is then wrapped in
        // IndexSource before IndexFactory receives it.
        List indexProviders = new ArrayList<>(3);
        List indexCollections = new ArrayList<>(2);
        indexCollections.add(settings.indexSet);
        indexProviders.add(this.resolverProvider);
        indexProviders.add(mediaAnalytics);
        indexCollections.add(schedulerListener);
        indexProviders.add(parserBinding);
        SetProvider indexSet = new SetProvider(indexProviders, indexCollections);
        IndexSource indexSource = new IndexSource(indexSet);
        this.throttleProvider = ScopedProvider.of(new ThrottleFactory(this.playerProvider, executor, this.bufferProvider, 1));
        // The throttle set is the reverse of the filter set: one single provider and an immutable
        // empty second list.
        List throttleProviders = new ArrayList<>(1);
        List throttleCollections = Collections.emptyList();
        throttleProviders.add(this.throttleProvider);
        SetProvider throttleSet = new SetProvider(throttleProviders, throttleCollections);
        this.indexProvider = ScopedProvider.of(new IndexFactory(indexSource, throttleSet, executor, config.executor, 1));
        // hubProvider depends on pipelineProvider; its binding is the bridge set's only list
        // entry, and parserListener is its only single provider.
        this.hubProvider = ScopedProvider.of(new HubFactory(this.pipelineProvider, 3));
        HubBinding hubBinding = new HubBinding(1, this.hubProvider);
        ParserListenerBinding parserListener = new ParserListenerBinding(sessionStore, this.parserProvider, 2);
        List bridgeProviders = new ArrayList<>(1);
        List bridgeCollections = new ArrayList<>(1);
        bridgeCollections.add(hubBinding);
        bridgeProviders.add(parserListener);
        SetProvider bridgeSet = new SetProvider(bridgeProviders, bridgeCollections);
        this.bridgeProvider = ScopedProvider.of(new BridgeFactory(bridgeSet, 0));
        // notifierProvider joins the poller and bridge providers, and getMetrics returns its
        // value.
        this.notifierProvider = ScopedProvider.of(new TrackBinding(this.pollerProvider, this.bridgeProvider, 4));
        this.exporterProvider = ScopedProvider.of(new FormatterFactory(this.uiProvider, this.resourceCache, 3));
        // exporterHolder pairs sessionStore with exporterProvider and is the proxy set's only
        // member.
        HolderFactory exporterHolder = new HolderFactory(sessionStore, this.exporterProvider);
        List proxyProviders = new ArrayList<>(1);
        List proxyCollections = Collections.emptyList();
        proxyProviders.add(exporterHolder);
        SetProvider proxySet = new SetProvider(proxyProviders, proxyCollections);
        this.proxyProvider = ScopedProvider.of(new ProxyFactory(proxySet, 1));
        this.tunerProvider = ScopedProvider.of(new ControllerFactory(this.networkProvider, executor, this.contextProvider, 0));
        TunerBinding schedulerTuner = new TunerBinding(sessionStore, this.schedulerProvider, 1);
        List batchProviders = Collections.emptyList();
        // Like the filter set, the batch set has only list entries: settings.batchSet,
        // tunerProvider and schedulerTuner.
        List batchCollections = new ArrayList<>(3);
        batchCollections.add(settings.batchSet);
        batchCollections.add(this.tunerProvider);
        batchCollections.add(schedulerTuner);
        SetProvider batchSet = new SetProvider(batchProviders, batchCollections);
        this.batchProvider = ScopedProvider.of(new StreamFactory(settings.applicationContext, batchSet, this.resourceCache, 3));
        this.lifecycleProvider = ScopedProvider.of(new LifecycleFactory(this.lockHolder, settings.applicationContext, config.clientSettings, this.resourceCache, config.lifecycleConfig, 0));
        // sinkFactoryProvider needs lifecycleProvider, which uses the lockHolder field rather than
        // sessionStore.
        this.sinkFactoryProvider = ScopedProvider.of(new SessionFactory(this.listenerSet, settings.applicationContext, this.lifecycleProvider));
        ProbeBinding probeBinding = new ProbeBinding(sessionStore, config.clock, 2);
        List probeProviders = new ArrayList<>(1);
        List probeCollections = new ArrayList<>(1);
        probeCollections.add(settings.probeSet);
        probeProviders.add(probeBinding);
        SetProvider probeSet = new SetProvider(probeProviders, probeCollections);
        this.probeProvider = ScopedProvider.of(new ModelFactory(probeSet, 2));
        // Built late because it reads the state, UI, poller, batch, network, sink factory,
        // lifecycle, probe, handler, decoder and clock providers, all of which are assigned above.
        this.aggregateProvider = ScopedProvider.of(new AggregateFactory(this.stateProvider, this.uiProvider, settings.eventJournal, this.pollerProvider, settings.featureFlags, config.clock, this.batchProvider, this.networkProvider, this.sinkFactoryProvider, this.lifecycleProvider, config.connectivity, this.probeProvider, config.settingsStore, config.preferences, config.permissions,
                config.logger, this.handlerProvider, this.decoderProvider, this.clockProvider));
        // Built last. Its eleven inputs are the same ones createFacadeState passes, in the same
        // order.
        this.facadeProvider = ScopedProvider.of(new FacadeFactory(this.stateProvider, this.handlerProvider, this.routerProvider, this.uiProvider, this.observerProvider, this.indexProvider, settings.featureFlags, this.filterProvider, this.pollerProvider, this.proxyProvider, this.validatorProvider));
    }

    /**
     * Each value is pulled from a provider or from settings when this method runs. Timing is read
     * from clockFactory three separate times, and each read goes through Guard.checkNotNull.
     */
    @Override
    public final SessionState createSessionState() {
        RequestInfo requestInfo = (RequestInfo) this.clockFactory.requestInfo;
        Guard.checkNotNull(requestInfo);
        Timing timing = (Timing) this.clockFactory.timing;
        Guard.checkNotNull(timing);
        PipelineResult pipelineResult = (PipelineResult) this.pipelineProvider.get();
        ObserverResult observerResult = (ObserverResult) this.observerProvider.get();
        RequestOptions options = this.settings.requestParams.options;
        Timing detailsTiming = (Timing) this.clockFactory.timing;
        Guard.checkNotNull(detailsTiming);
        // RequestDetails combines the timing, requestId, consent info, a trace newly created by
        // clockFactory and the session label.
        String requestId = (String) this.clockFactory.requestId;
        ConsentInfo consentInfo = (ConsentInfo) this.settings.consentInfo.get();
        Trace trace = this.clockFactory.createTrace();
        String sessionLabel = (String) this.settings.sessionLabel.get();
        RequestDetails details = new RequestDetails(detailsTiming, requestId, consentInfo, trace, sessionLabel);
        DispatcherResult dispatcherResult = (DispatcherResult) this.dispatcherProvider.get();
        int capacity = FixedSet.CAPACITY;
        // Sized 2: first all of requestParams.listenerBindings, then one ExecutorBinding that
        // pairs the storage result with ExecutorPool.MAIN, which is checked for null before use.
        FixedSetBuilder listenerBuilder = new FixedSetBuilder(2);
        listenerBuilder.addAll(this.settings.requestParams.listenerBindings);
        StorageResult storage = (StorageResult) this.settings.storage.get();
        ExecutorHandle mainExecutor = ExecutorPool.MAIN;
        Guard.checkNotNull(mainExecutor);
        listenerBuilder.add(new ExecutorBinding(storage, mainExecutor));
        FixedSet listeners = listenerBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        ModelResult modelResult = (ModelResult) this.modelProvider.get();
        // Nine parts: request info, timing, pipeline, observer, options, details, dispatcher,
        // listener group and model.
        RequestState requestState = new RequestState(requestInfo, timing, pipelineResult, observerResult, options, details, dispatcherResult, listenerGroup, modelResult);
        Context context = (Context) this.settings.applicationContext.get();
        Provider scheduler = this.schedulerProvider;
        // sessionStore is read as a StoreBase only to take its workerPool and resultSink.
        StoreBase store = this.sessionStore;
        WorkerPool workerPool = store.workerPool;
        ResultSink resultSink = store.resultSink;
        // Sized 3: the listeners sessionStore returns for the scheduler result, then the mixer
        // result and the parser result, each bound to ExecutorPool.BACKGROUND.
        FixedSetBuilder bundleBuilder = new FixedSetBuilder(3);
        SchedulerResult schedulerResult = (SchedulerResult) scheduler.get();
        Set set = this.sessionStore.listenersFor(schedulerResult);
        Guard.checkNotNull(set);
        bundleBuilder.addAll(set);
        MixerResult mixerResult = (MixerResult) this.mixerProvider.get();
        ExecutorHandle backgroundExecutor = ExecutorPool.BACKGROUND;
        bundleBuilder.add(new ExecutorBinding(mixerResult, backgroundExecutor));
        ParserResult parserResult = (ParserResult) this.parserProvider.get();
        bundleBuilder.add(new ExecutorBinding(parserResult, backgroundExecutor));
        FixedSet bundleListeners = bundleBuilder.build();
        ListenerBundle listenerBundle = new ListenerBundle(bundleListeners);
        IndexResult indexResult = (IndexResult) this.indexProvider.get();
        EventJournal eventJournal = (EventJournal) this.settings.eventJournal.get();
        StoreResult storeResult = (StoreResult) this.storeProvider.get();
        Timing stateTiming = (Timing) this.clockFactory.timing;
        Guard.checkNotNull(stateTiming);
        UsageTracker usageTracker = (UsageTracker) this.config.usageTracker.get();
        ReportSink reportSink = (ReportSink) this.settings.reportSink.get();
        // Eleven parts; stateTiming is a fresh read of clockFactory.timing, separate from the two
        // earlier reads.
        return new SessionState(requestState, context, workerPool, resultSink, listenerBundle, indexResult, eventJournal, storeResult, stateTiming, usageTracker, reportSink);
    }

    /**
     * Builds FacadeState directly from the same eleven providers that FacadeFactory receives,
     * without going through facadeProvider.
     */
    public final FacadeState createFacadeState() {
        return new FacadeState((UiState) this.stateProvider.get(), (HandlerResult) this.handlerProvider.get(), (Timeline) this.routerProvider.get(), (Mixer) this.uiProvider.get(), (ObserverResult) this.observerProvider.get(), (IndexResult) this.indexProvider.get(), (FeatureFlags) this.settings.featureFlags.get(), (FilterResult) this.filterProvider.get(), (StoreSnapshot) this.pollerProvider.get(), (Playback) this.proxyProvider.get(), (ValidationResult) this.validatorProvider.get());
    }

    /**
     * The snapshot comes from pollerProvider, the same source createFacadeState uses for its
     * StoreSnapshot argument, not from the sessionStore field.
     */
    public final StoreSnapshot getSessionStore() {
        return (StoreSnapshot) this.pollerProvider.get();
    }

    /**
     * Reads pipelineProvider, which createSessionState also reads for its RequestState.
     */
    public final PipelineResult getPipelineConfig() {
        return (PipelineResult) this.pipelineProvider.get();
    }

    /**
     * The Mixer is uiProvider's value, the one built from the UI set.
     */
    public final Mixer getMixer() {
        return (Mixer) this.uiProvider.get();
    }

    /**
     * Output is facadeProvider's value, the provider built last in the constructor.
     */
    public final Output getOutput() {
        return (Output) this.facadeProvider.get();
    }

    @Override
    public final UiState getUiState() {
        return (UiState) this.stateProvider.get();
    }

    @Override
    public final Timeline getTimeline() {
        return (Timeline) this.routerProvider.get();
    }

    @Override
    public final Playback getPlayback() {
        return (Playback) this.proxyProvider.get();
    }

    /**
     * Metrics come from notifierProvider, which joins the poller and bridge providers.
     */
    @Override
    public final Metrics getMetrics() {
        return (Metrics) this.notifierProvider.get();
    }

    /**
     * The Playlist is aggregateProvider's value, the provider with the widest set of inputs in the
     * graph.
     */
    @Override
    public final Playlist getPlaylist() {
        return (Playlist) this.aggregateProvider.get();
    }
}
