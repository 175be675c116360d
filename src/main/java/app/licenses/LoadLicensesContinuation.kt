package app.licenses

import com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesViewModel

/**
 * One load of the renewed licences into the view model's list; the placeholder row the view
 * model shows stays up until this posts the result, so no progress dialog is shown.
 */
class LoadLicensesContinuation(val vm: LicensesRenewalLicensesViewModel) {
    suspend operator fun invoke() {
        loadRenewedLicenses(false, vm, vm)
    }
}
