/*
 * Turns observed values into changes to the booking form, picking the behaviour from the type
 * given at construction. Type 0 takes the form state and either opens the form or locks it, based
 * on whether the test drive feature is on for the selected country, and then tints two fields.
 * Type 1 takes the selected country and shows or hides the main container. Any other type takes a
 * Boolean and shows the success dialog when it is true.
 */
package app.testdrive

import android.view.View
import anim.animateAlpha
import anim.hideWithFade
import anim.showWithFade
import androidx.core.content.ContextCompat
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment
import com.syleno.mantelematics.R
import com.google.android.material.textfield.TextInputLayout
import config.AppConfig
import ct.utils.strings.StringRef
import infodialog.InfoDialog
import util.Feature
import app.productservices.showInfo
import extensions.showDialog
import app.productservices.phoneNumberLayout
import app.productservices.text
import app.productservices.secondButton
import app.productservices.centerText
import texts.stringRef
import views.findFields

/**
 * Function class for observing and handling state changes within the [BookTestDriveFragment].
 *
 * This class is responsible for managing UI updates based on state changes observed from view models.
 * It determines the specific action to execute based on the type of event, such as showing error messages,
 * updating form fields, or displaying success dialogs.
 *
 * The class utilizes a when statement to route different event types to their respective handling logic.
 */
class BookTestDriveStateObserver(
    private val type: Int,
    private val receiver: BookTestDriveFragment
) : (Any?) -> Unit {
    /**
     * A null value is ignored by the first two branches. A false or null value is ignored by the
     * last branch.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val formState = p1 as BookTestDriveVm?
                if (formState != null) {
                    val selectedCountry = formState.selectedCountry
                    // There are three cases. If the feature is on and the config entry is set, the
                    // form is opened. If the feature is off, the form is locked. If the feature is
                    // on and the config entry is missing or blank, only the form errors are
                    // refreshed and no field changes.
                    if (!Feature.BOOK_TEST_DRIVE.isEnabledFor(
                            selectedCountry?.country_code
                        ) || AppConfig.FEATURES.let { features ->
                            features.containsKey("BOOK_TEST_DRIVE") && !features["BOOK_TEST_DRIVE"].isBlank()
                        }
                    ) {
                        if (Feature.BOOK_TEST_DRIVE.isEnabledFor(
                                selectedCountry?.country_code
                            )
                        ) {
                            receiver.binding.mainContainer.animateAlpha(1f)
                            receiver.binding.phoneNumberSelector.binding.phoneNumberLayout.animateAlpha(1f)
                            // Error display is turned on only for views that are TextInputLayouts,
                            // while the next step enables every field in both containers.
                            receiver.binding.mainContainer.findFields()
                                .forEach { tiet ->
                                    when (tiet) {
                                        is TextInputLayout -> tiet.isErrorEnabled = true
                                    }
                                }
                            receiver.binding.phoneNumberSelector.binding.phoneNumberLayout.findFields()
                                .plus(receiver.binding.mainContainer.findFields())
                                .forEach { view ->
                                    view.isEnabled = true
                                }
                            receiver.updateFormErrors(formState)
                        } else {
                            receiver.binding.mainContainer.animateAlpha(0.25f)
                            receiver.binding.phoneNumberSelector.binding.phoneNumberLayout.animateAlpha(0.25f)
                            // The form is greyed out to 0.25 alpha, and every field loses both its
                            // error display and its enabled state, so the user cannot edit it.
                            receiver.binding.phoneNumberSelector.binding.phoneNumberLayout.findFields().forEach { view ->
                                when (view) {
                                    is TextInputLayout -> view.isErrorEnabled = false
                                }
                                view.isEnabled = false
                            }
                            receiver.binding.mainContainer.findFields()
                                .forEach { tiet ->
                                    when (tiet) {
                                        is TextInputLayout -> tiet.isErrorEnabled = false
                                    }
                                    tiet.isEnabled = false
                                }
                            // The submit button is switched off only here, in the locked branch.
                            receiver.binding.submitButton.isEnabled = false

                            receiver.infoDialogs.showInfo(
                                messageKey = stringRef(R.string.book_testdrive_not_available, null),
                                positiveText = stringRef(R.string.lbl_close, null)
                            )
                        }
                    } else {
                        receiver.updateFormErrors(formState)
                    }
                    // This runs after the fields have been enabled or disabled. A locked form
                    // therefore has disabled fields and never shows the red tint.
                    receiver.context?.let { context ->
                        receiver.binding.companyEdit.backgroundTintList = ContextCompat.getColorStateList(
                            context,
                            if (formState.time == null && receiver.binding.companyEdit.isEnabled) R.color.dark_red else R.color.black_w_variation
                        )
                        // For example, if the date is still null and nameEdit is enabled, nameEdit
                        // is tinted dark_red. Once a date is set, it goes back to
                        // black_w_variation.
                        receiver.binding.nameEdit.backgroundTintList = ContextCompat.getColorStateList(
                            context,
                            if (formState.date == null && receiver.binding.nameEdit.isEnabled) R.color.dark_red else R.color.black_w_variation
                        )
                    }
                }
            }

            1 -> {
                val selectedCountry = p1 as Country?
                if (selectedCountry != null) {
                    // The fade-in runs only when the container is hidden, so a country that is
                    // already shown is not animated again.
                    if (receiver.binding.mainContainer.visibility != View.VISIBLE) {
                        receiver.binding.mainContainer.showWithFade(null)
                    }
                    receiver.binding.phoneNumberSelector.setCountry(selectedCountry)
                } else {
                    // With no country selected, the whole form fades out.
                    receiver.binding.mainContainer.hideWithFade(null)
                }
            }

            else -> {
                val test = p1 as Boolean?
                if (test == true) {
                    // The dialog is created with the fragment's success tag, filled with the
                    // success text, a close button and centred text, and then shown under the same
                    // tag.
                    val successDialog = InfoDialog()
                        .showDialog(
                            receiver.parentFragmentManager,
                            receiver.successDialogTag,
                            false
                        )
                    successDialog.text(StringRef(null, receiver.getString(R.string.request_test_drive_success_content)))
                    successDialog.secondButton(StringRef(R.string.lbl_close))
                    successDialog.centerText(true)
                    successDialog.show(receiver.parentFragmentManager, receiver.successDialogTag)

                }
            }
        }
    }
}
