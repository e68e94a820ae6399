/*
 * Assembles the application's object graph. The constructor creates each dependency field in turn,
 * most of them as CachedDependency.of around a factory that receives earlier fields, constructor
 * arguments or shared factory constants. Fields are built from fields assigned on earlier lines,
 * so the order of the assignments follows the dependencies between them. Static getters hand the
 * stored fields to other code. The provide methods call provide() on a field and cast the result
 * to the type the base class declares. The create methods build sub-components that receive root
 * and so reach these same dependencies.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Implements AppComponentBase's provide and create methods on top of the fields assigned in the
 * constructor.
 */
public final class AppComponent2 extends AppComponentBase {
    /**
     * Points at this same instance; the create methods pass it to the sub-components they build,
     * so those sub-components are handed this component's fields.
     */
    public final AppComponent2 root = this;
    /**
     * Stored as given and also passed straight into several factories, among them contextProvider,
     * cacheFile, prefsStore, reportQueue, timerFactory and mediaPlayer.
     */
    public final AppModule module;
    public final Dependency contextProvider;
    public final Dependency executorFactory;
    public final Dependency serviceFactory;
    /**
     * Typed as ContextDependency and built directly from module without a CachedDependency
     * wrapper; it is the most widely shared input in the constructor, and MultiProvider's default
     * case casts its source to this type.
     */
    public final ContextDependency contextHolder;
    public final SettingsDependency settingsStore;
    public final Dependency networkClient;
    public final Dependency jsonFactory;
    public final Dependency scheduledExecutor;
    public final Dependency sessionStore;
    public final Dependency executor;
    public final Dependency gsonProvider;
    public final Dependency proxyFactory;
    public final Dependency clock;
    public final Dependency cacheStore;
    public final Dependency cacheFile;
    public final Dependency threadPool;
    public final Dependency prefsStore;
    public final Dependency adapterFactory;
    public final Dependency requestFactory;
    public final Dependency listenerRegistry;
    public final Dependency eventBus;
    public final Dependency logger;
    public final Dependency loggerSink;
    public final Dependency storageClient;
    public final Dependency dispatcher;
    public final Dependency lifecycleCallbacks;
    public final Dependency pingSender;
    public final Dependency broadcastReceiver;
    public final Dependency networkMonitor;
    public final Dependency alarmManager;
    public final Dependency sessionTimer;
    public final Dependency bindingFactory;
    public final PendingTrackerDependency pendingTracker;
    public final Dependency resultCache;
    public final Dependency jobScheduler;
    public final Dependency pipeline;
    /**
     * Wraps this component itself, so factories such as reconnectHandler and overlayController can
     * reach the whole graph through one dependency.
     */
    public final InstanceDependency lazyComponent;
    public final Dependency reportQueue;
    public final ConfigSwitchFactory ioExecutor;
    public final Dependency uploadQueue;
    public final Dependency sessionQueue;
    public final Dependency notificationChannel;
    public final Dependency retryPolicy;
    public final Dependency flowController;
    public final Dependency statusPoller;
    public final Dependency reconnectHandler;
    public final Dependency configLoader;
    public final Dependency bannerView;
    public final Dependency sessionCookie;
    public final Dependency timerFactory;
    public final ShutdownHookFactory shutdownHook;
    public final Dependency fileCache;
    public final ViewModelFactory viewModelFactory;
    public final Dependency accountStore;
    public final Dependency tokenProvider;
    public final Dependency throttle;
    public final Dependency profileSync;
    public final Dependency appState;
    public final Dependency dataSource;
    public final NativeBridgeFactory nativeBridge;
    public final Dependency licenseChecker;
    public final TrackerFactory tracker;
    public final Dependency mediaPlayer;
    public final OverlayFactory overlayController;
    public final PingHandlerFactory pingHandler;
    public final Dependency localeProvider;
    public final DialogHostFactory dialogHost;
    public final NavigatorFactory navigator;
    public final TagManagerFactory tagManager;
    public final Dependency ticker;
    public final SwitchProvider keyValueStore;
    public final SharedStateFactory sharedState;
    public final Dependency httpClient;
    public final Dependency gestureDetector;
    public final Dependency deviceId;
    public final Dependency reportSink;
    public final Dependency animatorPool;

    /**
     * Builds every field from the five arguments, each factory taking fields assigned on earlier
     * lines; for example sessionStore needs networkClient and scheduledExecutor, which in turn
     * need serviceFactory and jsonFactory.
     */
    public AppComponent2(AppModule module, AppConfig appConfig, AdUtils context, storage.StoreModule store, AdUtils eventBus) {
        this.module = module;
        this.contextProvider = CachedDependency.of(new ModuleFactory(0, module));
        // Uses SingleCachedDependency.of rather than CachedDependency.of, and feeds
        // serviceFactory, adapterFactory, sessionQueue and retryPolicy.
        this.executorFactory = SingleCachedDependency.of(new WrappedFactory(this.contextProvider, 0));
        // One background executor source, passed to the service, thread pool, adapter, event bus,
        // logger sink, ping, upload, session, notification and status poller factories.
        ExecutorSource backgroundExecutor = exec.ExecFactories.background;
        this.serviceFactory = CachedDependency.of(new PairFactory(backgroundExecutor, this.executorFactory, 5));
        this.contextHolder = new ContextDependency(module);
        this.settingsStore = new SettingsDependency(module);
        // Local pairing of context and settings; it is not kept as a field, so only networkClient,
        // requestSource and adapterFactory hold it after construction.
        ContextSettings contextSettings = new ContextSettings(this.contextHolder, this.settingsStore);
        SystemFactory systemFactory = base.BaseFactories.system;
        this.networkClient = CachedDependency.of(new NetworkClientFactory(this.serviceFactory, systemFactory, contextSettings, 2));
        // Built without a wrapper and reachable only through sessionStore, its one consumer.
        RequestSourceFactory requestSource = new RequestSourceFactory(systemFactory, contextSettings, 4);
        this.jsonFactory = CachedDependency.of(net.NetFactories.json);
        this.scheduledExecutor = CachedDependency.of(new ScheduledExecutorFactory(this.jsonFactory, 9));
        this.sessionStore = CachedDependency.of(new SessionStoreFactory(this.networkClient, requestSource, this.scheduledExecutor, 2));
        this.executor = CachedDependency.of(base.BaseFactories.executor);
        this.gsonProvider = CachedDependency.of(AdUtils.DEFAULT_HANDLER);
        // SwitchProvider with selector 3 takes its default branch, which returns
        // net.NetDefaults.DEFAULT; createScheduledTaskRunner casts what proxyFactory provides to
        // net.NetConfig.
        this.proxyFactory = CachedDependency.of(new SwitchProvider(3, eventBus));
        // Shared by cacheStore and pipeline, so both receive the same factory instance.
        ContextCacheFactory contextCache = new ContextCacheFactory(this.contextHolder);
        this.clock = CachedDependency.of(app.AppFactories.clock);
        this.cacheStore = CachedDependency.of(new CacheStoreFactory(contextCache, this.clock, 1));
        this.cacheFile = CachedDependency.of(new CacheFileFactory(module, this.cacheStore, 0));
        this.threadPool = CachedDependency.of(new ThreadPoolFactory(backgroundExecutor, 3));
        // Passed to dispatcher and bindingFactory.
        ModuleWorkFactory workFactory = new ModuleWorkFactory(module);
        this.prefsStore = CachedDependency.of(new PrefsFactory(0, module));
        this.adapterFactory = CachedDependency.of(new MultiSourceFactory(backgroundExecutor, this.executorFactory, contextSettings, systemFactory, this.contextHolder, 0));
        this.requestFactory = CachedDependency.of(new LinkedFactory(this.prefsStore, this.adapterFactory, 5));
        this.listenerRegistry = CachedDependency.of(new CombinedFactory(this.prefsStore, this.sessionStore, 3));
        this.eventBus = CachedDependency.of(new LinkedFactory(this.listenerRegistry, backgroundExecutor, 0));
        this.logger = CachedDependency.of(logging.LogFactories.logger);
        this.loggerSink = CachedDependency.of(new LoggerSinkFactory(this.logger, backgroundExecutor, 0));
        // Builds the set handed to dispatcher from an empty first list and a second list holding
        // eventBus then loggerSink, copied into an ArrayList sized for exactly two.
        Dependency[] components = {this.eventBus, this.loggerSink};
        int sizeHint = SetDependency.sizeHint;
        List nonCompositeList = Collections.emptyList();
        ArrayList compositeContributions = new ArrayList(2);
        compositeContributions.add(components[0]);
        compositeContributions.add(components[1]);
        SetDependency contributions = new SetDependency(nonCompositeList, compositeContributions);
        // setConsumer wraps the set and is one of dispatcher's nine inputs.
        SetConsumerFactory setConsumer = new SetConsumerFactory(contributions);
        // Has to exist before dispatcher, pipeline, sessionQueue, pingHandler and ticker, all of
        // which receive it.
        this.storageClient = CachedDependency.of(new MultiSourceFactory(this.contextHolder, this.settingsStore, this.clock, net.NetFactories.requestExecutor, app.AppFactories.clockSource, 2));
        this.dispatcher = CachedDependency.of(new DispatcherFactory(this.executor, this.contextHolder, workFactory, this.cacheStore, this.scheduledExecutor, this.requestFactory, this.settingsStore, setConsumer, this.storageClient));
        // The only factory built from the store argument.
        this.lifecycleCallbacks = CachedDependency.of(new ModuleFactory(1, store));
        this.pingSender = CachedDependency.of(new PingFactory(2, backgroundExecutor));
        this.broadcastReceiver = CachedDependency.of(new CombinedFactory(this.contextHolder, this.settingsStore, 2));
        this.networkMonitor = CachedDependency.of(new MonitorFactory(this.contextHolder, 2));
        // MultiProvider with selector 4 reaches its default branch, which casts the source to
        // ContextDependency and returns a new DeviceInfo for its context; contextHolder is that
        // type, so the cast holds.
        this.alarmManager = CachedDependency.of(new MultiProvider(this.contextHolder, 4));
        // Can only be built after dispatcher, which it combines with clock.
        this.sessionTimer = CachedDependency.of(new LinkedFactory(this.dispatcher, this.clock, 7));
        this.bindingFactory = CachedDependency.of(new BindingFactory(this.contextHolder, workFactory, this.broadcastReceiver));
        this.pendingTracker = new PendingTrackerDependency(this.contextHolder);
        // Takes eight inputs, including pendingTracker as the unwrapped PendingTrackerDependency
        // built on the line above.
        this.resultCache = CachedDependency.of(new ResultCacheFactory(this.broadcastReceiver, this.networkMonitor, this.alarmManager, this.contextHolder, this.settingsStore, this.sessionTimer, this.bindingFactory, this.pendingTracker));
        ModuleExtrasFactory extrasFactory = new ModuleExtrasFactory(module);
        this.jobScheduler = CachedDependency.of(base.BaseFactories.jobScheduler);
        // Takes thirteen inputs, so each of them, from contextHolder through jobScheduler, must be
        // assigned first.
        this.pipeline = CachedDependency.of(new PipelineFactory(this.contextHolder, this.settingsStore, this.cacheStore, this.cacheFile, this.threadPool, this.dispatcher, this.lifecycleCallbacks, this.pingSender, this.resultCache, extrasFactory, this.storageClient, contextCache, this.jobScheduler));
        // Assigned before reconnectHandler and overlayController, which both receive it.
        this.lazyComponent = InstanceDependency.of(this);
        // reportQueue and tracker both use TrackerFactory, with selector 0 over module here and
        // selector 1 over appConfig further down; only this one is wrapped in CachedDependency.
        this.reportQueue = CachedDependency.of(new TrackerFactory(0, module));
        // ioExecutor and timerFactory share ConfigSwitchFactory with different selectors and
        // payloads: 1 with appConfig here, 0 with module for timerFactory, which alone is wrapped.
        this.ioExecutor = new ConfigSwitchFactory(1, appConfig);
        this.uploadQueue = CachedDependency.of(new CacheStoreFactory(this.contextHolder, backgroundExecutor, 3));
        this.sessionQueue = CachedDependency.of(new SessionQueueFactory(this.contextHolder, backgroundExecutor, this.executorFactory, this.storageClient, 2));
        this.notificationChannel = CachedDependency.of(new NotificationFactory(this.adapterFactory, backgroundExecutor, 3));
        this.retryPolicy = CachedDependency.of(new RetryPolicyFactory(this.contextHolder, this.uploadQueue, this.executorFactory, this.notificationChannel, this.sessionStore, 0));
        // Takes ten inputs, so retryPolicy, sessionQueue, uploadQueue and notificationChannel must
        // precede it; statusPoller is built from it and the background executor.
        this.flowController = CachedDependency.of(new FlowControllerFactory(this.contextHolder, this.executor, this.reportQueue, this.settingsStore, this.ioExecutor, this.uploadQueue, this.sessionQueue, this.notificationChannel, this.sessionStore, this.retryPolicy));
        this.statusPoller = CachedDependency.of(new StatusPollerFactory(this.flowController, backgroundExecutor, 0));
        // Receives lazyComponent, the component itself, alongside seven other fields.
        this.reconnectHandler = CachedDependency.of(new remote.ReconnectFactory(this.lazyComponent, this.contextHolder, this.reportQueue, this.statusPoller, this.scheduledExecutor, this.adapterFactory, this.sessionQueue, this.settingsStore));
        this.configLoader = CachedDependency.of(new remote.ConfigLoaderFactory(this.adapterFactory));
        this.bannerView = CachedDependency.of(base.BaseFactories.bannerView);
        this.sessionCookie = CachedDependency.of(new session.SessionCookieFactory(this.contextHolder, 0));
        this.timerFactory = CachedDependency.of(new ConfigSwitchFactory(0, module));
        // shutdownHook and viewModelFactory both build on timerFactory, and neither is wrapped in
        // CachedDependency.
        this.shutdownHook = new ShutdownHookFactory(this.timerFactory);
        this.fileCache = CachedDependency.of(new FileCacheFactory(this.proxyFactory, 3));
        this.viewModelFactory = new ViewModelFactory(this.timerFactory);
        this.accountStore = CachedDependency.of(SharedFactories.accountStore);
        this.tokenProvider = CachedDependency.of(base.BaseFactories.tokenProvider);
        ThrottleSource throttleSource = new ThrottleSource(this.contextHolder);
        // throttle and appState each pair a context-backed local source with proxyFactory;
        // fileCache and dataSource also build on proxyFactory.
        this.throttle = CachedDependency.of(new PairFactory(throttleSource, this.proxyFactory, 4));
        this.profileSync = CachedDependency.of(logging.LogFactories.profileSync);
        AppStateSource appStateSource = new AppStateSource(this.contextHolder);
        this.appState = CachedDependency.of(new CombinedFactory(appStateSource, this.proxyFactory, 5));
        this.dataSource = CachedDependency.of(new MonitorFactory(this.proxyFactory, 4));
        this.nativeBridge = new NativeBridgeFactory(this.contextHolder);
        this.licenseChecker = CachedDependency.of(AdUtils.DEFAULT_MAPPER);
        this.tracker = new TrackerFactory(1, appConfig);
        this.mediaPlayer = CachedDependency.of(new MediaFactory(module, this.cacheStore, 0));
        this.overlayController = new OverlayFactory(this.lazyComponent);
        this.pingHandler = new PingHandlerFactory(this.contextHolder, this.storageClient);
        this.localeProvider = CachedDependency.of(SharedFactories.locale);
        // dialogHost and navigator receive this directly rather than lazyComponent.
        this.dialogHost = new DialogHostFactory(this);
        this.navigator = new NavigatorFactory(this);
        this.tagManager = new TagManagerFactory(0, appConfig);
        // The only use of the context argument; ticker is built through a different
        // SessionQueueFactory constructor from the one sessionQueue uses.
        this.ticker = CachedDependency.of(new SessionQueueFactory(context, this.contextHolder, this.settingsStore, this.storageClient));
        // SwitchProvider with selector 0 returns a new base.BaseFactories on each provide() call,
        // and this field is not wrapped in CachedDependency.
        this.keyValueStore = new SwitchProvider(0, appConfig);
        this.sharedState = new SharedStateFactory(this.scheduledExecutor, this.proxyFactory);
        this.httpClient = CachedDependency.of(net.NetFactories.httpClient);
        this.gestureDetector = CachedDependency.of(app.AppFactories.gestures);
        // deviceId and sessionCookie share SessionCookieFactory over contextHolder, told apart by
        // selector 1 and 0.
        this.deviceId = CachedDependency.of(new session.SessionCookieFactory(this.contextHolder, 1));
        this.reportSink = CachedDependency.of(storage.StoreModule.reportSink);
        this.animatorPool = CachedDependency.of(new WrappedFactory(this.contextHolder, 4));
    }

    /**
     * Static accessors like this one return the stored dependency object without calling
     * provide(), so callers get the wrapper and resolve values themselves.
     */
    public static Dependency getPingSender(AppComponent2 component) {
        return component.pingSender;
    }

    public static Dependency getBannerView(AppComponent2 component) {
        return component.bannerView;
    }

    public static Dependency getNotificationChannel(AppComponent2 component) {
        return component.notificationChannel;
    }

    public static Dependency getCacheStore(AppComponent2 component) {
        return component.cacheStore;
    }

    public static Dependency getLicenseChecker(AppComponent2 component) {
        return component.licenseChecker;
    }

    public static Dependency getLogger(AppComponent2 component) {
        return component.logger;
    }

    public static Dependency getScheduledExecutor(AppComponent2 component) {
        return component.scheduledExecutor;
    }

    public static Dependency getLifecycleCallbacks(AppComponent2 component) {
        return component.lifecycleCallbacks;
    }

    public static OverlayFactory getOverlayController(AppComponent2 component) {
        return component.overlayController;
    }

    public static Dependency getPrefsStore(AppComponent2 component) {
        return component.prefsStore;
    }

    public static SettingsDependency getSettingsStore(AppComponent2 component) {
        return component.settingsStore;
    }

    public static Dependency getStatusPoller(AppComponent2 component) {
        return component.statusPoller;
    }

    public static Dependency getThreadPool(AppComponent2 component) {
        return component.threadPool;
    }

    public static ShutdownHookFactory getShutdownHook(AppComponent2 component) {
        return component.shutdownHook;
    }

    public static Dependency getSessionQueue(AppComponent2 component) {
        return component.sessionQueue;
    }

    public static NavigatorFactory getNavigator(AppComponent2 component) {
        return component.navigator;
    }

    public static DialogHostFactory getDialogHost(AppComponent2 component) {
        return component.dialogHost;
    }

    public static Dependency getUploadQueue(AppComponent2 component) {
        return component.uploadQueue;
    }

    public static Dependency getRetryPolicy(AppComponent2 component) {
        return component.retryPolicy;
    }

    public static ConfigSwitchFactory getIoExecutor(AppComponent2 component) {
        return component.ioExecutor;
    }

    public static Dependency getTimerFactory(AppComponent2 component) {
        return component.timerFactory;
    }

    public static Dependency getLocaleProvider(AppComponent2 component) {
        return component.localeProvider;
    }

    public static Dependency getProxyFactory(AppComponent2 component) {
        return component.proxyFactory;
    }

    public static ContextDependency getContextHolder(AppComponent2 component) {
        return component.contextHolder;
    }

    public static Dependency getStorageClient(AppComponent2 component) {
        return component.storageClient;
    }

    public static TrackerFactory getTracker(AppComponent2 component) {
        return component.tracker;
    }

    public static Dependency getReportQueue(AppComponent2 component) {
        return component.reportQueue;
    }

    public static PendingTrackerDependency getPendingTracker(AppComponent2 component) {
        return component.pendingTracker;
    }

    public static Dependency getResultCache(AppComponent2 component) {
        return component.resultCache;
    }

    public static PingHandlerFactory getPingHandler(AppComponent2 component) {
        return component.pingHandler;
    }

    public static Dependency getAccountStore(AppComponent2 component) {
        return component.accountStore;
    }

    public static Dependency getSessionStore(AppComponent2 component) {
        return component.sessionStore;
    }

    public static Dependency getMediaPlayer(AppComponent2 component) {
        return component.mediaPlayer;
    }

    public static Dependency getDataSource(AppComponent2 component) {
        return component.dataSource;
    }

    public static SharedStateFactory getSharedState(AppComponent2 component) {
        return component.sharedState;
    }

    public static ViewModelFactory getViewModelFactory(AppComponent2 component) {
        return component.viewModelFactory;
    }

    public static Dependency getTokenProvider(AppComponent2 component) {
        return component.tokenProvider;
    }

    public static Dependency getDispatcher(AppComponent2 component) {
        return component.dispatcher;
    }

    public static Dependency getProfileSync(AppComponent2 component) {
        return component.profileSync;
    }

    public static InstanceDependency getLazyComponent(AppComponent2 component) {
        return component.lazyComponent;
    }

    public static Dependency getAppState(AppComponent2 component) {
        return component.appState;
    }

    public static Dependency getThrottle(AppComponent2 component) {
        return component.throttle;
    }

    public static Dependency getExecutor(AppComponent2 component) {
        return component.executor;
    }

    public static Dependency getClock(AppComponent2 component) {
        return component.clock;
    }

    /**
     * Resolves executor and casts it; a value of another type throws ClassCastException here.
     */
    @Override
    public final Executor provideExecutor() {
        return (Executor) this.executor.provide();
    }

    @Override
    public final ScheduledExecutorService provideScheduledExecutor() {
        return (ScheduledExecutorService) this.scheduledExecutor.provide();
    }

    /**
     * Each call builds a new WorkerComponent tied to root; the other sub-component create methods
     * follow the same pattern.
     */
    @Override
    public final WorkerComponent createWorker() {
        return new WorkerComponent(this.root);
    }

    @Override
    public final QueryComponent createQueryHandler() {
        return new QueryComponent(this.root);
    }

    /**
     * Unlike the other create methods, this one resolves two values up front: the scheduled
     * executor, and proxyFactory's value cast to net.NetConfig.
     */
    @Override
    public final ScheduledTaskRunner createScheduledTaskRunner() {
        return new ScheduledTaskRunner((ScheduledExecutorService) this.scheduledExecutor.provide(), (net.NetConfig) this.proxyFactory.provide());
    }

    @Override
    public final TransportComponent createTransport() {
        return new TransportComponent(this.root);
    }

    @Override
    public final InterceptorComponent createInterceptor() {
        return new InterceptorComponent(this.root);
    }

    @Override
    public final CredentialComponent createCredentialStore() {
        return new CredentialComponent(this.root);
    }

    @Override
    public final ResultCache provideResultCache() {
        return (ResultCache) this.resultCache.provide();
    }

    public final ContentLoaderComponent createContentLoader() {
        return new ContentLoaderComponent(this.root);
    }

    @Override
    public final remote.ConfigLoader provideConfigLoader() {
        return (remote.ConfigLoader) this.configLoader.provide();
    }

    public final EventQueueComponent createEventQueue() {
        return new EventQueueComponent(this.root);
    }

    @Override
    public final metrics.MetricsSession createMetricsSession() {
        return new metrics.MetricsSession(this.root);
    }

    /**
     * The only create method that takes an argument; scope is passed on next to root.
     */
    @Override
    public final ScopedTaskComponent createScopedTask(TaskScope scope) {
        return new ScopedTaskComponent(this.root, scope);
    }

    @Override
    public final BannerHolder provideBannerView() {
        return (BannerHolder) this.bannerView.provide();
    }

    @Override
    public final StatusPoller provideStatusPoller() {
        return (StatusPoller) this.statusPoller.provide();
    }

    @Override
    public final SessionStore provideSessionStore() {
        return (SessionStore) this.sessionStore.provide();
    }

    @Override
    public final StorageClient provideStorageClient() {
        return (StorageClient) this.storageClient.provide();
    }
}
