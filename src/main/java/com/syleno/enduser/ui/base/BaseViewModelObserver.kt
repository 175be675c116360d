/*
 * Turns values from a BaseViewModel's LiveData into dialogs on a BaseActivity2, using the type
 * code to decide how the untyped value is cast and shown. Codes 0 and 1 go to the Unit overload to
 * show or dismiss the progress dialog, and 2 and 3 go to the Throwable overload. Code 4 shows the
 * value as text and any other code treats it as a string resource id, skipping null in both.
 */
package com.syleno.enduser.ui.base

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.mantelematics.R
import app.dialogs.LoadingDialogHelper

class BaseViewModelObserver(private val activity: BaseActivity2, private val type: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> invoke(p1 as Unit?)
            1 -> invoke(p1 as Unit?)
            2 -> invoke(p1 as Throwable?)
            3 -> invoke(p1 as Throwable?)
            4 -> {
                val it = p1 as String?
                if (it != null) activity.infoDialogs
                    .showInfoDialog(it)
            }
            else -> {
                val it = p1 as Int?
                if (it != null) activity.infoDialogs
                    .showInfoDialog(activity.getString(it))
            }
        }
    }

    /**
     * Only codes 0 and 1 act here; a null progressDialog is ignored.
     */
    operator fun invoke(unit: Unit?) {
        val progressDialog = activity.progressDialog
        when (type) {
            0 -> {
                if (progressDialog != null) LoadingDialogHelper.show(progressDialog)
            }
            1 -> progressDialog?.dismiss()
        }
    }

    operator fun invoke(it: Throwable?) {

        // Code 2 always shows something, using the server-unreachable text when the throwable or
        // its message is null; other codes ignore null and word the message through getErrorText.
        // An expired session leads to the logout alert in both cases.
        when (type) {
            2 -> {
                if (it is InternalException.SessionExpired) activity.logoutAlertDialog(
                    "",
                    activity.getString(R.string.Your_session_has_expired)
                )
                else activity.infoDialogs.showInfoDialog(
                    it?.message ?: activity.getString(R.string.Unable_to_connect_to_the_server)
                )
            }
            else -> {

                if (it != null) {
                    if (it is InternalException.SessionExpired) activity.logoutAlertDialog(
                        "",
                        activity.getString(R.string.Your_session_has_expired)
                    )
                    else {
                        activity.infoDialogs.showMessageDialog(activity.getErrorText(it))
                    }
                }
            }
        }

    }
}
