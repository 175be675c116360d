/*
 * Robolectric tests of the fleet screens, each reached from Home's drawer after logging in against
 * BackendRule's local server. home() starts Home and waits for its fleet model. Each drawer click
 * only queues a start intent, which open() turns into a running activity of the class the intent
 * names. Screens started for a result are returned to Home with receiveResult, as the system
 * would. Several checks also work on adapters, Parcels and diff callbacks directly, next to the
 * screens.
 */
package com.syleno.enduser.fleet

import alert.AlertItem
import alert.LoadMoreItem
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import app.activityfeed.ActivityFeedFragment
import app.activityfeed.FeedArchiveFragment
import app.fleet.ui2.SelectedVehicle
import app.fleet.ui2.VehicleDiffCallback
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.testing.AppDriver
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.features.alert.AlertsActivity
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedActivity
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsFragment
import com.syleno.enduser.ui.screens.home.HomeActivity
import com.syleno.enduser.ui.screens.vehiclelist.VehicleHomeActivity
import com.syleno.mantelematics.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.osmdroid.views.overlay.Marker

/** The fleet screens, each opened from Home's drawer after logging in as the fleet admin. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FleetJobsTest {
    /**
     * Each test gets its own backend server and data.
     */
    @get:Rule val backend = BackendRule()

    private fun home(): HomeActivity {
        AppDriver.logIn()
        // Waits until vehicle 101 is in Home's view model, so the drawer screens find the fleet
        // loaded.
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { AppDriver.waitUntil { it.mHomeViewModel.getFleetModel(101) != null } }
    }

    /**
     * Builds whichever activity the intent names; asSubclass throws if it is not an
     * AppCompatActivity.
     */
    private fun open(i: Intent): AppCompatActivity =
        Robolectric.buildActivity(Class.forName(i.component!!.className).asSubclass(AppCompatActivity::class.java), i).setup().get()

    /**
     * Reified so the type check works at run time; first() throws when no such fragment is
     * attached.
     */
    private inline fun <reified F> AppCompatActivity.fragment(): F = AppDriver.allFragments(this).first { it is F } as F

    @Config(qualifiers = "w411dp-h1400dp")   // the fleet-type chips take a row above the list: a tall screen lays out every vehicle
    @Test(timeout = 60000)
    fun vehicleListShowsGroupsNarrowsBySearchAndReturnsTheChosenVehicleToHome() {
        val h = home()
        h.binding.drawerVehicleList.performClick()
        // Kept so the chosen vehicle can be handed back to Home against the same request.
        val started = shadowOf(h).nextStartedActivityForResult
        val list = open(started.intent) as VehicleHomeActivity
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(list).containsAll(listOf("CA 123-456", "CA 654-321", "Cape Town", "Heavy")) })
        // A group row opens a screen listing only that group's vehicles, so a vehicle outside the
        // group is absent.
        AppDriver.clickText(list, "Cape Town")
        val group = open(shadowOf(list).nextStartedActivityForResult.intent)
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(group).let { it.containsAll(listOf("CA 123-456", "CA 654-321")) && "CY 777-888" !in it } })
        (list.binding as app.databinding.ViewPagerTabsBinding).spinner.setSelection(2)
        AppDriver.idle()
        assertEquals(listOf("CA 123-456", "CA 654-321"), AppDriver.screenTexts(list).filter { it.startsWith("CA ") }.distinct())
        // true submits the query, so the list filters without waiting for typing.
        list.searchView!!.setQuery("654", true)
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(list).let { "CA 654-321" in it && "CA 123-456" !in it } })

        (list.binding as app.databinding.ViewPagerTabsBinding).pager.currentItem = 0
        AppDriver.clickText(list, "CA 654-321")
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        shadowOf(h).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        // 102 is the id of the vehicle clicked on the previous lines.
        assertEquals(102, h.mHomeViewModel.chosenVehicle.value?.first?.id)

        // The chosen vehicle, parceled and read back as on a configuration change, keeps its time since ignition.
        val chosen = h.mHomeViewModel.chosenVehicle.value!!.first as FleetList
        // The data position is rewound to 0 so the read starts where the write began.
        val parcel = Parcel.obtain().apply { writeParcelable(chosen, 0); setDataPosition(0) }
        val back = parcel.readParcelable<FleetList>(FleetList::class.java.classLoader)!!
        // "N/A" is ruled out so that two missing values cannot pass as equal.
        assertTrue(chosen.last_ignition!!.getString(h.resources).let { it != "N/A" && it == back.last_ignition!!.getString(h.resources) })
        // A search row whose vehicle is selected or unselected is rebound.
        assertFalse(VehicleDiffCallback().areContentsTheSame(SelectedVehicle(chosen, false), SelectedVehicle(chosen, true)))
    }

    @Test(timeout = 60000)
    fun alertsComeAPageAtATimeAndASearchWithNoMatchShowsTheEmptyState() {
        val h = home()
        h.binding.drawerAlerts.performClick()
        val a = open(shadowOf(h).nextStartedActivity) as AlertsActivity
        // Re-reads the adapter's current list on each call, since pages replace it.
        fun rows() = a.mAlertsAdapter.currentList
        // The first page holds 50 alerts followed by a load-more footer.
        assertTrue(AppDriver.waitUntil { rows().count { it is AlertItem } == 50 && rows().last() is LoadMoreItem })
        (a.binding as app.databinding.RecyclerScreenBinding).recyclerView.scrollToPosition(50)
        AppDriver.waitUntil { "Load more" in AppDriver.screenTexts(a) }
        AppDriver.clickText(a, "Load more")
        // The second page adds 10 alerts, making 60, and no footer follows, so there are no more
        // pages.
        assertTrue(AppDriver.waitUntil { rows().count { it is AlertItem } == 60 && rows().last() !is LoadMoreItem })

        (shadowOf(a).optionsMenu.findItem(R.id.action_search).actionView as SearchView).setQuery("no such alert", true)
        assertTrue(AppDriver.waitUntil { "No records found." in AppDriver.screenTexts(a) })
    }

    @Test(timeout = 60000)
    fun anArchivedFeedItemMovesToTheArchiveAndStaysThereAfterARestart() {
        val h = home()
        h.binding.drawerActivityfeed.performClick()
        val a = open(shadowOf(h).nextStartedActivity)
        val feed = a.fragment<ActivityFeedFragment>()
        // 30 items are loaded and their rows bound before the first row is archived.
        assertTrue(AppDriver.waitUntil { feed.adapter.itemCount == 30 && "CA 123-456" in AppDriver.screenTexts(a) })
        feed.binding.recyclerView.getChildAt(0)!!.findViewById<View>(R.id.txtArchive)!!.performClick()
        assertTrue(AppDriver.waitUntil { a.fragment<FeedArchiveFragment>().mActivityFeedAdapter.itemCount == 1 })
        val rv = feed.binding.recyclerView   // a row bound again, to an item without a time, shows no time
        val row = rv.getChildViewHolder(rv.getChildAt(0)!!) as app.activityfeed.ActivityFeedViewHolder
        val b = (row.`getBinding$app_manRelease`() as app.databinding.ActivityFeedItemBinding)
        assertTrue(b.noteText.text.isNotEmpty())
        // Rebinds with a copy whose out_event_ts is null; the click handler does nothing.
        row.bind(0, b.activityFeedResponse!!.copy(out_event_ts = null), { _, _, _ -> Unit }, rv.adapter)
        assertEquals("", b.noteText.text.toString())

        // A new activity reloads the stored state: 1 archived and 29 of the 30 left in the feed.
        val again = open(Intent(a, ActivityFeedActivity::class.java))
        assertTrue(AppDriver.waitUntil {
            again.fragment<FeedArchiveFragment>().mActivityFeedAdapter.itemCount == 1 && again.fragment<ActivityFeedFragment>().adapter.itemCount == 29
        })
        assertTrue("Total archives: 1" in AppDriver.screenTexts(again))
    }

    @Test(timeout = 60000)
    fun geofencesAndPoisListTheServersItemsAndADetailScreenShowsOne() {
        val h = home()
        h.binding.drawerGeofences.performClick()
        val g = open(shadowOf(h).nextStartedActivity)
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(g).containsAll(listOf("Depot", "Harbour", "Bellville client")) })
        AppDriver.clickText(g, "Harbour")
        assertTrue(AppDriver.waitUntil { AppDriver.allFragments(g).any { it is GeoFencePoiDetailsFragment } && "Harbour" in AppDriver.screenTexts(g) })
        // The detail replaces the list, so another geofence's name no longer shows.
        assertFalse("Depot" in AppDriver.screenTexts(g))
        val map = g.fragment<GeoFencePoiDetailsFragment>().binding.mapView
        // The map is zoomed in past level 10 and centred within 0.002 degrees of the item's
        // coordinates.
        assertTrue(AppDriver.waitUntil { map.zoomLevelDouble > 10 && Math.abs(map.mapCenter.latitude + 33.914) < 0.002 && Math.abs(map.mapCenter.longitude - 18.433) < 0.002 })

        // Home is still running, so its drawer opens the POI list too.
        h.binding.drawerPoi.performClick()
        val p = open(shadowOf(h).nextStartedActivity)
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(p).containsAll(listOf("Customer HQ", "Fuel stop Epping", "Workshop")) })
    }

    @Test(timeout = 60000)
    fun aPoiDetailShowsItOnTheMapAndSharesOrNavigatesToIt() {
        val h = home()
        h.binding.drawerPoi.performClick()
        val p = open(shadowOf(h).nextStartedActivity)
        assertTrue(AppDriver.waitUntil { "Customer HQ" in AppDriver.screenTexts(p) })
        AppDriver.clickText(p, "Customer HQ")
        assertTrue(AppDriver.waitUntil { AppDriver.allFragments(p).any { it is GeoFencePoiDetailsFragment } })
        val d = p.fragment<GeoFencePoiDetailsFragment>()
        // The marker carries the POI's title and latitude once the map has loaded it.
        assertTrue(AppDriver.waitUntil { d.binding.mapView.overlays.any { it is Marker && it.title == "Customer HQ" && it.position.latitude == -33.922 } })

        d.binding.geofencePoiBottomSheet.locateButton.performClick()
        // The locate button starts a share intent whose text carries the POI's name and
        // coordinates.
        val share = shadowOf(p).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Customer HQ is at location https://www.google.com/maps/search/?api=1&query=-33.922,18.423", share.getStringExtra(Intent.EXTRA_TEXT))
        d.binding.geofencePoiBottomSheet.zoomOutButton.performClick()
        // The zoom-out button starts a geo: intent at the same coordinates.
        assertEquals("geo:-33.922,18.423?q=-33.922,18.423", shadowOf(p).nextStartedActivity.dataString)
    }
}
