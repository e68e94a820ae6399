/*
 * Wires a fixed graph of sources in one constructor and hands out products through five accessors.
 * Each source is built from appComponent and renderComponent sources, configuration modules over
 * graphConfig, the holder and the scope, and sources assigned earlier in the constructor. Most are
 * wrapped by CachedSources.cache, and several are grouped into SetSource lists. Statement order is
 * a dependency order, and the assembled product is reached through providerX3 so that sources
 * needing it can be built before it. After construction the accessors only read fields, casting
 * what a source's get returns or, for deliveryProduct, building a new object.
 */
package app.ads;

import checks.NullChecks;
import collections.ProviderKFactory;
import common.CommonInstances;
import config.GraphConfig;
import defaults.DefaultFactories;
import defaults.DefaultInstances;
import factories.ProviderSFactory;
import java.util.Arrays;
import java.util.Collections;
import scope.ResourceScope;
import shared.SharedServices;
import support.SupportFactories;

public final class ComponentGraph2 extends ComponentGraph {

    public final AppComponent appComponent;
    public final RenderComponent renderComponent;
    /**
     * One instance is created per graph and shared by providerY, providerF2 and the entry factory
     * inside providerJ2, so all three see the same object.
     */
    public final AdUtils adUtils;
    /**
     * Kept so deliveryProduct can read holderPart from it; the constructor also builds providerI's
     * two holder factories and holderModule from it.
     */
    public final SourceHolder sourceHolder;
    /**
     * Kept so deliveryProduct can read scopePart from it; the constructor wraps it in ScopeModule
     * and ScopeAdapter, and passes it unwrapped to providerR and to the Z2 entry factory.
     */
    public final ResourceScope resourceScope;
    public final InstanceSource providerM;
    /**
     * ConfigModule over graphConfig, stored without caching and shared widely: P, X, H, I, J, L,
     * MM, X2, B2, S3, T3, D3, E3 and compositeModule all take it.
     */
    public final ConfigModule providerN;
    /**
     * ScopeModule over resourceScope, read by providerP and providerT3.
     */
    public final ScopeModule providerO;
    public final InstanceSource providerP;
    /**
     * ScopedSource around providerP; providerR, providerY2, assemblyModule and the assembled
     * product source all take it.
     */
    public final ScopedSource providerQ;
    public final InstanceSource providerR;
    public final InstanceSource providerS;
    public final InstanceSource providerT;
    public final InstanceSource providerU;
    public final InstanceSource providerV;
    public final InstanceSource providerW;
    public final InstanceSource providerX;
    public final InstanceSource providerY;
    public final InstanceSource providerZ;
    public final InstanceSource providerA;
    public final InstanceSource providerB;
    public final ConfigSettingsModule providerC;
    public final ConfigOptionsModule providerD;
    public final InstanceSource providerE;
    public final InstanceSource providerF;
    public final InstanceSource providerG;
    public final InstanceSource providerH;
    public final InstanceSource providerI;
    public final InstanceSource providerJ;
    public final InstanceSource providerK;
    public final InstanceSource providerL;
    public final InstanceSource providerMM;
    public final InstanceSource providerN2;
    public final InstanceSource providerO2;
    public final InstanceSource providerP2;
    public final InstanceSource providerQ2;
    public final InstanceSource providerR2;
    public final InstanceSource providerS2;
    public final InstanceSource providerT2;
    public final InstanceSource providerU2;
    public final InstanceSource providerV2;
    public final InstanceSource providerW2;
    public final InstanceSource providerX2;
    public final InstanceSource providerY2;
    public final InstanceSource providerZ2;
    public final InstanceSource providerA2;
    public final InstanceSource providerB2;
    public final InstanceSource providerC2;
    public final InstanceSource providerD2;
    public final InstanceSource providerE2;
    public final InstanceSource providerF2;
    public final InstanceSource providerG2;
    public final InstanceSource providerH2;
    public final InstanceSource providerI2;
    public final InstanceSource providerJ2;
    public final InstanceSource providerK2;
    public final InstanceSource providerL2;
    public final InstanceSource providerM2;
    public final InstanceSource providerN3;
    public final InstanceSource providerO3;
    public final InstanceSource providerP3;
    public final InstanceSource providerQ3;
    public final InstanceSource providerR3;
    public final InstanceSource providerS3;
    public final InstanceSource providerT3;
    public final InstanceSource providerU3;
    public final InstanceSource providerV3;
    public final InstanceSource providerW3;
    /**
     * Created empty and given the assembled product source near the end of the constructor;
     * assemblyProduct() and providers Y3, Z3, A3, B3 and C3 read through it.
     */
    public final DelegateSource providerX3;
    public final InstanceSource providerY3;
    public final InstanceSource providerZ3;
    public final InstanceSource providerA3;
    public final InstanceSource providerB3;
    public final InstanceSource providerC3;
    public final InstanceSource providerD3;
    public final InstanceSource providerE3;
    public final InstanceSource providerF3;
    public final InstanceSource providerG3;

    /**
     * Every field is assigned from fields set above it, so moving a statement above the assignment
     * of something it reads breaks the wiring. appComponent, renderComponent, sourceHolder and
     * resourceScope are also kept in fields, while graphConfig is used only here.
     */
    public ComponentGraph2(AppComponent appComponent, RenderComponent renderComponent, GraphConfig graphConfig, SourceHolder sourceHolder, ResourceScope resourceScope) {
        this.appComponent = appComponent;
        this.renderComponent = renderComponent;
        this.adUtils = new AdUtils();
        this.sourceHolder = sourceHolder;
        this.resourceScope = resourceScope;
        // ProviderMFactory is used again for providerE2 and providerG2 with a SetSource instead of
        // baseSource; several factory classes here are reused with different argument lists, so
        // judge each field by what it is built from rather than by its factory's name.
        this.providerM = CachedSources.cache(new ProviderMFactory(appComponent.baseSource, 2));
        this.providerN = new ConfigModule(graphConfig);
        this.providerO = new ScopeModule(resourceScope);
        // P combines the config and scope modules above; it is cached and then wrapped once more
        // by ScopedSource to form providerQ.
        this.providerP = CachedSources.cache(new ProviderPFactory(this.providerN, this.providerO, 2));
        this.providerQ = new ScopedSource(this.providerP);
        // R through V form a chain: R feeds S, S feeds T and U, and V combines M, T and U with
        // appComponent's main and option sources.
        this.providerR = CachedSources.cache(new ProviderRFactory(resourceScope, this.providerQ, 3));
        this.providerS = CachedSources.cache(new ProviderSFactory(appComponent.handlerModule, this.providerR, DefaultInstances.dependency, 1));
        this.providerT = CachedSources.cache(new ProviderTFactory(appComponent.contextModule, this.providerS, 1));
        this.providerU = CachedSources.cache(new ProviderUFactory(this.providerS, this.providerM, CommonInstances.dependency, 0));
        this.providerV = CachedSources.cache(new ProviderVFactory(this.providerM, this.providerT, appComponent.mainSource, this.providerU, appComponent.optionSource, 0));
        // W is the first to take SharedServices.service, which many later entry and combining
        // factories also take; W joins providerZ's set.
        this.providerW = CachedSources.cache(new ProviderWFactory(this.providerV, SharedServices.service, this.providerR, 0));
        this.providerX = CachedSources.cache(new ProviderXFactory(renderComponent.coreSource, this.providerN, appComponent.trackingModule, 2));
        // Y pairs adUtils with X; providerF2 takes the same two inputs through ProviderRFactory.
        this.providerY = CachedSources.cache(new ProviderYFactory(this.adUtils, this.providerX));
        // Reads the shared set capacity; the value itself is not used.
        int capacity = SetSource.capacity;
        // Z's SetSource gets Y alone as its first list and two render parts plus W as its second;
        // Z is later handed to compositeModule.
        this.providerZ = CachedSources.cache(new ProviderZFactory(new SetSource(Collections.singletonList(this.providerY), Arrays.asList(renderComponent.zPartOne, renderComponent.zPartTwo, this.providerW)), 0));
        // A caches the static primaryFactory; paired with appComponent.mainSource it builds B, O2,
        // U2, V2, D2, I2 and N3, and it also goes to compositeModule directly.
        this.providerA = CachedSources.cache(DefaultFactories.primaryFactory);
        this.providerB = CachedSources.cache(new ProviderBFactory(this.providerA, appComponent.mainSource, 1));
        // C and D are two more views of graphConfig; D is also passed to H, CompositeConfig and
        // the job product factory.
        this.providerC = new ConfigSettingsModule(graphConfig);
        this.providerD = new ConfigOptionsModule(graphConfig);
        // E and the static SupportFactories.factory held by F both feed G, which in turn feeds
        // only H.
        this.providerE = CachedSources.cache(new ProviderEFactory(appComponent.contextModule, 3));
        this.providerF = CachedSources.cache(SupportFactories.factory);
        this.providerG = CachedSources.cache(new ProviderGFactory(appComponent.contextModule, appComponent.dispatchModule, this.providerE, this.providerF, SharedServices.service, appComponent.extraSource, appComponent.keySource, 0));
        // H draws on G, N, D and the query and result sources, and is read only by providerI.
        this.providerH = CachedSources.cache(new ProviderHFactory(appComponent.querySource, appComponent.resultSource, this.providerN, this.providerD, this.providerG, renderComponent.eventSource));
        this.providerI = CachedSources.cache(new ProviderIFactory(appComponent.contextModule, appComponent.mainSource, appComponent.keySource, this.providerC, this.providerN, renderComponent.updateSource, this.providerH, new HolderPrimaryFactory(2, sourceHolder), new HolderSecondaryFactory(2, sourceHolder), appComponent.outputSource, renderComponent.exchangeSource, appComponent.metricsModule, renderComponent.eventSource, renderComponent.renderMetrics));
        this.providerJ = CachedSources.cache(new ProviderJFactory(this.providerN, appComponent.backgroundModule, 0));
        this.providerK = CachedSources.cache(new ProviderKFactory(new SetSource(Arrays.asList(renderComponent.kPartOne, this.providerB, new ProviderTFactory(this.providerI, SharedServices.service, 2), new ProviderJEntryFactory(this.providerJ, SharedServices.service, 3)), Arrays.asList(renderComponent.kPartTwo, renderComponent.kPartThree)), 4));
        // L and MM share the context, load, C, N and query inputs; N2, T2, L2 and O3 each combine
        // L with MM through SharedServices.service.
        this.providerL = CachedSources.cache(new ProviderLFactory(appComponent.contextModule, appComponent.loadSource, appComponent.stateSource, this.providerC, this.providerN, appComponent.querySource, 1));
        this.providerMM = CachedSources.cache(new ProviderMMFactory(appComponent.contextModule, appComponent.loadSource, this.providerC, this.providerN, appComponent.querySource, appComponent.localeSource, renderComponent.linkSource, 0));
        this.providerN2 = CachedSources.cache(new ProviderN2Factory(this.providerL, SharedServices.service, this.providerMM, 2));
        this.providerO2 = CachedSources.cache(new ProviderYFactory(this.providerA, appComponent.mainSource, 2));
        this.providerP2 = CachedSources.cache(new ProviderP2Factory(appComponent.filterSource, renderComponent.renderDispatch, 0));
        // Q2 wraps P2 with SharedServices.service and joins R2's second list.
        this.providerQ2 = CachedSources.cache(new ProviderQ2Factory(this.providerP2, SharedServices.service, 0));
        // R2 collects render parts, N2, O2 and an entry over I, plus Q2 in its second list; R2
        // feeds T3, D3 and G3.
        this.providerR2 = CachedSources.cache(new ProviderKFactory(new SetSource(Arrays.asList(renderComponent.r2PartOne, renderComponent.r2PartTwo, this.providerN2, this.providerO2, new ProviderR2EntryFactory(this.providerI, SharedServices.service, 0)), Arrays.asList(renderComponent.r2PartThree, renderComponent.r2PartFour, this.providerQ2)), 3));
        // S2, and R3 further down, reuse the V, service and R inputs that W takes, through other
        // factories; S2 joins Z2's second list and R3 feeds S3.
        this.providerS2 = CachedSources.cache(new ProviderS2Factory(this.providerV, SharedServices.service, this.providerR, 0));
        this.providerT2 = CachedSources.cache(new ProviderXFactory(this.providerL, SharedServices.service, this.providerMM, 1));
        this.providerU2 = CachedSources.cache(new ProviderU2Factory(this.providerA, appComponent.mainSource, 1));
        this.providerV2 = CachedSources.cache(new ProviderP2Factory(this.providerA, appComponent.mainSource, 1));
        // W2 caches the static secondaryFactory; it reaches X2 through an entry factory and the
        // assembled product source directly.
        this.providerW2 = CachedSources.cache(DefaultFactories.secondaryFactory);
        // X2 combines a set of V2 and a W2 entry with N, and then enters Z2's set through
        // ProviderJFactory.
        this.providerX2 = CachedSources.cache(new ProviderR2EntryFactory(new SetSource(Arrays.asList(this.providerV2, new ProviderX2EntryFactory(this.providerW2, SharedServices.service, 2)), Collections.singletonList(this.renderComponent.x2PartOne)), this.providerN, 1));
        // holderModule is shared by Y2, W3 (through HolderWrapper), T3, assemblyModule, Y3 through
        // C3 and the assembled product source.
        HolderModule holderModule = new HolderModule(sourceHolder);
        this.providerY2 = CachedSources.cache(new ProviderY2Factory(holderModule, this.providerQ, appComponent.mainSource, SharedServices.service, 0));
        // Unlike most factories here, ProviderZ2Factory takes its number first and the SetSource
        // second. Z2's first list is the longest in this constructor at seven entries, among them
        // the Z2 entry that binds resourceScope to Y2.
        this.providerZ2 = CachedSources.cache(new ProviderZ2Factory(0, new SetSource(Arrays.asList(renderComponent.z2PartOne, renderComponent.z2PartTwo, this.providerT2, this.providerU2, new ProviderJFactory(this.providerX2, SharedServices.service, 1), new ProviderJEntryFactory(this.providerI, SharedServices.service, 1), new ProviderZ2EntryFactory(resourceScope, this.providerY2, 4)), Arrays.asList(renderComponent.z2PartThree, renderComponent.z2PartFour, this.providerS2))));
        this.providerA2 = CachedSources.cache(new ProviderA2Factory(new SetSource(Collections.singletonList(new ProviderPFactory(this.providerI, SharedServices.service, 1)), Collections.singletonList(renderComponent.a2PartOne)), 3));
        this.providerB2 = CachedSources.cache(new ProviderB2Factory(this.providerN, appComponent.resultSource, 0));
        this.providerC2 = CachedSources.cache(new ProviderC2Factory(new SetSource(Collections.singletonList(new ProviderBFactory(this.providerB2, SharedServices.service, 0)), Collections.singletonList(renderComponent.c2PartOne)), 3));
        this.providerD2 = CachedSources.cache(new ProviderX2EntryFactory(this.providerA, appComponent.mainSource, 1));
        // E2 sets D2 beside one render part and feeds T3 and G3.
        this.providerE2 = CachedSources.cache(new ProviderMFactory(new SetSource(Collections.singletonList(this.providerD2), Collections.singletonList(renderComponent.e2PartOne)), 4));
        this.providerF2 = CachedSources.cache(new ProviderRFactory(this.adUtils, this.providerX, 2));
        this.providerG2 = CachedSources.cache(new ProviderMFactory(new SetSource(Arrays.asList(renderComponent.g2PartOne, renderComponent.g2PartThree, renderComponent.g2PartFour, renderComponent.g2PartEight, this.providerF2, new ProviderJFactory(this.providerI, SharedServices.service, 2)), Arrays.asList(renderComponent.g2PartTwo, renderComponent.g2PartFive, renderComponent.g2PartSix, renderComponent.g2PartSeven)), 3));
        this.providerH2 = CachedSources.cache(new ProviderA2Factory(this.providerK, 1));
        this.providerI2 = CachedSources.cache(new ProviderJFactory(this.providerA, appComponent.mainSource, 3));
        // J2's set pairs an entry binding adUtils to H2 with I2 in its first list and one render
        // part in its second.
        this.providerJ2 = CachedSources.cache(new ProviderJ2Factory(new SetSource(Arrays.asList(new ProviderJ2EntryFactory(this.adUtils, this.providerH2, 1), this.providerI2), Collections.singletonList(renderComponent.j2PartOne)), 2));
        // K2's SetSource has an empty first list, so the only source listed for it is the render
        // part in the second list.
        this.providerK2 = CachedSources.cache(new ProviderK2Factory(new SetSource(Collections.emptyList(), Collections.singletonList(renderComponent.k2PartOne))));
        this.providerL2 = CachedSources.cache(new ProviderWFactory(this.providerL, SharedServices.service, this.providerMM, 1));
        // M2's SetSource is the reverse case: L2 in the first list and an empty second list.
        this.providerM2 = CachedSources.cache(new ProviderZFactory(new SetSource(Collections.singletonList(this.providerL2), Collections.emptyList()), 1));
        this.providerN3 = CachedSources.cache(new ProviderTFactory(this.providerA, appComponent.mainSource, 3));
        this.providerO3 = CachedSources.cache(new ProviderO3Factory(this.providerL, SharedServices.service, this.providerMM, 1));
        // P3 nests one SetSource inside ProviderP3EntryFactory and passes a second, one-entry set
        // over O3 separately.
        this.providerP3 = CachedSources.cache(new ProviderP3Factory(new ProviderP3EntryFactory(new SetSource(Arrays.asList(this.providerN3, new ProviderU2Factory(this.providerI, SharedServices.service, 0)), Collections.singletonList(renderComponent.p3PartOne))), new SetSource(Collections.singletonList(this.providerO3), Collections.emptyList()), SharedServices.service, appComponent.keySource, 1));
        // configExtrasModule is a local shared by CompositeConfig and by Y3, Z3 and A3.
        ConfigExtrasModule configExtrasModule = new ConfigExtrasModule(graphConfig);
        // compositeModule gathers C, N, Z, G2, A and A2 with render parts and a nested
        // CompositeConfig; only the assembled product source below consumes it.
        CompositeModule compositeModule = new CompositeModule(this.providerC, this.providerN, this.providerZ, this.providerG2, renderComponent.compositePart, new CompositeConfig(this.providerN, configExtrasModule, renderComponent.panelSource, this.providerD, renderComponent.frameSource), this.providerA, new CompositeSet(new SetSource(Collections.singletonList(renderComponent.compositePartTwo), Collections.singletonList(renderComponent.compositePartOne))), this.providerA2);
        // scopeAdapter is shared by Q3, T3, AssemblyStepFactory and the entry factory inside
        // assemblyModule.
        ScopeAdapter scopeAdapter = new ScopeAdapter(resourceScope);
        this.providerQ3 = CachedSources.cache(new ProviderJFactory(scopeAdapter, appComponent.optionSource, 4));
        this.providerR3 = CachedSources.cache(new ProviderN2Factory(this.providerV, SharedServices.service, this.providerR, 0));
        this.providerS3 = CachedSources.cache(new ProviderS2Factory(renderComponent.coreSource, new SetSource(Collections.emptyList(), Arrays.asList(renderComponent.s3PartOne, this.providerR3)), this.providerN, 3));
        // T3 takes eighteen inputs, including Z2, R2, E2, V, Q3 and S3, so it has to come after
        // all of them.
        this.providerT3 = CachedSources.cache(new ProviderT3Factory(renderComponent.coreSource, renderComponent.renderJobs, this.providerO, scopeAdapter, holderModule, appComponent.outputSource, this.providerZ2, this.providerR2, this.providerE2, this.providerN, appComponent.handlerModule, renderComponent.renderDispatch, this.providerV, this.providerQ3, appComponent.optionSource, this.providerS3, appComponent.resultSource, renderComponent.eventSource));
        // productWrapper wraps T3 and is passed both to AssemblyStepFactory and to the assembled
        // product source.
        ProductWrapper productWrapper = new ProductWrapper(this.providerT3);
        this.providerU3 = CachedSources.cache(new ProviderTFactory(appComponent.handlerModule, DefaultInstances.dependency, 4));
        // V3 builds on U3 and is used by the assembly step factory and by providerF3.
        this.providerV3 = CachedSources.cache(new ProviderV3Factory(this.providerU3, appComponent.mainSource, renderComponent.coreSource, appComponent.optionSource, 1));
        this.providerW3 = CachedSources.cache(new ProviderW3Factory(new HolderWrapper(holderModule), 1));
        // assemblyModule takes a step factory binding yieldSource, scopeAdapter, V3 and
        // productWrapper, plus an entry factory over the same yield source and adapter; it feeds
        // C3 and the assembled product source.
        AssemblyModule assemblyModule = new AssemblyModule(appComponent.dispatchModule, renderComponent.renderDispatch, this.providerQ, holderModule, new AssemblyStepFactory(renderComponent.yieldSource, scopeAdapter, this.providerV3, productWrapper, 0), new ProviderJEntryFactory(renderComponent.yieldSource, scopeAdapter, 5), appComponent.mainSource, this.providerW3);
        // X3 has to exist before Y3 through C3 because they take it, while the source it later
        // delegates to takes those five.
        this.providerX3 = new DelegateSource();
        this.providerY3 = CachedSources.cache(new ProviderY3Factory(configExtrasModule, this.providerX3, holderModule, 0));
        this.providerZ3 = CachedSources.cache(new ProviderO3Factory(configExtrasModule, this.providerX3, holderModule, 2));
        this.providerA3 = CachedSources.cache(new ProviderA3Factory(configExtrasModule, this.providerX3, holderModule, appComponent.stateSource, 1));
        this.providerB3 = CachedSources.cache(new ProviderYFactory(this.providerX3, holderModule, 3));
        // C3 is also handed lazily to every DeliveryProduct built by deliveryProduct().
        this.providerC3 = CachedSources.cache(new ProviderC3Factory(appComponent.contextModule, holderModule, assemblyModule, this.providerX3, 0));
        // This source is kept only as X3's delegate, not as a field of its own, so
        // assemblyProduct() reaches it through X3.
        InstanceSource assemblyProductSource = CachedSources.cache(new AssemblyProductFactory(compositeModule, appComponent.mainSource, holderModule, productWrapper, assemblyModule, this.providerQ, renderComponent.renderJobs, this.providerY3, this.providerZ3, this.providerA3, this.providerB3, this.providerC3, new AssemblySettings(appComponent.contextModule, renderComponent.renderDispatch), appComponent.outputSource, appComponent.handlerModule, appComponent.contextModule, this.providerW3, this.providerW2, appComponent.auditSource));
        // The delegate closes the cycle between the sources above and the assembled product.
        if (this.providerX3.delegate != null) {
            // Refuses to replace a delegate that is already set rather than overwriting it.
            throw new IllegalStateException();
        }
        // From here on X3 holds the assembled product source as its delegate, which
        // assemblyProduct() relies on.
        this.providerX3.delegate = assemblyProductSource;
        // D3 and G3 share R2, K, trackSource, J2 and layerSource; D3 adds N and D while G3 adds
        // E2.
        this.providerD3 = CachedSources.cache(new JobProductFactory(this.providerR2, this.providerK, renderComponent.trackSource, this.providerJ2, renderComponent.layerSource, this.providerN, this.providerD));
        this.providerE3 = CachedSources.cache(new ProviderR2EntryFactory(renderComponent.coreSource, this.providerN, 2));
        // F3 combines the main source, V3 and E3, where E3 is built from coreSource and N.
        this.providerF3 = CachedSources.cache(new ProviderWFactory(appComponent.mainSource, this.providerV3, this.providerE3, 2));
        this.providerG3 = CachedSources.cache(new ProviderLFactory(this.providerR2, this.providerK, renderComponent.trackSource, this.providerJ2, renderComponent.layerSource, this.providerE2, 0));
    }

    /**
     * A different type from F3 fails with ClassCastException here rather than inside the source.
     */
    public final StatusProduct statusProduct() {
        return (StatusProduct) this.providerF3.get();
    }

    public final RunProduct runProduct() {
        return (RunProduct) this.providerG3.get();
    }

    /**
     * Unlike the other accessors, this builds a new DeliveryProduct on each call from parts read
     * at call time, and C3 is passed through CachedSources.lazy instead of being read now.
     */
    public final DeliveryProduct deliveryProduct() {
        RenderPart renderPart = (RenderPart) this.renderComponent.renderModule.renderPart;
        // A cast lets null through, so each part goes through NullChecks.require straight after
        // its cast.
        NullChecks.require(renderPart);
        HolderPart holderPart = (HolderPart) this.sourceHolder.holderPart;
        NullChecks.require(holderPart);
        ScopePart scopePart = (ScopePart) this.resourceScope.scopePart;
        NullChecks.require(scopePart);
        return new DeliveryProduct(renderPart, holderPart, scopePart, CachedSources.lazy(this.providerC3));
    }

    public final JobProduct jobProduct() {
        return (JobProduct) this.providerD3.get();
    }

    /**
     * Reads through the delegate rather than a stored field, relying on the assignment made during
     * construction.
     */
    public final AssemblyProduct assemblyProduct() {
        return (AssemblyProduct) this.providerX3.get();
    }

}
