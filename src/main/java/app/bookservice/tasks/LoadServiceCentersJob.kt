/*
 * Fetches service centers near a location on the IO dispatcher, wraps each one in a ListItemModel
 * and posts the list to mutableMessage, optionally framed by a progress dialog; analytics is
 * logged afterwards.
 */
package app.bookservice.tasks

import android.location.Location
import app.data.OemRepositoryImpl
import app.data.FetchServiceCenters
import app.model.ListItemModel
import app.network.call.safeApiCall
import app.util2.AnalyticsTracker
import com.syleno.enduser.network.apimodel.oem.ServiceCenterRes
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel
import kotlinx.coroutines.Dispatchers

suspend fun BaseViewModel.getServiceCenters(showProgressBar: Boolean, viewModel: BookAServiceViewModel,loc: Location){
    if (showProgressBar) showProgressDialog()
    val factory=(viewModel.oemRepository as OemRepositoryImpl)
    // Coordinates are sent as their decimal strings, so a latitude of 51.5 is passed as "51.5".
    val lat=loc.latitude.toString()
    val lon=loc.longitude.toString()
    val result = safeApiCall(Dispatchers.IO,FetchServiceCenters(lat, lon,factory))
    if (showProgressBar) hideProgressDialog()

    var temp: ArrayList<ListItemModel>?=null
    if (result != null){
        val res = result
        temp = res.map{ListItemModel(it)} as ArrayList<ListItemModel>
    }

    // No centers are posted as a list holding a single null entry
    viewModel.mutableMessage.postValue(if (temp.isNullOrEmpty()) listOf(null) else temp)
    // Logged as true even when no centers came back.
    AnalyticsTracker.logEvent(viewModel.getApplication(),"bookService","oem_get_available_service_centers",true)
}
