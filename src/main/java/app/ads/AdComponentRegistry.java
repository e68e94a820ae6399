/*
 * Assembles the object graph behind ad loading from an AdEnvironment and the collaborators passed
 * to the constructor, and stores each factory or provider in a public field. Shared pieces are
 * wrapped once with CachingProviders.of, and that one provider object is handed to every later
 * consumer. Related factories are gathered into SetBinding and MapBinding collections. These feed
 * aggregate factories that end in the two providers read by adLoader() and listenerRegistry().
 * createChild builds an AppComponent3 that receives this registry. The constructor fills fields in
 * dependency order, so the accessors only see the complete wiring once it has returned.
 */
package app.ads;

/**
 * Overrides adLoader, listenerRegistry and createChild from AdComponent, and answers each from
 * fields that the constructor sets.
 */
public final class AdComponentRegistry extends AdComponent {
    /**
     * Holds the same reference as this; createChild passes it to each child it builds, so every
     * child is given this registry.
     */
    public final AdComponentRegistry self = this;
    /**
     * Kept so that createChild can hand the same environment to children; the constructor also
     * reads most of its members, such as clock, executor, storage and scheduler, while wiring.
     */
    public final AdEnvironment environment;
    /**
     * The signals object given to the constructor; registrySet's owner, the listener registry, and
     * most of the signals-based factories near the end of the constructor take it directly.
     */
    public final AdSignals signals;
    /**
     * Fields from here to uiGate are non-final and are filled by the constructor; most are also
     * captured in a local, so later lines reuse the value without reading the field again.
     */
    public ValueProvider deviceSignals;
    public RequestListenerFactory requestListener;
    public DeviceInfoFactory deviceInfo;
    public ValueProvider coreState;
    public ValueProvider systemState;
    public FixedProvider initResultSource;
    public ValueProvider initTask;
    public ValueProvider initOutcome;
    public ScopeInfoFactory scopeInfo;
    public ValueProvider scopeUtil;
    public ValueProvider bidderData;
    public ValueProvider gatewayTask;
    public ValueProvider stateResult;
    public ValueProvider lifecycle;
    public ValueProvider lifecycleMerge;
    public ValueProvider connectivityMerge;
    public HtmlLoaderListenerFactory htmlLoaderListener;
    public SignalsListenerFactory signalsListener;
    public ValueProvider debugBinding;
    public TaskBindingFactory debugTask;
    public ValueProvider signalsSource;
    public ValueProvider rendererSource;
    public ValueProvider stateTracker;
    public ValueProvider networkTask;
    public ValueProvider stateSignals;
    public ValueProvider eventForwarder;
    public EventRelayFactory htmlEvents;
    public ValueProvider connection;
    public ConnectivityFactory connectivityState;
    public ValueProvider connectivityOutcome;
    public ValueProvider globalDispatch;
    public ValueProvider scopeGate;
    public VisibilityTrackerFactory visibilityTracker;
    public ValueProvider appHandler;
    public ValueProvider dispatchJob;
    public GenericTaskFactory handlerTask;
    public ValueProvider fetchData;
    public ValueProvider cache;
    public RequestIdFactory requestId;
    public AdRequestParamsFactory requestParams;
    public ParamsBuilderFactory paramsBuilder;
    public SessionInfoFactory sessionInfo;
    public NetworkTaskFactory platformTask;
    public ConfigFetchFactory configFetch;
    public DataMergeFactory gateMerge;
    public ResultBindingFactory platformResult;
    public PendingGateFactory scopeProperties;
    public ValueGateFactory contextGate;
    public EventRelayFactory visibilityEvents;
    public SettingBindingFactory initResultBinding;
    public RequestHeaderFactory requestHeader;
    public SdkInfoFactory sdkInfo;
    public ValueProvider osQuery;
    public OutcomeCallbackFactory osQueryOutcome;
    public LocationParamsFactory locationParams;
    public GenericTaskFactory contextTask;
    public ResultBindingFactory executorResult;
    public OptionsEnricherFactory cacheOptions;
    public PendingGateFactory executorGate;
    public WebBridgeFactory browserBridge;
    public OutcomeCallbackFactory settingsOutcome;
    public ValueProvider queueLimit;
    public AdRequestSignalsFactory adRequestSignals;
    public GatewayTaskFactory contextGateway;
    public ConsentBindingFactory consentBinding;
    public JobFactory stateJob;
    public SdkEnvironmentFactory sdkEnvironment;
    public AppHandlerFactory debugHandler;
    public ChannelFactory channel;
    public DeviceSignalsFactory scopeSignals;
    public ParamsBuilderFactory settingsParams;
    public QueryFactory screenQuery;
    public adutil.UtilBindingFactory contextUtil;
    public NativeRendererFactory nativeRenderer;
    public PendingGateFactory executorPending;
    public VersionInfoFactory versionInfo;
    public HostInfoFactory hostInfo;
    public SetBinding signalSet;
    public ValueProvider adCacheInfo;
    public SignalAggregatorFactory signalAggregator;
    public ValueProvider flagsParams;
    public ValueProvider flagsGate;
    public ValueProvider nestedSet;
    public AdLoadPipelineFactory adLoadPipeline;
    public ValueProvider uiGate;
    /**
     * From here on the fields are final, so the constructor must assign each one exactly once.
     */
    public final ValueProvider uiTask;
    public final ValueProvider listenerRegistryProvider;
    public final ValueProvider urlOptOut;
    public final ValueProvider privacyApiConsent;
    public final ValueProvider mediation;
    public final ValueProvider rendererConfig;
    public final ValueProvider pendingQueue;
    public final ValueProvider updateQueue;
    public final ValueProvider renderLimit;
    public final ValueProvider nativeState;
    public final ValueProvider rendererMap;
    public final ValueProvider initGate;
    public final ValueProvider outputSet;
    public final ValueProvider initSnapshot;
    public final ValueProvider contextChannel;
    public final ValueProvider parserMediation;
    public final ValueProvider lifecycleJoin;
    public final ValueProvider userWebOutcome;
    public final ValueProvider adLoaderProvider;
    public final QueryFactory htmlLoaderQuery;
    public final SignalsUpdateFactory signalsUpdate;
    public final ListenerRegistryFactory requestListenerRegistry;
    public final EventForwarderFactory htmlLoaderEvents;
    public final KeyedCollectionFactory signalsCollection;
    public final ValueProvider eventStore;
    public final RequestInfoFactory eventStoreInfo;
    public final ScopeQueryFactory scopeQuery;
    public final LoadEventFactory requestLoadEvents;
    public final ValueProvider initTaskBinding;
    public final NetworkTaskFactory htmlLoaderTask;
    public final SignalsAdapterFactory signalsAdapter;
    public final ImpressionFactory signalsImpression;
    public final KeyedGateFactory requestGate;
    public final ValueProvider initJob;
    public final adcommon.CommonBindingFactory htmlLoaderCommon;
    public final SignalsReaderFactory signalsReader;
    public final ExtrasFactory extras;
    public final SignalsListenerFactory secondarySignalsListener;
    public final SignalsWriterFactory secondarySignalsWriter;
    public final ValueProvider requestMetrics;
    public final ValueProvider flagsTopics;
    public final ValueProvider initHandler;
    public final ValueProvider history;
    public final OptionsEnricherFactory htmlLoaderOptions;
    public final NestedSetFactory nestedSignals;
    public final SignalsValidatorFactory signalsValidator;
    public final ValueProvider uiJob;
    public final ValueProvider displayUtil;
    public final SignalsWriterFactory signalsWriter;
    public final ClickListenerFactory clickListener;
    public final SignalsTrackerFactory signalsTracker;
    public final ValueProvider handlerResult;
    public final SignalsReaderFactory secondarySignalsReader;
    public final ExtrasFactory defaultExtras;

    /**
     * Builds everything in one pass, and every step reads only values created on earlier lines.
     * Moving a line above the one that assigns a field it reads would hand that consumer null, or,
     * for a local, would not compile. initResult and consentTs go through
     * FixedProvider.ofNullable, the same call the code uses with a literal null, so those two
     * arguments may be null.
     */
    public AdComponentRegistry(AdEnvironment environment, adrequest.RequestBuilder requestBuilder, ContentLoader bidder, adparse.ResponseParser parser, ContentLoader htmlLoader, AdSignals signals, AdScope scope, adutil.AppScope appScope, OmInitializer omInitializer, InitResult initResult, ConsentTimestamp consentTs) {
        this.environment = environment;
        this.signals = signals;
        ContextBinding context = environment.context;
        ClockBinding clock = environment.clock;
        // The chained assignment stores the cached provider in the field and in a local at once;
        // the local goes to requestListener here and to requestParams further down, so both share
        // one provider object.
        ValueProvider deviceSignalsProvider = this.deviceSignals = CachingProviders.of(new DeviceSignalsFactory(context, clock, 7));
        this.requestListener = new RequestListenerFactory(bidder, deviceSignalsProvider, 3);
        this.deviceInfo = new DeviceInfoFactory(context);
        // This one core state wrapper is shared by systemState, stateResult, stateJob and the ad
        // load pipeline.
        ValueProvider coreStateProvider = CachingProviders.of(CoreFactories.stateFactory);
        this.coreState = coreStateProvider;
        DeviceInfoFactory deviceInfoFactory = this.deviceInfo;
        ExecutorBinding executor = environment.executor;
        StaticFactory tokenFactory = CoreFactories.tokenFactory;
        // systemState combines the device info factory, the executor, the token factory and core
        // state; initTask, stateTracker and nativeState are all built on it.
        this.systemState = CachingProviders.of(new SystemStateFactory(context, deviceInfoFactory, executor, tokenFactory, coreStateProvider));
        // initResult is wrapped with ofNullable, the same call that wraps a literal null for
        // emptyProvider, so it may be null. The provider feeds initTask and, later,
        // initResultBinding.
        FixedProvider initResultProvider = this.initResultSource = FixedProvider.ofNullable(initResult);
        ValueProvider systemStateProvider = this.systemState;
        // initTask is the hub of the init chain: initOutcome, initGate, initSnapshot,
        // initTaskBinding, initJob and initHandler each wrap this one provider together with
        // executorFactory.
        ValueProvider initTaskProvider = this.initTask = CachingProviders.of(new GenericTaskFactory(systemStateProvider, initResultProvider, 2));
        StaticFactory executorFactory = adflags.FlagFactories.executorFactory;
        this.initOutcome = CachingProviders.of(new OutcomeCallbackFactory(initTaskProvider, executorFactory, 5));
        // Built once; the same instance goes to scopeUtil, bidderData, debugBinding, fetchData and
        // many later factories, while a few others take scope directly.
        ScopeInfoFactory scopeInfoFactory = new ScopeInfoFactory(scope);
        this.scopeInfo = scopeInfoFactory;
        ValueProvider scopeUtilProvider = CachingProviders.of(new adutil.UtilBindingFactory(scopeInfoFactory, 6));
        this.scopeUtil = scopeUtilProvider;
        ValueProvider appInfo = environment.appInfo;
        RequestPolicy requestPolicy = adnetwork.NetworkDefaults.requestPolicy;
        // bidderData feeds gatewayTask, networkTask, requestParams and keywords. requestPolicy is
        // the network default that is also placed in policySet and passed to several signal
        // factories.
        ValueProvider bidderDataProvider = this.bidderData = CachingProviders.of(new BidderDataFactory(appInfo, clock, scopeInfoFactory, scopeUtilProvider, requestPolicy, 1));
        this.gatewayTask = CachingProviders.of(new GatewayTaskFactory(bidderDataProvider, appInfo, 0));
        // stateResult wraps core state and is shared by lifecycle and stateSignals.
        ValueProvider stateResultProvider = this.stateResult = CachingProviders.of(new ResultBindingFactory(coreStateProvider, 3));
        ValueProvider logger = environment.logger;
        ValueProvider lifecycleProvider = this.lifecycle = CachingProviders.of(new LifecycleFactory(stateResultProvider, logger, clock, 3));
        ValueProvider gatewayTaskProvider = this.gatewayTask;
        // A second LifecycleFactory is built with a different argument list: the gateway task,
        // executorFactory and the lifecycle provider above. For that reason lifecycleMerge must
        // come after lifecycle.
        this.lifecycleMerge = CachingProviders.of(new LifecycleFactory(gatewayTaskProvider, executorFactory, lifecycleProvider, 2));
        ValueProvider connectivity = environment.connectivity;
        FixedProvider configHolder = environment.configHolder;
        // connectivityMerge pairs connectivity with configHolder; every factory that the
        // constructor builds from htmlLoader takes it as its second argument.
        ValueProvider connectivityMergeProvider = this.connectivityMerge = CachingProviders.of(new DataMergeFactory(connectivity, configHolder, 2));
        this.htmlLoaderListener = new HtmlLoaderListenerFactory(htmlLoader, connectivityMergeProvider);
        this.signalsListener = new SignalsListenerFactory(signals, 0);
        ValueProvider debugSettings = environment.debugSettings;
        // debugBinding joins debugSettings with scope info and scope util; debugTask here and
        // debugOutcome later each wrap it with executorFactory.
        ValueProvider debugBindingProvider = this.debugBinding = CachingProviders.of(new adcommon.CommonBindingFactory(debugSettings, scopeInfoFactory, scopeUtilProvider, 3));
        this.debugTask = new TaskBindingFactory(debugBindingProvider, executorFactory, 4);
        // Both sources come from static factories and are cached so that sourceMap and any other
        // reader see the same provider.
        this.signalsSource = CachingProviders.of(addefaults.SignalFactories.signalsFactory);
        this.rendererSource = CachingProviders.of(adrequest.RequestBuilder.rendererFactory);
        // Maps SignalSource.SIGNALS and SignalSource.RENDERER to their cached sources; builder(2)
        // matches the two put calls below.
        MapBindingBuilder sourceMapBuilder = MapBinding.builder(2);
        sourceMapBuilder.put(SignalSource.SIGNALS, this.signalsSource);
        sourceMapBuilder.put(SignalSource.RENDERER, this.rendererSource);
        MapBinding sourceMap = sourceMapBuilder.build();
        StateTrackerFactory stateTrackerFactory = new StateTrackerFactory(systemStateProvider, sourceMap);
        // StateTrackerFactory itself is not cached; only the BackgroundTaskFactory that wraps it
        // is, and that wrapper joins listenerSet as a collection entry.
        this.stateTracker = CachingProviders.of(new BackgroundTaskFactory(executorFactory, stateTrackerFactory, 4));
        // The two integers given to SetBinding.builder equal the counts of addProvider and
        // addCollectionProvider calls that follow, here 2 and 0; every set in this constructor
        // keeps that match.
        bindings.SetBindingBuilder networkSetBuilder = SetBinding.builder(2, 0);
        networkSetBuilder.addProvider(adevents.EventFactories.loggerFactory);
        networkSetBuilder.addProvider(adbase.BaseFactories.listenerFactory);
        SetBinding networkSet = networkSetBuilder.build();
        ValueProvider storage = environment.storage;
        // networkTask combines bidder data, the two-entry networkSet and storage; eventForwarder
        // wraps it next.
        this.networkTask = CachingProviders.of(new NetworkTaskFactory(bidderDataProvider, networkSet, storage, 0));
        bindings.SetBindingBuilder setupSetBuilder = SetBinding.builder(1, 0);
        setupSetBuilder.addProvider(adflags.FlagFactories.setupFactory);
        SetBinding setupSet = setupSetBuilder.build();
        // This is a second DeviceSignalsFactory overload, fed by setupSet and stateResult instead
        // of context and clock; eventForwarder takes it on the following lines.
        ValueProvider stateSignalsProvider = this.stateSignals = CachingProviders.of(new DeviceSignalsFactory(setupSet, stateResultProvider, 5));
        ValueProvider networkTaskProvider = this.networkTask;
        this.eventForwarder = CachingProviders.of(new EventForwarderFactory(networkTaskProvider, executorFactory, stateSignalsProvider, 3));
        this.htmlEvents = new EventRelayFactory(htmlLoader, connectivityMergeProvider);
        ValueProvider connectionProvider = this.connection = CachingProviders.of(adconnect.ConnectFactories.connectionFactory);
        // In the connectivity chain, the monitor over context feeds connectivityState with the
        // network binding, the reporter adds the UI thread, and the listener adds the shared
        // connection. Only the outermost OutcomeCallbackFactory is cached and added to
        // listenerSet.
        ConnectivityMonitorFactory connectivityMonitor = new ConnectivityMonitorFactory(context);
        ValueProvider network = environment.network;
        // connectivityState is kept in a field and a local because LoadTrackerFactory reuses it
        // when the UI path is built.
        ConnectivityFactory connectivityFactory = this.connectivityState = new ConnectivityFactory(connectivityMonitor, network);
        UiThreadBinding uiThread = environment.uiThread;
        ConnectivityReporterFactory connectivityReporter = new ConnectivityReporterFactory(connectivityFactory, uiThread);
        ConnectivityListenerFactory connectivityListener = new ConnectivityListenerFactory(connectionProvider, connectivityReporter);
        this.connectivityOutcome = CachingProviders.of(new OutcomeCallbackFactory(connectivityListener, executorFactory, 8));
        // listenerSet mixes two collection entries (stateTracker and htmlEvents) with two single
        // ones (eventForwarder and connectivityOutcome), matching builder(2, 2);
        // ListenerSetFactory wraps the whole set for globalDispatch.
        bindings.SetBindingBuilder listenerSetBuilder = SetBinding.builder(2, 2);
        listenerSetBuilder.addCollectionProvider(this.stateTracker);
        listenerSetBuilder.addProvider(this.eventForwarder);
        listenerSetBuilder.addCollectionProvider(this.htmlEvents);
        listenerSetBuilder.addProvider(this.connectivityOutcome);
        SetBinding listenerSet = listenerSetBuilder.build();
        ListenerSetFactory listenerSetFactory = new ListenerSetFactory(listenerSet);
        ValueProvider scheduler = environment.scheduler;
        // globalDispatch is widely shared: dispatchJob, the ad load pipeline, three renderers, the
        // renderer selector, the text and web view extensions and the ad loader all take it.
        this.globalDispatch = CachingProviders.of(new GlobalDispatchFactory(executorFactory, scheduler, listenerSetFactory, 5));
        // scopeGate is built from scope and context and cached once. Visibility tracking, the app
        // handler, dispatch jobs, several signal factories, the renderers, native state and
        // viewability all read this one provider.
        ValueProvider scopeGateProvider = CachingProviders.of(new KeyedGateFactory(scope, context, 1));
        this.scopeGate = scopeGateProvider;
        VisibilityTrackerFactory visibilityTrackerFactory = this.visibilityTracker = new VisibilityTrackerFactory(scopeGateProvider);
        // appHandler combines scopeGate with visibilityTracker; visibilityEvents and the pipeline
        // reuse it.
        this.appHandler = CachingProviders.of(new AppHandlerFactory(scopeGateProvider, visibilityTrackerFactory, 2));
        ValueProvider globalDispatchProvider = this.globalDispatch;
        this.dispatchJob = CachingProviders.of(new JobFactory(globalDispatchProvider, scopeGateProvider, 8));
        ResultBindingFactory taskResult = new ResultBindingFactory(executorFactory, 5);
        // handlerTask pairs an uncached ResultBindingFactory over executorFactory with the
        // scheduler; it is the only collection entry in signalSet.
        this.handlerTask = new GenericTaskFactory(taskResult, scheduler, 4);
        // fetchData feeds cache, and cache feeds requestId, so the three must be built in this
        // order. Every factory built from requestBuilder later takes this same cache provider as
        // its second argument.
        ValueProvider fetchDataProvider = this.fetchData = CachingProviders.of(new FetchDataFactory(storage, clock, scopeInfoFactory, 1));
        ValueProvider cacheProvider = CachingProviders.of(new CacheFactory(storage, fetchDataProvider, 1));
        this.cache = cacheProvider;
        RequestIdFactory requestIdFactory = this.requestId = new RequestIdFactory(cacheProvider);
        ValueProvider tracker = environment.tracker;
        ValueProvider flags = environment.flags;
        // requestParams takes eight inputs, among them the shared device signals, request id,
        // cache, bidder data and flags; it becomes one of the entries of signalSet.
        this.requestParams = new AdRequestParamsFactory(context, requestIdFactory, tracker, cacheProvider, deviceSignalsProvider, scopeInfoFactory, bidderDataProvider, flags);
        ValueProvider versionSignal = environment.versionSignal;
        ValueProvider appSettings = environment.appSettings;
        this.paramsBuilder = new ParamsBuilderFactory(versionSignal, scopeInfoFactory, context, appSettings, 3);
        this.sessionInfo = new SessionInfoFactory(storage, scopeInfoFactory, 4);
        // policySet holds only requestPolicy and is shared by platformTask and platformResult.
        bindings.SetBindingBuilder policySetBuilder = SetBinding.builder(1, 0);
        policySetBuilder.addProvider(requestPolicy);
        SetBinding policySet = policySetBuilder.build();
        this.platformTask = new NetworkTaskFactory(executorFactory, context, policySet, 1);
        ValueProvider queue = environment.queue;
        ValueProvider buildInfo = environment.buildInfo;
        ValueProvider hostDetails = environment.hostDetails;
        this.configFetch = new ConfigFetchFactory(executorFactory, queue, buildInfo, hostDetails, 2);
        this.gateMerge = new DataMergeFactory(scopeGateProvider, executorFactory, 4);
        this.platformResult = new ResultBindingFactory(policySet, 4);
        ScopePropertiesFactory scopePropertiesFactory = new ScopePropertiesFactory(scope);
        this.scopeProperties = new PendingGateFactory(scopePropertiesFactory, 4);
        this.contextGate = new ValueGateFactory(context, executorFactory, 5);
        ValueProvider appHandlerProvider = this.appHandler;
        this.visibilityEvents = new EventRelayFactory(visibilityTrackerFactory, appHandlerProvider, context, 4);
        this.initResultBinding = new SettingBindingFactory(initResultProvider, 5);
        this.requestHeader = new RequestHeaderFactory(scopeInfoFactory, executor, clock);
        this.sdkInfo = new SdkInfoFactory(executorFactory, context, 3);
        ValueProvider osInfo = environment.osInfo;
        ValueProvider osQueryProvider = this.osQuery = CachingProviders.of(new QueryFactory(osInfo, context, executorFactory, 1));
        this.osQueryOutcome = new OutcomeCallbackFactory(osQueryProvider, executorFactory, 9);
        AnalyticsBinding analytics = environment.analytics;
        this.locationParams = new LocationParamsFactory(executorFactory, context, executor, analytics, 1);
        this.contextTask = new GenericTaskFactory(executorFactory, context, 5);
        this.executorResult = new ResultBindingFactory(executorFactory, 6);
        ValueProvider diskCache = environment.diskCache;
        this.cacheOptions = new OptionsEnricherFactory(diskCache, context);
        this.executorGate = new PendingGateFactory(executorFactory, 3);
        ValueProvider browserSettings = environment.browserSettings;
        this.browserBridge = new WebBridgeFactory(browserSettings, 4);
        this.settingsOutcome = new OutcomeCallbackFactory(executorFactory, appSettings, 10);
        // queueLimit is read by adRequestSignals and rtbResponse, which also take the raw queue.
        ValueProvider queueLimitProvider = this.queueLimit = CachingProviders.of(new QueueLimitFactory(queue, 3));
        ValueProvider sessionStore = environment.sessionStore;
        ValueProvider mediationStore = environment.mediationStore;
        this.adRequestSignals = new AdRequestSignalsFactory(scheduler, requestPolicy, sessionStore, scopeGateProvider, scopeInfoFactory, queueLimitProvider, queue, mediationStore);
        this.contextGateway = new GatewayTaskFactory(executorFactory, context, 1);
        FixedProvider consentProvider = FixedProvider.ofNullable(consentTs);
        this.consentBinding = new ConsentBindingFactory(consentProvider, 5);
        this.stateJob = new JobFactory(coreStateProvider, scopeUtilProvider, 10);
        ValueProvider deviceDetails = environment.deviceDetails;
        this.sdkEnvironment = new SdkEnvironmentFactory(executorFactory, deviceDetails, scopeInfoFactory, requestPolicy, 1);
        this.debugHandler = new AppHandlerFactory(executorFactory, debugSettings, 3);
        this.channel = new ChannelFactory(executorFactory, scheduler, requestPolicy, scopeGateProvider, scopeInfoFactory, configHolder, 1);
        this.scopeSignals = new DeviceSignalsFactory(executorFactory, scopeInfoFactory, 6);
        this.settingsParams = new ParamsBuilderFactory(context, appSettings, scheduler, executorFactory, 4);
        ValueProvider screenInfo = environment.screenInfo;
        this.screenQuery = new QueryFactory(executorFactory, scopeInfoFactory, screenInfo, 2);
        this.contextUtil = new adutil.UtilBindingFactory(context, 7);
        this.nativeRenderer = new NativeRendererFactory(context, executorFactory, scopeInfoFactory, executor, 1);
        this.executorPending = new PendingGateFactory(executorFactory, 2);
        // versionInfo is shared by hostInfo and by the topics command entry.
        VersionInfoFactory versionInfoFactory = this.versionInfo = new VersionInfoFactory(context);
        this.hostInfo = new HostInfoFactory(uiThread, context, executorFactory, scheduler, versionInfoFactory, scopeInfoFactory, 1);
        // signalSet gathers 37 single providers and one collection provider (handlerTask),
        // matching builder(37, 1). Two entries come straight from the environment (versionSignal
        // and installSignal); the rest are factories built on the lines above. Keep the two counts
        // in step with the calls whenever an entry is added or removed.
        bindings.SetBindingBuilder signalSetBuilder = SetBinding.builder(37, 1);
        signalSetBuilder.addCollectionProvider(this.handlerTask);
        signalSetBuilder.addProvider(this.requestParams);
        signalSetBuilder.addProvider(this.paramsBuilder);
        signalSetBuilder.addProvider(this.sessionInfo);
        signalSetBuilder.addProvider(this.platformTask);
        signalSetBuilder.addProvider(this.configFetch);
        signalSetBuilder.addProvider(this.gateMerge);
        signalSetBuilder.addProvider(this.platformResult);
        signalSetBuilder.addProvider(this.scopeProperties);
        signalSetBuilder.addProvider(this.contextGate);
        signalSetBuilder.addProvider(this.visibilityEvents);
        signalSetBuilder.addProvider(this.initResultBinding);
        signalSetBuilder.addProvider(this.requestHeader);
        signalSetBuilder.addProvider(this.sdkInfo);
        signalSetBuilder.addProvider(this.osQueryOutcome);
        signalSetBuilder.addProvider(this.locationParams);
        signalSetBuilder.addProvider(environment.versionSignal);
        signalSetBuilder.addProvider(this.contextTask);
        signalSetBuilder.addProvider(environment.installSignal);
        signalSetBuilder.addProvider(this.executorResult);
        signalSetBuilder.addProvider(this.cacheOptions);
        signalSetBuilder.addProvider(this.executorGate);
        signalSetBuilder.addProvider(this.browserBridge);
        signalSetBuilder.addProvider(this.settingsOutcome);
        signalSetBuilder.addProvider(this.adRequestSignals);
        signalSetBuilder.addProvider(this.contextGateway);
        signalSetBuilder.addProvider(this.consentBinding);
        signalSetBuilder.addProvider(this.stateJob);
        signalSetBuilder.addProvider(this.sdkEnvironment);
        signalSetBuilder.addProvider(this.debugHandler);
        signalSetBuilder.addProvider(this.channel);
        signalSetBuilder.addProvider(this.scopeSignals);
        signalSetBuilder.addProvider(this.settingsParams);
        signalSetBuilder.addProvider(this.screenQuery);
        signalSetBuilder.addProvider(this.contextUtil);
        signalSetBuilder.addProvider(this.nativeRenderer);
        signalSetBuilder.addProvider(this.executorPending);
        signalSetBuilder.addProvider(this.hostInfo);
        this.signalSet = signalSetBuilder.build();
        ValueProvider adCache = environment.adCache;
        // adCacheInfo is reused by the aggregator, keywords, render limit, renderer selector,
        // network fetcher and web view.
        ValueProvider adCacheInfoProvider = this.adCacheInfo = CachingProviders.of(new RequestInfoFactory(adCache, 5));
        ValueProvider signalStore = environment.signalStore;
        // The aggregator combines signalSet with adCacheInfo and signalStore, and it reaches the
        // ad loader only through the pipeline built below.
        this.signalAggregator = new SignalAggregatorFactory(context, this.signalSet, adCacheInfoProvider, signalStore);
        // flagsParams feeds flagsGate here and flagsTopics near the end of the constructor.
        ValueProvider flagsParamsProvider = this.flagsParams = CachingProviders.of(new ParamsBuilderFactory(storage, flags, scopeInfoFactory, scopeUtilProvider, 0));
        this.flagsGate = CachingProviders.of(new PendingGateFactory(flagsParamsProvider, 0));
        // flagsSet holds flagsGate as its single collection entry, matching builder(0, 1).
        // NestedSetFactory wraps it, and the result reaches the pipeline as nestedSet.
        bindings.SetBindingBuilder flagsSetBuilder = SetBinding.builder(0, 1);
        flagsSetBuilder.addCollectionProvider(this.flagsGate);
        SetBinding flagsSet = flagsSetBuilder.build();
        ValueProvider nestedSetProvider = this.nestedSet = CachingProviders.of(new NestedSetFactory(1, flagsSet));
        ValueProvider dispatchJobProvider = this.dispatchJob;
        SignalAggregatorFactory signalAggregatorFactory = this.signalAggregator;
        // The pipeline pulls together dispatch, the executor, visibility, device info, the app
        // handler, the dispatch job, the UI thread, core state, the signal aggregator, scope info
        // and nestedSet. It is used twice: by LoadTrackerFactory on the next line, and directly by
        // AdLoaderFactory.
        AdLoadPipelineFactory pipeline = this.adLoadPipeline = new AdLoadPipelineFactory(globalDispatchProvider, executor, visibilityTrackerFactory, deviceInfoFactory, appHandlerProvider, dispatchJobProvider, uiThread, coreStateProvider, signalAggregatorFactory, scopeInfoFactory, nestedSetProvider);
        // The UI path runs from the pipeline through loadTracker and uiGate to uiTask, and uiTask
        // is a member of registrySet, so the listener registry depends on the whole pipeline.
        LoadTrackerFactory loadTracker = new LoadTrackerFactory(context, pipeline, connectionProvider, connectivityFactory, uiThread);
        ValueProvider uiGateProvider = this.uiGate = CachingProviders.of(new ValueGateFactory(loadTracker, uiThread, 4));
        this.uiTask = CachingProviders.of(new GenericTaskFactory(uiGateProvider, executorFactory, 3));
        // registrySet holds five single providers and two collection ones (htmlLoaderListener and
        // signalsListener), matching builder(5, 2). It can only be built after uiTask exists,
        // because uiTask is one of its members.
        bindings.SetBindingBuilder registrySetBuilder = SetBinding.builder(5, 2);
        registrySetBuilder.addProvider(this.requestListener);
        registrySetBuilder.addProvider(this.initOutcome);
        registrySetBuilder.addProvider(this.lifecycleMerge);
        registrySetBuilder.addCollectionProvider(this.htmlLoaderListener);
        registrySetBuilder.addCollectionProvider(this.signalsListener);
        registrySetBuilder.addProvider(this.debugTask);
        registrySetBuilder.addProvider(this.uiTask);
        SetBinding registrySet = registrySetBuilder.build();
        // listenerRegistry() returns what this provider yields; the provider pairs the signals
        // object with registrySet.
        this.listenerRegistryProvider = CachingProviders.of(new ListenerRegistryFactory(signals, registrySet, 2));
        KeywordFactory keywords = new KeywordFactory(configHolder, context, executor, scopeInfoFactory, requestPolicy, adCacheInfoProvider, bidderDataProvider);
        // measurementMap and commandMap bind string names to handler factories and are both passed
        // to CommandHandlerFactory. The names are plain string keys, so a misspelt name only
        // creates a separate entry and gives no compile error.
        AppMeasurementBinding appMeasurement = environment.appMeasurement;
        ConsentBindingFactory measurementNpa = new ConsentBindingFactory(appMeasurement, 1);
        WebBridgeFactory inspectorServerData = new WebBridgeFactory(debugSettings, 0);
        MapBindingBuilder measurementMapBuilder = MapBinding.builder(2);
        measurementMapBuilder.put("setAppMeasurementNPA", measurementNpa);
        measurementMapBuilder.put("setInspectorServerData", inspectorServerData);
        MapBinding measurementMap = measurementMapBuilder.build();
        adutil.UtilBindingFactory cookieSetter = new adutil.UtilBindingFactory(scopeGateProvider, 2);
        BrowserControlFactory renderInBrowser = new BrowserControlFactory(browserSettings, 0);
        // urlOptOut is kept in a field and cached, unlike most command entries, which are plain
        // uncached locals.
        this.urlOptOut = CachingProviders.of(new ConsentBindingFactory(uiThread, 0));
        SettingBindingFactory verticalOptOut = new SettingBindingFactory(uiThread, 1);
        ConsentConfigFactory consentConfig = new ConsentConfigFactory(context, 0);
        ResultBindingFactory inspectorGesture = new ResultBindingFactory(debugSettings, 0);
        AdBindingFactory testMode = new AdBindingFactory(debugSettings, 1);
        // privacyApiConsent is the only value wrapped with SingleCachingProviders; it also serves
        // as a command map entry.
        this.privacyApiConsent = SingleCachingProviders.of(addefaults.PrivacyFactories.apiConsentFactory);
        ValueProvider registryProvider = this.listenerRegistryProvider;
        TopicsFactory topics = new TopicsFactory(versionInfoFactory, 0);
        // commandMap has nine named entries, matching builder(9).
        MapBindingBuilder commandMapBuilder = MapBinding.builder(9);
        commandMapBuilder.put("setCookie", cookieSetter);
        commandMapBuilder.put("setRenderInBrowser", renderInBrowser);
        commandMapBuilder.put("contentUrlOptedOutSetting", this.urlOptOut);
        commandMapBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
        commandMapBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        commandMapBuilder.put("setInspectorGesture", inspectorGesture);
        commandMapBuilder.put("setTestMode", testMode);
        commandMapBuilder.put("setPrivacyPreservingApiConsent", this.privacyApiConsent);
        commandMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topics);
        MapBinding commandMap = commandMapBuilder.build();
        CommandHandlerFactory commandHandler = new CommandHandlerFactory(measurementMap, commandMap);
        ValueProvider urlCache = environment.urlCache;
        ValueProvider platform = environment.platform;
        UrlLoaderFactory urlLoader = new UrlLoaderFactory(urlCache, platform, signalStore, logger);
        // mediation, built from scope and scope util, is shared by rendererConfig,
        // recursiveRenderer, rendererSelector and, through mediationProvider, the ad loader.
        this.mediation = CachingProviders.of(new MediationFactory(scope, scopeUtilProvider, 2));
        ValueProvider renderSettings = environment.renderSettings;
        // rendererConfig combines the app scope, storage, the URL loader, mediation and render
        // settings. updateQueue, recursiveRenderer, fallbackRenderer and rendererSelector all read
        // it, so it is built before any renderer.
        this.rendererConfig = CachingProviders.of(new RendererConfigFactory(appScope, storage, urlLoader, this.mediation, renderSettings));
        ScopeHandlerFactory scopeHandler = new ScopeHandlerFactory(scope);
        this.pendingQueue = CachingProviders.of(adflags.FlagFactories.queueFactory);
        this.updateQueue = CachingProviders.of(new UpdateQueueFactory(this.rendererConfig, executor, requestIdFactory, tracker, scopeGateProvider, scopeHandler, this.pendingQueue, storage, osInfo, 2));
        // selfProvider wraps this registry while the constructor is still running. Fields assigned
        // after this line, such as adLoaderProvider, stay null until the constructor returns, so
        // anything that reads them through this provider must wait until then.
        FixedProvider selfProvider = FixedProvider.of(this);
        RtbQueryFactory rtbQuery = new RtbQueryFactory(scopeGateProvider, selfProvider);
        RtbResponseFactory rtbResponse = new RtbResponseFactory(queueLimitProvider, queue);
        ValueProvider errorReporter = environment.errorReporter;
        RtbInterstitialRendererFactory rtbInterstitialRenderer = new RtbInterstitialRendererFactory(globalDispatchProvider, errorReporter, rtbQuery, rtbResponse);
        ValueProvider updateQueueProvider = this.updateQueue;
        NativeRendererFactory thirdPartyNative = new NativeRendererFactory(scopeGateProvider, executor, selfProvider, executorFactory, 0);
        ValueProvider nativeSettings = environment.nativeSettings;
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(globalDispatchProvider, errorReporter, nativeSettings, thirdPartyNative);
        ModelBinding model = environment.model;
        // renderLimit is read only by nativeState, which firstPartyRenderer then takes.
        this.renderLimit = CachingProviders.of(new RenderLimitFactory(context, scheduler, model, adCacheInfoProvider, 0));
        WebDataBinding webData = environment.webData;
        ResultBindingFactory webDataResult = new ResultBindingFactory(webData, 1);
        UserAgentBinding userAgentInfo = environment.userAgentInfo;
        ValueProvider telemetryStore = environment.telemetryStore;
        this.nativeState = CachingProviders.of(new NativeStateFactory(scopeGateProvider, osInfo, this.renderLimit, executor, userAgentInfo, systemStateProvider, webDataResult, telemetryStore));
        ValueProvider memoryInfo = environment.memoryInfo;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(scopeGateProvider, executor, scopeInfoFactory, memoryInfo, selfProvider, this.nativeState, telemetryStore);
        // omInitializer feeds two separate factories: omSession for customRenderer and omEvents
        // for recursiveRenderer.
        OmSessionFactory omSession = new OmSessionFactory(omInitializer);
        InstanceAdapterFactory instanceAdapter = new InstanceAdapterFactory(selfProvider);
        CustomRendererFactory customRenderer = new CustomRendererFactory(globalDispatchProvider, errorReporter, omSession, instanceAdapter, 1);
        CustomTabsRendererFactory customTabsRenderer = new CustomTabsRendererFactory(scopeGateProvider, memoryInfo, selfProvider, browserSettings, 0);
        ScopeUrlFactory scopeUrl = new ScopeUrlFactory(scope);
        OmEventFactory omEvents = new OmEventFactory(omInitializer);
        SignalsLoaderFactory signalsLoader = new SignalsLoaderFactory(signals);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(configHolder, scopeUrl, omEvents, signalsLoader, this.rendererConfig, this.mediation);
        // rendererMap keys six renderer factories by name, and builder(6) matches the six puts.
        // AdBindingFactory wraps the map, and the cached result is shared by fallbackRenderer and
        // rendererSelector.
        MapBindingBuilder rendererMapBuilder = MapBinding.builder(6);
        rendererMapBuilder.put("RtbRendererInterstitial", rtbInterstitialRenderer);
        rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.put("CustomRenderer", customRenderer);
        rendererMapBuilder.put("CustomTabsRenderer", customTabsRenderer);
        rendererMapBuilder.put("RecursiveRenderer", recursiveRenderer);
        MapBinding rendererMapBinding = rendererMapBuilder.build();
        this.rendererMap = CachingProviders.of(new AdBindingFactory(rendererMapBinding, 2));
        // fallbackRenderer must come after rendererMap because it reads it. rendererSelector then
        // takes both, along with registryProvider, so it also needs the listener registry built
        // above.
        FallbackRendererFactory fallbackRenderer = new FallbackRendererFactory(scheduler, this.rendererMap, this.rendererConfig, updateQueueProvider);
        RendererSelectorFactory rendererSelector = new RendererSelectorFactory(context, globalDispatchProvider, this.rendererConfig, registryProvider, updateQueueProvider, renderSettings, this.rendererMap, scheduler, this.mediation, adCacheInfoProvider, fallbackRenderer);
        OutputGateFactory requestOutput = new OutputGateFactory(requestBuilder, cacheProvider, 0);
        // outputSet holds the request-builder output gate and initGate, matching builder(2, 0),
        // and reaches AdLoaderFactory through KeyedCollectionFactory.
        this.initGate = CachingProviders.of(new ValueGateFactory(initTaskProvider, executorFactory, 2));
        bindings.SetBindingBuilder outputSetBuilder = SetBinding.builder(2, 0);
        outputSetBuilder.addProvider(requestOutput);
        outputSetBuilder.addProvider(this.initGate);
        SetBinding outputSetBinding = outputSetBuilder.build();
        this.outputSet = CachingProviders.of(new KeyedCollectionFactory(0, outputSetBinding));
        // A provider over a literal null fills one AdLoaderFactory parameter.
        FixedProvider emptyProvider = FixedProvider.ofNullable(null);
        SystemWebViewFactory systemWebView = new SystemWebViewFactory(context);
        MediaBinding media = environment.media;
        // One MediaPlayerFactory is shared by mediaLoader and surface.
        MediaPlayerFactory mediaPlayer = new MediaPlayerFactory(media);
        FileBinding files = environment.files;
        ValueProvider fileQueue = environment.fileQueue;
        MediaLoaderFactory mediaLoader = new MediaLoaderFactory(context, files, mediaPlayer, fileQueue, adCache);
        // mediaLoader is shared by htmlExtension and viewabilityUpdater. viewabilityUpdater then
        // reaches the ad loader through networkFetcher, fetcherMap and webExtension.
        HtmlExtensionFactory htmlExtension = new HtmlExtensionFactory(systemWebView, mediaLoader, adCache, context, executor);
        ViewabilityFactory viewability = new ViewabilityFactory(scopeGateProvider);
        ViewabilityUpdaterFactory viewabilityUpdater = new ViewabilityUpdaterFactory(viewability, mediaLoader);
        ValueProvider mediationProvider = this.mediation;
        NetworkFetcherFactory networkFetcher = new NetworkFetcherFactory(context, scopeInfoFactory, viewabilityUpdater, scheduler, connectionProvider, adCacheInfoProvider);
        // ProviderMapBinding.builder takes no size, unlike MapBinding.builder; its only key is
        // Network.
        ProviderMapBindingBuilder fetcherMapBuilder = ProviderMapBinding.builder();
        fetcherMapBuilder.put("Network", networkFetcher);
        ProviderMapBinding fetcherMap = fetcherMapBuilder.build();
        NotifyGateFactory requestNotify = new NotifyGateFactory(requestBuilder, cacheProvider, 0);
        this.initSnapshot = CachingProviders.of(new StateSnapshotFactory(initTaskProvider, executorFactory, 0));
        this.contextChannel = CachingProviders.of(new ChannelFactory(context, scopeInfoFactory, executor, uiThread, buildInfo, adCache, 0));
        // parserMediation needs contextChannel, which is built on the previous line.
        this.parserMediation = CachingProviders.of(new MediationFactory(parser, this.contextChannel, 1));
        this.lifecycleJoin = CachingProviders.of(new JoinFactory(gatewayTaskProvider, executorFactory, lifecycleProvider, 1));
        ContentDataFactory htmlContent = new ContentDataFactory(htmlLoader, connectivityMergeProvider);
        // This instance is separate from the signalsUpdate field below; the two differ only in
        // their leading integer, 1 here and 0 there.
        SignalsUpdateFactory signalsUpdateFactory = new SignalsUpdateFactory(1, signals);
        OutcomeCallbackFactory debugOutcome = new OutcomeCallbackFactory(debugBindingProvider, executorFactory, 6);
        UserWebFactory userWeb = new UserWebFactory(context, diskCache);
        this.userWebOutcome = CachingProviders.of(new OutcomeCallbackFactory(userWeb, executorFactory, 7));
        // extensionSet holds six single providers and two collection ones (htmlContent and
        // signalsUpdateFactory), matching builder(6, 2). ListenerUnionFactory wraps it, and
        // webExtension and webView share that one union.
        bindings.SetBindingBuilder extensionSetBuilder = SetBinding.builder(6, 2);
        extensionSetBuilder.addProvider(requestNotify);
        extensionSetBuilder.addProvider(this.initSnapshot);
        extensionSetBuilder.addProvider(this.parserMediation);
        extensionSetBuilder.addProvider(this.lifecycleJoin);
        extensionSetBuilder.addCollectionProvider(htmlContent);
        extensionSetBuilder.addCollectionProvider(signalsUpdateFactory);
        extensionSetBuilder.addProvider(debugOutcome);
        extensionSetBuilder.addProvider(this.userWebOutcome);
        SetBinding extensionSet = extensionSetBuilder.build();
        ListenerUnionFactory listenerUnion = new ListenerUnionFactory(extensionSet);
        WebExtensionFactory webExtension = new WebExtensionFactory(fetcherMap, listenerUnion);
        // textExtension chains browserProbe into queryExtension and adds globalDispatch. layout
        // joins layoutExtension with a surface built on storage info, telemetry and the shared
        // media player.
        BrowserProbeFactory browserProbe = new BrowserProbeFactory(context, scheduler);
        QueryExtensionFactory queryExtension = new QueryExtensionFactory(browserProbe);
        TextExtensionFactory textExtension = new TextExtensionFactory(queryExtension, globalDispatchProvider);
        LayoutExtensionFactory layoutExtension = new LayoutExtensionFactory(context, scheduler);
        StorageBinding storageInfo = environment.storageInfo;
        TelemetryBinding telemetry = environment.telemetry;
        SurfaceFactory surface = new SurfaceFactory(context, storageInfo, telemetry, mediaPlayer);
        LayoutFactory layout = new LayoutFactory(layoutExtension, surface);
        WebViewFactory webView = new WebViewFactory(listenerUnion, layout, globalDispatchProvider, scopeInfoFactory, executor, adCache, adCacheInfoProvider, context);
        // adLoaderProvider is the last step of the ad loading graph and is what adLoader() reads.
        // It takes thirteen inputs built above, so every one of them must exist before this line.
        this.adLoaderProvider = CachingProviders.of(new AdLoaderFactory(keywords, scopeInfoFactory, globalDispatchProvider, commandHandler, rendererSelector, this.outputSet, emptyProvider, htmlExtension, pipeline, webExtension, mediationProvider, textExtension, webView));
        // Nothing from here to the end of the constructor feeds adLoaderProvider or
        // listenerRegistryProvider. Each value is stored in its public field, apart from the
        // locals that build displaySet and handlerSet.
        this.htmlLoaderQuery = new QueryFactory(htmlLoader, connectivityMergeProvider);
        // signalsUpdate, signalsCollection, signalsAdapter, signalsImpression, nestedSignals and
        // signalsTracker each take a leading integer and signals. Reusing a factory class with
        // another integer gives a separate instance, as with signalsUpdateFactory in extensionSet.
        this.signalsUpdate = new SignalsUpdateFactory(0, signals);
        this.requestListenerRegistry = new ListenerRegistryFactory(requestBuilder, cacheProvider, 1);
        this.htmlLoaderEvents = new EventForwarderFactory(htmlLoader, connectivityMergeProvider);
        this.signalsCollection = new KeyedCollectionFactory(4, signals);
        this.eventStore = CachingProviders.of(adevents.EventFactories.storeFactory);
        // eventStoreInfo reads the cached eventStore, so eventStore must be assigned first.
        this.eventStoreInfo = new RequestInfoFactory(this.eventStore, 2);
        this.scopeQuery = new ScopeQueryFactory(scope);
        this.requestLoadEvents = new LoadEventFactory(requestBuilder, cacheProvider, 0);
        this.initTaskBinding = CachingProviders.of(new TaskBindingFactory(initTaskProvider, executorFactory, 3));
        this.htmlLoaderTask = new NetworkTaskFactory(htmlLoader, connectivityMergeProvider);
        this.signalsAdapter = new SignalsAdapterFactory(1, signals);
        this.signalsImpression = new ImpressionFactory(1, signals);
        this.requestGate = new KeyedGateFactory(requestBuilder, cacheProvider, 0);
        this.initJob = CachingProviders.of(new JobFactory(initTaskProvider, executorFactory, 6));
        this.htmlLoaderCommon = new adcommon.CommonBindingFactory(htmlLoader, connectivityMergeProvider);
        // signalsReader and secondarySignalsReader, signalsWriter and secondarySignalsWriter, and
        // signalsListener and secondarySignalsListener are pairs built from signals. Each pair
        // differs only in the trailing integer, 0 for the plain field and 1 for the secondary one.
        this.signalsReader = new SignalsReaderFactory(signals, 0);
        // extras and defaultExtras are ExtrasFactory instances that differ only in their argument,
        // 1 here and 0 for defaultExtras.
        this.extras = new ExtrasFactory(1);
        this.secondarySignalsListener = new SignalsListenerFactory(signals, 1);
        this.secondarySignalsWriter = new SignalsWriterFactory(signals, 1);
        this.requestMetrics = CachingProviders.of(new MetricsGateFactory(requestBuilder, cacheProvider, 0));
        this.flagsTopics = CachingProviders.of(new TopicsFactory(flagsParamsProvider, 1));
        this.initHandler = CachingProviders.of(new AppHandlerFactory(initTaskProvider, executorFactory, 1));
        // history reuses the gateway task and lifecycle providers, as lifecycleMerge and
        // lifecycleJoin do.
        this.history = CachingProviders.of(new HistoryTaskFactory(gatewayTaskProvider, lifecycleProvider));
        this.htmlLoaderOptions = new OptionsEnricherFactory(htmlLoader, connectivityMergeProvider, 1);
        this.nestedSignals = new NestedSetFactory(2, signals);
        this.signalsValidator = new SignalsValidatorFactory(signals, 0);
        // uiJob shares uiGate with uiTask, so it also depends on the ad load pipeline through
        // loadTracker.
        this.uiJob = CachingProviders.of(new JobFactory(uiGateProvider, executorFactory, 9));
        DisplayDataFactory htmlDisplayData = new DisplayDataFactory(htmlLoader, connectivityMergeProvider);
        SignalsValidatorFactory secondaryValidator = new SignalsValidatorFactory(signals, 1);
        // displaySet holds two collection entries, matching builder(0, 2), and is consumed only by
        // displayUtil.
        bindings.SetBindingBuilder displaySetBuilder = SetBinding.builder(0, 2);
        displaySetBuilder.addCollectionProvider(htmlDisplayData);
        displaySetBuilder.addCollectionProvider(secondaryValidator);
        SetBinding displaySet = displaySetBuilder.build();
        this.displayUtil = CachingProviders.of(new adutil.UtilBindingFactory(displaySet, 5));
        this.signalsWriter = new SignalsWriterFactory(signals, 0);
        this.clickListener = new ClickListenerFactory();
        this.signalsTracker = new SignalsTrackerFactory(1, signals);
        // handlerSet has the signals handler as its only collection entry and is used only to
        // build handlerResult.
        HandlerFactory signalsHandler = new HandlerFactory(2, signals);
        bindings.SetBindingBuilder handlerSetBuilder = SetBinding.builder(0, 1);
        handlerSetBuilder.addCollectionProvider(signalsHandler);
        SetBinding handlerSet = handlerSetBuilder.build();
        this.handlerResult = CachingProviders.of(new ResultBindingFactory(handlerSet, 2));
        this.secondarySignalsReader = new SignalsReaderFactory(signals, 1);
        // defaultExtras is the last assignment; every final field must be assigned before the
        // constructor ends, or the class does not compile.
        this.defaultExtras = new ExtrasFactory(0);
    }

    /**
     * Reads adLoaderProvider and casts the result to AdLoader. Each call goes through get(), so
     * what repeated calls return depends on the CachingProviders wrapper. A provider that yields
     * another type would throw ClassCastException here.
     */
    @Override
    public final AdLoader adLoader() {
        return (AdLoader) adLoaderProvider.get();
    }

    /**
     * Follows the same pattern over listenerRegistryProvider. The registry it yields was wired
     * with signals, registrySet and, through uiTask, the ad load pipeline.
     */
    @Override
    public final ListenerRegistry listenerRegistry() {
        return (ListenerRegistry) listenerRegistryProvider.get();
    }

    /**
     * Builds a new AppComponent3 on every call and passes it the shared environment, this registry
     * through self, and the caller's config and adConfig; nothing here stores the child.
     */
    @Override
    public final AppComponent3 createChild(adconfig.ComponentConfig config, AdConfiguration adConfig) {
        return new AppComponent3(environment, self, config, adConfig);
    }
}
