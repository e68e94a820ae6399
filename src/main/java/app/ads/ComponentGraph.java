/*
 * Builds a request-pipeline provider graph from the app component and a request module. Four stage
 * providers, each wrapped by ScopedProvider.of, are keyed by PipelineStage into a ProviderMap.
 * That map, the app context and the shared factory feed a composite service factory, which becomes
 * the only entry of a ProviderSet consumed by the pipeline task factory. Each step captures the
 * results of earlier ones, so the statements must keep this order.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComponentGraph {
    public final AppComponent appComponent;
    public final RequestModule metricsBuilder;
    public final InstanceProvider tokenProvider;
    public final InstanceProvider gmsSignalsProvider;
    public final InstanceProvider buildUrlProvider;
    public final InstanceProvider httpProvider;
    public final InstanceProvider preProcessProvider;
    public final InstanceProvider serviceFactoryProvider;
    public final InstanceProvider pipelineProvider;

    public ComponentGraph(AppComponent subcomponent, RequestModule wrapper) {
        this.appComponent = subcomponent;
        this.metricsBuilder = wrapper;
        InstanceProvider inputProcessorManager = subcomponent.inputProcessorManagerProvider;
        this.tokenProvider = ScopedProvider.of(new IndexedFactory(inputProcessorManager, 5));
        RequestModuleFactory requestModuleFactory = new RequestModuleFactory(0, wrapper);
        this.gmsSignalsProvider = ScopedProvider.of(SignalsModule.gmsSignals);
        this.buildUrlProvider = ScopedProvider.of(AdUtils.buildUrl);
        this.httpProvider = ScopedProvider.of(b0.HttpModule.http);
        this.preProcessProvider = ScopedProvider.of(h.SharedDefaults.preProcess);
        int mapSizeHint = ProviderMap.sizeHint;
        // Sized for the four stage entries put next.
        ProviderMapBuilder builder = new ProviderMapBuilder(4);
        builder.put(PipelineStage.GMS_SIGNALS, this.gmsSignalsProvider);
        builder.put(PipelineStage.BUILD_URL, this.buildUrlProvider);
        builder.put(PipelineStage.HTTP, this.httpProvider);
        builder.put(PipelineStage.PRE_PROCESS, this.preProcessProvider);
        ProviderMap stageMap = builder.build();
        AppContextProvider contextHolder = subcomponent.contextHolder;
        SharedFactory sharedFactory = h.SharedDefaults.sharedFactory;
        // The composite factory needs the finished stage map, so it can only be built after build
        // returns.
        this.serviceFactoryProvider = ScopedProvider.of(new CompositeFactory(requestModuleFactory, contextHolder, sharedFactory, stageMap, 2));
        int setSizeHint = ProviderSet.sizeHint;
        List listEmptyList = Collections.emptyList();
        List arrayList = new ArrayList<>(1);
        arrayList.add(this.serviceFactoryProvider);
        // The first list is empty and the service factory provider sits alone in the second.
        ProviderSet serviceSet = new ProviderSet(listEmptyList, arrayList);
        PipelineFactory pipelineFactory = new PipelineFactory(serviceSet);
        InstanceProvider scheduledExecutor = subcomponent.scheduledExecutor;
        // Assigned last because, through the pipeline factory, it depends on the set above.
        this.pipelineProvider = ScopedProvider.of(new TaskFactory(sharedFactory, scheduledExecutor, pipelineFactory, 5));
    }
}
