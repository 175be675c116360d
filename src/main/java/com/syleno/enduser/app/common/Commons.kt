package com.syleno.enduser.app.common

import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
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
