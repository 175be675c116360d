/*
 * Converts the second element of a fetched result into VehicleTripModel objects. If any trip has a
 * valid coordinate, the whole list, invalid entries included, goes to the DataHelper singleton and
 * onSuccess runs. Otherwise the view model gets a no-records error.
 */
package app.trips

import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.network.apimodel.VehicleTripModel
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.components.views.maps.MapUtils
import com.syleno.enduser.ui.screens.features.trips.TimelineTypeToken
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import com.syleno.mantelematics.R
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson

class TripTimelineParser(
    private val showProgress: Boolean,
    private val view: BaseViewModel,
    private val list: List<*>?,
    private val viewModel: TripListViewModel,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {

        if (showProgress) {
            view.showProgressDialog()
        }

        val gson = Gson()
        // The untyped element is re-serialized and parsed with TimelineTypeToken, and a null list
        // becomes the JSON "null", which parses back to null.
        val json = gson.toJson(list?.get(1))
        val trips = Gson().fromJson<List<VehicleTripModel>>(json, TimelineTypeToken().type) as List<VehicleTripModel>?

        if (showProgress) {
            view.hideProgressDialog()
        }

        // A null or empty list gives false here, so it ends in the error message too.
        val validCoordinates = trips?.any {
            MapUtils.isValidGeoCoordination(
                it.latitude.toString(),
                it.longitude.toString()
            )
        } ?: false

        if (validCoordinates) {
            trips?.let {
                DataHelper.getInstance().setTripVehicleModel(it)
                onSuccess()
            }
        } else {
            viewModel.setErrorMessage(messageRes = R.string.error_no_records_found)
        }
    }
}
