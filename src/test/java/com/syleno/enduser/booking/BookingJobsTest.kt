/*
 * Drives the "not in your package" screen and the whole licence-renewal flow under Robolectric,
 * checking both what the screens show and what the BackendRule's server stored. The call-back test
 * opens UnavailableServiceActivity as Home would, then checks the dial intent and the stored
 * call-back request. The renewal test walks one activity's fragments in turn: vehicle form, price
 * confirmation, delivery details and basket, document upload, payment in a WebView, paid status,
 * licence list, and finally the cache-cleaning worker. The shown helper finds each step's fragment
 * once it is resumed. The steps must keep this order, since each screen is reached only by
 * completing the one before it.
 */
package com.syleno.enduser.booking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.databinding.DualCardBinding
import app.databinding.VeldeRexBinding
import app.payment.PaymentStatus
import app.ui.navigation.Navigator
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.syleno.enduser.testing.AppDriver
import com.syleno.enduser.testing.AppDriver.allFragments
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalActivity
import com.syleno.enduser.ui.screens.licenses.renewal.data_confirmation.LicensesRenewalDataConfirmationFragment
import com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesFragment
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusFragment
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerFragment
import com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadFragment
import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesRenewalUserDetailFragment
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleFragment
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerFragment
import com.syleno.enduser.ui.screens.licenses.renewal.webview.WebViewFragment
import com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets.BottomSheetImageSourcePicker
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment
import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServiceActivity
import com.syleno.mantelematics.R
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The "service not active" and licence renewal jobs, opened the way Home's services grid opens them. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BookingJobsTest {
    /**
     * JUnit makes a new instance per test, so each test has its own rule and the server's stored
     * requests start out per test.
     */
    @get:Rule val backend = BackendRule()

    /**
     * Logs in before building the activity, since setup() takes the screen to resume, where it may
     * already load its data.
     */
    private fun openUnavailable(service: String): UnavailableServiceActivity {
        AppDriver.logIn()
        val intent = Navigator.createUnavailableServiceIntent(RuntimeEnvironment.getApplication(), service)
        // The intent comes from Navigator, the same way Home's services grid opens this screen, so
        // the service key reaches the activity as it would in the app.
        return Robolectric.buildActivity(UnavailableServiceActivity::class.java, intent).setup().get()
    }

    @Test(timeout = 60000)
    fun serviceNotActiveStoresACallBackRequest() {
        val screen = openUnavailable("PROTECTOR")
        assertTrue(AppDriver.screenTexts(screen).contains("Protector is not included in your package."))
        AppDriver.clickText(screen, "Call us now")   // dials the number the server gives for the service
        var dial: Intent? = null
        // nextStartedActivity hands back one recorded intent per call and null once none are left,
        // so generateSequence drains them all and keeps the first dial intent; doing this inside
        // waitUntil also catches a dial started a little later.
        assertTrue(AppDriver.waitUntil { dial = generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }; dial != null })
        // The tel: number must be the one the server supplies for this service.
        assertEquals("tel:0860000111", dial!!.dataString)
        AppDriver.clickText(screen, "Request a call-back")
        assertTrue(AppDriver.waitUntil { backend.server.stored("contact_syleno_rep").isNotEmpty() })
        // The stored request only has to name the service somewhere, checked on its string form.
        assertTrue(backend.server.stored("contact_syleno_rep")[0].toString().contains("Protector"))
        assertTrue(AppDriver.waitUntil { AppDriver.dialogTexts(screen).contains("Thank you, we will contact you shortly.") })
    }

    /**
     * Waits for a resumed fragment of type T and fails with the class name as message; it returns
     * the resumed instance, because allFragments can still list older instances of the same type.
     */
    private inline fun <reified T : Fragment> shown(a: AppCompatActivity): T {
        assertTrue(T::class.java.simpleName, AppDriver.waitUntil { allFragments(a).any { it is T && it.isResumed } })
        // A condition that never holds, so this only waits out the limit of 300 before the
        // fragment is used.
        AppDriver.waitUntil(300) { false }
        return allFragments(a).filterIsInstance<T>().first { it.isResumed }
    }

    // The upload screen styles its step numbers with roboto_light's Typeface.style. Robolectric's legacy
    // graphics give a font resource its weight (200) as that style, and StyleSpan then indexes past
    // Typeface's four styles; its native graphics give NORMAL, as a device does.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test(timeout = 60000)
    fun licenceRenewalGoesFromTheVehicleThroughBasketAndPaymentToPaid() {
        AppDriver.logIn()
        val a = Robolectric.buildActivity(LicensesRenewalActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LicensesRenewalActivity::class.java)).setup().get()
        // Both vehicles must be listed with their licence states before the renewal starts.
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).containsAll(listOf("CA 123-456", "Due", "CA 654-321", "Valid")) })
        AppDriver.clickText(a, "Renew a vehicle licence")
        val v = shown<LicensesRenewalVehicleFragment>(a).binding
        // Opens the vehicle picker and chooses the vehicle; the picker's retryButton on the next
        // line hands the choice back to the form.
        v.vehicleTilVehicleEt.performClick(); shown<VeldeRexFragment>(a); AppDriver.clickText(a, "CA 123-456")
        (shown<VeldeRexFragment>(a).binding as VeldeRexBinding).retryButton.performClick()
        // shown is called again instead of reusing v, so the test waits for the form to be resumed
        // after the picker closes.
        shown<LicensesRenewalVehicleFragment>(a).binding.vehicleTilVehicleTypeEt.performClick()
        shown<VehicleTypePickerFragment>(a); assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).contains("Motor car") }); AppDriver.clickText(a, "Motor car")
        // tvTitle takes the tare, 1200, and plateNumberEt2 opens the date picker; the binding
        // names do not match what the fields hold.
        shown<LicensesRenewalVehicleFragment>(a); v.tvTitle.setText("1200"); v.plateNumberEt2.performClick()
        val datePicker = shown<MaterialDatePicker<*>>(a)   // ten days on (UTC, as the picker's days are)
        // The day is set by reflection, as MaterialDatePicker has no public setter: day D in UTC
        // becomes D+10 at 00:00 UTC in epoch milliseconds.
        @Suppress("UNCHECKED_CAST") (MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(datePicker) as DateSelector<Long>)
            .select(LocalDate.now(ZoneOffset.UTC).plusDays(10).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        datePicker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        // Fixed pauses before and after the checkbox click give the picked date time to reach the
        // form; the checkbox is clicked on v, the binding first obtained.
        AppDriver.waitUntil(500) { false }; v.checkbox.performClick(); AppDriver.waitUntil(500) { false }
        val shownForm = shown<LicensesRenewalVehicleFragment>(a).binding   // the form as shown again, with the date picked
        assertTrue(AppDriver.waitUntil { !shownForm.plateNumberEt2.text.isNullOrEmpty() })
        val picked = LocalDate.now(ZoneOffset.UTC).plusDays(10)
        // The form shows the picked day as two-digit day, two-digit month and four-digit year,
        // separated by slashes.
        assertEquals(picked.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), shownForm.plateNumberEt2.text.toString())
        // The button must read "Continue" before it is pressed.
        assertEquals("Continue", shownForm.button.text.toString()); v.button.performClick()
        val dc = shown<LicensesRenewalDataConfirmationFragment>(a).binding   // the server's price for the vehicle, type and tare
        // The same 1,005.00 shows up later as "R1,005.00" on the licence card, and the date must
        // be the one picked on the form.
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).containsAll(listOf("CA 123-456", "Western Cape", "ZAR1,005.00", "ZAR99.00", picked.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))) })

        dc.cancelButton.performClick()   // binding_10 goes on to the delivery details
        val u = shown<LicensesRenewalUserDetailFragment>(a).binding
        assertTrue(AppDriver.waitUntil { u.etMobile.text.toString() == "alex@fleet.example" })   // the account's e-mail
        // The binding names do not fit their contents; each field gets the value the server
        // expects in that slot, so the person's name goes into etStreetAddress and is checked in
        // the basket below.
        mapOf(u.etStreetAddress to "Alex Fleet", u.etName to "0821234567", u.etSuburb to "1 Main Road",
            u.etPrefix to "Gardens", u.etTownCity to "8001", u.etProvince to "Cape Town").forEach { (field, text) -> field.setText(text) }
        // etPostalCode opens the province picker; waiting for another province to appear shows the
        // list has loaded before "Western Cape" is clicked.
        u.etPostalCode.performClick(); shown<ProvincePickerFragment>(a)
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).contains("Gauteng") }); AppDriver.clickText(a, "Western Cape")
        // This view confirms the chosen province and hands it back to the form.
        a.findViewById<View>(R.id.v_fragment_province_picker_2)!!.performClick()
        assertTrue(AppDriver.waitUntil { shown<LicensesRenewalUserDetailFragment>(a).binding.etPostalCode.text.toString() == "Western Cape" })
        AppDriver.clickText(a, "Submit")
        assertTrue(AppDriver.waitUntil { backend.server.stored("one_assist_add_basket").isNotEmpty() })
        // single() fails unless exactly one basket was stored, so Submit must send one request
        // only.
        val basket = backend.server.stored("one_assist_add_basket").single()
        // The province goes out as the server's id for it, not as the name shown on the form.
        assertEquals(listOf("Alex Fleet", "CA 123-456", "prov-wc"), listOf("name", "registration", "province").map { basket[it].toString() })

        val up = shown<LicRenUploadFragment>(a)   // the owner's ID document, a photo from the camera
        // The camera permission is granted just before the tap, so choosing the camera card can go
        // on to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        up.binding.uploadContainer.performClick()
        (shown<BottomSheetImageSourcePicker<*>>(a).binding as DualCardBinding).firstCard.performClick()
        var started: ShadowActivity.IntentForResult? = null
        // The capture intent may start after a delay, so the wait keeps asking for the next
        // started-for-result intent until one is recorded.
        assertTrue(AppDriver.waitUntil { started = shadowOf(a).nextStartedActivityForResult; started != null })
        val camera = started!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // No camera runs, so the test writes five bytes to the URI the app passed in EXTRA_OUTPUT,
        // as a camera would, then returns RESULT_OK with no data.
        a.contentResolver.openOutputStream(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(byteArrayOf(-1, -40, -1, -32, 9)) }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // Slot 0 of combinedState is the ID document and becomes non-null once the captured photo
        // is taken in.
        assertTrue(AppDriver.waitUntil { up.uploadViewModel.combinedState.value?.get(0) != null })
        up.binding.clearContainer.performClick()   // the proof of residence, picked from the gallery
        (shown<BottomSheetImageSourcePicker<*>>(a).binding as DualCardBinding).secondCard.performClick()
        // Read without waiting, unlike the camera intent above.
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Seven bytes are written into the renewal's cache folder; the last assertion checks this
        // file is gone after the cleaning worker runs.
        val photo = File(a.cacheDir, "licenses_renewal/residence.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        // The gallery result carries the file as the intent's data, while the camera's result
        // carries none.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(AppDriver.waitUntil { up.uploadViewModel.combinedState.value?.get(1) != null })
        up.binding.mbSubmit.performClick()
        assertTrue(AppDriver.waitUntil { backend.server.stored("one_assist_upload_documents").isNotEmpty() })
        val documents = backend.server.stored("one_assist_upload_documents").single()["documents"].toString()
        // The documents map's string form must start with the id entry and include the residence
        // entry, with byte counts 5 and 7 matching what was written.
        assertTrue(documents, documents.startsWith("{id={filename=id_") && documents.contains("bytes=5") && documents.contains("residence={filename=residence_") && documents.contains("bytes=7"))

        shown<LicensesRenewalPayStatusFragment>(a); AppDriver.clickText(a, "Pay")   // to the payment page
        val web = shown<WebViewFragment>(a).binding.webView
        // Waits until the WebView has loaded the payment address carrying the basket query.
        assertTrue(AppDriver.waitUntil { shadowOf(web).lastLoadedUrl?.startsWith("https://localhost:18443/pay?basket=") == true })
        // The WebView shows the stand-in's payment page: paying there answers with the app's return address.
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header can be read here.
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        // Calling the WebView client's onPageFinished with the Location address plays the part of
        // the page reaching that address; the fragment then moves to the paid status checked
        // below.
        shadowOf(web).webViewClient.onPageFinished(web, page.getHeaderField("Location"))
        val paid = shown<LicensesRenewalPayStatusFragment>(a)
        // The navigation arguments of the status fragment must carry PAYED.
        assertEquals(PaymentStatus.PAYED, paid.navArgs.payStatus!!.status)
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).contains("Paid") })   // one_assist_check_status, as the server recorded it
        assertTrue(paid.binding.checkStatusButton.isShown)

        a.onBackPressedDispatcher.onBackPressed()   // a paid renewal goes on to the licence list
        shown<LicensesRenewalLicensesFragment>(a)
        // the paid renewal's card: the price paid and the new expiry, a year on from the one picked
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).containsAll(listOf("CA 123-456", "Renewal paid", "Paid", "R1,005.00", picked.plusYears(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))) })
        // WorkManager runs work only in the app's default process, named after the package on a device, and this work
        // only on a validated network: Robolectric leaves the application's processName unset and its network unvalidated.
        a.applicationInfo.processName = a.packageName
        val net = a.getSystemService(ConnectivityManager::class.java)!!
        // The active network gets INTERNET and VALIDATED, so the worker's network condition is met
        // and WorkManager will run it.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { c -> shadowOf(it).addCapability(c) } })
        a.onBackPressedDispatcher.onBackPressed()   // leaving queues the worker that empties the renewal's file cache
        // single() requires exactly one work item under this tag, and the wait holds until that
        // item has succeeded.
        assertTrue(AppDriver.waitUntil { WorkManager.getInstance(a).getWorkInfosByTag("TAG_LICREN_CLEAN_CACHE_WORKER").get().single().state == WorkInfo.State.SUCCEEDED })
        // The residence photo written earlier is gone, which shows the worker emptied the
        // renewal's cache folder.
        assertFalse(photo.exists())
    }
}
