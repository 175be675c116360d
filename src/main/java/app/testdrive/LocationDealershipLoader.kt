/*
 * Fetches, as a suspend call, the dealerships around one location through the view model's
 * repository.
 */
package app.testdrive

import android.location.Location
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment

class LocationDealershipLoader(
    private val fragment: BookTestDriveFragment,
    private val location: Location
) : suspend () -> Any? {

    /**
     * The coordinates are sent as decimal strings.
     */
    override suspend fun invoke(): Any? = with(
        fragment.bookTestDriveViewModel
    ) {
        val latting = location.latitude.toString()
        val long = location.longitude.toString()
        oemRepository.getAvailableDealerships(latting, long)
    }
}

/**
 * The dealerships around a location, nearest first, as the dealership picker lists them.
 */
suspend fun app.data.BookTestDriveRepository.getAvailableDealerships(latitude: String, longitude: String): List<com.syleno.enduser.network.apimodel.oem.DealerShipRes> {
    // This assumes the repository is an OemRepositoryImpl. Any other implementation throws a
    // ClassCastException.
    val repository = this as app.data.OemRepositoryImpl
    // The country code comes from the stored preferences and is null when no country has been
    // chosen.
    val request = com.syleno.enduser.network.requests.oem.ServiceDealershipsReq(latitude, longitude, 6, repository.preferences.choosenCountry?.country_code)
    val body = com.syleno.enduser.network.requests.BaseReq(listOf(request), method = "oem_get_dealerships")
    // The request runs on the IO dispatcher and sends the stored cookies along with it.
    return app.network.call.safeApiCall(kotlinx.coroutines.Dispatchers.IO) {
        repository.api.getDealerships(body, app.map.marker.DisplayHelpers.getStoredCookies(repository.preferences))
    }
}
