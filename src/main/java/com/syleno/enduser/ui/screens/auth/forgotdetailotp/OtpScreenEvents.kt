package com.syleno.enduser.ui.screens.auth.forgotdetailotp

/**
 * What the code screen reports to its host: an alert to show, or the progress dialog.
 */
sealed class AppEvent {
    data class ShowAlert(val message: String) : AppEvent()
    object Loading : AppEvent()
    object LoadingComplete : AppEvent()
}

/**
 * Shows the code screen's events: alerts as info dialogs, loading through the view model's
 * progress dialog.
 */
internal class OtpScreenEvents(private val fragment: ForgotDetailOtpFragment) {
    fun postEvent(event: AppEvent) {
        when (event) {
            is AppEvent.ShowAlert -> fragment.infoDialogs.showInfoDialog(event.message)
            AppEvent.Loading -> fragment.otpViewModel.showProgressDialog()
            AppEvent.LoadingComplete -> fragment.otpViewModel.hideProgressDialog()
        }
    }
}

/** The events of the code screen go to its host through this. */
internal val ForgotDetailOtpFragment.sharedViewModel: OtpScreenEvents
    get() = OtpScreenEvents(this)
