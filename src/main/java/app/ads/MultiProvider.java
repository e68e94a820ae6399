/*
 * Builds one of five objects from a single source, chosen by caseIndex. Each branch casts source
 * to a different type, so the index given must match what the source is. AppComponent2 passes its
 * ContextDependency with 4, which lands in the default branch and yields a DeviceInfo.
 */
package app.ads;

import android.content.Context;

import java.util.Set;

public final class MultiProvider implements DependencyFactory {
    public final int caseIndex;
    public final Dependency source;

    public MultiProvider(Dependency source, int i) {
        this.caseIndex = i;
        this.source = source;
    }

    @Override
    public final Object provide() {
        switch (this.caseIndex) {
            case 0:
                Context context = ((ContextDependency) ((ContextSourceFactory) this.source).contextSource).getContext();
                ContextInfo contextInfo = new ContextInfo(context);
                return new ContextInfoHolder(contextInfo);
            case 1:
                SignalController controller = (SignalController) this.source.provide();
                Flag flag = Flags.controllerFuture;
                TaskFuture future;
                // Unboxing a null registry entry throws NullPointerException; when the flag is
                // true the controller is wrapped in an ImmediateTask, otherwise the shared
                // EmptyFuture is used.
                if (((Boolean) flags.FlagRegistry.instance.values.get(flag)).booleanValue()) {
                    ControllerTask controllerTask = new ControllerTask(controller, ExecutorPool.shared);
                    int i = TaskFuture.defaultFlags;
                    future = new ImmediateTask(controllerTask);
                } else {
                    int i2 = TaskFuture.defaultFlags;
                    future = EmptyFuture.INSTANCE;
                }
                // Either future is registered with app.AppFactories before being returned.
                app.AppFactories.register(future);
                return future;
            case 2:
                Set set = ((SetDependency) this.source).provide();
                return new SetHolder(set);
            case 3:
                QueryInfo settings = (QueryInfo) this.source.provide();
                return new QueryResult(settings);
            // Covers 4 and any other value.
            default:
                Context context2 = ((ContextDependency) this.source).getContext();
                return new DeviceInfo(context2);
        }
    }
}
