package com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import kotlinx.coroutines.launch
import com.syleno.enduser.network.apimodel.GetInhibitStatusVehicleModel
import com.syleno.enduser.ui.base.BaseViewModel
import app.data.ObbelorStatusRepository

class ObbelorStatusFetchViewModel(
                                     private val repository: ObbelorStatusRepository,
                                    ) : BaseViewModel() {

    /**
     * Failures of the status request; the screen decides how to show them.
     */
    val fetchErrorLive = MutableLiveData<Throwable>()

    private val inhibitStatusLive = MutableLiveData<GetInhibitStatusVehicleModel>()

    /** The status as the SMS screen reads it: the vehicle's status row, or the server's error. */
    class InhibitStatusResult(val data: List<GetInhibitStatusVehicleModel>?, val error: String?)

    private val statusResult = MutableLiveData<InhibitStatusResult?>()

    fun inhibitStatus(): androidx.lifecycle.LiveData<InhibitStatusResult?> = statusResult

    /** The message to show for a status or error text of the server. */
    fun errorMessage(text: String): String = processText(text)

    /**
     * The result is not returned. Callers read it through getInhibitStatus(). This method never
     * hides the progress dialog.
     */
    fun fetchInhibitStatus(vehicleId: String){
        showProgressDialog(true)

        viewModelScope.launch(ViewModelExceptionHandler(this, this)) {
            val model = repository.requestInhibitStatus(vehicleId)
            inhibitStatusLive.value = model
            statusResult.value = InhibitStatusResult(listOfNotNull(model), null)
            hideProgressDialog()
        }
    }

    fun processText(text: String): String {
       return repository.processJsonString(text)
    }

    fun getInhibitStatus(): MutableLiveData<GetInhibitStatusVehicleModel> = inhibitStatusLive

}
