/*
 * Dispatches one kind of event from the tour screen to TourActivity, with the branch fixed by the
 * case index given at construction. Each instance reads the incoming value as the type its branch
 * expects: nothing for back navigation and the progress dialog, a Throwable for errors, a String
 * for a text message and an Int resource id for a resource message. Errors become either a
 * session-expired dialog or a short message chosen by exception type.
 */
package app.tour

import infodialog.InfoDialog

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.ui.screens.features.tour.TourActivity
import com.syleno.mantelematics.R

import ct.utils.strings.StringRef

import dialog.DialogUtils

import utils.StringRefFactory

import java.net.UnknownHostException

class TourActivityHandler(
    private val activity: TourActivity, private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value is cast without a check in each branch, so a value of the wrong type for this
        // instance's index throws ClassCastException.
        when (caseIndex) {
            0 -> {
                // Back press: step back one page, or close the tour on the first page
                val position = activity.tourViewModel.currentPage.d() ?: 0
                if (position > 0) {
                    // The page is read from the binding's view model, not from tourViewModel; if
                    // the binding has none, nothing happens. From page 2 the tour moves to page 1.
                    activity.binding.viewModel?.let {
                        it.currentPage.d()?.let { page ->
                            activity.tourViewModel.currentPage.l(page - 1)
                        }
                    }
                } else {
                    activity.finishAfterTransition()
                }
            }
            1 -> activity.showProgressDialog()
            2 -> activity.hideProgressDialog()
            3 -> {
                // A null value fails this cast, since the error branch expects a non-null
                // Throwable.
                when (value as Throwable) {
                    is InternalException.SessionExpired -> {
                        // findOrCreate gets the dialog under activity.dialogTag, so a repeated
                        // session error works through that one tag.
                        DialogUtils.findOrCreate(
                            InfoDialog(), activity.supportFragmentManager, activity.dialogTag, false
                        ).apply {
                            setTitleText(StringRef(R.string.Your_session_has_expired))
                            setButtonText(StringRef(R.string.Continue))
                            setCloseOnConfirm(true)
                        }.show(activity.supportFragmentManager, activity.dialogTag)
                    }
                    is UnknownHostException -> {
                        activity.showMessage(StringRefFactory.fromRes(R.string.No_Connection, null))
                    }
                    else -> {
                        activity.showMessage(StringRefFactory.fromRes(R.string.Unable_to_connect_to_the_server, null))
                    }
                }
            }
            4 -> {
                (value as String?)?.let {
                    activity.showMessage(StringRefFactory.fromText(it))
                }
            }
            else -> {
                (value as Int?)?.let {
                    activity.showMessage(StringRefFactory.fromRes(it, null))
                }
            }
        }
    }
}
