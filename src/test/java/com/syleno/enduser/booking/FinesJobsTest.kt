package com.syleno.enduser.booking

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import com.syleno.enduser.testing.AppDriver
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.services.ServicesActivity
import com.syleno.enduser.ui.screens.services.fines_and_licences.FinesAndLicencesFragment
import com.syleno.enduser.ui.screens.services.fines_and_licences.LicenceFragment
import com.syleno.enduser.ui.screens.services.payment.PayGateWebActivity
import com.syleno.mantelematics.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.annotation.ConscryptMode
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/** The fines and licences screens (Home's services grid opens ServicesActivity for its other services) and the fines' PayGate payment. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FinesJobsTest {
    @get:Rule val backend = BackendRule()

    private fun openServices(): ServicesActivity {
        AppDriver.logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), ServicesActivity::class.java).putExtra("service_type", "INSURANCE")
        val a = Robolectric.buildActivity(ServicesActivity::class.java, intent).setup().get()
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).containsAll(listOf("AARTO-0311-22841", "Vehicle registration: CA 123-456", "AARTO-0311-19507", "Total to pay: ZAR560.00")) })
        return a
    }

    @Test(timeout = 60000)
    fun finesAndLicencesOpenOnTheirPages() {
        val a = openServices()
        // the Licences tab's form, before any screen has loaded the fleet
        a.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        assertTrue(AppDriver.waitUntil { AppDriver.allFragments(a).any { it is LicenceFragment && it.isResumed } })
        val licence = AppDriver.allFragments(a).filterIsInstance<LicenceFragment>().first()
        assertTrue(licence.binding.registrationField.isShown)
    }

    @Test(timeout = 60000)
    fun payingAllFinesOnThePayGatePageMarksThemPaid() {
        val a = openServices()
        val fines = AppDriver.allFragments(a).filterIsInstance<FinesAndLicencesFragment>().first()
        fines.binding.listener!!.onPayAllFines()   // the page's "pay all" button
        // started-for-result intents are kept app-wide: the PayGate page's is looked for among them
        var found: ShadowActivity.IntentForResult? = null
        assertTrue(AppDriver.waitUntil {
            found = generateSequence { shadowOf(a).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == PayGateWebActivity::class.java.name }
            found != null
        })
        val started = found!!
        val url = started.intent.getStringExtra("web_url")!!
        assertTrue(url, url.startsWith("https://localhost:18443/paygate?payment="))
        val request = backend.server.stored("fines_get_paygate_url").single()
        assertEquals(93500.0, request["amount"])
        assertEquals(listOf("AARTO-0311-22841", "AARTO-0311-19507"), request["fines"])

        val pay = Robolectric.buildActivity(PayGateWebActivity::class.java, started.intent).setup().get()
        val web = pay.findViewById<WebView>(R.id.paygate_webview)!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // the page (Robolectric's WebView loads nothing): paying there leads to the return page, whose "Close" ends the screen
        val page = URL(url).openConnection() as HttpsURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.url.path, page.url.path == "/returnCallback.php")
        web.webViewClient.onPageStarted(web, "https://localhost:18443/fleetAppWebview/Close", null)
        assertTrue(pay.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)

        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).containsAll(listOf("AARTO-0311-22841", "1100", "Total to pay: ZAR0.00")) && !AppDriver.screenTexts(a).contains("1001") })
    }
}
