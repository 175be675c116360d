package com.syleno.enduser.ui.screens.features.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import app.country.select.ErrorHandlerElement
import kotlinx.coroutines.launch
import com.syleno.enduser.network.apimodel.GetSubscribeStatusResponse
import repository.SettingsRepository

class SettingsViewModel(val mSettingsRepository: SettingsRepository) : BaseViewModel() {

    @JvmField val progressState = MutableLiveData<Any?>()
    val messageState = MutableLiveData<GetSubscribeStatusResponse>()

    @JvmField val selectedTimeState = MutableLiveData(0)

    val timeState = MutableLiveData<Any?>()

    /**
     * Saves one end of the alert window, with isStartTime choosing which end. Both the start and
     * end times from the reply are then published.
     */
    fun saveTime(time: String, isStartTime: Boolean) {
        viewModelScope.launch(ErrorHandlerElement(true, this, true, 11)) {

            val response = mSettingsRepository.saveAlertTime(time, isStartTime)

            messageState.value = response.message

            // A null data or startEnd still updates timeState, with Pair(null, null).
            val timeSaved = response.data?.startEnd
            timeState.value = Pair(timeSaved?.startTime,timeSaved?.endTime)
        }
    }

    val registrationFields: ArrayList<Int> =
        arrayListOf(R.string.ct_registration_number, R.string.ct_vehicle_desc, R.string.ct_vehicle_name)

    val validationState = MutableLiveData<Any?>()

    /**
     * This is the same LiveData as validationState, not a copy.
     */
    val validationStateView = validationState

    val settingsRepository: SettingsRepository get() = mSettingsRepository

    /**
     * The chosen language's name, shown in the language row.
     */
    val languageState = MutableLiveData<String>()

    /**
     * The language row's text under the name the generated binding reads.
     */
    @JvmField val timeData: MutableLiveData<String> = languageState

    val startTimeState = MutableLiveData<String>()

    val endTimeState = MutableLiveData<String>()

    /**
     * Runs block in this view model's scope; a failure hides the progress and shows its error.
     */
    fun launchBlockingException(block: suspend () -> Unit) {
        viewModelScope.launch(ErrorHandlerElement(true, this, true, 11)) { block() }
    }

    /**
     * Publishes the subscription the server reports; nothing when it reports none.
     */
    fun setMessage(status: GetSubscribeStatusResponse?) {
        if (status != null) {
            messageState.value = status
        }
    }

    /**
     * The alert subscription as the server has it.
     */
    suspend fun getSubscribeStatus(): GetSubscribeStatusResponse? {
        showProgressDialog()
        try {
            return mSettingsRepository.getSubscribeStatus()
        } finally {
            hideProgressDialog()
        }
    }
}
