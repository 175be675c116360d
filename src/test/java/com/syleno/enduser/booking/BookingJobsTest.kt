package com.syleno.enduser.booking

import android.content.Intent
import android.view.View
import app.ui.navigation.Navigator
import com.syleno.enduser.testing.AppDriver
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalActivity
import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServiceActivity
import com.syleno.mantelematics.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/** The "service not active" and licence renewal jobs, opened the way Home's services grid opens them. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BookingJobsTest {
    @get:Rule val backend = BackendRule()

    private fun openUnavailable(service: String): UnavailableServiceActivity {
        AppDriver.logIn()
        val intent = Navigator.createUnavailableServiceIntent(RuntimeEnvironment.getApplication(), service)
        return Robolectric.buildActivity(UnavailableServiceActivity::class.java, intent).setup().get()
    }

    @Test
    fun serviceNotActiveStoresACallBackRequest() {
        val screen = openUnavailable("PROTECTOR")
        assertTrue(AppDriver.screenTexts(screen).contains("Protector is not included in your package."))
        screen.findViewById<View>(R.id.v_unavailable_service_fragment_7)!!.performClick()
        assertTrue(AppDriver.waitUntil { backend.server.stored("contact_syleno_rep").isNotEmpty() })
        assertTrue(backend.server.stored("contact_syleno_rep")[0].toString().contains("Protector"))
        assertTrue(AppDriver.waitUntil { AppDriver.dialogTexts(screen).contains("Thank you, we will contact you shortly.") })
    }

    @Test
    fun licenceRenewalListsTheAccountsLicencesFromTheServer() {
        AppDriver.logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), LicensesRenewalActivity::class.java)
        val screen = Robolectric.buildActivity(LicensesRenewalActivity::class.java, intent).setup().get()
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(screen).containsAll(listOf("CA 123-456", "Due", "CA 654-321", "Valid")) })
    }
}
