/*
 * Observes a dialog fragment's view model events: code 0 shows the fragment's progress dialog, 1
 * dismisses it, and any other code shows a throwable's message in an alert, skipping it when the
 * message is null.
 */
package com.syleno.enduser.ui.base

import androidx.lifecycle.Observer
import app.dialogs.LoadingDialogHelper

class DialogEventObserver(private val fragment: BaseDialogFragment<*>, private val type: Int) :
    Observer<Any?> {

    override fun onChanged(p1: Any?) {
        when (type) {
            0 -> invoke(p1 as Unit?)
            1 -> invoke(p1 as Unit?)
            else -> {
                val message = (p1 as Throwable).message
                if (message != null) fragment.displayDialog(message)
            }
        }
    }

    operator fun invoke(unit: Unit?) {

        when (type) {
            0 -> fragment.progressDialog?.let { LoadingDialogHelper.show(it) }
            else -> fragment.progressDialog?.dismiss()
        }
    }
}
