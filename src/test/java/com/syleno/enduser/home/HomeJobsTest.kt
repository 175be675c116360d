/*
 * Robolectric tests of Home, reached as a returning user: openHome logs in, stores what "stay
 * signed in" keeps, and lets Landing's silent login start Home. The tests then drive Home's map,
 * drawer, dialogs and services against BackendRule's server and check the database, preferences
 * and remote-config state they leave behind. openHome can be called again in the same test to
 * simulate a later start, which is how the once-only campaign, the account's features and the
 * enforced logout are checked. Server-side state such as payment details or should_logout is set
 * on the backend before openHome runs, so the login answer carries it.
 */
package com.syleno.enduser.home

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.data.CountryRepository
import app.preferences.AuthPreferences
import app.settings.AutoRefreshManager
import com.syleno.enduser.persistency.database.SylenoDatabase
import com.syleno.enduser.testing.AppDriver.allFragments
import com.syleno.enduser.testing.AppDriver.clickText
import com.syleno.enduser.testing.AppDriver.dialogTexts
import com.syleno.enduser.testing.AppDriver.graph
import com.syleno.enduser.testing.AppDriver.logIn
import com.syleno.enduser.testing.AppDriver.prefs
import com.syleno.enduser.testing.AppDriver.screenTexts
import com.syleno.enduser.testing.AppDriver.texts
import com.syleno.enduser.testing.AppDriver.waitUntil
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.home.HomeActivity
import com.syleno.enduser.ui.screens.home.HomeFragment
import com.syleno.enduser.ui.screens.home.bottom_menu.BottomMenuMapsFragment
import com.syleno.enduser.ui.components.views.maps.MapViewSylenoCommon
import com.syleno.enduser.ui.components.views.maps.osm.ColorCode
import com.syleno.mantelematics.R
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import com.syleno.enduser.ui.screens.landing.LandingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import org.json.JSONArray
import org.json.JSONObject

/** Home's jobs, reached as the program does: a kept session, Landing's silent login, Home. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class HomeJobsTest {
    /**
     * A fresh backend for each test; some tests change its answers before logging in.
     */
    @get:Rule val backend = BackendRule()

    /** Landing logs the kept session in again and starts Home with what the login answered. */
    private fun openHome(user: String = "fleetadmin", password: String = "Fleet#2024!"): HomeActivity {
        // Logs in first so a session exists, which the preferences below turn into a kept one.
        logIn(user, password)
        // What the login screen keeps with "stay signed in": the flag, the password, the country.
        val p = prefs()
        AuthPreferences.putPreference(p.authPrefs, "isUserSignedIn", true)
        AuthPreferences.putPreference(p.authPrefs, "password", AuthPreferences.encrypt(password))
        // The country is taken from the repository's own list, so the stored value matches the
        // ones the app has.
        val za = (graph().countryRepositoryProvider.get() as CountryRepository).countries().first { it.country_code == "ZA" }
        p.choosenCountry = za
        p.lastLoginCountry = za
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        var next: Intent? = null
        // Landing's silent login finishes asynchronously; its next start is polled until it
        // appears.
        assertTrue(waitUntil { next = shadowOf(landing).nextStartedActivity; next != null })
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // The condition never comes true, so this only lets the full wait pass while Home's
        // start-up calls settle.
        waitUntil(3000) { false }
        return home
    }

    private fun fragment(a: AppCompatActivity) = allFragments(a).first { it is HomeFragment } as HomeFragment

    private fun tap(v: View) {
        // performClick runs the listener even on a disabled view, so this keeps the test from
        // tapping what a user could not.
        assertTrue(v.isEnabled)
        v.performClick()
    }

    @Test(timeout = 60000)
    fun fleetMapSearchAndVehicleSheet() {
        val home = openHome()
        val f = fragment(home)
        val map = f.binding.mapView
        // The fleet has three vehicles, each with its own marker.
        assertTrue(waitUntil { map.common.mListofMarkers.size == 3 })
        // Panning the map reaches the move stream that Home follows.
        map.scrollBy(40, 30)
        // Waits until the distinct stream has taken up the buffered scroll value and that value is
        // non-zero.
        assertTrue(waitUntil { map.mapMoveDistinctStream.value.let { it.first == map.common.scrollStreamBuffer.value.first && it.first != 0 } })
        // A colour code the server leaves empty or names outside the palette takes the unmatched code's value.
        assertEquals(listOf(3.0, 3.0, 3.0), listOf("", "brown", "#123456").map { ColorCode.getColorByCode(it) })
        // The FAB's map settings: the geofence and POI switches put the account's overlays on the map and take them off.
        tap(f.binding.fabAdd)
        tap(f.binding.frameFour)
        fun settings() = allFragments(home).filterIsInstance<BottomMenuMapsFragment>().first().binding
        // Geofences are drawn as titled polygons, and POIs as items inside folder overlays.
        fun geofences() = map.overlays.filterIsInstance<Polygon>().map { it.title }
        fun pois() = map.overlays.filterIsInstance<FolderOverlay>().sumOf { it.items.size }
        assertTrue(waitUntil { allFragments(home).any { it is BottomMenuMapsFragment && it.isResumed } })
        // This switch toggles the geofences; the locationSwitch below toggles the three POIs.
        tap(settings().notificationSwitch)
        assertTrue(waitUntil { geofences().contains("Depot") })
        tap(settings().locationSwitch)
        assertTrue(waitUntil { pois() == 3 && geofences().contains("Depot") })
        tap(settings().notificationSwitch)
        tap(settings().locationSwitch)
        // With both switches off, the overlays are gone and the three vehicle markers remain.
        assertTrue(waitUntil { geofences().isEmpty() && pois() == 0 && map.common.mListofMarkers.size == 3 })
        f.binding.searchInput.setText("CA 654")
        // The query matches one vehicle, whose row is clicked to open the sheet.
        assertTrue(waitUntil { f.mSearchAdapter.currentList.size == 1 })
        clickText(home, "CA 654-321")
        assertTrue(waitUntil { home.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        assertTrue(waitUntil { screenTexts(home).containsAll(listOf("CA 654-321", "Lee Mokoena")) })
        // The sheet's trip button: the vehicle's trip of the day on the map.
        tap(home.findViewById<View>(R.id.imgDailyTrip)!!)
        assertTrue(waitUntil { map.getCurrentShowType() is MapViewSylenoCommon.ShowType.TRIP })
        val trip = f.mHomeViewModel.uiState.value.fleetUnitOptions?.ctMapTripData?.rawPolyline?.points
        // Every point of the day's trip is drawn as a polyline; with no trip data both sides are
        // 0.
        assertEquals(trip?.size ?: 0, map.overlays.filterIsInstance<Polyline>().sumOf { it.points.size })
    }

    @Test(timeout = 60000)
    fun campaignPopsUpOnceAndTheAnswerIsKept() {
        val home = openHome()
        assertTrue(waitUntil { dialogTexts(home).contains("Tyre season") })
        // The campaign's dialog is added only once, even though Home loads more than once during
        // start-up.
        assertEquals(1, allFragments(home).count { it.tag == "GET_MARKETING_CAMPAIGNS" })
        // Ticked, the campaign stays on: it comes back only once its interval has passed.
        tap((allFragments(home).first { it.tag == "GET_MARKETING_CAMPAIGNS" } as DialogFragment).requireDialog().findViewById<CheckBox>(R.id.cb_check_message)!!)
        clickText(home, "LATER")
        val db = graph().sylenoDatabaseProvider.get() as SylenoDatabase
        // The answer is stored in the database: campaign 71 stays on, with its last-seen time set.
        assertTrue(waitUntil { runBlocking { db.controllerDao().getDrawerCampaigns().first() }.any { it.campaignID == 71 && it.showCampaign && it.lastSeenDatetime > 0 } })
        // A false wait means the popup did not return within 2000.
        assertFalse(waitUntil(2000) { dialogTexts(home).contains("Tyre season") })
        // Its drawer entry (the campaign's sub-menu title) opens it again.
        assertTrue(waitUntil { texts(home.binding.drawerCampaigns).contains("Offers") })
        // Child 1 of the drawer's campaign group is the campaign's entry under the "Offers" title.
        home.binding.drawerCampaigns.getChildAt(1).performClick()
        assertTrue(waitUntil { dialogTexts(home).contains("Tyre season") })
        // A later start does not pop the campaign up again, since its interval has not passed.
        assertFalse(dialogTexts(openHome()).contains("Tyre season"))
    }

    @Test(timeout = 60000)
    fun drawerLogoutReturnsToLandingAndALaterStartAsksForLogin() {
        val home = openHome()
        // The drawer's row (Robolectric draws no frames, so the drawer's slide-in never makes it visible).
        assertEquals("Log out", home.binding.drawerLogout.binding.messageText.text.toString())
        AutoRefreshManager.startAutoRefresh(prefs(), true) // as the alerts and activity-feed screens do
        home.binding.drawerLogout.performClick()
        // Logout asks for confirmation before doing anything.
        assertTrue(waitUntil { dialogTexts(home).contains("You are about to log out. Continue?") })
        clickText(home, "Continue")
        var next: Intent? = null
        assertTrue(waitUntil { next = shadowOf(home).nextStartedActivity; next != null })
        assertEquals(LandingActivity::class.java.name, next!!.component!!.className)
        // The stored login is cleared, and the auto refresh started above has stopped.
        assertNull(prefs().loginModel)
        assertFalse(AutoRefreshManager.autoRefreshRunning)
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // With the session gone, Landing starts nothing by itself.
        assertFalse(waitUntil(3000) { shadowOf(landing).nextStartedActivity != null })
    }

    @Test(timeout = 60000)
    fun paymentNoticeFromLoginOpensThePaymentChoice() {
        // The payment details are set before login, so the login answer carries the notice.
        backend.server.setPaymentDetails("fleetadmin", """{"ozowo":{"balance":"R 450.00","paymentLink":"https://localhost:18443/pay?basket=B1"},
            "reference":"REF123","vcs":{"balance":"R 450.00","paymentLink":"https://localhost:18443/pay?basket=B1"}}""")
        val home = openHome()
        assertTrue(waitUntil { dialogTexts(home).contains("Friendly reminder: please pay your outstanding balance") })
        clickText(home, "MAKE PAYMENT")
        assertTrue(waitUntil { allFragments(home).any { it.tag == "SELECT_PAYMENT_DIALOG" && it.isResumed } })
        // Each option with its label and picture.
        assertTrue(dialogTexts(home).containsAll(listOf("Pay with Ozow", "Pay by card", "Pay in store", "Back")))
        val choice = (allFragments(home).first { it.tag == "SELECT_PAYMENT_DIALOG" } as DialogFragment).requireDialog()
        // Two of the choice's image buttons must have their pictures.
        assertTrue(listOf(R.id.v_dialog_payment_2, R.id.v_dialog_payment_5).all { choice.findViewById<ImageButton>(it)!!.drawable != null })
    }

    @Test(timeout = 60000)
    fun servicesFollowTheAccountsFeatures() {
        // Flattens every page of the top-services pager into its service keys.
        fun topServices(f: HomeFragment) = f.topServicesPageAdapter.collection.flatMap { it.services }.map { it.key }
        val admin = fragment(openHome())
        assertTrue(waitUntil { topServices(admin).contains("ObroVan") })
        val jane = fragment(openHome("jane.personal", "Jane#2024"))
        // Waits for Jane's services to load, so the absence checked next is not just an empty
        // list.
        assertTrue(waitUntil { topServices(jane).isNotEmpty() })
        assertFalse(topServices(jane).contains("ObroVan"))
    }

    @Test(timeout = 60000)
    fun anOldAppVersionAndTheServersLogoutAreEnforced() {
        // A configuration whose oldest allowed build is above this one (100): the forced update, which can't be dismissed.
        graph().remoteConfigProvider.get()
        val rc = FirebaseRemoteConfig.getInstance()
        assertTrue(waitUntil { rc.defaultConfigsCache.getBlocking() != null })
        val configs = JSONObject(rc.defaultConfigsCache.getBlocking()!!.configs.toString())
        // Puts an app_versions entry whose force_version is 110, above this build's 100.
        configs.put("app_versions", """{"android":[{"variant":"man","version":120,"force_version":110}],"ios":[]}""")
        // Writes the changed defaults back, so Home reads them on start.
        rc.defaultConfigsCache.put(ConfigContainer(configs, ConfigContainer.DEFAULT_FETCH_TIME, JSONArray(), JSONObject(), 0L))
        openHome()
        // Finds the update dialog that is showing, if any.
        fun update() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && texts(it.window!!.decorView).contains("A new application update is available.") }
        assertTrue(waitUntil { update() != null })
        // The forced update cannot be dismissed.
        assertFalse(shadowOf(update()).isCancelable)
        // should_logout from the server: the forced-logout dialog with its message, then Landing with the session gone.
        backend.server.setShouldLogout(true, "Your session has ended")
        // A second start, after the server was told to log the session out.
        val home = openHome()
        assertTrue(waitUntil { dialogTexts(home).contains("Your session has ended") })
        clickText(home, "OK")
        var next: Intent? = null
        assertTrue(waitUntil { next = shadowOf(home).nextStartedActivity; next != null })
        assertEquals(LandingActivity::class.java.name, next!!.component!!.className)
        // As with the drawer's logout, the stored login is cleared.
        assertNull(prefs().loginModel)
    }
}
