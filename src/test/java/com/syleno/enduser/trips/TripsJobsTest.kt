/*
 * Robolectric tests drive the app's trips, reports, carbon footprint and logbook screens against a
 * local JSON-RPC backend, which the rule starts before each test and stops after it. Most tests
 * log in through the app's repository, build Home and wait until the fleet list is cached, then
 * trigger a drawer row or Home action and build the activity from the intent Home started. Backend
 * calls finish off the main thread, so each step polls with waitUntil, which keeps running the
 * main looper until a condition holds. Assertions then read fragments, adapters, bindings and
 * visible texts, and the expected ids, vehicles and totals must match what the backend serves.
 */
package com.syleno.enduser.trips

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.syleno.enduser.testing.AppDriver.allFragments
import com.syleno.enduser.testing.AppDriver.logIn
import com.syleno.enduser.testing.AppDriver.screenTexts
import com.syleno.enduser.testing.AppDriver
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.features.carbon_footprint.CarbonFootprintActivity
import com.syleno.enduser.ui.screens.features.reports.ReportsActivity
import com.syleno.enduser.ui.screens.features.trips.TripsActivity
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment
import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesFragment
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusFragment
import com.syleno.enduser.ui.screens.home.HomeActivity
import com.syleno.enduser.ui.screens.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The trips jobs, reached from Home's drawer and services as the program does. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1400dp")
class TripsJobsTest {
    /**
     * A new server is started for each test; the fleet-error test reaches into it to stop it
     * partway through.
     */
    @get:Rule val backend = BackendRule()

    /** Logged in as the login screen does, then Home (its fleet loaded). */
    private fun openHome(): HomeActivity {
        // The login model is saved before Home is built, so Home starts already signed in.
        logIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Later screens read the fleet from DataHelper's cache, so nothing goes on until Home's
        // load has filled it.
        waitUntil { com.syleno.enduser.app.datamodel.DataHelper.getInstance().getFleetListModel() != null }
        return home
    }

    /** Taps a Home drawer row (or runs [open] on Home) and starts the activity that asks for. */
    private fun <A : AppCompatActivity> fromHome(type: Class<A>, open: (HomeActivity) -> Unit): A {
        val home = openHome()
        open(home)
        // nextStartedActivity takes the intent Home asked to start, which is null if the tap
        // started nothing, and the next line fails in that case.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        // Building with Home's own intent passes on whatever extras Home put in it.
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** AppDriver.waitUntil, letting the clock move on so frames (layout) and delayed posts run too. */
    private fun waitUntil(ms: Long = 15000, done: () -> Boolean) =
        AppDriver.waitUntil(ms) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); done() }

    /**
     * Expects the last dialog shown to be the DatePickerDialog opened by the tap just before;
     * otherwise the cast throws.
     */
    private fun pickDate(day: LocalDate) {
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0 while LocalDate's start at 1, so 5 March becomes
        // updateDate(year, 2, 5).
        dialog.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        // The positive button is what hands the chosen date to the screen's date listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }


    /** Trips from the drawer, the vehicle picked in the search list, and [day] picked in the date field. */
    private fun openTripsDay(day: LocalDate): Pair<TripsActivity, TripsHomeFragment> {
        val trips = fromHome(TripsActivity::class.java) { it.binding.drawerTrips.performClick() }
        // The trips activity adds its home fragment after setup, so the test waits for it rather
        // than assuming it is there.
        assertTrue(waitUntil { allFragments(trips).any { it is TripsHomeFragment } })
        val home = allFragments(trips).first { it is TripsHomeFragment } as TripsHomeFragment
        home.binding.searchInput.requestFocus()
        // Typing a partial vehicle text starts the search, and the full match "CA 123-456" is
        // tapped once the results are shown.
        home.binding.searchInput.setText("CA 123")
        // A condition that never holds simply runs the looper for the whole second, letting the
        // search results arrive and lay out; the false result is ignored.
        waitUntil(1000) { false }
        com.syleno.enduser.testing.AppDriver.clickText(trips, "CA 123-456")
        home.binding.dateInput.performClick()
        pickDate(day)
        return trips to home
    }

    /**
     * allFragments also walks child fragments, so the day view is found however deeply it is
     * nested; first throws if it is not there yet.
     */
    private fun dayView(a: AppCompatActivity) = allFragments(a).first { it is app.trips2.TripsFragment } as app.trips2.TripsFragment

    /**
     * Only TripVM entries are trips; any other kind of entry in the adapter's list is skipped.
     */
    private fun shownTrips(a: AppCompatActivity) =
        dayView(a).tripAdapter.currentList.filterIsInstance<app.trips2.TripVM>().map { it.trip }

    @Test(timeout = 60000)
    fun vehicleDayShowsItsTripsAndAnEmptyDayTheEmptyState() {
        // Yesterday is expected to hold exactly three trips, in this order of ids.
        val (trips, home) = openTripsDay(LocalDate.now().minusDays(1))
        assertTrue(waitUntil { shownTrips(trips).isNotEmpty() })
        assertEquals(listOf(500010L, 500011L, 500012L), shownTrips(trips).map { it.tripId })
        // Scrolling the first trip row into view and laying it out puts its address text into the
        // view tree that screenTexts reads.
        firstTripRow(trips)
        assertTrue(waitUntil { screenTexts(trips).contains("Depot, Paarden Eiland") })

        home.binding.dateInput.performClick()
        // Ten days back is expected to have no trips, so the list empties and the empty-state text
        // appears.
        pickDate(LocalDate.now().minusDays(10))
        assertTrue(waitUntil { screenTexts(trips).contains("No trips") })
        assertTrue(shownTrips(trips).isEmpty())
    }

    @Test(timeout = 60000)
    fun tripReplayShowsRoutePointsAndChartEntries() {
        val (trips, _) = openTripsDay(LocalDate.now().minusDays(1))
        val day = dayView(trips)
        assertTrue(waitUntil { day.tripAdapter.currentList.any { it is app.trips2.TripVM } })
        // Tapping the address icon starts the replay screen only after a background load, hence
        // the polling below.
        firstTripRow(trips).iconAddress.performClick()
        var next: Intent? = null
        // The intent is captured inside the condition because nextStartedActivity removes it once
        // read.
        assertTrue(waitUntil { next = shadowOf(trips).nextStartedActivity; next != null })
        // The route points the app loaded for this trip set the count that the map and the chart
        // must both match.
        val points = com.syleno.enduser.app.datamodel.DataHelper.getInstance().getTripVehicleModel()!!.size
        val controller = Robolectric.buildActivity(com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity::class.java, next).setup()
        val replay = controller.get()
        waitUntil(1000) { false }
        // More than ten points keeps the equality checks below from passing on a near-empty route.
        assertTrue(points > 10)
        // single() also requires exactly one route overlay.
        assertEquals(points, replay.routeOverlays.single().actualPoints.size)
        assertEquals(points, replay.binding.lineChart.data!!.getDataSetByIndex(0).entryCount)
        // Turning the phone rebuilds the screen over the same view model: the route and the chart keep one copy of the trip.
        controller.recreate()
        val turned = controller.get()
        waitUntil(1000) { false }
        // After recreation the counts must be unchanged; an overlay or data set filled twice would
        // show 2×points here.
        assertEquals(points, turned.routeOverlays.single().actualPoints.size)
        assertEquals(points, turned.binding.lineChart.data!!.getDataSetByIndex(0).entryCount)
    }

    @Test(timeout = 60000)
    fun noteAndBusinessTypeSavedOnATripComeBackOnTheNextFetch() {
        val day = LocalDate.now().minusDays(1)
        val (trips, home) = openTripsDay(day)
        assertTrue(waitUntil { shownTrips(trips).isNotEmpty() })
        val id = shownTrips(trips).first().tripId
        // The row's action button opens the notes screen for that trip.
        firstTripRow(trips).actionButton.performClick()
        assertTrue(waitUntil { allFragments(trips).any { it is AddNotesFragment } })
        // A short run of the looper lets the notes screen finish laying out before its fields are
        // filled.
        waitUntil(300) { false }
        val notes = (allFragments(trips).first { it is AddNotesFragment } as AddNotesFragment).binding
        notes.containerNoteText.setText("Client visit")
        notes.containerNoteDescription.setText("Parking paid")
        // Tapping the container opens the type screen, which is ready once "Business" is shown.
        notes.container.performClick()
        assertTrue(waitUntil { screenTexts(trips).contains("Business") })
        // The type fragment is captured before "Business" is tapped, because the tap returns to
        // the notes screen and the fragment is needed below for its view model.
        val status = allFragments(trips).first { it is LogBookStatusFragment } as LogBookStatusFragment
        AppDriver.clickText(trips, "Business")
        assertTrue(waitUntil { allFragments(trips).any { it is AddNotesFragment && it.isResumed } })
        // The type screen's view model, given to a binding after its first pass, is bound too.
        val late = androidx.databinding.DataBindingUtil.inflate<app.databinding.LogBookStatusBinding>(trips.layoutInflater, com.syleno.mantelematics.R.layout.fragment_log_book_status, null, false)
        // Running the bindings first with no view model, then again after setting it, checks that
        // a view model given after the first pass still takes effect.
        late.executePendingBindings()
        late.viewModel = status.getStatusViewModel()
        late.executePendingBindings()
        assertTrue(late.quoteButton.isEnabled)
        notes.statusText.performClick()
        waitUntil(500) { false }
        home.binding.dateInput.performClick()
        pickDate(day.minusDays(10))
        // Changing the date with an unsaved note is expected to ask for saving first; tapping the
        // prompt saves and moves on to the empty day.
        assertTrue(waitUntil { screenTexts(trips).contains("SAVE AND CONTINUE") })
        AppDriver.clickText(trips, "SAVE AND CONTINUE")
        assertTrue(waitUntil { screenTexts(trips).contains("No trips") })
        home.binding.dateInput.performClick()
        // Going back to the first day fetches its trips again, so the saved values come from the
        // backend.
        pickDate(day)
        assertTrue(waitUntil { shownTrips(trips).any { it.tripId == id && it.notes == "Parking paid" } })
        val trip = shownTrips(trips).first { it.tripId == id }
        // The note text field comes back as typeDescription and the description field as notes,
        // and picking Business gives status id 1.
        assertEquals(listOf("Client visit", 1), listOf(trip.typeDescription, trip.status.id))
    }

    /** The day view's row holder of the first trip (laid out). */
    private fun firstTripRow(a: AppCompatActivity): app.databinding.CardScreenBinding {
        val day = dayView(a)
        // The index is taken in the adapter's list so the same position can be scrolled to and
        // looked up in the RecyclerView.
        val row = day.tripAdapter.currentList.indexOfFirst { it is app.trips2.TripVM }
        day.binding.recycleviewTripList.scrollToPosition(row)
        // The view holder exists only once the row has been laid out, which this short run of the
        // looper allows; otherwise the next line throws.
        waitUntil(300) { false }
        val holder = day.binding.recycleviewTripList.findViewHolderForAdapterPosition(row)!!
        // The binding is taken from the row's view, so the caller gets the row's fields without
        // searching by id.
        return androidx.databinding.DataBindingUtil.getBinding(holder.itemView)!!
    }

    /** Taps the row of the latest plain dialog that shows [text]. */
    private fun clickInDialog(text: String) {
        // Unlike AppDriver's search, a match here need not be shown, only present in the dialog's
        // view tree.
        fun find(v: android.view.View): android.view.View? = when {
            v is android.widget.TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val d = ShadowDialog.getLatestDialog()
        // The dialog's rows may fill in after it opens, so the test waits up to three seconds for
        // the text to appear.
        waitUntil(3000) { find(d.window!!.decorView) != null }
        var v = find(d.window!!.decorView)
        // The matching text is often inside a clickable row, so the tap goes to the first
        // clickable ancestor.
        while (v != null && !v.isClickable && v.parent is android.view.View) v = v.parent as android.view.View
        v!!.performClick()
        waitUntil(300) { false }
    }

    @Test(timeout = 60000)
    fun reportTypeGeneratesTheServersReport() {
        val reports = fromHome(ReportsActivity::class.java) { it.binding.drawerReports.performClick() }
        // The test expects five report pages once the report types have loaded.
        assertTrue(waitUntil { allFragments(reports).filterIsInstance<reports.ReportsFragment>().size == 5 })
        val page = allFragments(reports).filterIsInstance<reports.ReportsFragment>().first { it.mReportType.report_id == 1 }
        val b = page.binding as app.databinding.SearchableListBinding
        // Tapping the registration field opens the vehicle list dialog that clickInDialog
        // searches.
        b.registration.performClick()
        clickInDialog("CA 123-456")
        b.startDate.performClick()
        val earliest = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.minDate
        // The earliest date the picker allows is read as a UTC date and must be six months before
        // today.
        assertEquals(LocalDate.now().minusMonths(6), java.time.Instant.ofEpochMilli(earliest).atZone(java.time.ZoneOffset.UTC).toLocalDate())
        pickDate(LocalDate.now().minusDays(7))
        // A week that ended before today (its end is the start plus the type's 7 days), so no trip of the day counts.
        assertTrue(waitUntil { page.mReportsResultsAdapter.currentList.size == 3 })
        assertTrue(waitUntil { screenTexts(reports).containsAll(listOf("CA 123-456", "Velocity", "62 km/h")) })
    }

    @Test(timeout = 60000)
    fun carbonFootprintShowsTheServersTotals() {
        val carbon = fromHome(CarbonFootprintActivity::class.java) { it.binding.drawerCarbonFootprint.performClick() }
        // The offset text appears only once the fleet totals have loaded, after which the other
        // fleet figures are checked together.
        assertTrue(waitUntil { screenTexts(carbon).contains("Offset by 4 trees") })
        assertTrue(screenTexts(carbon).containsAll(listOf("67 kg", "2.2 kg / avg day", "29 L", "0.9 L / avg day")))
        val f = allFragments(carbon).first { it is com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment }
            as com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment
        // Null until the chart has data; otherwise the number of entries in its first data set.
        fun days() = f.binding.chartView.data?.getDataSetByIndex(0)?.entryCount
        AppDriver.clickText(carbon, "Week")
        // Week is expected to give 7 chart entries and Year 366.
        assertTrue(waitUntil { days() == 7 })
        AppDriver.clickText(carbon, "Year")
        assertTrue(waitUntil { days() == 366 })
        f.binding.searchVehicle.requestFocus()
        // clickText skips views that are not shown, so the test waits for the vehicle list to get
        // a height and show the vehicle.
        assertTrue(waitUntil { f.binding.vehicleList.height > 0 && screenTexts(carbon).contains("CA 654-321") })
        AppDriver.clickText(carbon, "CA 654-321")
        assertTrue(waitUntil { screenTexts(carbon).containsAll(listOf("19.3 kg", "8.3 L")) })
        // The period buttons keep the chosen vehicle: its week shows its own totals, not the fleet's.
        AppDriver.clickText(carbon, "Week")
        assertTrue(waitUntil { days() == 7 })
        assertTrue(waitUntil { screenTexts(carbon).containsAll(listOf("19.3 kg", "8.3 L")) })
        // The fleet total must be gone, so the figures checked above are only the chosen
        // vehicle's.
        assertFalse(screenTexts(carbon).contains("67 kg"))
    }

    @Test(timeout = 60000)
    fun logbookDownloadNeedsVehicleAndDatesThenWritesTheServersFile() {
        // The logbook is opened through HomeFragment's download action rather than a drawer row.
        val logbook = fromHome(com.syleno.enduser.ui.screens.features.trips.logbook.LogBookActivity::class.java) {
            (allFragments(it).first { f -> f is HomeFragment } as HomeFragment).onDownloadLogBook()
        }
        assertTrue(screenTexts(logbook).containsAll(listOf("Logbook", "How it works", "Get started")))
        AppDriver.clickText(logbook, "Download logbook")
        assertTrue(waitUntil { allFragments(logbook).any { it is com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment } })
        val download = allFragments(logbook).first { it is com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment }
            as com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment
        // Download stays disabled until a vehicle and a date range are chosen.
        assertFalse(download.binding.downloadButton.isEnabled)
        val screen = logbook.window.decorView.height
        assertTrue(waitUntil { screenTexts(logbook).containsAll(listOf("Date range", "Vehicle", "File type", "Excel", "PDF", "Download", "Share")) })
        with(download.binding) { listOf(searchInput, vehicleSelectorLayout, recyclerView, cancelButton, downloadButton) }.forEach {
            val at = IntArray(2).also { xy -> it.getLocationInWindow(xy) }
            // Each control must be shown, have a height, and end within the window's height, so
            // nothing the user needs lies below the screen.
            assertTrue(it.isShown && it.height > 0 && at[1] + it.height <= screen)
        }
        AppDriver.clickText(logbook, "PDF")
        // Tapping PDF is expected to set the selected format to "pdf" straight away, with no
        // backend call.
        assertEquals("pdf", download.downloadViewModel.selectedOption.value?.format)

        download.binding.vehicleSelectorLayout.performClick()
        assertTrue(waitUntil { screenTexts(logbook).contains("CA 654-321") })
        AppDriver.clickText(logbook, "CA 123-456")
        val picker = allFragments(logbook).first { it is com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment }
            as com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment
        (picker.binding as app.databinding.VeldeRexBinding).retryButton.performClick()
        // The test waits for the download screen to have a view again and to show the chosen
        // vehicle.
        assertTrue(waitUntil { download.view != null && screenTexts(logbook).contains("CA 123-456") })
        // With a vehicle but no date range, the button must stay disabled for the whole second, so
        // waitUntil returns false.
        assertFalse(waitUntil(1000) { download.binding.downloadButton.isEnabled })

        download.binding.searchInput.performClick()
        waitUntil(500) { false }
        // The range picker is found by the tag under which the download screen shows it, once the
        // short wait has let it be added.
        val range = logbook.supportFragmentManager.findFragmentByTag("MaterialDatePicker") as com.google.android.material.datepicker.MaterialDatePicker<*>
        @Suppress("UNCHECKED_CAST")
        val selector = com.google.android.material.datepicker.MaterialDatePicker::class.java.getDeclaredField("dateSelector")
            .apply { isAccessible = true }.get(range) as com.google.android.material.datepicker.DateSelector<androidx.core.util.Pair<Long, Long>>
        // MaterialDatePicker selections are UTC milliseconds, so each day is turned into its UTC
        // midnight.
        fun utc(d: LocalDate) = d.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        selector.setSelection(androidx.core.util.Pair(utc(LocalDate.now().minusDays(1)), utc(LocalDate.now())))
        // Pressing the confirm button hands the selection to the download screen, as a user's
        // confirm would.
        range.dialog!!.findViewById<android.view.View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        assertTrue(waitUntil { download.binding.downloadButton.isEnabled && download.binding.cancelButton.isEnabled })

        AppDriver.clickText(logbook, "Download")
        // The test reads the written file through the Uri that errorSource holds once the download
        // has finished.
        assertTrue(waitUntil { download.downloadViewModel.errorSource.value != null })
        val pdf = logbook.contentResolver.openInputStream(download.downloadViewModel.errorSource.value!!)!!.readBytes().decodeToString()
        // The file must be a PDF that carries the vehicle and a trip address.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("CA 123-456") && pdf.contains("Depot, Paarden Eiland"))
    }

    @Test(timeout = 60000)
    fun logbookVehiclePickerShowsAnErrorWhenTheFleetCannotLoad() {
        logIn()
        com.syleno.enduser.app.datamodel.DataHelper.getInstance().clearAllData() // a fresh start: no fleet cached yet
        backend.server.stop() // and no network from here on, so the fleet can't be loaded
        // Home is built without waiting for its fleet, since with the server stopped that load
        // cannot succeed.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (allFragments(home).first { it is HomeFragment } as HomeFragment).onDownloadLogBook()
        // The logbook is built from the intent Home's download action started.
        val logbook = Robolectric.buildActivity(com.syleno.enduser.ui.screens.features.trips.logbook.LogBookActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        AppDriver.clickText(logbook, "Download logbook")
        assertTrue(waitUntil { allFragments(logbook).any { it is com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment } })
        (allFragments(logbook).first { it is com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment }
            as com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment).binding.vehicleSelectorLayout.performClick()
        assertTrue(waitUntil { allFragments(logbook).any { it is com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment } })
        val rows = ((allFragments(logbook).first { it is com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment }
            as com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment).binding as app.databinding.VeldeRexBinding).vehicleList
        // The failed load replaces the loading row with the error row and its message.
        fun shown(id: Int) = rows.findViewById<android.widget.TextView>(id)?.takeIf { it.isShown }?.text?.toString()
        // On failure the message lists every text on screen.
        assertTrue(screenTexts(logbook).toString(), waitUntil { shown(com.syleno.mantelematics.R.id.view_error_text_title) == "Unable to connect to the server" })
        // The loading view must still exist in the list (the !! fails otherwise), but hidden.
        assertFalse(rows.findViewById<android.view.View>(com.syleno.mantelematics.R.id.loading)!!.isShown)
    }
}
