/*
 * Each class captures its inputs when it is constructed and sends one request per invoke. Invoking
 * the same block again repeats the same body with freshly read cookies. Each body is a BaseReq
 * whose params list holds the single request object, except diagnostic types, which sends none.
 * The cookies helper reads the stored session cookies from the repository's preferences on every
 * call.
 */
package app.data

import app.map.marker.DisplayHelpers
import com.syleno.enduser.network.apimodel.GeneralFlagResponse
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.oem.DealershipVehicleRes
import com.syleno.enduser.network.apimodel.oem.ServiceCenterRes
import com.syleno.enduser.network.apimodel.oem.ServiceTypeRes
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.oem.BookAServiceReq
import com.syleno.enduser.network.requests.oem.BookATestDriveReq
import com.syleno.enduser.network.requests.oem.ServiceCentersReq
import com.syleno.enduser.network.requests.oem.ServiceDealershipVehiclesReq
import kotlin.coroutines.Continuation

/*
 * The OEM booking calls (book a service, book a test drive), each a block the booking tasks hand
 * to safeApiCall. The repository is the OemRepositoryImpl the booking screens are given.
 */

private fun OemRepositoryImpl.cookies(): String = DisplayHelpers.getStoredCookies(preferences)

class SubmitServiceBooking(
    private val request: BookAServiceReq,
    private val repository: OemRepositoryImpl,
) : suspend () -> NewBaseResponse<GeneralFlagResponse> {
    // The booking request is sent as the only params entry.
    override suspend fun invoke(): NewBaseResponse<GeneralFlagResponse> =
        repository.api.bookService(BaseReq(listOf(request), method = "oem_submit_booking_service"), repository.cookies())
}

class DiagnosticTypesContinuation(
    private val repository: OemRepositoryImpl,
) : suspend () -> NewBaseResponse<List<ServiceTypeRes>> {
    /**
     * The explicit Void type gives the empty params list a type, since no request object exists
     * for this call.
     */
    override suspend fun invoke(): NewBaseResponse<List<ServiceTypeRes>> =
        repository.api.getServiceTypes(BaseReq(emptyList<Void>(), method = "oem_get_diagnostic_types"), repository.cookies())
}

class FetchServiceCenters(
    private val latitude: String,
    private val longitude: String,
    private val repository: OemRepositoryImpl,
) : suspend () -> NewBaseResponse<List<ServiceCenterRes>> {
    /**
     * Latitude and longitude go into the request as the strings they were given, with no parsing
     * or checks here.
     */
    override suspend fun invoke(): NewBaseResponse<List<ServiceCenterRes>> =
        repository.api.getServiceCenters(
            BaseReq(listOf(ServiceCentersReq(latitude, longitude)), method = "oem_get_available_service_centers"),
            repository.cookies()
        )
}

class FetchDealershipVehicles(
    private val dealershipId: Int,
    private val repository: OemRepositoryImpl,
    private val completion: Continuation<*>?,
) : suspend () -> NewBaseResponse<List<DealershipVehicleRes>> {
    /**
     * The country code comes only from the chosen country and not from the last login country.
     * When none is chosen, null is passed with the dealership id.
     */
    override suspend fun invoke(): NewBaseResponse<List<DealershipVehicleRes>> =
        repository.api.getDealershipVehicles(
            BaseReq(listOf(ServiceDealershipVehiclesReq(dealershipId, repository.preferences.choosenCountry?.country_code)), method = "oem_get_dealership_vehicles"),
            repository.cookies()
        )
}

class SubmitTestDriveBooking(
    private val request: BookATestDriveReq,
    private val repository: OemRepositoryImpl,
    private val completion: Continuation<*>?,
) : suspend () -> NewBaseResponse<GeneralFlagResponse> {
    /**
     * The booking goes out as the only params entry; the GeneralFlagResponse result is returned as
     * received.
     */
    override suspend fun invoke(): NewBaseResponse<GeneralFlagResponse> =
        repository.api.bookTestDrive(BaseReq(listOf(request), method = "oem_submit_booking_test_drive"), repository.cookies())
}
