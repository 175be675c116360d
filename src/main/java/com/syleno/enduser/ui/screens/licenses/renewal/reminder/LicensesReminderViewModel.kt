/*
 * Keeps a LicencesReminder state in uiState, which starts as LicencesReminder(null, null, false,
 * false). From init, three FlowUtils flows are collected in viewModelScope, each by a
 * ReminderToggleHandler given this view model and its own index: 0, 1 or 2.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.reminder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.licence.LicencesReminder
import app.data.licence.ReminderToggleHandler
import flows.FlowUtils
import com.syleno.enduser.ui.base.BaseViewModel

class LicensesReminderViewModel : BaseViewModel() {

    private val reminderFlow = FlowUtils.mutableFlow()
    val licenseFlow = FlowUtils.mutableFlow()
    private val dismissFlow = FlowUtils.mutableFlow()
    val uiState = MutableLiveData(LicencesReminder(null, null, false, false))
    /**
     * Same instance as uiState, so observers of either name see every write.
     */
    val stateLiveData: MutableLiveData<LicencesReminder> = uiState

    init {
        FlowUtils.collect(reminderFlow, viewModelScope, ReminderToggleHandler(this, 0))
        FlowUtils.collect(licenseFlow, viewModelScope, ReminderToggleHandler(this, 1))
        FlowUtils.collect(dismissFlow, viewModelScope, ReminderToggleHandler(this, 2))
    }
}
