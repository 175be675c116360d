package com.syleno.enduser.ui.screens.pickers.simple_list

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
import app.pickers.simplelist.fetchSimpleList

class SimpleListPickerViewModel(
    savedStateHandle: SavedStateHandle,
): BaseViewModel() {
    private val _state = MutableLiveData<Any>()
    val state: LiveData<Any> = _state
    val events = MutableLiveData<Any>()

    /** The same state, as the failed-load handler sets its error row. */
    val itemsState: MutableLiveData<Any>
        get() = _state

    var pendingRequest: (suspend () -> Any?)? = null

    /** The rows shown (a list; a state row while loading or on failure). */
    val items: MutableLiveData<Any>
        get() = _state

    /** The loader of the rows, as set by the screen that opened the picker. */
    @Suppress("UNCHECKED_CAST")
    val apiFetcher: suspend () -> List<Any?>?
        get() = { pendingRequest?.invoke() as List<Any?>? }

    /** The row the user picked; the screen that opened the picker observes it. */
    val selectedItem = MutableLiveData<Any?>()

    /** Loads the rows again (the state card's retry). */
    fun reload() = loadItems()

    /**
     * The loading state is set synchronously before the request runs. It is replaced only when
     * pendingRequest is set and returns non-null, so otherwise loading stays.
     */
    fun loadItems() {
        _state.value = listOf(ErrorStatus(ResultKind.LOADING, null, 6))
        // Failures go to ViewModelExceptionHandler, and the request is cancelled when the scope is
        // cleared.
        viewModelScope.launch(ViewModelExceptionHandler(this, this), CoroutineStart.DEFAULT) {
            if (pendingRequest != null) fetchSimpleList(false, this@SimpleListPickerViewModel)
        }
    }
}
