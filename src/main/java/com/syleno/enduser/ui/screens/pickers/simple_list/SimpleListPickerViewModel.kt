package com.syleno.enduser.ui.screens.pickers.simple_list

import androidx.datastore.preferences.protobuf.h_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import errors.ErrorStatus
import errors.ResultKind
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class SimpleListPickerViewModel(
    savedStateHandle: SavedStateHandle,
): BaseViewModel() {
    private val _state = MutableLiveData<Any>()
    val state: LiveData<Any> = _state
    val events = MutableLiveData<Any>()

    var pendingRequest: (suspend () -> Any)? = null

    /**
     * The loading state is set synchronously before the request runs. It is replaced only when
     * pendingRequest is set and returns non-null, so otherwise loading stays.
     */
    fun loadItems() {
        _state.value = h_2.m(ErrorStatus(status = ResultKind.LOADING))
        // Failures go to ViewModelExceptionHandler, and the request is cancelled when the scope is
        // cleared.
        viewModelScope.launch(ViewModelExceptionHandler(this, this), CoroutineStart.DEFAULT) {
            pendingRequest?.invoke()?.let { _state.value = it }
        }
    }
}
