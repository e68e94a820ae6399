/*
 * Builds the object graph for one request. The constructor wires app-level sources from the
 * AppComponent, session-level sources from the SessionComponent, the SessionContext and the
 * Reporter into dozens of linked providers, and the create and get methods pull finished objects
 * out of them. Each stored provider is wrapped by ScopedInstances.cached, and later providers are
 * built from those wrappers, so the order of assignments follows the order of dependencies.
 * Several groups of listeners are merged into SetBinding objects that join single providers with
 * collection providers. All fields are final and set once; the methods only call get() on them.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import adapters.SetProvider;
import collect.SetBindingBuilder;
import ids.IdDefaults;
import inject.InjectProvider;
import locale.LocaleDefaults;
import recommend.RecommendDefaults;
import request.SessionContext;
import schedule.ScheduleDefaults;
import scope.ListenerRegistry;
import util.NullChecks;

public final class RequestComponent extends ComponentBase {
    /**
     * Supplies the app-level providers used below, such as context, stateProvider, timeProvider,
     * queueProvider and registryProvider.
     */
    public final AppComponent module;
    /**
     * Supplies the context provider, flags, headers, and the listener and observer collections
     * that the set bindings fold in.
     */
    public final SessionComponent config;
    /**
     * Created here and given to sessionProvider, settingsListProvider and the notification
     * listener, so all three work with the same AdUtils instance.
     */
    public final AdUtils callbackRegistry;
    public final SessionContext session;
    public final Reporter reporter;
    public final RuntimeInfo runtimeInfo;
    /**
     * A fresh registry for this component, used only by consentProvider; every other registry
     * argument below is the static ListenerRegistry.SHARED.
     */
    public final ListenerRegistry listenerRegistry;
    /**
     * Passed only to provideAd.
     */
    public final NullChecks nullChecks;
    /**
     * Wraps the session and is handed to many providers that need session-derived objects.
     */
    public final FactoryWrapper factory;
    /**
     * Each InstanceSource field from here on is assigned once in the constructor to a
     * ScopedInstances.cached wrapper; the local providers built in the constructor are left
     * unwrapped and live only inside the graph.
     */
    public final InstanceSource settingsProvider;
    public final InstanceSource sessionProvider;
    public final InstanceSource networkProvider;
    public final InstanceSource storageProvider;
    public final InstanceSource clockProvider;
    public final InstanceSource timerProvider;
    public final InstanceSource scheduleProvider;
    public final InstanceSource syncProvider;
    public final InstanceSource pushProvider;
    public final InstanceSource tokenProvider;
    public final InstanceSource idProvider;
    public final InstanceSource adProvider;
    public final InstanceSource deviceProvider;
    public final InstanceSource localeProvider;
    public final InstanceSource userProvider;
    public final InstanceSource requestProvider;
    public final InstanceSource apiProvider;
    public final InstanceSource cacheProvider;
    public final InstanceSource transportProvider;
    public final InstanceSource navProvider;
    public final InstanceSource filterProvider;
    public final InstanceSource bannerProvider;
    public final InstanceSource offerProvider;
    public final InstanceSource feedProvider;
    public final InstanceSource searchProvider;
    public final InstanceSource recommendProvider;
    public final InstanceSource catalogProvider;
    public final InstanceSource cartProvider;
    public final InstanceSource eventStoreProvider;
    public final InstanceSource updateProvider;
    public final InstanceSource dateProvider;
    public final InstanceSource settingsSourceProvider;
    public final InstanceSource couponProvider;
    public final InstanceSource offerDetailProvider;
    public final InstanceSource budget;
    public final InstanceSource historyProvider;
    public final InstanceSource profileProvider;
    public final InstanceSource profileListProvider;
    public final InstanceSource deleteProvider;
    public final InstanceSource editProfileProvider;
    public final InstanceSource settingsListProvider;
    public final InstanceSource settings;
    public final InstanceSource notificationProvider;
    public final InstanceSource messageProvider;
    public final InstanceSource chatProvider;
    public final InstanceSource inboxProvider;
    public final InstanceSource mediaProvider;
    public final InstanceSource badgeProvider;
    public final InstanceSource trackingProvider;
    public final InstanceSource authProvider;
    public final InstanceSource priceProvider;
    public final InstanceSource stockStatusProvider;
    public final InstanceSource stockProvider;
    public final InstanceSource deviceIdProvider;
    public final InstanceSource provideAd;
    public final InstanceSource consentProvider;
    public final InstanceSource gestureProvider;
    public final InstanceSource routerProvider;
    public final InstanceSource tokenWrapProvider;
    public final InstanceSource storeProvider;
    public final InstanceSource debugSettingsProvider;

    /**
     * The constructor never calls get() on any provider; it only links providers together, and
     * values are requested later by the methods below.
     */
    public RequestComponent(AppComponent module, SessionComponent config, SessionContext session, Reporter reporter, RuntimeInfo runtimeInfo) {
        this.module = module;
        this.config = config;
        this.callbackRegistry = new AdUtils();
        this.session = session;
        this.reporter = reporter;
        this.runtimeInfo = runtimeInfo;
        this.listenerRegistry = new ListenerRegistry();
        this.nullChecks = new NullChecks();
        // Built before any provider because settingsProvider, storageProvider and many later
        // providers take it as an argument.
        this.factory = new FactoryWrapper(session);
        // settingsProvider feeds sessionProvider and settingsListProvider, so it must be assigned
        // before both.
        this.settingsProvider = ScopedInstances.cached(new ScopedProvider(config.contextProvider, this.factory, module.timeSource, 2));
        this.sessionProvider = ScopedInstances.cached(new ChainProvider(this.callbackRegistry, this.settingsProvider));
        this.networkProvider = ScopedInstances.cached(new SingleProvider(module.networkSource, 2));
        this.storageProvider = ScopedInstances.cached(new WrapProvider(this.factory, 1));
        // clockProvider depends on storageProvider, and timerProvider and scheduleProvider depend
        // on clockProvider, so these lines must keep this order.
        this.clockProvider = ScopedInstances.cached(new InjectProvider(module.settingsRef, this.storageProvider, ClockDefaults.INSTANCE, 1));
        this.timerProvider = ScopedInstances.cached(new LazyProvider(module.context, this.clockProvider, 1));
        this.scheduleProvider = ScopedInstances.cached(new CacheProvider(this.clockProvider, this.networkProvider, ScheduleDefaults.INSTANCE, 0));
        // syncProvider joins the network, timer and schedule providers with the module's state and
        // config; pushProvider, searchProvider, stockProvider and routerProvider all take it.
        this.syncProvider = ScopedInstances.cached(new BindProvider(this.networkProvider, this.timerProvider, module.stateProvider, this.scheduleProvider, module.configProvider, 0));
        // The static SHARED registry is read once into a local and passed to the many providers
        // below that take a registry.
        SharedFactory shared = ListenerRegistry.SHARED;
        this.pushProvider = ScopedInstances.cached(new EventProvider(this.syncProvider, shared, this.storageProvider, 0));
        int marker = SetBinding.marker;
        // A set binding takes single providers first, then providers of collections.
        List tokenSources = new ArrayList<>(1);
        // Example: the token binding ends up with one single provider, sessionProvider, and three
        // collection providers, tokenListeners, tokenCallbacks and pushProvider; each list's
        // initial capacity matches its final size.
        List tokenCollections = new ArrayList<>(3);
        tokenCollections.add(config.tokenListeners);
        tokenCollections.add(config.tokenCallbacks);
        tokenSources.add(this.sessionProvider);
        tokenCollections.add(this.pushProvider);
        // The two kinds go into separate lists, so interleaving the adds between lists does not
        // matter; within each list the add order is kept.
        SetBinding tokenBinding = new SetBinding(tokenSources, tokenCollections);
        // tokenProvider is read by createController and getTokens, and wrapped again further down
        // by tokenWrapProvider.
        this.tokenProvider = ScopedInstances.cached(new SetupProvider(tokenBinding, 0));
        // idProvider wraps IdDefaults.INSTANCE directly; it backs adProvider, bannerProvider,
        // offerProvider, settingsSourceProvider, deleteProvider, messageProvider and
        // trackingProvider, and createController reads it as a SettingsHolder.
        this.idProvider = ScopedInstances.cached(IdDefaults.INSTANCE);
        this.adProvider = ScopedInstances.cached(new ListenerProvider(this.idProvider, module.stateProvider, 1));
        // These two session adapters are not wrapped in ScopedInstances.cached; accountSource goes
        // to apiProvider, transportProvider and navProvider, and sourceWrapper goes to
        // requestProvider.
        SessionAccountProvider accountSource = new SessionAccountProvider(session);
        SessionSourceProvider sourceWrapper = new SessionSourceProvider(session);
        this.deviceProvider = ScopedInstances.cached(new ClockProvider(module.context, 3));
        this.localeProvider = ScopedInstances.cached(LocaleDefaults.INSTANCE);
        // userProvider needs deviceProvider and localeProvider, assigned just above, and is itself
        // taken by requestProvider and routerProvider.
        this.userProvider = ScopedInstances.cached(new UserInfoProvider(module.context, module.deviceInfo, this.deviceProvider, this.localeProvider, shared, module.eventProvider, module.timeProvider, 0));
        this.requestProvider = ScopedInstances.cached(new RequestInfoProvider(module.queueProvider, module.registryProvider, this.factory, sourceWrapper, this.userProvider, config.flagsProvider));
        // reporterSource and reporterListeners adapt the Reporter for apiProvider;
        // reporterListeners is also given to recommendProvider.
        IndexedReporterProvider reporterSource = new IndexedReporterProvider(2, reporter);
        ReporterListenerProvider reporterListeners = new ReporterListenerProvider(reporter);
        // The uncached adapters apiListener, apiJoin, apiFeed, apiBundle, apiOption and apiTag
        // each wrap this apiProvider field with the shared registry, so all of them read the same
        // cached wrapper.
        this.apiProvider = ScopedInstances.cached(new ApiClientProvider(module.context, module.stateProvider, module.timeProvider, accountSource, this.factory, config.headerProvider, this.requestProvider, reporterSource, reporterListeners, module.optionsProvider, config.identityProvider, module.metrics, config.flagsProvider, config.queryHandler));
        LazyProvider apiListener = new LazyProvider(this.apiProvider, shared, 2);
        this.cacheProvider = ScopedInstances.cached(new OptionProvider(this.factory, module.cacheSource, 0));
        JoinProvider cacheListener = new JoinProvider(this.cacheProvider, shared, 3);
        this.transportProvider = ScopedInstances.cached(new TransportProvider(module.context, module.loaderProvider, module.stateStoreProvider, accountSource, this.factory, module.queueProvider, 1));
        this.navProvider = ScopedInstances.cached(new NavigationProvider(module.context, module.loaderProvider, accountSource, this.factory, module.queueProvider, module.threadProvider, config.keyProvider, 0));
        // filterProvider pairs transportProvider and navProvider with the shared registry;
        // dateProvider, mediaProvider and priceProvider are built the same way from different
        // provider classes.
        this.filterProvider = ScopedInstances.cached(new ScopedProvider(this.transportProvider, shared, this.navProvider, 1));
        this.bannerProvider = ScopedInstances.cached(new TagProvider(this.idProvider, module.stateProvider, 1));
        this.offerProvider = ScopedInstances.cached(new OfferSourceProvider(this.idProvider, module.stateProvider, 1));
        List feedSources = new ArrayList<>(1);
        // The feed binding holds one single provider, offerProvider, and one collection,
        // config.feedListeners; FeedSourceProvider combines it with the factory.
        List feedCollections = new ArrayList<>(1);
        feedCollections.add(config.feedListeners);
        feedSources.add(this.offerProvider);
        SetBinding feedBinding = new SetBinding(feedSources, feedCollections);
        this.feedProvider = ScopedInstances.cached(new FeedSourceProvider(feedBinding, this.factory, 1));
        OptionProvider feedListener = new OptionProvider(this.feedProvider, shared, 1);
        JoinProvider apiJoin = new JoinProvider(this.apiProvider, shared, 1);
        this.searchProvider = ScopedInstances.cached(new SearchSourceProvider(this.syncProvider, shared, this.storageProvider, 0));
        RecommendFactory recommendFactory = RecommendDefaults.INSTANCE;
        this.recommendProvider = ScopedInstances.cached(new RecommendationProvider(module.context, reporterListeners, this.factory, module.settingsRef, recommendFactory, 0));
        ReportingAdapterProvider recommendListener = new ReportingAdapterProvider(reporter, this.recommendProvider, 1);
        // The catalog binding gets seven single providers (the config's catalogListener and
        // catalogObserver, filterProvider, bannerProvider, feedListener, apiJoin,
        // recommendListener) and three collection providers (the config's catalogListeners and
        // catalogObservers, searchProvider).
        List catalogSources = new ArrayList<>(7);
        List catalogCollections = new ArrayList<>(3);
        catalogSources.add(this.config.catalogListener);
        catalogSources.add(this.config.catalogObserver);
        catalogCollections.add(this.config.catalogListeners);
        catalogCollections.add(this.config.catalogObservers);
        catalogSources.add(this.filterProvider);
        catalogSources.add(this.bannerProvider);
        catalogSources.add(feedListener);
        catalogSources.add(apiJoin);
        catalogCollections.add(this.searchProvider);
        catalogSources.add(recommendListener);
        SetBinding catalogBinding = new SetBinding(catalogSources, catalogCollections);
        // catalogProvider must exist before cartProvider, which takes it as its first dependency.
        this.catalogProvider = ScopedInstances.cached(new ListenerSetProvider(0, catalogBinding));
        SessionValueProvider sessionValues = new SessionValueProvider(session);
        this.cartProvider = ScopedInstances.cached(new CartSourceProvider(this.catalogProvider, this.factory, this.module.timeProvider, shared, sessionValues, 0));
        // cartProvider is read through several Reporter adapters: cartListener here, and
        // cartReports, cartLog and cartStock further down; createController also reads it
        // directly.
        ReporterCartProvider cartListener = new ReporterCartProvider(reporter, this.cartProvider);
        ContextEventProvider contextEvents = new ContextEventProvider(this.module.context, this.config.eventHandler);
        ReporterEventProvider reporterEvents = new ReporterEventProvider(reporter);
        // The same RecommendDefaults instance given to recommendProvider is reused here.
        this.eventStoreProvider = ScopedInstances.cached(new EventStoreProvider(contextEvents, this.module.context, this.module.connectivityProvider, reporterEvents, recommendFactory));
        ReporterStoreProvider storeListener = new ReporterStoreProvider(reporter, this.eventStoreProvider);
        // Update binding: five single providers (config.updateListener, adProvider, apiListener,
        // cacheListener, storeListener) and three collections (config.updateListeners,
        // config.updateObservers, cartListener).
        List updateSources = new ArrayList<>(5);
        List updateCollections = new ArrayList<>(3);
        updateSources.add(this.config.updateListener);
        updateCollections.add(this.config.updateListeners);
        updateCollections.add(this.config.updateObservers);
        updateSources.add(this.adProvider);
        updateSources.add(apiListener);
        updateSources.add(cacheListener);
        updateCollections.add(cartListener);
        updateSources.add(storeListener);
        SetBinding updateBinding = new SetBinding(updateSources, updateCollections);
        // updateProvider is taken by notificationProvider and routerProvider and read by both
        // model factories, so it is assigned before the first two.
        this.updateProvider = ScopedInstances.cached(new SetProvider(updateBinding, 4));
        this.dateProvider = ScopedInstances.cached(new DateSourceProvider(this.transportProvider, shared, this.navProvider, 2));
        this.settingsSourceProvider = ScopedInstances.cached(new ChainProvider(this.idProvider, this.module.stateProvider, 2));
        this.couponProvider = ScopedInstances.cached(new OfferSourceProvider(this.module.filterProvider, this.config.eventHandler, 0));
        this.offerDetailProvider = ScopedInstances.cached(new OfferDetailSourceProvider(this.couponProvider, shared, 0));
        FeedSourceProvider apiFeed = new FeedSourceProvider(this.apiProvider, shared, 0);
        // Budget binding: five single providers (config.budgetListener, config.budgetObserver,
        // dateProvider, settingsSourceProvider, apiFeed) and three collections
        // (config.budgetListeners, config.budgetObservers, offerDetailProvider); the result is
        // stored in the field named budget.
        List budgetSources = new ArrayList<>(5);
        List budgetCollections = new ArrayList<>(3);
        budgetSources.add(this.config.budgetListener);
        budgetSources.add(this.config.budgetObserver);
        budgetCollections.add(this.config.budgetListeners);
        budgetCollections.add(this.config.budgetObservers);
        budgetSources.add(this.dateProvider);
        budgetSources.add(this.settingsSourceProvider);
        budgetCollections.add(this.offerDetailProvider);
        budgetSources.add(apiFeed);
        SetBinding budgetBinding = new SetBinding(budgetSources, budgetCollections);
        this.budget = ScopedInstances.cached(new SetProvider(budgetBinding, 3));
        BundleProvider apiBundle = new BundleProvider(this.apiProvider, shared, 1);
        List historySources = new ArrayList<>(1);
        List historyCollections = new ArrayList<>(1);
        historyCollections.add(this.config.historyListeners);
        historySources.add(apiBundle);
        SetBinding historyBinding = new SetBinding(historySources, historyCollections);
        // historyProvider is read by createController as a HistoryEventSet.
        this.historyProvider = ScopedInstances.cached(new BucketProvider(historyBinding, 3));
        this.profileProvider = ScopedInstances.cached(new ProfileSourceProvider(this.factory, this.module.registryProvider, 0));
        ListenerProvider profileListener = new ListenerProvider(this.profileProvider, shared, 0);
        List profileSources = new ArrayList<>(1);
        List profileCollections = new ArrayList<>(1);
        profileCollections.add(this.config.profileListeners);
        profileSources.add(profileListener);
        SetBinding profileBinding = new SetBinding(profileSources, profileCollections);
        // The profile binding holds one single provider, profileListener, and one collection,
        // config.profileListeners.
        this.profileListProvider = ScopedInstances.cached(new ProfileListSourceProvider(profileBinding, 3));
        this.deleteProvider = ScopedInstances.cached(new DeleteSourceProvider(this.idProvider, this.module.stateProvider, 1));
        List editProfileSources = new ArrayList<>(1);
        List editProfileCollections = new ArrayList<>(1);
        editProfileCollections.add(this.config.editProfileListeners);
        editProfileSources.add(this.deleteProvider);
        SetBinding editProfileBinding = new SetBinding(editProfileSources, editProfileCollections);
        // editProfileProvider is taken by routerProvider and read by both model factories.
        this.editProfileProvider = ScopedInstances.cached(new SingleProvider(editProfileBinding, 4));
        this.settingsListProvider = ScopedInstances.cached(new SettingsListSourceProvider(this.callbackRegistry, this.settingsProvider, 2));
        OptionProvider apiOption = new OptionProvider(this.apiProvider, shared, 2);
        ReporterMessageProvider recommendMessages = new ReporterMessageProvider(reporter, this.recommendProvider, 1);
        ContextHandlerProvider contextHandler = new ContextHandlerProvider(reporter, this.config.contextProvider, this.module.settingsRef, this.factory, this.config.eventHandler, 1);
        // The builder is sized for eight single providers and four collection providers, matching
        // the eight addProvider and four addCollectionProvider calls that follow.
        SetBindingBuilder settingsBuilder = new SetBindingBuilder(8, 4);
        settingsBuilder.addProvider(this.config.settingsListener);
        settingsBuilder.addCollectionProvider(this.config.settingsListeners);
        settingsBuilder.addProvider(this.config.settingsObserver);
        settingsBuilder.addProvider(this.config.settingsHandler);
        settingsBuilder.addCollectionProvider(this.config.settingsObservers);
        settingsBuilder.addCollectionProvider(this.config.settingsHandlers);
        settingsBuilder.addCollectionProvider(this.config.settingsCallbacks);
        settingsBuilder.addProvider(this.config.settingsCallback);
        settingsBuilder.addProvider(this.settingsListProvider);
        settingsBuilder.addProvider(apiOption);
        settingsBuilder.addProvider(recommendMessages);
        settingsBuilder.addProvider(contextHandler);
        SetBinding settingsBinding = settingsBuilder.build();
        // The settings field feeds createController and both models through get(); getSettings
        // returns debugSettingsProvider instead.
        this.settings = ScopedInstances.cached(new SingleProvider(settingsBinding, 3));
        // notificationProvider wraps updateProvider, and notificationListener then adapts it with
        // callbackRegistry for the chat binding.
        this.notificationProvider = ScopedInstances.cached(new BucketProvider(this.updateProvider, 1));
        NotificationSourceProvider notificationListener = new NotificationSourceProvider(this.callbackRegistry, this.notificationProvider, 1);
        this.messageProvider = ScopedInstances.cached(new OptionProvider(this.idProvider, this.module.stateProvider, 3));
        ReporterOrderProvider recommendOrders = new ReporterOrderProvider(reporter, this.recommendProvider, 1);
        // Chat binding: three single providers (notificationListener, messageProvider,
        // recommendOrders) and one collection (config.chatListeners).
        List chatSources = new ArrayList<>(3);
        List chatCollections = new ArrayList<>(1);
        chatCollections.add(this.config.chatListeners);
        chatSources.add(notificationListener);
        chatSources.add(this.messageProvider);
        chatSources.add(recommendOrders);
        SetBinding chatBinding = new SetBinding(chatSources, chatCollections);
        this.chatProvider = ScopedInstances.cached(new WrapProvider(chatBinding, 2));
        // The inbox binding has no single providers, so an immutable empty list stands on that
        // side and all content comes from config.inboxListeners.
        List inboxSources = Collections.emptyList();
        List inboxCollections = new ArrayList<>(1);
        inboxCollections.add(this.config.inboxListeners);
        SetBinding inboxBinding = new SetBinding(inboxSources, inboxCollections);
        this.inboxProvider = ScopedInstances.cached(new InboxSourceProvider(inboxBinding));
        this.mediaProvider = ScopedInstances.cached(new EventProvider(this.transportProvider, shared, this.navProvider, 1));
        CartReportProvider cartReports = new CartReportProvider(reporter, this.cartProvider, 3);
        List badgeSources = new ArrayList<>(1);
        List badgeCollections = new ArrayList<>(1);
        badgeSources.add(this.mediaProvider);
        badgeCollections.add(cartReports);
        SetBinding badgeBinding = new SetBinding(badgeSources, badgeCollections);
        this.badgeProvider = ScopedInstances.cached(new SetupProvider(badgeBinding, 1));
        this.trackingProvider = ScopedInstances.cached(new LazyProvider(this.idProvider, this.module.stateProvider, 3));
        TagProvider apiTag = new TagProvider(this.apiProvider, shared, 0);
        CartLogProvider cartLog = new CartLogProvider(reporter, this.cartProvider, 1);
        this.authProvider = ScopedInstances.cached(new FlagContextProvider(this.module.context, this.config.flagsProvider, 1));
        AuthReportProvider authReports = new AuthReportProvider(reporter, this.authProvider, 3);
        // Tracking binding: three single providers (trackingProvider, apiTag, authReports) and two
        // collections (config.stockStatusListeners, cartLog); TrackingSetProvider wraps it without
        // caching.
        List trackingSources = new ArrayList<>(3);
        List trackingCollections = new ArrayList<>(2);
        trackingCollections.add(this.config.stockStatusListeners);
        trackingSources.add(this.trackingProvider);
        trackingSources.add(apiTag);
        trackingCollections.add(cartLog);
        trackingSources.add(authReports);
        SetBinding trackingBinding = new SetBinding(trackingSources, trackingCollections);
        TrackingSetProvider trackingSet = new TrackingSetProvider(trackingBinding);
        this.priceProvider = ScopedInstances.cached(new PriceSourceProvider(this.transportProvider, shared, this.navProvider, 1));
        List priceSources = new ArrayList<>(1);
        // The price binding is the reverse case: one single provider, priceProvider, and an
        // immutable empty collection list.
        List priceCollections = Collections.emptyList();
        priceSources.add(this.priceProvider);
        SetBinding priceBinding = new SetBinding(priceSources, priceCollections);
        // stockStatusProvider combines the tracking set with the price binding; it is read by
        // createController and both model factories.
        this.stockStatusProvider = ScopedInstances.cached(new StockStatusSourceProvider(trackingSet, priceBinding, shared, this.module.timeProvider, 1));
        this.stockProvider = ScopedInstances.cached(new DateSourceProvider(this.syncProvider, shared, this.storageProvider, 0));
        CartStockProvider cartStock = new CartStockProvider(reporter, this.cartProvider, 1);
        // The device ID binding draws only on collection providers: config.deviceIdListeners,
        // stockProvider and cartStock.
        List deviceIdSources = Collections.emptyList();
        List deviceIdCollections = new ArrayList<>(3);
        deviceIdCollections.add(this.config.deviceIdListeners);
        deviceIdCollections.add(this.stockProvider);
        deviceIdCollections.add(cartStock);
        SetBinding deviceIdBinding = new SetBinding(deviceIdSources, deviceIdCollections);
        this.deviceIdProvider = ScopedInstances.cached(new SearchSourceProvider(this.config.contextProvider, deviceIdBinding, this.factory, 3));
        // provideAd must be assigned before consentProvider and routerProvider, which both take
        // it.
        this.provideAd = ScopedInstances.cached(new ContextHandlerProvider(this.nullChecks, this.config.contextProvider, this.module.settingsRef, this.factory, this.module.viewSource, 0));
        // consentProvider is the only provider given this component's own listenerRegistry rather
        // than the shared one.
        this.consentProvider = ScopedInstances.cached(new ScopedProvider(this.listenerRegistry, this.config.contextProvider, this.provideAd));
        ReporterModuleProvider stateReports = new ReporterModuleProvider(reporter, this.module.stateProvider, 2);
        List gestureSources = new ArrayList<>(1);
        List gestureCollections = new ArrayList<>(1);
        gestureCollections.add(this.config.gestureListeners);
        gestureSources.add(stateReports);
        SetBinding gestureBinding = new SetBinding(gestureSources, gestureCollections);
        this.gestureProvider = ScopedInstances.cached(new BucketProvider(gestureBinding, 2));
        // routerProvider is assigned near the end because it takes budget, updateProvider,
        // chatProvider, deviceIdProvider, syncProvider, consentProvider, provideAd,
        // gestureProvider, editProfileProvider, userProvider and localeProvider, all built above.
        this.routerProvider = ScopedInstances.cached(new RouterSourceProvider(this.budget, this.updateProvider, this.config.routerListeners, this.chatProvider, this.config.feedbackProvider, this.module.stateProvider, this.deviceIdProvider, this.syncProvider, this.consentProvider, this.provideAd, this.module.optionsProvider, this.gestureProvider, this.module.queueProvider, this.module.registryProvider, this.module.stateStoreProvider,
                this.module.threadProvider, this.editProfileProvider, this.userProvider, this.localeProvider));
        // tokenWrapProvider feeds tokenListener, the only collection provider of the store
        // binding, whose single provider is authListener.
        this.tokenWrapProvider = ScopedInstances.cached(new TokenWrapProvider(this.tokenProvider, 3));
        KeyedProvider tokenListener = new KeyedProvider(1, this.tokenWrapProvider);
        ReporterAuthProvider authListener = new ReporterAuthProvider(reporter, this.authProvider, 2);
        List storeSources = new ArrayList<>(1);
        List storeCollections = new ArrayList<>(1);
        storeCollections.add(tokenListener);
        storeSources.add(authListener);
        SetBinding storeBinding = new SetBinding(storeSources, storeCollections);
        this.storeProvider = ScopedInstances.cached(new StoreSourceProvider(storeBinding, 0));
        // debugSettingsProvider joins chatProvider with storeProvider and is what getSettings
        // returns.
        this.debugSettingsProvider = ScopedInstances.cached(new JoinProvider(this.chatProvider, this.storeProvider, 4));
    }

    /**
     * Builds a new Controller on each call from freshly requested provider values: an
     * AdEventBundle of app, device, token, settings, history and listener data, then the context,
     * reporter target, runtime mode, a RequestSnapshot, the dispatcher and a scheduled event set.
     */
    @Override
    public final Controller createController() {
        AppInfo appInfo = (AppInfo) this.session.appInfo;
        NullChecks.checkNotNull(appInfo);
        DeviceInfo deviceInfo = (DeviceInfo) this.session.deviceInfo;
        NullChecks.checkNotNull(deviceInfo);
        TokenSet tokenSet = (TokenSet) this.tokenProvider.get();
        SettingsEventSet settingsEvents = (SettingsEventSet) this.settings.get();
        RequestOptions options = this.config.adRequest.options;
        // The session's deviceInfo is read again here for AppStateHolder and checked the same way
        // as the first read.
        DeviceInfo deviceInfo2 = (DeviceInfo) this.session.deviceInfo;
        NullChecks.checkNotNull(deviceInfo2);
        String requestId = (String) this.session.requestId;
        CurrencyRef currency = (CurrencyRef) this.config.currencyProvider.get();
        SessionState sessionState = this.session.currentState();
        String name = (String) this.config.nameProvider.get();
        AppStateHolder appStateHolder = new AppStateHolder(deviceInfo2, requestId, currency, sessionState, name);
        SettingsHolder settingsHolder = (SettingsHolder) this.idProvider.get();
        int marker = ListenerSet.marker;
        // Holds the ad request's own listeners first, then a ScheduledListener that runs the usage
        // source on the default scheduler.
        ListenerSetBuilder listenerBuilder = new ListenerSetBuilder(2);
        listenerBuilder.addAll(this.config.adRequest.listeners);
        UsageSource usageSource = (UsageSource) this.config.usageProvider.get();
        SchedulerRef defaultScheduler = AdExecutors.defaultScheduler;
        NullChecks.checkNotNull(defaultScheduler);
        listenerBuilder.add(new ScheduledListener(usageSource, defaultScheduler));
        ListenerSet listeners = listenerBuilder.build();
        RequestListenerSet requestListeners = new RequestListenerSet(listeners);
        HistoryEventSet historyEvents = (HistoryEventSet) this.historyProvider.get();
        AdEventBundle eventBundle = new AdEventBundle(appInfo, deviceInfo, tokenSet, settingsEvents, options, appStateHolder, settingsHolder, requestListeners, historyEvents);
        Context context = (Context) this.config.contextProvider.get();
        ReportingTarget target = this.reporter.target;
        int mode = this.runtimeInfo.mode;
        StoreState storeState = (StoreState) this.module.stateStoreProvider.get();
        AppInfo appInfo2 = (AppInfo) this.session.appInfo;
        NullChecks.checkNotNull(appInfo2);
        ThreadConfig threadConfig = (ThreadConfig) this.module.threadProvider.get();
        RequestSnapshot snapshot = new RequestSnapshot(storeState, appInfo2, threadConfig);
        Dispatcher dispatcher = this.reporter.dispatcher;
        // The Reporter's listeners for the cart event set come first, then the storage and auth
        // event sets, each wrapped in a ScheduledListener on the callback scheduler.
        ListenerSetBuilder eventBuilder = new ListenerSetBuilder(3);
        CartEventSet cartEvents = (CartEventSet) this.cartProvider.get();
        Set set = this.reporter.listenersFor(cartEvents);
        NullChecks.checkNotNull(set);
        eventBuilder.addAll(set);
        StorageEventSet storageEvents = (StorageEventSet) this.eventStoreProvider.get();
        SchedulerRef callbackScheduler = AdExecutors.callbackScheduler;
        eventBuilder.add(new ScheduledListener(storageEvents, callbackScheduler));
        AuthEventSet authEvents = (AuthEventSet) this.authProvider.get();
        eventBuilder.add(new ScheduledListener(authEvents, callbackScheduler));
        ListenerSet eventListeners = eventBuilder.build();
        ScheduledEventSet scheduledEvents = new ScheduledEventSet(eventListeners);
        StockStatusSet stockStatus = (StockStatusSet) this.stockStatusProvider.get();
        // Only the details part of the module's version info reaches the Controller.
        VersionDetails details = ((VersionInfo) this.module.versionProvider.get()).details;
        return new Controller(eventBundle, context, target, mode, snapshot, dispatcher, scheduledEvents, stockStatus, details);
    }

    /**
     * createHomeModel and createAltModel pass the same ten values in the same order, each obtained
     * by a fresh get() call on its provider.
     */
    public final HomeModel createHomeModel() {
        return new HomeModel((BudgetEventSet) this.budget.get(), (EditProfileEventSet) this.editProfileProvider.get(), (CatalogEventSet) this.catalogProvider.get(), (UpdateEventSet) this.updateProvider.get(), (SettingsEventSet) this.settings.get(), (FeedbackEventSet) this.config.feedbackProvider.get(), (ChatEventSet) this.chatProvider.get(),
                (InboxEventSet) this.inboxProvider.get(), (BadgeEventSet) this.badgeProvider.get(), (StockStatusSet) this.stockStatusProvider.get());
    }

    /**
     * Mirrors createHomeModel argument for argument and differs only in the model class it builds.
     */
    public final AltModel createAltModel() {
        return new AltModel((BudgetEventSet) this.budget.get(), (EditProfileEventSet) this.editProfileProvider.get(), (CatalogEventSet) this.catalogProvider.get(), (UpdateEventSet) this.updateProvider.get(), (SettingsEventSet) this.settings.get(), (FeedbackEventSet) this.config.feedbackProvider.get(), (ChatEventSet) this.chatProvider.get(),
                (InboxEventSet) this.inboxProvider.get(), (BadgeEventSet) this.badgeProvider.get(), (StockStatusSet) this.stockStatusProvider.get());
    }

    @Override
    public final CatalogEventSet getCatalog() {
        return (CatalogEventSet) this.catalogProvider.get();
    }

    /**
     * Returns the joined chat and store value from debugSettingsProvider, not the settings field.
     */
    @Override
    public final SettingsSource getSettings() {
        return (SettingsSource) this.debugSettingsProvider.get();
    }

    /**
     * Gives the same token set that createController places in its event bundle.
     */
    public final TokenSet getTokens() {
        return (TokenSet) this.tokenProvider.get();
    }

    public final Router getRouter() {
        return (Router) this.routerProvider.get();
    }
}
