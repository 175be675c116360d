package com.syleno.enduser.ui.screens.obbelor_sms

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.network.apimodel.GetInhibitStatusVehicleModel
import com.syleno.enduser.ui.base.BaseViewModel2
import f3.ContactApi
import h4.PreferencesManager
import k4.ObbelorStatusRepository

class ObbelorStatusFetchViewModel(mApplication: Application,
                                     preferencesManager: PreferencesManager,
                                     api: ContactApi,
                                    ) : BaseViewModel2(mApplication, preferencesManager) {

    /**
     * This view model builds its own repository instead of receiving one.
     */
    private val repository = ObbelorStatusRepository(mApplication, preferencesManager, api)

    /**
     * The result is not returned. Callers read it through getInhibitStatus(). This method never
     * hides the progress dialog.
     */
    fun fetchInhibitStatus(vehicleId: String){
        showProgressDialog(true)

        repository.requestInhibitStatus(vehicleId)
    }

    fun processText(text: String): String {
       return repository.processJsonString(text)
    }

    fun getInhibitStatus(): MutableLiveData<GetInhibitStatusVehicleModel> = repository.getInhibitStatus()

}
