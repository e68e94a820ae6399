/*
 * Builds the per-session provider graph for an ad request and exposes four accessors over it. Most
 * providers are wrapped in ScopedProvider.of. Groups of them are gathered into ProviderSet objects
 * whose first list holds single providers and whose second holds set-valued providers, many taken
 * from ComponentConfig; each set then feeds one aggregating factory. The constructor is
 * order-sensitive because every field must be assigned before a later factory captures it. The
 * exception is sessionHolder: it is handed to five providers while still unbound and receives the
 * host provider only at the end.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ServiceRegistry extends ResultHolder {
    public final AppComponent appComponent;
    public final ComponentConfig config;
    public final AdUtils lazyHolder;
    public final StoreDataProvider dataStore;
    public final InstanceProvider configStoreProvider;
    public final InstanceProvider sessionProvider2;
    public final InstanceProvider settingsProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider loggerProvider;
    public final StoreFlagsProvider flagsStore;
    public final StoreCacheProvider cacheStore;
    public final InstanceProvider clientProvider;
    public final InstanceProvider executorProvider;
    public final InstanceProvider dispatcherProvider;
    public final InstanceProvider transportProvider;
    public final InstanceProvider serviceProvider2;
    public final InstanceProvider factoryProvider;
    public final InstanceProvider chainProvider;
    public final InstanceProvider rendererProvider;
    public final InstanceProvider loaderProvider;
    public final InstanceProvider triggerProvider;
    public final InstanceProvider clockBindingProvider;
    public final InstanceProvider headerProvider;
    public final InstanceProvider headerBindingProvider;
    public final InstanceProvider modelProvider;
    public final InstanceProvider taskProvider;
    public final InstanceProvider clockTaskProvider;
    public final InstanceProvider clockStateProvider;
    public final InstanceProvider timerProvider;
    public final InstanceProvider triggerSetProvider;
    public final InstanceProvider pipelineProvider;
    public final InstanceProvider backgroundGroupProvider;
    public final InstanceProvider resourceProvider;
    public final InstanceProvider aggregateProvider;
    public final InstanceProvider executorBindingProvider;
    public final InstanceProvider scheduleProvider;
    public final InstanceProvider batchProvider;
    public final InstanceProvider policyProvider;
    public final InstanceProvider groupChainProvider;
    public final InstanceProvider listenerClockProvider;
    public final InstanceProvider validatorProvider;
    public final InstanceProvider routerProvider;
    public final InstanceProvider eventProvider;
    public final InstanceProvider groupProvider;
    public final InstanceProvider boundClockProvider;
    public final InstanceProvider effectProvider;
    public final InstanceProvider resultProvider;
    public final InstanceProvider overlayProvider;
    public final InstanceProvider indexedDataProvider;
    public final InstanceProvider queueProvider;
    public final DelegatingProvider sessionHolder;
    public final InstanceProvider viewStateProvider;
    public final InstanceProvider effectStateProvider;
    public final InstanceProvider compositeProvider;
    public final InstanceProvider pairedSessionProvider;
    public final InstanceProvider bridgeProvider;

    public ServiceRegistry(AppComponent subcomponent, ComponentConfig data, f3.RequestStore store, SessionModule session, OverlayModule overlay) {
        this.appComponent = subcomponent;
        this.config = data;
        // One AdUtils instance is shared by sessionProvider2, batchProvider and the link that ties
        // groupChainProvider into the validation set, so all three receive the same object.
        this.lazyHolder = new AdUtils();
        // dataStore, flagsStore, cacheStore and the later extras provider all wrap the same
        // RequestStore passed in, giving the factories below different views of one store.
        this.dataStore = new StoreDataProvider(store);
        InstanceProvider requestContext = data.requestContextProvider;
        TrackingProvider tracking = subcomponent.trackingProvider;
        // Combines the request context, the data store and app tracking. sessionProvider2 and
        // batchProvider each pair it with lazyHolder, so it must exist before either of them.
        this.configStoreProvider = ScopedProvider.of(new TaskFactory(requestContext, this.dataStore, tracking, 2));
        this.sessionProvider2 = ScopedProvider.of(new PairFactory(this.lazyHolder, this.configStoreProvider));
        int setSizeHint = ProviderSet.sizeHint;
        // The settings set has sessionProvider2 as its single individual entry plus the two
        // config-supplied listener sets; getSettings reads the provider built from it.
        List settingsIndividual = new ArrayList<>(1);
        List settingsCollections = new ArrayList<>(2);
        settingsCollections.add(data.settingsListenerSet);
        settingsCollections.add(data.settingsDelegateListenerSet);
        settingsIndividual.add(this.sessionProvider2);
        ProviderSet settingsSet = new ProviderSet(settingsIndividual, settingsCollections);
        this.settingsProvider = ScopedProvider.of(new IndexedFactory(settingsSet, 0));
        this.clockProvider = ScopedProvider.of(d.StaticProviders.clock);
        InstanceProvider backgroundExecutor = subcomponent.backgroundExecutorProvider;
        // Pairs the clock with the background executor; this provider reappears only as one of the
        // chain set's individual entries.
        this.loggerProvider = ScopedProvider.of(new ScheduledFactory(this.clockProvider, backgroundExecutor, 1));
        this.flagsStore = new StoreFlagsProvider(store);
        this.cacheStore = new StoreCacheProvider(store);
        AppContextProvider context = subcomponent.contextHolder;
        // Bound to the app context; it is consumed only by the dispatcher factory next.
        this.clientProvider = ScopedProvider.of(new ContextBoundFactory(context, 3));
        this.executorProvider = ScopedProvider.of(c1.ExecutorProviders.executor);
        EnvironmentProvider environment = subcomponent.environmentProvider;
        SharedFactory sharedFactory = h.SharedDefaults.sharedFactory;
        InstanceProvider accountManager = subcomponent.accountManagerProvider;
        InstanceProvider scheduledExecutor = subcomponent.scheduledExecutor;
        // The dispatcher needs context, environment, client, executor, shared factory, account
        // manager and scheduled executor. transportProvider depends on it, so this line must stay
        // ahead of the transport.
        this.dispatcherProvider = ScopedProvider.of(new DispatcherFactory(context, environment, this.clientProvider, this.executorProvider, sharedFactory, accountManager, scheduledExecutor, 0));
        // The transport reads both store views, the dispatcher and the session config, and
        // serviceProvider2 consumes it in turn.
        this.transportProvider = ScopedProvider.of(new TransportFactory(subcomponent.applicationProvider, subcomponent.resourcesProvider, this.dataStore, this.cacheStore, this.dispatcherProvider, data.sessionConfigProvider));
        SessionModuleFactory sessionModuleFactory = new SessionModuleFactory(2, session);
        ModuleAccessor moduleAccessor = new ModuleAccessor(2, session);
        // serviceProvider2 is the most widely reused provider. Six different bindings wrap it
        // below, one each for the chain, model, pipeline, group, policy and input sets.
        this.serviceProvider2 = ScopedProvider.of(new ServiceFactory(context, backgroundExecutor, scheduledExecutor, this.flagsStore, this.dataStore, data.updateProvider, this.transportProvider, sessionModuleFactory, moduleAccessor, subcomponent.timeProvider, data.extensionProvider, subcomponent.moduleValue, data.sessionConfigProvider, data.responseHolder));
        BoundFactory serviceBinding = new BoundFactory(this.serviceProvider2, sharedFactory, 2);
        ConfigurationProvider configuration = subcomponent.configurationProvider;
        // Built from the data store and the app configuration; its binding becomes the chain set's
        // fourth individual entry.
        this.factoryProvider = ScopedProvider.of(new ListenerFactory(this.dataStore, configuration, 0));
        ListenerBinding factoryBinding = new ListenerBinding(this.factoryProvider, sharedFactory, 3);
        // Each set's initial capacities match the entries added next, here four individual and two
        // collection entries. ArrayList grows if more are added, so these numbers only size the
        // lists.
        List chainIndividual = new ArrayList<>(4);
        List chainCollections = new ArrayList<>(2);
        chainIndividual.add(data.chainListener);
        chainCollections.add(data.chainListenerSet);
        chainCollections.add(data.chainDelegateListenerSet);
        chainIndividual.add(this.loggerProvider);
        chainIndividual.add(serviceBinding);
        chainIndividual.add(factoryBinding);
        ProviderSet chainSet = new ProviderSet(chainIndividual, chainCollections);
        // chainProvider feeds createRuntime and createSnapshot directly and later feeds
        // groupChainProvider, so it must be built before the validation set.
        this.chainProvider = ScopedProvider.of(new s3.SetBackedFactory(chainSet, 4));
        // Renderer and loader share the app loader provider, both store views and the application
        // provider. The trigger, task, event and effect factories each take this pair, with the
        // shared factory between them.
        this.rendererProvider = ScopedProvider.of(new RendererFactory(context, subcomponent.loaderProvider, subcomponent.sessionProvider, this.flagsStore, this.dataStore, subcomponent.applicationProvider, 1));
        this.loaderProvider = ScopedProvider.of(new LoaderFactory(context, subcomponent.loaderProvider, this.flagsStore, this.dataStore, subcomponent.applicationProvider, subcomponent.lifecycleProvider, data.adapterProvider, 0));
        this.triggerProvider = ScopedProvider.of(new TriggerFactory(this.rendererProvider, sharedFactory, this.loaderProvider, 2));
        this.clockBindingProvider = ScopedProvider.of(new PairFactory(this.clockProvider, backgroundExecutor, 2));
        // headerProvider draws on the app flags and the ad config. Its async binding goes into the
        // model set's second list, next to the config-supplied sets, rather than among the
        // individual entries.
        this.headerProvider = ScopedProvider.of(new StateFactory(subcomponent.flagsProvider, data.adConfigProvider, 0));
        this.headerBindingProvider = ScopedProvider.of(new AsyncBinding(this.headerProvider, sharedFactory, 0));
        SetBinding serviceSetBinding = new SetBinding(this.serviceProvider2, sharedFactory, 0);
        // The model set has five individual entries (two config listeners, trigger, clock binding
        // and service set binding) and three entries in the second list (two config sets and the
        // header binding).
        List modelIndividual = new ArrayList<>(5);
        List modelCollections = new ArrayList<>(3);
        modelIndividual.add(data.modelListener);
        modelIndividual.add(data.modelDelegateListener);
        modelCollections.add(data.modelListenerSet);
        modelCollections.add(data.modelDelegateListenerSet);
        modelIndividual.add(this.triggerProvider);
        modelIndividual.add(this.clockBindingProvider);
        modelCollections.add(this.headerBindingProvider);
        modelIndividual.add(serviceSetBinding);
        ProviderSet modelSet = new ProviderSet(modelIndividual, modelCollections);
        // modelProvider is read first by createRuntime and createSnapshot and is also passed to
        // OverlayFactory.
        this.modelProvider = ScopedProvider.of(new s3.SetBackedFactory(modelSet, 3));
        this.taskProvider = ScopedProvider.of(new TaskFactory(this.rendererProvider, sharedFactory, this.loaderProvider, 1));
        this.clockTaskProvider = ScopedProvider.of(new TaskBinding(this.clockProvider, backgroundExecutor, 1));
        // Takes the same clock and background executor inputs as clockBindingProvider and
        // clockTaskProvider, each through a different factory class; this one joins the trigger
        // set.
        this.clockStateProvider = ScopedProvider.of(new StateFactory(this.clockProvider, backgroundExecutor, 1));
        // timerProvider feeds the trigger set through timerBinding and is also passed directly to
        // HostFactory.
        this.timerProvider = ScopedProvider.of(d.StaticProviders.timer);
        ExecutorBinding timerBinding = new ExecutorBinding(this.timerProvider, sharedFactory, 2);
        List triggerIndividual = new ArrayList<>(2);
        List triggerCollections = new ArrayList<>(1);
        triggerCollections.add(data.triggerListenerSet);
        triggerIndividual.add(this.clockStateProvider);
        triggerIndividual.add(timerBinding);
        ProviderSet triggerSet = new ProviderSet(triggerIndividual, triggerCollections);
        // Unlike the other aggregates, the trigger set is combined with dataStore; triggerListener
        // then wraps the result for the pipeline set.
        this.triggerSetProvider = ScopedProvider.of(new SetBinding(triggerSet, this.dataStore, 1));
        ListenerFactory triggerListener = new ListenerFactory(this.triggerSetProvider, sharedFactory, 1);
        ListenerBinding serviceListenerBinding = new ListenerBinding(this.serviceProvider2, sharedFactory, 1);
        // The pipeline set has six individual entries and the two config-supplied pipeline sets.
        // The resulting pipelineProvider serves createRuntime, createSnapshot and OverlayFactory.
        List pipelineIndividual = new ArrayList<>(6);
        List pipelineCollections = new ArrayList<>(2);
        pipelineIndividual.add(data.pipelineListener);
        pipelineIndividual.add(data.pipelineDelegateListener);
        pipelineCollections.add(data.pipelineListenerSet);
        pipelineCollections.add(data.pipelineDelegateListenerSet);
        pipelineIndividual.add(this.taskProvider);
        pipelineIndividual.add(this.clockTaskProvider);
        pipelineIndividual.add(triggerListener);
        pipelineIndividual.add(serviceListenerBinding);
        ProviderSet pipelineSet = new ProviderSet(pipelineIndividual, pipelineCollections);
        this.pipelineProvider = ScopedProvider.of(new ListFactory(0, pipelineSet));
        BackgroundBinding serviceBackgroundBinding = new BackgroundBinding(this.serviceProvider2, sharedFactory, 1);
        List groupIndividual = new ArrayList<>(1);
        List groupCollections = new ArrayList<>(1);
        groupCollections.add(data.groupListenerSet);
        groupIndividual.add(serviceBackgroundBinding);
        ProviderSet groupSet = new ProviderSet(groupIndividual, groupCollections);
        // No accessor reads backgroundGroupProvider; it reaches the graph only through
        // ContainerFactory below.
        this.backgroundGroupProvider = ScopedProvider.of(new GroupFactory(groupSet, 3));
        // The resource provider draws on dataStore and the app resources; its scheduled binding
        // and aggregateListenerSet form the aggregate set.
        this.resourceProvider = ScopedProvider.of(new ResourceFactory(this.dataStore, subcomponent.resourcesProvider, 0));
        ScheduledFactory resourceBinding = new ScheduledFactory(this.resourceProvider, sharedFactory, 0);
        List aggregateIndividual = new ArrayList<>(1);
        List aggregateCollections = new ArrayList<>(1);
        aggregateCollections.add(data.aggregateListenerSet);
        aggregateIndividual.add(resourceBinding);
        ProviderSet aggregateSet = new ProviderSet(aggregateIndividual, aggregateCollections);
        this.aggregateProvider = ScopedProvider.of(new AggregateFactory(aggregateSet, 3));
        // executorBindingProvider is the schedule set's only individual entry. scheduleProvider
        // then serves the accessors and OverlayFactory.
        this.executorBindingProvider = ScopedProvider.of(new ExecutorBinding(this.clockProvider, this.appComponent.backgroundExecutorProvider, 1));
        List scheduleIndividual = new ArrayList<>(1);
        List scheduleCollections = new ArrayList<>(1);
        scheduleCollections.add(this.config.scheduleListenerSet);
        scheduleIndividual.add(this.executorBindingProvider);
        ProviderSet scheduleSet = new ProviderSet(scheduleIndividual, scheduleCollections);
        this.scheduleProvider = ScopedProvider.of(new CollectionFactory(scheduleSet, 4));
        // Takes the same lazyHolder and configStoreProvider inputs as sessionProvider2 but uses a
        // different factory. batchProvider becomes the policy set's fifth individual entry.
        this.batchProvider = ScopedProvider.of(new HolderFactory(this.lazyHolder, this.configStoreProvider, 2));
        ListenerFactory serviceListener = new ListenerFactory(this.serviceProvider2, sharedFactory, 2);
        // The policy set holds four config listeners, batchProvider and the service listener as
        // individual entries, and four config listener sets in the second list. policyProvider
        // serves the accessors and ContainerFactory.
        List policyIndividual = new ArrayList<>(6);
        List policyCollections = new ArrayList<>(4);
        policyIndividual.add(this.config.policyListener);
        policyCollections.add(this.config.policyListenerSet);
        policyIndividual.add(this.config.policyDelegateListener);
        policyIndividual.add(this.config.policyAuditListener);
        policyCollections.add(this.config.policyDelegateListenerSet);
        policyCollections.add(this.config.policyAuditListenerSet);
        policyCollections.add(this.config.policyResultListenerSet);
        policyIndividual.add(this.config.policyResultListener);
        policyIndividual.add(this.batchProvider);
        policyIndividual.add(serviceListener);
        ProviderSet policySet = new ProviderSet(policyIndividual, policyCollections);
        this.policyProvider = ScopedProvider.of(new CollectionFactory(policySet, 3));
        // Wraps chainProvider; groupChainBinding then links it with lazyHolder as the validation
        // set's first entry.
        this.groupChainProvider = ScopedProvider.of(new GroupFactory(this.chainProvider, 1));
        LinkedBinding groupChainBinding = new LinkedBinding(this.lazyHolder, this.groupChainProvider, 1);
        this.listenerClockProvider = ScopedProvider.of(new ListenerFactory(this.clockProvider, this.appComponent.backgroundExecutorProvider, 3));
        List validationIndividual = new ArrayList<>(2);
        List validationCollections = new ArrayList<>(1);
        validationCollections.add(this.config.validationListenerSet);
        validationIndividual.add(groupChainBinding);
        validationIndividual.add(this.listenerClockProvider);
        ProviderSet validationSet = new ProviderSet(validationIndividual, validationCollections);
        this.validatorProvider = ScopedProvider.of(new WrapperFactory(validationSet, 2));
        // One SessionAccessor over the session module goes to the resolver, the container
        // resolver, the window factory and every host-side provider below, so each of them
        // receives the same accessor object.
        SessionAccessor accessor = new SessionAccessor(session);
        SessionResolver resolver = new SessionResolver(accessor);
        // The routing set's single entry pairs the resolved session with the background executor,
        // and routerProvider merges it with routingListenerSet.
        SessionPair sessionPair = new SessionPair(resolver, this.appComponent.backgroundExecutorProvider);
        List routingIndividual = new ArrayList<>(1);
        List routingCollections = new ArrayList<>(1);
        routingCollections.add(this.config.routingListenerSet);
        routingIndividual.add(sessionPair);
        ProviderSet routingSet = new ProviderSet(routingIndividual, routingCollections);
        this.routerProvider = ScopedProvider.of(new MergedFactory(routingSet));
        this.eventProvider = ScopedProvider.of(new EventFactory(this.rendererProvider, sharedFactory, this.loaderProvider, 1));
        List eventIndividual = new ArrayList<>(1);
        // The event set has no collection entries. The groupProvider built from it is what the
        // accessors read as GroupEvents.
        List eventCollections = Collections.emptyList();
        eventIndividual.add(this.eventProvider);
        ProviderSet eventSet = new ProviderSet(eventIndividual, eventCollections);
        this.groupProvider = ScopedProvider.of(new IndexedFactory(eventSet, 1));
        this.boundClockProvider = ScopedProvider.of(new BoundFactory(this.clockProvider, this.appComponent.backgroundExecutorProvider, 3));
        TaskBinding serviceTaskBinding = new TaskBinding(this.serviceProvider2, sharedFactory, 0);
        List inputIndividual = new ArrayList<>(2);
        List inputCollections = new ArrayList<>(1);
        // The input set holds the bound clock and the service task binding plus resultListenerSet.
        // InputFactory is not scoped itself and is consumed only by CombinedFactory.
        inputCollections.add(this.config.resultListenerSet);
        inputIndividual.add(this.boundClockProvider);
        inputIndividual.add(serviceTaskBinding);
        ProviderSet inputSet = new ProviderSet(inputIndividual, inputCollections);
        InputFactory inputFactory = new InputFactory(inputSet);
        this.effectProvider = ScopedProvider.of(new EffectFactory(this.rendererProvider, sharedFactory, this.loaderProvider, 1));
        List effectIndividual = new ArrayList<>(1);
        List effectCollections = Collections.emptyList();
        effectIndividual.add(this.effectProvider);
        ProviderSet effectSet = new ProviderSet(effectIndividual, effectCollections);
        // resultProvider joins the input factory with the effect set, the shared factory and the
        // scheduled executor. It is the last argument of both emitter constructors.
        this.resultProvider = ScopedProvider.of(new CombinedFactory(inputFactory, effectSet, sharedFactory, this.appComponent.scheduledExecutor, 1));
        // A fourth view over the same RequestStore; HandlerFactory and three of the host-side
        // state providers take it.
        StoreExtrasProvider extras = new StoreExtrasProvider(store);
        HandlerFactory handlerFactory = new HandlerFactory(this.dataStore, extras, this.config.extrasProvider, this.cacheStore, this.config.flagsProvider);
        List appendIndividual = new ArrayList<>(1);
        List appendCollections = new ArrayList<>(1);
        appendCollections.add(this.config.appendListenerSet);
        appendIndividual.add(this.config.appendListener);
        ProviderSet appendSet = new ProviderSet(appendIndividual, appendCollections);
        AppendFactory appendFactory = new AppendFactory(appendSet);
        // ContainerFactory captures settingsProvider, policyProvider and backgroundGroupProvider,
        // so all three must be built before it. It is passed unscoped to HostFactory.
        ContainerFactory containerFactory = new ContainerFactory(this.flagsStore, this.dataStore, this.settingsProvider, this.policyProvider, this.config.layoutProvider, handlerFactory, this.clockProvider, appendFactory, this.backgroundGroupProvider);
        // These three views over the same OverlayModule feed OverlayFactory together.
        OverlayViewProvider overlayView = new OverlayViewProvider(overlay);
        OverlayConfigProvider overlayConfig = new OverlayConfigProvider(overlay);
        OverlayStateProvider overlayState = new OverlayStateProvider(overlay);
        // overlayProvider captures the pipeline, model and schedule providers, so it has to follow
        // them. overlayBinding then ties it back to the overlay module for HostFactory.
        this.overlayProvider = ScopedProvider.of(new OverlayFactory(overlayView, overlayConfig, overlayState, this.pipelineProvider, this.modelProvider, this.scheduleProvider, this.config.requestContextProvider, this.dataStore, this.appComponent.instanceHolder, this.config.adConfigProvider));
        OverlayBinding overlayBinding = new OverlayBinding(overlay, this.overlayProvider, 2);
        this.indexedDataProvider = ScopedProvider.of(new IndexedFactory(this.dataStore, 3));
        ModuleAccessor overlayAccessor = new ModuleAccessor(3, overlay);
        ModuleValue overlayValue = new ModuleValue(2, overlay);
        ContainerResolver containerResolver = new ContainerResolver(accessor);
        // queueProvider is shared by WindowFactory and HostFactory.
        this.queueProvider = ScopedProvider.of(new QueueFactory(containerResolver, 1));
        // windowFactory is passed unscoped to both the bridge provider and HostFactory.
        WindowFactory windowFactory = new WindowFactory(this.appComponent.environmentProvider, this.config.adConfigProvider, this.indexedDataProvider, accessor, overlayAccessor, overlayValue, this.appComponent.backgroundExecutorProvider, this.queueProvider);
        // Created empty so that the five providers below can capture it before the host provider
        // it forwards to exists.
        this.sessionHolder = new DelegatingProvider();
        this.viewStateProvider = ScopedProvider.of(new ViewStateFactory(extras, this.sessionHolder, accessor, 0));
        this.effectStateProvider = ScopedProvider.of(new EffectFactory(extras, this.sessionHolder, accessor, 2));
        this.compositeProvider = ScopedProvider.of(new CompositeFactory(extras, this.sessionHolder, accessor, this.appComponent.sessionProvider, 1));
        this.pairedSessionProvider = ScopedProvider.of(new PairFactory(this.sessionHolder, accessor, 3));
        this.bridgeProvider = ScopedProvider.of(new BridgeFactory(this.appComponent.contextHolder, accessor, windowFactory, this.sessionHolder, 0));
        RenderOptions renderOptions = new RenderOptions(this.appComponent.contextHolder, this.config.adConfigProvider);
        // The host provider is held only in a local, so the rest of the graph reaches it only
        // through sessionHolder.
        InstanceProvider hostProvider = ScopedProvider.of(new HostFactory(containerFactory, this.appComponent.backgroundExecutorProvider, accessor, overlayBinding, windowFactory, this.indexedDataProvider, this.config.optionsProvider, this.viewStateProvider, this.effectStateProvider, this.compositeProvider, this.pairedSessionProvider, this.bridgeProvider, renderOptions, this.appComponent.timeProvider, this.appComponent.instanceHolder, this.appComponent.contextHolder, this.queueProvider, this.timerProvider, this.appComponent.analyticsProvider));
        // The session holder was handed out above before its target existed; bind it exactly once now.
        if (this.sessionHolder.delegate != null) {
            throw new IllegalStateException();
        }
        // getStore reads through sessionHolder, so it reaches the host provider's instance only
        // after this assignment, that is, once the constructor has finished.
        this.sessionHolder.delegate = hostProvider;
    }

    /**
     * Pulls ten sinks in a fixed order; ConfigEvents comes from the config object rather than from
     * a provider built here.
     */
    public final RuntimeEmitters createRuntime() {
        InstanceProvider provider = this.modelProvider;
        return new RuntimeEmitters((ModelEvents) provider.get(), (ScheduleEvents) this.scheduleProvider.get(), (PipelineEvents) this.pipelineProvider.get(), (ChainEvents) this.chainProvider.get(), (PolicyEvents) this.policyProvider.get(), (ConfigEvents) this.config.configEventsProvider.get(), (ValidationEvents) this.validatorProvider.get(), (RoutingEvents) this.routerProvider.get(), (GroupEvents) this.groupProvider.get(), (ResultEvents) this.resultProvider.get());
    }

    /**
     * Uses the same ten providers in the same order as createRuntime and differs only in the
     * returned type. Keep the two argument lists in step when a sink is added.
     */
    public final SnapshotEmitters createSnapshot() {
        InstanceProvider provider = this.modelProvider;
        return new SnapshotEmitters((ModelEvents) provider.get(), (ScheduleEvents) this.scheduleProvider.get(), (PipelineEvents) this.pipelineProvider.get(), (ChainEvents) this.chainProvider.get(), (PolicyEvents) this.policyProvider.get(), (ConfigEvents) this.config.configEventsProvider.get(), (ValidationEvents) this.validatorProvider.get(), (RoutingEvents) this.routerProvider.get(), (GroupEvents) this.groupProvider.get(), (ResultEvents) this.resultProvider.get());
    }

    /**
     * Resolves through sessionHolder to whatever the host provider supplies, cast to SessionStore;
     * any other type fails with ClassCastException.
     */
    public final SessionStore getStore() {
        return (SessionStore) this.sessionHolder.get();
    }

    /**
     * Reads the provider built over the settings set and casts the result to Settings.
     */
    public final Settings getSettings() {
        return (Settings) this.settingsProvider.get();
    }
}
