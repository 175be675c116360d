/*
 * Drives three booking forms through their screens under Robolectric and checks what reaches the
 * BackendRule's server: a service booking, a test-drive booking, and a tyre quote filled in two
 * ways. Each test logs in through AppDriver, builds the activity, taps a field to open its picker,
 * waits with waitUntil for the server-fed choices to appear, picks one and confirms it. It then
 * reads the first request the server stored under the endpoint's name. Pickers are found through
 * allFragments by type or tag. Date pickers get their day set by reflection before their confirm
 * button is clicked. The order matters because a picker writes into the form only once it is
 * confirmed, and the submit button is checked as enabled only after every needed field is set.
 */
package com.syleno.enduser.booking

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.databinding.VeldeRexBinding
import app.productservices.textField
import app.ui.navigation.Navigator
import com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteFragment
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.ui.screens.home.HomeActivity
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionActivity
import app.vehicledetail.VehicleDetailSelectionFragment
import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServiceActivity
import com.syleno.mantelematics.R
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.syleno.enduser.testing.AppDriver.allFragments
import com.syleno.enduser.testing.AppDriver.clickText
import com.syleno.enduser.testing.AppDriver.screenTexts
import com.syleno.enduser.testing.AppDriver.waitUntil
import com.syleno.enduser.testing.AppDriver
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceActivity
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceFragment
import com.syleno.enduser.ui.screens.product_services.book_a_service.service_type_picker.ServiceTypePickerFragment
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveActivity
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment
import com.syleno.enduser.ui.screens.product_services.book_test_drive.dealership_model_picker.CymeVikPickerFragment
import com.google.android.material.timepicker.MaterialTimePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/** The booking forms (a service, a test drive, a tyre quote), filled in through their screens and stored by the stand-in. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BookingFormsJobsTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own BackendRule; the
     * stored(name) lookups below read the requests that rule's server kept.
     */
    @get:Rule val backend = BackendRule()

    /** Logged in, location allowed with a GPS fix on the device (Cape Town), then [cls] opened. */
    private fun <A : AppCompatActivity> open(cls: Class<A>): A {
        // Login comes before the activity is built, because setup() runs the screen through to
        // resume, where it may already ask the server for data.
        AppDriver.logIn()
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted before the activity exists, so whatever it asks
        // for at start-up is already allowed; the test-drive test later waits for its view model
        // to hold this location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.92; longitude = 18.42; time = System.currentTimeMillis() }
        // Only the GPS provider is seeded, so a screen asking another provider for its last
        // location would get nothing.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the form's fields ignore taps in the first 250 ms
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the form fragment is attached on return, though its server data may still be loading.
        return Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()
    }

    /** Picks tomorrow (UTC) in the date picker shown under [tag] and confirms it. */
    private fun pickTomorrow(screen: AppCompatActivity, tag: String) {
        // The picker appears some time after the tap, so the test waits until a fragment with this
        // tag is added before casting it.
        assertTrue(waitUntil { allFragments(screen).any { it.tag == tag && it.isAdded } })
        val picker = allFragments(screen).first { it.tag == tag } as MaterialDatePicker<*>
        @Suppress("UNCHECKED_CAST")
        val selector = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker) as DateSelector<Long>
        // The picker's days are UTC midnights in epoch milliseconds: if today in UTC is day D,
        // this selects D+1 at 00:00 UTC, whatever the device's own zone.
        selector.select(LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        // Clicking confirm runs the picker's positive listeners, which pass the day to the form;
        // the dialog must already be showing, or the !! fails.
        picker.dialog!!.findViewById<android.view.View>(com.google.android.material.R.id.confirm_button)!!.performClick()
    }

    /**
     * The 60000 ms timeout bounds the whole test, since each waitUntil below can poll for a while.
     */
    @Test(timeout = 60000)
    fun bookAServiceStoresTheBookingOnceTheFormIsComplete() {
        val screen = open(BookAServiceActivity::class.java)
        // A local function rather than a val, so every call looks the fragment up again and the
        // checks see the binding of the fragment now in the activity.
        fun form() = allFragments(screen).filterIsInstance<BookAServiceFragment>().first().binding
        // The submit button starts disabled, before any field has a value.
        assertFalse(form().button.isEnabled)
        assertTrue(waitUntil { screenTexts(screen).contains("+27") })   // the phone field's country
        // textInput4 opens the vehicle picker; waiting for the other registration to appear shows
        // the list has loaded before a row is clicked.
        form().textInput4.performClick()
        assertTrue(waitUntil { screenTexts(screen).contains("CA 654-321") })
        clickText(screen, "CA 123-456")
        (allFragments(screen).filterIsInstance<VeldeRexFragment>().first().binding as VeldeRexBinding).retryButton.performClick()
        assertTrue(waitUntil { form().textInput4.text.toString() == "CA 123-456" })
        form().textInput1.performClick()
        assertTrue(waitUntil { screenTexts(screen).contains("Major service") })
        clickText(screen, "Major service")
        // The service-type picker needs its submit button pressed after the row is chosen; the
        // following wait checks that the type reached textInput1.
        allFragments(screen).filterIsInstance<ServiceTypePickerFragment>().first().binding.mSubmitButton.performClick()
        assertTrue(waitUntil { form().textInput1.text.toString() == "Major service" })
        form().textInput.performClick()
        assertTrue(waitUntil { screenTexts(screen).contains("North Service Centre") })
        // The service-centre list has no separate confirm step here: clicking the row is enough
        // for textInput to take its name.
        clickText(screen, "North Service Centre")
        assertTrue(waitUntil { form().textInput.text.toString() == "North Service Centre" })
        form().editText.performClick()
        // The tag must match the one the form shows its date picker under, or pickTomorrow's wait
        // fails.
        pickTomorrow(screen, "DATEPICKER_BOOKASERVICE")
        assertTrue(waitUntil { form().editText.text.toString().isNotEmpty() }) // the picked date is posted to the form
        // editText1 and textInput3 take the contact name and e-mail; they are typed straight in,
        // with no picker.
        form().editText1.setText("Fleet Admin")
        form().textInput3.setText("admin@fleet.example")
        // Every field but the phone number is set now, so the button must stay disabled for the
        // whole waiting span of 1000; this shows the phone number is required.
        assertFalse(waitUntil(1000) { form().button.isEnabled })
        // textField, imported from app.productservices, reaches the selector's inner binding whose
        // etPhoneNumber holds the number typed after the country code.
        form().phoneNumberSelector.textField.etPhoneNumber.setText("821234567")
        assertTrue(waitUntil { form().button.isEnabled })
        form().button.performClick()
        // The booking is sent asynchronously, so the test waits until the server holds at least
        // one request under this endpoint name.
        assertTrue(waitUntil { backend.server.stored("oem_submit_booking_service").isNotEmpty() })
        val booking = backend.server.stored("oem_submit_booking_service")[0]
        // The ids may come back as numbers parsed to doubles: 1.0 prints as "1.0", and removing
        // the ".0" suffix gives "1", so numeric and string ids both compare equal to "1" and "2".
        assertEquals(listOf("1", "2"), listOf(booking["serviceCenterID"], booking["serviceTypeID"]).map { it.toString().removeSuffix(".0") })
    }

    @Test(timeout = 60000)
    fun bookATestDriveStoresTheBookingForThePickedDealershipAndModel() {
        val screen = open(BookTestDriveActivity::class.java)
        fun form() = allFragments(screen).filterIsInstance<BookTestDriveFragment>().first().binding
        // The form must be resumed before its view model is inspected.
        assertTrue(waitUntil { allFragments(screen).any { it is BookTestDriveFragment && it.isResumed } })
        // The dealership field is tapped only after the view model holds the location seeded in
        // open(), so the list is asked for with a position already known.
        assertTrue(waitUntil { allFragments(screen).filterIsInstance<BookTestDriveFragment>().first().bookTestDriveViewModel.currentLocation.value != null })
        // The binding names do not match what the fields hold: emailInput opens the dealership
        // list and phoneInput the model list, as the texts checked after each show.
        form().emailInput.performClick()
        assertTrue(waitUntil { screenTexts(screen).contains("Harbour Motors") })
        clickText(screen, "Harbour Motors")
        assertTrue(waitUntil { form().emailInput.text.toString() == "Harbour Motors" })
        form().phoneInput.performClick()
        assertTrue(waitUntil { screenTexts(screen).contains("Toyota Corolla Cross 2024") })
        clickText(screen, "Toyota Corolla Cross 2024")
        // The model picker's submit button is checked only after a model is chosen, and the test
        // waits until it is enabled before clicking it.
        val picker = allFragments(screen).filterIsInstance<CymeVikPickerFragment>().first().binding
        assertTrue(waitUntil { picker.submitButton.isEnabled })
        picker.submitButton.performClick()
        assertTrue(waitUntil { form().phoneInput.text.toString() == "Toyota Corolla Cross 2024" })
        // In this form nameEdit holds the date and companyEdit the time.
        form().nameEdit.performClick()
        pickTomorrow(screen, "DATEPICKER_BOOKTESTDRIVE")
        assertTrue(waitUntil { form().nameEdit.text.toString().isNotEmpty() })
        form().companyEdit.performClick()
        assertTrue(waitUntil { allFragments(screen).any { it.tag == "TIMEPICKER_BOOKTESTDRIVE" && it.isAdded } })
        val clock = allFragments(screen).first { it.tag == "TIMEPICKER_BOOKTESTDRIVE" } as MaterialTimePicker
        // The time picker is confirmed with whatever time it starts on; afterwards the test only
        // checks that companyEdit is no longer empty.
        clock.dialog!!.findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        assertTrue(waitUntil { form().companyEdit.text.toString().isNotEmpty() })
        // notesInput and addressInput take the contact name and e-mail here, then the phone number
        // completes the form.
        form().notesInput.setText("Fleet Admin")
        form().addressInput.setText("admin@fleet.example")
        form().phoneNumberSelector.textField.etPhoneNumber.setText("821234567")
        assertTrue(waitUntil { form().submitButton.isEnabled })
        form().submitButton.performClick()
        assertTrue(waitUntil { backend.server.stored("oem_submit_booking_test_drive").isNotEmpty() })
        val booking = backend.server.stored("oem_submit_booking_test_drive")[0]
        // The same ".0" trimming as in the service test, applied to the dealership and model ids.
        assertEquals(listOf("1", "2"), listOf(booking["dealershipID"], booking["modelID"]).map { it.toString().removeSuffix(".0") })
    }

    /** Taps [field] of the quote form, picks [value] on the vehicle-detail screen it opens, confirms, and hands the result back. */
    private fun pickVehicleDetail(screen: AppCompatActivity, field: android.view.View, value: String) {
        field.performClick()
        // The tap asks for VehicleDetailSelectionActivity with a result; Robolectric only records
        // that request, so the test reads the intent back and builds the activity itself from it.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(VehicleDetailSelectionActivity::class.java.name, request.intent.component!!.className)
        // Built with the recorded intent, so the selection screen gets whatever extras the quote
        // form put in for this field.
        val selection = Robolectric.buildActivity(VehicleDetailSelectionActivity::class.java, request.intent).setup().get()
        assertTrue(waitUntil { screenTexts(selection).contains(value) })
        clickText(selection, value)
        allFragments(selection).filterIsInstance<VehicleDetailSelectionFragment>().first().binding.tvConfirm.performClick()
        // Confirm must finish the selection screen, which leaves its result code and data on its
        // shadow.
        assertTrue(selection.isFinishing)
        // Delivers that result to the quote screen for the same request intent, as the system
        // would on return; AppDriver.idle() then lets the form take it in.
        shadowOf(screen).receiveResult(request.intent, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
        AppDriver.idle()
    }

    @Test(timeout = 60000)
    fun tyreQuoteSendsTheSelectedVehicleDetails() {
        AppDriver.logIn()
        Robolectric.buildActivity(HomeActivity::class.java).setup() // Home loads the fleet, which the vehicle list offers
        // The selection screen's vehicle list comes from the shared DataHelper instance, so the
        // test waits until Home has loaded the fleet into it.
        assertTrue(waitUntil { DataHelper.getInstance().getFleetListModel() != null })
        // The "TIRES" key makes the unavailable-service screen show the tyre options, one of which
        // leads to the quote form.
        val intent = Navigator.createUnavailableServiceIntent(RuntimeEnvironment.getApplication(), "TIRES")
        val screen = Robolectric.buildActivity(UnavailableServiceActivity::class.java, intent).setup().get()
        // This view opens the quote form, which appears as a GetQuoteFragment in the same
        // activity.
        screen.findViewById<android.view.View>(R.id.v_unavailable_service_fragment_5)!!.performClick()
        assertTrue(waitUntil { allFragments(screen).any { it is GetQuoteFragment } })
        val quote = allFragments(screen).filterIsInstance<GetQuoteFragment>().first()
        // Applies pending data-binding updates now, so the bound fields are up to date before they
        // are tapped.
        quote.binding.executePendingBindings()
        // Each detail is its own round trip to the selection screen: registration first, then
        // brand, model and year, each checked before the next.
        pickVehicleDetail(screen, quote.binding.phoneInput, "CA 123-456")
        assertEquals("CA 123-456", quote.binding.phoneInput.text.toString())
        pickVehicleDetail(screen, quote.binding.nameInput, "Toyota")
        assertEquals("Toyota", quote.binding.nameInput.text.toString())
        pickVehicleDetail(screen, quote.binding.emailInput, "Hilux")
        assertEquals("Hilux", quote.binding.emailInput.text.toString())
        // The year field is not read back from the form; the stored request's year is checked
        // below instead.
        pickVehicleDetail(screen, quote.binding.commentInput, "2021")
        assertTrue(waitUntil { quote.binding.submitButton.isEnabled })
        quote.binding.submitButton.performClick()
        assertTrue(waitUntil { backend.server.stored("contact_syleno_support").isNotEmpty() })
        val request = backend.server.stored("contact_syleno_support")[0]
        // phoneInput, nameInput, emailInput and commentInput go out as registration, brand, model
        // and year, in that order.
        assertEquals(listOf("CA 123-456", "Toyota", "Hilux", "2021"), listOf(request["registration"], request["brand"], request["model"], request["year"]))
        assertTrue(waitUntil { AppDriver.dialogTexts(screen).contains("Thank you, we will contact you shortly.") })
        clickText(screen, "OK")   // the thank-you dialog closes the screen
        assertTrue(screen.isFinishing)
    }

    @Test(timeout = 60000)
    fun tyreQuoteSendsTheTypedTyreSize() {
        // No Home activity here: this test never opens the vehicle list, so the fleet need not be
        // loaded first.
        AppDriver.logIn()
        val intent = Navigator.createUnavailableServiceIntent(RuntimeEnvironment.getApplication(), "TIRES")
        val screen = Robolectric.buildActivity(UnavailableServiceActivity::class.java, intent).setup().get()
        screen.findViewById<android.view.View>(R.id.v_unavailable_service_fragment_5)!!.performClick()
        assertTrue(waitUntil { allFragments(screen).any { it is GetQuoteFragment } })
        val quote = allFragments(screen).filterIsInstance<GetQuoteFragment>().first()
        quote.binding.executePendingBindings()
        // addressInput holds the tyre size in this form.
        quote.binding.addressInput.setText("265/65 R17")
        // Submit is clicked only once the view model's quoteForm holds the typed size, the value
        // the assertion below expects in the request.
        assertTrue(waitUntil { quote.viewModel.quoteForm.value?.tyreSize == "265/65 R17" })
        quote.binding.submitButton.performClick()
        assertTrue(waitUntil { backend.server.stored("contact_syleno_support").isNotEmpty() })
        // The tyre size must reach the server exactly as typed, slash and space included.
        assertEquals("265/65 R17", backend.server.stored("contact_syleno_support")[0]["tyreSize"])
    }
}
