/*
 * Enables the submit button only when every required user-detail field is non-empty, a province is
 * set and both phone and e-mail checks pass; null details leave the button unchanged.
 */
package lanlenia

import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicencesUserDetails
import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesRenewalUserDetailFragment

class UserDetailObserver(private val receiver: LicensesRenewalUserDetailFragment) : Function1<LicencesUserDetails?, Unit> {
    /**
     * Example: all fields valid but postalCode empty gives false.
     */
    override fun invoke(details: LicencesUserDetails?) = when (details) {
        null -> Unit
        else -> receiver.binding.btnSubmit.setEnabled(
            !details.name.isNullOrEmpty()
                    &&
                    details.isPhoneNumberValid
                    && !details.complexOrBuilding.isNullOrEmpty()
                    && !details.streetAddress.isNullOrEmpty()
                    && !details.suburb.isNullOrEmpty()
                    && !details.postalCode.isNullOrEmpty()
                    && !details.cityOrTown.isNullOrEmpty()
                    && details.province != null
                    && details.isEmailValid

        )
    }
}
