/*
 * Robolectric tests that drive the services screen's fines and licences pages against the local
 * backend that BackendRule serves. openServices logs in, starts ServicesActivity and waits for the
 * fines list, so each test begins with loaded rows. The licence test also starts Home so the fleet
 * is loaded before the registration picker opens. pick() stands in for the vehicle-detail screen's
 * round trip: it builds that screen from the captured intent and hands its result back by hand.
 * The payment test goes from the selected fine to the PayGate page and its close callback, then
 * back to the fines, and checks the requests the server stored.
 */
package com.syleno.enduser.booking

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import app.vehicledetail.VehicleDetailSelectionFragment
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.ui.screens.home.HomeActivity
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionActivity
import com.syleno.enduser.testing.AppDriver
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.services.ServicesActivity
import com.syleno.enduser.ui.screens.services.fines_and_licences.FinesAndLicencesFragment
import com.syleno.enduser.ui.screens.services.fines_and_licences.LicenceFragment
import com.syleno.enduser.ui.screens.services.payment.PayGateWebActivity
import com.syleno.mantelematics.R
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
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.ConscryptMode
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/** The fines and licences screens (Home's services grid opens ServicesActivity for its other services) and the fines' PayGate payment. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FinesJobsTest {
    /**
     * A fresh backend for each test; its server records the requests the app sends, and the
     * payment test reads them back.
     */
    @get:Rule val backend = BackendRule()

    /**
     * Returns only once both fine references, the registration and the total are on screen, so
     * callers can read the recycler rows straight away.
     */
    private fun openServices(): ServicesActivity {
        AppDriver.logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), ServicesActivity::class.java).putExtra("service_type", "INSURANCE")
        val a = Robolectric.buildActivity(ServicesActivity::class.java, intent).setup().get()
        // waitUntil polls the condition and returns whether it came true in time, so assertTrue
        // fails the test if the list never loads.
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).containsAll(listOf("AARTO-0311-22841", "Vehicle registration: CA 123-456", "AARTO-0311-19507", "Total to pay: ZAR560.00")) })
        return a
    }

    @Test(timeout = 60000)
    fun finesAndLicencesOpenOnTheirPages() {
        val a = openServices()
        Robolectric.buildActivity(HomeActivity::class.java).setup()   // Home loads the fleet, which the vehicle list offers
        // A non-null fleet model is what the registration list draws its vehicles from.
        assertTrue(AppDriver.waitUntil { DataHelper.getInstance().getFleetListModel() != null })
        // the Licences tab's form (made with the services screen, before Home loaded the fleet)
        a.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        // Selecting the tab swaps pages asynchronously, so the binding is read only after the
        // LicenceFragment is resumed.
        assertTrue(AppDriver.waitUntil { AppDriver.allFragments(a).any { it is LicenceFragment && it.isResumed } })
        val licence = AppDriver.allFragments(a).filterIsInstance<LicenceFragment>().first().binding
        assertTrue(licence.registrationField.isShown)
        // The submit button stays disabled until every field and the terms are filled in.
        assertFalse(licence.submitButton.isEnabled)
        // the form filled in as a user does: the lists and date pickers it opens, the typed fields, the terms
        pick(a, licence.registrationField, listOf("CA 123-456"))
        pick(a, licence.brandModelField, listOf("Toyota", "Hilux"))
        // Each click opens a DatePickerDialog, and the latest dialog is the one just opened; its
        // positive button accepts the preset date.
        for (field in listOf(licence.yearField, licence.expiryField)) {
            field.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        licence.deliveryAddressField.setText("1 Main Road, Cape Town")
        licence.contactNumberField.setText("0821234567")
        licence.termsCheckbox.performClick()
        // The button is enabled only after the terms tick, so the wait covers any asynchronous
        // validation.
        assertTrue(AppDriver.waitUntil { licence.submitButton.isEnabled })
        // Brand and model are picked separately and joined with a space, e.g. "Toyota" and "Hilux"
        // give "Toyota Hilux".
        assertEquals(listOf("CA 123-456", "Toyota Hilux"), listOf(licence.registrationField.text.toString(), licence.brandModelField.text.toString()))
        licence.submitButton.performClick()   // on to the licences to pay
        assertTrue(AppDriver.waitUntil { AppDriver.allFragments(a).any { it is FinesAndLicencesFragment && it.detailsType == "LICENCE" && it.isResumed } })
        // the licences to pay (ABC-123: due 20, discount 5, total 15): every amount, and the total above them, in the account's currency
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).containsAll(listOf("ABC-123", "ZAR20.00", "ZAR5.00", "ZAR15.00")) })
        // No dollar sign anywhere on screen shows that no amount fell back to a dollar format.
        assertFalse(AppDriver.screenTexts(a).any { it.contains("$") })
    }

    /** Taps [field], picks [values] in turn on the vehicle-detail screen it opens, and hands the result back. */
    private fun pick(a: ServicesActivity, field: android.view.View, values: List<String>) {
        field.performClick()
        // nextStartedActivityForResult removes one queued start at a time and returns null when
        // the queue is empty, which ends the sequence; starts of other screens are discarded, and
        // first() throws if the selection screen was never started.
        val request = generateSequence { shadowOf(a).nextStartedActivityForResult }.first { it.intent.component?.className == VehicleDetailSelectionActivity::class.java.name }
        // Robolectric does not launch started activities, so the selection screen is built from
        // the captured intent.
        val selection = Robolectric.buildActivity(VehicleDetailSelectionActivity::class.java, request.intent).setup().get()
        // Each list loads asynchronously, so every value is waited for before it is clicked; the
        // value is the assertion message, which names the one that never appeared.
        values.forEach { value -> assertTrue(value, AppDriver.waitUntil { AppDriver.screenTexts(selection).contains(value) }); AppDriver.clickText(selection, value) }
        // Confirm sets the selection screen's result code and intent, read on the next line.
        AppDriver.allFragments(selection).filterIsInstance<VehicleDetailSelectionFragment>().first().binding.tvConfirm.performClick()
        // Delivers that result to the services screen against the original request, as the system
        // would after the selection screen closes.
        shadowOf(a).receiveResult(request.intent, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
        AppDriver.idle()
    }

    @Test(timeout = 60000)
    fun aTickedFinePastItsDueDateCountsAsPastDue() {
        val a = openServices()
        val fines = AppDriver.allFragments(a).filterIsInstance<FinesAndLicencesFragment>().first().binding
        // AARTO-0311-19507 fell due eight days ago, unpaid: the sheet for it counts one fine past its due date
        val rows = (0 until fines.recyclerView.childCount).map { fines.recyclerView.getChildAt(it) as ViewGroup }
        // Child 0 of a row is its check box; ticking it brings up the sheet with its breakdowns.
        rows.first { AppDriver.texts(it).contains("AARTO-0311-19507") }.getChildAt(0).performClick()
        assertTrue(AppDriver.waitUntil { fines.paySelectedButton.isShown && AppDriver.texts(fines.selectedBreakdowns).isNotEmpty() })
        // On failure the message shows every breakdown text found.
        assertTrue(AppDriver.texts(fines.selectedBreakdowns).toString(), AppDriver.texts(fines.selectedBreakdowns).contains("Past due date: 1"))
    }

    @Test(timeout = 60000)
    fun payingSelectedFinesOnThePayGatePageMarksThemPaid() {
        val a = openServices()
        val fines = AppDriver.allFragments(a).filterIsInstance<FinesAndLicencesFragment>().first().binding
        // Before anything is ticked, only "Pay all fines" is offered.
        assertTrue(fines.payAllButton.isShown && fines.payAllButton.text.toString() == "Pay all fines")
        // the first fine's check box: the sheet offers to pay it
        val rows = (0 until fines.recyclerView.childCount).map { fines.recyclerView.getChildAt(it) as ViewGroup }
        rows.first { AppDriver.texts(it).contains("AARTO-0311-22841") }.getChildAt(0).performClick()
        // The regex accepts any currency prefix before the ticked fine's 375.00.
        assertTrue(AppDriver.waitUntil { fines.paySelectedButton.isShown && fines.paySelectedButton.text.matches(Regex("Pay .*375\\.00 now")) })
        fines.paySelectedButton.performClick()
        // started-for-result intents are kept app-wide: the PayGate page's is looked for among them
        var found: ShadowActivity.IntentForResult? = null
        // The start may be posted after the click, so the queue is drained on each poll until the
        // PayGate intent turns up.
        assertTrue(AppDriver.waitUntil {
            found = generateSequence { shadowOf(a).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == PayGateWebActivity::class.java.name }
            found != null
        })
        val started = found!!
        val url = started.intent.getStringExtra("web_url")!!
        // The app opens the payment URL that the local backend returned.
        assertTrue(url, url.startsWith("https://localhost:18443/paygate?payment="))
        // single() fails unless the app asked for exactly one PayGate URL.
        val request = backend.server.stored("fines_get_paygate_url").single()
        // The amount goes to the server in cents as a double: 375.00 × 100 = 37500.0.
        assertEquals(37500.0, request["amount"])
        assertEquals(listOf("AARTO-0311-22841"), request["fines"])

        val pay = Robolectric.buildActivity(PayGateWebActivity::class.java, started.intent).setup().get()
        val web = pay.findViewById<WebView>(R.id.paygate_webview)!!
        // The activity loads the URL it was given into its WebView.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // the page (Robolectric's WebView loads nothing): paying there leads to the return page, whose "Close" ends the screen
        val page = URL(url).openConnection() as HttpsURLConnection
        assertEquals(200, page.responseCode)
        // HttpsURLConnection follows the redirect, so the connection's final URL is the return
        // page.
        assertTrue(page.url.path, page.url.path == "/returnCallback.php")
        // The client's handler is called directly with the close URL, as the WebView would call it
        // when navigating there.
        web.webViewClient.onPageStarted(web, "https://localhost:18443/fleetAppWebview/Close", null)
        assertTrue(pay.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)

        // Hands RESULT_OK back to the services screen, which reloads the fines.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null)
        // After paying, the paid fine shows "Paid", the remaining fine "Unpaid", and the totals
        // are refreshed.
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).containsAll(listOf("AARTO-0311-22841", "Paid", "Total to pay: ZAR0.00", "Unpaid")) && fines.totalsText.text.endsWith("560.00") })
        fines.payAllButton.performClick()   // the fine left
        // A second stored request, holding only the fine still unpaid.
        assertTrue(AppDriver.waitUntil { backend.server.stored("fines_get_paygate_url").size == 2 })
        assertEquals(listOf("AARTO-0311-19507"), backend.server.stored("fines_get_paygate_url")[1]["fines"])
    }
}
