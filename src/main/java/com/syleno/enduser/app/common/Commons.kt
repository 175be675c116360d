package com.syleno.enduser.app.common

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dagger.hilt.android.HiltAndroidApp

/**
 * The Application. Hilt_Commons builds the app component and injects it before onCreate runs.
 */
@HiltAndroidApp
class Commons : Hilt_Commons(), Configuration.Provider {

    /**
     * WorkManager (the licence renewal's cache cleaner) starts on first use with its defaults: the library's own
     * start-up provider is not merged into this build's manifest.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Process-wide, so the foreground flag follows the whole app rather than one activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        // The build has no google-services resources, so the default FirebaseApp (Home's FCM token and topics) gets
        // placeholder options; nothing is sent anywhere with them.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setProjectId("stand-in")
                    .setApiKey("stand-in")
                    .setGcmSenderId("000000000000")
                    .build()
            )
        }
    }
}
