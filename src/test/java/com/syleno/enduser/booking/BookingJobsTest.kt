package com.syleno.enduser.booking

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.databinding.VeldeRexBinding
import com.google.android.material.datepicker.MaterialDatePicker
import com.syleno.enduser.testing.AppDriver.allFragments
import com.syleno.enduser.ui.screens.licenses.renewal.data_confirmation.LicensesRenewalDataConfirmationFragment
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleFragment
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerFragment
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment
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

    @Test(timeout = 60000)
    fun serviceNotActiveStoresACallBackRequest() {
        val screen = openUnavailable("PROTECTOR")
        assertTrue(AppDriver.screenTexts(screen).contains("Protector is not included in your package."))
        screen.findViewById<View>(R.id.v_unavailable_service_fragment_7)!!.performClick()
        assertTrue(AppDriver.waitUntil { backend.server.stored("contact_syleno_rep").isNotEmpty() })
        assertTrue(backend.server.stored("contact_syleno_rep")[0].toString().contains("Protector"))
        assertTrue(AppDriver.waitUntil { AppDriver.dialogTexts(screen).contains("Thank you, we will contact you shortly.") })
    }

    private inline fun <reified T : Fragment> shown(a: AppCompatActivity): T {
        assertTrue(T::class.java.simpleName, AppDriver.waitUntil { allFragments(a).any { it is T && it.isResumed } })
        AppDriver.waitUntil(300) { false }
        return allFragments(a).filterIsInstance<T>().first { it.isResumed }
    }

    @Test(timeout = 60000)
    fun licenceRenewalPricesTheChosenVehicle() {
        AppDriver.logIn()
        val a = Robolectric.buildActivity(LicensesRenewalActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LicensesRenewalActivity::class.java)).setup().get()
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).containsAll(listOf("CA 123-456", "Due", "CA 654-321", "Valid")) })
        a.findViewById<View>(R.id.licren_licenses_btn_vehicle)!!.performClick()
        val v = shown<LicensesRenewalVehicleFragment>(a).binding
        v.vehicleTilVehicleEt.performClick(); shown<VeldeRexFragment>(a); AppDriver.clickText(a, "CA 123-456")
        (shown<VeldeRexFragment>(a).binding as VeldeRexBinding).retryButton.performClick()
        shown<LicensesRenewalVehicleFragment>(a).binding.vehicleTilVehicleTypeEt.performClick()
        shown<VehicleTypePickerFragment>(a); assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).contains("Motor car") }); AppDriver.clickText(a, "Motor car")
        shown<LicensesRenewalVehicleFragment>(a); v.tvTitle.setText("1200"); v.plateNumberEt2.performClick()
        shown<MaterialDatePicker<*>>(a).dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        AppDriver.waitUntil(500) { false }; v.checkbox.performClick(); AppDriver.waitUntil(500) { false }; v.button.performClick()
        shown<LicensesRenewalDataConfirmationFragment>(a)   // the server's price for the vehicle, type and tare
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(a).containsAll(listOf("CA 123-456", "Western Cape", "ZAR1,005.00", "ZAR99.00")) })
    }
}
