/*
 * Checks push handling and the connectivity watchers. FCM messages travel the way Play services
 * sends them: a broadcast that the manifest's receiver turns into a service start. HMS messages go
 * straight to their service. Posted notifications are read from the shadow NotificationManager,
 * and their tap intents from the shadow PendingIntent, so each tap can be followed into the
 * splash, Home or the trampoline. Network, airplane mode and location are changed through
 * Robolectric shadows and settings, each followed by the broadcast the app receives.
 */
package com.syleno.enduser.background

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import com.huawei.hms.push.RemoteMessage
import com.syleno.enduser.notification.HmsMsgService
import com.syleno.enduser.notification.MessagingService
import com.syleno.enduser.notification.TrampolineActivity
import com.syleno.enduser.testing.AppDriver
import com.syleno.enduser.testing.AppDriver.logIn
import com.syleno.enduser.receivers.ConnectionChangedReceiver
import com.syleno.enduser.testing.AppDriver.waitUntil
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.features.alert.AlertsActivity
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveActivity
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment
import com.syleno.enduser.ui.screens.home.HomeActivity
import com.syleno.enduser.ui.screens.landing.LandingActivity
import com.syleno.enduser.ui.screens.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** The background jobs: push messages, the trampoline, the connectivity watchers. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BackgroundJobsTest {
    /**
     * Local backend for each test; logIn needs it.
     */
    @get:Rule val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every notification posted so far in this test, in no particular order.
     */
    private fun posted(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The intent the notification's content PendingIntent fires when tapped.
     */
    private fun tapped(n: Notification): Intent = shadowOf(n.contentIntent).savedIntent

    /** An FCM data message as Google Play services hands it to the service. */
    private fun fcm(vararg data: Pair<String, String>) =
        Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { putExtra(it.first, it.second) } }

    /** The same message broadcast to the app, as Play services sends it: the manifest's receiver starts the service. */
    private fun deliver(vararg data: Pair<String, String>) {
        // setPackage limits the broadcast to this app. Robolectric records the service start the
        // receiver makes but does not run the service, so the test catches the start and builds
        // the service by hand.
        app.sendBroadcast(fcm(*data).setPackage(app.packageName))
        var started: Intent? = null
        assertTrue(waitUntil { started = shadowOf(app).nextStartedService; started != null })
        // startCommand hands the caught intent to onStartCommand, as the system would.
        Robolectric.buildService(MessagingService::class.java, started).create().startCommand(0, 1)
    }

    @Test(timeout = 60000)
    fun firebaseMessagesPostNotificationsAndAlertTapOpensAlerts() {
        deliver("type" to "payment_alert", "title" to "Payment due", "body" to "Your account is in arrears.")
        deliver("type" to "alert", "title" to "Speeding", "body" to "CA 123-456 drove 132 km/h.")
        deliver("type" to "marketing", "topic_name" to "news", "title" to "Winter offer",
            "body" to "Half price tyres.", "external_url" to "https://offers.example/winter")
        assertTrue(waitUntil { posted().size == 3 })
        val shown = posted()
        assertEquals(listOf("Payment due", "Speeding", "Winter offer"), shown.mapNotNull { it.extras.getString(Notification.EXTRA_TITLE) }.sorted())
        // All three message types post on the same channel.
        assertTrue(shown.all { it.channelId == "fleet_za_news_android" })

        // The alert tap is followed while logged in: splash, then landing, then Home, which must
        // open Alerts.
        logIn()
        val alertTap = tapped(shown.first { it.extras.getString(Notification.EXTRA_TITLE) == "Speeding" })
        assertEquals(SplashScreenActivity::class.java.name, alertTap.component!!.className)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, alertTap).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals(LandingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home is built without the tapped intent, so the pending alert must reach it by some
        // other path than that intent's extras.
        assertTrue(waitUntil { shadowOf(home).nextStartedActivity?.component?.className == AlertsActivity::class.java.name })
    }

    @Test(timeout = 60000)
    fun huaweiMessagePostsNotification() {
        val service = Robolectric.buildService(HmsMsgService::class.java).create().get()
        // HMS messages go straight to onMessageReceived, with no broadcast.
        service.onMessageReceived(RemoteMessage.Builder("app")
            .setData(mapOf("type" to "payment_alert", "title" to "Payment due", "body" to "Your account is in arrears.")).build())
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("type" to "marketing", "title" to "Winter offer",
            "body" to "Half price tyres.", "external_url" to "https://offers.example/winter")).build())
        // Sorting by title puts "Payment due" before "Winter offer", which fixes the destructuring
        // order.
        val (n, offer) = posted().sortedBy { it.extras.getString(Notification.EXTRA_TITLE) }.also { assertEquals(2, it.size) }
        assertEquals("Payment due", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(SplashScreenActivity::class.java.name, tapped(n).component!!.className)
        val trampoline = Robolectric.buildActivity(TrampolineActivity::class.java, tapped(offer)).setup().get()
        assertEquals("https://offers.example/winter", shadowOf(trampoline).nextStartedActivity.dataString)
    }

    @Test(timeout = 60000)
    fun marketingTapOpensCampaignAddress() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // handleIntent takes the raw message intent directly, skipping the broadcast path used by
        // deliver.
        service.handleIntent(fcm("type" to "marketing", "topic_name" to "news", "marketing_id" to "7", "title" to "Winter offer",
            "body" to "Half price tyres.", "external_url" to "https://offers.example/winter"))
        val tap = tapped(posted().single())
        assertEquals(TrampolineActivity::class.java.name, tap.component!!.className)
        val trampoline = Robolectric.buildActivity(TrampolineActivity::class.java, tap).setup().get()
        val opened = shadowOf(trampoline).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://offers.example/winter", opened.dataString)
        // The trampoline opens the campaign address with ACTION_VIEW and finishes at once.
        assertTrue(trampoline.isFinishing)
    }

    @Suppress("DEPRECATION")
    private fun network(up: Boolean) {
        // DetailedState.valueOf(state.name) maps CONNECTED to CONNECTED and DISCONNECTED to
        // DISCONNECTED. The info is marked Wi-Fi and available, then announced with the
        // CONNECTIVITY_ACTION broadcast.
        val state = if (up) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun airplane(on: Boolean) {
        // The global setting is written before the broadcast, so a receiver that reads it sees the
        // new value.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, if (on) 1 else 0)
        app.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED))
    }

    /**
     * GPS and network providers switch together, so no provider stays on.
     */
    private fun location(on: Boolean) = shadowOf(app.getSystemService(LocationManager::class.java)).run {
        setProviderEnabled(LocationManager.GPS_PROVIDER, on); setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
    }

    /** The watchers BaseActivity registers, seen on the test-drive form (opened from Home's drawer). */
    @Test(timeout = 60000)
    fun watchersShowTheirMessageUntilTheConditionReturns() {
        // Robolectric keeps statics between tests but drops their pending timeouts: a snackbar an earlier test left
        // current would hold this test's messages back in material's snackbar queue.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        logIn()
        // Location permission is granted, so the form can offer the search instead of the
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().binding.drawerBookTestDrive.performClick()
        val screen = Robolectric.buildActivity(BookTestDriveActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        // Home is paused and stopped, leaving the form as the only resumed screen.
        home.pause().stop()
        // Polls until the form's view tree does, or does not, hold "No connection".
        fun noConnection(shown: Boolean) = waitUntil { ("No connection" in AppDriver.screenTexts(screen.get())) == shown }
        network(false)
        // The receiver's live state must follow each broadcast as well as the message.
        assertTrue(noConnection(true) && ConnectionChangedReceiver.getConnectionStateLive().value == false)
        network(true)
        assertTrue(noConnection(false) && ConnectionChangedReceiver.getConnectionStateLive().value == true)
        airplane(true)
        // A message waits in material's snackbar queue at most until "Back online" has had its long duration.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(noConnection(true))
        airplane(false)
        assertTrue(noConnection(false))
        // Location off, then on: the form asks again each time the user comes back from the settings.
        val form = AppDriver.allFragments(screen.get()).first { it is BookTestDriveFragment } as BookTestDriveFragment
        // Shown means the location search is visible and the permission prompt hidden; not shown
        // is the reverse.
        fun searchShown(shown: Boolean) = waitUntil { form.binding.locationSearchContainer.isShown == shown && form.binding.permissionContainer.isShown != shown }
        assertTrue(searchShown(true))
        // Stopping and resuming the form plays the user leaving for the settings and coming back,
        // when the form checks location again.
        location(false).also { screen.pause().stop().restart().resume() }
        assertTrue(searchShown(false))
        location(true).also { screen.pause().stop().restart().resume() }
        assertTrue(searchShown(true))
    }
}
