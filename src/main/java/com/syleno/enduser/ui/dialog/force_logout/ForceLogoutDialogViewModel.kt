/*
 * Holds the force-logout dialog's message texts and a logging-out flag. A thread started when the
 * model is built posts that flag as true, and clearing the model interrupts the thread if it is
 * still running.
 */
package com.syleno.enduser.ui.dialog.force_logout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseViewModel
import kotlin.concurrent.thread

class ForceLogoutDialogViewModel() : BaseViewModel() {

    @JvmField val initialMessage = MutableLiveData("")
    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message
    private val _loggingOut = MutableLiveData(false)
    val loggingOut: LiveData<Boolean> = _loggingOut

    // Worker thread for background operations, started on creation
    private val logoutWorker: Thread = thread {
        // postValue is used because this runs off the main thread; observers see true once the
        // main thread delivers it.
        _loggingOut.postValue(true)
    }

    override fun onCleared() {
        try {
            logoutWorker.apply {
                if (isAlive) interrupt()
            }
        } catch (e: InterruptedException) {
            // Ignore
        }
    }
}
