/*
 * Builds one object graph in the constructor from the parent AppComponent2, the constructor
 * arguments and a few static instances, keeps most of its nodes in public final fields, and hands
 * some of them out through the overriding methods at the end. Values flow one way: parameters and
 * parent fields feed id2 fields made by yc2.b, those feed later constructors, and groups of them
 * are gathered into gd2 sets and cd2 or ed2 maps that feed the jg0, pe0 and kh0 objects near the
 * top. Every field is final and each line reads only names assigned above it, so statement order
 * is the dependency order. The accessors read id2 values with d() and cast them, and
 * viewComponentBuilder passes this component on to each new v90.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppComponent4 extends od0
{
    /**
     * Refers to this same object. Its field initializer runs before the constructor body, so it is
     * already non-null when ad2.a wraps it and when each new v90 receives it.
     */
    public final AppComponent4 r4_AppComponent4_selfRef = this;
    public final AppComponent2 r4_AppComponent4_component;
    public final oh0 r4_AppComponent4_appContext;
    public final sk0 r4_AppComponent4_settings;
    public final th0 r4_AppComponent4_lifecycleHelper;
    /**
     * Each id2 field holds the result of yc2.b, or of hd2.a for the privacy entry. The accessors
     * below get the held value with d() and then cast it, rather than using the field directly.
     */
    public final id2 r4_AppComponent4_signalProvider;
    public final id2 r4_AppComponent4_clockProvider;
    public final id2 r4_AppComponent4_adProvider;
    public final kw0 r4_AppComponent4_bannerManager;
    public final yv0 r4_AppComponent4_networkMonitor;
    public final id2 r4_AppComponent4_measurementFactory;
    public final id2 r4_AppComponent4_eventDispatcher;
    public final id2 r4_AppComponent4_rendererSignals;
    public final id2 r4_AppComponent4_rendererProvider;
    public final id2 r4_AppComponent4_sessionBuilder;
    public final id2 r4_AppComponent4_requestFactory;
    public final id2 r4_AppComponent4_configLoader;
    public final id2 r4_AppComponent4_configStore;
    public final id2 r4_AppComponent4_consentGate;
    public final id2 r4_AppComponent4_trackerFactory;
    public final id2 r4_AppComponent4_publisherRegistry;
    public final kz0 r4_AppComponent4_cookieStore;
    public final id2 r4_AppComponent4_dispatchPolicy;
    public final id2 r4_AppComponent4_viewController;
    public final id2 r4_AppComponent4_gateKeeper;
    public final id2 r4_AppComponent4_optOutChecker;
    public final id2 r4_AppComponent4_privacyApiConsent;
    public final v01 r4_AppComponent4_measurementBridge;
    public final kb0 r4_AppComponent4_settingsApplier;
    public final id2 r4_AppComponent4_mediaProvider;
    public final id2 r4_AppComponent4_loadCoordinator;
    public final id2 r4_AppComponent4_adapterProvider;
    public final e90 unitStore;
    public final id2 r4_AppComponent4_updater;
    public final id2 r4_AppComponent4_formatProvider;
    public final id2 r4_AppComponent4_slotRegistry;
    public final id2 r4_AppComponent4_renderOrchestrator;
    public final id2 r4_AppComponent4_strategy;
    public final cs0 urlResolver;
    public final zk0 timerService;
    public final id2 r4_AppComponent4_layoutProvider;
    public final bg0 r4_AppComponent4_auctionProvider;
    public final wv0 r4_AppComponent4_creativeStore;
    public final id2 r4_AppComponent4_adRegistry;
    public final id2 r4_AppComponent4_assetLoader;
    public final tg0 r4_AppComponent4_pixelFactory;
    public final id2 r4_AppComponent4_bundleProvider;
    public final id2 r4_AppComponent4_contentProvider;
    public final rh0 r4_AppComponent4_policyChecker;
    public final id2 r4_AppComponent4_loaderBinder;
    public final id2 r4_AppComponent4_bidFactory;
    public final id2 r4_AppComponent4_networkHelper;
    public final id2 r4_AppComponent4_counterClient;
    public final id2 r4_AppComponent4_eventFactory;
    public final kh0 r4_AppComponent4_requestProcessor;
    public final id2 r4_AppComponent4_pixelClient;
    public final id2 r4_AppComponent4_actionFactory;
    public final id2 r4_AppComponent4_eventHandlerProvider;
    public final id2 r4_AppComponent4_adLoaderRegistry;
    public final id2 r4_AppComponent4_admobInterstitialAd;
    public final id2 r4_AppComponent4_appContextProvider;
    public final id2 r4_AppComponent4_quickHtmlCache;
    public final id2 r4_AppComponent4_appOpenRenderers;
    public final id2 r4_AppComponent4_admobBannerAd;
    public final id2 r4_AppComponent4_state;
    public final id2 r4_AppComponent4_parser;
    public final id2 r4_AppComponent4_adapterBinder;
    public final id2 r4_AppComponent4_admobNativeAd;
    public final id2 r4_AppComponent4_slotBinder;
    public final id2 r4_AppComponent4_cookieStore2;
    public final id2 r4_AppComponent4_auctionPreset;
    public final zq0 r4_AppComponent4_sessionStore;
    public final uk0 r4_AppComponent4_sessionClient;
    public final pe0 r4_AppComponent4_bridgeProvider;
    public final ef0 r4_AppComponent4_logStore;
    public final kk0 r4_AppComponent4_timerClient;
    public final qh0 r4_AppComponent4_pageProvider;
    public final lg0 r4_AppComponent4_pairProvider;
    public final id2 r4_AppComponent4_counterClient2;
    public final nt0 r4_AppComponent4_taskStore;
    public final ua0 r4_AppComponent4_taskClient;
    public final if0 r4_AppComponent4_taskEvent;
    public final kg0 r4_AppComponent4_taskValue;
    public final id2 r4_AppComponent4_networkHelper2;
    public final y3.i_2 r4_AppComponent4_taskGroup;
    public final yk0 r4_AppComponent4_taskLoader;
    public final xk0 r4_AppComponent4_taskName;
    public final zk0 r4_AppComponent4_taskFilter;
    public final wk0 r4_AppComponent4_taskIndex;
    public final id2 r4_AppComponent4_networkHelper3;
    public final id2 r4_AppComponent4_taskPool;
    public final id2 r4_AppComponent4_taskMonitor;
    public final id2 r4_AppComponent4_taskRouter;
    public final oe0 r4_AppComponent4_tokenSink2;
    public final ni0 r4_AppComponent4_taskOption;
    public final vk0 r4_AppComponent4_taskAction;
    public final id2 r4_AppComponent4_clientProvider;
    public final id2 r4_AppComponent4_taskHandle;
    public final wk0 r4_AppComponent4_taskProvider;
    public final cl0 r4_AppComponent4_tokenSink;
    public final ta0 r4_AppComponent4_tokenProvider;
    public final id2 r4_AppComponent4_taskSet;
    public final yk0 r4_AppComponent4_taskTag;
    public final xk0 r4_AppComponent4_taskTimer;
    
    /**
     * The e7.e_2 argument is paired with contentProvider every time it is used (og0, ng0, pe0,
     * lg0, kg0, mg0). The second fb argument is paired with trackerFactory every time (ed0, cs0,
     * cd0, zq0, ef0, nt0, y3.i_2, oe0, dd0). The first fb, o4.a_2, s3.q0_2 and md1 arguments are
     * each used at only one point, and ee1 only through its ad2.b wrapper.
     */
    public AppComponent4(AppComponent2 r4_AppComponent4_appComponent39, e7.e_2 r4_AppComponent4_factory39, fb r4_AppComponent4_componentFactory39, o4.a_2 r4_AppComponent4_proxyFactory, fb r4_AppComponent4_admobAppOpenAd, sk0 r4_AppComponent4_settings, oh0 r4_AppComponent4_appContext, s3.q0_2 r4_AppComponent4_imageLoader, ee1 r4_AppComponent4_optionalConfig, md1 r4_AppComponent4_xMap3)
    {
        // Assigned first because nearly every following line reads a parent field or passes the
        // parent to one of its static accessors, such as AppComponent2.X.
        this.r4_AppComponent4_component = r4_AppComponent4_appComponent39;
        this.r4_AppComponent4_appContext = r4_AppComponent4_appContext;
        this.r4_AppComponent4_settings = r4_AppComponent4_settings;
        // Created before any id2 field, because clockProvider and adProvider on the next lines
        // already need it. One unwrapped instance is shared by many later constructors.
        this.r4_AppComponent4_lifecycleHelper = new th0(r4_AppComponent4_appContext);
        // presets() returns this value cast to ji1. The same handle also goes to bannerManager,
        // the sa1 collector, appContextProvider, gw0, viewLoader and appOpenLoader, so all of them
        // share one provider.
        this.r4_AppComponent4_signalProvider = yc2.b(new ri0(this.r4_AppComponent4_component.r4_AppComponent2_storageClient, 5));
        this.r4_AppComponent4_clockProvider = yc2.b(new s3.u0_2(this.r4_AppComponent4_lifecycleHelper, 6));
        // Needs clockProvider from the line above. Its consumers are bannerManager,
        // requestFactory, slotRegistry and the r71 entry of signalSet.
        this.r4_AppComponent4_adProvider = yc2.b(new bd0(this.r4_AppComponent4_component.r4_AppComponent2_publisherRegistry, this.r4_AppComponent4_component.r4_AppComponent2_viewModelFactory, this.r4_AppComponent4_lifecycleHelper, this.r4_AppComponent4_clockProvider, bl.o, 1));
        // Kept unwrapped. Within this class it leaves only as the first argument of the jg0 behind
        // auctionPreset.
        this.r4_AppComponent4_bannerManager = new kw0(this.r4_AppComponent4_component.r4_AppComponent2_lazyComponent, this.r4_AppComponent4_component.r4_AppComponent2_contextHolder, this.r4_AppComponent4_component.r4_AppComponent2_settingsStore, this.r4_AppComponent4_lifecycleHelper, bl.o, this.r4_AppComponent4_signalProvider, this.r4_AppComponent4_adProvider);
        this.r4_AppComponent4_networkMonitor = new yv0(this.r4_AppComponent4_component.r4_AppComponent2_contextHolder);
        // Wraps the static bl.u instance. The one handle is shared by eventDispatcher,
        // configLoader, requestProcessor and the j90 entry of signalSet.
        this.r4_AppComponent4_measurementFactory = yc2.b(bl.u);
        this.r4_AppComponent4_eventDispatcher = yc2.b(new ys0(this.r4_AppComponent4_component.r4_AppComponent2_contextHolder, this.r4_AppComponent4_networkMonitor, this.r4_AppComponent4_component.r4_AppComponent2_settingsStore, e7.e_2.n, this.r4_AppComponent4_measurementFactory));
        this.r4_AppComponent4_rendererSignals = yc2.b(d.c0_2.v);
        this.r4_AppComponent4_rendererProvider = yc2.b(e7.e_2.q);
        // The bd2 size argument equals the number of d(key, value) puts that follow: 2 here, 2 for
        // the base settings and 9 for the extra settings. j() then produces the cd2 map that is
        // passed on.
        bd2 rendererMapBuilder = new bd2(2);
        rendererMapBuilder.d(lh1.SIGNALS, this.r4_AppComponent4_rendererSignals);
        rendererMapBuilder.d(lh1.RENDERER, this.r4_AppComponent4_rendererProvider);
        cd2 rendererMap = rendererMapBuilder.j();
        // Not stored. Its only use is inside the b90 behind sessionBuilder.
        dt0 rendererSource = new dt0(this.r4_AppComponent4_eventDispatcher, rendererMap);
        this.r4_AppComponent4_sessionBuilder = yc2.b(new b90(h.b_2.P, rendererSource, 4));
        // gd2 takes two lists. Here the first holds two static instances and the second is empty,
        // while the controller set below fills both lists.
        List requestSetProviders = new ArrayList<>(2);
        List requestSetCollections = Collections.emptyList();
        requestSetProviders.add(n4.e_2.l);
        requestSetProviders.add(a.a_2.o);
        gd2 requestSet = new gd2(requestSetProviders, requestSetCollections);
        this.r4_AppComponent4_requestFactory = yc2.b(new nt0(this.r4_AppComponent4_adProvider, requestSet, this.r4_AppComponent4_component.r4_AppComponent2_optOutChecker, 0));
        List configSetProviders = new ArrayList<>(1);
        List configSetCollections = Collections.emptyList();
        configSetProviders.add(h.b_2.N);
        gd2 configSet = new gd2(configSetProviders, configSetCollections);
        // configLoader must exist before configStore, because the y10 below takes both the
        // single-entry configSet and this handle.
        this.r4_AppComponent4_configLoader = yc2.b(new rb0(this.r4_AppComponent4_measurementFactory, 3));
        this.r4_AppComponent4_configStore = yc2.b(new y10(configSet, this.r4_AppComponent4_configLoader, 5));
        // Placed after requestFactory and configStore, which it combines. It then becomes the
        // first entry in the first list of controllerSet.
        this.r4_AppComponent4_consentGate = yc2.b(new ef0(this.r4_AppComponent4_requestFactory, h.b_2.P, this.r4_AppComponent4_configStore, 3));
        this.r4_AppComponent4_trackerFactory = yc2.b(new dm0(this.r4_AppComponent4_component.r4_AppComponent2_fileCache, this.r4_AppComponent4_component.r4_AppComponent2_lazyComponent, 2));
        // Pairs the second fb argument with trackerFactory and goes into the second list of
        // controllerSet. The dd0 built from the same pair near the end enters handleSet through d.
        ed0 trackerBinding = new ed0(r4_AppComponent4_admobAppOpenAd, this.r4_AppComponent4_trackerFactory);
        this.r4_AppComponent4_publisherRegistry = yc2.b(c1.a_2.o);
        // The kz0 is stored unwrapped, so pz0 here and the tz0 behind pixelClient both receive
        // this same instance.
        this.r4_AppComponent4_cookieStore = new kz0(new gz0(this.r4_AppComponent4_component.r4_AppComponent2_contextHolder), this.r4_AppComponent4_component.r4_AppComponent2_gsonProvider);
        vz0 cookieDispatcher = new vz0(this.r4_AppComponent4_publisherRegistry, new pz0(this.r4_AppComponent4_cookieStore, this.r4_AppComponent4_component.r4_AppComponent2_viewModelFactory2));
        this.r4_AppComponent4_dispatchPolicy = yc2.b(new oc0(cookieDispatcher, h.b_2.P, 8));
        // The adds alternate between the two lists, but each list keeps its own order: providers
        // become [consentGate, dispatchPolicy] and collections become [sessionBuilder,
        // trackerBinding]. Moving an add to the other list changes which list gd2 receives it in.
        List controllerProviders = new ArrayList<>(2);
        List controllerCollections = new ArrayList<>(2);
        controllerCollections.add(this.r4_AppComponent4_sessionBuilder);
        controllerProviders.add(this.r4_AppComponent4_consentGate);
        controllerCollections.add(trackerBinding);
        controllerProviders.add(this.r4_AppComponent4_dispatchPolicy);
        gd2 controllerSet = new gd2(controllerProviders, controllerCollections);
        // One of the most shared nodes. It is read by assetLoader, requestProcessor, rtbRenderer,
        // thirdPartyRenderer, appOpenLoader, viewTracker, viewLoader and the jg0 behind
        // auctionPreset.
        this.r4_AppComponent4_viewController = yc2.b(new gd0(h.b_2.P, this.r4_AppComponent4_component.r4_AppComponent2_jobScheduler, new ph1(controllerSet), 5));
        // Setting handlers keyed by setting name
        ob0 npaSetting = new ob0(this.r4_AppComponent4_component.r4_AppComponent2_measurementConfig, 1);
        // The two base entries and the nine extra entries go into separate cd2 maps that kb0
        // receives in that order. No name is put twice across the two maps.
        wb0 inspectorServerDataSetting = new wb0(this.r4_AppComponent4_component.r4_AppComponent2_resultCache, 0);
        bd2 baseSettingsBuilder = new bd2(2);
        baseSettingsBuilder.d("setAppMeasurementNPA", npaSetting);
        baseSettingsBuilder.d("setInspectorServerData", inspectorServerDataSetting);
        cd2 baseSettings = baseSettingsBuilder.j();
        // Built inside the settings block because cookieSetting wraps it right below. It is later
        // read by creativeStore, adRegistry, assetLoader, several signal entries, uq0, the rtb and
        // third-party sources, quickHtmlCache and the zv0 inside networkBinding.
        this.r4_AppComponent4_gateKeeper = yc2.b(new kg0(r4_AppComponent4_appContext, this.r4_AppComponent4_component.r4_AppComponent2_contextHolder, 1));
        s3.u0_2 cookieSetting = new s3.u0_2(this.r4_AppComponent4_gateKeeper, 2);
        bc0 renderInBrowserSetting = new bc0(this.r4_AppComponent4_component.r4_AppComponent2_dataSource, 0);
        // Stored as a field and also put under "contentUrlOptedOutSetting". Because it went
        // through yc2.b, the map receives this id2 handle, whereas verticalOptOutSetting is put as
        // a plain za0.
        this.r4_AppComponent4_optOutChecker = yc2.b(new ob0(this.r4_AppComponent4_component.r4_AppComponent2_viewModelFactory2, 0));
        za0 verticalOptOutSetting = new za0(this.r4_AppComponent4_component.r4_AppComponent2_viewModelFactory2, 1);
        zb0 measurementConsentSetting = new zb0(this.r4_AppComponent4_component.r4_AppComponent2_contextHolder, 0);
        rb0 inspectorGestureSetting = new rb0(this.r4_AppComponent4_component.r4_AppComponent2_resultCache, 0);
        ab0 testModeSetting = new ab0(this.r4_AppComponent4_component.r4_AppComponent2_resultCache, 1);
        // Made with hd2.a instead of yc2.b. Like optOutChecker, it is both a field and a map
        // entry.
        this.r4_AppComponent4_privacyApiConsent = hd2.a(d.b0_2.h);
        // Kept as a field because two consumers share it: topicsApiSetting and the h31 entry of
        // signalSet.
        this.r4_AppComponent4_measurementBridge = new v01(this.r4_AppComponent4_component.r4_AppComponent2_contextHolder);
        ub0 topicsApiSetting = new ub0(this.r4_AppComponent4_measurementBridge, 0);
        // Nine puts follow, matching the 9 passed to bd2.
        bd2 extraSettingsBuilder = new bd2(9);
        extraSettingsBuilder.d("setCookie", cookieSetting);
        extraSettingsBuilder.d("setRenderInBrowser", renderInBrowserSetting);
        extraSettingsBuilder.d("contentUrlOptedOutSetting", this.r4_AppComponent4_optOutChecker);
        extraSettingsBuilder.d("contentVerticalOptedOutSetting", verticalOptOutSetting);
        extraSettingsBuilder.d("setAppMeasurementConsentConfig", measurementConsentSetting);
        extraSettingsBuilder.d("setInspectorGesture", inspectorGestureSetting);
        extraSettingsBuilder.d("setTestMode", testModeSetting);
        extraSettingsBuilder.d("setPrivacyPreservingApiConsent", this.r4_AppComponent4_privacyApiConsent);
        extraSettingsBuilder.d("invokeGetTopicsApiWithRecordObservation", topicsApiSetting);
        cd2 extraSettings = extraSettingsBuilder.j();
        // Within this class it leaves only as the fourth argument of the jg0 behind auctionPreset.
        this.r4_AppComponent4_settingsApplier = new kb0(baseSettings, extraSettings);
        // Built from four parent fields and consumed only by loadCoordinator on the next lines.
        u31 loadSource = new u31(this.r4_AppComponent4_component.r4_AppComponent2_licenseChecker, this.r4_AppComponent4_component.r4_AppComponent2_clock, this.r4_AppComponent4_component.r4_AppComponent2_notificationChannel, this.r4_AppComponent4_component.r4_AppComponent2_workScheduler);
        this.r4_AppComponent4_mediaProvider = yc2.b(new me0(r4_AppComponent4_appContext, this.r4_AppComponent4_clockProvider, 2));
        // The s3.q0_2 argument enters the graph only here. The handle is shared by uq0,
        // recursiveRenderer, loadFlow and appOpenLoader.
        this.r4_AppComponent4_loadCoordinator = yc2.b(new y31(r4_AppComponent4_imageLoader, this.r4_AppComponent4_component.r4_AppComponent2_optOutChecker, loadSource, this.r4_AppComponent4_mediaProvider, this.r4_AppComponent4_component.r4_AppComponent2_sessionRegistry));
        this.r4_AppComponent4_adapterProvider = yc2.b(new y10(this.r4_AppComponent4_component.r4_AppComponent2_contextHolder, this.r4_AppComponent4_component.r4_AppComponent2_viewModelFactory, 7));
        // The first fb argument is used only here. The resulting e90 joins eventHandlerSet through
        // f.
        this.unitStore = new e90(r4_AppComponent4_componentFactory39, this.r4_AppComponent4_adapterProvider, 3);
        // A single ad2 wrapper around the ee1 argument feeds both updater and the za0 entry of
        // signalSet.
        ad2 optionalConfigInstance = ad2.b(r4_AppComponent4_optionalConfig);
        // updater is the shared input of six later handles. Each pairs it with h.b_2.P: the oc0
        // here, and the vg0, zs0, bg0, j90 and ah0 further down.
        this.r4_AppComponent4_updater = yc2.b(new tg0(this.r4_AppComponent4_eventDispatcher, optionalConfigInstance, 2));
        this.r4_AppComponent4_formatProvider = yc2.b(new oc0(this.r4_AppComponent4_updater, h.b_2.P, 5));
        // slotRegistry and renderOrchestrator together feed strategy, slotBinder and taskRouter.
        // l10 is built twice, once with a trailing 3 and once with a trailing 2.
        this.r4_AppComponent4_slotRegistry = yc2.b(new gt0(this.r4_AppComponent4_adProvider, this.r4_AppComponent4_component.r4_AppComponent2_publisherRegistry, 0));
        this.r4_AppComponent4_renderOrchestrator = yc2.b(new l10(this.r4_AppComponent4_configLoader, this.r4_AppComponent4_component.r4_AppComponent2_workScheduler, this.r4_AppComponent4_component.r4_AppComponent2_viewModelFactory, 3));
        this.r4_AppComponent4_strategy = yc2.b(new l10(this.r4_AppComponent4_slotRegistry, h.b_2.P, this.r4_AppComponent4_renderOrchestrator, 2));
        this.urlResolver = new cs0(r4_AppComponent4_admobAppOpenAd, this.r4_AppComponent4_trackerFactory);
        this.timerService = new zk0(r4_AppComponent4_settings, 0);
        // Read by the unwrapped bg0 on the next line and by the oc0 layoutListener that joins
        // listenerSet.
        this.r4_AppComponent4_layoutProvider = yc2.b(new y3.i_2(this.r4_AppComponent4_component.r4_AppComponent2_resultCache, this.r4_AppComponent4_lifecycleHelper, this.r4_AppComponent4_clockProvider, 3));
        this.r4_AppComponent4_auctionProvider = new bg0(this.r4_AppComponent4_layoutProvider, h.b_2.P, 4);
        // Needs gateKeeper, which is why gateKeeper is built earlier. The same wv0 goes to
        // adRegistry, to the ed0 entry of signalSet and to requestProcessor.
        this.r4_AppComponent4_creativeStore = new wv0(this.r4_AppComponent4_gateKeeper);
        this.r4_AppComponent4_adRegistry = yc2.b(new ah0(this.r4_AppComponent4_gateKeeper, this.r4_AppComponent4_creativeStore, 2));
        this.r4_AppComponent4_assetLoader = yc2.b(new j90(this.r4_AppComponent4_viewController, this.r4_AppComponent4_gateKeeper, 8));
        // Kept unwrapped. It is the only element added to signalSet through d.
        this.r4_AppComponent4_pixelFactory = new tg0(new rb0(h.b_2.P, 5), this.r4_AppComponent4_component.r4_AppComponent2_jobScheduler, 4);
        // The three lines form a chain, bundleProvider, then contentProvider, then policyChecker,
        // so their order is fixed. contentProvider is later paired with the e7.e_2 argument six
        // times.
        this.r4_AppComponent4_bundleProvider = yc2.b(new fd0(this.r4_AppComponent4_component.r4_AppComponent2_optOutChecker, AppComponent2.N(this.r4_AppComponent4_component), this.r4_AppComponent4_lifecycleHelper, 1));
        this.r4_AppComponent4_contentProvider = yc2.b(new c90(AppComponent2.W(this.r4_AppComponent4_component), this.r4_AppComponent4_bundleProvider, 1));
        this.r4_AppComponent4_policyChecker = new rh0(this.r4_AppComponent4_contentProvider);
        // For every gd2.a builder here, the first count equals the number of f calls and the
        // second the number of d calls made before h(). For example, gd2.a(5, 2) below gets five f
        // calls and two d calls. This builder holds only bl.o and is used twice, by the nt0 and
        // rb0 entries of signalSet.
        v1.a_2 absentSetBuilder = gd2.a(1, 0);
        absentSetBuilder.f(bl.o);
        gd2 absentSet = absentSetBuilder.h();
        this.r4_AppComponent4_loaderBinder = yc2.b(new zq0(AppComponent2.a0(this.r4_AppComponent4_component), AppComponent2.X(this.r4_AppComponent4_component), h.b_2.P, 1));
        // Shared by the z91 entry of signalSet and by rtbBidSource.
        this.r4_AppComponent4_bidFactory = yc2.b(new ql0(AppComponent2.D(this.r4_AppComponent4_component), 3));
        // Gets 38 elements: pixelFactory through d and 37 through f, matching gd2.a(37, 1). Two of
        // the f entries are parent objects added as they are, from AppComponent2.x and
        // AppComponent2.w, instead of new wrappers.
        v1.a_2 signalSetBuilder = gd2.a(37, 1);
        signalSetBuilder.d(this.r4_AppComponent4_pixelFactory);
        signalSetBuilder.f(new r71(AppComponent2.X(this.r4_AppComponent4_component), this.r4_AppComponent4_policyChecker, AppComponent2.J(this.r4_AppComponent4_component), this.r4_AppComponent4_contentProvider, this.r4_AppComponent4_adapterProvider, this.r4_AppComponent4_lifecycleHelper, this.r4_AppComponent4_adProvider, AppComponent2.s(this.r4_AppComponent4_component)));
        signalSetBuilder.f(new xg0(AppComponent2.x(this.r4_AppComponent4_component), this.r4_AppComponent4_lifecycleHelper, AppComponent2.X(this.r4_AppComponent4_component), AppComponent2.U(this.r4_AppComponent4_component), 3));
        signalSetBuilder.f(new rg0(AppComponent2.W(this.r4_AppComponent4_component), this.r4_AppComponent4_lifecycleHelper, 4));
        signalSetBuilder.f(new nt0(h.b_2.P, AppComponent2.X(this.r4_AppComponent4_component), absentSet, 1));
        signalSetBuilder.f(new cf0(h.b_2.P, AppComponent2.D(this.r4_AppComponent4_component), AppComponent2.t(this.r4_AppComponent4_component), AppComponent2.u(this.r4_AppComponent4_component), 2));
        signalSetBuilder.f(new dm0(this.r4_AppComponent4_gateKeeper, h.b_2.P, 4));
        signalSetBuilder.f(new rb0(absentSet, 4));
        signalSetBuilder.f(new pg0(new ph0(r4_AppComponent4_appContext), 4));
        signalSetBuilder.f(new vg0(AppComponent2.X(this.r4_AppComponent4_component), h.b_2.P, 5));
        signalSetBuilder.f(new ed0(this.r4_AppComponent4_creativeStore, this.r4_AppComponent4_adRegistry, AppComponent2.X(this.r4_AppComponent4_component), 4));
        signalSetBuilder.f(new za0(optionalConfigInstance, 5));
        signalSetBuilder.f(new h71(this.r4_AppComponent4_lifecycleHelper, AppComponent2.K(this.r4_AppComponent4_component), AppComponent2.N(this.r4_AppComponent4_component)));
        signalSetBuilder.f(new sg0(h.b_2.P, AppComponent2.X(this.r4_AppComponent4_component), 3));
        signalSetBuilder.f(new oc0(this.r4_AppComponent4_loaderBinder, h.b_2.P, 9));
        signalSetBuilder.f(new lp0(h.b_2.P, AppComponent2.X(this.r4_AppComponent4_component), AppComponent2.K(this.r4_AppComponent4_component), AppComponent2.b0(this.r4_AppComponent4_component), 1));
        // The same object from AppComponent2.x also appears as the first input of the earlier xg0
        // entry, so it reaches the set twice.
        signalSetBuilder.f(AppComponent2.x(this.r4_AppComponent4_component));
        signalSetBuilder.f(new tg0(h.b_2.P, AppComponent2.X(this.r4_AppComponent4_component), 5));
        signalSetBuilder.f(AppComponent2.w(this.r4_AppComponent4_component));
        signalSetBuilder.f(new rb0(h.b_2.P, 6));
        signalSetBuilder.f(new oe0(AppComponent2.H(this.r4_AppComponent4_component), AppComponent2.X(this.r4_AppComponent4_component)));
        signalSetBuilder.f(new pg0(h.b_2.P, 3));
        signalSetBuilder.f(new wb0(AppComponent2.h0(this.r4_AppComponent4_component), 4));
        signalSetBuilder.f(new oc0(h.b_2.P, AppComponent2.U(this.r4_AppComponent4_component), 10));
        // The entry with the most inputs here, eight, including bidFactory and gateKeeper.
        signalSetBuilder.f(new z91(AppComponent2.G(this.r4_AppComponent4_component), bl.o, AppComponent2.M(this.r4_AppComponent4_component), this.r4_AppComponent4_gateKeeper, this.r4_AppComponent4_lifecycleHelper, this.r4_AppComponent4_bidFactory, AppComponent2.D(this.r4_AppComponent4_component), AppComponent2.F(this.r4_AppComponent4_component)));
        signalSetBuilder.f(new gt0(h.b_2.P, AppComponent2.X(this.r4_AppComponent4_component), 1));
        // The md1 argument enters the graph only here, wrapped by ad2.b inside an ob0.
        signalSetBuilder.f(new ob0(ad2.b(r4_AppComponent4_xMap3), 5));
        signalSetBuilder.f(new j90(this.r4_AppComponent4_measurementFactory, this.r4_AppComponent4_clockProvider, 10));
        signalSetBuilder.f(new ze0(h.b_2.P, AppComponent2.A(this.r4_AppComponent4_component), this.r4_AppComponent4_lifecycleHelper, bl.o, 1));
        signalSetBuilder.f(new ah0(h.b_2.P, AppComponent2.c0(this.r4_AppComponent4_component), 3));
        signalSetBuilder.f(new ch0(h.b_2.P, AppComponent2.G(this.r4_AppComponent4_component), bl.o, this.r4_AppComponent4_gateKeeper, this.r4_AppComponent4_lifecycleHelper, AppComponent2.v(this.r4_AppComponent4_component), 1));
        signalSetBuilder.f(new y10(h.b_2.P, this.r4_AppComponent4_lifecycleHelper, 6));
        signalSetBuilder.f(new xg0(AppComponent2.X(this.r4_AppComponent4_component), AppComponent2.U(this.r4_AppComponent4_component), AppComponent2.G(this.r4_AppComponent4_component), h.b_2.P, 4));
        signalSetBuilder.f(new zq0(h.b_2.P, this.r4_AppComponent4_lifecycleHelper, AppComponent2.B(this.r4_AppComponent4_component), 2));
        signalSetBuilder.f(new s3.u0_2(AppComponent2.X(this.r4_AppComponent4_component), 7));
        signalSetBuilder.f(new n21(AppComponent2.X(this.r4_AppComponent4_component), h.b_2.P, this.r4_AppComponent4_lifecycleHelper, AppComponent2.K(this.r4_AppComponent4_component), 1));
        signalSetBuilder.f(new pg0(h.b_2.P, 2));
        signalSetBuilder.f(new h31(AppComponent2.r(this.r4_AppComponent4_component), AppComponent2.X(this.r4_AppComponent4_component), h.b_2.P, AppComponent2.G(this.r4_AppComponent4_component), this.r4_AppComponent4_measurementBridge, this.r4_AppComponent4_lifecycleHelper, 1));
        gd2 signalSet = signalSetBuilder.h();
        // Combines signalSet with signalProvider. Its only consumer is requestProcessor.
        sa1 signalCollector = new sa1(AppComponent2.X(this.r4_AppComponent4_component), signalSet, this.r4_AppComponent4_signalProvider, AppComponent2.C(this.r4_AppComponent4_component));
        // Read by counterClient right below and later by taskPool.
        this.r4_AppComponent4_networkHelper = yc2.b(new xg0(AppComponent2.W(this.r4_AppComponent4_component), AppComponent2.s(this.r4_AppComponent4_component), this.r4_AppComponent4_lifecycleHelper, this.r4_AppComponent4_clockProvider, 0));
        this.r4_AppComponent4_counterClient = yc2.b(new pg0(this.r4_AppComponent4_networkHelper, 0));
        // Holds exactly one element, counterClient, added through d, matching gd2.a(0, 1).
        v1.a_2 counterSetBuilder = gd2.a(0, 1);
        counterSetBuilder.d(this.r4_AppComponent4_counterClient);
        gd2 counterSet = counterSetBuilder.h();
        this.r4_AppComponent4_eventFactory = yc2.b(new ni0(1, counterSet));
        // Takes eleven inputs, including signalCollector and eventFactory. The same kh0 is used by
        // pixelClientSource and by the jg0 behind auctionPreset.
        this.r4_AppComponent4_requestProcessor = new kh0(this.r4_AppComponent4_viewController, AppComponent2.K(this.r4_AppComponent4_component), this.r4_AppComponent4_creativeStore, this.r4_AppComponent4_networkMonitor, this.r4_AppComponent4_adRegistry, this.r4_AppComponent4_assetLoader, AppComponent2.r(this.r4_AppComponent4_component), this.r4_AppComponent4_measurementFactory, signalCollector, this.r4_AppComponent4_lifecycleHelper, this.r4_AppComponent4_eventFactory);
        tz0 pixelClientSource = new tz0(AppComponent2.X(this.r4_AppComponent4_component), this.r4_AppComponent4_requestProcessor, this.r4_AppComponent4_publisherRegistry, this.r4_AppComponent4_cookieStore, AppComponent2.r(this.r4_AppComponent4_component));
        // pixelClient feeds actionFactory on the next line and clientProvider further down.
        this.r4_AppComponent4_pixelClient = yc2.b(new vg0(pixelClientSource, AppComponent2.r(this.r4_AppComponent4_component), 4));
        this.r4_AppComponent4_actionFactory = yc2.b(new tg0(this.r4_AppComponent4_pixelClient, h.b_2.P, 3));
        // The five f entries are unitStore, formatProvider, strategy, auctionProvider and
        // actionFactory. The two d entries are urlResolver and timerService.
        v1.a_2 eventHandlerSetBuilder = gd2.a(5, 2);
        eventHandlerSetBuilder.f(this.unitStore);
        eventHandlerSetBuilder.f(this.r4_AppComponent4_formatProvider);
        eventHandlerSetBuilder.f(this.r4_AppComponent4_strategy);
        eventHandlerSetBuilder.d(this.urlResolver);
        eventHandlerSetBuilder.d(this.timerService);
        eventHandlerSetBuilder.f(this.r4_AppComponent4_auctionProvider);
        eventHandlerSetBuilder.f(this.r4_AppComponent4_actionFactory);
        gd2 eventHandlerSet = eventHandlerSetBuilder.h();
        // xFunction() returns this value cast to bi0. appOpenLoader receives the same handle.
        this.r4_AppComponent4_eventHandlerProvider = yc2.b(new pe0(r4_AppComponent4_settings, eventHandlerSet, 2));
        sh0 contextSettings = new sh0(r4_AppComponent4_appContext);
        // Wraps the static h.b_2.O, which differs from the h.b_2.P passed to many other
        // constructors.
        this.r4_AppComponent4_adLoaderRegistry = yc2.b(h.b_2.O);
        // Takes nine inputs, among them contextSettings and adLoaderRegistry. The handle is shared
        // by loadFlow and appOpenLoader.
        this.r4_AppComponent4_admobInterstitialAd = yc2.b(new uq0(this.r4_AppComponent4_loadCoordinator, AppComponent2.K(this.r4_AppComponent4_component), this.r4_AppComponent4_policyChecker, AppComponent2.J(this.r4_AppComponent4_component), this.r4_AppComponent4_gateKeeper, contextSettings, this.r4_AppComponent4_adLoaderRegistry, AppComponent2.W(this.r4_AppComponent4_component), AppComponent2.a0(this.r4_AppComponent4_component), 2));
        // rtbSource, firstPartyRenderer and thirdPartySource receive this component before its
        // constructor finishes. Fields assigned below this point, such as
        // r4_AppComponent4_auctionPreset, are still null here and can only be read after
        // construction.
        ad2 selfInstance = ad2.a(this.r4_AppComponent4_selfRef);
        o11 rtbSource = new o11(this.r4_AppComponent4_gateKeeper, selfInstance);
        r41 rtbBidSource = new r41(this.r4_AppComponent4_bidFactory, AppComponent2.D(this.r4_AppComponent4_component));
        rd0 rtbRenderer = new rd0(this.r4_AppComponent4_viewController, AppComponent2.e0(this.r4_AppComponent4_component), rtbSource, rtbBidSource, 0);
        // Consumed only by quickHtmlCache below.
        this.r4_AppComponent4_appContextProvider = yc2.b(new rl(AppComponent2.X(this.r4_AppComponent4_component), AppComponent2.G(this.r4_AppComponent4_component), AppComponent2.Z(this.r4_AppComponent4_component), this.r4_AppComponent4_signalProvider, 0));
        rb0 cacheSource = new rb0(AppComponent2.i0(this.r4_AppComponent4_component), 1);
        this.r4_AppComponent4_quickHtmlCache = yc2.b(new ns0(this.r4_AppComponent4_gateKeeper, AppComponent2.a0(this.r4_AppComponent4_component), this.r4_AppComponent4_appContextProvider, AppComponent2.K(this.r4_AppComponent4_component), AppComponent2.T(this.r4_AppComponent4_component), this.r4_AppComponent4_eventDispatcher, cacheSource, AppComponent2.S(this.r4_AppComponent4_component)));
        i11 firstPartyRenderer = new i11(selfInstance, this.r4_AppComponent4_gateKeeper, AppComponent2.y(this.r4_AppComponent4_component), this.r4_AppComponent4_quickHtmlCache, this.r4_AppComponent4_lifecycleHelper, AppComponent2.K(this.r4_AppComponent4_component), AppComponent2.S(this.r4_AppComponent4_component), 0);
        uh0 contextHandler = new uh0(r4_AppComponent4_appContext);
        al0 settingsHandler = new al0(r4_AppComponent4_settings);
        // contextHandler and settingsHandler are built just for this gh0 and are not stored.
        gh0 recursiveRenderer = new gh0(AppComponent2.v(this.r4_AppComponent4_component), contextHandler, settingsHandler, this.r4_AppComponent4_loadCoordinator, this.r4_AppComponent4_mediaProvider, 1);
        gd0 thirdPartySource = new gd0(this.r4_AppComponent4_gateKeeper, selfInstance, h.b_2.P, 3);
        w41 thirdPartyRenderer = new w41(this.r4_AppComponent4_viewController, AppComponent2.e0(this.r4_AppComponent4_component), AppComponent2.g0(this.r4_AppComponent4_component), thirdPartySource);
        // App-open interstitial renderers keyed by renderer type
        bd2 appOpenRendererBuilder = cd2.a(4);
        appOpenRendererBuilder.i("RtbRendererAppOpenInterstitial", rtbRenderer);
        appOpenRendererBuilder.i("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        appOpenRendererBuilder.i("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        appOpenRendererBuilder.i("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        cd2 appOpenRendererMap = appOpenRendererBuilder.j();
        this.r4_AppComponent4_appOpenRenderers = yc2.b(new ab0(appOpenRendererMap, 2));
        f31 loadFlow = new f31(AppComponent2.G(this.r4_AppComponent4_component), this.r4_AppComponent4_appOpenRenderers, this.r4_AppComponent4_loadCoordinator, this.r4_AppComponent4_admobInterstitialAd);
        // Takes eleven inputs, including loadFlow. Its only consumer is the jg0 behind
        // auctionPreset, as the fifth argument.
        x31 appOpenLoader = new x31(AppComponent2.X(this.r4_AppComponent4_component), this.r4_AppComponent4_viewController, this.r4_AppComponent4_loadCoordinator, this.r4_AppComponent4_eventHandlerProvider, this.r4_AppComponent4_admobInterstitialAd, AppComponent2.O(this.r4_AppComponent4_component), this.r4_AppComponent4_appOpenRenderers, AppComponent2.G(this.r4_AppComponent4_component), this.r4_AppComponent4_mediaProvider, this.r4_AppComponent4_signalProvider, loadFlow);
        og0 stateListener = new og0(r4_AppComponent4_factory39, this.r4_AppComponent4_contentProvider, 0);
        this.r4_AppComponent4_admobBannerAd = yc2.b(new vg0(this.r4_AppComponent4_updater, h.b_2.P, 2));
        // Two f entries, stateListener and a vg0 handle built from updater. kk0 is built again
        // near the end with 4 and the settings argument.
        v1.a_2 stateSetBuilder = gd2.a(2, 0);
        stateSetBuilder.f(stateListener);
        stateSetBuilder.f(this.r4_AppComponent4_admobBannerAd);
        gd2 stateSet = stateSetBuilder.h();
        this.r4_AppComponent4_state = yc2.b(new kk0(0, stateSet));
        // Wraps null. The wrapper becomes the seventh argument of jg0, while the other slots
        // receive built objects.
        ad2 emptyInstance = ad2.b(null);
        sw0 networkContext = new sw0(AppComponent2.X(this.r4_AppComponent4_component));
        // Shared by networkSource and layoutConfig. networkSource is in turn shared by
        // networkHandler and networkBinding.
        yy0 networkConfig = new yy0(AppComponent2.d0(this.r4_AppComponent4_component));
        my0 networkSource = new my0(AppComponent2.X(this.r4_AppComponent4_component), AppComponent2.I(this.r4_AppComponent4_component), networkConfig, AppComponent2.V(this.r4_AppComponent4_component), AppComponent2.Y(this.r4_AppComponent4_component));
        hx0 networkHandler = new hx0(networkContext, networkSource, AppComponent2.Y(this.r4_AppComponent4_component), AppComponent2.X(this.r4_AppComponent4_component), AppComponent2.K(this.r4_AppComponent4_component));
        uv0 networkBinding = new uv0(new zv0(this.r4_AppComponent4_gateKeeper), networkSource);
        gw0 networkAdapter = new gw0(AppComponent2.X(this.r4_AppComponent4_component), this.r4_AppComponent4_lifecycleHelper, networkBinding, AppComponent2.G(this.r4_AppComponent4_component), this.r4_AppComponent4_publisherRegistry, this.r4_AppComponent4_signalProvider);
        // ed2.a() gives a builder. Its single "Network" entry is added with d and built with i(),
        // whereas the bd2 builders above end with j().
        dd2 adapterMapBuilder = ed2.a();
        adapterMapBuilder.d("Network", networkAdapter);
        ed2 adapterMap = adapterMapBuilder.i();
        // The six f entries are parserListener, parser, the me0 handle, slotBinder, layoutListener
        // and cookieStore2. The two d entries are trackerListener and settingsListener, matching
        // gd2.a(6, 2).
        ng0 parserListener = new ng0(r4_AppComponent4_factory39, this.r4_AppComponent4_contentProvider, 0);
        this.r4_AppComponent4_parser = yc2.b(new zs0(this.r4_AppComponent4_updater, h.b_2.P, 0));
        this.r4_AppComponent4_adapterBinder = yc2.b(new ch0(AppComponent2.X(this.r4_AppComponent4_component), this.r4_AppComponent4_lifecycleHelper, AppComponent2.K(this.r4_AppComponent4_component), AppComponent2.r(this.r4_AppComponent4_component), AppComponent2.t(this.r4_AppComponent4_component), AppComponent2.Y(this.r4_AppComponent4_component), 0));
        this.r4_AppComponent4_admobNativeAd = yc2.b(new me0(r4_AppComponent4_proxyFactory, this.r4_AppComponent4_adapterBinder, 1));
        this.r4_AppComponent4_slotBinder = yc2.b(new j10(this.r4_AppComponent4_slotRegistry, h.b_2.P, this.r4_AppComponent4_renderOrchestrator, 1));
        cd0 trackerListener = new cd0(r4_AppComponent4_admobAppOpenAd, this.r4_AppComponent4_trackerFactory);
        uk0 settingsListener = new uk0(1, r4_AppComponent4_settings);
        oc0 layoutListener = new oc0(this.r4_AppComponent4_layoutProvider, h.b_2.P, 6);
        uw0 listenerSource = new uw0(AppComponent2.X(this.r4_AppComponent4_component), AppComponent2.H(this.r4_AppComponent4_component));
        this.r4_AppComponent4_cookieStore2 = yc2.b(new oc0(listenerSource, h.b_2.P, 7));
        v1.a_2 listenerSetBuilder = gd2.a(6, 2);
        listenerSetBuilder.f(parserListener);
        listenerSetBuilder.f(this.r4_AppComponent4_parser);
        listenerSetBuilder.f(this.r4_AppComponent4_admobNativeAd);
        listenerSetBuilder.f(this.r4_AppComponent4_slotBinder);
        listenerSetBuilder.d(trackerListener);
        listenerSetBuilder.d(settingsListener);
        listenerSetBuilder.f(layoutListener);
        listenerSetBuilder.f(this.r4_AppComponent4_cookieStore2);
        gd2 listenerSet = listenerSetBuilder.h();
        // The one uj0 is shared by adapterDispatcher and viewLoader, so both are given the same
        // listenerSet.
        uj0 listenerHub = new uj0(listenerSet);
        xw0 adapterDispatcher = new xw0(adapterMap, listenerHub);
        by0 viewSource = new by0(AppComponent2.X(this.r4_AppComponent4_component), AppComponent2.G(this.r4_AppComponent4_component));
        tx0 viewTracker = new tx0(new qx0(viewSource), this.r4_AppComponent4_viewController);
        zx0 layoutSource = new zx0(AppComponent2.X(this.r4_AppComponent4_component), AppComponent2.G(this.r4_AppComponent4_component));
        // Reuses networkConfig, so the network and layout paths start from one yy0.
        sy0 layoutConfig = new sy0(AppComponent2.X(this.r4_AppComponent4_component), AppComponent2.Q(this.r4_AppComponent4_component), AppComponent2.P(this.r4_AppComponent4_component), networkConfig);
        lx0 layoutLoader = new lx0(layoutSource, layoutConfig);
        wx0 viewLoader = new wx0(listenerHub, layoutLoader, this.r4_AppComponent4_viewController, this.r4_AppComponent4_lifecycleHelper, AppComponent2.K(this.r4_AppComponent4_component), AppComponent2.Y(this.r4_AppComponent4_component), this.r4_AppComponent4_signalProvider, AppComponent2.X(this.r4_AppComponent4_component));
        // The top of the graph, with thirteen arguments. Most locals built since the settings
        // block reach it through one of them. posComponent2() returns its value cast to hg0.
        this.r4_AppComponent4_auctionPreset = yc2.b(new jg0(this.r4_AppComponent4_bannerManager, this.r4_AppComponent4_lifecycleHelper, this.r4_AppComponent4_viewController, this.r4_AppComponent4_settingsApplier, appOpenLoader, this.r4_AppComponent4_state, emptyInstance, networkHandler, this.r4_AppComponent4_requestProcessor, adapterDispatcher, this.r4_AppComponent4_mediaProvider, viewTracker, viewLoader));
        // No later line of this class reads the fields filled from here on. Each is built only
        // from constructor arguments, trackerFactory, contentProvider, or one of the shared
        // handles (updater, slotRegistry, renderOrchestrator, networkHelper, pixelClient) together
        // with h.b_2.P.
        this.r4_AppComponent4_sessionStore = new zq0(r4_AppComponent4_admobAppOpenAd, this.r4_AppComponent4_trackerFactory);
        this.r4_AppComponent4_sessionClient = new uk0(0, r4_AppComponent4_settings);
        this.r4_AppComponent4_bridgeProvider = new pe0(r4_AppComponent4_factory39, this.r4_AppComponent4_contentProvider, 1);
        this.r4_AppComponent4_logStore = new ef0(r4_AppComponent4_admobAppOpenAd, this.r4_AppComponent4_trackerFactory);
        this.r4_AppComponent4_timerClient = new kk0(4, r4_AppComponent4_settings);
        this.r4_AppComponent4_pageProvider = new qh0(r4_AppComponent4_appContext);
        this.r4_AppComponent4_pairProvider = new lg0(r4_AppComponent4_factory39, this.r4_AppComponent4_contentProvider, 0);
        this.r4_AppComponent4_counterClient2 = yc2.b(new bg0(this.r4_AppComponent4_updater, h.b_2.P, 3));
        this.r4_AppComponent4_taskStore = new nt0(r4_AppComponent4_admobAppOpenAd, this.r4_AppComponent4_trackerFactory);
        this.r4_AppComponent4_taskClient = new ua0(1, r4_AppComponent4_settings);
        this.r4_AppComponent4_taskEvent = new if0(1, r4_AppComponent4_settings);
        this.r4_AppComponent4_taskValue = new kg0(r4_AppComponent4_factory39, this.r4_AppComponent4_contentProvider, 0);
        this.r4_AppComponent4_networkHelper2 = yc2.b(new j90(this.r4_AppComponent4_updater, h.b_2.P, 6));
        this.r4_AppComponent4_taskGroup = new y3.i_2(r4_AppComponent4_admobAppOpenAd, this.r4_AppComponent4_trackerFactory);
        // yk0, zk0, wk0 and vk0 are each built twice from the settings argument, differing only in
        // the trailing 0 or 1.
        this.r4_AppComponent4_taskLoader = new yk0(r4_AppComponent4_settings, 0);
        // xk0 takes only an integer, 1 here and 0 for taskTimer.
        this.r4_AppComponent4_taskName = new xk0(1);
        this.r4_AppComponent4_taskFilter = new zk0(r4_AppComponent4_settings, 1);
        this.r4_AppComponent4_taskIndex = new wk0(r4_AppComponent4_settings, 1);
        this.r4_AppComponent4_networkHelper3 = yc2.b(new mg0(r4_AppComponent4_factory39, this.r4_AppComponent4_contentProvider, 0));
        this.r4_AppComponent4_taskPool = yc2.b(new ub0(this.r4_AppComponent4_networkHelper, 1));
        this.r4_AppComponent4_taskMonitor = yc2.b(new ah0(this.r4_AppComponent4_updater, h.b_2.P, 1));
        this.r4_AppComponent4_taskRouter = yc2.b(new ht0(this.r4_AppComponent4_slotRegistry, this.r4_AppComponent4_renderOrchestrator));
        this.r4_AppComponent4_tokenSink2 = new oe0(r4_AppComponent4_admobAppOpenAd, this.r4_AppComponent4_trackerFactory, 1);
        this.r4_AppComponent4_taskOption = new ni0(2, r4_AppComponent4_settings);
        this.r4_AppComponent4_taskAction = new vk0(r4_AppComponent4_settings, 0);
        this.r4_AppComponent4_clientProvider = yc2.b(new j90(this.r4_AppComponent4_pixelClient, h.b_2.P, 9));
        dd0 handleTracker = new dd0(r4_AppComponent4_admobAppOpenAd, this.r4_AppComponent4_trackerFactory);
        vk0 handleSettings = new vk0(r4_AppComponent4_settings, 1);
        // Two d entries, handleTracker and handleSettings, matching gd2.a(0, 2).
        v1.a_2 handleSetBuilder = gd2.a(0, 2);
        handleSetBuilder.d(handleTracker);
        handleSetBuilder.d(handleSettings);
        gd2 handleSet = handleSetBuilder.h();
        this.r4_AppComponent4_taskHandle = yc2.b(new s3.u0_2(handleSet, 5));
        this.r4_AppComponent4_taskProvider = new wk0(r4_AppComponent4_settings, 0);
        // cl0 is the only node here built with no arguments.
        this.r4_AppComponent4_tokenSink = new cl0();
        this.r4_AppComponent4_tokenProvider = new ta0(1, r4_AppComponent4_settings);
        h90 taskSettings = new h90(2, r4_AppComponent4_settings);
        // Holds only taskSettings, added through d, before being wrapped in the rb0 below.
        v1.a_2 taskSetBuilder = gd2.a(0, 1);
        taskSetBuilder.d(taskSettings);
        gd2 taskSetProviders = taskSetBuilder.h();
        this.r4_AppComponent4_taskSet = yc2.b(new rb0(taskSetProviders, 2));
        this.r4_AppComponent4_taskTag = new yk0(r4_AppComponent4_settings, 1);
        this.r4_AppComponent4_taskTimer = new xk0(0);
    }
    
    @Override
    public final v90 r4_AppComponent4_viewComponentBuilder(f3.d0_2 app, um0 value, nd0 router)
    {
        // Builds a new v90 on every call from the parent, this component and the three arguments,
        // so no instance is shared between calls.
        return new v90(this.r4_AppComponent4_component, this.r4_AppComponent4_selfRef, app, value, router);
    }
    
    @Override
    public final yd1 r4_AppComponent4_executorService()
    {
        // Returns the o field of the sk0 given to the constructor, without wrapping it.
        return this.r4_AppComponent4_settings.o;
    }
    
    @Override
    public final jf1 httpClientProvider()
    {
        // Reads the b field of the oh0 given to the constructor and passes it through a.a_2.s
        // before returning that same reference.
        jf1 httpClient = this.r4_AppComponent4_appContext.b;
        a.a_2.s(httpClient);
        return httpClient;
    }
    
    @Override
    public final hg0 r4_AppComponent4_posComponent2()
    {
        // Calls d() on the yc2.b handle around jg0 and casts the result to hg0.
        return (hg0)this.r4_AppComponent4_auctionPreset.d();
    }
    
    @Override
    public final bi0 r4_AppComponent4_xFunction()
    {
        // Same pattern, applied to the pe0 handle built over eventHandlerSet.
        return (bi0)this.r4_AppComponent4_eventHandlerProvider.d();
    }
    
    @Override
    public final ji1 r4_AppComponent4_presets()
    {
        // Reads the handle built first in the constructor, the same one shared with bannerManager
        // and the signal collector.
        return (ji1)this.r4_AppComponent4_signalProvider.d();
    }
}
