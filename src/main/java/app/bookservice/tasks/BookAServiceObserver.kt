/*
 * Reacts to observed values on the book-a-service screen, picked by kind. Kind 0 redraws the form
 * from a BookAServiceVM and ignores a null state. Kind 1 shows the form for a selected country or
 * hides it when the country is null. Any other kind shows the success dialog for a booking result.
 * When redrawing the form, the submit button's enabled state is set first; then each field's error
 * text and flag are set, and the country selector is refreshed.
 */
package app.bookservice.tasks

import android.view.View
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceFragment
import com.syleno.enduser.ui.screens.product_services.book_a_service.countrySelector
import com.syleno.enduser.ui.screens.product_services.book_a_service.vehicleLayout
import com.syleno.enduser.ui.screens.product_services.book_a_service.serviceTypeLayout
import com.syleno.enduser.ui.screens.product_services.book_a_service.serviceCenterLayout
import com.syleno.enduser.ui.screens.product_services.book_a_service.submitButton
import com.syleno.enduser.ui.screens.product_services.book_a_service.nameLayout
import com.syleno.enduser.ui.screens.product_services.book_a_service.emailLayout
import app.productservices.refresh
import app.productservices.setSingleButton
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import app.ui.fadeIn
import app.ui.fadeOut
import infodialog.InfoDialog
import extensions.showDialog
import com.syleno.enduser.data.country.Country

class BookAServiceObserver(
    private val kind: Int,
    private val receiver: BookAServiceFragment,
) : (Any?) -> Unit {

    override fun invoke(newValue: Any?) {
        when (kind) {
            0 -> (newValue as BookAServiceVM?)?.bookTestDriveVMObserver()
            1 -> (newValue as Country?).selectedCountryObserver()
            else -> (newValue as Boolean?).bookingResult()
        }
    }

    private fun Boolean?.bookingResult() {
        // Only true shows the dialog; false and null leave the screen as it is. The dialog's
        // single button is its first one, labelled close, and BookAServiceResultListener kind 0
        // finishes the activity when a result reports FIRST_BTN.
        if (this == true) {
            InfoDialog()
                .showDialog(receiver.parentFragmentManager, receiver.successDialogTag, false)
                .apply {
                    setMessage(StringRef(null, receiver.getString(R.string.request_service_success_content)))
                    setFirstButtonText(StringRef(R.string.lbl_close))
                    setSingleButton(true)
                }
                .show(receiver.parentFragmentManager, receiver.successDialogTag)
        }
    }

    private fun Country?.selectedCountryObserver() {
        val binding = receiver.binding
        if (this != null) {
            binding.countrySelector.currentCountry = this
            // The 1000 ms fade-in runs only when the container is not already visible, so repeated
            // country updates don't restart it.
            if (binding.mainContainer.visibility != View.VISIBLE)
                binding.mainContainer.fadeIn(1_000L)
        } else {
            binding.mainContainer.fadeOut(null)
        }
    }

    private fun BookAServiceVM.bookTestDriveVMObserver() {
        receiver.binding.run {
            // Sets the error text and flag for the name, email, vehicle, service type and service
            // center fields. takeUnless yields null for a valid field, which clears its error
            // text.
            val locationInput = {
                nameLayout.error = StringRef(R.string.book_test_drive_invalid_name)
                    .takeUnless { isValidName }
                    ?.getString(receiver.resources)

                emailLayout.error = StringRef(R.string.Please_enter_valid_email)
                    .takeUnless { isValidEmail }
                    ?.getString(receiver.resources)

                nameLayout.isErrorEnabled = !isValidName
                emailLayout.isErrorEnabled = !isValidEmail

                vehicleLayout.error = StringRef(R.string.pick_a_vehicle)
                    .takeUnless { vehicle != null }
                    ?.getString(receiver.resources)

                serviceTypeLayout.error = StringRef(R.string.pick_a_type_service)
                    .takeUnless { typeOfService != null }
                    ?.getString(receiver.resources)

                serviceCenterLayout.error = StringRef(R.string.pick_a_service_center)
                    .takeUnless { serviceCenter != null }
                    ?.getString(receiver.resources)

                vehicleLayout.isErrorEnabled = vehicle == null
                serviceTypeLayout.isErrorEnabled = typeOfService == null
                serviceCenterLayout.isErrorEnabled = serviceCenter == null

                countrySelector.refresh()
            }

            // Submit is enabled only when all of these hold: every required field is set, the name
            // and email are valid, and both phone patterns match. With no selected country the
            // code becomes "+null", which can't match because the pattern must end in a digit, so
            // submit stays off. A null phone number is tested as an empty string.
            submitButton.isEnabled = vehicle != null &&
                    typeOfService != null &&
                    serviceCenter != null &&
                    date != null &&
                    isValidName &&
                    isValidEmail &&
                    with(Regex("^\\+(?:[0-9]●?){0,2}[0-9]\$")) {
                        "+${selectedCountry?.phoneCode}".matches(this) &&
                        (phoneNumber ?: "").matches(Regex("^(?:[0-9]●?){6,11}[0-9]\$"))
                    }

            // This runs after the button state is set. The date has no error field, so a missing
            // date only keeps submit disabled.
            locationInput()
        }
    }
}
