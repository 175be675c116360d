/*
 * One Runnable type serves three delayed jobs, chosen by which. Cases 0 and 1 pass a map view, the
 * second object and the delay to the final and the stepwise zoom routines. Any other value turns
 * it into a timeout guard: first is a pending result and second the completer to fail.
 */
package com.syleno.enduser.ui.components.views.maps;

import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import futures.ListenableResult;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.h_2;

import v2.ResultCompleter;

public final class MapTaskRunnable implements Runnable {
    public final int which;
    public final Object first;
    public final Object second;
    /**
     * Passed straight to the zoom routine in cases 0 and 1; in the default case it appears only in
     * the timeout message.
     */
    public final long delay;

    public MapTaskRunnable(Object first, Object second, long delay, int which) {
        this.which = which;
        this.first = first;
        this.second = second;
        this.delay = delay;
    }

    @Override
    public final void run() {
        int which = this.which;
        long delay = this.delay;
        Object second = this.second;
        Object first = this.first;
        switch (which) {
            case 0:
                MapUtils.Companion.zoomWorldToMarkerFinal((MapView) first, (h_2) second, delay);
                return;
            case 1:
                MapUtils.Companion.zoomWorldToMarkerStep((MapView) first, (h_2) second, delay);
                return;
            default:
                {
                    Future future = (ListenableResult) first;
                    ResultCompleter completer = (ResultCompleter) second;
                    // If the future has already finished when this runs, nothing happens.
                    // Otherwise the completer gets a TimeoutException, for example "Cannot
                    // complete surfaceList within 5000" for a delay of 5000, and the future is
                    // cancelled with interruption allowed.
                    if (!future.isDone()) {
                        completer.setException(new TimeoutException("Cannot complete surfaceList within " + delay));
                        future.cancel(true);
                    }
                    return;
                }
        }
    }
}
