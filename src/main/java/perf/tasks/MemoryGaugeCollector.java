/*
 * Samples heap usage on one background thread and queues the readings. collectOnce schedules an
 * immediate one-off MemoryCaptureTask. startCollecting replaces any running periodic task with a
 * new fixed-rate one. Both kinds of task call buildMemoryReading and append to memoryReadings, a
 * concurrent queue because the executor thread writes while other threads may read. When the
 * executor rejects a task, the failure is logged and no reading is taken.
 */
package perf.tasks;

import app.common.MemoryUnits;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.q_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import perf.logging.PerfLogger;
import perf.metrics.MemoryReading;

public final class MemoryGaugeCollector {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final ScheduledExecutorService executor;
    /**
     * Grows by one entry per successful capture; nothing in this class removes entries.
     */
    public final ConcurrentLinkedQueue memoryReadings;
    public final Runtime runtime;
    public ScheduledFuture collectionTask;
    /**
     * -1 means no periodic collection has started; startCollecting overwrites it.
     */
    public long collectionIntervalMs = -1L;

    public MemoryGaugeCollector() {
        // A single thread runs captures one at a time, in the order they were scheduled.
        final ScheduledExecutorService defaultExecutor = Executors.newSingleThreadScheduledExecutor();
        final ConcurrentLinkedQueue defaultQueue = new ConcurrentLinkedQueue();
        final Runtime defaultRuntime = Runtime.getRuntime();
        final int defaultCollectionIntervalMs = -1;
        this.executor = defaultExecutor;
        this.collectionTask = null;
        this.collectionIntervalMs = defaultCollectionIntervalMs;
        this.memoryReadings = defaultQueue;
        this.runtime = defaultRuntime;
    }

    public void collectOnce(Timer appState) {
        synchronized (this) {
            try {
                // A zero delay runs the capture as soon as the executor thread is free.
                executor.schedule(new MemoryCaptureTask(this, appState, 1), 0L, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                logger.warn("Unable to collect Memory Metric: " + e.getMessage());
            }
        }
    }

    public synchronized void startCollecting(long samplingIntervalMs, Timer appState) {
        this.collectionIntervalMs = samplingIntervalMs;
        ScheduledExecutorService scope = this.executor;
        if (this.collectionTask != null) {
            // cancel(false) lets a capture already in progress finish. Without the cancel, two
            // periodic tasks would both append readings.
            this.collectionTask.cancel(false);
        }
        try {
            // The period must be positive: scheduleAtFixedRate throws IllegalArgumentException for
            // zero or negative values, and only RejectedExecutionException is caught. The interval
            // field and the cancellation have already taken effect by then.
            ScheduledFuture newFget1 = scope.scheduleAtFixedRate(
                    new MemoryCaptureTask(
                            this, appState, 0
                    ),
                    0L, collectionIntervalMs, TimeUnit.MILLISECONDS);
            this.collectionTask = newFget1;
        } catch (RejectedExecutionException e) {

            logger.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public MemoryReading buildMemoryReading(Timer appState) {
        if (appState != null) {
            long timeMicros = (appState.x
                    + appState.a()
            );
            q_2 builder = MemoryReading.newBuilder();
            builder.m();
            MemoryReading.setTimestamp((MemoryReading) builder.y, timeMicros);
            final Runtime runtime = this.runtime;
            // Used heap is total minus free bytes, divided by 1024. Example: 64 MiB total and 16
            // MiB free give 50331648 / 1024 = 49152, which MemoryUnits.toKilobytes then turns into
            // an int.
            int memoryUsageKb = MemoryUnits.toKilobytes((runtime.totalMemory()
                    - runtime.freeMemory())
                    * 1
                    / 1024);
            builder.m();
            MemoryReading.setUsedMemoryKb((MemoryReading) builder.y, memoryUsageKb);
            return (MemoryReading) builder.k();
        } else {
            // With no timer there is no timestamp, so no reading is built and the tasks queue
            // nothing.
            return null;
        }
    }
}
