/*
 * Loads a dealership's vehicles on Dispatchers.IO, wraps each one as a CymeVikVm with false, and
 * stores them in vehicleItems. It then publishes them and logs an analytics event. The progress
 * dialog is shown and hidden only when showProgress is true.
 */
package app.testdrive

import kotlinx.coroutines.Dispatchers
import app.network.call.safeApiCall
import app.data.FetchDealershipVehicles
import app.data.OemRepositoryImpl
import app.cymevik.CymeVikVm
import app.network.call.ErrorMapper
import app.util2.AnalyticsTracker
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel

suspend fun loadDealershipVehicles(
    showProgress: Boolean,
    baseViewModel: BaseViewModel,
    model: BookTestDriveViewModel,
    dealershipId: Int,
) {
    if (showProgress) baseViewModel.showProgressDialog()
    val fetched = safeApiCall(
        Dispatchers.IO,
        FetchDealershipVehicles(dealershipId, model.oemRepository as OemRepositoryImpl, null),
    )
    if (showProgress) baseViewModel.hideProgressDialog()
    // The old items are cleared first, so a null fetch result leaves vehicleItems empty.
    model.vehicleItems.clear()
    model.vehicleItems.addAll(fetched?.map { CymeVikVm(it, false) } ?: emptyList())
    model.vehicleSnapshot = model.vehicleItems
    var snap = model.vehicleSnapshot
    // An empty result publishes errorOrEmptyState(null) instead of the list.
    model.vehicleListMutable.value =
    if (snap.isEmpty()) listOf(null)
    else model.vehicleSnapshot
    // The event is logged with true whatever the fetch returned.
    AnalyticsTracker.trackEvent(
        model.application,
        "bookTestDrive",
        "oem_get_dealership_vehicles",
        true,
    )
}
