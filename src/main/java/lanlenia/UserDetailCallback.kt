/*
 * Dispatches on a fixed id to one of three handlers for the licence renewal user-detail fragment:
 * a back press that clears the basket ids and pops the back stack, an event handler for dismiss
 * and upload navigation, and a setter that copies a chosen province into the current user details.
 */
package lanlenia

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes
import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesRenewalUserDetailFragment

class UserDetailCallback(private val receiver: LicensesRenewalUserDetailFragment, private val id: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when(id) {
            0 -> {
                it as OnBackPressedCallback
                val viewModel = receiver.renewalViewModel.value
                val savedStateHandle = viewModel.savedStateHandle
                // Each id is cleared in both the SavedStateHandle and the view model field, so
                // neither copy keeps the old value.
                savedStateHandle.set<String>("BASKETID", null)
                viewModel.basketId = null
                savedStateHandle.set<String>("BASKETITEMID", null)
                viewModel.basketItemId = null
                NavHostFragment.findNavController(receiver).popBackStack()
            }
            1 -> {
                when (val x = it as UserDetailEvent) {
                    is DismissListener -> {
                        // Falls back to an empty string when there is no login model or e-mail.
                        receiver.binding.etMobile.setText(receiver.preferencesManager.loginModel?.out_e_mail ?: "")
                        receiver.provincePickerViewModel.value.updateSelection()
                    }
                    is OpenUploadNavigation -> {
                        NavHostFragment.findNavController(receiver).navigate(x.directions)
                    }
                }
            }
            else -> {
                // Any other argument type throws ClassCastException.
                val province = it as LicenseProvincesRes
                // With no details yet the value stays null, so the province is dropped.
                receiver.userDetailViewModel.userDetails.value =
                    when(val user = receiver.userDetailViewModel.userDetails.value) {
                        null -> null
                        else -> user.copy(province = province)
                    }
            }
        }
    }
}
