/*
 * Sends the registration data through the user repository, with caller's progress dialog shown
 * around the request when isManualRequest is true. It then posts null to mutableRegistrationState,
 * so observers are notified after the call returns.
 */
package app.solvovel

import app.auth.registerUser
import com.syleno.enduser.network.apimodel.GeneralResponse
import com.syleno.enduser.network.requests.account.UserRegistrationData
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.auth.signup.SignUpViewModel

suspend fun SignUpViewModel.submitSignUpCoroutine(caller: BaseViewModel, viewModel: SignUpViewModel, isManualRequest: Boolean, data: UserRegistrationData) {
    if (isManualRequest) {
        caller.showProgressDialog()
    }

    // The repository runs the request on the IO dispatcher
    val response: GeneralResponse = viewModel.userRepository.registerUser(data)

    if (isManualRequest) {
        caller.hideProgressDialog()
    }

    viewModel.mutableRegistrationState.postValue(null)
}
