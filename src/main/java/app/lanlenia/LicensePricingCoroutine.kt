/*
 * Runs as a coroutine body that fetches a license renewal quote and then sends the user on to the
 * confirmation screen. It optionally wraps the work in the progress dialog and sends the pricing
 * request, with the stored session cookies, through safeApiCall on the IO dispatcher. It then
 * records the chosen vehicle type id and the pricing result both as renewal view model properties
 * and in its SavedStateHandle, and finally posts a navigation event on the vehicle view model.
 */
package app.lanlenia

import androidx.navigation.ActionOnlyNavDirections
import app.network.call.ErrorMapper
import com.syleno.enduser.network.apimodel.license.LicensePricingRes
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.license.LicensePricingReq
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicRenVehicleVM
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleViewModel
import com.syleno.mantelematics.R
import kotlin.jvm.internal.Ref
import app.data.ApiPostSender
import app.data.LanleNiaRepositoryImpl
import app.map.marker.DisplayHelpers
import app.network.call.safeApiCall

class LicensePricingCoroutine(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val vehicleViewModel: LicensesRenewalVehicleViewModel,
    private val pricingReq: Ref.ObjectRef<LicensePricingReq>,
    private val renewalViewModel: LicensesRenewalViewModel,
    private val vehicleVM: LicRenVehicleVM,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (showProgress) {
            baseViewModel.showProgressDialog()
        }
        val input = vehicleViewModel.repository
        val state = pricingReq.element
        // Throws if the repository is not a LanleNiaRepositoryImpl.
        val sessionFactory = input as LanleNiaRepositoryImpl
        val sessionRequestManager = sessionFactory.preferences
        val stuff = DisplayHelpers.getStoredCookies(sessionRequestManager)
        val caller = BaseReq(
            state.toRequestData(),
            method = "one_assist_get_pricing",
        )
        val res = safeApiCall(
            kotlinx.coroutines.Dispatchers.IO,
            sessionFactory.context,
            "licenseQuote",
            "one_assist_get_pricing",
            { sessionFactory.api.getLicensePricing(caller, stuff) },
        )
        // Hiding happens only after safeApiCall returns, so the dialog stays up for the whole
        // network call.
        if (showProgress) {
            baseViewModel.hideProgressDialog()
        }
        val req = res
        val licenseVehicleTypesRes = vehicleVM.vehicleType
        // A missing vehicle type stores null under VEHICLETYPEID rather than skipping the write.
        val id = if ((licenseVehicleTypesRes != null)) {
            licenseVehicleTypesRes.id
        } else {
            null
        }
        val savedStateHandle = renewalViewModel.savedStateHandle
        // Each value is written to the SavedStateHandle as well as the property, so it survives
        // process recreation along with the in-memory copy.
        savedStateHandle.set("VEHICLETYPEID", id)
        renewalViewModel.vehicleTypeId = id
        val savedStateHandle2 = renewalViewModel.savedStateHandle
        savedStateHandle2.set("LICENSEPRICINGRES", req)
        renewalViewModel.licensePricingRes = req
        val data = LicenseSummaryRoute(
            ActionOnlyNavDirections(
                R.id.action_open_lanleNiaDataConfirmationFragment
            )
        )
        // postValue may be called from this background coroutine; observers receive the route on
        // the main thread.
        vehicleViewModel.events.postValue(data)
    }
}

/** The request as the params list of the JSON-RPC body. */
fun LicensePricingReq.toRequestData(): List<LicensePricingReq> = listOf(this)
