/*
 * Routes one edited form value into the view model by kind: 0 sets the selected country, 1 the
 * name, 2 the email, and any other kind the phone number.
 */
package app.bookservice.tasks

import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel

class BookAServiceInputListener(
    private val viewModel: BookAServiceViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> viewModel.selectedCountry.value = param as Country?
            1 -> (param as CharSequence).onNameChanged()
            2 -> (param as CharSequence).onEmailChanged()
            else -> (param as CharSequence).onPhoneNumberChanged()
        }
    }

    private fun CharSequence.onPhoneNumberChanged() {
        // Copies the current state with only this field changed. With no current state, it starts
        // a new one that holds just this field.
        viewModel.state.value = viewModel.currentState()?.copy(phoneNumber = "$this")
            ?: BookAServiceVM(phoneNumber = "$this")
    }

    private fun CharSequence.onEmailChanged() {
        viewModel.state.value = viewModel.currentState()?.copy(email = "$this")
            ?: BookAServiceVM(email = "$this")
    }

    private fun CharSequence.onNameChanged() {
        viewModel.state.value = viewModel.currentState()?.copy(name = "$this")
            ?: BookAServiceVM(name = "$this")
    }

}
