/*
 * Holds state for the services screen: the current tab index, a selected tab number and whether
 * the call button shows, exposed to the activity and its binding.
 */
package com.syleno.enduser.ui.screens.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseViewModel

class ServicesViewModel : BaseViewModel() {

    var tabIndex = MutableLiveData(0)
    var pendingTab = MutableLiveData<Int>()

    /**
     * Starts true, so the call button shows until false is pushed.
     */
    private val callButtonState = MutableLiveData(true)
    val callButtonVisibility: LiveData<Boolean> = callButtonState

    fun setTabIndex(index: Int) {
        tabIndex.value = index
    }

    var selectedTab: Int = 0

    fun setCallButtonVisibility(shouldShow: Boolean) {
        callButtonState.value = shouldShow
    }

    override fun onCleared() {
        super.onCleared()
    }
}
