/*
 * Runnable that defers a single GaugeManager static call, passing a manager, a session id and a
 * gauge sink. The kind chosen at construction selects which call runs: 0 selects d and any other
 * value selects c. Every run of the same task therefore makes the same call.
 */
package perf.tasks;

import com.google.firebase.perf.session.gauges.GaugeManager;

import perf.metrics.GaugeSessionState;

public final class GaugeCollectionTask implements Runnable {
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final GaugeSessionState gaugeSink;
    public final int kind;
    public GaugeCollectionTask(GaugeManager gaugeManager, String sessionId, GaugeSessionState gaugeSink, int kind) {
        this.gaugeManager = gaugeManager; this.sessionId = sessionId; this.gaugeSink = gaugeSink; this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                GaugeManager.d(this.gaugeManager, this.sessionId, this.gaugeSink);
                return;
            default:
                GaugeManager.c(this.gaugeManager, this.sessionId, this.gaugeSink);
        }
    }
}
