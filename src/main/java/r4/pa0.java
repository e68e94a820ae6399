/*
 * Wires a graph of collaborator objects in a single constructor and exposes a few of them through
 * the overridden accessors of bs0. Each object is built from the passed u90 component, the oh0
 * context, the sk0 scope, a few other arguments and objects made earlier. Many are wrapped with
 * yc2.b, and groups are collected into string-keyed or lh1-keyed maps (cd2.a, ed2.a) and into sets
 * (gd2.a) before being handed on. The accessors a, d and f call d() on the S0, f1 and g fields and
 * cast the result. Because of this, they depend on the constructor having assigned those fields.
 */
package r4;

/**
 * Dependency graph component: builds the providers once in the constructor and
 * hands out the shared instances through the overridden accessors.
 */
public final class pa0 extends bs0 {
    /**
     * Parent component whose fields feed most constructors below; each na0 created by b also
     * receives it.
     */
    public final u90 c;
    /**
     * Same reference as this; b passes it to every na0 next to c.
     */
    public final pa0 d_4 = this;
    /**
     * Context whose b field h returns; also the input for e and several other objects.
     */
    public final oh0 a_5;
    /**
     * Scope whose o field c returns; many small objects below take it as their only non-numeric
     * input.
     */
    public final sk0 b;
    /**
     * The constructor assigns each field from here through M0 exactly once, even though they are
     * not final.
     */
    public th0 e;
    public ri0 f;
    public id2 g;
    public id2 h_3;
    public id2 i;
    public kw0 j;
    public yv0 k;
    public bc0 l;
    public id2 m;
    public id2 n;
    public id2 o;
    public id2 p;
    public id2 q;
    public id2 r;
    public gd2 s;
    public id2 t;
    public id2 u;
    public id2 v;
    public id2 w;
    public ed0 x;
    public id2 y;
    public kz0 z;
    public id2 A;
    public id2 B;
    public ob0 C;
    public wb0 D;
    public cd2 E;
    public id2 F;
    public s3.u0_2 G;
    public bc0 H;
    public id2 I;
    public za0 J;
    public zb0 K;
    public rb0 L;
    public ab0 M;
    public id2 N;
    public v01 O;
    public ub0 P;
    public kb0 Q;
    public u31 R;
    public id2 S;
    public id2 T;
    public id2 U;
    public e90 V;
    public ad2 W;
    public id2 X;
    public id2 Y;
    public id2 Z;
    public id2 a0;
    public id2 b0;
    public cs0 c0;
    public zk0 d0;
    public id2 e0;
    public bg0 f0;
    public wv0 g0;
    public id2 h0;
    public id2 i0;
    public tg0 j0;
    public id2 k0;
    public id2 l0;
    public rh0 m0;
    public r71 n0;
    public xg0 o0;
    public rg0 p0;
    public nt0 q0;
    public cf0 r0;
    public dm0 s0;
    public rb0 t0;
    public pg0 u0;
    public vg0 v0;
    public ed0 w0;
    public za0 x0;
    public h71 y0;
    public sg0 z0;
    public id2 A0;
    public oc0 B0;
    public lp0 C0;
    public tg0 D0;
    public rb0 E0;
    public oe0 F0;
    public pg0 G0;
    public wb0 H0;
    public oc0 I0;
    public id2 J0;
    public z91 K0;
    public gt0 L0;
    public ob0 M0;
    /**
     * These final fields are assigned late in the constructor. Several feed later ones: N0 feeds
     * O0 and B1, Q0 feeds R0 and H1, and S0, U0 and X0 all feed loader.
     */
    public final id2 N0;
    public final id2 O0;
    public final id2 P0;
    public final id2 Q0;
    public final id2 R0;
    public final id2 S0;
    public final id2 T0;
    public final id2 U0;
    public final id2 V0;
    public final id2 W0;
    public final id2 X0;
    public final id2 Y0;
    public final id2 Z0;
    public final id2 a1;
    public final id2 b1;
    public final id2 c1_3;
    public final id2 d1;
    public final id2 e1;
    public final id2 f1;
    public final zq0 g1;
    public final uk0 h1;
    public final pe0 i1;
    public final ef0 j1;
    public final kk0 k1;
    public final id2 l1;
    public final ql0 m1;
    public final qh0 n1;
    public final lg0 o1;
    public final id2 p1;
    public final nt0 q1;
    public final ua0 r1;
    public final if0 s1;
    public final kg0 t1;
    public final id2 u1;
    public final y3.i_2 v1;
    public final yk0 w1;
    public final xk0 x1;
    public final zk0 y1;
    public final wk0 z1;
    public final id2 A1;
    public final id2 B1;
    public final id2 C1;
    public final id2 D1;
    public final oe0 E1;
    public final ni0 F1;
    public final vk0 G1;
    public final id2 H1;
    public final id2 I1;
    public final wk0 J1;
    public final cl0 K1;
    public final ta0 L1;
    public final id2 M1;
    public final yk0 N1;
    public final xk0 O1;

    /**
     * Builds every field in dependency order: each statement reads only fields assigned above it,
     * so any reordering must keep that. Of the arguments, only component, context and scope are
     * stored. Ticker and policySource are wrapped by ad2.b, and the remaining arguments reach the
     * graph only through the objects built from them.
     */
    public pa0(
            final u90 component,
            final e7.e_2 protoHelper,
            final fb clientFactory,
            final o4.a_2 analyticsSource,
            final fb sessionFactory,
            final sk0 scope,
            final oh0 context,
            final s3.q0_2 sessionSupplier,
            final ee1 ticker,
            final md1 policySource
    ) {
        this.c = component;
        this.a_5 = context;
        this.b = scope;
        // e comes first because most later objects take it, directly or through f, h_3 and i.
        this.e = new th0(context);
        this.f = new ri0(this.e, 4);
        // g and f are both ri0 objects but built from different inputs (component.A with 5, versus
        // e with 4). g is the object that f() later returns.
        this.g = yc2.b(new ri0(component.A, 5));
        this.h_3 = yc2.b(new s3.u0_2(this.e, 6));
        this.i = yc2.b(new bd0(component.u, component.b0, this.e, this.h_3, this.f, 1));
        // Read once into a local and passed to many objects below, so all of them receive the same
        // reference.
        final qf shared = h.b_2.P;
        this.j = new kw0(component.N, component.g, component.h_3, this.e, this.f, this.g, this.i);
        this.k = new yv0(component.g);
        this.l = new bc0(this.e, 4);
        this.m = yc2.b(bl.u);
        this.n = yc2.b(new ys0(component.g, this.k, component.h_3, this.l, this.m));
        this.o = yc2.b(d.c0_2.v);
        this.p = yc2.b(e7.e_2.q);
        // The size passed to cd2.a matches the number of d calls that follow: two here, nine for
        // settingHandlers, four for renderers. The resulting lh1-keyed map goes with n into dt0
        // for q.
        final bd2 typeProviders = cd2.a(2);
        typeProviders.d(lh1.SIGNALS, this.o);
        typeProviders.d(lh1.RENDERER, this.p);
        final cd2 typeMap = typeProviders.j();
        this.q = yc2.b(new b90(shared, new dt0(this.n, typeMap), 4));
        // Every gd2.a call in this constructor takes the number of f calls that follow as its
        // first argument and the number of d calls as its second. This one has two f calls and
        // none with d. gd2.a(2, 2) below is followed by two d and two f calls.
        final v1.a_2 rSources = gd2.a(2, 0);
        rSources.f(n4.e_2.l);
        rSources.f(a.a_2.o);
        this.r = yc2.b(new nt0(this.i, rSources.h(), component.o, 0));
        final v1.a_2 sSources = gd2.a(1, 0);
        sSources.f(h.b_2.N);
        this.s = sSources.h();
        this.t = yc2.b(new rb0(this.m, 3));
        this.u = yc2.b(new y10(this.s, this.t, 5));
        this.v = yc2.b(new ef0(this.r, shared, this.u, 3));
        this.w = yc2.b(new dm0(component.c0, component.N, 2));
        // Unlike the wrapped q, v and A next to it, x is added to bSources as a plain object.
        this.x = new ed0(sessionFactory, this.w);
        this.y = yc2.b(c1.a_2.o);
        this.z = new kz0(new gz0(component.g), component.n);
        this.A = yc2.b(new oc0(new vz0(this.y, new pz0(this.z, component.d0)), shared, 8));
        final v1.a_2 bSources = gd2.a(2, 2);
        bSources.d(this.q);
        bSources.f(this.v);
        bSources.d(this.x);
        bSources.f(this.A);
        final gd2 bSet = bSources.h();
        // B is built from the four-element bSet and becomes one of the most shared objects. i0,
        // kh0, loader, the three renderers, adapterWrapper, signalLoader and f1 all receive it.
        this.B = yc2.b(new gd0(shared, component.k, new ph1(bSet), 5));
        this.C = new ob0(component.k0, 1);
        this.D = new wb0(component.K, 0);
        // This two-entry map becomes the first argument of kb0 for Q, with the nine-entry
        // settingHandlers map as the second.
        final bd2 earlyHandlers = cd2.a(2);
        earlyHandlers.d("setAppMeasurementNPA", this.C);
        earlyHandlers.d("setInspectorServerData", this.D);
        this.E = earlyHandlers.j();
        this.F = yc2.b(new kg0(context, component.g, 1));
        this.G = new s3.u0_2(this.F, 2);
        this.H = new bc0(component.j0, 0);
        this.I = yc2.b(new ob0(component.d0, 0));
        this.J = new za0(component.d0, 1);
        this.K = new zb0(component.g, 0);
        this.L = new rb0(component.K, 0);
        this.M = new ab0(component.K, 1);
        this.N = hd2.a(d.b0_2.h);
        this.O = new v01(component.g);
        this.P = new ub0(this.O, 0);
        final bd2 settingHandlers = cd2.a(9);
        settingHandlers.d("setCookie", this.G);
        settingHandlers.d("setRenderInBrowser", this.H);
        settingHandlers.d("contentUrlOptedOutSetting", this.I);
        settingHandlers.d("contentVerticalOptedOutSetting", this.J);
        settingHandlers.d("setAppMeasurementConsentConfig", this.K);
        settingHandlers.d("setInspectorGesture", this.L);
        settingHandlers.d("setTestMode", this.M);
        settingHandlers.d("setPrivacyPreservingApiConsent", this.N);
        settingHandlers.d("invokeGetTopicsApiWithRecordObservation", this.P);
        this.Q = new kb0(this.E, settingHandlers.j());
        this.R = new u31(component.l0, component.p, component.S, component.l);
        this.S = yc2.b(new me0(context, this.h_3, 2));
        // T combines the only use of sessionSupplier with R and S. It then feeds U0, the recursive
        // renderer and loader.
        this.T = yc2.b(new y31(sessionSupplier, component.o, this.R, this.S, component.R));
        this.U = yc2.b(new y10(component.g, component.b0, 7));
        this.V = new e90(clientFactory, this.U, 3);
        // The ticker passes through ad2.b before X uses it. x0 receives the same W later.
        this.W = ad2.b(ticker);
        this.X = yc2.b(new tg0(this.n, this.W, 2));
        this.Y = yc2.b(new oc0(this.X, shared, 5));
        this.Z = yc2.b(new gt0(this.i, component.u, 0));
        this.a0 = yc2.b(new l10(this.t, component.l, component.b0, 3));
        // b0 and d1 further down share the inputs Z, shared and a0 but use different classes (l10
        // versus j10).
        this.b0 = yc2.b(new l10(this.Z, shared, this.a0, 2));
        this.c0 = new cs0(sessionFactory, this.w);
        this.d0 = new zk0(scope, 0);
        this.e0 = yc2.b(new y3.i_2(component.K, this.e, this.h_3, 3));
        this.f0 = new bg0(this.e0, shared, 4);
        this.g0 = new wv0(this.F);
        this.h0 = yc2.b(new ah0(this.F, this.g0, 2));
        this.i0 = yc2.b(new j90(this.B, this.F, 8));
        this.j0 = new tg0(new rb0(shared, 5), component.k, 4);
        this.k0 = yc2.b(new fd0(component.o, component.b0, this.e, 1));
        this.l0 = yc2.b(new c90(component.o, this.k0, 1));
        this.m0 = new rh0(this.l0);
        this.n0 = new r71(component.g, this.m0, component.t, this.l0, this.U, this.e, this.i, component.f0);
        this.o0 = new xg0(component.g0, this.e, component.g, component.a0, 3);
        this.p0 = new rg0(component.o, this.e, 4);
        final v1.a_2 bridgeSources = gd2.a(1, 0);
        bridgeSources.f(this.f);
        final gd2 bridgeSet = bridgeSources.h();
        this.q0 = new nt0(shared, component.g, bridgeSet, 1);
        this.r0 = new cf0(shared, component.q, component.B, component.h0, 2);
        this.s0 = new dm0(this.F, shared, 4);
        this.t0 = new rb0(bridgeSet, 4);
        this.u0 = new pg0(new ph0(context), 4);
        this.v0 = new vg0(component.g, shared, 5);
        this.w0 = new ed0(this.g0, this.h0, component.g, 4);
        this.x0 = new za0(this.W, 5);
        this.y0 = new h71(this.e, component.h_3, component.b0);
        this.z0 = new sg0(shared, component.g, 3);
        this.A0 = yc2.b(new zq0(component.O, component.g, shared, 1));
        this.B0 = new oc0(this.A0, shared, 9);
        this.C0 = new lp0(shared, component.g, component.h_3, component.J, 1);
        this.D0 = new tg0(shared, component.g, 5);
        this.E0 = new rb0(shared, 6);
        this.F0 = new oe0(component.C, component.g);
        this.G0 = new pg0(shared, 3);
        this.H0 = new wb0(component.j0, 4);
        this.I0 = new oc0(shared, component.a0, 10);
        this.J0 = yc2.b(new ql0(component.q, 3));
        this.K0 = new z91(component.k, this.f, component.s, this.F, this.e, this.J0, component.q, component.y);
        this.L0 = new gt0(shared, component.g, 1);
        this.M0 = new ob0(ad2.b(policySource), 5);
        // Collects 37 entries with f and one with d (j0). It mixes fields of this class, two
        // fields taken straight from the component (g0 and i0), and eleven objects built inline
        // that no field keeps.
        final v1.a_2 handlerSources = gd2.a(37, 1);
        handlerSources.d(this.j0);
        handlerSources.f(this.n0);
        handlerSources.f(this.o0);
        handlerSources.f(this.p0);
        handlerSources.f(this.q0);
        handlerSources.f(this.r0);
        handlerSources.f(this.s0);
        handlerSources.f(this.t0);
        handlerSources.f(this.u0);
        handlerSources.f(this.v0);
        handlerSources.f(this.w0);
        handlerSources.f(this.x0);
        handlerSources.f(this.y0);
        handlerSources.f(this.z0);
        handlerSources.f(this.B0);
        handlerSources.f(this.C0);
        handlerSources.f(component.g0);
        handlerSources.f(this.D0);
        handlerSources.f(component.i0);
        handlerSources.f(this.E0);
        handlerSources.f(this.F0);
        handlerSources.f(this.G0);
        handlerSources.f(this.H0);
        handlerSources.f(this.I0);
        handlerSources.f(this.K0);
        handlerSources.f(this.L0);
        handlerSources.f(this.M0);
        handlerSources.f(new j90(this.m, this.h_3, 10));
        handlerSources.f(new ze0(shared, component.D, this.e, this.f, 1));
        handlerSources.f(new ah0(shared, component.K, 3));
        handlerSources.f(new ch0(shared, component.k, this.f, this.F, this.e, component.N, 1));
        handlerSources.f(new y10(shared, this.e, 6));
        handlerSources.f(new xg0(component.g, component.a0, component.k, shared, 4));
        handlerSources.f(new zq0(shared, this.e, component.Y, 2));
        handlerSources.f(new s3.u0_2(component.g, 7));
        handlerSources.f(new n21(component.g, shared, this.e, component.h_3, 1));
        handlerSources.f(new pg0(shared, 2));
        handlerSources.f(new h31(component.d0, component.g, shared, component.k, this.O, this.e, 1));
        final gd2 handlerSet = handlerSources.h();
        // handlerRegistry is built from the full handler set together with g. kh0 is its only
        // consumer.
        final sa1 handlerRegistry = new sa1(component.g, handlerSet, this.g, component.S);
        this.N0 = yc2.b(new xg0(component.o, component.f0, this.e, this.h_3, 0));
        this.O0 = yc2.b(new pg0(this.N0, 0));
        final v1.a_2 p0Sources = gd2.a(0, 1);
        p0Sources.d(this.O0);
        // P0 wraps a set whose only member is O0, which is itself derived from N0.
        this.P0 = yc2.b(new ni0(1, p0Sources.h()));
        // One instance, shared by the Q0 provider and the f1 provider below.
        final kh0 sharedHandler = new kh0(this.B, component.h_3, this.g0, this.k, this.h0, this.i0, component.d0, this.m, handlerRegistry, this.e, this.P0);
        // Q0 reaches the shared kh0 through tz0. Q0 in turn feeds R0 and H1.
        this.Q0 = yc2.b(new vg0(new tz0(component.g, sharedHandler, this.y, this.z, component.d0), component.d0, 4));
        this.R0 = yc2.b(new tg0(this.Q0, shared, 3));
        final v1.a_2 s0Sources = gd2.a(5, 2);
        s0Sources.f(this.V);
        s0Sources.f(this.Y);
        s0Sources.f(this.b0);
        s0Sources.d(this.c0);
        s0Sources.d(this.d0);
        s0Sources.f(this.f0);
        s0Sources.f(this.R0);
        // S0 combines scope with a seven-element set: five f entries (V, Y, b0, f0, R0) and two d
        // entries (c0, d0). Every call to a() returns S0.d() cast to bi0.
        this.S0 = yc2.b(new pe0(scope, s0Sources.h(), 2));
        final sh0 contextWrapper = new sh0(context);
        this.T0 = yc2.b(h.b_2.O);
        this.U0 = yc2.b(new uq0(this.T, component.h_3, this.m0, component.t, this.F, contextWrapper, this.T0, component.o, component.O, 2));
        // This wraps this instance while construction is still running, and gd0, fd0, d41 and i11
        // below receive the wrapper. Fields V0 through O1 are still unassigned at this point and
        // would read as null through it until the constructor returns.
        final ad2 selfInstance = ad2.a(this);
        // The two w41 objects differ only in component.r versus component.n0, and in gd0 versus
        // fd0. Both wrap F, component.m and selfInstance.
        final cs0 thirdParty = new cs0(
                new w41(this.B, component.e0, component.r, new gd0(this.F, component.m, selfInstance, 4)),
                new w41(this.B, component.e0, component.n0, new fd0(this.F, component.m, selfInstance, 3)),
                this.e,
                0);
        final br0 rtbRewarded = new br0(this.B, component.e0, new d41(this.F, selfInstance), new r41(this.J0, component.q), 1);
        this.V0 = yc2.b(new rl(component.g, component.k, component.m0, this.g, 0));
        this.W0 = yc2.b(new ns0(this.F, component.O, this.V0, component.h_3, component.P, this.n, new rb0(component.w0, 1), component.T));
        final i11 firstParty = new i11(this.F, component.h_3, this.e, component.m, selfInstance, this.W0, component.T, 1);
        final p31 recursive = new p31(component.N, new uh0(context), new al0(scope), contextWrapper, this.T, this.S);
        // Four string-keyed renderers go into X0. loader uses X0 directly and again through f31,
        // along with T and U0.
        final bd2 renderers = cd2.a(4);
        renderers.d("ThirdPartyRenderer", thirdParty);
        renderers.d("RtbRendererRewarded", rtbRewarded);
        renderers.d("FirstPartyRenderer", firstParty);
        renderers.d("RecursiveRenderer", recursive);
        this.X0 = yc2.b(new ab0(renderers.j(), 2));
        final x31 loader = new x31(component.g, this.B, this.T, this.S0, this.U0, component.R, this.X0, component.k, this.S, this.g, new f31(component.k, this.X0, this.T, this.U0));
        final og0 sessionSource = new og0(protoHelper, this.l0, 0);
        this.Y0 = yc2.b(new vg0(this.X, shared, 2));
        final v1.a_2 z0Sources = gd2.a(2, 0);
        z0Sources.f(sessionSource);
        z0Sources.f(this.Y0);
        this.Z0 = yc2.b(new kk0(0, z0Sources.h()));
        // Wraps null with the same ad2.b used for ticker and policySource. The result becomes the
        // seventh argument of jg0.
        final ad2 emptyInstance = ad2.b(null);
        final sw0 requestSource = new sw0(component.g);
        // This one yy0 is passed to my0 here and to sy0 in signalLookup further down.
        final yy0 requestConfig = new yy0(component.p0);
        final my0 requestBuilder = new my0(component.g, component.o0, requestConfig, component.q0, component.A);
        final hx0 requestHandler = new hx0(requestSource, requestBuilder, component.A, component.g, component.h_3);
        final gw0 network = new gw0(component.g, this.e, new uv0(new zv0(this.F), requestBuilder), component.k, this.y, this.g);
        // A single-entry map, keyed "Network", that signalCollector later combines with signalSet.
        final dd2 networks = ed2.a();
        networks.d("Network", network);
        final ed2 networkMap = networks.i();
        final ng0 signalSource = new ng0(protoHelper, this.l0, 0);
        this.a1 = yc2.b(new zs0(this.X, shared, 0));
        this.b1 = yc2.b(new ch0(component.g, this.e, component.h_3, component.d0, component.B, component.A, 0));
        this.c1_3 = yc2.b(new me0(analyticsSource, this.b1, 1));
        this.d1 = yc2.b(new j10(this.Z, shared, this.a0, 1));
        final cd0 sessionSignal = new cd0(sessionFactory, this.w);
        final uk0 scopeSignal = new uk0(1, scope);
        final oc0 cachedSignal = new oc0(this.e0, shared, 6);
        this.e1 = yc2.b(new oc0(new uw0(component.g, component.C), shared, 7));
        // Eight signal sources: six added with f and two with d, matching gd2.a(6, 2).
        final v1.a_2 signalSources = gd2.a(6, 2);
        signalSources.f(signalSource);
        signalSources.f(this.a1);
        signalSources.f(this.c1_3);
        signalSources.f(this.d1);
        signalSources.d(sessionSignal);
        signalSources.d(scopeSignal);
        signalSources.f(cachedSignal);
        signalSources.f(this.e1);
        // One uj0 instance is passed to both signalCollector and signalLoader, so the two see the
        // same set.
        final uj0 signalSet = new uj0(signalSources.h());
        final xw0 signalCollector = new xw0(networkMap, signalSet);
        final tx0 adapterWrapper = new tx0(new qx0(new by0(component.g, component.k)), this.B);
        final lx0 signalLookup = new lx0(new zx0(component.g, component.k), new sy0(component.g, component.r0, component.s0, requestConfig));
        final wx0 signalLoader = new wx0(signalSet, signalLookup, this.B, this.e, component.h_3, component.A, this.g, component.g);
        // f1 gathers thirteen inputs, including Q, loader, Z0, the null wrapper, requestHandler,
        // the shared kh0, signalCollector and signalLoader. Every call to d() returns f1.d() cast
        // to hg0.
        this.f1 = yc2.b(new jg0(this.j, this.e, this.B, this.Q, loader, this.Z0, emptyInstance, requestHandler, sharedHandler, signalCollector, this.S, adapterWrapper, signalLoader));
        // The remaining fields repeat the shapes used for the signal sources: sessionFactory with
        // w, scope with a number, or protoHelper with l0. Only the numeric argument separates
        // otherwise identical calls, for example uk0(0, scope) here versus uk0(1, scope) in
        // scopeSignal.
        this.g1 = new zq0(sessionFactory, this.w);
        this.h1 = new uk0(0, scope);
        this.i1 = new pe0(protoHelper, this.l0, 1);
        this.j1 = new ef0(sessionFactory, this.w);
        this.k1 = new kk0(4, scope);
        this.l1 = yc2.b(n4.e_2.k);
        this.m1 = new ql0(this.l1, 2);
        this.n1 = new qh0(context);
        this.o1 = new lg0(protoHelper, this.l0, 0);
        this.p1 = yc2.b(new bg0(this.X, shared, 3));
        this.q1 = new nt0(sessionFactory, this.w);
        this.r1 = new ua0(1, scope);
        this.s1 = new if0(1, scope);
        this.t1 = new kg0(protoHelper, this.l0, 0);
        this.u1 = yc2.b(new j90(this.X, shared, 6));
        this.v1 = new y3.i_2(sessionFactory, this.w);
        this.w1 = new yk0(scope, 0);
        this.x1 = new xk0(1);
        this.y1 = new zk0(scope, 1);
        this.z1 = new wk0(scope, 1);
        this.A1 = yc2.b(new mg0(protoHelper, this.l0, 0));
        this.B1 = yc2.b(new ub0(this.N0, 1));
        this.C1 = yc2.b(new ah0(this.X, shared, 1));
        this.D1 = yc2.b(new ht0(this.Z, this.a0));
        this.E1 = new oe0(sessionFactory, this.w, 1);
        this.F1 = new ni0(2, scope);
        this.G1 = new vk0(scope, 0);
        this.H1 = yc2.b(new j90(this.Q0, shared, 9));
        final dd0 dd0 = new dd0(sessionFactory, this.w);
        final vk0 vk0 = new vk0(scope, 1);
        final v1.a_2 i1Sources = gd2.a(0, 2);
        i1Sources.d(dd0);
        i1Sources.d(vk0);
        // I1 wraps a set with two d entries and no f entries, matching gd2.a(0, 2).
        this.I1 = yc2.b(new s3.u0_2(i1Sources.h(), 5));
        this.J1 = new wk0(scope, 0);
        this.K1 = new cl0();
        this.L1 = new ta0(1, scope);
        final h90 scopeEntry = new h90(2, scope);
        final v1.a_2 m1Sources = gd2.a(0, 1);
        m1Sources.d(scopeEntry);
        // M1 wraps a one-element set whose only member is an h90 built from scope.
        this.M1 = yc2.b(new rb0(m1Sources.h(), 2));
        this.N1 = new yk0(scope, 1);
        this.O1 = new xk0(0);
    }

    @Override
    public final jf1 h() {
        // Reads the context's b field on each call rather than caching it. a.a_2.s receives it,
        // and the same reference is then returned.
        final jf1 provided = this.a_5.b;
        a.a_2.s(provided);
        return provided;
    }

    @Override
    public final bi0 a() {
        // Calls S0.d() on every invocation instead of storing the result.
        return (bi0) this.S0.d();
    }

    @Override
    public final na0 b(final f3.d0_2 request, final as0 listener) {
        // Creates a new na0 on every call. The pair of this graph's component and instance is
        // fixed, while request and listener vary per call.
        return new na0(this.c, this.d_4, request, listener);
    }

    @Override
    public final yd1 c() {
        // Returns the scope's o field directly, with no wrapper or cast.
        return this.b.o;
    }

    @Override
    public final hg0 d() {
        // Calls f1.d() on every invocation and casts the result to hg0.
        return (hg0) this.f1.d();
    }

    @Override
    public final ji1 f() {
        // g is also passed to j, handlerRegistry, V0, network, loader and signalLoader, so this
        // accessor exposes an object those consumers also hold.
        return (ji1) this.g.d();
    }
}
