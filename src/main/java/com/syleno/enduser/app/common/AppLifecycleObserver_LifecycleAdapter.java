/*
 * Routes Android lifecycle events to AppLifecycleObserver: ON_START calls onEnterForeground,
 * ON_STOP calls onEnterBackground, and every other event is ignored.
 */
package com.syleno.enduser.app.common;

public class AppLifecycleObserver_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {

    final AppLifecycleObserver observer;

    AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event,
            boolean onAny, androidx.lifecycle.MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The on-any pass has no handler here, so it returns before any event is checked.
        if (onAny) {
            return;
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
            // With a logger, the call runs only if the logger approves this method name; with no
            // logger it always runs.
            if (!hasLogger || logger.approveCall("onEnterForeground", 1)) {
                observer.onEnterForeground();
            }
            return;
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onEnterBackground", 1)) {
                observer.onEnterBackground();
            }
        }
    }
}
