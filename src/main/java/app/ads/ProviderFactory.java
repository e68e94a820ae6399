/*
 * Factory whose kind chooses what get() builds from its four provider slots. Kind 0 builds an
 * AdAssemblyTask from an ad source, an assembler, an executor and the shared default executor. Any
 * other kind builds a SignalSource from the default executor, a context, SDK info and a client ID.
 * Each branch casts the slots to the types it needs, so a slot holding the wrong provider fails at
 * the cast.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProviderFactory implements InstanceFactory {
    public final int kind;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;

    /**
     * The first and fourth arguments are InstanceFactory values stored in ValueProvider fields.
     */
    public ProviderFactory(InstanceFactory first, ValueProvider second, ValueProvider third, InstanceFactory fourth, int i) {
        this.kind = i;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }


    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                AdSource source = ((AdSourceProvider) firstProvider).provide();
                // The assembler comes from the module's assemblerProvider field, not from the
                // module's own get(), and must be non-null.
                AdAssembler assembler = (AdAssembler) ((AssemblerModule) secondProvider).assemblerProvider.get();
                di.Provision.requireNonNull(assembler);
                Executor executor = (Executor) thirdProvider.get();
                ListeningExecutor defaultExecutor = AdExecutors.defaultExecutor;
                di.Provision.requireNonNull(defaultExecutor);
                return new AdAssemblyTask(source, assembler, executor, defaultExecutor);
            // This branch never reads the first slot.
            default:
                ListeningExecutor listeningExecutor = AdExecutors.defaultExecutor;
                di.Provision.requireNonNull(listeningExecutor);
                Context context = ((ContextProvider) secondProvider).provide();
                return new SignalSource(listeningExecutor, context, ((SdkInfoProvider) thirdProvider).provide(), ((ClientIdProvider) fourthProvider).get());
        }
    }


}
