/*
 * Runnable that MemoryGaugeCollector schedules to take a memory reading. Each run asks the
 * collector to build one reading from the timer and appends it to the collector's queue. A null
 * reading, which occurs when the timer is null, is skipped. Both kind values do identical work;
 * the collector passes 1 for one-off captures and 0 for periodic ones.
 */
package perf.tasks;

import com.google.firebase.perf.util.Timer;

import perf.metrics.MemoryReading;

public final class MemoryCaptureTask implements Runnable {
    public final MemoryGaugeCollector collector;
    public final Timer timer;
    // 0 when scheduled periodically, 1 for a single reading
    public final int kind;

    public MemoryCaptureTask(MemoryGaugeCollector collector, Timer timer, int kind) {
        this.collector = collector;
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public void run() {
        MemoryReading newFget;
        switch (kind) {
            case 0:
                newFget = collector.buildMemoryReading(timer);
                // buildMemoryReading returns null without a timer; nothing is queued then.
                if (newFget != null) {
                    collector.memoryReadings.add(newFget);
                }
                break;
            default:
                newFget = collector.buildMemoryReading(timer);
                if (newFget != null) {
                    collector.memoryReadings.add(newFget);
                }
                break;
        }
    }
}
