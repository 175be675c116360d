/*
 * Builds one of two transport objects on demand from four injected providers, with the integer id
 * choosing which one. The same four providers feed both branches, so what each one must supply
 * depends on the id: for id 0 the first three give a Context, an EventStoreRef and an EventStore.
 * For any other id they give an Executor, an EventStoreRef, a WorkScheduler and a Synchronizer.
 * Each get() call asks every provider again and constructs a new object, so nothing is cached
 * here.
 */
package app.transport.backend;

import android.content.Context;

import app.data.eventstore.EventStoreRef;
import app.function.Synchronizer;

import clock.ClockSource;

import factory.ProviderFactory;

import inject.InstanceProvider;

import java.util.concurrent.Executor;

import scheduling.EventStore;
import scheduling.ExecutorRuntime;
import scheduling.TransportContextFactory;
import scheduling.WorkScheduler;

public final class SwitchingProvider implements ProviderFactory {
    /**
     * Fixed at construction; it decides both which branch get() takes and how the provider results
     * are cast.
     */
    public final int id;
    /**
     * Must yield a Context when id is 0 and an Executor otherwise; a provider of the wrong kind
     * makes get() fail with ClassCastException.
     */
    public final InstanceProvider contextProvider;
    public final InstanceProvider dependencyProvider; //eventstore
    public final InstanceProvider schedulerProvider;
    public final InstanceProvider synchronizerProvider;

    public SwitchingProvider(InstanceProvider contextProvider,InstanceProvider dependencyProvider, ProviderFactory schedulerProvider,
                             InstanceProvider synchronizerProvider, int id){
        this.id = id;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.schedulerProvider = schedulerProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    // id 0 builds the context factory, any other id the executor runtime
    @Override
    public final Object get() {
        int i = this.id;
        InstanceProvider provider = this.synchronizerProvider;
        InstanceProvider provider2 = this.schedulerProvider;
        InstanceProvider provider3 = this.dependencyProvider;
        InstanceProvider provider4 = this.contextProvider;

        switch (i) {
            case 0:
                // All four providers are asked before construction, so a failure in any of them
                // stops the factory from being built.
                Context context = (Context) provider4.get();
                EventStoreRef eventStore = (EventStoreRef) provider3.get();
                EventStore scheduler = (EventStore) provider2.get();
                ClockSource synchronizer = (ClockSource) provider.get();
               return new TransportContextFactory(context, eventStore, scheduler);
            default:
                // The branch for every nonzero id reuses the same fields and casts them to the
                // runtime's types.
                Executor executor = (Executor) provider4.get();
                EventStoreRef eventStore1 = (EventStoreRef) provider3.get();
                WorkScheduler scheduler2 = (WorkScheduler) provider2.get();
                Synchronizer synchronizer2 = (Synchronizer) provider.get();

                return new ExecutorRuntime(executor, eventStore1, scheduler2, synchronizer2);
        }
    }
}
