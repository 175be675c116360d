/*
 * Turns a failed request into a dialog on the forgot-details screen. A ParametersNotMatched
 * failure gets a mismatch dialog whose wording depends on whether the screen's action is
 * ForgotUsername. Any other throwable gets the generic server-connection message. The two mismatch
 * dialogs use different tags, and the fragment registers those tags as fragment-result keys, so
 * their button presses reach different ForgotDetailsResultListener instances.
 */
package com.syleno.enduser.ui.screens.auth.forgotdetails

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import infodialog.InfoDialog
import extensions.showDialog
import util.AppUtils
import util.Feature

/**
 * The fragment registers this as the observer of countryEvent, which is the same event the view
 * model exposes as errorEvent.
 */
class ForgotDetailsErrorHandler(private val fragment: ForgotDetailsFragment) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        if (it is InternalException.ParametersNotMatched) {
            if (fragment.getAction() is ForgotDetailsActivity.Action.ForgotUsername) {
                // The feature flag is read each time a mismatch is handled, so the extra button
                // follows the current flag value.
                val isBuySolutionEnabled = AppUtils.isFeatureEnabled(Feature.BUY_SOLUTION, null)
                InfoDialog().showDialog(
                    fragment.parentFragmentManager,
                    fragment.contactUsDialogTag,
                    true
                ).apply {
                    setMessage(StringRef(R.string.forgot_username_mismatch))
                    if (isBuySolutionEnabled) {
                        setSecondButtonText(StringRef(R.string.lbl_buy_syleno_solution))
                    }
                    setThirdButtonText(StringRef(R.string.try_again))
                    setAutoCancel(false)
                    show(fragment.parentFragmentManager, fragment.contactUsDialogTag)
                }
            } else {
                // This branch covers any action other than ForgotUsername, including a null
                // action. Its result comes back under forgotUsernameDialogTag.
                InfoDialog().showDialog(
                    fragment.parentFragmentManager,
                    fragment.forgotUsernameDialogTag,
                    true
                ).apply {
                    setMessage(StringRef(R.string.forgot_password_mismatch))
                    setSecondButtonText(StringRef(R.string.forgot_username))
                    setThirdButtonText(StringRef(R.string.try_again))
                    setAutoCancel(false)
                    show(fragment.parentFragmentManager, fragment.forgotUsernameDialogTag)
                }
            }
        } else {
            // This is the fallback for every failure except a parameter mismatch.
            fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.Unable_to_connect_to_the_server))
        }
    }
}
