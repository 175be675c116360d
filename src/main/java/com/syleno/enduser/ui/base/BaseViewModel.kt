/*
 * Base class for view models. It exposes progress and error signals as read-only LiveData that
 * screens observe, starts coroutines through launchSafely, and holds one CompositeDisposable for
 * Rx subscriptions that is cleared in onCleared. launchSafely pairs each coroutine with its own
 * ViewModelExceptionHandler, configured from the progress and error flags and the onError
 * callback, while the job and its onComplete run through progressWrapped.
 */
package com.syleno.enduser.ui.base

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.MutableLiveEvent
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
abstract class BaseViewModel() : ViewModel() {

    private val _showProgressEvent = MutableLiveEvent<Unit>()
    val showProgressEvent: LiveData<Unit> = _showProgressEvent

    private val _hideProgressEvent = MutableLiveEvent<Unit>()
    val hideProgressEvent: LiveData<Unit> = _hideProgressEvent

    private val _showErrorEvent = MutableLiveEvent<Throwable>()
    val showErrorEvent: LiveData<Throwable> = _showErrorEvent

    private val _showErrorEventV2 = MutableLiveEvent<Throwable>()
    val showErrorEventV2: LiveData<Throwable> = _showErrorEventV2

    private val _errorMessage = MutableLiveEvent<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _errorMessageRef = MutableLiveEvent<Int>()
    val errorMessageRef: LiveData<Int> = _errorMessageRef

    /**
     * An extension on CoroutineScope, so the caller chooses the scope, for example viewModelScope
     * in launchWithProgress.
     */
    fun <T> CoroutineScope.launchSafely(
        startOption: CoroutineStart = CoroutineStart.DEFAULT,
        showProgress: Boolean = true,
        showError: Boolean = true,
        job: suspend () -> T,
        onComplete: suspend (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
    ): Job {

        // A new handler per launch carries this call's flags and onError; as the coroutine's
        // exception handler it receives failures the job does not catch.
        val exceptionHandler = ViewModelExceptionHandler(
            showProgress = showProgress,
            target = this@BaseViewModel,
            onProviderError = onError,
            sendErrorMessages = showError
        )

        val suspendJobHandler: suspend CoroutineScope.() -> Unit = {
            progressWrapped(job, onComplete, showProgress)
        }

        return launch(exceptionHandler, startOption, suspendJobHandler)
    }

    fun hideProgressDialog() {
        // postValue can be called from any thread; values posted in quick succession may be merged
        // so that observers see only the last one.
        _hideProgressEvent.postValue(Unit)
    }

    fun sendErrorMessage(throwable: Throwable) {
        _showErrorEvent.postValue(throwable)
    }

    fun sendErrorMessageV2(throwable: Throwable) {
        _showErrorEventV2.postValue(throwable)
    }

    /**
     * A non-null message takes precedence over messageRes, and with both null nothing is emitted.
     * Assigning value directly requires the main thread, unlike the postValue calls elsewhere.
     */
    fun setErrorMessage(message: String? = null, messageRes: Int? = null) {
        if (message != null) _errorMessage.value = message
        else if (messageRes != null) _errorMessageRef.value = messageRes
    }

    fun showProgressDialog() {
        _showProgressEvent.postValue(Unit)
    }

    /** true shows the progress dialog, false hides it. */
    fun showProgressDialog(show: Boolean) {
        if (show) showProgressDialog() else hideProgressDialog()
    }

    /** The view model's Rx subscriptions; disposed when the view model is cleared. */
    val compositeDisposable = CompositeDisposable()

    val disposeBag: CompositeDisposable
        /**
         * The JvmName keeps this property's getter from clashing on the JVM with the explicit
         * getDisposeBag() below, since both would otherwise be named getDisposeBag.
         */
        @JvmName("disposeBag") get() = compositeDisposable

    fun getDisposeBag(): CompositeDisposable = compositeDisposable

    /** Runs block in viewModelScope through launchSafely (progress shown around it when showProgress). */
    fun launchWithProgress(showProgress: Boolean, block: suspend () -> Unit): Job =
        viewModelScope.launchSafely(showProgress = showProgress, job = block)

    override fun onCleared() {
        // clear() disposes every subscription but leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
