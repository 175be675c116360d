/*
 * Holds what a transport runtime needs: an executor, a backend registry, a work scheduler, an
 * event store and a synchronizer. Each is passed once to the constructor and kept in a final
 * field.
 */
package app.transport.backend;

import app.data.eventstore.EventStoreRef;
import app.function.Synchronizer;

import datatransport.backend.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.TransportRuntimeLib;

import scheduling.WorkScheduler;

public final class TransportRuntime implements Applier {
    public final Executor executor;
    public final EventStoreRef eventStore;
    public final WorkScheduler workScheduler;
    public final BackendRegistry uploader;
    public final Synchronizer synchronizer;
    /**
     * The logger is named after TransportRuntimeLib and not this class, so its output appears
     * under that library's logger name.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntimeLib.class.getName());

    public TransportRuntime(
            Executor executor,
            BackendRegistry uploader,
            WorkScheduler workScheduler,
            EventStoreRef eventStore,
            Synchronizer synchronizer) {
        this.executor = executor;
        this.uploader = uploader;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }
}
