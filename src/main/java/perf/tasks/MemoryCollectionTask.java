/*
 * Runnable that asks a GaugeCollector to build a reading from the given timer and adds any
 * non-null result to that collector's readings queue. The kind value is fixed at construction, but
 * both branches run the same two steps, so it has no effect on the result.
 */
package perf.tasks;

import com.google.firebase.perf.util.Timer;

import perf.metrics.GaugeReading;

public final class MemoryCollectionTask implements Runnable {
    public final GaugeCollector collector;
    public final Timer timer;
    public final int kind;
    public MemoryCollectionTask(GaugeCollector collector, Timer timer, int kind) { this.collector = collector; this.timer = timer; this.kind = kind; }

    @Override
    public void run() {
        GaugeReading newFget;
        switch (kind) {
            case 0:
                newFget = this.collector.buildReading(this.timer);
                // Null readings are dropped so the queue holds only built readings.
                if (newFget != null) {
                    this.collector.readings.add(newFget);
                }
                return;
            default:
                newFget = this.collector.buildReading(this.timer);
                if (newFget != null) {
                    this.collector.readings.add(newFget);
                }
                return;
        }
    }
}
