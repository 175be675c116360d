/*
 * Submits a booking from the book-a-service form: the launcher runs the suspend function in the
 * view model's scope under an exception handler. The function builds a request from the form state
 * and sends it on the IO dispatcher through safeApiCall, then reports success as a boolean to
 * mutableError and to analytics.
 */
package app.bookservice.tasks

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.data.OemRepositoryImpl
import app.data.SubmitServiceBooking
import app.datetime.DateFormats
import app.network.call.safeApiCall
import app.util2.AnalyticsTracker
import com.syleno.enduser.network.apimodel.GeneralFlagResponse
import com.syleno.enduser.network.requests.oem.BookAServiceReq
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel
import kotlinx.coroutines.Dispatchers

suspend fun BaseViewModel.submitBookService(showProgressBar: Boolean,viewModel: BookAServiceViewModel,params: BookAServiceVM){
    if (showProgressBar) showProgressDialog()
    val factory=viewModel.oemRepository as OemRepositoryImpl
    // Absent form values become "" or 0, never null; the phone joins code and number with no
    // separator, so "+1" and "555" give "+1555".
    val params = BookAServiceReq(params.date?.format(DateFormats.isoDate) ?: "",params.email.orEmpty(),params.name.orEmpty(),params.notes.orEmpty(),
        "${params.selectedCountry?.phoneCode ?: ""}${params.phoneNumber ?: ""}",params.serviceCenter?.serviceCenterId ?: 0,params.typeOfService?.serviceTypeId ?: 0,
        params.vehicle?.id?.toString() ?: "")
    val result = safeApiCall(Dispatchers.IO, SubmitServiceBooking(params,factory)) as GeneralFlagResponse?
    if (showProgressBar) hideProgressDialog()

    // A null result counts as failure, so false is both posted here and logged below.
    viewModel.mutableError.postValue(result?.success == true)
    AnalyticsTracker.logEvent(viewModel.getApplication(),"bookService","oem_submit_booking_service",result?.success == true)
}

/** Starts [submitBookService] with [params] in the view model's scope (the form's submit button). */
fun launchSubmitBookService(viewModel: BookAServiceViewModel, params: BookAServiceVM): kotlinx.coroutines.Job =
    viewModel.viewModelScope.launch(BookAServiceExceptionHandler(true, viewModel, true, viewModel, 0)) {
        viewModel.submitBookService(true, viewModel, params)
    }
