/*
 * Sets ForegroundTracker's foreground flag to true whenever the observed lifecycle reaches
 * ON_START, through an annotated observer method.
 */
package com.syleno.enduser.app.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        ForegroundTracker.setInForeground(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() = Unit
}
