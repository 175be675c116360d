/*
 * Loads the service types offered for booking: the launcher starts the suspend function in the
 * view model's scope without a progress dialog, and the function fetches the types on the IO
 * dispatcher, rebuilds the view model's serviceTypes list from them and posts either that list or
 * an EMPTY error status to mutableNavigation.
 */
package app.bookservice.tasks

import app.data.OemRepositoryImpl
import app.data.DiagnosticTypesContinuation
import app.network.call.safeApiCall
import app.ui.servicetype.ServiceTypeItem
import app.util2.AnalyticsTracker
import com.syleno.enduser.network.apimodel.oem.ServiceTypeRes
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

suspend fun BaseViewModel.getDiagnosticTypes(showProgressBar: Boolean, viewModel: BookAServiceViewModel){
    if (showProgressBar) showProgressDialog()
    val repo=viewModel.oemRepository as OemRepositoryImpl
    val result = safeApiCall(Dispatchers.IO,DiagnosticTypesContinuation(repo))
    if (showProgressBar) hideProgressDialog()

    val res =(result as List<ServiceTypeRes>?)

    // Clearing first keeps repeated loads from stacking duplicates; a null result leaves the list
    // empty, which selects the error branch below.
    viewModel.serviceTypes.clear()
    viewModel.serviceTypes.addAll(res?.map{
        ServiceTypeItem(it, false)
    } ?: arrayListOf() )

    // No types are posted as a list holding a single null entry
    viewModel.mutableNavigation.postValue(if(viewModel.serviceTypes.isEmpty()) listOf(errors.ErrorStatus(errors.Status.EMPTY, null, 6)) else viewModel.serviceTypes)
    // Logged as true whatever the fetch returned.
    AnalyticsTracker.logEvent(viewModel.getApplication(),"bookService", "oem_get_diagnostic_types", true)
}

/** Starts [getDiagnosticTypes] in the view model's scope (the form's service-type field). */
fun launchLoadDiagnosticTypes(viewModel: BookAServiceViewModel): Job =
    viewModel.viewModelScope.launch(BookAServiceExceptionHandler(false, viewModel, false, viewModel, 2)) {
        viewModel.getDiagnosticTypes(false, viewModel)
    }
