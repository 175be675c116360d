package com.syleno.enduser.app.common

import androidx.lifecycle.ProcessLifecycleOwner
import dagger.hilt.android.HiltAndroidApp

/**
 * The Application. Hilt_Commons builds the app component and injects it before onCreate runs.
 */
@HiltAndroidApp
class Commons : Hilt_Commons() {

    override fun onCreate() {
        super.onCreate()
        // Process-wide, so the foreground flag follows the whole app rather than one activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }
}
