/*
 * Decides when a heartbeat is due, and produces or records heartbeats in a stored HeartBeatInfo
 * loaded by a StorageLoader keyed by the app's persistence key. getHeartbeatCode runs
 * synchronously, while getHeartbeatsBase64 and flushHeartbeats hand a HeartBeatWriter to the
 * executor. Every path that touches storage locks this controller instance.
 */
package heartbeat;

import android.content.Context;

import app.common.MapUtils2;

import core.StorageLoader;

import java.util.Set;
import java.util.concurrent.Executor;

import providers.Provider;

import tasks.PendingResult;

import ui.ComposeViewModelHost;

public final class HeartBeatController implements HeartBeatSource, HeartBeatReporter {
    public final Context context;
    public final Executor executor;
    public final Provider storage;
    public final Set userAgents;
    public final Provider userAgentProvider;

    public HeartBeatController(Context context, String persistenceKey, Set set, Provider provider, Executor executor) {
        // storage keeps the loader as a Provider, so each use calls get() to obtain the
        // HeartBeatInfo.
        StorageLoader loader = new StorageLoader(context, persistenceKey);
        this.storage = loader;
        this.userAgents = set;
        this.executor = executor;
        this.userAgentProvider = provider;
        this.context = context;
    }

    public final synchronized int getHeartbeatCode() {
        long currentTimeMillis = System.currentTimeMillis();
        HeartBeatInfo heartBeatInfo = (HeartBeatInfo) this.storage.get();
        // When a heartbeat is due at the current time, it is marked sent and 3 is returned;
        // otherwise the result is 1.
        if (heartBeatInfo.shouldSendHeartBeat(currentTimeMillis)) {
            heartBeatInfo.markHeartBeatSent();
            return 3;
        }
        return 1;
    }

    public final PendingResult getHeartbeatsBase64() {
        // When ComposeViewModelHost.isAvailable reports false, returns an already completed result
        // holding an empty string without scheduling any work.
        if (!ComposeViewModelHost.isAvailable(this.context)) {
            return MapUtils2.completed("");
        }
        return MapUtils2.callAsync(this.executor, new HeartBeatWriter(this, 0));
    }

    public final void flushHeartbeats() {
        // Nothing is recorded when no HeartBeatConsumer is registered or the availability check
        // fails. The returned results are discarded, so callers cannot wait for the write.
        if (this.userAgents.size() <= 0) {
            MapUtils2.completed(null);
        } else if (!ComposeViewModelHost.isAvailable(this.context)) {
            MapUtils2.completed(null);
        } else {
            MapUtils2.callAsync(this.executor, new HeartBeatWriter(this, 1));
        }
    }
}
